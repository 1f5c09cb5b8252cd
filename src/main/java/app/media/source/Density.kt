package app.media.source

import android.content.Context

fun columnCount(context: Context, columnWidthDp: Float): Int {
    val displayMetrics = context.resources.displayMetrics
    // For example, widthPixels 1080, density 3.0 and a width of 90 give 1080 / 3 / 90 + 0.5 = 4.5, which
    // becomes 4.
    return (displayMetrics.widthPixels / displayMetrics.density / columnWidthDp + 0.5).toInt()
}

@JvmName("columnCountOf")
fun Context.columnCount(columnWidthDp: Float): Int = columnCount(this, columnWidthDp)
