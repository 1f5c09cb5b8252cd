/*
 * Displays a Migo's points, overall status and status category in a control panel inflated from a
 * layout, and animates a slide-in menu of buttons. bind fills the points chip, progress bar and
 * ask-me button visibility, themes icons and gradients by category, then reattaches the click
 * listeners. resetPanel puts every part back to a placeholder state and detaches most listeners
 * until the next bind. Taps are forwarded as events on the public SingleLiveEvent fields. The
 * menuExpanded flag is shared by showMenu, hideMenu and the menu button handler, and decides which
 * way the next menu tap goes.
 */
package es.prinevan.games.migo.core.compoundview

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.ui.styleable.ViewIds
import migo.model.Migo
import migo.model.StatusCategory
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.customview.ButtonMenuView
import es.prinevan.games.migo.core.customview.ChipView
import es.prinevan.games.migo.core.customview.ProgressView
import es.prinevan.games.migo.core.platform.SingleLiveEvent

class ControlsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr,defStyleRes) {
    /**
     * Set true by showMenu and false by hideMenu; the menu button handler reads it to choose
     * between opening and closing.
     */
    private var menuExpanded = false
    /**
     * Gets false when a tap opens the menu and true when a tap closes it.
     */
    var menuStateObserver: SingleLiveEvent<Boolean?> = SingleLiveEvent()

    /**
     * Each tap event below is fired through postNullValue by its matching click handler.
     */
    var askMeButtonTappedObserver: SingleLiveEvent<Unit> = SingleLiveEvent()
    var knowMoreButtonTappedObserver: SingleLiveEvent<Unit> = SingleLiveEvent()
    var languageChangeObserver: SingleLiveEvent<Unit> = SingleLiveEvent()
    var settingsButtonTappedObserver: SingleLiveEvent<Unit> = SingleLiveEvent()
    var rankingButtonTappedObserver: SingleLiveEvent<Unit> = SingleLiveEvent()
    var statusButtonTappedObserver: SingleLiveEvent<Unit> = SingleLiveEvent()

    var questionFragmentObserver: SingleLiveEvent<Unit> = SingleLiveEvent()
    var feedBackFragmentObserver: SingleLiveEvent<Unit> = SingleLiveEvent()


    /**
     * The layout is attached to this view before setupListeners runs, because every findViewById
     * in this class looks up children of that inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.control_panel, this, true)
        setupListeners()
    }


    private fun setupStatus(aMigo: Migo) {
        findViewById<ProgressView>(ViewIds.levelProgress).setCurrentProgress(aMigo.status.overallStatus)
    }

    /**
     * Picks one gradient colour pair and one set of icons per category, then applies them to the
     * menu, chip, progress bar and Migo image. The vars have no initial value, so this when must
     * assign all six in every branch before they are read.
     */
    private fun applyLevelTheme(level: StatusCategory) {
        var stColor: Int
        var endColor: Int
        var migoIcon: Drawable?
        var askMeIcon: Drawable?
        var knowMoreIcon: Drawable?
        var languageIcon: Drawable?

        when (level) {
            StatusCategory.LOW -> {
                stColor = ContextCompat.getColor(context, R.color.startBloodOrange)
                endColor = ContextCompat.getColor(context, R.color.endLavenderPink)
                migoIcon = ContextCompat.getDrawable(context, R.drawable.ic_emoji_low)
                askMeIcon = ContextCompat.getDrawable(context, R.drawable.ic_ask_me_low)
                knowMoreIcon = ContextCompat.getDrawable(context, R.drawable.ic_know_more_low)
                languageIcon = ContextCompat.getDrawable(context, R.drawable.ic_language_low)
            }
            StatusCategory.MEDIUM -> {
                stColor = ContextCompat.getColor(context, R.color.startCanaryYellow)
                endColor = ContextCompat.getColor(context, R.color.endMarigold)
                migoIcon = ContextCompat.getDrawable(context, R.drawable.ic_emoji_medium)
                askMeIcon = ContextCompat.getDrawable(context, R.drawable.ic_ask_me_medium)
                knowMoreIcon = ContextCompat.getDrawable(context, R.drawable.ic_know_more_medium)
                languageIcon = ContextCompat.getDrawable(context, R.drawable.ic_language_medium)
            }
            StatusCategory.HIGH -> {
                stColor = ContextCompat.getColor(context, R.color.startKiwi)
                endColor = ContextCompat.getColor(context, R.color.endAquamarine)
                migoIcon = ContextCompat.getDrawable(context, R.drawable.ic_emoji_high)
                askMeIcon = ContextCompat.getDrawable(context, R.drawable.ic_ask_me_high)
                knowMoreIcon = ContextCompat.getDrawable(context, R.drawable.ic_know_more_high)
                languageIcon = ContextCompat.getDrawable(context, R.drawable.ic_language_high)
            }
        }


        findViewById<ButtonMenuView>(ViewIds.askMeButton).setIcon(askMeIcon)
        findViewById<ButtonMenuView>(ViewIds.knowMoreButton).setIcon(knowMoreIcon)
        findViewById<ButtonMenuView>(ViewIds.languageButton).setIcon(languageIcon)


        //gradient setup
        findViewById<ButtonMenuView>(ViewIds.menuButton).setGradientColors(stColor,endColor)

        findViewById<ChipView>(ViewIds.pointsChip).setGradientColors(stColor,endColor)

        //set progress color according to status
        var progressView = findViewById<ProgressView>(ViewIds.levelProgress)
        // The gradient runs from the progress view's declared layout width and height back to the
        // origin, using layoutParams rather than the measured size. MIRROR reflects the colours
        // beyond that span.
        val shader: Shader = LinearGradient(
            progressView.layoutParams.width.toFloat(),
            progressView.layoutParams.height.toFloat(),
            0F,
            0F,
            stColor,
            endColor,
            Shader.TileMode.MIRROR
        )
        progressView.setProgressGradientColor( shader)

        findViewById<ImageView>(ViewIds.migoImage).setImageDrawable(migoIcon)
    }

