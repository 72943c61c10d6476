package model

/**
 * The item type of the placeholder list's rows, which bind nothing from it.
 */
interface ListItemModel
