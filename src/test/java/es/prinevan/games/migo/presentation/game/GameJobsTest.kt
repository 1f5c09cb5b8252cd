/*
 * Drives GameActivity end to end under Robolectric. Each test signs a fresh user up, confirms and
 * signs them in through AWSMobileClient, opens the activity, then acts on real views and waits
 * with advanceUntil for the fragment or view state it expects. The helpers are used in a fixed
 * order: open builds the activity, finishOnboarding pages past the tutorial, answer walks one
 * challenge through the question, feedback and score fragments, and question reads the challenge
 * now on screen. Values the custom views keep in private fields are read by reflection through
 * private.
 */
package es.prinevan.games.migo.presentation.game

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.text.StaticLayout
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.google.firebase.messaging.RemoteMessage
import es.prinevan.games.migo.R
import es.prinevan.games.migo.Screens.advanceUntil
import es.prinevan.games.migo.Start
import es.prinevan.games.migo.core.customview.BubbleView
import es.prinevan.games.migo.core.customview.ChipView
import es.prinevan.games.migo.core.customview.DeltaView
import es.prinevan.games.migo.core.customview.ProgressView
import es.prinevan.games.migo.data.services.MigoFirebaseMessagingService
import es.prinevan.games.migo.presentation.game.challenge.ChallengeFeedbackFragment
import es.prinevan.games.migo.presentation.game.challenge.ChallengeFinderFragment
import es.prinevan.games.migo.presentation.game.challenge.FeedbackScoreFragment
import es.prinevan.games.migo.presentation.game.challenge.OnboardingFragment
import es.prinevan.games.migo.presentation.game.challenge.QuestionFragment
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import es.prinevan.games.migo.presentation.initial.InitialActivity
import es.prinevan.games.migo.presentation.status.MigoStatusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.UUID

