/*
 * Unchecked exception with no message or cause; only its type carries meaning.
 */
package io.solririx.konvert.api

class NoParamDefinedException : RuntimeException()
