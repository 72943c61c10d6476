package pl.welnolia.mtauron.features.main.invoices

import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.welnolia.mtauron.features.WelnoliaActivity
import pl.welnolia.mtauron.features.common.pdf.ShadowPdfRenderer
import pl.welnolia.mtauron.features.main.payment.payThroughTheGateway
import pl.welnolia.mtauron.logInThroughTheScreens
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.waitForText
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class InvoicesJobsTest {
    @get:Rule
    val rule = createAndroidComposeRule<WelnoliaActivity>()

    private fun openInvoicesTab() {
        rule.logInThroughTheScreens()
        // More than one node carries "Faktury"; onLast takes the last one in the tree's order.
        rule.onAllNodesWithText("Faktury").onLast().performClick()
        // The first invoice's number showing marks the list as loaded.
        rule.waitForText("FV/2026/11/0501")
    }

    @Test
    fun j22_viewAndFilterCurrentInvoices() {
        openInvoicesTab()
        rule.onNodeWithText("Pokaż filtry").performClick()
        rule.waitForText("Gaz")
        // The choice reaches the screen's state a moment after the tap, and "Zastosuj" hands on that state: its radio
        // shows it first.
        val gas = rule.onNodeWithText("Gaz")
        // The radio's state isn't read from semantics: the node's pixels before the tap are the
        // baseline, and the wait ends once they differ.
        val unselected = gas.captureToImage().asAndroidBitmap()
        gas.performClick()
        rule.waitUntil(5_000) { !gas.captureToImage().asAndroidBitmap().sameAs(unselected) }
        rule.onNodeWithText("Zastosuj").performClick()
        rule.waitForText("Ukryj filtry")
        rule.onNodeWithText("FV/2026/12/0502").assertExists()
        // With the gas filter, the December invoice stays and the November one is gone.
        rule.onNodeWithText("FV/2026/11/0501").assertDoesNotExist()
        rule.activity.savePng("j22-invoices")
        // Settled, though past its date: its card says so and shows no overdue payment
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("FV/2025/12/0420"))
        // onParent takes the card that holds the number, so both descendant checks look at that
        // card only.
        rule.onNodeWithText("FV/2025/12/0420").onParent().assert(hasAnyDescendant(hasText("Rozliczona")) and !hasAnyDescendant(hasText("Zaległa płatność")))
    }

    @Test
    fun j23_paySelectedInvoices() {
        StandInServer.paymentsPaid = true
        openInvoicesTab()
        // The invoice not yet due is unticked (the next card scrolled in, clear of the floating button); the overdue
        // ones stay selected
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("NO/2026/12/0503"))
        // The toggle is matched as the one beside this invoice's number, so only that card's
        // selection changes.
        rule.onNode(isToggleable() and hasAnySibling(hasText("FV/2026/12/0502"))).performClick()
        // 438,99 minus 189,20 leaves 249,79, which is the two overdue amounts, 245,67 plus 4,12.
        rule.waitForText("249,79 zł")
        rule.payThroughTheGateway()
        rule.waitForText("Płatność zakończona sukcesem")
        rule.activity.savePng("j23-payment-result")
        // The last two history entries are the two paid amounts, in this order.
        assertEquals(listOf(245.67, 4.12), StandInServer.data.customers.first().paymentHistory.takeLast(2).map { it.historyItem?.paymentAmount })
        // Closing the result reloads the invoices: only the one not yet due is left to pay
        rule.onNodeWithText("Zamknij").performClick()
        rule.waitForText("189,20 zł")
    }

    @Test
    fun j24_viewAndDownloadAnInvoicePdf() {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        openInvoicesTab()
        // The invoice's preview icon, beside its number on the card
        rule.onNode(hasClickAction() and !isToggleable() and hasAnySibling(hasText("FV/2026/11/0501"))).performClick()
        rule.waitForText("Pobierz")
        rule.onNodeWithText("Faktura").assertExists()
        rule.activity.savePng("j24-pdf")
        rule.onNodeWithText("Pobierz").performClick()
        val notifications = shadowOf(rule.activity.getSystemService(NotificationManager::class.java))
        rule.waitUntil(10_000) { notifications.allNotifications.isNotEmpty() }
        // single() fails if the download posted more than one notification; the title is read from
        // the extras under "android.title".
        assertEquals("Plik został pobrany", notifications.allNotifications.single().extras.getString("android.title"))
        val file = File(Environment.getExternalStorageDirectory(), "Documents/FV_2026_11_0501.pdf")
        // Only the PDF header at the file's start is checked, not its pages.
        assertTrue(file.readText().startsWith("%PDF"))
    }

    @Test
    fun j25_browseArchivalInvoicesFilterByDatesOpenPdf() {
        openInvoicesTab()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Faktury archiwalne"))
        rule.onNodeWithText("Faktury archiwalne").performClick()
        rule.waitForText("FV/2026/12/0502")
        // The list starts at the last year's documents: the one from a year and some days ago isn't there
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("FV/2026/09/0490"))
        rule.onNodeWithText("FV/2025/12/0420").assertDoesNotExist()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Ukryj filtry"))
        rule.onNodeWithText("Ukryj filtry").performClick()
        rule.waitForText("Od")
        // The "from" date moves to the day before that document's issue, typed in the date picker
        val issued = StandInServer.data.customers.first().invoices.first { it.dto.documentNumber == "FV/2025/12/0420" }.dto.dateOfIssue!!
        // The "from" field shows today minus one year as dd.MM.yyyy; tapping it opens the date
        // picker.
        rule.onNodeWithText(LocalDate.now().minusYears(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))).performClick()
        // The picker's mode switch, found by its description, turns the calendar into a text
        // field.
        rule.onNode(hasContentDescription("Switch to text input mode")).performClick()
        // The date is typed as MMddyyyy digits; for example, an issue date of 15.12.2025 gives 14
        // December, typed as "12142025".
        rule.onNode(hasSetTextAction()).performTextReplacement(issued.toJavaLocalDateTime().minusDays(1).format(DateTimeFormatter.ofPattern("MMddyyyy")))
        rule.onNodeWithText("POTWIERDŹ").performClick()
        rule.onNodeWithText("Zastosuj").performClick()
        rule.waitForText("FV/2026/12/0502")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("FV/2025/12/0420"))
        rule.activity.savePng("j25-archival")
        // onLast picks the last "Pokaż" in the tree; the "Pobierz" button and the "Faktura" title
        // then confirm a preview opened.
        rule.onAllNodesWithText("Pokaż").onLast().performClick()
        rule.waitForText("Pobierz")
        rule.onNodeWithText("Faktura").assertExists()
    }
    @Test
    fun clearingPayAllLeavesTheOverdueInvoicesToPay() {
        openInvoicesTab()
        // The sum of all three dues while "pay all" is still ticked.
        rule.onNodeWithText("438,99 zł").assertExists()
        rule.onNode(isToggleable() and hasAnySibling(hasText("Zapłać za wszystkie"))).performClick()
        // 245,67 zł and 4,12 zł are past their payment date and stay selected; 189,20 zł isn't due yet
        rule.waitForText("249,79 zł")
    }

    @Test
    fun aDocumentTheServerNoLongerGivesShowsTheNoDocumentDialog() {
        openInvoicesTab()
        // The server's invoice is changed after the list has loaded, so the card still offers the
        // preview while the server's data now says the document can't be downloaded.
        StandInServer.data.customers.first().invoices.first { it.dto.documentNumber == "FV/2026/11/0501" }
            .let { it.dto = it.dto.copy(canDownload = false) }
        rule.onNode(hasClickAction() and !isToggleable() and hasAnySibling(hasText("FV/2026/11/0501"))).performClick()
        rule.waitForText("Brak dokumentu")
        rule.onNodeWithText("Dokument jest niedostępny").assertExists()
        rule.onNodeWithText("Pobierz").assertDoesNotExist()
    }
}

/**
 * Stand-in for the device's media store (authority "media"), which Robolectric lacks: an insert names a file under
 * external storage (RELATIVE_PATH/DISPLAY_NAME, where the device keeps it), its output stream writes that file and a
 * query answers the file's path in the `_data` column.
 */
class MediaStoreStandIn : ContentProvider() {
    /**
     * Position i holds the file whose URI ends in id i+1.
     */
    private val files = mutableListOf<File>()

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // values!! throws when an insert comes without values; both RELATIVE_PATH and DISPLAY_NAME
        // must be set, and the directory is created if missing.
        val dir = File(Environment.getExternalStorageDirectory(), values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val file = File(dir.apply { mkdirs() }, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).also { files += it }
        // The id is the list's new size: the first insert gives id 1, the second id 2. The stream
        // supplier is registered on the resolver's shadow for that URI, so opening an output
        // stream on it writes the named file.
        return ContentUris.withAppendedId(uri, files.size.toLong()).also {
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { FileOutputStream(file) }
        }
    }

    /**
     * Projection, selection and sort are ignored: the answer is always one row with the path of
     * the file whose id is in the URI, and an id with no file throws.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(files[ContentUris.parseId(uri).toInt() - 1].path)) }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}
