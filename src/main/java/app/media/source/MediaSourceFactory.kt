/*
 * Builds ExoPlayer MediaSources for a video that is either bundled in the app's assets or fetched
 * over HTTP, and picks the source shape from its VideoType. createLocalSource probes one
 * AssetDataSource and passes it to private builders that wrap it in progressive, merged-subtitle
 * or looping sources. createRemoteSource makes one HTTP data source factory and hands it to HLS,
 * looping HLS or progressive builders. Replay types loop their source. The audio-track type
 * reports its track name through onChangeTrack before its source is built.
 */
package app.media.source

import android.content.Context
import android.net.Uri
import app.domain.model.LocalVideo
import app.domain.model.RemoteVideo
import app.domain.model.VideoType
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import es.prinevan.games.migo.R
import java.util.Locale

/**
 * The asset is opened and closed before the type is checked, so an unreadable asset fails here
 * instead of when playback starts. Every branch receives that same instance, which the player opens.
 */
fun createLocalSource(
    context: Context,
    localVideo: LocalVideo,
    onChangeTrack:(track: String?) -> Unit
): MediaSource = DataSpec(Uri.parse(localVideo.video)).let { uriDataSpec ->
    AssetDataSource(context)
        .apply { open(uriDataSpec); close() }
        .let { assetDataSource ->
            when(localVideo.type){
                // Only the video uri goes into the source. localVideo.audio, which may be null, is
                // passed to onChangeTrack synchronously, and nothing built here plays it.
                VideoType.VIDEO_WITH_AUDIO_TRACK -> createAudioTrackSource(
                    uri = Uri.parse(localVideo.video),
                    audioTrack = localVideo.audio,
                    assetDataSource = assetDataSource,
                    onChangeTrack = onChangeTrack
                )

                // localVideo.subtitle is parsed as a WebVTT file tagged with the device's default
                // language code, so a device set to Spanish labels it es. It plays merged with the
                // video.
                VideoType.VIDEO_WITH_EXTERNAL_SUBTITLE -> createSubtitleSource(
                    video = Uri.parse(localVideo.video),
                    subtitle = Uri.parse(localVideo.subtitle),
                    assetDataSource = assetDataSource,
                    context = context
                )

                // VIDEO_LOCAL and the else branch build the same single-play progressive source.
                // Any other type, VIDEO_MP4 or VIDEO_M3U8 included, therefore plays once from the
                // asset.
                VideoType.VIDEO_LOCAL -> createAssetSource(
                    uri = Uri.parse(localVideo.video),
                    assetDataSource = assetDataSource
                )

                // Wrapped in a LoopingMediaSource with no count, which the library treats as
                // repeating indefinitely.
                VideoType.VIDEO_REPLAY -> createReplaySource(
                    uri = Uri.parse(localVideo.video),
                    assetDataSource = assetDataSource
                )

                else -> createAssetSource(
                    uri = Uri.parse(localVideo.video),
                    assetDataSource = assetDataSource
                )
            }
        }
}

/** External subtitle file - Local asset */
private fun createSubtitleSource(
    video: Uri,
    subtitle: Uri,
    assetDataSource: DataSource,
    context: Context
): MediaSource = SingleSampleMediaSource.Factory { subtitleAssetSource(AssetDataSource(context)) }
    .createMediaSource(
        MediaItem.Subtitle(
            subtitle,
            MimeTypes.TEXT_VTT,
            Locale.getDefault().language
        ),
        C.TIME_UNSET
    )
    .let { subtitleSource ->
        ProgressiveMediaSource.Factory { videoAssetSource(assetDataSource) }
            .createMediaSource(
                MediaItem.Builder()
                    .setUri(video)
                    .build()
            )
            .let { videoSource ->
                MergingMediaSource(videoSource, subtitleSource)
            }
    }

/** Generic asset */
private fun createAssetSource(
    uri: Uri,
    assetDataSource: DataSource
): MediaSource = ProgressiveMediaSource.Factory {
    // ExoPlayer calls this lambda as its DataSource.Factory whenever a loader needs to read, and
    // the default extractors detect the container from the bytes.
    localAssetSource(assetDataSource)
}.createMediaSource(
    MediaItem.Builder()
        .setUri(uri)
        .build()
)

