package pl.welnolia.mtauron.core.extensions

import android.content.Context
import android.os.Bundle

import pl.welnolia.mtauron.core.helpers.StringProvider
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics

/**
 * Builds an analytics Bundle from the view model's extras. Each pair's first is a string resource
 * id used as the key. A null extras list gives an empty bundle, and a repeated key keeps the last
 * value.
 */
fun ScreenAnalytics.getScreenBundle(context: Context): Bundle {
    val bundle = Bundle()
    viewModel.extras?.forEach { pair ->
        bundle.putString(context.getString(pair.first), pair.second.getValue(context))
    }
    return bundle
}
