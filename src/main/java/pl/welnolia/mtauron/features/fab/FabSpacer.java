/*
 * Singleton exposing one float spacing value, set to 90 in the static initializer and read through
 * its getter.
 */
package pl.welnolia.mtauron.features.fab;

public final class FabSpacer {
  public static final int $stable = 0;

  public static final FabSpacer INSTANCE = new FabSpacer();
  private static final float space;

  private FabSpacer() {
  }

  public final float getSpace_D9Ej5fM() {
    return space;
  }

  static {
    space = 90;
  }
}
