package es.prinevan.games.migo.presentation.game

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.core.error.ExoplayerFailure
import app.core.error.PlayerFailure
import app.domain.model.RemoteVideo
import app.domain.model.VideoType
import app.domain.request.ProactiveChallengesDto
import app.domain.result.Onboarding
import app.media.source.VideoPlayerController
import app.model.challenge.Challenge
import app.model.challenge.ChallengeResponse
import app.model.challenge.Option
import app.model.feedback.FeedBackScore
import app.model.feedback.VideoHandler
import app.ui.extensions.observeTyped
import app.ui.styleable.ViewIds
import com.google.android.exoplayer2.ui.PlayerView
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.compoundview.ControlsView
import es.prinevan.games.migo.core.platform.BaseActivity
import es.prinevan.games.migo.core.platform.LayoutRes
import es.prinevan.games.migo.presentation.game.adapter.OnboardingPagerAdapter
import es.prinevan.games.migo.presentation.game.challenge.ChallengeFeedbackFragment
import es.prinevan.games.migo.presentation.game.challenge.ChallengeFinderFragment
import es.prinevan.games.migo.presentation.game.challenge.FeedbackScoreFragment
import es.prinevan.games.migo.presentation.game.challenge.QuestionFragment
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import migo.model.Migo
import migo.result.GameOverOutcome
import javax.inject.Inject

/**
 * Hosts the game: the shared video player, the HUD and the fragments of each challenge step. It
 * only renders the events that the game states publish and forwards the user's actions to
 * GameViewModel.
 */
