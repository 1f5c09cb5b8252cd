package es.prinevan.games.migo.presentation.textsection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.media.source.fromHtml
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseActivity
import es.prinevan.games.migo.core.platform.LayoutRes

/**
 * Shows the HTML text (help, service terms or privacy policy) it is started with.
 */
@LayoutRes(R.layout.activity_text_section)
class TextSectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra shows an empty text.
        val htmlText = intent.getStringExtra(HTML_TEXT_EXTRA) ?: ""
        findViewById<TextView>(R.id.tv_text_section).text = fromHtml(htmlText)
    }

    companion object {
        private const val HTML_TEXT_EXTRA = "htmlText"

        fun start(context: Context, htmlText: String) {
            Intent(context, TextSectionActivity::class.java).apply {
                putExtra(HTML_TEXT_EXTRA, htmlText)
            }.also { context.startActivity(it) }
        }
    }
}
