package app.media.source

/**
 * For example, 1234567 becomes "1.234.567", and -123 stays "-123" because no separator follows the
 * sign. Null gives null.
 */
fun Int?.formatThousands(): String? {
    if (this == null) return null
    var result = ""
    val input: String = this.toString().trim()
    for (i in input.indices) {
        // A separator goes before each group of three digits, counted from the right
        result += if ((input.length - i) % 3 == 0 && i != 0 && input[i - 1].isDigit()) "." + input[i] else "" + input[i]
    }
    return result.trim()
}
