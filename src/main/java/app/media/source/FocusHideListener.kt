/*
 * Hides the soft keyboard when the view whose id matches viewId loses focus, using that view's
 * window token; focus gains and other views are ignored.
 */
package app.media.source

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class FocusHideListener(private val context: Context, private val viewId: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v.id == viewId) {
            if (!hasFocus) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }
}
