/*
 * Fetches the current user's data and posts the result on userIdLiveData.
 */
package es.prinevan.games.migo.presentation.ranking.viewmodel

import androidx.lifecycle.viewModelScope

import app.domain.usecase.FetchUserDataUseCase

import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

class RankingViewModel @Inject constructor(
    private val getUserSubUseCase: FetchUserDataUseCase
) : BaseViewModel() {

    val loadingLiveData = SingleLiveEvent<Boolean>()
    val userIdLiveData = SingleLiveEvent<String?>()

    fun setupRankings() {
        viewModelScope.launch {
            // A failure posts null instead of an error, so observers must treat null as having no
            // user id.
            getUserSubUseCase.fetchUserData { result ->
                result.fold(
                    { userIdLiveData.value = null },
                    { userIdLiveData.value = it }
                )
            }
        }
    }

}
