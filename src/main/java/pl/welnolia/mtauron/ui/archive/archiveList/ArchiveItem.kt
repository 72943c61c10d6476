/*
 * One archive list entry, where only ppeType is fixed after creation.
 */
package pl.welnolia.mtauron.ui.archive.archiveList

class ArchiveItem(
    var name: Int? = null,
    var iconId: Int? = null,
    var isEnabled: Boolean,
    val ppeType: String,
    var testVersion: Boolean
)