@LayoutRes(R.layout.activity_game)
class GameActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            Intent(context, GameActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also { context.startActivity(it) }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var exoPlayer: VideoPlayerController

    private lateinit var viewModel: GameViewModel

    /**
     * The question on screen, kept so the answer's result can be shown on it.
     */
    private var questionFragment: QuestionFragment? = null

    /**
     * The last migo bound to the HUD; its name is passed to the screens the HUD opens.
     */
    private var migo: Migo? = null

    /**
     * A push refreshes the migo; a sign-out closes the game like every other screen.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "NOTIFICATION_CALL" -> viewModel.didReceivedNotification()
                "SIGNOUT_CALL" -> finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen()

        viewModel = ViewModelProvider(this, viewModelFactory)[GameViewModel::class.java]
        // Must run before any other call on the view model, which all read its state machine.
        viewModel.configureStateMachine()

        findViewById<PlayerView>(R.id.playerView).useController = false
        exoPlayer.initialize(this, findViewById(R.id.playerView))

        with(viewModel) {
            observeTyped(loadingState, ::setLoadingVisible)
            observeTyped(videoState, ::playVideo)
            observeTyped(onboardingPages, ::showOnboarding)
            observeTyped(onboardingFinishedState) { hideOnboarding() }
            observeTyped(migoState, ::bindMigo)
            observeTyped(questionState, ::showQuestion)
            observeTyped(answerResultState, ::showResult)
            observeTyped(feedbackTextState, ::showFeedback)
            observeTyped(feedbackScoreState, ::showScore)
            observeTyped(proactiveChallengesState, ::showFinder)
            observeTyped(gameOverState, ::showGameOver)
            observeTyped(failureState, ::showError)
            // Both close the step on screen: the score once it is done, the question when its
            // answer could not be sent.
            observeTyped(finishEvents) { removeCurrentFragment() }
            observeTyped(answerFailedState) { removeCurrentFragment() }
            observeTyped(hideMenuState) { findViewById<ControlsView>(R.id.controlsView).hideMenu() }
            observeTyped(resetPanelState) { findViewById<ControlsView>(R.id.controlsView).resetPanel() }
            // Sent once the sign-out at game over has finished.
            observeTyped(signedOutState) {
                navigator.openInitial(this@GameActivity)
                finish()
            }
        }

        // A null failure means the video ended.
        observeTyped(exoPlayer.errorEvents) { failure: ExoplayerFailure? -> viewModel.didFinishVideo(failure) }

        setupControls()

        findViewById<FrameLayout>(R.id.errorLayout).setOnClickListener {
            it.visibility = View.GONE
            viewModel.tryAgain()
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter().apply {
                addAction("NOTIFICATION_CALL")
                addAction("SIGNOUT_CALL")
            }
        )
    }

    override fun onResume() {
        super.onResume()
        exoPlayer.resume()
    }

    override fun onPause() {
        exoPlayer.pause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) window.decorView.systemUiVisibility = systemUiFlags
    }

    /**
     * Settings answers RESULT_OK when the language changed, so the game is drawn again in it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) recreate()
    }

    // Called by the game fragments

    /**
     * A tap on a finished step closes it and lets the current state move on.
     */
    fun closeFragment(fragment: Fragment) {
        navigator.removeFragment(supportFragmentManager, fragment)
        if (fragment == questionFragment) questionFragment = null
        viewModel.didUserTapScreen()
    }

    fun selectOption(option: Option) {
        viewModel.didUserSelectOption(option.id)
    }

    /**
     * The last onboarding page ends the onboarding.
     */
    fun finishOnboarding(pageId: String) {
        viewModel.finishOnboarding(pageId)
    }

    /**
     * Closes the challenge finder and reloads the migo.
     */
    fun closeChallengeFinder() {
        removeCurrentFragment()
        viewModel.gotoGetMigoState()
    }

    // Rendering of the view model's events

    private fun setupControls() = with(findViewById<ControlsView>(R.id.controlsView)) {
        observeTyped(askMeButtonTappedObserver) { viewModel.gotoFindProactiveChallengeState() }
        // The attempt and the rankings are only known once a migo has been loaded.
        observeTyped(rankingButtonTappedObserver) {
            migo?.let { navigator.openRanking(this@GameActivity, viewModel.migoId, viewModel.attemptId, viewModel.rankings ?: arrayListOf()) }
        }
        observeTyped(statusButtonTappedObserver) {
            migo?.let { navigator.openMigoStatus(this@GameActivity, it.name, viewModel.migoId) }
        }
        observeTyped(knowMoreButtonTappedObserver) {
            migo?.let { navigator.openMigoInfo(this@GameActivity, it.name, viewModel.migoId) }
        }
        observeTyped(settingsButtonTappedObserver) { navigator.openSettings(this@GameActivity, viewModel.migoId) }
    }

    private fun setLoadingVisible(visible: Boolean?) {
        findViewById<FrameLayout>(ViewIds.loadingView).visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /**
     * The loop mode is set before loading so the controller knows what to do when this video
     * ends. Only ".mp4" urls are progressive; the others are HLS streams.
     */
    private fun playVideo(video: VideoHandler?) {
        video ?: return
        val type = if (video.videoUrl.contains(".mp4")) VideoType.VIDEO_MP4 else VideoType.VIDEO_M3U8
        exoPlayer.repeatMode = video.stateVideo
        exoPlayer.loadRemoteVideo(this, RemoteVideo(type, video.videoUrl))
    }

    private fun showOnboarding(pages: List<Onboarding>?) {
        pages ?: return
        findViewById<ViewPager>(R.id.onboardingPager).apply {
            adapter = OnboardingPagerAdapter(supportFragmentManager, pages)
            visibility = View.VISIBLE
        }
    }

    private fun hideOnboarding() {
        findViewById<ViewPager>(R.id.onboardingPager).apply {
            visibility = View.GONE
            adapter = null
        }
    }

    /**
     * The HUD shows the migo's points and status in its colours; "ask me" only when the migo has
     * proactive challenges.
     */
    private fun bindMigo(migo: Migo?) {
        migo ?: return
        this.migo = migo
        findViewById<ControlsView>(R.id.controlsView).bind(migo)
    }

    private fun showQuestion(challenge: Challenge?) {
        challenge ?: return
        QuestionFragment.newInstance(challenge, viewModel.animationColor).also {
            questionFragment = it
            showFragment(R.id.fragmentContainer, it)
        }
    }

    private fun showResult(response: ChallengeResponse?) {
        response?.let { questionFragment?.showResult(it) }
    }

    private fun showFeedback(response: ChallengeResponse?) {
        response ?: return
        showFragment(R.id.fragmentContainer, ChallengeFeedbackFragment.newInstance(response, viewModel.animationColor))
    }

    private fun showScore(score: FeedBackScore?) {
        score ?: return
        showFragment(R.id.fragmentContainer, FeedbackScoreFragment.newInstance(score, viewModel.animationColor))
    }

    private fun showFinder(dto: ProactiveChallengesDto?) {
        dto ?: return
        showFragment(R.id.fragmentContainer, ChallengeFinderFragment.newInstance(viewModel.migoId, dto))
    }

    /**
     * Game over: play again starts a new game, exit signs the player out (the game-over states
     * do it on the notification event).
     */
    private fun showGameOver(outcome: GameOverOutcome?) {
        outcome ?: return
        AlertDialog.Builder(this)
            .setTitle(if (outcome == GameOverOutcome.SUCCESS) R.string.game_dialog_success_title else R.string.game_dialog_failure_title)
            .setCancelable(false)
            .setPositiveButton(R.string.game_dialog_playagain) { _, _ -> viewModel.startNewGame() }
            .setNegativeButton(R.string.game_dialog_exit) { _, _ -> viewModel.didReceivedNotification() }
            .show()
    }

    /**
     * NetworkConnection failures read as no connection; a tap on the error calls tryAgain.
     */
    private fun showError(failure: PlayerFailure?) {
        findViewById<TextView>(ViewIds.errorText).setText(
            if (failure is PlayerFailure.NetworkConnection) R.string.game_text_nointernetconnection
            else R.string.game_text_genericerror
        )
        findViewById<FrameLayout>(R.id.errorLayout).visibility = View.VISIBLE
    }

    private fun removeCurrentFragment() {
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.let {
            navigator.removeFragment(supportFragmentManager, it)
        }
        questionFragment = null
    }
}
