/*
 * Paths, relative to the assets folder, of the regular, bold and semibold font files.
 */
package pl.welnolia.mtauron.core

object FontPaths {
    const val FONT_PATH = "fonts/TitilliumWeb-Regular.ttf"
    const val BOLD_FONT_PATH = "fonts/TitilliumWeb-Bold.ttf"
    const val SEMIBOLD_FONT_PATH = "fonts/TitilliumWeb-SemiBold.ttf"
}
