/*
 * Compound view that fills itself from the com_bubble_edit_text layout when built; JvmOverloads
 * gives the constructors that XML inflation calls.
 */
package es.prinevan.games.migo.core.compoundview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import es.prinevan.games.migo.R

class BubbleEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Because attachToRoot is true, the inflated views become children of this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.com_bubble_edit_text, this, true)
    }
}
