/*
 * Marker interface with no members; Uninitialized implements it alongside extending Async.
 */
package pl.welnolia.mtauron.core.state;

public interface Incomplete {
}
