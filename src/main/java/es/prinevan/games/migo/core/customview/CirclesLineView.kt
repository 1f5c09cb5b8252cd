/*
 * Draws a horizontal row of filled circles, spaced evenly and centred vertically in the view.
 * Color, radius and spacing come from the CirclesLineView styleable at construction and can be
 * changed later through setters that redraw. onDraw works out how many circles fit from the
 * current width.
 */
package es.prinevan.games.migo.core.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import es.prinevan.games.migo.R

/**
 * The view of a line.
 */
class CirclesLineView(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, set, defStyleAttr) {

    /**
     * A single paint shared by every circle, colored in init and by setCirclePaint.
     */
    private val circlePaint = Paint()

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    //region GETTERS & SETTERS
    var circleRadius = 0f
        set(value) {
            field = value
            invalidate()
        }
    var circleMargin = 0f
        set(value) {
            field = value
            invalidate()
        }
    // endregion

    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

    private fun drawCircle(canvas: Canvas, fx: Float, fy: Float, fRadius: Float) {
        canvas.drawCircle(fx, fy, fRadius, circlePaint)
    }

    fun getCirclePaint(): Int {
        return circlePaint.color
    }

    fun setCirclePaint(color: Int) {
        circlePaint.color = color
        invalidate()
    }

    init {
        // The attribute read below replaces this color, falling back to black.
        circlePaint.color = ContextCompat.getColor(context, R.color.dusty_orange)
        circlePaint.isAntiAlias = true

        context.theme.obtainStyledAttributes(
            set, R.styleable.CirclesLineView, 0, 0
        ).apply {
            try {
                circlePaint.color = getColor(R.styleable.CirclesLineView_clv_circleColor, ContextCompat.getColor(context, R.color.black))
                // The radius is treated as dp, while the margin is used directly in pixels.
                circleRadius = getFloat(R.styleable.CirclesLineView_clv_circleRadius, 0f)
                circleMargin = getFloat(R.styleable.CirclesLineView_clv_circleMargin, 0f)
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The radius is converted from dp on each draw and truncated to whole pixels.
        val fRadius = dpToPx(circleRadius).toFloat()
        var x = 0f
        // The circle count is width / circleMargin rounded down, and the first centre sits at
        // twice the radius; e.g. width 200, margin 30 and radius 5 dp at density 2 give 6 circles
        // at x = 20, 50, 80, 110, 140, 170.
        val paintSlots = width / circleMargin
        for (i in 1..paintSlots.toInt()) {
            drawCircle(canvas, fRadius * 2 + x, height / 2f, fRadius)
            x += circleMargin
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The width loses the left and right padding, the height the top and bottom padding.
        setMeasuredDimension(measuredWidth - paddingLeft - paddingRight, measuredHeight - paddingTop - paddingBottom)
    }
}
