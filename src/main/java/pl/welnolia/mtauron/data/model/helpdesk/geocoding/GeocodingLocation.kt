/*
 * A mutable latitude and longitude pair; both stay null until assigned.
 */
package pl.welnolia.mtauron.data.model.helpdesk.geocoding

class GeocodingLocation(var lat: Double? = null,
                        var lng: Double? = null
)
