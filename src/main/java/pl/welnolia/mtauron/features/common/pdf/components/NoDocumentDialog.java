/*
 * Stateless singleton dialog value reached only through INSTANCE, since the constructor is
 * private. Equality treats any NoDocumentDialog as equal, and the fixed hash code stays consistent
 * with that.
 */
package pl.welnolia.mtauron.features.common.pdf.components;

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;

public final class NoDocumentDialog implements WelnoliaDialog {
  public static final int $stable = 0;

  public static final NoDocumentDialog INSTANCE = new NoDocumentDialog();

  private NoDocumentDialog() {
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NoDocumentDialog)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return -1995257725;
  }

  @Override
  public String toString() {
    return "NoDocumentDialog";
  }
}
