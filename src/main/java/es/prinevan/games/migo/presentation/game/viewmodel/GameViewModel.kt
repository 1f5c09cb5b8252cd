/*
 * Runs the game screen by passing user and player events to a state machine built from thirteen
 * state objects, each of which is given this view model and Dispatchers.Main.
 * configureStateMachine must run before any other method here, because they all read the lateinit
 * stateMachine, and reading it earlier throws UninitializedPropertyAccessException. Each event
 * method acts only when the current state has the matching type or interface, and otherwise drops
 * the event without notice. Accepted calls run in viewModelScope, so they are cancelled when the
 * view model is cleared. The injected use cases and the SingleLiveEvent outputs are public, so the
 * states can reach them through the reference they hold.
 */
package es.prinevan.games.migo.presentation.game.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.error.ExoplayerFailure
import app.core.error.PlayerFailure
import app.domain.result.Onboarding
import app.model.challenge.Challenge
import app.model.challenge.ChallengeResponse
import migo.model.Migo
import app.ranking.model.Ranking
import migo.result.GameOverOutcome
import app.domain.request.ProactiveChallengesDto
import app.domain.usecase.SendNotificationTokenUseCase
import app.domain.usecase.GetOnboardingUseCase
import app.domain.usecase.GetInitialMigoUseCase
import app.domain.usecase.GetProactiveChallengesUseCase
import app.domain.usecase.SendChallengeAnswerUseCase
import app.domain.usecase.LoadProfileUseCase
import app.domain.usecase.RetryGameUseCase
import app.domain.usecase.SignOutUseCase
import app.domain.usecase.SyncDataUseCase
import app.model.feedback.FeedBackScore
import app.model.feedback.VideoHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import es.prinevan.games.migo.presentation.game.statemachine.ChallengeFeedbackScoreState
import es.prinevan.games.migo.presentation.game.statemachine.ChallengeFeedbackTextState
import es.prinevan.games.migo.presentation.game.statemachine.ChallengeFeedbackVideoState
import es.prinevan.games.migo.presentation.game.statemachine.ChallengeQuestionState
import es.prinevan.games.migo.presentation.game.statemachine.ChallengeWaitingState
import es.prinevan.games.migo.presentation.game.statemachine.ErrorState
import es.prinevan.games.migo.presentation.game.statemachine.FindProactiveChallengeState
import es.prinevan.games.migo.presentation.game.statemachine.GameOverFailureState
import es.prinevan.games.migo.presentation.game.statemachine.GameOverSuccesState
import es.prinevan.games.migo.presentation.game.statemachine.GetMigoState
import es.prinevan.games.migo.presentation.game.statemachine.InitialState
import es.prinevan.games.migo.presentation.game.statemachine.OnboardingState
import es.prinevan.games.migo.presentation.game.statemachine.WaitingState
import es.prinevan.games.migo.presentation.game.usecase.FinishVideoUseCase
import es.prinevan.games.migo.presentation.game.usecase.NotificationUseCase
import es.prinevan.games.migo.presentation.game.usecase.ScreenTapUseCase
import es.prinevan.games.migo.presentation.game.usecase.NewGameUseCase
import es.prinevan.games.migo.presentation.game.statemachine.machine.StateMachine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Dependencies are supplied by constructor injection. Only retryGameUseCase is private, so it is
 * the one dependency the states cannot reach through the view model.
 */
