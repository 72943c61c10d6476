/*
 * Holds the location of a geocoding result, linking GeocodingResult to GeocodingLocation.
 */
package pl.welnolia.mtauron.data.model.helpdesk.geocoding

class Geometry(
    var location: GeocodingLocation? = null
)
