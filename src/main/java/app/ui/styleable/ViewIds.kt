/*
 * Single object naming the layout view ids that screens use, with each property a getter returning
 * an R.id constant. Screens pass these values to findViewById, so the view type requested there
 * must match the view declared in the layout. A property's name is not always its resource's name,
 * and more than one property can return the same id.
 */
package app.ui.styleable

import es.prinevan.games.migo.R

/**
 * The view ids that screens look up with findViewById, each the R.id of the same name.
 * `input` is the close-account EditText, whose focus listener checks R.id.et_math_operation, and
 * `searchInput` is the finder's filter field, the same EditText that the header row's `filterText` is.
 */
object ViewIds {
    /**
     * Each getter reads R.id on access instead of storing a copy. Renaming a resource in the
     * layouts breaks compilation here until the matching line changes.
     */
    val animationView: Int get() = R.id.animationView
    val askMeButton: Int get() = R.id.askMeButton
    val backButton: Int get() = R.id.backButton
    val bodyText: Int get() = R.id.bodyText
    val bubbleView: Int get() = R.id.bubbleView
    /**
     * Snake-case names such as button_close are kept as the resource names stand, since every
     * property mirrors its R.id name except input and searchInput.
     */
    val button_close: Int get() = R.id.button_close
    val cancelButton: Int get() = R.id.cancelButton
    val challengeList: Int get() = R.id.challengeList
    val circlesLine: Int get() = R.id.circlesLine
    val closeButton: Int get() = R.id.closeButton
    val closeDescriptionButton: Int get() = R.id.closeDescriptionButton
    val confirmButton: Int get() = R.id.confirmButton
    val descriptionLayout: Int get() = R.id.descriptionLayout
    val descriptionText: Int get() = R.id.descriptionText
    val emailText: Int get() = R.id.emailText
    /**
     * GameActivity.showError finds this id as a TextView and sets either the no-connection string
     * or the generic error string on it.
     */
    val errorText: Int get() = R.id.errorText
    val filterText: Int get() = R.id.filterText
    val frame: Int get() = R.id.frame
    val indicatorsLayout: Int get() = R.id.indicatorsLayout
    val input: Int get() = R.id.et_math_operation
    val instructions: Int get() = R.id.instructions
    val knowMoreButton: Int get() = R.id.knowMoreButton
    val languageButton: Int get() = R.id.languageButton
    val levelProgress: Int get() = R.id.levelProgress
    val lineTop3: Int get() = R.id.lineTop3
    val loadingFrame: Int get() = R.id.loadingFrame
    val loadingLayout: Int get() = R.id.loadingLayout
    val loadingOverlay: Int get() = R.id.loadingOverlay
    /**
     * GameActivity.setLoadingVisible looks this id up as a FrameLayout and shows it only when
     * loadingState is true; null or false hides it.
     */
    val loadingView: Int get() = R.id.loadingView
    val menuButton: Int get() = R.id.menuButton
    val menuPanel: Int get() = R.id.menuPanel
    val migoImage: Int get() = R.id.migoImage
    val migoNameText: Int get() = R.id.migoNameText
    val nextButton: Int get() = R.id.nextButton
    val nicknameErrorText: Int get() = R.id.nicknameErrorText
    val nicknameInput: Int get() = R.id.nicknameInput
    val onboardingDescription: Int get() = R.id.onboardingDescription
    val onboardingImage: Int get() = R.id.onboardingImage
    val onboardingTitle: Int get() = R.id.onboardingTitle
    val overlayFrame: Int get() = R.id.overlayFrame
    val pointsChip: Int get() = R.id.pointsChip
    val progressOverlay: Int get() = R.id.progressOverlay
    val rankingContainer: Int get() = R.id.rankingContainer
    val rankingName: Int get() = R.id.rankingName
    val rankingPoints: Int get() = R.id.rankingPoints
    val rankingPosition: Int get() = R.id.rankingPosition
    val rankingRecycler: Int get() = R.id.rankingRecycler
    val rankingsPager: Int get() = R.id.rankingsPager
    val recycler: Int get() = R.id.recycler
    val recycler_languages: Int get() = R.id.recycler_languages
    val rootLayout: Int get() = R.id.rootLayout
    val scoreAnimation: Int get() = R.id.scoreAnimation
    val scoreList: Int get() = R.id.scoreList
    val scoreTitle: Int get() = R.id.scoreTitle
    /**
     * Returns the same int as filterText, so changing R.id.filterText changes both properties
     * together.
     */
    val searchInput: Int get() = R.id.filterText
    val settingsButton: Int get() = R.id.settingsButton
    val statusButton: Int get() = R.id.statusButton
    val statusList: Int get() = R.id.statusList
    val submitButton: Int get() = R.id.submitButton
    val tagChip: Int get() = R.id.tagChip
    val text_language_description: Int get() = R.id.text_language_description
    val titleChip: Int get() = R.id.titleChip
    val titleText: Int get() = R.id.titleText
    val totalPlayersText: Int get() = R.id.totalPlayersText
}
