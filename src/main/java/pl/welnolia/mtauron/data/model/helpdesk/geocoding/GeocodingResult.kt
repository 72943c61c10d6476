/*
 * One geocoding result; Gson maps the JSON key place_id onto placeId.
 */
package pl.welnolia.mtauron.data.model.helpdesk.geocoding

import com.google.gson.annotations.SerializedName

class GeocodingResult(var geometry: Geometry? = null,
                      @SerializedName("place_id") var placeId: String? = null)
