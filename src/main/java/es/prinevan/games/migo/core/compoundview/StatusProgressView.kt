/*
 * Inflates com_status_progress into this RelativeLayout when constructed. ControlsView uses it as
 * its status button and forwards its taps.
 */
package es.prinevan.games.migo.core.compoundview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import es.prinevan.games.migo.R

class StatusProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr,defStyleRes) {


    init {
        LayoutInflater.from(context).inflate(R.layout.com_status_progress, this, true)

    }

}
