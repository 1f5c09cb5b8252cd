/*
 * Draws a clickable rounded-rectangle chip with up to three layers on top: a circle as tall as the
 * view at one end, an icon drawable and one line of text. Setup reads two styleables, ShapeView
 * for the background and ChipView for the rest, into private fields. onDraw then paints shape,
 * circle, icon and text in that order, so each later layer covers the earlier ones. Paints and
 * gradients are rebuilt on every draw from the current width and height, so no size is stored
 * between calls. Each public setter changes one field, some also switch a fill style, and then
 * calls invalidate to schedule a redraw.
 */
package es.prinevan.games.migo.core.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import es.prinevan.games.migo.R
import migo.style.FillStyle
// Aliased because inside a View subclass the plain name means View's own TextAlignment annotation.
import migo.style.TextAlignment as Alignment

/**
 *  Bloque de información.
 *  Draw Order.: shape, avatar circle, icon, text
 */

open class ChipView(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, set, defStyleAttr) {

    /** Letter spacing. */
    private var letterSpacing: Float = 0f

    /** Icon offset in pixels. */
    private var offsetX = 0
    private var offsetY = 0

    /** Text offset in pixels. */
    private var textOffsetX = 0
    private var textOffsetY = 0

    /** Shape */
    private var shapeRect: RectF = RectF()
    private var cornerRadius = 0
    private var shapeColor = 0
    private var shapeGradientStart = 0
    private var shapeGradientEnd = 0
    /**
     * drawShape chooses a solid or a gradient paint from this, and setShapeColor sets it to SOLID.
     */
    private var shapeFillType: FillStyle = FillStyle.SOLID

    /** Avatar circle and icon. */
    private val iconLeftDp = 17f
    /**
     * onDraw skips the avatar circle while this is -1 and draws it for any other value.
     */
    private var avatarMode = -1
    private var circleGravity: Alignment = Alignment.LEFT
    /**
     * setAvatarSolidColor sets SOLID and setGradientColors sets GRADIENT, so whichever was called
     * last decides the circle's paint.
     */
    private var circleFillType: FillStyle = FillStyle.SOLID
    private var avatarSolidColor = 0
    private var gradientStart = 0
    private var gradientEnd = 0
    private var icon: Drawable? = null
    private var iconPadding = 0
    private var iconGravity: Alignment = Alignment.LEFT

    /** Text. */
    private var labelColor = 0
    private var text: String? = ""
    private var textGravity: Alignment = Alignment.LEFT
    private var textColor = 0
    private var fontResId = 0
    private var textSize = 0

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * Shape attributes are read before the chip attributes. Clearing the will-not-draw flag keeps
     * the framework calling onDraw, and being clickable lets the view take touch events.
     */
    init {
        readShapeAttributes(set)
        readAttributes(set)
        setWillNotDraw(false)
        isClickable = true
    }

    /**
     * The gradient runs diagonally from (width - height, 0) to (width + 20, height); e.g. width
     * 300 and height 60 give (240, 0) to (320, 60), and MIRROR repeats it back and forth over the
     * rest of the view. It reads width and height, so it only makes sense during drawing, after
     * layout.
     */
    private fun createGradientPaint(style: Paint.Style, startColor: Int, endColor: Int): Paint {
        return Paint().apply {
            isAntiAlias = true
            setStyle(style)
            shader = (LinearGradient(width.toFloat() - height, 0f, width + 20f, height.toFloat(),
                startColor,
                endColor,
                Shader.TileMode.MIRROR))
        }
    }

    private fun createSolidPaint(style: Paint.Style, color: Int): Paint {
        return Paint().apply {
            isAntiAlias = true
            setStyle(style)
            setColor(color)
        }
    }

