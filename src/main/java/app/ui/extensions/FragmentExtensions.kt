/*
 * Fragment toast helper; requireContext throws if the fragment is not attached.
 */
package app.ui.extensions

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.showToast(message: Int, length: Int = Toast.LENGTH_LONG)
    = Toast.makeText(requireContext(), message, length).show()
