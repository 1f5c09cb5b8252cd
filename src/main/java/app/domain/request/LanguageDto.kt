/*
 * Language and country strings; copy() can change one and keep the other.
 */
package app.domain.request

data class LanguageDto(
    val language: String,
    val country: String
)
