// Stand-in for the storage-service type of Qlassified (the key-store wrapper library whose
// decompiled com.q42.qlassified.Qlassified stands in the tree); no registry serves the library.
// Only what Qlassified calls: the stored (encrypted) text of an entry.
package storage

interface StorageService {
    fun getValue(key: String): String?
}