    private fun readAttributes(set: AttributeSet?) {
        context.obtainStyledAttributes(set, R.styleable.ChipView).apply {
            try {
                // Attributes are read by their R.styleable.ChipView constants. The default of -1
                // means no avatar circle is drawn. A value of 1 puts the circle on the right, and
                // any other value puts it on the left.
                val avatarModeInt = getInt(R.styleable.ChipView_cv_avatarMode, -1)
                avatarMode = avatarModeInt
                circleGravity = when (avatarModeInt) {
                    1 -> Alignment.RIGHT
                    else -> Alignment.LEFT
                }
                avatarSolidColor = getColor(R.styleable.ChipView_cv_avatarSolidColor, ContextCompat.getColor(context, R.color.black))
                icon = getDrawable(R.styleable.ChipView_cv_icon)

                // Icon and text gravity share one mapping: 1 is CENTER, 2 is RIGHT, and 0 or any
                // other value falls back to LEFT.
                val iconGravityInt = getInt(R.styleable.ChipView_cv_iconGravity, 0)
                iconGravity = when (iconGravityInt) {
                    1 -> Alignment.CENTER
                    2 -> Alignment.RIGHT
                    else -> Alignment.LEFT
                }

                // Falls back to the space_default dimension when the attribute is absent; drawIcon
                // grows the icon's bounds by this on every side.
                iconPadding = getDimensionPixelSize(R.styleable.ChipView_cv_iconPadding, this@ChipView.resources.getDimensionPixelSize(R.dimen.space_default))
                labelColor = getColor(R.styleable.ChipView_cv_textColor, ContextCompat.getColor(context, R.color.black))
                // Null when cv_text is absent, which makes onDraw skip the text.
                text = getString(R.styleable.ChipView_cv_text)

                val textGravityInt = getInt(R.styleable.ChipView_cv_textGravity, 0)
                textGravity = when (textGravityInt) {
                    1 -> Alignment.CENTER
                    2 -> Alignment.RIGHT
                    else -> Alignment.LEFT
                }
                fontResId = getResourceId(R.styleable.ChipView_cv_textFont, 0)
                textColor = getColor(R.styleable.ChipView_cv_textColor, ContextCompat.getColor(context, R.color.black))
                // A pixel size used as-is for the paint, falling back to font_default.
                textSize = getDimensionPixelSize(R.styleable.ChipView_cv_textSize, this@ChipView.resources.getDimensionPixelSize(R.dimen.font_default))
                letterSpacing = getFloat(R.styleable.ChipView_cv_textLetterSpacing, 0f)
            } finally {
                // The TypedArray is recycled even if a read throws, and must not be used after
                // this.
                recycle()
            }
        }
    }

    /**
     * Truncates toward zero, e.g. 17 dp at density 2.625 is 44.625 and becomes 44 px.
     */
    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

    private fun drawAvatarCircle(canvas: Canvas, align: Alignment, fill: FillStyle) {

        val p = when (fill) {
            FillStyle.SOLID -> { createSolidPaint(Paint.Style.FILL, avatarSolidColor) }
            FillStyle.GRADIENT -> { createGradientPaint(Paint.Style.FILL, gradientStart, gradientEnd) }
        }

        // The circle's diameter equals the view height, so a radius of height / 2 and a centre
        // that far from the chosen edge make it touch the top, the bottom and that edge; e.g.
        // width 300, height 60, RIGHT gives centre (270, 30) and radius 30. CENTER is treated as
        // LEFT, and integer halving drops an odd pixel.
        val cx: Float = when (align) {
            Alignment.LEFT -> {
                (height / 2).toFloat()
            }

            Alignment.RIGHT -> {
                width.toFloat() - height / 2
            }
            else -> {
                (height / 2).toFloat()
            }
        }

        canvas.drawCircle(cx, (height / 2).toFloat(), (height / 2).toFloat(), p)
    }

    /**
     * Called only when icon is non-null. The box is the drawable's intrinsic size grown by
     * iconPadding on every side, so the drawable is stretched to fill it. LEFT starts at 17 dp
     * from the left edge, RIGHT centres it on the right-hand circle, other values centre it in the
     * view; e.g. density 2, a 24x24 icon, padding 8, height 60 and LEFT give left 26, right 66,
     * top 10, bottom 50.
     */
    private fun drawIcon(canvas: Canvas, alignment: Alignment) {
        val intWidth: Int = icon!!.intrinsicWidth
        val intHeight: Int = icon!!.intrinsicHeight
        val left: Int
        val right: Int
        when (alignment) {
            Alignment.LEFT -> {
                left = dpToPx(iconLeftDp) - iconPadding
                right = dpToPx(iconLeftDp) + intWidth + iconPadding
            }
            Alignment.RIGHT -> {
                left = width - height / 2 - intWidth / 2 - iconPadding
                right = width - height / 2 + intWidth / 2 + iconPadding
            }
            else -> {
                left = width / 2 - intWidth / 2 - iconPadding
                right = width / 2 + intWidth / 2 + iconPadding
            }
        }
        val top: Int = (height / 2 - intHeight / 2 - iconPadding)
        val bottom: Int = (height / 2 + intHeight / 2 + iconPadding)
        // The offsets shift the whole box after the gravity math.
        icon?.setBounds(left + offsetX, top + offsetY, right + offsetX, bottom + offsetY)
        icon?.draw(canvas)
    }

