/*
 * Marker type that views must implement to attach to presenters.
 */
package pl.welnolia.mtauron.base

interface MvpView {}
