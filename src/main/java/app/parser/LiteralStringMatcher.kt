/*
 * Checks that a fixed-length span of input equals one literal string.
 */
package app.parser

class LiteralStringMatcher(val literal: String) : FixedLengthMatcher(literal.length, "the predefined string $literal") {
    override fun match(input: String, startPosition: Int, endPosition: Int, logger: Any?): MatchFailure? {
        val substring = input.subSequence(startPosition, endPosition).toString()
        // An exact, case-sensitive match gives null; any other span gives the failure value.
        return if (substring == literal) null else I4.y_2(literal, 1)
    }
}
