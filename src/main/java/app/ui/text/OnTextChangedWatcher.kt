/*
 * Turns TextWatcher into a no-argument callback that runs after each edit; the other two hooks do
 * nothing and no text is passed on.
 */
package app.ui.text

import android.text.Editable
import android.text.TextWatcher

class OnTextChangedWatcher(private val onTextChanged: () -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) = onTextChanged.invoke()
}
