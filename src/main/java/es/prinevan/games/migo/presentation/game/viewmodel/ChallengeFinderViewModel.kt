/*
 * Backs a challenge search screen. It filters a given list of proactive challenges by the words
 * the user typed, and it sends a chosen challenge for a given id. Results and request state reach
 * the UI through three single-shot live events rather than persistent state.
 */
package es.prinevan.games.migo.presentation.game.viewmodel

import androidx.lifecycle.viewModelScope
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import app.media.source.removeAccents
import app.media.source.replaceNewlines
import app.media.source.stripNonAlphanumeric
import app.model.challenge.ProactiveChallenge
import app.domain.request.ProactiveChallengeRequestDto
import app.domain.usecase.SendProactiveChallengeUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChallengeFinderViewModel @Inject constructor(
    val sendProactiveChallengeUseCase: SendProactiveChallengeUseCase
) : BaseViewModel() {

    val matches     = SingleLiveEvent<List<ProactiveChallenge>>()
    val loading        = SingleLiveEvent<Boolean>()
    val challengeSent = SingleLiveEvent<Unit>()

    // Normaliza el texto y lo separa en palabras no vacías
    private fun splitWords(text: String): List<String> =
        text.lowercase()
            .removeAccents()!!
            .stripNonAlphanumeric()!!
            .split(" ")
            .filter { it.isNotEmpty() }

    fun filterChallenges(
        matchWords: String,
        proactiveChallengeList: List<ProactiveChallenge>
    ) {
        val query = splitWords(matchWords.replaceNewlines()!!)

        matches.value = proactiveChallengeList.filter { challenge ->
            val titleWords = splitWords(challenge.title)
            // A challenge matches when every query word is a substring of some title word. For
            // example, the query "red car" matches the title "Redo the cards", because "red" is in
            // "redo" and "car" is in "cards". An empty query matches every challenge.
            query.all { q -> titleWords.any { it.contains(q) } }
        }
    }

    fun sendProactiveChallenge(migoId: String, proactiveChallengeId: String) {
        // loading is set back to false only in the success branch below; failures go to
        // handleFailure.
        loading.value = true
        viewModelScope.launch {
            val params = ProactiveChallengeRequestDto(
                proactiveChallengeId,
                migoId
            )
            sendProactiveChallengeUseCase(params) {
                it.fold(
                    ::handleFailure,
                    {
                        loading.value = false
                        // Fires the Unit event with no value; observers react to the emission
                        // itself.
                        challengeSent.setNullValue()
                    }
                )
            }
        }
    }
}
