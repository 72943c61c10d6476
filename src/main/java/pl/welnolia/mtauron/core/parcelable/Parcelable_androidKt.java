/*
 * Declares an empty final class with no fields or methods.
 */
package pl.welnolia.mtauron.core.parcelable;

public final class Parcelable_androidKt {
}
