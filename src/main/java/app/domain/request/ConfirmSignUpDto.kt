/*
 * Immutable pair of username and code; data-class equality compares both fields.
 */
package app.domain.request

data class ConfirmSignUpDto(
    val username: String,
    val code: String
)
