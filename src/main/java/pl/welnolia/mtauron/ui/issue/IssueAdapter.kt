package pl.welnolia.mtauron.ui.issue

/**
 * Top-level so any file in this package can use these values.
 */
const val ISSUE_DESCRIPTION_MAX_LENGTH = 150
const val IMAGE_ROUND_CORNER_RADIUS = 16