/** The game's jobs as a signed-in user plays them on GameActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameJobsTest {

    /**
     * The application context; system services, strings and colours in the assertions are read
     * through it.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Assigned by open, so any use before open throws UninitializedPropertyAccessException; it
     * lets a test pause, stop and destroy the game it opened.
     */
    private lateinit var screen: ActivityController<GameActivity>

    /** Signs a new user up, confirms and signs them in, then opens the game. */
    private fun open(): GameActivity {
        // The random UUID makes each address new, so sign-up never meets an account left by
        // another test on the same singleton client.
        val email = "player-${UUID.randomUUID()}@example.com"
        val client = AWSMobileClient.getInstance()
        // The steps must run in this order, since confirmation needs the sign-up and sign-in needs
        // a confirmed account; the code comes from lastCodeSentTo on the same client.
        client.signUp(email, "Secret1", mapOf("nickname" to "Player"), null, null, callback())
        client.confirmSignUp(email, client.lastCodeSentTo(email), null, callback())
        client.signIn(email, "Secret1", null, callback())
        Start.createProviders()
        // setup() drives the activity through create, start and resume, so its views and first
        // fragments exist when it is returned.
        screen = Robolectric.buildActivity(GameActivity::class.java).setup()
        return screen.get()
    }

    /**
     * Ignores results and rethrows any error, so a failing account call fails the test at once;
     * throw has type Nothing, which fits onError's Unit return.
     */
    private fun <T> callback() = object : Callback<T> {
        override fun onResult(result: T) {}
        override fun onError(e: Exception) = throw e
    }

    /**
     * Uses the activity as owner with its own factory, so this returns the same GameViewModel
     * instance the activity holds rather than a new one.
     */
    private fun viewModel(game: GameActivity) = ViewModelProvider(game, game.viewModelFactory)[GameViewModel::class.java]

    /**
     * Null both when the container is empty and when it holds another fragment type; reified T
     * makes the as? check the real class.
     */
    private inline fun <reified T : Fragment> GameActivity.shown(): T? =
        supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? T

    private fun tap(view: View) {
        // Dispatches a lone ACTION_UP at (0, 0) with down and event times of 0, for screens that
        // react to the end of a touch rather than to a click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    private fun row(list: RecyclerView, position: Int): View {
        // View holders exist only after the list has laid out and bound that position, so this
        // wait is what keeps the !! below from failing.
        advanceUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * getDeclaredField searches only the runtime class itself, so a field declared in a superclass
     * throws NoSuchFieldException here.
     */
    private fun private(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** The tutorial's pages: "next" on the last one. */
    private fun finishOnboarding(game: GameActivity) {
        // The pager must be visible and hold its three pages before the jump; with count 3 the
        // last index is 2.
        val pager = game.findViewById<ViewPager>(R.id.onboardingPager)
        advanceUntil { pager.visibility == View.VISIBLE && pager.adapter?.count == 3 }
        pager.currentItem = 2
        // Several OnboardingFragment pages can be attached at once, so it waits until any of them
        // shows its next button and clicks the first visible one.
        advanceUntil {
            game.supportFragmentManager.fragments.filterIsInstance<OnboardingFragment>()
                .any { it.view?.findViewById<Button>(R.id.nextButton)?.visibility == View.VISIBLE }
        }
        game.supportFragmentManager.fragments.filterIsInstance<OnboardingFragment>()
            .map { it.requireView().findViewById<Button>(R.id.nextButton) }
            .first { it.visibility == View.VISIBLE }.performClick()
    }

    /** Answers the question on screen with its option [option] and taps on to the score card. */
    private fun answer(game: GameActivity, option: Int): FeedbackScoreFragment {
        // Row 0 of the list holds the challenge text, so option numbers start at 1.
        advanceUntil { game.shown<QuestionFragment>()?.view != null }
        val question = game.shown<QuestionFragment>()!!
        val list = question.requireView().findViewById<RecyclerView>(R.id.recycler)
        row(list, option).performClick()
        // The tap only goes on once animationView is visible after the pick; the caller is left on
        // the score card and must tap it to go on.
        advanceUntil { question.requireView().findViewById<View>(R.id.animationView).visibility == View.VISIBLE }
        tap(question.requireView())
        advanceUntil { game.shown<ChallengeFeedbackFragment>()?.view != null }
        tap(game.shown<ChallengeFeedbackFragment>()!!.requireView())
        advanceUntil { game.shown<FeedbackScoreFragment>()?.view != null }
        // shown() takes its type from the declared return type, FeedbackScoreFragment.
        return game.shown()!!
    }

    private fun question(game: GameActivity): String {
        advanceUntil { game.shown<QuestionFragment>()?.view != null }
        val list = game.shown<QuestionFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Row 0's simpleBubble holds the challenge text, which tests compare to name the challenge
        // now on screen.
        return row(list, 0).findViewById<TextView>(R.id.simpleBubble).text.toString()
    }

    /**
     * Null when no dialog has been shown or when the latest one is not an appcompat AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as? AlertDialog

    @Test
    fun startingAPlayLoadsTheMigoIntoTheHud() {
        val game = open()
        finishOnboarding(game)
        advanceUntil { game.shown<QuestionFragment>() != null }
        // Read only once the first question is on screen, by which time the migo has loaded into
        // the view model.
        assertEquals("migo-1", viewModel(game).migoId)
        val hud = game.findViewById<View>(R.id.controlsView)
        // ChipView and ProgressView expose no getters for these values, so their private fields
        // are compared to what a new player's first migo shows.
        assertEquals("0", private(hud.findViewById<ChipView>(R.id.pointsChip), "text"))
        assertEquals(40.0, private(hud.findViewById<ProgressView>(R.id.levelProgress), "progress"))
        assertEquals(R.drawable.ic_emoji_medium,
            shadowOf(hud.findViewById<ImageView>(R.id.migoImage).drawable).createdFromResId)
        assertEquals(View.VISIBLE, hud.findViewById<View>(R.id.askMeButton).visibility)
        assertEquals(View.GONE, game.findViewById<View>(R.id.errorLayout).visibility)
    }

    @Test
    fun onboardingShowsItsPagesAndNextOnTheLastOneGoesOnToPlay() {
        val game = open()
        finishOnboarding(game)
        val pager = game.findViewById<ViewPager>(R.id.onboardingPager)
        // Both must hold at once: the pager gone and a question shown means the tutorial ended
        // straight into play.
        advanceUntil { pager.visibility == View.GONE && game.shown<QuestionFragment>() != null }
        // Seen: the next game skips it.
        screen.pause().stop().destroy()
        // A second activity for the same signed-in user; a pager with no adapter shows the
        // tutorial was never filled.
        val again = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        advanceUntil { again.shown<QuestionFragment>() != null }
        assertNull(again.findViewById<ViewPager>(R.id.onboardingPager).adapter)
    }

    @Test
    fun answeringShowsTheBubblesTheSoundTheFeedbackAndTheScore() {
        val sounds = mutableListOf<ShadowMediaPlayer>()
        // Every media source gets the same info (100 ms long, no preparation delay) so any sound
        // the game plays can be prepared; the listener keeps each player's shadow in creation
        // order.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> sounds += shadow }
        val game = open()
        finishOnboarding(game)
        advanceUntil { game.shown<QuestionFragment>()?.view != null }
        val question = game.shown<QuestionFragment>()!!
        val list = question.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The bubbles draw the texts bound to them: the challenge's, then the options'.
        assertEquals(listOf("A stranger asks the way", "Walk them there", "Point the way", "Walk on"),
            (0..3).map { (private((row(list, it) as ViewGroup).getChildAt(0), "staticLayout") as StaticLayout).text.toString() })
        row(list, 2).performClick() // "Point the way", MEDIUM
        advanceUntil { question.requireView().findViewById<View>(R.id.animationView).visibility == View.VISIBLE }
        // Bubble types are read for option rows 1 to 3 in order, after row 2 was picked.
        val bubbles = (1..3).map { row(list, it).findViewById<BubbleView>(R.id.humanBubble).bubbleType }
        assertEquals(listOf(BubbleView.BubbleType.HUMAN_HIGHLIGHTED, BubbleView.BubbleType.HUMAN,
            BubbleView.BubbleType.TRANSPARENT), bubbles)
        // The last player created is the one for the answer just given.
        assertEquals(R.raw.regular, sounds.last().sourceResId)
        tap(question.requireView())
        advanceUntil { game.shown<ChallengeFeedbackFragment>()?.view != null }
        assertEquals("Your migo is fine with it.",
            game.shown<ChallengeFeedbackFragment>()!!.requireView().findViewById<TextView>(R.id.bodyText).text.toString())
        tap(game.shown<ChallengeFeedbackFragment>()!!.requireView())
        advanceUntil { game.shown<FeedbackScoreFragment>()?.view != null }
        val scores = game.shown<FeedbackScoreFragment>()!!.requireView().findViewById<RecyclerView>(R.id.scoreList)
        // Score rows in order: row 0 holds the points, row 1 a percentage with an up delta, row 2
        // no delta at all.
        assertEquals("15", row(scores, 0).findViewById<TextView>(R.id.valueText).text.toString())
        assertEquals("50%", row(scores, 1).findViewById<TextView>(R.id.percentageText).text.toString())
        assertEquals(DeltaView.Direction.UP, row(scores, 1).findViewById<DeltaView>(R.id.deltaView).deltaDirection)
        assertEquals(View.INVISIBLE, row(scores, 2).findViewById<DeltaView>(R.id.deltaView).visibility) // no delta
        tap(game.shown<FeedbackScoreFragment>()!!.requireView())
        // Once the score card leaves, the HUD chip shows the same 15 points as score row 0.
        advanceUntil { game.shown<FeedbackScoreFragment>() == null }
        assertEquals("15", private(game.findViewById<ChipView>(R.id.pointsChip), "text"))
    }

    @Test
    fun waitingLoopsItsVideoAndEachLoopAsksForTheMigo() {
        val game = open()
        finishOnboarding(game)
        // After the score the backend hands out the waiting loop once; only the loop's end asks
        // for the migo again, which then holds the next challenge.
        tap(answer(game, 1).requireView())
        // The second challenge is "A dark cave", which shows the wait ended in a fresh request.
        assertEquals("A dark cave", question(game))
    }

    @Test
    fun askingTheMigoFiltersItsChallengesAndQueuesTheChosenOne() {
        val game = open()
        finishOnboarding(game)
        advanceUntil { game.shown<QuestionFragment>() != null }
        game.findViewById<View>(R.id.askMeButton).performClick()
        advanceUntil { game.shown<ChallengeFinderFragment>()?.view != null }
        val list = game.shown<ChallengeFinderFragment>()!!.requireView().findViewById<RecyclerView>(R.id.challengeList)
        // The search field lives in row 0 of the list, so itemCount counts it too: 2 means one
        // matching challenge and 1 means none.
        val search = row(list, 0).findViewById<EditText>(R.id.filterText)
        search.setText("rac")
        advanceUntil { list.adapter?.itemCount == 2 }
        assertEquals("Race me", row(list, 1).findViewById<TextView>(R.id.alienBubble).text.toString())
        search.setText("ra")
        advanceUntil { list.adapter?.itemCount == 1 }
        search.setText("tell joke")
        advanceUntil { list.adapter?.itemCount == 2 }
        // Row 1 is the single match for "tell joke"; picking it closes the finder.
        row(list, 1).performClick()
        advanceUntil { game.shown<ChallengeFinderFragment>() == null }
        // The queued challenge comes after the current one.
        tap(answer(game, 1).requireView())
        assertEquals("Tell me a joke", question(game))
    }

    @Test
    fun gameOverShowsTheFinishThenPlaysAgainOrExits() {
        val game = open()
        finishOnboarding(game)
        // Three answers, each score card tapped away; last keeps the third card so the finish card
        // can be told apart from it.
        val last = (1..3).map { answer(game, 1).also { tap(it.requireView()) } }.last()
        // Identity (!==) is checked, not type, because the finish card is also a
        // FeedbackScoreFragment.
        advanceUntil { game.shown<FeedbackScoreFragment>().let { it?.view != null && it !== last } }
        val scores = game.shown<FeedbackScoreFragment>()!!.requireView().findViewById<RecyclerView>(R.id.scoreList)
        assertEquals("90", row(scores, 0).findViewById<TextView>(R.id.valueText).text.toString())
        // The ask-me button is hidden once the game is over.
        assertEquals(View.GONE, game.findViewById<View>(R.id.askMeButton).visibility)
        tap(game.shown<FeedbackScoreFragment>()!!.requireView())
        advanceUntil { dialog()?.isShowing == true }
        // The positive button starts a new play from the first challenge.
        dialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // A new play: the finished attempt gives way to a new one.
        assertEquals("A stranger asks the way", question(game))
        val again = (1..3).map { answer(game, 1).also { tap(it.requireView()) } }.last()
        advanceUntil { game.shown<FeedbackScoreFragment>().let { it?.view != null && it !== again } }
        tap(game.shown<FeedbackScoreFragment>()!!.requireView())
        advanceUntil { dialog()?.isShowing == true }
        // The negative button signs the player out and hands over to InitialActivity, as the
        // asserts after the game finishes check.
        dialog()!!.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        advanceUntil { game.isFinishing }
        assertFalse(AWSMobileClient.getInstance().isSignedIn)
        assertEquals(InitialActivity::class.java.name, shadowOf(game).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailedCallShowsTheErrorAndTryAgainStartsThePlayOver() {
        // The active network is kept before being cleared so it can be put back before the retry.
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val game = open()
        val error = game.findViewById<View>(R.id.errorLayout)
        // loadingState false as well as a visible error means the failed call has finished, not
        // just that the layout appeared.
        advanceUntil { error.visibility == View.VISIBLE && viewModel(game).loadingState.value == false }
        assertEquals(context.getString(R.string.game_text_nointernetconnection),
            game.findViewById<TextView>(R.id.errorText).text.toString())
        // Restored before the tap, or the retry would fail the same way.
        connectivity.setActiveNetworkInfo(network)
        error.performClick()
        // The retry starts the play over from the tutorial pager.
        advanceUntil { game.findViewById<View>(R.id.onboardingPager).visibility == View.VISIBLE }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun aCallAfterTheSessionExpiredSignsThePlayerOutAndOpensTheInitialScreen() {
        val game = open()
        finishOnboarding(game)
        advanceUntil { game.shown<QuestionFragment>() != null }
        // The pool's refresh token lasts 30 days from sign-in.
        ShadowSystemClock.advanceBy(Duration.ofDays(31))
        game.findViewById<View>(R.id.statusButton).performClick()
        advanceUntil { shadowOf(game).peekNextStartedActivity() != null }
        // Robolectric only records started activities, so the status screen is built by hand from
        // the intent the game started.
        Robolectric.buildActivity(MigoStatusActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        // The sign-out's start of InitialActivity is read from the application's shadow, not the
        // status activity's.
        advanceUntil { shadowOf(context).peekNextStartedActivity() != null }
        assertFalse(AWSMobileClient.getInstance().isSignedIn)
        assertEquals(InitialActivity::class.java.name, shadowOf(context).nextStartedActivity.component?.className)
    }

    @Test
    fun aPushPostsANotificationThatOpensTheGameAndRefreshesTheOpenGame() {
        val game = open()
        finishOnboarding(game)
        // Leaves the score card on screen so the refresh can be seen to remove it.
        answer(game, 1)
        val service = Robolectric.buildService(MigoFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Your migo", "It has a new challenge")))
        val notification = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        assertEquals("Your migo", shadowOf(notification).contentTitle)
        assertEquals(context.getColor(R.color.colorAccent), notification.color)
        // The notification's PendingIntent wraps an intent for GameActivity.
        assertEquals(GameActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component?.className)
        // The open game asks for the migo again: the score card goes and the next challenge comes.
        advanceUntil { game.shown<FeedbackScoreFragment>() == null }
        assertEquals("A dark cave", question(game))
    }
}
