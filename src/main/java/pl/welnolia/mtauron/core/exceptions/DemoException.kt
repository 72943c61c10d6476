/*
 * A marker throwable with no message or cause; it extends Throwable directly.
 */
package pl.welnolia.mtauron.core.exceptions

class DemoException : Throwable()
