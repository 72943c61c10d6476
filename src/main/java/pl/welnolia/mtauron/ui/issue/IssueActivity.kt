package pl.welnolia.mtauron.ui.issue

/**
 * Width to height, so a width of 320 gives a height of 180.
 */
const val IMAGE_ASPECT_RATIO = 16f / 9f