    private fun drawShape(canvas: Canvas) {

        val p: Paint = when (shapeFillType) {
            FillStyle.SOLID -> { createSolidPaint(Paint.Style.FILL, shapeColor) }
            FillStyle.GRADIENT -> { createGradientPaint(Paint.Style.FILL, shapeGradientStart, shapeGradientEnd) }
        }

        // The rectangle covers the whole view and is reused across draws instead of being
        // allocated each time.
        shapeRect.set(
            0f, 0f, width.toFloat(), height.toFloat()
        )
        canvas.drawRoundRect(shapeRect, cornerRadius.toFloat(), cornerRadius.toFloat(), p)
    }


    private fun drawText(canvas: Canvas, align: Alignment) {

        // Rebuilt on each call, so it always uses the current color, size, spacing and fontResId
        // (which setFont may change).
        val p = Paint().apply {
            color = textColor
            textSize = this@ChipView.textSize.toFloat()
            letterSpacing = this@ChipView.letterSpacing
            isAntiAlias = true

            typeface = ResourcesCompat.getFont(context, fontResId)
        }

        val cx: Int
        // The anchor x depends on the paint alignment: LEFT starts the text 40 px from the left,
        // RIGHT ends it 40 px from the right, and CENTER centres it on width / 2.
        when (align) {
            Alignment.LEFT -> {
                p.textAlign = Paint.Align.LEFT
                cx = 40
            }
            Alignment.RIGHT -> {
                p.textAlign = Paint.Align.RIGHT
                cx = width - 40
            }
            Alignment.CENTER -> {
                p.textAlign = Paint.Align.CENTER
                cx = width / 2
            }
        }

        // Ascent is negative, so subtracting half of ascent + descent moves the baseline down to
        // centre the glyphs; e.g. height 60, ascent -20 and descent 6 give 30 + 7 = 37.
        val cy = (height / 2) - ((p.descent() + p.ascent()) / 2)
        canvas.drawText(text!!, cx.toFloat() + textOffsetX, cy + textOffsetY, p)
    }

    /**
     * Lint expects a styleable named after the class, but this one reads the ShapeView styleable,
     * hence the suppression.
     */
    @SuppressLint("CustomViewStyleable")
    private fun readShapeAttributes(set: AttributeSet?) {

        context.obtainStyledAttributes(set, R.styleable.ShapeView).apply {
            try {
                shapeColor = getColor(R.styleable.ShapeView_sv_color, ContextCompat.getColor(context, R.color.white))
                // A pixel radius, falling back to round_radius, used for both the x and y corner
                // radii.
                cornerRadius = getDimensionPixelSize(R.styleable.ShapeView_sv_cornerRadius, this@ChipView.resources.getDimensionPixelSize(R.dimen.round_radius))
            } finally {
                recycle()
            }
        }

    }

    //region GETTER & SETTERS
    fun getIcone(): Drawable? {
        return icon
    }

    /**
     * Passing null removes the icon, and onDraw then skips it.
     */
    fun setIcone(icone: Drawable?) {
        this.icon = icone
        invalidate()
    }

    fun setAvatarSolidColor(avatarSolidColor: Int) {
        this.avatarSolidColor = avatarSolidColor
        circleFillType = FillStyle.SOLID
        invalidate()
    }

    fun setFont(fontResId: Int) {
        this.fontResId = fontResId
        invalidate()
    }

    fun setIconGravity(gravity: Alignment) {
        this.iconGravity = gravity
        invalidate()
    }

    fun setShapeColor(color: Int) {
        shapeColor = color
        shapeFillType = FillStyle.SOLID
        invalidate()
    }

    /**
     * These colors feed only the avatar circle, which stays on gradient fill until
     * setAvatarSolidColor is called.
     */
    fun setGradientColors(gradientStart: Int, gradientEnd: Int) {
        this.gradientStart = gradientStart
        this.gradientEnd = gradientEnd
        circleFillType = FillStyle.GRADIENT
        invalidate()
    }

    /**
     * The size is in pixels; no sp conversion is done.
     */
    fun setSize(size: Int) {
        this.textSize = size
        invalidate()
    }

    fun setText(text: String) {
        this.text = text
        invalidate()
    }

    /**
     * Offsets are given in dp and stored as truncated pixels, e.g. 3.5 dp at density 2 becomes 7
     * px; drawText adds them to its anchor point.
     */
    fun setTextOffset(offsetX: Float, offsetY: Float) {
        this.textOffsetX = dpToPx(offsetX)
        this.textOffsetY = dpToPx(offsetY)
        invalidate()
    }
    //endregion

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawShape(canvas)
        if (avatarMode != -1) {
            drawAvatarCircle(canvas, circleGravity, circleFillType)
        }
        if (icon != null) {
            drawIcon(canvas, iconGravity)
        }
        if (text != null) {
            drawText(canvas, textGravity)
        }
    }
}
