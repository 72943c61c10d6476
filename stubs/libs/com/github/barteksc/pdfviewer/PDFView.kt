// Stand-in for the barteksc PDF viewer's PDFView (no registry serves it): shows the pages of the PDF
// it is given one under another, rendered by Android's PdfRenderer; fitToWidth scales them to the
// view's width.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import java.io.File

class PDFView(context: Context, attributes: AttributeSet?) : ScrollView(context, attributes) {

    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(pages, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun fromBytes(bytes: ByteArray?) = Configurator(bytes ?: ByteArray(0))

    fun fitToWidth() {
        for (index in 0 until pages.childCount) {
            (pages.getChildAt(index) as ImageView).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        pages.requestLayout()
    }

    private fun show(bytes: ByteArray, onRenderListener: OnRenderListener?) {
        pages.removeAllViews()
        val file = File.createTempFile("document", ".pdf", context.cacheDir).apply { writeBytes(bytes) }
        var pageWidth = 0f
        var pageHeight = 0f
        val pageCount = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            for (index in 0 until renderer.pageCount) renderer.openPage(index).use { page ->
                pageWidth = page.width.toFloat()
                pageHeight = page.height.toFloat()
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                pages.addView(ImageView(context).apply {
                    adjustViewBounds = true
                    setImageBitmap(bitmap)
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            renderer.pageCount
        }
        file.delete()
        onRenderListener?.onInitiallyRendered(pageCount, pageWidth, pageHeight)
    }

    inner class Configurator(private val bytes: ByteArray) {
        private var onRenderListener: OnRenderListener? = null

        fun onRender(onRenderListener: OnRenderListener) = apply { this.onRenderListener = onRenderListener }

        /**
         * This stub renders every page into bitmaps at once on the calling thread, then calls the
         * listener before load returns; the library decodes and renders in the background instead.
         */
        fun load() = show(bytes, onRenderListener)
    }
}
