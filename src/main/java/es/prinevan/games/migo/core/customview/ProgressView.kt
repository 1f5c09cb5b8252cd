package es.prinevan.games.migo.core.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * The view of a progress bar: a rounded track with the filled part, 0 to 100, drawn over it.
 */
class ProgressView(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, set, defStyleAttr) {

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    private val progressPaint = Paint()
    private val backgroundPaint = Paint()
    private val rect = RectF()

    //region GETTERS & SETTERS
    /** The current progress, a percentage clamped to 0..100. */
    private var progress = 0.0

    fun setCurrentProgress(progress: Int) {
        setCurrentProgress(progress.toDouble())
    }

    fun setCurrentProgress(progress: Double) {
        this.progress = progress.coerceIn(0.0, 100.0)
        invalidate()
    }

    /** The gradient of the filled part. */
    fun setProgressGradientColor(shader: Shader) {
        progressPaint.shader = shader
        invalidate()
    }

    /** The gradient of the track. */
    fun setProgressBackgroundGradientColor(shader: Shader) {
        backgroundPaint.shader = shader
        backgroundPaint.alpha = 80
        invalidate()
    }
    //endregion

    init {
        progressPaint.color = Color.BLACK
        progressPaint.isAntiAlias = true
        backgroundPaint.color = Color.LTGRAY
        backgroundPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint)
        if (progress > 0) {
            rect.right = (width * progress / 100).toFloat()
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }
}