    /**
     * Swaps in the menu-to-close drawable and starts it, shows the panel, then slides the three
     * buttons back to their resting spot and fades them in. The 500, 800 and 1100 ms durations
     * make them arrive one after another.
     */
    private fun showMenu() {
        // change menu icon
        findViewById<ButtonMenuView>(ViewIds.menuButton).setIcon(ContextCompat.getDrawable(context, R.drawable.anim_menu_to_close))
        // The cast throws if the button returns a null icon or one that is not Animatable.
        val drawable: Drawable? = findViewById<ButtonMenuView>(ViewIds.menuButton).getIcon()
        (drawable as Animatable).start()
        // change menu visibility
        findViewById<LinearLayout>(ViewIds.menuPanel).visibility = View.VISIBLE
        //menu animation
        findViewById<ButtonMenuView>(ViewIds.askMeButton).animate()
            .translationX(0f)
            .alpha(1f)
            .duration = 500
        findViewById<ButtonMenuView>(ViewIds.knowMoreButton).animate()
            .translationX(0f)
            .alpha(1f)
            .duration = 800
        findViewById<ButtonMenuView>(ViewIds.languageButton).animate()
            .translationX(0f)
            .alpha(1f)
            .duration = 1100
        menuExpanded = true
    }

    /**
     * The close-icon animation plays only while the menu is expanded. The slide-out to x = 1000
     * and the fade run on every call. Durations are reversed from showMenu, so the language
     * button, the last to arrive, is the first to leave.
     */
    public fun hideMenu() {
        if (menuExpanded) {
            findViewById<ButtonMenuView>(ViewIds.menuButton).setIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.anim_close_to_menu
                )
            )
            val drawable: Drawable? = findViewById<ButtonMenuView>(ViewIds.menuButton).getIcon()
            (drawable as Animatable).start()
        }
        // change menu animation
        findViewById<ButtonMenuView>(ViewIds.askMeButton).animate()
            .translationX(1000f)
            .alpha(0f)
            .duration = 1100
        findViewById<ButtonMenuView>(ViewIds.knowMoreButton).animate()
            .translationX(1000f)
            .alpha(0f)
            .duration = 800
        findViewById<ButtonMenuView>(ViewIds.languageButton).animate()
            .translationX(1000f)
            .alpha(0f)
            .duration = 500

        menuExpanded = false
    }

    /**
     * The settings button is not cleared here, so it keeps its listener after resetPanel.
     */
    private fun clearClickListeners(){
        findViewById<ButtonMenuView>(ViewIds.menuButton).setOnClickListener(null)
        findViewById<ChipView>(ViewIds.pointsChip).setOnClickListener(null)
        findViewById<StatusProgressView>(ViewIds.statusButton).setOnClickListener(null)
        findViewById<ButtonMenuView>(ViewIds.askMeButton).setOnClickListener(null)
        findViewById<ButtonMenuView>(ViewIds.knowMoreButton).setOnClickListener(null)
        findViewById<ButtonMenuView>(ViewIds.languageButton).setOnClickListener(null)
    }

    /**
     * Runs from init and again from bind, which restores the listeners that resetPanel removed.
     * Each handler gets this view as self.
     */
    private fun setupListeners(){
        findViewById<ButtonMenuView>(ViewIds.menuButton).setOnClickListener{ onMenuButtonClicked(this,it) }
        findViewById<ButtonMenuView>(ViewIds.askMeButton).setOnClickListener{ onAskMeButtonClicked(this,it) }
        findViewById<ButtonMenuView>(ViewIds.knowMoreButton).setOnClickListener{ onKnowMoreButtonClicked(this,it) }
        findViewById<ButtonMenuView>(ViewIds.languageButton).setOnClickListener{}
        findViewById<ImageView>(ViewIds.settingsButton).setOnClickListener{ onSettingsButtonClicked(this,it)}
        findViewById<ChipView>(ViewIds.pointsChip).setOnClickListener{ onRankingButtonClicked(this,it) }
        findViewById<StatusProgressView>(ViewIds.statusButton).setOnClickListener{ onStatusButtonClicked(this,it) }
    }

    /**
     * With the menu closed, a tap calls showMenu and posts false. A second tap calls hideMenu and
     * posts true.
     */
    private fun onMenuButtonClicked(self: ControlsView, view: View) {
        if (!self.menuExpanded) {
            //open
            self.showMenu()
            self.menuStateObserver.setValue(false)
        } else {
            //close
            self.hideMenu()
            self.menuStateObserver.setValue(true)
        }

    }

    private fun onAskMeButtonClicked(self: ControlsView, view: View) {
        self.askMeButtonTappedObserver.postNullValue()
    }

    private fun onKnowMoreButtonClicked(self: ControlsView, view: View) {
        self.knowMoreButtonTappedObserver.postNullValue()
    }

    private fun onSettingsButtonClicked(self: ControlsView, view: View) {
        self.settingsButtonTappedObserver.postNullValue()
    }

    private fun onRankingButtonClicked(self: ControlsView, view: View) {
        self.rankingButtonTappedObserver.postNullValue()
    }

    private fun onStatusButtonClicked(self: ControlsView, view: View) {
        self.statusButtonTappedObserver.postNullValue()
    }

    /**
     * Right-shifts the chip text by pointSpacing for each extra digit. Values longer than
     * maxDisplayDigits are cut to their leading digits, followed by "..".
     */
    private fun setupPoints(aMigo: Migo){

        var stringPoints = aMigo.points.toString()
        // Starts one step to the left, so a single digit gets an offset of -5.
        var pOffset = -pointSpacing

        // For example, 1234567 has 7 digits. The loop runs for i = 1..2, dividing twice to get
        // 12345, and the chip shows "12345.." with a fixed offset of 20.
        if(stringPoints.length > maxDisplayDigits){
            findViewById<ChipView>(ViewIds.pointsChip).setTextOffset(pointSpacing*4,chipOffsetY)
            var count = 1 //first digit
            var result: Int = aMigo.points
            // drop the trailing digits that don't fit
            for (i in count..stringPoints.length-maxDisplayDigits){
                result/=10
            }
            stringPoints = "$result.."
        }else{
            // The offset is (length - 2) * pointSpacing. For 123 it is -5 + 5 + 5 = 5.
            for(i in 1 until stringPoints.length){
                pOffset += pointSpacing
            }
            findViewById<ChipView>(ViewIds.pointsChip).setTextOffset(pOffset,chipOffsetY)
        }

        findViewById<ChipView>(ViewIds.pointsChip).setText(stringPoints)
    }


    /**
     * Points and status go first, then the ask-me button is shown only when proactiveChallenges is
     * set. The category theme is applied next, and finally the listeners are reattached in case
     * resetPanel cleared them.
     */
    public fun bind(aMigo: Migo) { // Migo Object

        setupPoints(aMigo)
        setupStatus(aMigo)

        findViewById<ButtonMenuView>(ViewIds.askMeButton).setVisibility(if(aMigo.proactiveChallenges)View.VISIBLE else View.GONE)

        applyLevelTheme(aMigo.status.statusCategory)
        setupListeners()
    }


    /**
     * Shows placeholders: an undefined-colour avatar and menu button, a "-" chip, zero progress
     * and the medium emoji. It then removes the tap listeners until bind runs again.
     */
    public fun resetPanel(){

        findViewById<ChipView>(ViewIds.pointsChip).setAvatarSolidColor(ContextCompat.getColor(context, R.color.colorNotDefined))
        // Uses the same -pointSpacing offset that setupPoints gives one-character text, so the "-"
        // sits where a single digit would.
        findViewById<ChipView>(ViewIds.pointsChip).setTextOffset(-pointSpacing,chipOffsetY)
        findViewById<ChipView>(ViewIds.pointsChip).setText("-")

        findViewById<ProgressView>(ViewIds.levelProgress).setCurrentProgress(0.0)

        findViewById<ImageView>(ViewIds.migoImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_emoji_medium))

        findViewById<ButtonMenuView>(ViewIds.menuButton).setSolidColor(ContextCompat.getColor(context, R.color.colorNotDefined))

        clearClickListeners()

    }

    /**
     * These constants live in the companion object, so every ControlsView uses the same spacing,
     * vertical chip offset and digit limit.
     */
    companion object {
        private var pointSpacing  = 5f // Spacing between digits
        private var chipOffsetY   = 7f //Centered text offset in chip
        private var maxDisplayDigits   = 5 //5 digits would display in main view
    }
}
