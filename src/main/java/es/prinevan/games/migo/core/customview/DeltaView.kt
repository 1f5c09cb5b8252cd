/*
 * Draws one filled triangle that fits a 50 by 50 px square, centred in the view and pointing up or
 * down. Its single paint's color or shader and its direction can be changed through setters that
 * each trigger a redraw, and onDraw rebuilds the triangle from the current size every time.
 */
package es.prinevan.games.migo.core.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * The view of a Delta.
 */
class DeltaView(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, set, defStyleAttr) {

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    enum class Direction { UP, DOWN }

    //region GETTERS & SETTERS
    var deltaDirection: Direction = Direction.UP
        set(value) {
            field = value
            invalidate()
        }

    /** The color of a delta. */
    fun getDeltaColor(): Int {
        // The paint is a val created with the view, so the non-null assertions always hold.
        return deltaPaint!!.color
    }

    fun setDeltaColor(color: Int) {
        deltaPaint!!.color = color
        invalidate()
    }
    //endregion

    private val deltaPaint: Paint? = Paint()

    /** The gradient color of a delta. */
    fun getDeltaGradientColor(): Shader? {
        return deltaPaint!!.shader
    }

    fun setDeltaGradientColor(shader: Shader) {
        // While a shader is set, it supplies the fill in place of the plain color.
        deltaPaint!!.shader = shader
        invalidate()
    }

    init {
        deltaPaint?.color = Color.BLACK
        deltaPaint?.isAntiAlias = true
    }

    /**
     * Draw delta.
     *
     * @param canvas The canvas.
     * @param fx The x coordinate.
     * @param fy The y coordinate.
     * @param fSize The size.
     */
    private fun drawDelta(canvas: Canvas, fx: Float, fy: Float, fSize: Float) {
        // The apex is at the top centre and the base lies along the bottom of the square; e.g. a
        // 100 x 100 view gives (50, 25), (25, 75) and (75, 75).
        val path = Path()
        var x = fx
        var y = fy
        val fHalf = fSize / 2

        path.moveTo(x, y - fHalf)
        path.lineTo(x - fHalf, y + fHalf)
        path.lineTo(x + fHalf, y + fHalf)
        path.lineTo(x, y - fHalf)
        path.close()
        // DOWN turns the canvas half a turn about the triangle's centre before drawing, so the
        // same path points down.
        canvas.rotate(if (deltaDirection == Direction.UP) 0f else 180f, fx, fy)

        canvas.drawPath(path, deltaPaint!!)
    }

    override fun onDraw(canvas: Canvas) {
        drawDelta(canvas, width / 2f, height / 2f, 50f)
    }

    override fun onMeasure(widthMeasureSpec :Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The reported size excludes the padding on each side.
        setMeasuredDimension(measuredWidth - paddingLeft - paddingRight, measuredHeight - paddingTop - paddingBottom)
    }

}
