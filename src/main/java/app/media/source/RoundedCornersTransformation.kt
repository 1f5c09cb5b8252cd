/*
 * Picasso transformation that redraws a bitmap as a rounded rectangle with transparent corners and
 * margin.
 */
package app.media.source

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

class RoundedCornersTransformation(private val radius: Int, private val inset: Int) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val offset = inset.toFloat()
        // The shape is inset on every side, so a 100 by 80 source with inset 4 is drawn from (4,
        // 4) to (96, 76) and the border stays transparent.
        val rect = RectF(offset, offset, source.width - offset, source.height - offset)
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        // Picasso expects the input bitmap to be recycled when a different bitmap is returned.
        if (source != output) {
            source.recycle()
        }
        return output
    }

    /**
     * Both parameters go into the cache key, so copies of one image made with different settings
     * are cached apart.
     */
    override fun key(): String {
        return "rounded(radius=$radius, inset=$inset)"
    }
}
