package app.domain.model

/**
 * An empty open base lets VideoApi return LocalVideo or RemoteVideo.
 */
open class VideoSource
