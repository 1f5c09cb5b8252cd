/*
 * Shows the details of one migo. onCreate wires the view-model observers, builds a single
 * ExoPlayer and the tag grid, then asks the view model to load the id taken from the launching
 * intent. When the info arrives, renderMigo fills the poster, texts and tags and prepares the
 * video on that player. The player view moves between the activity layout and a fullscreen dialog,
 * tracked by the fullscreen flag. A load failure or a local "SIGNOUT_CALL" broadcast closes the
 * screen.
 */
package es.prinevan.games.migo.presentation.migoinfo

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.squareup.picasso.Picasso
import es.prinevan.games.migo.R
import app.core.error.PlayerFailure as Failure
import app.ui.extensions.observe
import app.ui.extensions.observeTyped
import app.ui.extensions.showToast
import es.prinevan.games.migo.core.platform.BaseActivity
import es.prinevan.games.migo.core.platform.LayoutRes
import app.media.source.RoundedCornersTransformation
import app.media.source.createRemoteSource
import app.media.source.columnCount
import app.media.source.fromHtml
import migo.model.MigoInfo
import app.domain.model.RemoteVideo
import app.domain.model.VideoType
import es.prinevan.games.migo.presentation.migoinfo.adapter.TagAdapter
import es.prinevan.games.migo.presentation.migoinfo.viewmodel.MigoInfoViewModel
import es.prinevan.games.migo.presentation.splash.player.PlayerListener
import javax.inject.Inject
import timber.log.Timber
import kotlinx.android.synthetic.main.activity_migo_info.*

@LayoutRes(R.layout.activity_migo_info)
class MigoInfoActivity : BaseActivity() {

    companion object {

        /**
         * REORDER_TO_FRONT brings an existing instance forward instead of creating a new one. The
         * extras are read only in onCreate, so a reused instance keeps showing the migo it was
         * first opened with.
         */
        fun start(context: Context, migoName: String, migoId: String) {
            val intent = Intent(context, MigoInfoActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.putExtra("migoName", migoName)
            intent.putExtra("migoId", migoId)
            context.startActivity(intent)
        }
    }

    private var adapter: TagAdapter? = null

    private var player: SimpleExoPlayer? = null

    // Written by releasePlayer and read by initializePlayer to seek. initializePlayer runs only
    // from onCreate, so a new player always starts from these defaults: window 0, position 0,
    // paused.
    private var playbackPosition = 0L

    private var playbackWindow = 0

    private var playWhenReady = false

    // True while playerView is hosted in fullscreenDialog. It decides what the fullscreen button
    // does and whether back in the dialog must restore the layout.
    private var fullscreen = false

    private var fullscreenButton: FrameLayout? = null

    private var fullscreenIcon: ImageView? = null

    private var fullscreenDialog: Dialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MigoInfoViewModel

    // Shared listener whose callbacks are assigned in initializePlayer and detached again in
    // releasePlayer.
    private val playerListener = PlayerListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are attached before loadMigoInfo so the first loading and result emissions
        // reach renderMigo and fadeOverlay.
        viewModel = ViewModelProvider(this, viewModelFactory)[MigoInfoViewModel::class.java]
        observeTyped(viewModel.migoInfo) { renderMigo(it) }
        observeTyped(viewModel.loading) { fadeOverlay(it) }
        observe(viewModel.failures, ::handleError)

        playerView.useController = true

        // Must run before loadMigoInfo: renderMigo prepares media on player, and a null player
        // would make playVideo do nothing.
        initializePlayer()
        setupGrid()

        imgBack.setOnClickListener { finish() }

        val migoId = intent.getStringExtra("migoId")
        txtMigoName.text = intent.getStringExtra("migoName")

        // Without a migoId extra nothing is requested, and the content views keep their layout
        // visibility.
        migoId?.let { viewModel.loadMigoInfo(it) }

        // Paired with the unregister in onDestroy so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(signOutReceiver, IntentFilter("SIGNOUT_CALL"))
    }

