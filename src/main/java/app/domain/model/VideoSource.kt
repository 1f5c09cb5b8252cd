package app.domain.model

/**
 * An empty open base lets VideoRepository return LocalVideo or RemoteVideo.
 */
open class VideoSource
