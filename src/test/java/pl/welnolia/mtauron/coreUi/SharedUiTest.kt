package pl.welnolia.mtauron.coreUi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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

/** The shared pieces drawn by the program: the landing screen, and a dialog that opens and closes. */
@RunWith(RobolectricTestRunner::class)
class SharedUiTest {
    @get:Rule
    val rule = createAndroidComposeRule<WelnoliaActivity>()

    @Test
    fun landingDrawsItsPiecesInTheThemesTypeAndTheRegistrationDialogOpensAndCloses() {
        // The buttons' labels are set in the theme's Titillium family, bold 16 sp.
        val style = rule.onNodeWithText("Mam już konto", useUnmergedTree = true).assertIsDisplayed().textLayout().layoutInput.style
        assertNotNull(style.fontFamily)
        assertEquals(FontWeight.Bold, style.fontWeight)
        assertEquals(16.sp, style.fontSize)

        // A payer number and PESEL that match no contract: the server refuses the registration and
        // the form shows its message in the shared dialog.
        rule.onNodeWithText("Zarejestruj się").performClick()
        rule.onNodeWithText("Zarejestruj się").performClick()
        val fields = rule.onAllNodes(hasSetTextAction())
        rule.waitUntil(10_000) { fields.fetchSemanticsNodes().size == 5 }
        listOf("nowy@example.com", "Haslo123!x", "Haslo123!x", "1299999999", "44051401359")
            .forEachIndexed { i, text -> fields[i].performTextInput(text) }
        rule.onNodeWithText("Potwierdź").performScrollTo().performClick()
        val close = hasText("Zamknij") and hasAnyAncestor(isDialog())
        rule.waitUntil(10_000) { rule.onAllNodes(close).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(close).performClick()
        rule.onNode(isDialog()).assertDoesNotExist()
        rule.onNodeWithText("Potwierdź").assertIsDisplayed()
    }

    private fun androidx.compose.ui.test.SemanticsNodeInteraction.textLayout(): TextLayoutResult {
        val results = mutableListOf<TextLayoutResult>()
        fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.first()
    }
}
