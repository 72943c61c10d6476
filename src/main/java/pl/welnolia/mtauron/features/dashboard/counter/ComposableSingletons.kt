/*
 * Holds two reusable composable lambdas for the counter list screen: an app bar titled with the
 * counter list string and no window insets, and the nested loading indicator.
 */
package pl.welnolia.mtauron.features.dashboard.counter

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.extensions.None
import pl.welnolia.mtauron.composeUi.state.WelnoliaNestedLoading

object ComposableSingletons {
    object CounterScreenKt {
        internal val lambda1176816185: @Composable () -> Unit = {
            WelnoliaAppBar(stringResource(R.string.counterListTitle), windowInsets = WindowInsets.None)
        }

        private val `lambda-1707221580`: @Composable () -> Unit = {
            WelnoliaNestedLoading()
        }

        /**
         * Exposes the private backquoted lambda under a plain name so code outside this object can
         * read it.
         */
        internal val lambda1707221580: @Composable () -> Unit
            get() = `lambda-1707221580`
    }
}
