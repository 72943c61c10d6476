package pl.welnolia.mtauron.features

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import org.koin.compose.koinInject
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.helpers.SystemOperations

/**
 * Local to provide the Firebase API
 */
val LocalFirebaseProvider: ProvidableCompositionLocal<WelnoliaFirebaseProvider> = staticCompositionLocalOf {
    // Fails fast: reading this local outside WelnoliaCompositionLocalProvider throws instead of
    // returning a default.
    error("No WelnoliaFirebaseProvider provided")
}

/**
 * Local to provide the System operations
 */
val LocalSystemOperations: ProvidableCompositionLocal<SystemOperations> = staticCompositionLocalOf {
    error("No SystemOperations provided")
}

/**
 * Provides various values to Composition in a central placing
 */
@Composable
fun WelnoliaCompositionLocalProvider(
    welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    operations: SystemOperations = koinInject(),
    content: @Composable () -> Unit
) {
    // These are static locals, so replacing either value recomposes all of content, not only the
    // readers. Both values are set before content runs.
    CompositionLocalProvider(
        LocalFirebaseProvider provides welnoliaFirebaseProvider,
        LocalSystemOperations provides operations,
        content = content
    )
}
