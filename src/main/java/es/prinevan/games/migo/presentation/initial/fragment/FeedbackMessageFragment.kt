/*
 * Shows a title and message from a FeedbackMessage read from its arguments. It chooses one of two
 * layouts: with the action button the message sits near the top with larger padding, and without
 * it the message is centred with medium padding. The action button and the close icon both leave
 * by popping every entry on the back stack. This returns the user past the screens that led here.
 */
package es.prinevan.games.migo.presentation.initial.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseFragment
import es.prinevan.games.migo.core.platform.LayoutRes
import app.model.feedback.FeedbackMessage
import kotlinx.android.synthetic.main.fragment_feedback_message.*

private const val FEEDBACK_MESSAGE_ARGS = "FEEDBACK_MESSAGE_ARGS"

@LayoutRes(R.layout.fragment_feedback_message)
class FeedbackMessageFragment : BaseFragment() {

	override fun isImmersiveEnabled(): Boolean {
		popBackStackAll()
		return true
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The nullable cast lets missing arguments through: both texts become null and the
		// no-button layout is used.
		val feedbackMessage = arguments?.getSerializable(FEEDBACK_MESSAGE_ARGS) as FeedbackMessage?
		tvFeedbackTitle.text = feedbackMessage?.title
		tvFeedbackMessage.text = feedbackMessage?.message

		// Only an explicit true shows the button, so null falls to the else branch.
		if (feedbackMessage?.actionButtonVisible == true) {
			context?.resources?.let {
				tvFeedbackMessage.setPadding(
					it.getDimensionPixelSize(R.dimen.space_large),
					it.getDimensionPixelSize(R.dimen.space_xlarge),
					it.getDimensionPixelSize(R.dimen.space_large),
					it.getDimensionPixelSize(R.dimen.space_huge),
				)
			}
			tvFeedbackMessage.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
			btFeedbackAction.visibility = View.VISIBLE
			btFeedbackAction.setOnClickListener { onOkClick(it) }
		} else {
			btFeedbackAction.visibility = View.GONE
			context?.resources?.let {
				tvFeedbackMessage.setPadding(
					it.getDimensionPixelSize(R.dimen.space_large),
					it.getDimensionPixelSize(R.dimen.space_medium),
					it.getDimensionPixelSize(R.dimen.space_large),
					it.getDimensionPixelSize(R.dimen.space_medium),
				)
			}
			tvFeedbackMessage.gravity = Gravity.CENTER
		}

		ivClose.setOnClickListener { onCloseClick(it) }

		applySystemUiFlags()
	}

	private fun onOkClick(view: View) {
		this.popBackStackAll()
	}

	private fun onCloseClick(view: View) {
		this.popBackStackAll()
	}

	/**
	 * The entry count is read once because popBackStack is queued rather than immediate. For
	 * example, three entries lead to three pop requests, and none are sent when the stack is empty
	 * or no manager is attached.
	 */
	private fun popBackStackAll() {
		fragmentManager?.let {
			val count = it.backStackEntryCount
			if (count > 0) {
				for (entry in 1..count) {
					it.popBackStack()
				}
			}
		}
	}

	companion object {

		fun newInstance(feedbackMessage: FeedbackMessage): FeedbackMessageFragment {
			return FeedbackMessageFragment().apply {
				arguments = Bundle().apply {
					putSerializable(FEEDBACK_MESSAGE_ARGS, feedbackMessage)
				}
			}
		}
	}
}
