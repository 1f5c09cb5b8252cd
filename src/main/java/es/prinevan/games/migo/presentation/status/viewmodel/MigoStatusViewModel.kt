/*
 * Loads the status for one id through the use case inside viewModelScope and publishes the outcome
 * through two single-fire events. loading becomes true before the call and false on success, just
 * before status carries the result. Failures are handed to handleFailure.
 */
package es.prinevan.games.migo.presentation.status.viewmodel

import androidx.lifecycle.viewModelScope
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import migo.model.MigoStatus
import app.domain.usecase.GetMigoStatusUseCase
import kotlinx.coroutines.launch
import javax.inject.Inject

class MigoStatusViewModel @Inject constructor(private val migoStatusUseCase: GetMigoStatusUseCase) :
    BaseViewModel() {

    var loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
        private set

    var status: SingleLiveEvent<MigoStatus> = SingleLiveEvent()
        private set

    fun loadMigoStatus(migoId: String) {

        // This is set before launching, so observers see loading before the request is made.
        loading.value = true
        viewModelScope.launch {
            migoStatusUseCase.execute(migoId) { res ->
                res.fold(::handleFailure) {
                    // loading is cleared before status is published, so observers get the false
                    // event first.
                    loading.value = false
                    setStatus(it)
                }
            }
        }
    }

    private fun setStatus(migoStatus: MigoStatus){
        status.value = migoStatus
    }

}