    override fun onDestroy() {
        super.onDestroy()

        releasePlayer()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signOutReceiver)
    }

    override fun onPause() {
        // Pausing only clears playWhenReady. Because onResume also forces it to false, playback
        // never resumes by itself and the user must press play again.
        if (player?.isPlaying == true) {
            player?.playWhenReady = false
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        player?.playWhenReady = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus)
            // Reapplied every time the window regains focus, for example after a dialog closes.
            window.decorView.systemUiVisibility = systemUiFlags
    }

    private fun playIfPresent(video: RemoteVideo?) {
        if (video != null) {
            playVideo(video)
        }
    }

    private fun playVideo(video: RemoteVideo) {
        val mediaSource = createRemoteSource(this, video)
        // The true argument resets the position to the start of the new source. The false argument
        // keeps the player's other state.
        player?.prepare(mediaSource, true, false)
    }

    private fun initializePlayer() {
        // The player is built only once. The fullscreen views, the dialog and the end-of-playback
        // callback below are set up on every call.
        if (player == null) {
            val trackSelectionFactory = AdaptiveTrackSelection.Factory()

            player = SimpleExoPlayer.Builder(
                this,
                DefaultRenderersFactory(this),
                DefaultTrackSelector(this, trackSelectionFactory),
                DefaultMediaSourceFactory(this),
                DefaultLoadControl(),
                DefaultBandwidthMeter.getSingletonInstance(this),
                AnalyticsCollector(Clock.DEFAULT)
            ).build()

            player?.addListener(playerListener)

            playerView.player = player
            player?.playWhenReady = playWhenReady
            // Restores the saved window and position, which are 0 and 0 on a fresh screen.
            player?.seekTo(playbackWindow, playbackPosition)

            playerListener.onLoadingChanged = { }
        }

        createFullscreenButton()
        createFullscreenDialog()

        // When playback ends it seeks to position 0, so pressing play again replays from the
        // start.
        playerListener.onPlaybackEnded = { player?.seekTo(0) }

        player?.addListener(object : Player.Listener {
            // Playback errors only show a toast and leave the screen open, unlike handleError.
            override fun onPlayerError(error: ExoPlaybackException) {
                showToast(R.string.changepassword_toast_genericerror, Toast.LENGTH_LONG)
            }
        })
    }

    // A network failure gets its own message and anything else a generic one. In both cases the
    // overlay is hidden and the activity finishes.
    private fun handleError(failure: Failure) {
        Timber.d("Error $failure")
        fadeOverlay(false)

        when (failure) {
            is Failure.NetworkConnection ->
                showToast(R.string.game_text_nointernetconnection)
            else ->
                showToast(R.string.changepassword_toast_genericerror)
        }

        finish()
    }

    // Saves the window and position before release, then nulls player so later calls see no
    // player.
    private fun releasePlayer() {
        player?.let {
            playbackPosition = it.currentPosition
            playbackWindow = it.currentWindowIndex
            it.playWhenReady = it.playWhenReady
            it.removeListener(playerListener)
            it.release()
            player = null
        }
    }

    private fun createFullscreenButton() {
        // The fullscreen icon and button are looked up inside the player's controller layout, so
        // that layout must contain both ids.
        val controller = playerView.findViewById<PlayerControlView>(R.id.exo_controller)
        fullscreenIcon = controller.findViewById(R.id.exo_fullscreen_icon)
        fullscreenButton = controller.findViewById(R.id.exo_fullscreen_button)
        fullscreenButton?.setOnClickListener {
            if (!fullscreen) {
                enterFullscreen()
            } else {
                exitFullscreen()
            }
        }
    }

    private fun enterFullscreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        val constraintParent = playerView.parent

        if (constraintParent is ViewGroup) {
            // A view can have only one parent, so it must be detached before addContentView, which
            // would otherwise throw IllegalStateException.
            constraintParent.removeView(playerView)
        }

        fullscreenDialog?.addContentView(playerView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))

        fullscreenIcon?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_skrink))

        fullscreen = true

        fullscreenDialog?.show()
    }

    // Reverses enterFullscreen: portrait orientation, the view detached from the dialog and
    // appended as the last child of videoConstraintLayout, then the dialog dismissed.
    private fun exitFullscreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val constraintParent = playerView.parent

        if (constraintParent is ViewGroup) {
            constraintParent.removeView(playerView)
        }

        videoConstraintLayout.addView(playerView)

        fullscreen = false

        fullscreenDialog?.dismiss()

        fullscreenIcon?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_expand))
    }

    private fun createFullscreenDialog() {
        fullscreenDialog = object : Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            // Back first moves the player view back into the layout. The default handler then
            // dismisses the dialog, which exitFullscreen has already done.
            override fun onBackPressed() {
                if (fullscreen)
                    exitFullscreen()
                super.onBackPressed()
            }
        }
    }

    private fun renderMigo(migo: MigoInfo?) {
        // Null emissions are ignored and leave the screen as it was.
        if (migo == null) return

        imgBack.visibility = View.VISIBLE
        txtMigoName.visibility = View.VISIBLE
        scrollView.visibility = View.VISIBLE

        loadPoster(migo.imageUrl)
        showDescription(migo.description)

        // ".mp4" is tested first, so a URL containing both extensions counts as MP4. A URL ending
        // in ".m3u8" gives M3U8, and any other URL falls back to MP4.
        val videoType =
            if (migo.videoUrl.contains(".mp4")) VideoType.VIDEO_MP4
            else if (migo.videoUrl.contains(".m3u8")) VideoType.VIDEO_M3U8
            else VideoType.VIDEO_MP4

        val video = RemoteVideo(videoType, migo.videoUrl)

        // video is never null here, so every rendered migo prepares its video.
        playIfPresent(video)

        showLanguages(migo.languages)
        showPublisher(migo.publisher)
        showTags(migo.tags)
    }

    private fun showLanguages(languages: List<String>) {
        // Languages are shown comma-separated in txtGenres. An empty list gives empty text.
        txtGenres.text = languages.joinToString(", ")
    }

    private fun loadPoster(poster: String) {
        Picasso.get()
            .load(poster)
            .transform(RoundedCornersTransformation(50, 0))
            .into(imgBackdrop)
    }

    private fun showPublisher(publisher: String) {
        // The publisher goes into txtDescription, while the description itself goes into
        // subtitleTextView.
        txtDescription.text = publisher
    }

    private fun showTags(tags: List<String>) {
        adapter?.setTags(tags)
    }

    private fun showDescription(description: String) {
        // The description is treated as HTML and converted to styled text.
        subtitleTextView.text = description.fromHtml()
    }

    private fun setupGrid() {
        val gridLayoutManager = GridLayoutManager(this, columnCount(180.0f))
        rvActors.layoutManager = gridLayoutManager

        // adapter stays null until this runs; showTags does nothing before then.
        adapter = TagAdapter(this)
        rvActors.adapter = adapter
    }

    // A null value is ignored. true makes the overlay visible at the start and fades it to full
    // opacity over 1000 ms. false fades it to transparent and sets it GONE only when the fade
    // ends.
    private fun fadeOverlay(show: Boolean?) {
        show?.let {
            frLoadingOverlay.animate().alpha(if (it) 1.0f else 0.0f)
                .withStartAction {
                    if (it) {
                        frLoadingOverlay?.visibility = View.VISIBLE
                    }
                }
                .withEndAction {
                    if (!it) {
                        frLoadingOverlay?.visibility = View.GONE
                    }
                }
                .duration = 1000
        }
    }

    private val signOutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is checked again even though the filter only admits "SIGNOUT_CALL".
            if (intent.action == "SIGNOUT_CALL") {
                finish()
            }
        }
    }

}
