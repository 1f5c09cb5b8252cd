/*
 * Input filter that lowercases typed or pasted text while keeping any spans on it.
 */
package app.media.source

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class LowercaseFilter : InputFilter {
    /**
     * Returns null, which tells the framework to keep the input as is, unless some character
     * between start and end is uppercase; then the whole range is replaced, so typing "aBc" yields
     * "abc".
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        var copy: CharSequence? = null
        var i = start
        while (i < end) {
            if (Character.isUpperCase(source[i])) {
                val copyCs = CharArray(end - start)
                TextUtils.getChars(source, start, end, copyCs, 0)
                copy = String(copyCs).lowercase()

                if (source is Spanned) {
                    val sp = SpannableString(copy)
                    TextUtils.copySpansFrom(source, start, end, null, sp, 0)
                    copy = sp
                }
                break
            }
            ++i
        }
        return copy
    }
}
