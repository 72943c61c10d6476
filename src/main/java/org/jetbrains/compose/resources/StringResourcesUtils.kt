package org.jetbrains.compose.resources

// Matches positional format arguments such as %1$s or %2$d.
val formatPattern = "%(\\d+)\\$[ds]".toRegex()

val asyncCache = AsyncCache()

suspend fun getStringItem(item: s_2, reader: t_2): Any? {
    // The key joins the three item fields, so equal triples share one cached load.
    val key = "${item.b}/${item.c}-${item.d}"
    return asyncCache.getOrLoad(key) { reader.readPart(item.b, item.c, item.d) }
}
