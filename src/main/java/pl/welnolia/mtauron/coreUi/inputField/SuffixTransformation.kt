/*
 * Shows a fixed suffix after the field's text without adding it to the value. The offset mapping
 * keeps cursor positions within the original text.
 */
package pl.welnolia.mtauron.coreUi.inputField

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class SuffixTransformation(private val suffix: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val res = AnnotatedString.Builder(text).apply {
            append(AnnotatedString(suffix))
        }.toAnnotatedString()
        return TransformedText(res, object : OffsetMapping {
            // The suffix comes after the text, so every original offset, including the end, keeps
            // its index: for "12" plus " kg", offset 2 stays 2.
            override fun originalToTransformed(offset: Int) = offset

            // Offsets inside the suffix map back to the end of the original text
            override fun transformedToOriginal(offset: Int): Int {
                return if (offset > text.text.length) text.text.length else offset
            }
        })
    }
}
