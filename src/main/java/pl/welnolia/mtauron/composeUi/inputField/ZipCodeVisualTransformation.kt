/*
 * Shows zip codes with a dash after the second character and leaves the stored text unchanged,
 * while the OffsetMapping translates cursor positions between stored and displayed text.
 */
package pl.welnolia.mtauron.composeUi.inputField

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

@Stable
class ZipCodeVisualTransformation : VisualTransformation {
  override fun filter(text: AnnotatedString): TransformedText {
    var withoutDash = ""
    var hasDash = false
    text.text.forEachIndexed { index, c ->
      if (c != '-') {
        // hasDash is set only when a non-dash character sits at index 1, so one-character texts
        // keep an identity mapping.
        if (index == 1) {
          withoutDash += "$c-"
          hasDash = true
        } else {
          withoutDash += c
        }
      }
    }

    val mapping =
      object : OffsetMapping {
        // Once the dash is shown, every original offset after the first two characters moves one place right.
        override fun originalToTransformed(offset: Int): Int = if (hasDash && offset > 1) offset + 1 else offset

        override fun transformedToOriginal(offset: Int): Int {
          val original = if (hasDash && offset > 2) offset - 1 else offset
          // For "12" shown as "12-", displayed offset 3 maps back to 2, and the clamp keeps the
          // result within the stored length.
          return if (original > text.text.length) text.text.length else original
        }
      }
    return TransformedText(AnnotatedString(withoutDash), mapping)
  }
}
