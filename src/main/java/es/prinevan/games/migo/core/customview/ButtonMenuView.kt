/*
 * Draws a clickable button as a filled circle or rounded rectangle, with an optional text label
 * and icon on top, all through one shared Paint. init reads the fill colour, gradient, text style,
 * placements and shape from XML attributes, and the setters change them later, each ending in
 * invalidate. updatePaint switches the Paint between solid colour and a LinearGradient,
 * setText(canvas) switches it to the text colour, and onDraw switches it back after drawing.
 * onMeasure widens the view to fit the icon and text, and onTouchEvent changes the elevation while
 * the button is pressed.
 */
package es.prinevan.games.migo.core.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import es.prinevan.games.migo.R
import kotlin.math.min

open class ButtonMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attrs, defStyle) {
    private var icon: Drawable? = null
    private var paint = Paint()
    private var solidColor: Int = 0
    private var size: Int = 0
    private var iconLeft = 0
    private var iconRight = 0
    private var iconTop = 0
    private var iconBottom = 0
    private var iconGravity: Int = 0
    private var textX = 0f
    private var textGravity = 0
    private var fontResId = 0
    /**
     * Pixel gap between the icon and the side edge when the icon is placed left or right.
     */
    private var margin = 40
    private var text: String? = ""
    private var bounds: RectF = RectF()
    /**
     * 0 draws a circle; any other value, including the default 1, draws a rounded rectangle.
     */
    private var shapeType = 0
    private var cornerRadius: Int = 0
    private var textColor : Int = 0
    /**
     * 0 fills with solidColor; any other value uses the gradient colours.
     */
    private var useGradient:Int=0
    private var gradientStartColor:Int=0
    private var gradientEndColor:Int=0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ButtonMenuView)
        text = array.getString(R.styleable.ButtonMenuView_bmv_text)
        textColor =
            array.getColor(R.styleable.ButtonMenuView_bmv_textColor, ContextCompat.getColor(context, R.color.black))
        fontResId = array.getResourceId(R.styleable.ButtonMenuView_bmv_textFont, 0)
        // Text size in pixels; setText(canvas) also uses it to place the baseline.
        size = array.getDimensionPixelSize(
            R.styleable.ButtonMenuView_bmv_textSize,
            resources.getDimensionPixelSize(R.dimen.round_radius)
        )
        // 0 puts the text at a fixed 40px, 1 at a quarter of the width and 2 at the centre; any
        // other value keeps textX at its last value.
        textGravity = array.getInt(R.styleable.ButtonMenuView_bmv_textGravity, 1)
        this.useGradient=array.getInt(R.styleable.ButtonMenuView_bmv_colorMode,0)
        solidColor = array.getColor(
            R.styleable.ButtonMenuView_bmv_solidColor,
            ContextCompat.getColor(context, R.color.white)
        )
        gradientStartColor=array.getColor(R.styleable.ButtonMenuView_bmv_startColor,ContextCompat.getColor(context,R.color.startKiwi))
        // Both ends default to startKiwi, so a missing end colour gives a single-colour gradient.
        gradientEndColor=array.getColor(R.styleable.ButtonMenuView_bmv_endColor,ContextCompat.getColor(context,R.color.startKiwi))
        iconGravity = array.getInt(R.styleable.ButtonMenuView_bmv_iconGravity, 1)
        icon = array.getDrawable(R.styleable.ButtonMenuView_bmv_icon)
        shapeType = array.getInt(R.styleable.ButtonMenuView_bmv_buttonShape, 1)
        cornerRadius = array.getDimensionPixelSize(
            R.styleable.ButtonMenuView_bmv_radius,
            resources.getDimensionPixelSize(R.dimen.round_radius)
        )
        array.recycle()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.textSize = size.toFloat()
        updatePaint()

        // The font is applied only when bmv_text is set; otherwise setFont applies it later.
        if (text != null) {
            paint.typeface = ResourcesCompat.getFont(context, fontResId)
        }
        // A plain View skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
        setClickable(true)
    }

    /**
     * The gradient runs from (0,0) to (width+20, height) and mirrors beyond that. In init the size
     * is still 0, and each onDraw rebuilds the gradient with the laid-out size.
     */
    private fun updatePaint() {
        if (useGradient==0){
            paint!!.color = solidColor
            paint.setShader(null)
        } else{
            paint.setShader(
                LinearGradient(
                    0f, 0f, (width+20).toFloat(), height.toFloat(),
                    gradientStartColor,gradientEndColor,
                    Shader.TileMode.MIRROR
                )
            )
        }
        invalidate()
    }

    /**
     * Centres the icon at its intrinsic size using integer halves; a 25px icon in a 100px view
     * gets left 38 and right 62.
     */
    private fun computeIconBoundsCenter() {
        val iconWidth = icon!!.intrinsicWidth
        val iconHeight = icon!!.intrinsicHeight
        iconLeft = width / 2 - iconWidth / 2
        iconRight = width / 2 + iconWidth / 2

        iconTop = height / 2 - iconHeight / 2
        iconBottom = height / 2 + iconHeight / 2
    }

    private fun computeIconBoundsLeft() {
        val iconWidth = icon!!.intrinsicWidth
        val iconHeight = icon!!.intrinsicHeight
        iconLeft = margin
        iconRight = iconWidth + margin

        iconTop = height / 2 - iconHeight / 2
        iconBottom = height / 2 + iconHeight / 2
    }

    private fun computeIconBoundsRight() {
        val iconWidth = icon!!.intrinsicWidth
        val iconHeight = icon!!.intrinsicHeight
        iconLeft = width - margin - iconWidth
        iconRight = width - margin

        iconTop = height / 2 - iconHeight / 2
        iconBottom = height / 2 + iconHeight / 2
    }

    private fun computeTextQuarterX() {
        textX = width / 4.0f
    }

    private fun computeTextFixedX() {
        textX = 40f
    }

    private fun computeTextCenterX() {
        textX = width / 2.0f
    }
    /**
     * Switches to gradient mode, overriding any earlier setSolidColor.
     */
    fun setGradientColors(start: Int,end: Int){
        gradientStartColor=start
        gradientEndColor=end
        useGradient=1
        updatePaint()
    }
    fun getIcon(): Drawable? {
        return icon
    }




    override fun onDraw(canvas: Canvas) {    // called everytime the view is seen on screen
        super.onDraw(canvas)
        // The radius is half the width whatever the height, so only a square view gets a circle
        // that exactly fits.
        if (shapeType == 0) {
            canvas.drawCircle(
                (width / 2).toFloat(), (height / 2).toFloat(),
                (width / 2).toFloat(), paint
            )
        } else {
            // The indexed set calls RectF.set, making the bounds cover the whole view.
            bounds[0f, 0f, width.toFloat()] = height.toFloat()
            canvas.drawRoundRect(
                bounds,
                cornerRadius.toFloat(), cornerRadius.toFloat(), paint
            )
        }
        // The text is drawn before the icon, so the icon covers the text where they overlap.
        if (text != null && text != "") {
            setText(canvas)
        }
        if (icon != null) {
            setIcon(canvas)
        }
        // The shape, text and icon share one Paint, and setText leaves it at textColor, unshaded.
        // This call puts the fill colour or gradient back before the next frame draws the shape.
        // It also needs the current width, which is known here.
        updatePaint()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val iconWidth = if (icon != null) icon!!.intrinsicWidth else 0
        val textWidth = if (text != null) paint.measureText(text.toString()).toInt() else 0
        // Desired width is the icon width plus the text width plus horizontal padding, e.g. 48 +
        // 120 + 16 + 16 = 200; the height stays as View measured it.
        val desiredWidth: Int = iconWidth + textWidth + paddingLeft + paddingRight
        // UNSPECIFIED takes the desired width, AT_MOST the smaller of desired and allowed, and
        // EXACTLY or any other mode keeps View's width.
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.UNSPECIFIED -> setMeasuredDimension(
                desiredWidth,
                measuredHeight
            )

            MeasureSpec.EXACTLY -> setMeasuredDimension(
                measuredWidth,
                measuredHeight
            )

            MeasureSpec.AT_MOST -> setMeasuredDimension(
                min(desiredWidth, measuredWidth),
                measuredHeight
            )

            else -> setMeasuredDimension(
                measuredWidth,
                measuredHeight
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Pressing lowers the elevation to space_tiny, and up or cancel raises it to space_small.
        // Other actions leave it unchanged.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                elevation = resources.getDimension(R.dimen.space_tiny)
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                elevation = (resources.getDimension(R.dimen.space_small))
                invalidate()
            }
        }
        return super.onTouchEvent(event)
    }

    fun setFont(font: Int) {
        fontResId = font
        paint.typeface = ResourcesCompat.getFont(context, font)
        invalidate()
    }

    /**
     * Only calls invalidate, so the width from onMeasure is not recomputed for the new icon; its
     * bounds are computed at the next draw.
     */
    fun setIcon(icon: Drawable?) {
        this.icon = icon
        invalidate()
    }

    fun setIconGravity(gravity: Int) {
        iconGravity = gravity
        invalidate()
    }

    /**
     * Changes both the Paint's text size and the baseline offset that setText(canvas) derives from
     * size.
     */
    fun setSize(newSize: Int) {
        size = newSize
        paint.textSize = newSize.toFloat()
        invalidate()
    }

    fun setSolidColor(color: Int) {
        solidColor = color
        useGradient=0
        updatePaint()
    }

    fun setText(textIn: String) {
        text = textIn
        invalidate()
    }

    /**
     * An iconGravity outside 0–2 reuses the last bounds, which start at zero. The offsets are
     * added to every edge, so they shift the icon without resizing it.
     */
    private fun setIcon(canvas: Canvas) {
        when (iconGravity) {
            0 -> computeIconBoundsLeft()
            1 -> computeIconBoundsCenter()
            2 -> computeIconBoundsRight()
        }
        icon?.setBounds(
            iconLeft + iconOffsetX, iconTop + iconOffsetY,
            iconRight + iconOffsetX, iconBottom + iconOffsetY
        )
        icon?.draw(canvas)
    }

    private var iconOffsetX = 0
    private var iconOffsetY = 0

    /**
     * The baseline is height/2 + size/2 − 5, e.g. 65 for a 100px view with 40px text. textX is
     * where the text starts, since the Paint keeps its default alignment. Clearing the shader
     * draws the label in flat textColor, and the Paint stays that way until updatePaint.
     */
    private fun setText(canvas: Canvas) {
        when (textGravity) {
            0 -> computeTextFixedX()
            1 -> computeTextQuarterX()
            2 -> computeTextCenterX()
        }
        paint.color=textColor
        paint.shader = null
        canvas.drawText(
            text.toString(), textX, (height / 2) + size.toFloat() / 2 - 5,
            paint
        )
    }
}
