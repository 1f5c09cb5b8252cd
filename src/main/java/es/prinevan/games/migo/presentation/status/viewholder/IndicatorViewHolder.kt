/*
 * Fills one indicator row with the upper-cased title, the numeric value, a category emoji and a
 * progress bar whose fill is a two-colour gradient. The indicator's category selects one of three
 * colour pairs and emoji drawables. The colours then build a LinearGradient for the progress view,
 * and the emoji goes to the ImageView. The bar's progress is the same totalValue shown as text.
 * The click listener parameter is accepted but not invoked.
 */
package es.prinevan.games.migo.presentation.status.viewholder

import android.annotation.SuppressLint
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.customview.ProgressView
import es.prinevan.games.migo.core.platform.BaseViewHolder
import migo.model.Indicator
import migo.model.StatusCategory

class IndicatorViewHolder(itemView: View) : BaseViewHolder<Indicator>(itemView) {

    @SuppressLint("SetTextI18n")
    fun bind(item: Indicator, clickListener: (Indicator) -> Unit){

        // toUpperCase uses the device's default locale.
        itemView.findViewById<TextView>(R.id.indicatorTitle).text = item.title.toUpperCase()
        itemView.findViewById<TextView>(R.id.indicatorValue).text = item.totalValue.toString()

        // These are declared without initial values; the compiler accepts that only because every
        // branch of the when below assigns all three, so a new StatusCategory value needs its own
        // branch here.
        val startGradientColor: Int
        val endGradientColor: Int
        val emojiDrawable: Drawable?
        when (item.category) {

            StatusCategory.LOW -> {
                startGradientColor = ContextCompat.getColor(itemView.context, R.color.startBloodOrange)
                endGradientColor = ContextCompat.getColor(itemView.context, R.color.endLavenderPink)
                // getDrawable returns a nullable Drawable, which is why emojiDrawable is typed
                // Drawable?.
                emojiDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_emoji_low)
            }

            StatusCategory.MEDIUM -> {
                startGradientColor = ContextCompat.getColor(itemView.context, R.color.startCanaryYellow)
                endGradientColor = ContextCompat.getColor(itemView.context, R.color.endMarigold)
                emojiDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_emoji_medium)
            }

            StatusCategory.HIGH -> {
                startGradientColor = ContextCompat.getColor(itemView.context, R.color.startKiwi)
                endGradientColor = ContextCompat.getColor(itemView.context, R.color.endAquamarine)
                emojiDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_emoji_high)
            }

        }

        // The gradient spans the progress bar's layout size
        val progressView = itemView.findViewById<ProgressView>(R.id.indicatorProgress)
        // These are the sizes declared in the layout params, not the measured ones; match_parent
        // and wrap_content come back as the constants -1 and -2.
        val width = progressView.layoutParams.width
        val height = progressView.layoutParams.height


        // The gradient runs from (width, height) back to the origin, so the start colour sits at
        // the bottom-right corner. For 200x20 params, the start colour is at (200, 20) and the end
        // colour at (0, 0); MIRROR reflects the ramp outside that span.
        val progressGradient = LinearGradient(
            width.toFloat(),
            height.toFloat(),
            0f,
            0f,
            startGradientColor,
            endGradientColor,
            Shader.TileMode.MIRROR
        )

        progressView.setProgressGradientColor(progressGradient)
        progressView.setCurrentProgress(item.totalValue)


        itemView.findViewById<ImageView>(R.id.indicatorEmoji).setImageDrawable(emojiDrawable)

    }
}
