package pl.welnolia.mtauron.features.common.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stand-in for the device's PDF renderer (android.graphics.pdf.PdfRenderer, whose native pdfium part Robolectric
 * lacks), so that the PDF screen's viewer (Pdf-Viewer's PdfRendererView) can show a document under Robolectric.
 * It reads a plain, uncompressed PDF such as the stand-in server's: each page's MediaBox and the text its content
 * stream shows with `x y Td (text) Tj`, which a page draws black on white. A test that opens a PDF screen runs with
 * `@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])`.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var renderer: PdfRenderer
    private var pages: List<PdfPage> = emptyList()

    class PdfPage(val width: Int, val height: Int, val lines: List<Triple<Float, Float, String>>)

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        val objects = Regex("""(\d+) 0 obj(.*?)endobj""", RegexOption.DOT_MATCHES_ALL).findAll(text)
            .associate { it.groupValues[1] to it.groupValues[2] }
        pages = objects.values.filter { Regex("""/Type\s*/Page\b""").containsMatchIn(it) }.map { page ->
            val box = Regex("""/MediaBox\s*\[\s*([\d.]+)\s+([\d.]+)\s+([\d.]+)\s+([\d.]+)""").find(page)
                ?.groupValues?.drop(1)?.map { it.toFloat() } ?: listOf(0f, 0f, 612f, 792f)
            val contents = Regex("""/Contents\s+(\d+) 0 R""").find(page)?.let { objects[it.groupValues[1]] }.orEmpty()
            PdfPage(
                (box[2] - box[0]).toInt(),
                (box[3] - box[1]).toInt(),
                Regex("""([\d.]+)\s+([\d.]+)\s+Td\s*\(((?:[^)\\]|\\.)*)\)\s*Tj""").findAll(contents).map {
                    Triple(it.groupValues[1].toFloat(), it.groupValues[2].toFloat(), it.groupValues[3].replace(Regex("""\\(.)"""), "$1"))
                }.toList(),
            )
        }
    }

    @Implementation
    protected fun getPageCount(): Int = pages.size

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, renderer),
        ClassParameter.from(Int::class.javaPrimitiveType, index),
    )

    @Implementation
    protected fun close() = Unit

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        private lateinit var page: PdfPage

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            page = Shadow.extract<ShadowPdfRenderer>(renderer).pages[index]
        }

        @Implementation
        protected fun getWidth(): Int = page.width

        @Implementation
        protected fun getHeight(): Int = page.height

        /** Draws the page's text in the bitmap, scaled to it unless a transform is given (as the framework does). */
        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            val canvas = Canvas(destination)
            destClip?.let { canvas.clipRect(it) }
            canvas.drawColor(Color.WHITE)
            canvas.concat(transform ?: Matrix().apply { setScale(destination.width / page.width.toFloat(), destination.height / page.height.toFloat()) })
            val paint = Paint().apply { color = Color.BLACK; textSize = 12f; isAntiAlias = true }
            page.lines.forEach { (x, y, line) -> canvas.drawText(line, x, page.height - y, paint) }
        }

        @Implementation
        protected fun close() = Unit
    }
}
