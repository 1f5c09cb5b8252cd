/*
 * Small Activity helpers. One hides the soft keyboard through the input method service, using the
 * focused view's window token. The others show a string-resource toast that lasts long unless a
 * length is given.
 */
package app.ui.extensions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
}

fun Activity.showToast(message: Int, length: Int = Toast.LENGTH_LONG)
    = Toast.makeText(this, message, length).show()

fun showToast(context: Context, message: Int, length: Int = Toast.LENGTH_LONG)
    = Toast.makeText(context, message, length).show()
