/*
 * Shared animation lengths passed to the vertical expand and collapse helpers.
 */
package pl.welnolia.mtauron.ui.issue

const val COLLAPSE_DURATION = 500L
const val EXPAND_DURATION = 500L
