package app.media.source

import android.content.Context

fun dpToPx(context: Context, dp: Float): Int {
    val displayMetrics = context.resources.displayMetrics
    // For example, widthPixels 1080, density 3.0 and dp 90 give 1080 / 3 / 90 + 0.5 = 4.5, which
    // becomes 4.
    return (displayMetrics.widthPixels / displayMetrics.density / dp + 0.5).toInt()
}

@JvmName("dpToPxOf")
fun Context.dpToPx(dp: Float): Int = dpToPx(this, dp)
