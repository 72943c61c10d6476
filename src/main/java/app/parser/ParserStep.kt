/*
 * Holds one parsing step: payload, current structure and nesting depth.
 */
package app.parser

class ParserStep(payload: ParserOutput?, val parserStructure: ParserStructure, val depth: Int) {
    val payload: Any? = payload
}
