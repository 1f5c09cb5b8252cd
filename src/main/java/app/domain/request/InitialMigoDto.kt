/*
 * Holds an id together with a hasOnboarding flag, both non-null and immutable.
 */
package app.domain.request

data class InitialMigoDto(
    val id: String,
    val hasOnboarding: Boolean
)
