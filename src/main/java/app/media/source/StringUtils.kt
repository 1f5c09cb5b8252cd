/*
 * Null-tolerant string helpers for cleaning text and for parsing HTML into styled text.
 */
package app.media.source

import android.os.Build
import android.text.Html
import android.text.Spanned
import java.text.Normalizer

fun String?.stripNonAlphanumeric(): String? {
    return this?.replace("[^A-Za-z0-9 ]".toRegex(), "")
}

/**
 * Decomposes letters so that accents become separate combining marks, then deletes those marks:
 * "é" becomes "e".
 */
fun String?.removeAccents(): String? {
    if (this == null) return null
    var s = Normalizer.normalize(this, Normalizer.Form.NFD)
    s = s.replace("\\p{M}".toRegex(), "")
    return s
}

fun String?.replaceNewlines(): String? {
    return this?.replace("\n", " ")
}

@Suppress("DEPRECATION")
fun fromHtml(htmlString: String): Spanned {
    // From API 24 the call with a mode flag is used; older versions only have the deprecated
    // one-argument call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(htmlString)
    }
}

@JvmName("fromHtmlOf")
fun String.fromHtml(): Spanned = fromHtml(this)
