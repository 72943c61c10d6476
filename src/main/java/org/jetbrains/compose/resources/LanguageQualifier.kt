/*
 * Wraps a language string as an l_2 qualifier. It is equal only to another LanguageQualifier with
 * the same language, and it is hashed by that string.
 */
package org.jetbrains.compose.resources

public class LanguageQualifier(public val language: String): l_2 {
    override fun equals(other: Any?): Boolean = this === other || other?.javaClass == LanguageQualifier::class.java && language == (other as LanguageQualifier).language
    override fun hashCode(): Int = language.hashCode()
    override fun toString(): String = "LanguageQualifier(language='$language')"
}
