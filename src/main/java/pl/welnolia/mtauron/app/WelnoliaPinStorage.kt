package pl.welnolia.mtauron.app

interface WelnoliaPinStorage {
    /**
     * Null means no PIN. WelnoliaPinCryptImpl stores a hash string here.
     */
    var pin: String?
}
