package pl.welnolia.mtauron.core.state

/**
 * The one state before anything has been requested; compare by identity.
 */
public object Uninitialized : Async<Nothing>(false, true, null), Incomplete
