/*
 * Checks a nickname locally and submits it through a use case, reporting results as one-shot
 * events for a screen to observe. updateNickname raises loading, calls the update use case inside
 * viewModelScope and, on success, records that a nickname now exists, applies the current language
 * tag through the second use case and fires finishEvent; failures go to handleFailure.
 * validateNickname publishes an error string resource or null, then the validity flag.
 */
package es.prinevan.games.migo.presentation.initial.viewmodel

import androidx.lifecycle.viewModelScope
import app.domain.request.ItemRequest
import app.domain.usecase.UpdateNicknameUseCase
import app.domain.usecase.SetParamsUseCase
import app.media.source.isValidNickname
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.LocaleManager
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class NicknameViewModel @Inject constructor(
    private val updateNicknameUseCase: UpdateNicknameUseCase,
    private val changeLanguageUseCase: SetParamsUseCase
) : BaseViewModel() {

    val nicknameError = SingleLiveEvent<Int?>()
    val validity = SingleLiveEvent<Boolean>()
    val finishEvent = SingleLiveEvent<Unit>()
    val loading = SingleLiveEvent<Boolean>()

    fun updateNickname(nickname: String) {
        // Raised before the coroutine starts; the callback clears it for success and failure
        // alike.
        loading.value = true
        viewModelScope.launch {
            updateNicknameUseCase(ItemRequest(nickname)) { result ->
                loading.value = false
                result.fold(::handleFailure) {
                    updateNicknameUseCase.saveExistsNickname(true)
                    changeLanguage()
                    emitFinish()
                }
            }
        }
    }

    fun validateNickname(nickname: String) {
        nicknameError.value = null
        val valid = isValidNickname(nickname)
        nicknameError.value = if (!valid) {
            R.string.nickname_text_notvalidnicknameerror
        } else {
            null
        }
        validity.value = valid
    }

    private fun emitFinish() {
        finishEvent.setNullValue()
    }

    private fun changeLanguage() {
        changeLanguageUseCase.execute(LocaleManager.getLanguageTag())
    }
}
