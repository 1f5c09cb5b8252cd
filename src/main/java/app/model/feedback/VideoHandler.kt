package app.model.feedback

import app.domain.model.LoopMode
import java.io.Serializable

/**
 * Class to handle to pass all the information needed to show a video
 *
 * @property videoUrl the url of the video
 * @property stateVideo the [LoopMode] of the video
 */
data class VideoHandler(
    val videoUrl: String,
    val stateVideo: LoopMode
) : Serializable
