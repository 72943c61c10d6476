package pl.welnolia.mtauron.composeUi.dialogs.types

/**
 * Stateless dialog marker; data object gives readable toString and singleton equality.
 */
data object DemoErrorDialog : WelnoliaDialog
