/*
 * Loads a ranking through GetRankingUseCase and reports the outcome as single events. Loading is
 * set true before the coroutine starts and false once the result arrives. Then either the failure
 * goes to errorLiveData, or the response is stored in currentRanking and emitted. A failure leaves
 * the last stored ranking unchanged.
 */
package es.prinevan.games.migo.presentation.ranking.viewmodel

import androidx.lifecycle.viewModelScope

import app.core.error.PlayerFailure
import app.domain.request.GetRankingParams
import app.domain.request.RankingResponseDto
import app.domain.usecase.GetRankingUseCase

import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

class RankingFragmentViewModel @Inject constructor(
    private val getRankingUseCase: GetRankingUseCase
) : BaseViewModel() {

    val loadingLiveData = SingleLiveEvent<Boolean>()
    val errorLiveData = SingleLiveEvent<PlayerFailure>()
    val rankingLiveData = SingleLiveEvent<RankingResponseDto>()
    var currentRanking: RankingResponseDto? = null

    fun getRanking(migoId: String, attemptId: String, rankingId: String) {
        loadingLiveData.value = true
        viewModelScope.launch {
            val params = GetRankingParams(migoId, attemptId, rankingId)
            getRankingUseCase.execute(params) { result ->
                loadingLiveData.value = false
                // The first lambda takes the PlayerFailure and the second takes the ranking
                // response.
                result.fold(
                    { errorLiveData.value = it },
                    {
                        currentRanking = it
                        rankingLiveData.value = it
                    }
                )
            }
        }
    }

}
