/*
 * Runs one multiple-choice question. onViewCreated reads the Challenge and colour, tints the
 * animation and fills the option list, which jumps to its last item and smoothly scrolls back to
 * the first a second later. The first tap on an option locks further answers, shows an overlay and
 * passes the option to GameActivity. A ChallengeResponse given later to showResult fades the
 * overlay, plays a sound, marks each option with a status and makes any tap close the fragment.
 * onDestroyView clears the lock and releases the player.
 */
package es.prinevan.games.migo.presentation.game.challenge

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import es.prinevan.games.migo.R
import app.ui.styleable.ViewIds
import es.prinevan.games.migo.core.platform.BaseFragment
import es.prinevan.games.migo.core.platform.LayoutRes
import app.domain.result.Emphasis as Status
import app.model.challenge.Challenge
import app.model.challenge.ChallengeResponse
import app.model.challenge.Option
import es.prinevan.games.migo.presentation.game.GameActivity
import es.prinevan.games.migo.presentation.game.adapter.BubbleAdapter
import java.io.IOException

@LayoutRes(R.layout.fragment_question)
class QuestionFragment : BaseFragment() {

    companion object {
        fun newInstance(challenge: Challenge, animationColor: Int): QuestionFragment {
            val fragment = QuestionFragment()

            val args = Bundle()
            args.putSerializable("challenge_key", challenge)
            args.putInt("animationColor_key", animationColor)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Created in setupAdapter with a callback that forwards option taps to selectItem.
     */
    private var adapter: BubbleAdapter? = null
    /**
     * The challenge's options. showResult writes a status into each one before giving the list
     * back to the adapter.
     */
    private var items: List<Option>? = null
    /**
     * Null until selectItem runs. showResult stops after the overlay and animation steps while it
     * is null.
     */
    private var selectedItem: Option? = null
    /**
     * Set by the first selectItem so later taps are ignored. Cleared again in onDestroyView.
     */
    private var answerLocked = false
    /**
     * Kept so onDestroyView can reset and release whichever player the last answer sound used.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Built in onViewCreated before showChallenge sets its target, so it must not be read earlier.
     */
    private lateinit var smoothScroller: RecyclerView.SmoothScroller

    override fun isImmersiveEnabled() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val challenge: Challenge = arguments!!.getSerializable("challenge_key") as Challenge
        val animationColor: Int = arguments?.getInt("animationColor_key")!!

        requireView().findViewById<LottieAnimationView>(ViewIds.animationView).run {
            addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
                createColorFilter(animationColor)
            }
        }

        // SNAP_TO_START scrolls until the target item's top lines up with the list's top, instead
        // of stopping as soon as the item becomes visible.
        smoothScroller = object : LinearSmoothScroller(context){
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        // The order matters: showChallenge hands its options to the adapter, which only exists
        // after setupAdapter.
        setupAdapter()
        showChallenge(challenge)
    }

    private fun createColorFilter(color: Int) =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)


