/*
 * ViewModel base that publishes failures to observers through a SingleLiveEvent; handleFailure
 * simply forwards to postFailure.
 */
package es.prinevan.games.migo.core.platform

import androidx.lifecycle.ViewModel
import app.core.error.PlayerFailure

abstract class BaseViewModel : ViewModel(){
    val failures = SingleLiveEvent<PlayerFailure>()

    fun postFailure(failure: PlayerFailure) {
        this.failures.value = failure
    }

    fun handleFailure(failure: PlayerFailure) = postFailure(failure)
}
