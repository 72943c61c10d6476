/*
 * Gives the distance in metres between two map points through Android's Location.distanceBetween.
 */
package pl.welnolia.mtauron.utils.android

import android.location.Location
import com.google.android.gms.maps.model.LatLng

class LocationUtils {
    /**
     * The distance between two points in metres.
     */
    fun getDistance(from: LatLng, to: LatLng): Float {
        // distanceBetween writes the distance into slot 0.
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0]
    }
}