    private fun setupAdapter() {
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.recycler).layoutManager = layoutManager
        adapter = BubbleAdapter(context!!, { selectItem(it) })
        requireView().findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter
    }

    private fun showChallenge(challenge: Challenge) {

        items = challenge.optionList
        adapter?.updateItems(items, challenge.title)

        // The list first jumps to its last option (index 3 for four options), so that the delayed
        // smooth scroll visibly runs back up to index 0.
        requireView().findViewById<RecyclerView>(ViewIds.recycler).layoutManager?.scrollToPosition(items?.size!! - 1)
        smoothScroller.targetPosition = 0

        // The Handler posts to the thread's looper, and the scroll back to the first option starts
        // 1000 ms after the question is shown.
        Handler().postDelayed({
            smoothScrollToStart(this)
        }, 1000)
    }

    private fun smoothScrollToStart(questionFragment: QuestionFragment) {
        // smoothScroller targets position 0, so this scrolls to the first item. Safe call, because
        // the question can be closed within the second before this runs.
        view?.findViewById<RecyclerView>(ViewIds.recycler)?.layoutManager?.startSmoothScroll(questionFragment.smoothScroller)
    }

    /**
     * Only the first tap of a view's life has effect: the overlay is shown and the choice is
     * recorded before the activity is told.
     */
    private fun selectItem(option: Option) {
        if (!answerLocked) {
            requireView().findViewById<FrameLayout>(ViewIds.overlayFrame).visibility = View.VISIBLE
            answerLocked = true
            selectedItem = option
            (context as GameActivity).selectOption(option)
        }
    }

    fun showResult(response: ChallengeResponse) {
        // The overlay fades to alpha 0 over 1000 ms, and only then does hideOverlay remove it from
        // layout.
        requireView().findViewById<FrameLayout>(ViewIds.overlayFrame).run {
            animate()
                    .alpha(0f)
                    .withEndAction(this@QuestionFragment::hideOverlay)
                    .duration = 1000
        }

        requireView().findViewById<LottieAnimationView>(ViewIds.animationView).visibility = View.VISIBLE

        // With no option picked, the method stops here: no sound, no recolouring and no
        // close-on-tap listeners.
        selectedItem ?: return

        // The options map goes from option id to status. If every value is HIGH, or the map is
        // empty because all() is then true, the fragment is asked to close, yet the sound and
        // recolouring below still run.
        response.options.let { statusByOption ->

            if (statusByOption.values.all { it == Status.HIGH })
                (context as GameActivity).closeFragment(this)

            val alternativeSoundsUrl: String? = response.audioUrl

            // A non-null audioUrl is streamed in place of the bundled sounds. Otherwise the raw
            // sound is picked by response.status, and any status other than HIGH or MEDIUM gets
            // the last one.
            if (alternativeSoundsUrl != null)
                playUrlSound(alternativeSoundsUrl)
            else
                playRawSound(
                        when (response.status) {
                            Status.HIGH -> R.raw.correcta
                            Status.MEDIUM -> R.raw.regular
                            else -> R.raw.incorrecta
                        }
                )

            // The chosen option shows its own status; other correct options only get a border
            items?.indices?.forEach { index ->

                val currentItem: Option = items!![index]

                val currentStatus: Status =
                        if (statusByOption.containsKey(items!![index].id)) statusByOption[items!![index].id]!!
                        else Status.TRANSPARENT

                // Example: options a, b and c, a map of {a: HIGH, b: MEDIUM}, and b picked. Then b
                // gets MEDIUM, a gets BORDER because it is HIGH but was not picked, and c, absent
                // from the map, gets TRANSPARENT.
                when (selectedItem?.id) {
                    currentItem.id -> items!![index].status = currentStatus
                    else -> {
                        if (Status.HIGH == currentStatus)
                            items!![index].status = Status.BORDER
                        else
                            items!![index].status = Status.TRANSPARENT
                    }
                }
            }

            // This second update omits the title and passes only the list with its new statuses.
            adapter?.updateItems(items)
            attachTouchListeners()
        }
    }

    /**
     * Both the root view and the list get a listener, since touches over the list go to the
     * RecyclerView. Each listener returns true to consume every event and asks for a close only on
     * ACTION_UP.
     */
    private fun attachTouchListeners() {
        view?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP)
                (context as GameActivity).closeFragment(this@QuestionFragment)
            true
        }

        requireView().findViewById<RecyclerView>(ViewIds.recycler).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP)
                (context as GameActivity).closeFragment(this@QuestionFragment)
            true
        }
    }

    /**
     * The safe calls are needed because this runs at the end of the 1000 ms fade, when the view
     * may already be destroyed.
     */
    private fun hideOverlay() {
        view?.findViewById<FrameLayout>(ViewIds.overlayFrame)?.visibility = View.GONE
    }

    /**
     * MediaPlayer.create prepares the sound at once and returns null on failure, and the safe call
     * then skips start.
     */
    private fun playRawSound(id: Int) {
        mediaPlayer = MediaPlayer.create(context, id)
        mediaPlayer?.start()
    }

    private fun playUrlSound(url: String) {
        mediaPlayer = MediaPlayer()
        val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
        // The stream is prepared off the main thread and starts once ready. An IOException
        // leaves the answer without sound.
        try {
            // The attributes must be set before setDataSource and prepareAsync so the player uses
            // the media stream.
            mediaPlayer?.setAudioAttributes(audioAttributes)
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.setOnPreparedListener { it.start() }
            mediaPlayer?.prepareAsync()
        } catch (ignored: IOException) {
        }
    }

    /**
     * Clearing the lock lets a recreated view accept a new answer. reset stops any playback before
     * release frees the player, and nulling the field stops later calls from reaching the released
     * instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        answerLocked = false
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

}
