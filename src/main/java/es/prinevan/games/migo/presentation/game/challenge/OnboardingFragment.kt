/*
 * Shows one page of onboarding. newInstance stores an Onboarding object and a last-page flag in
 * the arguments, and onViewCreated fills the title, description and image from them. Only the last
 * page reveals the next button, whose click hands the onboarding id to
 * GameActivity.finishOnboarding.
 */
package es.prinevan.games.migo.presentation.game.challenge

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import es.prinevan.games.migo.R
import app.ui.styleable.ViewIds
import es.prinevan.games.migo.core.platform.BaseFragment
import es.prinevan.games.migo.core.platform.LayoutRes
import app.domain.result.Onboarding
import es.prinevan.games.migo.presentation.game.GameActivity

@LayoutRes(R.layout.fragment_onboarding)
class OnboardingFragment: BaseFragment() {

    companion object {
        fun newInstance(onboarding: Onboarding, isLastPage: Boolean): OnboardingFragment {
            val fragment = OnboardingFragment()

            val args = Bundle()
            args.putSerializable("onboarding", onboarding)
            args.putBoolean("isLastPage", isLastPage)
            fragment.arguments = args

            return fragment
        }
    }

    override fun isImmersiveEnabled() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val onboarding: Onboarding = arguments!!.getSerializable("onboarding") as Onboarding
        // Missing flag reads as false, so a page built without it behaves as a middle page.
        val isLastPage: Boolean = arguments?.getBoolean("isLastPage", false)!!

        requireView().findViewById<TextView>(ViewIds.onboardingTitle).text = onboarding.title
        requireView().findViewById<TextView>(ViewIds.onboardingDescription).text = onboarding.description

        // Picasso fetches the image from the URL in the background and sets it into the ImageView
        // once loaded.
        Picasso.get().load(onboarding.imageUrl).into(requireView().findViewById<ImageView>(ViewIds.onboardingImage))

        // On other pages the button keeps the visibility set by the layout and gets no click
        // listener.
        if(isLastPage) {
            requireView().findViewById<Button>(ViewIds.nextButton).run {
                visibility = View.VISIBLE
                // The activity is reached by casting the fragment's context, so this needs the
                // fragment to be attached to a GameActivity when clicked.
                setOnClickListener {
                    (this@OnboardingFragment.context as GameActivity).finishOnboarding(onboarding.id)
                }
            }
        }
    }
}
