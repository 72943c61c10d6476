// Stand-in for Google Maps' GoogleMap and its camera updates (play-services-maps needs Play services,
// which the test device lacks): holds the markers added, the map type and the bounds the camera was
// moved to; SupportMapFragment's view draws them and hands marker taps to the listener set here.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor() {
    internal val markers = mutableListOf<Marker>()
    internal var camera: CameraUpdate? = null
    internal var markerClickListener: OnMarkerClickListener? = null
    /** Redraws the view that shows this map. */
    internal var onChange: () -> Unit = {}

    var mapType = MAP_TYPE_NORMAL
        set(value) {
            field = value
            onChange()
        }

    fun addMarker(options: MarkerOptions): Marker =
        Marker(options.position!!, options.title).also {
            markers += it
            onChange()
        }

    fun animateCamera(update: CameraUpdate) {
        camera = update
        onChange()
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
    }
}

/** The camera shows [bounds], [padding] pixels in from the map's edges. */
class CameraUpdate internal constructor(internal val bounds: LatLngBounds, internal val padding: Int)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds, padding)
}
