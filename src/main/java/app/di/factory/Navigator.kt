/*
 * Gathers screen navigation in one injected singleton that keeps no state between calls. The
 * fragment helpers build a FragmentManager transaction, optionally push it on the back stack under
 * the fragment's simple class name, and commit it. The activity helpers forward straight to each
 * screen's static start method with the given arguments. Every fragment helper does nothing when
 * the manager is null.
 */
package app.di.factory

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ranking.model.Ranking
import es.prinevan.games.migo.presentation.closeaccount.CloseAccountActivity
import es.prinevan.games.migo.presentation.game.GameActivity
import es.prinevan.games.migo.presentation.initial.InitialActivity
import es.prinevan.games.migo.presentation.language.ChangeLanguageActivity
import es.prinevan.games.migo.presentation.migoinfo.MigoInfoActivity
import es.prinevan.games.migo.presentation.ranking.RankingActivity
import es.prinevan.games.migo.presentation.settings.SettingsActivity
import es.prinevan.games.migo.presentation.status.MigoStatusActivity
import es.prinevan.games.migo.presentation.textsection.TextSectionActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Navigator @Inject constructor() {

    // Fragments
    fun addFragment(fragmentManager: FragmentManager?, containerViewId: Int, fragment: Fragment, addToBackStack: Boolean? = true) {
        // Adds on top of whatever the container already holds; unlike replaceFragment, the
        // fragment itself gets no tag, and only the back-stack entry is named.
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(containerViewId, fragment)
            // addToBackStack is nullable and defaults to true; only an explicit true pushes an
            // entry, so null behaves like false.
            if (addToBackStack == true) {
                transaction.addToBackStack(simpleTagOf(fragment))
            }
            // commit is asynchronous, and under FragmentManager rules it throws if the host has
            // already saved its state.
            transaction.commit()
        }
    }

    fun removeFragment(fragmentManager: FragmentManager?, fragment: Fragment) {
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            // Removal is never pushed on the back stack, so Back cannot bring the fragment back.
            transaction.remove(fragment)
            transaction.commit()
        }
    }

    /**
     * Null only when fragment is null; for a class named ScoreFragment it yields "ScoreFragment".
     */
    private fun simpleTagOf(fragment: Fragment?) = fragment?.javaClass?.simpleName

    fun replaceFragment(fragmentManager: FragmentManager?, containerViewId: Int, fragment: Fragment, addToBackStack: Boolean? = true) {
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            // The same tag names both the fragment and its back-stack entry, so two instances of
            // one class share a tag.
            val tag = simpleTagOf(fragment)
            transaction.replace(containerViewId, fragment, tag)
            if (addToBackStack == true) {
                transaction.addToBackStack(tag)
            }
            transaction.commit()
        }
    }

    // Activities
    fun openCloseAccount(context: Context) {
        // Each activity helper only forwards to the target screen's start method, which decides
        // what intent is built.
        CloseAccountActivity.start(context)
    }

    fun openGame(context: Context) {
        GameActivity.start(context)
    }

    fun openInitial(context: Context) {
        InitialActivity.start(context)
    }

    /**
     * InitialActivity starts in a fresh task, so the screens left behind are closed.
     */
    fun logout(activity: Activity) {
        // logout and navigateFromSplash both do exactly what openInitial does.
        openInitial(activity)
    }

    fun navigateFromSplash(activity: Activity) {
        openInitial(activity)
    }

    fun openChangeLanguage(activity: Activity, migoId: String) {
        ChangeLanguageActivity.start(activity, migoId)
    }

    fun openMigoInfo(context: Context, migoName: String, migoId: String) {
        MigoInfoActivity.start(context, migoName, migoId)
    }

    fun openMigoStatus(context: Context, migoName: String, migoId: String) {
        MigoStatusActivity.start(context, migoName, migoId)
    }

    /**
     * attemptId may be null; rankings is passed on as given.
     */
    fun openRanking(context: Context, migoId: String, attemptId: String?, rankings: ArrayList<Ranking>) {
        RankingActivity.start(context, migoId, attemptId, rankings)
    }

    fun openSettings(activity: Activity, migoId: String) {
        SettingsActivity.start(activity, migoId)
    }

    fun openTextSection(context: Context, htmlText: String) {
        TextSectionActivity.start(context, htmlText)
    }
}
