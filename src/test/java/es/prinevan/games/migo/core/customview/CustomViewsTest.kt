/*
 * Builds each custom view from an attribute set made in code, then measures, lays out or draws it
 * and checks the size or paint that results. attrs() turns resource-id and string pairs into an
 * AttributeSet, and spec() wraps MeasureSpec, so each test acts like a parent measuring its child.
 * Drawing goes to bitmap-backed Canvas subclasses that record the Paint or Shader the view used.
 */
package es.prinevan.games.migo.core.customview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.StaticLayout
import android.view.View.MeasureSpec
import androidx.core.content.res.ResourcesCompat
import es.prinevan.games.migo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The custom views built from plain attributes, measured and drawn as a layout would. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomViewsTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    private fun spec(size: Int, mode: Int) = MeasureSpec.makeMeasureSpec(size, mode)

    @Test
    fun bubbleTextFromXmlStaysOnOneLineInItsFontAndSpacing() {
        val bubble = BubbleView(context, attrs(android.R.attr.text to "Hello there world",
            R.attr.bv_font to "@font/monserrat_regular", R.attr.bv_letterSpacing to "0.3"))
        bubble.measure(spec(4000, MeasureSpec.AT_MOST), spec(0, MeasureSpec.UNSPECIFIED))
        // Reads the private staticLayout field by reflection, so renaming that field in BubbleView
        // makes this test throw NoSuchFieldException.
        val layout = BubbleView::class.java.getDeclaredField("staticLayout")
            .apply { isAccessible = true }.get(bubble) as StaticLayout
        assertEquals(1, layout.lineCount)
    }

    @Test
    fun buttonMenuKeepsItsContentWidthWhenTheParentSetsNoLimit() {
        val button = ButtonMenuView(context, attrs(R.attr.bmv_text to "Menu",
            R.attr.bmv_textFont to "@font/monserrat_bold"))
        button.measure(spec(4000, MeasureSpec.AT_MOST), spec(48, MeasureSpec.EXACTLY))
        val bounded = button.measuredWidth
        // UNSPECIFIED with size 0 sets no limit at all. The view must still report the same
        // content width it gave under the 4000 px cap, not 0.
        button.measure(spec(0, MeasureSpec.UNSPECIFIED), spec(48, MeasureSpec.EXACTLY))
        assertTrue(bounded > 0)
        assertEquals(bounded, button.measuredWidth)
    }

    @Test
    fun buttonMenuTextIsPaintedInItsColourFontAndSize() {
        val button = ButtonMenuView(context, attrs(R.attr.bmv_colorMode to "gradient",
            R.attr.bmv_text to "Go", R.attr.bmv_textColor to "#ff0000",
            R.attr.bmv_textFont to "@font/monserrat_regular"))
        button.layout(0, 0, 200, 48)
        button.setFont(R.font.monserrat_bold)
        button.setSize(30)
        val seen = Paint()
        val canvas = object : Canvas(Bitmap.createBitmap(200, 48, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                // Paint.set copies every field, so later changes to the view's paint don't alter
                // the record. Only the last drawText call is kept.
                seen.set(paint)
                super.drawText(text, x, y, paint)
            }
        }
        // Drawing twice requires the colour, font and size set before the first draw to still hold
        // on a later one, even though the colour mode is gradient.
        repeat(2) { button.draw(canvas) }
        assertNull(seen.shader)
        assertEquals(Color.RED, seen.color)
        // assertSame needs the view to paint with the very Typeface object that ResourcesCompat
        // returns for that font, not an equal copy.
        assertSame(ResourcesCompat.getFont(context, R.font.monserrat_bold), seen.typeface)
        assertEquals(30f, seen.textSize)
    }

    @Test
    fun circlesLineHeightLosesTheVerticalPadding() {
        val line = CirclesLineView(context, attrs(android.R.attr.paddingTop to "10px",
            android.R.attr.paddingBottom to "6px", R.attr.clv_circleMargin to "24"))
        line.measure(spec(300, MeasureSpec.EXACTLY), spec(50, MeasureSpec.EXACTLY))
        // The exact 50 px height minus 10 px of top padding and 6 px of bottom padding gives 34.
        assertEquals(34, line.measuredHeight)
    }

    @Test
    fun lineTop3DrawsTheGradientSetOnIt() {
        val line = LineTop3View(context, null)
        val gradient = LinearGradient(0f, 0f, 10f, 0f, Color.RED, Color.BLUE, Shader.TileMode.CLAMP)
        line.setLineGradientColor(gradient)
        line.layout(0, 0, 100, 4)
        var seen: Shader? = null
        // The override doesn't call super, so nothing is drawn and only the shader is recorded. If
        // drawLine is never called, seen stays null and the assertion fails.
        line.draw(object : Canvas(Bitmap.createBitmap(100, 4, Bitmap.Config.ARGB_8888)) {
            override fun drawLine(x0: Float, y0: Float, x1: Float, y1: Float, paint: Paint) {
                seen = paint.shader
            }
        })
        assertSame(gradient, seen)
    }
}
