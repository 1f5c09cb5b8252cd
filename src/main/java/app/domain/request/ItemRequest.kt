package app.domain.request

/**
 * Holds the nickname the user asks for.
 */
data class ItemRequest(
    val nickname: String
)
