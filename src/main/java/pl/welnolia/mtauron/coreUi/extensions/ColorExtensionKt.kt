package pl.welnolia.mtauron.coreUi.extensions

// Accepts "RRGGBB" or "AARRGGBB", optionally prefixed with '#'; a missing alpha means opaque.
fun String.toColorInt(): Int = removePrefix("#").let { hex ->
    when (hex.length) {
        6 -> "FF$hex"
        8 -> hex
        else -> throw IllegalArgumentException("Unknown color format")
    }
}.let {
    // Parsed as Long because "FF…" overflows Int; toInt wraps, so "FF000000" gives -16777216.
    it.toLong(16)
}.toInt()
