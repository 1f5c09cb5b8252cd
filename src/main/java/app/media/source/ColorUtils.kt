package app.media.source

import android.graphics.Color

object ColorUtils {
    /**
     * Replaces the alpha of color with alpha, a fraction from 0 to 1. For example, 0xFF8800 with
     * 0.5 becomes 0x80FF8800.
     */
    fun withAlpha(color: Int, alpha: Float): Int =
        Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color))
}
