/*
 * Sets up the application process: Dagger builds the root component from an AppModule given this
 * instance, and the base context is wrapped in the user's saved language before anything else
 * runs. onCreate then starts Firebase and the AWS mobile client. A user-state listener on that
 * client reacts to invalid user pool tokens by signing out through the injected SignOutUseCase,
 * clearing the Crashlytics user, recording the sign-out in Pinpoint and opening the initial screen
 * through the Navigator. Injected fields are filled during DaggerApplication's onCreate, so they
 * are usable only after super.onCreate() returns.
 */
package es.prinevan.games.migo.core.platform

import android.content.Context
import android.content.res.Configuration
import app.di.factory.Navigator
import app.media.source.TrustManagerHolder
import app.di.component.AppComponentImpl
import app.di.component.AppModule
import app.domain.usecase.SignOutUseCase
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class AndroidApplication :
    DaggerApplication() {

    /**
     * DaggerApplication calls this to get the root injector, and AppModule receives this
     * application instance.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        AppComponentImpl.createBuilder()
            .appModule(AppModule(this))
            .build()

    override fun onCreate() {
        // super.onCreate() performs the Dagger injection, so signOutUseCase, analyticsManager and
        // navigator are set before initAws registers the listener that uses them.
        super.onCreate()

        // Firebase is initialized before AWS, so Crashlytics is available by the time the sign-out
        // path calls it.
        FirebaseApp.initializeApp(this)
        initNotifications()
        initRouting()
        initAws()
    }

    override fun attachBaseContext(base: Context) {
        // localeManager comes from the companion object rather than injection because
        // attachBaseContext runs before onCreate, when no injected field is set yet. Resources
        // then follow the saved language instead of the system one. initDependencies runs
        // afterwards, with the wrapped context already attached.
        super.attachBaseContext(localeManager.wrapContext(base))
        initDependencies()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the saved language after a configuration change such as a system locale
        // switch; the wrapped context it returns is not stored.
        localeManager.wrapContext(this)
    }

    private fun initNotifications() {

    }

    private fun initRouting() {

    }

    /**
     * Only logs the result of AWSMobileClient initialization; a failure is neither retried nor
     * shown to the user.
     */
    class AwsInitCallback: Callback<UserStateDetails> {
        override fun onError(e: Exception?) {
            Timber.e(e, "Error Initialization AWSMobileClient")
        }

        override fun onResult(result: UserStateDetails?) {
            Timber.d("Initialize AWSMobileClient, User State: ${result?.userState}")
        }

    }

    private fun initAws() {
        // PinpointAnalyticsManager builds the same configuration JSON inline, so both copies must
        // be changed together.
        val awsConfiguration = JSONObject("{\"Version\":\"1.0\",\"CredentialsProvider\":{\"CognitoIdentity\":{\"Default\":{\"Region\":\"eu-west-1\",\"PoolId\":\"IDENTITY_POOL_ID\"}}},\"IdentityManager\":{\"Default\":{}},\"CognitoUserPool\":{\"Default\":{\"Region\":\"eu-west-1\",\"PoolId\":\"USER_POOL_ID\",\"AppClientId\":\"APP_CLIENT_ID\",\"PinpointAppId\":\"PINPOINT_APP_ID\"}},\"PinpointAnalytics\":{\"Default\":{\"AppId\":\"PINPOINT_APP_ID\",\"Region\":\"us-east-1\"}},\"AppSync\":{\"Default\":{\"Region\":\"eu-west-1\",\"ApiUrl\":\"https://api.example/graphql\",\"ApiKey\":\"null\",\"AuthMode\":\"AMAZON_COGNITO_USER_POOLS\"}},\"PinpointTargeting\":{\"Default\":{\"Region\":\"us-east-1\"}},\"Auth\":{\"Default\":{\"OAuth\":{\"WebDomain\":\"auth.example\",\"AppClientId\":\"APP_CLIENT_ID\",\"Scopes\":[\"aws.cognito.signin.user.admin\",\"email\",\"openid\",\"phone\",\"profile\"],\"SignInRedirectURI\":\"myapp://example/signin\",\"SignOutRedirectURI\":\"myapp://example/signout\"}}}}")
        AWSMobileClient.getInstance().initialize(
            this,
            AWSConfiguration(awsConfiguration),
            AwsInitCallback()
        )

        // The listener is called on every user-state change, but it acts only on
        // SIGNED_OUT_USER_POOLS_TOKENS_INVALID. Other states, including ordinary sign-outs, are
        // ignored here.
        AWSMobileClient.getInstance().addUserStateListener { details ->
            // Expired user pool tokens: sign out and go back to the start screen
            if (details.userState == UserState.SIGNED_OUT_USER_POOLS_TOKENS_INVALID) {
                // MainScope uses the main dispatcher, so signOut is started from the main thread
                // whichever thread delivered the state change.
                MainScope().launch {
                    signOutUseCase.signOut(true) {
                        FirebaseCrashlytics.getInstance().setUserId("")
                        analyticsManager.recordSignOut()
                        navigateStartScreen()
                    }
                }
            }
        }
    }

    private fun initDependencies() {
        // Runs from attachBaseContext, so it completes before onCreate and before any injected
        // field exists.
        TrustManagerHolder.loadTrustedRoots(this)
    }

    var userId: String? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var signOutUseCase: SignOutUseCase

    @Inject
    lateinit var analyticsManager: PinpointAnalyticsManager

    private fun navigateStartScreen() {
        // Called only from the expired-token path in initAws, with the application as the context.
        navigator.openInitial(this)
    }

    companion object {
        /**
         * Kept in the companion object so that attachBaseContext here and in BaseActivity can
         * reach it before Dagger injection has run.
         */
        val localeManager: LocaleManager = LocaleManager
    }
}
