package app.media.source

import java.util.regex.Pattern

fun isValidEmail(email: String): Boolean {
    // matches() needs the whole string to fit. The domain must end with a dot and 2 to 64 letters.
    val pattern: Pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")
    return pattern.matcher(email).matches()
}

fun isValidNickname(nickname: String): Boolean {
    // The nickname is 3 to 31 characters long and starts with an upper- or lower-case letter of
    // any script.
    val pattern: Pattern = Pattern.compile("^[\\p{Lu}\\p{Ll}][\\p{Lu}\\p{Ll}_0-9]{2,30}$")
    return pattern.matcher(nickname).matches()
}

// Password must have at least 6 characters and contain at least one digit, one upper case and one lower case letter
fun isValidPassword(password: String): Boolean {
    // Unicode categories are used, so accented letters count as upper or lower case.
    val hasDigit = Pattern.compile(".*\\d.*").matcher(password).matches()
    val hasUpperCase = Pattern.compile(".*\\p{Lu}.*").matcher(password).matches()
    val hasLowerCase = Pattern.compile(".*\\p{Ll}.*").matcher(password).matches()
    return password.length >= 6 && hasUpperCase && hasLowerCase && hasDigit
}
