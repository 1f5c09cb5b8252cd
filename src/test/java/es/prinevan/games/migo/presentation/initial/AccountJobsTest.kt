/*
 * Runs the account flows of InitialActivity under Robolectric with a paused looper: each test
 * seeds the user pool through AWSMobileClient, opens the activity (optionally through a deep
 * link), types and clicks on real views, and waits with advanceUntil for a fragment in
 * R.id.contentFrame, a text or a started activity. @Before signs out first, and the one random
 * email per test instance is shared by the user, open and identify helpers. The helpers are
 * extensions on the activity; click also asserts its view is enabled before clicking it.
 */
package es.prinevan.games.migo.presentation.initial

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import es.prinevan.games.migo.R
import es.prinevan.games.migo.Screens.advanceUntil
import es.prinevan.games.migo.core.platform.LocaleManager
import es.prinevan.games.migo.presentation.game.GameActivity
import es.prinevan.games.migo.presentation.initial.fragment.AskForPasswordResetFragment
import es.prinevan.games.migo.presentation.initial.fragment.ChangePasswordFragment
import es.prinevan.games.migo.presentation.initial.fragment.FeedbackMessageFragment
import es.prinevan.games.migo.presentation.initial.fragment.InitialFragment
import es.prinevan.games.migo.presentation.initial.fragment.NicknameFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog
import java.util.UUID

