/*
 * Draws a speech bubble behind its text: init reads the shape type, paints, font and letter
 * spacing from XML attributes, and onDraw paints the chosen shape and then the text. A shape is a
 * rounded rectangle plus a triangular tail near its top-left or top-right corner. The highlighted
 * variants first draw a slightly larger outline in backgroundPaint, then the bubble inset by
 * offset. The text comes from staticLayout, which setupText builds and onMeasure rebuilds;
 * onMeasure also takes the height from it, and onTextChanged requests a layout so that happens for
 * new text.
 */
package es.prinevan.games.migo.core.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import es.prinevan.games.migo.R

class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Fill for the bubble body and tail. It is created in setupShape only when attributes are
     * present, and the draw methods and accessors dereference it with !!.
     */
    private var bubblePaint: Paint? = null
    /**
     * Layout that drawText paints in place of the TextView's own text; set in setupText and
     * replaced in onMeasure.
     */
    private lateinit var staticLayout: StaticLayout
    /**
     * Rim colour for the highlighted shapes, white at inflation; it can also carry a gradient
     * shader.
     */
    private var backgroundPaint: Paint? = null

    var bubbleType = BubbleType.ALIEN

    private var fontResId = 0
    private var letterSpacing = 0f

    companion object {
        /**
         * Inset in raw pixels, not dp, of the inner bubble from the outline in the highlighted
         * shapes.
         */
        private const val offset = 10f
    }

    /**
     * setupShape must run first because setupText uses the fontResId and letterSpacing it stores;
     * the finally block recycles the TypedArray even if either call throws.
     */
    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.BubbleView)
            try {
                setupShape(ta)
                setupText(ta)
            } finally {
                ta.recycle()
            }
        }
    }

    //función para calcular la medida en px en base a una equivalencia en dp
    private fun dpToPx(dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    ).toInt()

    /**
     * With a 50dp radius, halfPadding is 25dp and the rotated tail has vertices (0,0), (50dp,0)
     * and (25dp,50dp). It fills the top-left corner that the rounded rectangle drawn over it
     * leaves open.
     */
    private fun drawAlienBubble(canvas: Canvas) {
        val padding = dpToPx(50f).toFloat()
        val halfPadding = padding / 2
        val bubblePaint = bubblePaint!!
        drawLeftTail(
            canvas,
            halfPadding, halfPadding, padding, bubblePaint
        )
        drawRoundRect(canvas, 0f, 0f, 0f, 0f, padding, bubblePaint)
    }

    /**
     * Layers are drawn in order: the outline rectangle (53dp radius) and tail in backgroundPaint,
     * then the bubble inset by offset on every side. Its tail moves right by offset plus 5dp and
     * down by offset, so a rim of backgroundPaint shows around it.
     */
    private fun drawAlienHighlightedBubble(canvas: Canvas) {
        val padding = dpToPx(50f).toFloat()
        val halfPadding = padding / 2f
        val separation = dpToPx(5f).toFloat()
        val backgroundPaddingSize = dpToPx(53f).toFloat()
        val backgroundPaint = backgroundPaint!!
        drawRoundRect(canvas, 0f, 0f, 0f, 0f, backgroundPaddingSize, backgroundPaint)
        drawLeftTail(
            canvas, halfPadding, halfPadding,
            padding, backgroundPaint
        )
        drawRoundRect(
            canvas,
            offset, offset, -offset, -offset,
            dpToPx(50f).toFloat(), bubblePaint!!
        )
        drawLeftTail(
            canvas, halfPadding + offset + separation, halfPadding + offset,
            padding, bubblePaint!!
        )
    }

    /**
     * right and bottom are added to the view's width and height rather than used as coordinates.
     * For example, offset 10 on a 300×100 view gives the rect (10,10)–(290,90).
     */
    private fun drawRoundRect(
        canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float,
        rx: Float, paint: Paint
    ) {
        canvas.save()
        val roundRect = RectF(left, top, width + right, height + bottom)
        canvas.drawRoundRect(roundRect, rx, rx, paint)
        canvas.restore()
    }

    /**
     * Mirror of drawAlienBubble, with the tail centred at width − 25dp so it fills the top-right
     * corner.
     */
    private fun drawHumanBubble(canvas: Canvas) {
        val padding = dpToPx(50f).toFloat()
        val width = width.toFloat()
        val halfPadding = padding / 2
        val bubblePaint = bubblePaint!!
        drawRightTail(
            canvas, width - halfPadding, halfPadding, padding,
            bubblePaint
        )
        drawRoundRect(canvas, 0f, 0f, 0f, 0f, padding, bubblePaint)
    }

    /**
     * Same layering as drawAlienHighlightedBubble with the tails mirrored; here the inner tail
     * moves left by offset plus 5dp.
     */
    private fun drawHumanHighlightedBubble(canvas: Canvas) {
        val padding = dpToPx(50f).toFloat()
        val halfPadding = padding / 2f
        val separation = dpToPx(5f).toFloat()
        val backgroundPaddingSize = dpToPx(53f).toFloat()
        val backgroundPaint = backgroundPaint!!
        drawRoundRect(canvas, 0f, 0f, 0f, 0f, backgroundPaddingSize, backgroundPaint)
        drawRightTail(
            canvas, width - halfPadding, halfPadding, padding,
            backgroundPaint
        )

        drawRoundRect(
            canvas, offset, offset, -offset, -offset,
            dpToPx(50f).toFloat(), bubblePaint!!
        )
        drawRightTail(
            canvas, width - halfPadding - offset - separation, halfPadding + offset,
            padding, bubblePaint!!
        )
    }

    /**
     * Translating by the left and top padding puts the layout inside the padding that onMeasure
     * adds to the height.
     */
    private fun drawText(canvas: Canvas) {
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        staticLayout.draw(canvas)
        canvas.restore()
    }

    /**
     * A single rounded rectangle with no tail, filled with bubblePaint, so setBubbleAlpha and
     * setBubbleColor set how see-through it is.
     */
    private fun drawTransparentBubble(canvas: Canvas) {
        val padding = dpToPx(50f).toFloat()
        val backgroundPaint = bubblePaint!!
        drawRoundRect(canvas, 0f, 0f, 0f, 0f, padding, backgroundPaint)
    }

    /**
     * Builds a triangle of half-size padding/2 around (cornerX, cornerY), with a fourth vertex
     * 20dp below the apex so one side bends. It then rotates 180° about that point: the base ends
     * up along cornerY − padding/2 and the tip at cornerY + padding/2. save and restore keep the
     * rotation from reaching later drawing.
     */
    private fun drawLeftTail(
        canvas: Canvas, cornerX: Float, cornerY: Float, padding: Float,
        paint: Paint
    ) {
        canvas.save()
        val halfPadding = padding / 2
        val triangle = Path()
        triangle.moveTo(cornerX, cornerY - halfPadding)
        triangle.lineTo(cornerX - halfPadding, cornerY + halfPadding)
        triangle.lineTo(cornerX + halfPadding, cornerY + halfPadding)
        triangle.lineTo(cornerX, cornerY - halfPadding + dpToPx(20f))
        triangle.close()

        canvas.rotate(180f, cornerX, cornerY)
        canvas.drawPath(triangle, paint)
        canvas.restore()
    }

    /**
     * Uses the same vertices as drawLeftTail in a different order, so the bent side falls on the
     * opposite edge and mirrors the left tail.
     */
    private fun drawRightTail(
        canvas: Canvas, cornerX: Float, cornerY: Float, padding: Float,
        paint: Paint
    ) {
        canvas.save()
        val halfPadding = padding / 2
        val triangle = Path()
        triangle.moveTo(cornerX, dpToPx(20f) + (cornerY - halfPadding))
        triangle.lineTo(cornerX - halfPadding, cornerY + halfPadding)
        triangle.lineTo(cornerX + halfPadding, cornerY + halfPadding)
        triangle.lineTo(cornerX, cornerY - halfPadding)
        triangle.close()

        canvas.rotate(180f, cornerX, cornerY)
        canvas.drawPath(triangle, paint)
        canvas.restore()
    }

    private fun setupShape(ta: TypedArray) {
        // The bv_type attribute. A missing attribute or a value outside 1–5 gives
        // ALIEN.
        bubbleType = when (ta.getInt(R.styleable.BubbleView_bv_type, 0)) {
            1 -> BubbleType.HUMAN
            2 -> BubbleType.ALIEN_HIGHLIGHTED
            3 -> BubbleType.HUMAN_HIGHLIGHTED
            4 -> BubbleType.TRANSPARENT
            5 -> BubbleType.EDIT_TEXT
            else -> BubbleType.ALIEN
        }
        bubblePaint = Paint()
        backgroundPaint = Paint()

        bubblePaint!!.isAntiAlias = true
        backgroundPaint!!.isAntiAlias = true

        bubblePaint!!.color = ta.getColor(R.styleable.BubbleView_bv_bubbleColor, ContextCompat.getColor(context, R.color.black))
        // The rim colour is not read from attributes; only setBubbleBackgroundColor changes it
        // after inflation.
        backgroundPaint!!.color = ContextCompat.getColor(context, R.color.white)
        fontResId = ta.getResourceId(R.styleable.BubbleView_bv_font, 0)
        letterSpacing = ta.getFloat(R.styleable.BubbleView_bv_letterSpacing, 0f)
    }

    /**
     * Configures the TextView's own paint, which staticLayout measures and draws with, so the
     * colour, spacing and font set here reach the drawn text.
     */
    private fun setupText(ta: TypedArray) {
        paint.isAntiAlias = true
        paint.color = ta.getColor(R.styleable.BubbleView_bv_bubbleTextColor, ContextCompat.getColor(context, R.color.white))
        paint.isAntiAlias = true
        paint.letterSpacing = letterSpacing
        //cargo la fuente correinte
        paint.typeface = ResourcesCompat.getFont(context, fontResId)
        // Truncated to whole pixels, the single-line width of the text present at inflation.
        val staticLayoutWidth = paint.measureText(text.toString()).toInt()
        // Built from the text present at inflation, as wide as that text on one line. onMeasure
        // rebuilds it for a text set later and when it is too wide.
        staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both branches use 1.2× line spacing, no extra spacing and no font padding, the same
            // settings onMeasure uses when it rebuilds.
            val builder = StaticLayout.Builder.obtain(
                text, 0, text.length, paint,
                staticLayoutWidth
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(1.2f, 0.0f)
                .setIncludePad(false)
            builder.build()
        } else {
            StaticLayout(
                text, paint, staticLayoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0.0f,
                false
            )
        }
    }

    /**
     * Each accessor below works on a paint the draw methods use, and each setter calls invalidate
     * so the next onDraw shows the change. A shader set on a paint takes over its fill colour.
     */
    fun getBubbleAlpha(): Int = bubblePaint!!.alpha

    fun setBubbleAlpha(alpha: Int) {
        bubblePaint!!.alpha = alpha
        invalidate()
    }

    fun getBubbleBackgroundColor(): Int = backgroundPaint!!.color

    fun setBubbleBackgroundColor(color: Int) {
        backgroundPaint!!.color = color
        invalidate()
    }

    fun getBubbleBackgroundGradientColor(): Shader? = backgroundPaint!!.shader

    fun setBubbleBackgroundGradientColor(shader: Shader) {
        backgroundPaint!!.shader = shader
        invalidate()
    }

    fun getBubbleColor(): Int = bubblePaint!!.color


    fun setBubbleColor(color: Int) {
        bubblePaint!!.color = color
        invalidate()
    }

    fun getBubbleGradientColor(): Shader? = bubblePaint!!.shader

    fun setBubbleGradientColor(shader: Shader) {
        bubblePaint!!.shader = shader
        invalidate()
    }

    /**
     * Alpha of the TextView paint that staticLayout draws with.
     */
    fun getTextAlpha(): Int = paint.alpha

    fun setTextAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidate()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // A TextView of unchanged height only redraws; staticLayout is rebuilt in onMeasure.
        requestLayout()
    }

    /**
     * super is not called, so drawText replaces the TextView's own text drawing; the EDIT_TEXT
     * type gets neither a shape nor text.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        when (bubbleType) {
            BubbleType.ALIEN -> drawAlienBubble(canvas)
            BubbleType.HUMAN -> drawHumanBubble(canvas)
            BubbleType.ALIEN_HIGHLIGHTED -> drawAlienHighlightedBubble(canvas)
            BubbleType.HUMAN_HIGHLIGHTED -> drawHumanHighlightedBubble(canvas)
            BubbleType.TRANSPARENT -> drawTransparentBubble(canvas)
            else -> {
            }
        }
        canvas.restore()
        //en el tipo EDIT_TEXT no se pinta el texto
        if (bubbleType != BubbleType.EDIT_TEXT) {
            drawText(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Rebuilt for the text set since, as wide as it on one line, and narrower so the text wraps
        // when the layout plus horizontal padding exceeds the measured width.
        if (staticLayout.text != text || staticLayout.width + paddingLeft + paddingRight > measuredWidth) {
            // Example: text 400px wide in a 300px view with 20px padding on each side gives
            // min(400, 260) = 260, so the text wraps; ceil rounds a fractional width up.
            val newStaticLayoutWidth =
                minOf(Math.ceil(paint.measureText(text.toString()).toDouble()).toInt(), measuredWidth - paddingLeft - paddingRight)
            staticLayout = StaticLayout(
                text, paint, newStaticLayoutWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.2f, 0.0f, false
            )
        }

        // Under EXACTLY the measured height is kept. Otherwise it is the layout's height plus
        // vertical padding (96 + 16 + 16 = 128), and under AT_MOST it is capped by the height
        // super measured.
        val desiredHeight =
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) measuredHeight else staticLayout.height + paddingTop + paddingBottom

        val h = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
            Math.min(desiredHeight, measuredHeight) else desiredHeight
        setMeasuredDimension(measuredWidth, h)
    }

    /**
     * setupShape maps bv_type values 1–5 onto these entries in declaration order, and 0 falls to
     * ALIEN.
     */
    enum class BubbleType {
        ALIEN,
        HUMAN,
        ALIEN_HIGHLIGHTED,
        HUMAN_HIGHLIGHTED,
        TRANSPARENT,
        EDIT_TEXT
    }

}
