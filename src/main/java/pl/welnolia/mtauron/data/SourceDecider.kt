package pl.welnolia.mtauron.data

/**
 * Runs only the source that the model chooses; the other is never invoked.
 */
suspend fun <T> sourceDecider(
    sourceDeciderModel: SourceDeciderModel,
    remoteSource: suspend () -> T,
    localSource: suspend () -> T,
): T = when (sourceDeciderModel) {
    SourceDeciderModel.Local -> localSource()
    SourceDeciderModel.Remote -> remoteSource()
}
