package pl.welnolia.mtauron.coreUi.dialogs.types;

/**
 * Marker interface for all dialogs
 */
public interface WelnoliaDialog {
}
