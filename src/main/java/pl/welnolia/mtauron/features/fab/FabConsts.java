/*
 * Singleton holding integer timing constants named for collapse, expand, text and item delays.
 * DELAY_BETWEEN_ITEMS_LONG repeats the 100 item delay as a long, so the two must change together.
 */
package pl.welnolia.mtauron.features.fab;

public final class FabConsts {
  public static final int COLLAPSE_EXPAND_DURATION = 600;
  public static final int DELAY_BETWEEN_ITEMS = 100;
  public static final long DELAY_BETWEEN_ITEMS_LONG = 100L;
  public static final int $stable = 0;

  public static final FabConsts INSTANCE = new FabConsts();
  public static final int TEXT_EXPAND_DURATION = 300;

  private FabConsts() {
  }
}
