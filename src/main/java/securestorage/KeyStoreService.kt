package securestorage

/** The same key-store backed store the app registers as keystore.KeyStoreService. */
typealias KeyStoreService = keystore.KeyStoreService
