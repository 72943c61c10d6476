/*
 * Two events that toggle the global loading overlay on and off.
 */
package pl.welnolia.mtauron.base

enum class LoadingStatus {
    LOADING_START, LOADING_STOP
}
