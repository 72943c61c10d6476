/*
 * Copies the view model's extras pairs into a new Bundle as strings. Null extras leave the Bundle
 * empty.
 */
package pl.welnolia.mtauron.core.extensions

import android.os.Bundle
import pl.welnolia.mtauron.core.models.ScreenAnalytics

fun ScreenAnalytics.getScreenBundle() = Bundle()
    .apply {
        viewModel.extras?.forEach { putString(it.first, it.second) }
    }
