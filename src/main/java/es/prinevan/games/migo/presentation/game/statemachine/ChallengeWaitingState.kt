/*
 * Runs one game challenge: it shows the challenge's waiting video, sends the player's chosen
 * option, and moves to feedback when the player taps the screen. onEnter publishes the challenge
 * and its waiting video to the view model. didUserSelectOption sends the answer and, on success,
 * stores the response and publishes it. didUserTapScreen then passes that stored response to
 * ChallengeFeedbackVideoState, so an answer must have succeeded before a tap. A failed answer
 * leads to ErrorState.
 */
package es.prinevan.games.migo.presentation.game.statemachine

import app.core.error.PlayerFailure
import app.model.challenge.Challenge
import app.model.challenge.ChallengeResponse
import app.domain.model.LoopMode
import app.domain.request.ChallengeAnswerDto
import app.model.feedback.VideoHandler
import es.prinevan.games.migo.presentation.game.usecase.ScreenTapUseCase
import es.prinevan.games.migo.presentation.game.statemachine.machine.State
import es.prinevan.games.migo.presentation.game.statemachine.machine.ViewModelState
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class ChallengeWaitingState(
    gameViewModel: GameViewModel,
    defaultDispatcher: CoroutineContext,
    challenge: Challenge? = null,
) : ViewModelState(gameViewModel, defaultDispatcher), ScreenTapUseCase {
    /**
     * Public and mutable, so it can be replaced between entries; onEnter and the answer path read
     * it at call time.
     */
    var challenge: Challenge? = challenge
    /**
     * Only a successful answer callback sets this, so calling didUserTapScreen before one has
     * arrived throws UninitializedPropertyAccessException.
     */
    private lateinit var challengeResponse: ChallengeResponse

    override suspend fun onEnter(from: State?) {
        super.onEnter(from)
        with(gameViewModel) {
            questionState.setValue(challenge)
            // Challenge must be non-null and have a waitingUrl here, or the !! throws a
            // NullPointerException.
            videoState.setValue(
                VideoHandler(
                    challenge?.waitingUrl!!,
                    LoopMode.VIDEO_LOOP
                )
            )
            loadingState.setValue(false)
        }
    }

    override suspend fun didUserTapScreen() {
        // If the machine has no ChallengeFeedbackVideoState, the safe call drops the response, but
        // the transition is still requested.
        stateMachine?.findState(ChallengeFeedbackVideoState::class.java)?.result = challengeResponse
        stateMachine?.transitionTo(ChallengeFeedbackVideoState::class.java)
    }

    /**
     * Challenge must be set, or challenge!! throws before anything is sent.
     */
    suspend fun didUserSelectOption(optionId: String) {
        with(gameViewModel) {
            // Loading is turned on before the request, and both result branches turn it off again.
            loadingState.setValue(true)
            sendChallengeAnswerUseCase.execute(
                ChallengeAnswerDto(challenge!!.id, migoId, optionId)
            ) { result ->
                result.fold(
                    { error ->
                        scope.launch {
                            answerFailedState.setNullValue()
                            // Any error is reported to ErrorState as PlayerFailure.Source,
                            // whatever the actual error was.
                            stateMachine.findState(ErrorState::class.java)?.let {
                                it.failure = PlayerFailure.Source
                            }
                            stateMachine.transitionTo(ErrorState::class.java)
                            loadingState.setValue(false)
                        }
                    },
                    { data ->
                        challengeResponse = data
                        // challengeResponse is the same object as data, so this also changes what
                        // answerResultState publishes.
                        challengeResponse.waitingVideoUrl = challenge?.waitingUrl
                        answerResultState.setValue(data)
                        analyticsManager.recordChallengeAnswer(
                            migoId,
                            challenge!!.id,
                            "",
                            data.status
                        )
                        // Success does not change state. The move to feedback happens only in
                        // didUserTapScreen.
                        loadingState.setValue(false)
                    }
                )
            }
        }
    }
}
