package pl.welnolia.mtauron.coreUi

import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoading

// The top bars that screens name: each is WelnoliaAppBar with its back button (which pops the
// screen), showing the title, or the logo when there is none.

@Composable
fun WelnoliaTopBar(title: String) = WelnoliaAppBar(title = title, showAction = true)

@Composable
fun WelnoliaToolbar(title: String) = WelnoliaAppBar(title = title, showAction = true)

@Composable
fun WelnoliaSimpleAppBar(title: String) = WelnoliaAppBar(title = title, showAction = true)

@Composable
fun WelnoliaAppBarWithButtonBack(title: String) = WelnoliaAppBar(title = title, showAction = true)

@Composable
fun UpNavigationTopAppBar(text: String) = WelnoliaAppBar(title = text, showAction = true)

@Composable
fun TopBarWelnolia() = WelnoliaAppBar(showAction = true)

@Composable
fun GradientTopBar() = WelnoliaAppBar(showAction = true)

/** The loading state of a screen's content: the same overlay as WelnoliaLoading. */
@Composable
fun ContentProgress() = WelnoliaLoading()
