/*
 * Holds the string, background drawable and text colour resources for one inline field-error
 * state.
 */
package es.prinevan.games.migo.presentation.initial.fragment

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CredentialFieldError(
        @StringRes val text: Int,
        @DrawableRes val fieldDrawable: Int,
        @ColorRes val textColor: Int,
)
