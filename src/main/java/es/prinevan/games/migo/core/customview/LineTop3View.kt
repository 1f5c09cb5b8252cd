/*
 * Draws one horizontal line as thick as the view is tall, filled with a gradient. Each draw sets
 * the stroke width from the current height and applies either the shader passed to
 * setLineGradientColor or a left-to-right default gradient built from resource colors.
 */
package es.prinevan.games.migo.core.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import es.prinevan.games.migo.R

/**
 * The view of a line.
 */
class LineTop3View(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, set, defStyleAttr) {

    private val linePaint = Paint()
    /**
     * Kept apart from the paint so onDraw can tell a caller's shader from the default one it
     * builds itself.
     */
    private var lineShader: Shader? = null

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    //region GETTERS & SETTERS
    fun getLinePaint(): Int {
        return linePaint.color
    }

    fun setLinePaint(color: Int) {
        linePaint.color = color
        invalidate()
    }

    fun setLineGradientColor(shader: Shader) {
        lineShader = shader
        linePaint.shader = shader
        invalidate()
    }

    /**
     * Once a draw has run with no shader set by a caller, this returns the default gradient that
     * onDraw stored on the paint.
     */
    fun getLineGradientColor(): Shader? {
        return linePaint.shader
    }
    //endregion

    init {
        linePaint.color = ContextCompat.getColor(context, R.color.dusty_orange)
        linePaint.isAntiAlias = true

        // The color comes from the clv_circleColor attribute of the CirclesLineView styleable.
        context.theme.obtainStyledAttributes(
            set, R.styleable.CirclesLineView, 0, 0
        ).apply {
            try {
                linePaint.color = getColor(R.styleable.CirclesLineView_clv_circleColor, ContextCompat.getColor(context, R.color.black))
            } finally {
                recycle()
            }
        }
    }

    /**
     * The default gradient is allocated on each draw so it matches the current width, hence the
     * suppression.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // The stroke is as wide as the view is tall and is centred on the line at y = height, so
        // half of it extends below the view.
        linePaint.strokeWidth = height.toFloat()
        // The shader passed to setLineGradientColor, else a new gradient as wide as the view, in
        // colors from resources.
        linePaint.shader = lineShader ?: LinearGradient(
            0f, 0f, width.toFloat(), 0f, ContextCompat.getColor(
                context, R.color.endWatermelon
            ), ContextCompat.getColor(context, R.color.startYellowOrange), Shader.TileMode.MIRROR
        )
        canvas.drawLine(0f, height.toFloat(), width.toFloat(), height.toFloat(), linePaint)

    }

    override fun onMeasure(widthMeasureSpec :Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // E.g. measured 200 x 10 with 8 px of left and right padding is reported as 184 x 10.
        setMeasuredDimension(measuredWidth - paddingLeft - paddingRight, measuredHeight - paddingTop - paddingBottom)
    }

}
