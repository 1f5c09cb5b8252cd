/*
 * Runs a close-account check: the user must answer the sum of two random digits, and a correct
 * answer clears the session and then signs out. The screen receives the digits, the check result,
 * the loading state and the logout signal through the four single-shot LiveData fields.
 * generateMathValues has to run first, because checkMathOperationResult checks against the list
 * the caller passes back. Sign-out only starts from the success branch of closeAccount, so a
 * failed clear never logs the user out.
 */
package es.prinevan.games.migo.presentation.closeaccount.viewmodel

import androidx.lifecycle.viewModelScope
import app.domain.usecase.ClearSessionUseCase
import app.domain.usecase.SignOutUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import es.prinevan.games.migo.presentation.initial.fragment.CredentialFieldError
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.random.Random

class CloseAccountViewModel @Inject constructor(private val closeAccountUseCase: ClearSessionUseCase,
                                                private val signOutUseCase: SignOutUseCase,
                                                private val analyticsManager: PinpointAnalyticsManager,
                                                private val crashlytics: FirebaseCrashlytics) : BaseViewModel() {

    /**
     * Holds two digits, each from 0 to 8, because the upper bound of nextInt is exclusive.
     */
    val mathValues = SingleLiveEvent<List<Int>>()
    /**
     * A null value means the answer was right. Otherwise it carries the text, background and
     * colour resources for the error state.
     */
    val resultState = SingleLiveEvent<CredentialFieldError?>()
    val logoutEvent = SingleLiveEvent<Unit>()
    val loading  = SingleLiveEvent<Boolean>()

    private suspend fun closeAccount(){
        // The callback clears loading before folding, so the spinner stops on both success and
        // failure.
        loading.value = true
        closeAccountUseCase.execute {
            loading.value = false
            it.fold(::handleFailure){
                // signOut is a suspend function, so it runs in its own coroutine in viewModelScope
                // once the clear has succeeded.
                viewModelScope.launch { signOut() }
            }
        }
    }

    private suspend fun signOut(){
        // On result, it records the sign-out, updates the Crashlytics user ID and fires
        // logoutEvent.
        signOutUseCase.signOut (onResult = {

            analyticsManager.recordSignOut()
            crashlytics.setUserId("")
            logoutEvent.setNullValue()
        })
    }

    /**
     * The sum of randomValues is compared with result.
     */
    fun checkMathOperationResult(randomValues: List<Int>, result: Int){
        // For values [3, 5], a result of 8 starts the account closure, and a result of 7 emits the
        // wrong-result error.
        if(randomValues.sum() == result){
            resultState.value = null
            viewModelScope.launch { closeAccount() }
        }
        else{
            resultState.value = CredentialFieldError(R.string.closeaccount_text_wrongresult, R.drawable.bg_edit_text_error, R.color.colorError)
        }
    }

    fun generateMathValues(){

        // The loop runs twice, so the sum ranges from 0 to 16.
        val values = ArrayList<Int>(2)
        for(i in 0..1){
            values.add(Random.nextInt(0, 9))
        }

        mathValues.value = values
    }
}
