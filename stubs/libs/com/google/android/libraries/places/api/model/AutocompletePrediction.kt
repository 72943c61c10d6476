// Stand-in for Google Places' AutocompletePrediction (no registry serves the Places SDK): one
// suggested place, its full text with the parts that matched the query styled.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

class AutocompletePrediction(private val fullText: String, private val matchedParts: List<IntRange> = emptyList()) {

    fun getFullText(matchStyle: CharacterStyle?): SpannableString = SpannableString(fullText).apply {
        if (matchStyle != null) matchedParts.forEach {
            setSpan(CharacterStyle.wrap(matchStyle), it.first, it.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
