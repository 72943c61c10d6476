package pl.welnolia.mtauron.coreUi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.welnolia.mtauron.features.WelnoliaActivity

/** The shared pieces drawn by the program: the landing screen, and an error dialog that opens and closes. */
@RunWith(RobolectricTestRunner::class)
class SharedUiTest {
    @get:Rule
    val rule = createAndroidComposeRule<WelnoliaActivity>()

    @Test
    fun landingDrawsItsPiecesInTheThemesTypeAndAnErrorDialogOpensAndCloses() {
        // The buttons' labels are set in the theme's Titillium family, bold 16 sp.
        val style = rule.onNodeWithText("Mam już konto", useUnmergedTree = true).assertIsDisplayed().textLayout().layoutInput.style
        assertNotNull(style.fontFamily)
        assertEquals(FontWeight.Bold, style.fontWeight)
        assertEquals(16.sp, style.fontSize)
        rule.onNodeWithText("Zarejestruj się").assertIsDisplayed()
        rule.onNodeWithText("Wersja", substring = true).assertIsDisplayed()

        // A reset for an e-mail no customer has fails, and the view model queues the shared error dialog.
        rule.onNodeWithText("Mam już konto").performClick()
        rule.onNodeWithText("Nie pamiętam hasła").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("nikt@example.com")
        rule.onNodeWithText("Wyślij").performClick()
        val close = hasText("Zamknij") and hasAnyAncestor(isDialog())
        rule.waitUntil(10_000) { rule.onAllNodes(close).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(close).performClick()
        rule.onNode(isDialog()).assertDoesNotExist()
        rule.onNodeWithText("Wyślij").assertIsDisplayed()
    }

    private fun androidx.compose.ui.test.SemanticsNodeInteraction.textLayout(): TextLayoutResult {
        val results = mutableListOf<TextLayoutResult>()
        fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.first()
    }
}