class GameViewModel @Inject constructor(val migoIdUseCase: GetInitialMigoUseCase,
                                        val migoUseCase: LoadProfileUseCase,
                                        val onboardingUsecase: GetOnboardingUseCase,
                                        val getProactiveChallenges: GetProactiveChallengesUseCase,
                                        val finishOnboardingUseCase: SyncDataUseCase,
                                        val sendChallengeAnswerUseCase: SendChallengeAnswerUseCase,
                                        val sendNotificationTokenUseCase: SendNotificationTokenUseCase,
                                        val signOutUseCase: SignOutUseCase,
                                        private val retryGameUseCase: RetryGameUseCase,
                                        val analyticsManager: PinpointAnalyticsManager,
                                        val crashlytics: FirebaseCrashlytics
) : BaseViewModel() {


    /**
     * Nothing in this class writes these outputs, so every value they carry is set by code outside
     * this class, through the public fields.
     */
    val finishEvents = SingleLiveEvent<Unit>()
    val failureState = SingleLiveEvent<PlayerFailure>()
    val loadingState = SingleLiveEvent<Boolean>()
    val onboardingFinishedState = SingleLiveEvent<Boolean>()
    val onboardingPages = SingleLiveEvent<List<Onboarding>>()
    val proactiveChallengesState = SingleLiveEvent<ProactiveChallengesDto>()
    val gameOverState = SingleLiveEvent<GameOverOutcome>()
    val questionState = SingleLiveEvent<Challenge>()
    val answerResultState = SingleLiveEvent<ChallengeResponse>()
    val feedbackTextState = SingleLiveEvent<ChallengeResponse>()
    val feedbackScoreState = SingleLiveEvent<FeedBackScore>()
    val answerFailedState = SingleLiveEvent<Unit>()
    val signedOutState = SingleLiveEvent<Unit>()
    val migoState = SingleLiveEvent<Migo>()
    val videoState = SingleLiveEvent<VideoHandler>()
    val hideMenuState = SingleLiveEvent<Boolean>()
    val resetPanelState = SingleLiveEvent<Unit>()

    /**
     * No code in this class assigns attemptId, so it must be set from outside before it is read,
     * or the read throws UninitializedPropertyAccessException.
     */
    lateinit var attemptId: String
    /**
     * configureStateMachine is the only place in this class that assigns stateMachine.
     */
    lateinit var stateMachine: StateMachine

    /**
     * rankings stays null until it is set from outside, so readers must handle null.
     */
    var rankings: ArrayList<Ranking>? = null

    var migoId: String = ""

    /**
     * Delegates.notNull makes a read before the first write throw IllegalStateException instead of
     * returning a default colour.
     */
    var animationColor: Int by Delegates.notNull()

    /**
     * pageId is the id of the last onboarding page; it is passed on, and the migo id is left
     * unchanged.
     */
    fun finishOnboarding(pageId: String) {
        // currentState is read once into a local so the is-check can smart-cast it. This also
        // means the call goes to the same state that passed the check.
        val state = stateMachine.currentState
        if (state is OnboardingState) viewModelScope.launch { state.finishOnboarding(pageId) }
    }

    fun didUserTapScreen() {
        val state = stateMachine.currentState
        // ScreenTapUseCase is an interface, so any state that implements it receives taps, and no
        // fixed state class is needed.
        if (state is ScreenTapUseCase) viewModelScope.launch { state.didUserTapScreen() }
    }

    fun didUserSelectOption(optionId: String) {
        val state = stateMachine.currentState
        // Unlike taps, an option choice is accepted only by the single class
        // ChallengeWaitingState. A choice made in any other state is lost.
        if (state is ChallengeWaitingState) viewModelScope.launch { state.didUserSelectOption(optionId) }
    }

    fun didReceivedNotification() {
        val state = stateMachine.currentState
        // A notification is delivered only when the current state implements NotificationUseCase.
        // Otherwise it is ignored.
        if (state is NotificationUseCase) viewModelScope.launch { state.didReceivedNotification() }
    }

    /**
     * The player failure is forwarded only when the current state implements FinishVideoUseCase.
     */
    fun didFinishVideo(failure: ExoplayerFailure?) {
        val state = stateMachine.currentState
        // A null failure is passed through unchanged, so the receiving state must handle both null
        // and non-null.
        if (state is FinishVideoUseCase) viewModelScope.launch { state.didFinishVideo(failure) }
    }

    fun configureStateMachine() {
        // Fresh state instances are built on every call. Calling configureStateMachine a second
        // time therefore replaces both the machine and all of its states.
        val states = setOf(
                ErrorState(this, Dispatchers.Main),
                InitialState(this, Dispatchers.Main),
                GetMigoState(this, Dispatchers.Main),
                OnboardingState(this, Dispatchers.Main),
                WaitingState(this, Dispatchers.Main),
                ChallengeQuestionState(this, Dispatchers.Main),
                ChallengeWaitingState(this, Dispatchers.Main),
                ChallengeFeedbackVideoState(this, Dispatchers.Main),
                ChallengeFeedbackTextState(this, Dispatchers.Main),
                ChallengeFeedbackScoreState(this, Dispatchers.Main),
                GameOverFailureState(this, Dispatchers.Main),
                GameOverSuccesState(this, Dispatchers.Main),
                FindProactiveChallengeState(this, Dispatchers.Main))
        stateMachine = StateMachine(states)
        // transitionTo is called inside a coroutine, so it may suspend. The first transition
        // happens only when that coroutine runs, not before configureStateMachine returns.
        viewModelScope.launch {
            stateMachine.transitionTo(InitialState::class.java)
        }
    }

    /**
     * A retry is only honoured in ErrorState, and from there the game starts again at InitialState.
     */
    fun tryAgain() {
        val state = stateMachine.currentState
        if (state is ErrorState) viewModelScope.launch { state.tryAgain() }
    }

    /**
     * Only a state that implements NewGameUseCase can start a new game, so elsewhere this call is
     * ignored.
     */
    fun startNewGame() {
        val state = stateMachine.currentState
        if (state is NewGameUseCase) viewModelScope.launch { state.startNewGame() }
    }

    fun gotoGetMigoState() {
        // This transition is made whatever the current state is, unlike the event methods above,
        // which first check the state's type.
        viewModelScope.launch {
            stateMachine.transitionTo(GetMigoState::class.java)
        }
    }

    fun gotoFindProactiveChallengeState() {
        // This also moves to FindProactiveChallengeState unconditionally, with no check of the
        // current state first.
        viewModelScope.launch {
            stateMachine.transitionTo(FindProactiveChallengeState::class.java)
        }
    }

}
