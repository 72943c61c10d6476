/*
 * Top level of a geocoding reply, holding a mutable list of results and a status string.
 */
package pl.welnolia.mtauron.data.model.helpdesk.geocoding

class GeocodingResponse(var results: MutableList<GeocodingResult>? = null,
                        var status: String? = null
)
