/*
 * Backs the settings screen by running one injected use case per public method and publishing its
 * outcome through the SingleLiveEvent fields that the view observes. Each asynchronous method
 * first sets loading to true, then launches in viewModelScope. The three text loaders share one
 * pattern: they fold the use case result either into handleFailure or into loading false plus the
 * item's description. Logout instead records analytics and Crashlytics state before firing
 * logoutEvent.
 */
package es.prinevan.games.migo.presentation.settings.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import app.domain.usecase.FetchByKeyUseCase
import app.domain.usecase.FetchItemUseCase
import app.domain.usecase.GetDetailUseCase
import app.domain.usecase.GetEmailUseCase
import app.domain.usecase.SignOutUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val signOutUseCase: SignOutUseCase,
    private val getHelpUseCase: FetchByKeyUseCase,
    private val getTermsUseCase: GetDetailUseCase,
    private val getPrivacyUseCase: FetchItemUseCase,
    private val getEmailUseCase: GetEmailUseCase,
    private val analyticsManager: PinpointAnalyticsManager,
    private val crashlytics: FirebaseCrashlytics
) : BaseViewModel() {
    /**
     * This one flag is shared by openHelp, openPrivacyPolicy, openServiceTerms and logout, so
     * calls that overlap toggle the same value.
     */
    val loading = SingleLiveEvent<Boolean>()
    val logoutEvent = SingleLiveEvent<Unit>()
    val helpText = SingleLiveEvent<String>()
    val serviceTermsText = SingleLiveEvent<String>()
    val privacyPolicyText = SingleLiveEvent<String>()
    val userEmail = SingleLiveEvent<String>()
    var settingsChanged = false

    fun loadEmail() {

        val email= getEmailUseCase.execute()

        // The token is emitted through userEmail as is, synchronously, with no loading state
        // around it.
        userEmail.value = email
    }

    fun openHelp(migoId: String) {
        loading.value = true
        viewModelScope.launch {
            // A failure goes to handleFailure from BaseViewModel, and only the success branch
            // resets loading here; the other two loaders follow the same shape.
            getHelpUseCase(migoId) { detail ->
                detail.fold(::handleFailure) {
                    loading.value = false
                    helpText.value = it.description
                }
            }
        }
    }

    fun openPrivacyPolicy(migoId: String) {
        loading.value = true
        viewModelScope.launch {
            getPrivacyUseCase(migoId) { detail ->
                detail.fold(::handleFailure) {
                    loading.value = false
                    privacyPolicyText.value = it.description

                }
            }
        }
    }

    fun openServiceTerms(migoId: String) {
        loading.value = true
        viewModelScope.launch {
            getTermsUseCase(migoId) { detail ->
                detail.fold(::handleFailure) {
                    loading.value = false
                    serviceTermsText.value = it.description
                }
            }
        }
    }

    fun logout(migoId: String) {

        loading.value = true

        viewModelScope.launch {
            // The migoId argument is passed as the email parameter. The onResult lambda receives
            // no result value, so the analytics, Crashlytics and logoutEvent steps run each time
            // signOut invokes it.
            signOutUseCase.signOut(email = migoId, onResult = {
                analyticsManager.recordSignOut()
                crashlytics.setUserId("")
                logoutEvent.postNullValue()
                loading.value = false
            })
        }
    }


}
