/*
 * Labels a row's radio button with the item's language name written in the app's language, and
 * reports the code on click; "es" shown in Spanish gives "español", capitalized to "Español".
 */
package es.prinevan.games.migo.presentation.language.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_language.view.*
import java.util.Locale

class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(lang: String, appLang: String, clickListener: (language: String) -> Unit) {
        val appLocale = Locale(appLang)
        val itemLocale = Locale(lang)
        itemView.languageRadioButton.text = itemLocale.getDisplayLanguage(appLocale).capitalize()
        itemView.languageRadioButton.setOnClickListener { clickListener(lang) }
    }
}
