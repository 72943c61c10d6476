// Stand-in for the barteksc PDF viewer's render listener (no registry serves the viewer): told once
// the document's pages are shown.
package com.github.barteksc.pdfviewer.listener

fun interface OnRenderListener {
    fun onInitiallyRendered(nbPages: Int, pageWidth: Float, pageHeight: Float)
}
