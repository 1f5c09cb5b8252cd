/*
 * Three loop settings; no behaviour is attached to them here.
 */
package app.domain.model

enum class LoopMode {
    VIDEO_NO_LOOP,
    VIDEO_LOOP,
    VIDEO_CALLBACK_LOOP
}
