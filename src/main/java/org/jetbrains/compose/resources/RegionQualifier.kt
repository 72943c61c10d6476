/*
 * Wraps a region string as an l_2 qualifier. It is equal only to another RegionQualifier with the
 * same region, and it is hashed by that string.
 */
package org.jetbrains.compose.resources

public class RegionQualifier(public val region: String) : l_2 {
    override fun equals(other: Any?): Boolean = this === other || other?.javaClass == RegionQualifier::class.java && region == (other as RegionQualifier).region
    override fun hashCode(): Int = region.hashCode()
    override fun toString(): String = "RegionQualifier(region='$region')"
}
