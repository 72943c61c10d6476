package pl.welnolia.mtauron.ui.openSource

import android.content.Context
import b4.b_2

/**
 *  AttributionPresenterCreator
 *
 *  @description: Tworzy ustawienia biblioteki do wyświetlenia listy licencji o otwartym kodzie
 */

object AttributionPresenterCreator {

  /**
   * Both arrays are read once, when this object is first used, and every overload shares them.
   */
  private val attributions = CustomLibrariesProvider.attributionsList
  private val libraries = CustomLibrariesProvider.librariesList

  /**
   * All three overloads start from this chain, so every variant shows the same entries; the spread
   * operator passes each array's elements as varargs.
   */
  private fun createBaseAttributions(context: Context) = b_2.b_3(context)
    .a(*attributions)
    .b(*libraries)

  fun create(context: Context) =
    createBaseAttributions(context)
      .c()

  fun create(
    context: Context,
    onAttributionClickListener: c4.a_2,
    onLicenseClickListener: c4.b_2
  ): b_2 =
    createBaseAttributions(context)
      .f(onAttributionClickListener)
      .g(onLicenseClickListener)
      .c()

  fun create(
    context: Context,
    licenseIconRes: Int,
    licenseButtonTextRes: Int
  ): b_2 =
    createBaseAttributions(context)
      .d(licenseIconRes)
      .e(licenseButtonTextRes)
      .c()
}
