/*
 * Shows a PDF passed in as a Base64 string. The decoded bytes are written to a temp file, which is
 * handed to PdfRendererViewCompose. A DisposableEffect deletes that file when it is replaced or
 * leaves composition. The status callback ignores every event except errors.
 */
package pl.welnolia.mtauron.coreUi

import android.util.Base64
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.compose.PdfRendererViewCompose
import java.io.File
import java.io.FileOutputStream

@Composable
fun PdfView(contents: String) {
    val context = LocalContext.current
    // Remembered per contents, so a change to contents is written to a new file.
    val file = remember(contents) {
        // A null suffix gives a name ending in .tmp in the default temporary directory.
        File.createTempFile("temp", null)
            .also {
                // Base64.decode throws IllegalArgumentException on malformed input, and the
                // exception propagates out of composition.
                FileOutputStream(it).use { out -> out.write(Base64.decode(contents, Base64.DEFAULT)) }
            }
    }
    DisposableEffect(file) {
        onDispose { file.delete() }
    }

    // A new listener object is created on each recomposition.
    val listener =
        object : PdfRendererView.StatusCallBack {
            override fun onPdfLoadStart() {
            }

            override fun onPdfLoadProgress(
                progress: Int,
                downloadedBytes: Long,
                totalBytes: Long?,
            ) {
            }

            override fun onPdfLoadSuccess(
                absolutePath: String
            ) {}

            override fun onError(error: Throwable) {
                // Remove cached PDF files after a failed load
                context.cacheDir
                    .listFiles { _, name -> name.endsWith("pdf") }
                    ?.forEach { it.delete() }
            }

            override fun onPageChanged(
                currentPage: Int,
                totalPage: Int,
            ) {}
        }

    PdfRendererViewCompose(file = file, modifier = Modifier.fillMaxSize(), statusCallBack = listener)
}