/** Repeat video */
private fun createReplaySource(
    uri: Uri,
    assetDataSource: DataSource
): MediaSource = ProgressiveMediaSource.Factory {
    // This is the same progressive source as createAssetSource; only the looping wrapper below
    // differs.
    replayAssetSource(assetDataSource)
}
    .createMediaSource(MediaItem.Builder().setUri(uri).build())
    .let{ mediaSource ->
        LoopingMediaSource(mediaSource)
    }

/** Audio track asset */
private fun createAudioTrackSource(
    uri: Uri,
    audioTrack: String?,
    assetDataSource: DataSource,
    onChangeTrack: (audioTrack: String?) -> Unit
): MediaSource = onChangeTrack(audioTrack).let {
    // The let ignores the Unit from onChangeTrack, so the callback always runs before this factory
    // exists.
    ProgressiveMediaSource.Factory {
        audioAssetSource(assetDataSource)
    }.createMediaSource(
        MediaItem.Builder()
            .setUri(uri)
            .build()
    )
}

/** Generic asset factory */
private fun localAssetSource(assetDataSource: DataSource): DataSource = assetDataSource
/**
 * These helpers return their argument unchanged, so every factory in this file shares the one data
 * source made in createLocalSource, but the subtitle's, whose loader runs beside the video's and so
 * gets its own.
 */
private fun audioAssetSource(assetDataSource: DataSource): DataSource = assetDataSource
/**
 * Only createSubtitleSource calls this, with an AssetDataSource it makes just for the subtitle
 * loader.
 */
private fun subtitleAssetSource(assetDataSource: DataSource): DataSource = assetDataSource
/**
 * Used only for the video half of the subtitle merge.
 */
private fun videoAssetSource(assetDataSource: DataSource): DataSource = assetDataSource
/**
 * Used only by createReplaySource.
 */
private fun replayAssetSource(assetDataSource: DataSource): DataSource = assetDataSource


/**
 * Every branch shares one DefaultHttpDataSource.Factory whose requests send a user agent built by
 * Util.getUserAgent from the app_name string.
 */
fun createRemoteSource(
    context: Context,
    remoteVideo: RemoteVideo
): MediaSource = DefaultHttpDataSource.Factory()
    .setUserAgent(
        Util.getUserAgent(
            context,
            context.getString(R.string.app_name)
        )
    )
    .let { dataSourceFactory ->
        when (remoteVideo.type) {
            // Only VIDEO_MP4 goes through the non-HLS factory, which also opens asset:// and file
            // urls.
            VideoType.VIDEO_MP4 -> createProgressiveSource(
                uri = Uri.parse(remoteVideo.url),
                dataSourceFactory = DefaultDataSourceFactory(context, dataSourceFactory)
            )

            // Remote replay goes through the HLS factory, so its url must be an HLS playlist.
            // Types not listed also land in this looping HLS path.
            VideoType.VIDEO_REPLAY -> createRemoteReplaySource(
                uri = Uri.parse(remoteVideo.url),
                dataSourceFactory = dataSourceFactory
            )

            // This is the same HLS source as replay but without looping, so it plays once.
            VideoType.VIDEO_M3U8 -> createHlsSource(
                uri = Uri.parse(remoteVideo.url),
                dataSourceFactory = dataSourceFactory
            )

            else -> createRemoteReplaySource(
                uri = Uri.parse(remoteVideo.url),
                dataSourceFactory = dataSourceFactory
            )
        }
    }

/** m3u8 streaming */
private fun createHlsSource(
    uri: Uri,
    dataSourceFactory: DefaultHttpDataSource.Factory
): MediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
    MediaItem.Builder()
        .setUri(uri)
        .build()
)

/** Repeat m3u8 video */
private fun createRemoteReplaySource(
    uri: Uri,
    dataSourceFactory: DefaultHttpDataSource.Factory
): MediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
    MediaItem.Builder()
        .setUri(uri)
        .build()
).let { mediaSource ->
    LoopingMediaSource(mediaSource)
}

/** Progressive streaming */
private fun createProgressiveSource(
    uri: Uri,
    dataSourceFactory: DataSource.Factory
): MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
    MediaItem.Builder()
        .setUri(uri)
        .build()
)
