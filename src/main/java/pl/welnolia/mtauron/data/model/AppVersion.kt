package pl.welnolia.mtauron.data.model

/**
 * Kod i data wersji aplikacji zwracane przez
 * [pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository.getCurrentVersion].
 */
public data class AppVersion(
    public val code: Int,
    public val date: String,
)
