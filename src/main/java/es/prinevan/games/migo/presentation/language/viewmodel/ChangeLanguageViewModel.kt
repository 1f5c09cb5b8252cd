/*
 * Exposes the current app language to observers and forwards language changes to a use case.
 * loadLanguage launches the lookup in viewModelScope, which ties that work to the view model's
 * lifetime.
 */
package es.prinevan.games.migo.presentation.language.viewmodel

import androidx.lifecycle.viewModelScope
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import app.domain.usecase.SetParamsUseCase
import app.domain.usecase.GetAppLanguageUseCase
import kotlinx.coroutines.launch
import javax.inject.Inject

class ChangeLanguageViewModel @Inject constructor(
    private val getAppLanguageUseCase: GetAppLanguageUseCase,
    private val changeLanguageUseCase: SetParamsUseCase
) : BaseViewModel() {

    var languageLiveData = SingleLiveEvent<String>()
        private set

    private fun setLanguage(language: String) {
        languageLiveData.value = language
    }

    fun loadLanguage() {
        viewModelScope.launch {
            getAppLanguageUseCase.execute(true) {
                // fold sends a failure to handleFailure and a String result to setLanguage, which
                // posts it to languageLiveData.
                it.fold(::handleFailure, ::setLanguage)
            }
        }
    }

    fun changeLanguage(newLanguage: String) {
        // Does not update languageLiveData, so observers see the new value only after loadLanguage
        // runs again.
        changeLanguageUseCase.execute(newLanguage)
    }
}
