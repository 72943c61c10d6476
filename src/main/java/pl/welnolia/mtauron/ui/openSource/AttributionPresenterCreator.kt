/*
 * Builds the list presenter for the open-source licence screen from the two arrays in
 * CustomLibrariesProvider. Three create overloads share one base builder and differ only in what
 * they set before build().
 */
package pl.welnolia.mtauron.ui.openSource

import android.content.Context
import com.franmontiel.attributionpresenter.AttributionPresenter
import com.franmontiel.attributionpresenter.listeners.OnAttributionClickListener
import com.franmontiel.attributionpresenter.listeners.OnLicenseClickListener

/**
 *  AttributionPresenterCreator
 *
 *  @description: Tworzy ustawienia biblioteki do wyświetlenia listy licencji o otwartym kodzie
 */

object AttributionPresenterCreator {

  /**
   * Both arrays are read once, when the object is first used, and are then reused by every
   * presenter built here.
   */
  private val attributions = CustomLibrariesProvider.attributionsList
  private val libraries = CustomLibrariesProvider.librariesList

  /**
   * Each call makes a new Builder, so the overloads never share builder state. The custom
   * attributions are added first, then the predefined libraries.
   */
  private fun createBaseAttributions(context: Context) = AttributionPresenter.Builder(context)
    .addAttributions(*attributions)
    .addAttributions(*libraries)

  fun create(context: Context) =
    createBaseAttributions(context)
      .build()

  fun create(
    context: Context,
    onAttributionClickListener: OnAttributionClickListener,
    onLicenseClickListener: OnLicenseClickListener
  ): AttributionPresenter =
    createBaseAttributions(context)
      .setOnAttributionClickListener(onAttributionClickListener)
      .setOnLicenseClickListener(onLicenseClickListener)
      .build()

  /**
   * The first Int goes to setItemLayout and the second to setLicenseLayout.
   */
  fun create(
    context: Context,
    licenseIconRes: Int,
    licenseButtonTextRes: Int
  ): AttributionPresenter =
    createBaseAttributions(context)
      .setItemLayout(licenseIconRes)
      .setLicenseLayout(licenseButtonTextRes)
      .build()
}
