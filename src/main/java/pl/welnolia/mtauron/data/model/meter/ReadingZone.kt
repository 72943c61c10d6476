/*
 * Lists a reading's tariff zones, each pairing a Polish display label with a drawable resource for
 * its icon.
 */
package pl.welnolia.mtauron.data.model.meter

import pl.welnolia.mtauron.R

enum class ReadingZone(val text: String, val drawableID: Int) {
    AllDay("Całodobowa", R.drawable.icon_tariff_all_day),
    Peak("Szczytowa", R.drawable.icon_tariff_peak),
    OffPeak("Pozaszczytowa", R.drawable.icon_tariff_off_peak),
    Day("Dzienna", R.drawable.icon_tariff_day),
    Night("Nocna", R.drawable.icon_tariff_night),
    BeforeNoonPeak("Szczytowa przedpołudniowa", R.drawable.icon_tariff_before_noon_peak),
    AfterNoonPeak("Szczytowa popołudniowa", R.drawable.icon_tariff_after_noon_peak),
    NotAfterBeforeNoonPeak("Pozostałe godziny", R.drawable.icon_tariff_remaining_hours),
    /**
     * Footer has an empty label and an alert icon, and Sum carries a total label, so some
     * constants are not tariff zones.
     */
    Footer("", R.drawable.icon_alert),
    Sum("Suma", R.drawable.icon_inactive_copy)
}
