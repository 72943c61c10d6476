/*
 * Formats a zip code for display by putting a dash after its second character, and gives an offset
 * mapping so cursor and selection positions move between the raw and the displayed text. The
 * mapping reads the flag set while formatting, so positions shift only when a dash was really
 * inserted.
 */
package pl.welnolia.mtauron.coreUi.inputField

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.internal.Ref

class ZipCodeVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""
        var indexToAdd = 0
        val hasDash = Ref.BooleanRef()
        // Drops typed dashes and inserts one after the character at position 1 of the original text
        for (c in text.text) {
            if (c != '-') {
                // For input "12345" the output is "12-345"; input shorter than two characters gets
                // no dash and the flag stays false.
                if (indexToAdd == 1) {
                    out += "$c-"
                    hasDash.element = true
                } else {
                    out += "$c"
                }
            }
            indexToAdd++
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Offsets at or after the dash move right by one: with "12345", original offset 3
                // becomes 4.
                return offset + if (hasDash.element && offset >= 2) 1 else 0
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Transformed offset 3, just after the dash in "12-345", maps back to 2, while
                // offset 2 stays 2; the clamp below keeps the result within the raw text length.
                val original = if (hasDash.element && offset > 2) offset - 1 else offset
                if (original > text.text.length) {
                    return text.text.length
                }
                return original
            }
        }
        return TransformedText(AnnotatedString(out), mapping)
    }
}
