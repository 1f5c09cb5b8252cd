/*
 * Maps each Emphasis level to a start and end color resource pair; the when has no else, so a new
 * Emphasis value must be mapped before this compiles.
 */
package app.ui.extensions

import app.domain.result.Emphasis
import app.domain.result.GradientColor
import es.prinevan.games.migo.R

fun Emphasis.toGradient(): GradientColor = when (this) {
    Emphasis.LOW -> GradientColor(R.color.startBloodOrange, R.color.endLavenderPink)
    Emphasis.MEDIUM -> GradientColor(R.color.startCanaryYellow, R.color.endMarigold)
    Emphasis.HIGH -> GradientColor(R.color.startKiwi, R.color.endAquamarine)
    // NORMAL and BORDER resolve to the same all-white pair.
    Emphasis.NORMAL -> GradientColor(R.color.white, R.color.white)
    Emphasis.TRANSPARENT -> GradientColor(R.color.whiteTransparent, R.color.whiteTransparent)
    Emphasis.BORDER -> GradientColor(R.color.white, R.color.white)
}
