/*
 * Email and password pair; both are non-null, so callers must supply both.
 */
package app.domain.request

data class LoginPasswordDto(
    val email: String,
    val password: String
)
