/*
 * Five states whose ordinals follow declaration order, so reordering them changes each ordinal.
 */
package pl.welnolia.mtauron.data.model.contract

enum class UpdateStatus {
    Update,
    Error,
    Loading,
    NotSelected,
    Undefined
}