/** The account jobs, each run from its screens against the stand-in user pool and backend. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountJobsTest {

    /**
     * Getters, so each use reads the current singleton and application.
     */
    private val client get() = AWSMobileClient.getInstance()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance per test, so each test gets its own address from the first 8
     * characters of a UUID.
     */
    private val email = "u${UUID.randomUUID().toString().take(8)}@example.com"

    @Before
    fun signedOut() = client.signOut()

    /** Puts [email] in the pool with PASSWORD; a nickname is set while signed in. */
    private fun user(confirmed: Boolean = true, signedIn: Boolean = false, nickname: String? = null) {
        client.signUp(email, PASSWORD, mapOf(), null, null, done())
        if (confirmed) client.confirmSignUp(email, client.lastCodeSentTo(email), null, done())
        if (signedIn || nickname != null) client.signIn(email, PASSWORD, null, done())
        nickname?.let { client.updateUserAttributes(mapOf("nickname" to it), done()) }
        if (!signedIn) client.signOut()
    }

    /** A stand-in call's callback: the answer is kept in [answer], an error fails the test. */
    private fun <T> done(answer: (T) -> Unit = {}) = object : Callback<T> {
        override fun onResult(result: T) = answer(result)
        // A block body makes onError return Unit; any error fails the test.
        override fun onError(e: Exception) { throw e }
    }

    /** Opens the initial screen (with a deep link to [path], code [code]) as the launcher or the mail does. */
    private fun open(path: Int? = null, code: String? = null): AppCompatActivity {
        val intent = Intent(app, InitialActivity::class.java)
        // The path comes from a string resource and is followed by the username and code as query
        // parameters.
        path?.let { intent.data = Uri.parse("myapp://example${app.getString(it)}?username=$email&code=$code") }
        return Robolectric.buildActivity(InitialActivity::class.java, intent).setup().get()
    }

    private fun AppCompatActivity.screen() = supportFragmentManager.findFragmentById(R.id.contentFrame)
    /**
     * peek leaves the started intent in place, so repeated calls keep seeing it.
     */
    private fun AppCompatActivity.started() = shadowOf(this).peekNextStartedActivity()?.component?.className
    private fun AppCompatActivity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun AppCompatActivity.click(id: Int) =
        findViewById<View>(id).run { assertTrue(isEnabled); performClick() }

    /** Submits [address] on the initial screen and waits for the mode whose button reads [button]. */
    private fun AppCompatActivity.identify(address: String, button: Int) {
        advanceUntil { screen() is InitialFragment }
        type(R.id.editText_email_initial, address)
        click(R.id.button_submit_initial)
        // The submit button's label shows which mode the screen picked, so the wait ends once it
        // matches the expected string.
        advanceUntil { text(R.id.button_submit_initial) == app.getString(button) }
    }

    /**
     * The SAML screen is found by its back-stack entry name, not by the fragment shown.
     */
    private fun hasSamlScreen(activity: AppCompatActivity) = activity.supportFragmentManager.run {
        (0 until backStackEntryCount).any { getBackStackEntryAt(it).name == "LoginSamlFragment" }
    }

    @Test
    fun sessionGateOpensTheScreenForTheSessionAndSignsOutOnFailure() {
        val signedOut = open()
        advanceUntil { signedOut.screen() is InitialFragment }
        // A signed-in user without a nickname is sent to the nickname screen.
        user(signedIn = true)
        val noNickname = open()
        advanceUntil { noNickname.screen() is NicknameFragment }

        // Offline with no stored answer, the nickname check fails and forces a sign-out.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The active network is kept so it can be restored once the offline case is done.
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val offline = open()
        // Both the sign-out and the return to the initial screen must happen.
        advanceUntil { !client.isSignedIn && offline.screen() is InitialFragment }
        connectivity.setActiveNetworkInfo(online)

        client.signIn(email, PASSWORD, null, done())
        // With a nickname set, the next open goes straight to the game.
        client.updateUserAttributes(mapOf("nickname" to "Gate_1"), done())
        val game = open()
        advanceUntil { game.started() == GameActivity::class.java.name }
    }

    @Test
    fun identifyAccountPicksLoginSignupOrSaml() {
        user()
        val activity = open()
        activity.identify(email, R.string.initial_button_login)
        // An existing address gives the login label; the "new-" prefix gives an unknown one and
        // the sign-up label.
        activity.identify("new-$email", R.string.initial_button_signup)

        activity.type(R.id.editText_email_initial, "not-an-email")
        advanceUntil { activity.text(R.id.textView_emailerror_initial) == app.getString(R.string.all_text_usernamenotvalid) }
        // An invalid address shows its error and disables submit.
        assertFalse(activity.findViewById<View>(R.id.button_submit_initial).isEnabled)

        activity.type(R.id.editText_email_initial, "ana@corp.example")
        activity.click(R.id.button_submit_initial)
        // An address at the corp.example domain is sent to SAML login.
        advanceUntil { hasSamlScreen(activity) }
    }

    @Test
    fun signUpAsksToVerifyAndShowsPasswordAndExistingEmailErrors() {
        val activity = open()
        activity.identify(email, R.string.initial_button_signup)
        activity.type(R.id.editText_password_initial, "weak")
        // "weak" fails the password rules, so the error shows and submit stays disabled.
        advanceUntil { activity.text(R.id.textView_passworderror_initial) == app.getString(R.string.all_text_passwordnotvalid) }
        assertFalse(activity.findViewById<View>(R.id.button_submit_initial).isEnabled)
        activity.type(R.id.editText_password_initial, PASSWORD)
        activity.click(R.id.button_submit_initial)
        advanceUntil { activity.screen() is FeedbackMessageFragment }
        assertEquals(app.getString(R.string.initial_text_needsaccountverification_title), activity.text(R.id.tvFeedbackTitle))

        // An address registered elsewhere between the email step and the submit.
        activity.click(R.id.ivClose)
        activity.identify("other-$email", R.string.initial_button_signup)
        // Signed up directly on the client after the screen chose sign-up, so the app's own
        // sign-up then meets an existing account.
        client.signUp("other-$email", PASSWORD, mapOf(), null, null, done())
        activity.type(R.id.editText_password_initial, PASSWORD)
        activity.click(R.id.button_submit_initial)
        advanceUntil { activity.text(R.id.textView_emailerror_initial) == app.getString(R.string.initial_text_usernamealreadyexists) }
    }

    @Test
    fun unconfirmedUserResendsTheCodeAndTheLinkConfirmsTheAccount() {
        user(confirmed = false)
        // The first code is kept to show the resend produced a new one.
        val first = client.lastCodeSentTo(email)
        val activity = open()
        activity.identify(email, R.string.initial_button_login)
        activity.type(R.id.editText_password_initial, PASSWORD)
        activity.click(R.id.button_submit_initial)
        advanceUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Logging in unconfirmed raises a dialog whose neutral button resends the code.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        advanceUntil { activity.screen() is FeedbackMessageFragment }
        assertNotEquals(first, client.lastCodeSentTo(email))

        // The link carries the latest code and confirms the account.
        val linked = open(R.string.deep_link_path_confirm_register, client.lastCodeSentTo(email))
        advanceUntil { linked.screen() is FeedbackMessageFragment }
        assertEquals(app.getString(R.string.initial_text_accountverified_message), linked.text(R.id.tvFeedbackMessage))
    }

    @Test
    fun logInRejectsAWrongPasswordAndOpensTheGame() {
        user(nickname = "Login_1")
        val activity = open()
        activity.identify(email, R.string.initial_button_login)
        activity.type(R.id.editText_password_initial, "Wrong123")
        activity.click(R.id.button_submit_initial)
        advanceUntil { activity.text(R.id.textView_passworderror_initial) == app.getString(R.string.initial_text_wrongpassword) }
        activity.type(R.id.editText_password_initial, PASSWORD)
        activity.click(R.id.button_submit_initial)
        advanceUntil { activity.started() == GameActivity::class.java.name }
        // Once the game opens, the loading overlay is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.frameLayout_loading_initial).visibility)
    }

    @Test
    fun samlLogInSignsInThroughTheHostedUiThenOpensTheNicknameScreenOrTheGame() {
        // Two passes: the first user has no nickname and reaches NicknameFragment; the nickname
        // set at the end makes the second pass open the game.
        listOf(false, true).forEach { hasNickname ->
            val activity = open()
            advanceUntil { activity.screen() is InitialFragment }
            activity.type(R.id.editText_email_initial, "ana@corp.example")
            activity.click(R.id.button_submit_initial)
            advanceUntil { activity.screen() is NicknameFragment || activity.started() != null }
            assertTrue(client.isSignedIn)
            assertEquals(hasNickname, activity.started() == GameActivity::class.java.name)
            client.updateUserAttributes(mapOf("nickname" to "Corp_1"), done())
            // Signing out keeps the next pass starting from InitialFragment.
            client.signOut()
        }
    }

    @Test
    fun passwordResetFromTheLinkSetsTheNewPasswordAndAUsedLinkShowsInvalidCode() {
        user()
        val activity = open()
        activity.identify(email, R.string.initial_button_login)
        activity.click(R.id.textView_forgotpassword_initial)
        advanceUntil { activity.screen() is AskForPasswordResetFragment }
        activity.click(R.id.confirmButton)
        advanceUntil { activity.screen() is FeedbackMessageFragment }
        assertEquals(app.getString(R.string.askforpasswordreset_text_needsemailconfirmation_title), activity.text(R.id.tvFeedbackTitle))

        // The same code is used twice: the first link updates the password, the second is rejected
        // as already used.
        val code = client.lastCodeSentTo(email)
        listOf(R.string.changepassword_text_passwordupdated_title, R.string.changepassword_text_invalidcode_title).forEach {
            val linked = open(R.string.deep_link_path_change_password, code)
            advanceUntil { linked.screen() is ChangePasswordFragment }
            linked.type(R.id.etChangePassword, "Fresh456")
            linked.click(R.id.btSubmit)
            advanceUntil { linked.screen() is FeedbackMessageFragment }
            assertEquals(app.getString(it), linked.text(R.id.tvFeedbackTitle))
        }
    }

    @Test
    fun nicknameIsSavedWithTheLanguageAndOpensTheGame() {
        user(signedIn = true)
        val activity = open()
        advanceUntil { activity.screen() is NicknameFragment }
        // "x!" fails the nickname rules, showing the error and disabling submit.
        activity.type(R.id.nicknameInput, "x!")
        advanceUntil { activity.text(R.id.nicknameErrorText) == app.getString(R.string.nickname_text_notvalidnicknameerror) }
        assertFalse(activity.findViewById<View>(R.id.submitButton).isEnabled)
        activity.type(R.id.nicknameInput, "Migo_7")
        activity.click(R.id.submitButton)
        advanceUntil { activity.started() == GameActivity::class.java.name }

        var nickname: String? = null
        // The nickname is read back from the pool, not from the screen.
        client.getUserAttributes(done<Map<String, String>> { nickname = it["nickname"] })
        assertEquals("Migo_7", nickname)
        val prefs = app.getSharedPreferences("migo_prefs", Context.MODE_PRIVATE)
        // The saved language must match LocaleManager's current tag in the migo_prefs preferences.
        assertEquals(LocaleManager.getLanguageTag(), prefs.getString("user_language", null))
    }

    private companion object {
        /**
         * Shared by seeding and typed logins; it passes the password rules that reject "weak".
         */
        const val PASSWORD = "Secret12"
    }
}
