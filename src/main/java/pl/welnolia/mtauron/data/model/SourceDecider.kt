package pl.welnolia.mtauron.data.model

/** Określa skąd ma być pobrane dane. */
public enum class SourceDecider { Local, Remote }
