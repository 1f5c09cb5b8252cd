/*
 * Loads a Migo's details through GetMigoInfoUseCase and publishes them to observers. loadMigoInfo
 * raises the loading flag and runs the fetch in viewModelScope. On success it lowers the flag
 * before posting the result to migoInfo, while a failure goes to handleFailure.
 */
package es.prinevan.games.migo.presentation.migoinfo.viewmodel

import androidx.lifecycle.viewModelScope
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import migo.model.MigoInfo
import app.domain.usecase.GetMigoInfoUseCase
import kotlinx.coroutines.launch
import javax.inject.Inject

class MigoInfoViewModel @Inject constructor(private val migoInfoUseCase: GetMigoInfoUseCase) : BaseViewModel() {

    val loading = SingleLiveEvent<Boolean>()
    val migoInfo = SingleLiveEvent<MigoInfo>()

    fun loadMigoInfo(migoId: String) {
        loading.value = true
        viewModelScope.launch {
            migoInfoUseCase.fetchDetails(migoId) {
                // fold runs its first lambda for the failure side and its second for the success
                // side.
                it.fold({
                    handleFailure(it)
                }, {
                    loading.value = false
                    setMigoInfo(it)
                })
            }
        }
    }

    private fun setMigoInfo(migoInfo: MigoInfo) {
        this.migoInfo.value = migoInfo
    }
}
