/*
 * Serializable username and confirmation code; outsiders can read only the code.
 */
package app.model.feedback

import java.io.Serializable

class ConfirmationRequest(
    private val username: String,
    val confirmationCode: String
): Serializable
