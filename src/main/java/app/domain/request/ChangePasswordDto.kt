/*
 * Pairs a new password with a confirmation code; both strings are non-null.
 */
package app.domain.request

data class ChangePasswordDto(
    val newPassword: String,
    val confirmCode: String
)
