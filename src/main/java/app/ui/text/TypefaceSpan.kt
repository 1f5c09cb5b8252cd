/*
 * Applies its typeface both when drawing and when measuring text, so measured widths match the
 * drawn glyphs.
 */
package app.ui.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class TypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint?) = applyTypeface(ds)
    override fun updateMeasureState(textPaint: TextPaint) = applyTypeface(textPaint)

    private fun applyTypeface(paint: TextPaint?) {
        paint?.apply {
            // Keep the paint's current style, swap only the family
            val oldStyle = typeface?.style ?: Typeface.NORMAL
            // If the span's typeface is null, create falls back to the default family in that
            // style.
            typeface = Typeface.create(this@TypefaceSpan.typeface, oldStyle)
        }
    }
}
