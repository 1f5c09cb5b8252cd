/*
 * Runs the game's secondary screens end to end under Robolectric, acting on views as a user would.
 * These are text sections, migo info, migo status, ranking, settings, language change, logout and
 * account closing. Each screen is opened the way the HUD opens it: a Navigator helper runs on a
 * plain host activity, its started intent is taken from the host's shadow, and that intent is
 * built into the real activity. Because the main looper is paused, every wait goes through
 * Screens.advanceUntil or an explicit idle().
 */
package es.prinevan.games.migo.presentation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.source.AppSyncUserService
import app.asset.source.LocalUserPreferences
import app.data.json.asset.AssetJsonLoader
import app.di.factory.Navigator
import app.ranking.model.Ranking
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.iid.FirebaseInstanceId
import es.prinevan.games.migo.R
import es.prinevan.games.migo.Screens
import es.prinevan.games.migo.Start
import es.prinevan.games.migo.presentation.closeaccount.CloseAccountActivity
import es.prinevan.games.migo.presentation.initial.InitialActivity
import es.prinevan.games.migo.presentation.language.ChangeLanguageActivity
import es.prinevan.games.migo.presentation.migoinfo.MigoInfoActivity
import es.prinevan.games.migo.presentation.ranking.RankingActivity
import es.prinevan.games.migo.presentation.settings.SettingsActivity
import es.prinevan.games.migo.presentation.status.MigoStatusActivity
import es.prinevan.games.migo.presentation.textsection.TextSectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/** The screens the game's HUD and settings open, each run as a user runs it against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScreensJobsTest {

    /**
     * Getters rather than stored values, so each access asks Robolectric for the current
     * application and the current AWSMobileClient instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val navigator = Navigator()
    private val pool get() = AWSMobileClient.getInstance()
    /**
     * Creates a new LocalUserPreferences on every access, so each read and write goes through its
     * storage rather than through one cached object.
     */
    private val prefs get() = LocalUserPreferences(app, AssetJsonLoader(app))

    /** Signs the user up, confirms and signs them in on the user pool stand-in, storing the email as login does. */
    private fun signIn(email: String = "u${System.nanoTime()}@example.com"): String {
        // These callbacks drop both the result and the error. A failing step is not reported and
        // the next one still runs, so only the later assertions catch it.
        fun <T> ignore() = object : Callback<T> {
            override fun onResult(result: T) {}
            override fun onError(e: Exception) {}
        }
        pool.signUp(email, "Secret1", mapOf(), null, mapOf(), ignore())
        // Skipped when lastCodeSentTo returns null, and sign-in then goes ahead without a
        // confirmation step.
        pool.lastCodeSentTo(email)?.let { pool.confirmSignUp(email, it, mapOf(), ignore()) }
        pool.signIn(email, "Secret1", null, ignore())
        // The settings test expects exactly this stored email on screen.
        prefs.setEmail(email)
        return email
    }

    /** The intent a screen's start helper builds, started from a plain activity as the HUD does. */
    private fun opened(start: (Activity) -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        // nextStartedActivity takes the intent off the host's queue, so each call returns the one
        // intent its start helper fired.
        return shadowOf(host).nextStartedActivity
    }

    private inline fun <reified A : Activity> show(intent: Intent): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    private fun next(from: Activity): Intent {
        // peek leaves the intent queued, and the call below then removes it. Repeated next() calls
        // therefore return the started intents one at a time, in order, each within the default 10
        // seconds.
        Screens.advanceUntil { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString().trim()

    /**
     * The most recent dialog must be an androidx AlertDialog, or the cast throws before any button
     * is pressed.
     */
    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Clicks, then returns the text of the TextSectionActivity that opens. */
    private fun textSectionAfter(from: Activity, click: () -> Unit): String {
        click()
        val intent = next(from)
        assertEquals(TextSectionActivity::class.java.name, intent.component?.className)
        return text(show<TextSectionActivity>(intent).window.decorView, R.id.tv_text_section)
    }

    @Test
    fun termsPrivacyAndHelpOpenTheBackendTextFromInitialAndSettings() {
        pool.signOut()
        val initial = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        // Waits until the links view is present before reading its clickable spans.
        Screens.advanceUntil { initial.findViewById<TextView>(R.id.textView_termsprivacy_initial) != null }
        val links = initial.findViewById<TextView>(R.id.textView_termsprivacy_initial)
        val spans = (links.text as Spanned).getSpans(0, links.text.length, ClickableSpan::class.java)
        // Calls each span's onClick with the links view, as a tap would. The first span must open
        // the terms text and the second the privacy text.
        assertEquals(listOf(TERMS, PRIVACY), spans.map { textSectionAfter(initial) { it.onClick(links) } })

        signIn()
        val settings = show<SettingsActivity>(opened { navigator.openSettings(it, MIGO) })
        val items = listOf(R.id.tv_settings_serviceterms, R.id.tv_settings_privacypolicy, R.id.tv_settings_help)
        // Clicks the items in the order terms, privacy, help, and each must open a text section
        // with the matching backend text.
        assertEquals(listOf(TERMS, PRIVACY, HELP),
            items.map { textSectionAfter(settings) { settings.findViewById<View>(it).performClick() } })
    }

    @Test
    fun migoInfoShowsTheDetailAndClosesWithAMessageWhenItCannotLoad() {
        // Registers the manifest's content providers first, as Android does before the app starts.
        // The migo info screens below run with them in place.
        Start.createProviders()
        signIn()
        val info = show<MigoInfoActivity>(opened { navigator.openMigoInfo(it, "Migo", MIGO) })
        val root = info.window.decorView
        // The description turning non-empty is taken as the sign that the detail has loaded, so
        // the other fields are read only after it.
        Screens.advanceUntil { text(root, R.id.txtDescription).isNotEmpty() }
        assertEquals("A small creature that grows with your choices.", text(root, R.id.subtitleTextView))
        assertEquals("en, es", text(root, R.id.txtGenres))
        assertEquals("Example Games", text(root, R.id.txtDescription))
        assertEquals(2, info.findViewById<RecyclerView>(R.id.rvActors).adapter?.itemCount)
        assertEquals("asset:///detail.mp4",
            info.findViewById<PlayerView>(R.id.playerView).player?.currentMediaItem?.playbackProperties?.uri.toString())

        // An unknown migo id must make the screen finish by itself and show the generic error
        // toast.
        val failing = show<MigoInfoActivity>(opened { navigator.openMigoInfo(it, "Migo", "no-such-migo") })
        Screens.advanceUntil { failing.isFinishing }
        assertEquals(app.getString(R.string.changepassword_toast_genericerror), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun migoStatusShowsTheOverallRowAndOneRowPerIndicator() {
        signIn()
        val status = show<MigoStatusActivity>(opened { navigator.openMigoStatus(it, "Migo", MIGO) })
        val rows = status.findViewById<RecyclerView>(R.id.statusList)
        // Waits for four rows: the overall row at position 0, then one row for each indicator.
        Screens.advanceUntil { rows.childCount == 4 }
        assertEquals("Your migo", text(rows.getChildAt(0), R.id.overallTitle))
        assertEquals(listOf("KINDNESS", "COURAGE", "CURIOSITY"), (1..3).map { text(rows.getChildAt(it), R.id.indicatorTitle) })
    }

    /**
     * A 1000 dp tall screen lets the RecyclerView lay out all four ranking rows as children at
     * once. The childCount wait and the per-row checks rely on that.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun rankingRetriesAFailedLoadThenListsThePlayersWithTheUsersRowMarkedAndClosesOnSignOut() {
        signIn()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(connectivity)
        // Keeps the current network so it can be restored after the offline phase.
        val online = connectivity.activeNetworkInfo
        // With no active network, the first load fails and the page shows its error view.
        network.setActiveNetworkInfo(null)
        val ranking = show<RankingActivity>(opened {
            navigator.openRanking(it, MIGO, "attempt-1", arrayListOf(Ranking("global", "Top players", "All players by points")))
        })
        // Looks the page up again on each call. single() throws unless exactly one fragment is
        // attached.
        val page = { ranking.supportFragmentManager.fragments.single().requireView() }
        // Checks the fragment count first, so page() is never called before the fragment exists.
        Screens.advanceUntil { ranking.supportFragmentManager.fragments.size == 1 && page().findViewById<View>(R.id.errorText).isShown }

        // Restores the saved network, or a connected Wi-Fi one when none was saved, before tapping
        // the error text to retry the load.
        network.setActiveNetworkInfo(online ?: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        page().findViewById<View>(R.id.errorText).performClick()
        val rows = page().findViewById<RecyclerView>(R.id.rankingRecycler)
        Screens.advanceUntil { rows.childCount == 4 }
        assertEquals(app.getString(R.string.ranking_text_totalplayers) + " 4", text(page(), R.id.totalPlayersText))
        // The user's own row is the only one whose container has a background. Exactly one such
        // row must exist, and it must be named "You".
        val marked = (0 until 4).map { rows.getChildAt(it) }.filter { it.findViewById<View>(R.id.rankingContainer).background != null }
        assertEquals(listOf("You"), marked.map { text(it, R.id.rankingName) })

        // A local SIGNOUT_CALL broadcast must close the ranking screen. The looper is idled
        // because delivery waits on the paused main looper.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("SIGNOUT_CALL"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ranking.isFinishing)
    }

    @Test
    fun settingsShowsTheStoredEmailAndOpensLanguageAndCloseAccount() {
        val email = signIn()
        val settings = show<SettingsActivity>(opened { navigator.openSettings(it, MIGO) })
        assertEquals(email, text(settings.window.decorView, R.id.tv_settings_email))
        settings.findViewById<View>(R.id.tv_settings_language).performClick()
        // The language screen is started for a result and the close-account screen with a plain
        // start, so each one is read from its own shadow queue.
        assertEquals(ChangeLanguageActivity::class.java.name, shadowOf(settings).nextStartedActivityForResult.intent.component?.className)
        settings.findViewById<View>(R.id.tv_settings_close).performClick()
        assertEquals(CloseAccountActivity::class.java.name, next(settings).component?.className)
    }

    @Test
    fun changeLanguageSavesAndSendsTheConfirmedLanguageAndScreensShowIt() {
        signIn()
        val settings = show<SettingsActivity>(opened { navigator.openSettings(it, MIGO) })
        settings.findViewById<View>(R.id.tv_settings_language).performClick()
        val language = show<ChangeLanguageActivity>(shadowOf(settings).nextStartedActivityForResult.intent)
        val list = language.findViewById<RecyclerView>(R.id.recycler_languages)
        Screens.advanceUntil { list.childCount > 1 }
        // Taps the radio button of the row at position 1. The checks below expect that choice to
        // be "es".
        list.getChildAt(1).findViewById<View>(R.id.languageRadioButton).performClick()
        // The choice takes effect only after the dialog's positive button. The idle then lets the
        // save, the send and the finish run.
        confirmDialog()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(language.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(language).resultCode)
        assertEquals("es", prefs.getLanguage())
        var sent: String? = null
        // Asks the backend service for the user. A Left is ignored and leaves sent null, which
        // fails the assertion.
        AppSyncUserService(app).getUserInfo { it.fold({}, { user -> sent = user.language }) }
        assertEquals("es", sent)
        // A new SettingsActivity built from the same intent must start in the saved language.
        val shown = show<SettingsActivity>(settings.intent)
        assertEquals("es", shown.resources.configuration.locales[0].language)
    }

    @Test
    fun logoutFromSettingsSignsOutAndOpensInitialInAFreshTask() {
        signIn()
        // Read before logout so that the token afterwards can be required to differ.
        val token = FirebaseInstanceId.getInstance().instanceId.result!!.token
        val settings = show<SettingsActivity>(opened { navigator.openSettings(it, MIGO) })
        settings.findViewById<View>(R.id.tv_settings_logout).performClick()
        confirmDialog()
        val initial = next(settings)
        assertEquals(InitialActivity::class.java.name, initial.component?.className)
        // Masking with both flags and comparing the result to both requires NEW_TASK and
        // CLEAR_TASK to be set together, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            initial.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertFalse(pool.isSignedIn)
        assertNotEquals(token, FirebaseInstanceId.getInstance().instanceId.result!!.token)
    }

    @Test
    fun closeAccountChecksTheSumThenDeletesTheAccountAndSignsOut() {
        val email = signIn()
        val intent = opened { navigator.openCloseAccount(it) }
        // Takes the third-from-last and the last word of the instructions as the two operands. For
        // example, a text ending "7 + 5" gives 7 and 5.
        val operands = { a: Activity -> text(a.window.decorView, R.id.instructions).split(" ").let { it[it.size - 3].toInt() to it.last().toInt() } }
        // An answer equal to the last operand alone must not pass, so the first operand is not 0.
        val close = generateSequence { show<CloseAccountActivity>(intent) }.first { operands(it).first != 0 }
        val (a, b) = operands(close)
        val input = close.findViewById<EditText>(R.id.et_math_operation)
        // An empty answer, and then a lone "-", must both be rejected with the wrong-result
        // message.
        close.findViewById<View>(R.id.submitButton).performClick()
        assertEquals(app.getString(R.string.closeaccount_text_wrongresult), text(close.window.decorView, R.id.errorText))
        input.setText("-")
        close.findViewById<View>(R.id.submitButton).performClick()
        assertEquals(app.getString(R.string.closeaccount_text_wrongresult), text(close.window.decorView, R.id.errorText))

        // The right sum must close the account, open InitialActivity and leave the pool signed
        // out.
        input.setText("${a + b}")
        close.findViewById<View>(R.id.submitButton).performClick()
        assertEquals(InitialActivity::class.java.name, next(close).component?.className)
        assertFalse(pool.isSignedIn)

        // Signs up again with the closed account's email. signIn() ignores callback errors, so
        // this step runs whatever the pool answers. The status screen opened afterwards must then
        // finish on its own.
        signIn(email)
        val status = show<MigoStatusActivity>(opened { navigator.openMigoStatus(it, "Migo", MIGO) })
        Screens.advanceUntil { status.isFinishing }
    }

    private companion object {
        /**
         * MIGO is the migo id every screen here is opened with. TERMS, PRIVACY and HELP are the
         * texts the text-section screens must show.
         */
        const val MIGO = "migo-1"
        const val TERMS = "Play fair and have fun."
        const val PRIVACY = "We keep only your answers and points."
        const val HELP = "Pick an option to answer each challenge."
    }
}
