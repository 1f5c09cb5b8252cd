/*
 * Binds an indicator to a progress row with an uppercased title, a percentage label, a progress
 * bar filled to the total value and an emoji. The indicator's category selects one colour pair and
 * one emoji. A single gradient built from that pair colours both the progress bar and the delta
 * arrow. The arrow's visibility and direction follow the optional delta value.
 */
package es.prinevan.games.migo.presentation.game.viewholder

import android.annotation.SuppressLint
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.customview.DeltaView
import es.prinevan.games.migo.core.customview.ProgressView
import migo.model.Indicator
import migo.model.StatusCategory
import java.util.Locale

class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemBinder {
    @SuppressLint("SetTextI18n")
    override fun bind(item: Indicator) {
        itemView.findViewById<TextView>(R.id.titleText).text = item.title.uppercase(Locale.getDefault())
        // totalValue is shown as is with a percent sign appended; for example, 75 becomes "75%".
        itemView.findViewById<TextView>(R.id.percentageText).text = "${item.totalValue}%"

        // The when is an expression with no else branch, so each category must yield its start
        // colour, end colour and emoji, destructured here into three values; a new category needs
        // its own branch here to compile.
        val (startColor, endColor, drawable) = when (item.category) {
            StatusCategory.LOW -> {
                Triple(
                    ContextCompat.getColor(itemView.context, R.color.startBloodOrange),
                    ContextCompat.getColor(itemView.context, R.color.endLavenderPink),
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_emoji_low)
                )
            }

            StatusCategory.MEDIUM -> {
                Triple(
                    ContextCompat.getColor(itemView.context, R.color.startCanaryYellow),
                    ContextCompat.getColor(itemView.context, R.color.endMarigold),
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_emoji_medium)
                )
            }

            StatusCategory.HIGH -> {
                Triple(
                    ContextCompat.getColor(itemView.context, R.color.startKiwi),
                    ContextCompat.getColor(itemView.context, R.color.endAquamarine),
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_emoji_high)
                )
            }
        }

        itemView.findViewById<ProgressView>(R.id.progressView).apply {
            // The gradient runs from the bar's layout width and height back to the origin, the
            // reverse of the direction used by the bubble holders. The same shader instance is
            // reused for the delta arrow below.
            val shader = LinearGradient(
                layoutParams.width.toFloat(),
                layoutParams.height.toFloat(),
                0f,
                0f,
                startColor,
                endColor,
                Shader.TileMode.MIRROR
            ).also {
                setProgressGradientColor(it)
            }

            // Fills the bar by the same totalValue printed in the percentage label.
            setCurrentProgress(item.totalValue)
            itemView.findViewById<ImageView>(R.id.emojiImage).setImageDrawable(drawable)

            // A positive delta points UP, while zero or negative points DOWN; a null delta hides the
            // arrow.
            itemView.findViewById<DeltaView>(R.id.deltaView).visibility = if (item.deltaValue == null) View.INVISIBLE else View.VISIBLE
            if (item.deltaValue != null && item.deltaValue > 0) {
                itemView.findViewById<DeltaView>(R.id.deltaView).deltaDirection = DeltaView.Direction.UP
            } else if (item.deltaValue != null && item.deltaValue <= 0) {
                itemView.findViewById<DeltaView>(R.id.deltaView).deltaDirection = DeltaView.Direction.DOWN
            }

            // Applied even when the arrow is invisible, so the arrow already carries the category
            // colours once it is shown.
            itemView.findViewById<DeltaView>(R.id.deltaView).setDeltaGradientColor(shader)
        }
    }
}
