/*
 * Carries lastIdPage and migoId together; equality compares both strings.
 */
package app.domain.request

data class FinishOnboardingDto(
    val lastIdPage: String,
    val migoId: String
)
