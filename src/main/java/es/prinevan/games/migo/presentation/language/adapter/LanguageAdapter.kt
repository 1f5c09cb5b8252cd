/*
 * Shows language codes as radio-button rows, one per code, with the selected row checked and in
 * bold. updateLanguages must run first to set both the list and the app language. Until then the
 * list is empty, so onBindViewHolder, which requires appLanguage, is never called. The selected
 * index is kept in selectedPosition, which is set by selectPosition or by a row click, and each
 * bind compares against it to choose the font and the checked state.
 */
package es.prinevan.games.migo.presentation.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import es.prinevan.games.migo.R
import es.prinevan.games.migo.presentation.language.holder.LanguageViewHolder
import kotlinx.android.synthetic.main.item_language.view.*

class LanguageAdapter(
    private val context: Context,
    private val clickListener: (String) -> Unit
) : RecyclerView.Adapter<LanguageViewHolder>() {
    private var appLanguage: String? = null
    private var languages: List<String> = emptyList()
    private var selectedPosition = RecyclerView.NO_POSITION

    fun selectPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    fun updateLanguages(languages: List<String>?, appLang: String) {
        // A null list throws NullPointerException here; like selectPosition, this redraws every
        // row.
        this.languages = languages!!
        this.appLanguage = appLang
        notifyDataSetChanged()
    }

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(languages[position], appLanguage!!) {
            // Records the click without redrawing, so a previously checked row keeps its check
            // until it is rebound.
            this.selectedPosition = position
            clickListener(it)
        }
        holder.itemView.apply {
            if (position == selectedPosition) {
                languageRadioButton.typeface = ResourcesCompat.getFont(this@LanguageAdapter.context, R.font.monserrat_bold)
            } else {
                languageRadioButton.typeface = ResourcesCompat.getFont(this@LanguageAdapter.context, R.font.monserrat_medium)
            }
            languageRadioButton.isChecked = position == selectedPosition
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(view)
    }
}
