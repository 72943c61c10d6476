/*
 * Two shared integer constants used by other code, each equal to 2.
 */
package pl.welnolia.mtauron.core

const val ROUNDED_CORNER_RADIUS = 2

const val DECIMAL_ROUND = 2
