/*
 * Holds one help page's title and tip as string resources.
 */
package pl.welnolia.mtauron.features.common.helpBottomSheet

import org.jetbrains.compose.resources.StringResource

data class HelpModalModel(
    val title: StringResource,
    val tip: StringResource
)
