/*
 * Unchecked exception without message or cause, identified solely by its type.
 */
package io.solririx.konvert.api

class NotAllowedParameterCombinationException() : RuntimeException()
