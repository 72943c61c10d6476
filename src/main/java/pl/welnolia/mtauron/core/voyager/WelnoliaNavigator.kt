/*
 * Sets up Voyager navigators and their horizontal slide-and-fade screen transitions. Both
 * WelnoliaNavigator overloads build a Navigator that does not dispose nested navigators along with
 * itself. WelnoliaSlideTransition picks the animation from the navigator's last stack event: a
 * push uses navigationTransitionSpec, and every other event uses the mirrored directions.
 */
package pl.welnolia.mtauron.core.voyager

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.NavigatorDisposeBehavior
import cafe.adriel.voyager.transitions.ScreenTransition
import cafe.adriel.voyager.transitions.ScreenTransitionContent

const val SLIDE_TRANSITION_DURATION = 300

private const val FIVE_PERCENT = 0.05f

/**
 * Offsets are 5% of the full width, truncated toward zero: a 1080 px width gives 54 px for
 * SlightlyRight and -54 px for SlightlyLeft.
 */
private val SlightlyRight: (Int) -> Int = { (it * FIVE_PERCENT).toInt() }

private val SlightlyLeft: (Int) -> Int = { 0 - (it * FIVE_PERCENT).toInt() }

/**
 * requireNotNull throws IllegalArgumentException unless the navigator is nested at least two
 * levels deep; parentOrThrow needs only one level.
 */
fun Navigator.getMainNavigatorFromDashboard() = requireNotNull(this.parent?.parent)
fun Navigator.parentOrThrow() = requireNotNull(this.parent)

/**
 * The entering screen slides in slightly from the left and the leaving one drifts right, both
 * fading, with tween() at its default timing.
 */
val navigationTransitionSpec: ContentTransform =
    (
        slideInHorizontally(
            animationSpec = tween(),
            initialOffsetX = SlightlyLeft,
        ) + fadeIn()
    ) togetherWith (
        slideOutHorizontally(
            animationSpec = tween(),
            targetOffsetX = SlightlyRight,
        ) + fadeOut()
    )

@Composable
fun WelnoliaNavigator(
    screen: Screen,
    content: @Composable (Navigator) -> Unit = { CurrentScreen() },
) {
    Navigator(
        screens = listOf(screen),
        disposeBehavior = NavigatorDisposeBehavior(disposeNestedNavigators = false),
        content = content,
    )
}

@Composable
fun WelnoliaNavigator(
    screens: List<Screen>,
    content: @Composable (Navigator) -> Unit = { CurrentScreen() },
) {
    Navigator(
        screens = screens,
        disposeBehavior = NavigatorDisposeBehavior(disposeNestedNavigators = false),
        content = content,
    )
}

// WelnoliaTransitions
@Composable
fun WelnoliaSlideTransition(
    navigator: Navigator,
    modifier: Modifier = Modifier,
    transition: ScreenTransitionContent = { it.Content() },
) {
    ScreenTransition(
        navigator = navigator,
        transition = {
            when (navigator.lastEvent) {
                // Pops, replaces and any other non-push event reverse the directions, so the
                // screen enters from the right and the old one exits left.
                StackEvent.Push -> navigationTransitionSpec
                else -> (
                    slideInHorizontally(
                        animationSpec = tween(),
                        initialOffsetX = SlightlyRight,
                    ) + fadeIn()
                ) togetherWith (
                    slideOutHorizontally(
                        animationSpec = tween(),
                        targetOffsetX = SlightlyLeft,
                    ) + fadeOut()
                )
            }
        },
        modifier = modifier,
        content = transition,
    )
}
