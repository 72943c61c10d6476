package pl.welnolia.mtauron.coreUi

import androidx.compose.runtime.Composable

// The top bars that screens name: each is WelnoliaAppBar with its back button (which pops the
// screen), showing the title, or the logo when there is none.

@Composable
fun WelnoliaTopBar(title: String) = WelnoliaAppBar(title = title, showAction = true)

@Composable
fun WelnoliaToolbar(title: String) = WelnoliaAppBar(title = title, showAction = true)

@Composable
fun WelnoliaSimpleAppBar(title: String) = WelnoliaAppBar(title = title, showAction = true)

@Composable
fun UpNavigationTopAppBar(text: String) = WelnoliaAppBar(title = text, showAction = true)

@Composable
fun TopBarWelnolia() = WelnoliaAppBar(showAction = true)

@Composable
fun GradientTopBar() = WelnoliaAppBar(showAction = true)
