package pl.welnolia.mtauron

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import standin.StandInServer

/**
 * The way a person logs in on a fresh install, through the program's own screens: landing → "Mam już konto" →
 * e-mail and password of the seed's first customer → fast-login setup skipped → onboarding skipped (if it
 * comes) → dashboard.
 */
fun AndroidComposeTestRule<*, *>.logInThroughTheScreens() {
    val customer = StandInServer.data.customers.first()
    onNodeWithText("Mam już konto").performClick()
    waitForText("Zaloguj", 30_000)
    val fields = onAllNodes(hasSetTextAction())
    fields[0].performTextInput(customer.email!!)
    fields[1].performTextInput(customer.password!!)
    onNodeWithText("Zaloguj").performClick()
    waitForText("Pomiń na razie", 60_000)
    onNodeWithText("Pomiń na razie").performClick()
    // The setup screen loads whether onboarding was seen as it opens, and counts it seen until then: a tap
    // before that load goes straight to the dashboard, a later one to the onboarding.
    val shown = { text: String -> onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    waitUntil(60_000) { shown("Pomiń") || shown("Płatności") }
    if (shown("Pomiń")) onNodeWithText("Pomiń").performClick()
    waitForText("Płatności", 60_000)
}

/** Waits until a node with this text exists (the screens load from the stand-in server). */
fun AndroidComposeTestRule<*, *>.waitForText(text: String, timeoutMillis: Long = 30_000) =
    waitUntil(timeoutMillis) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
