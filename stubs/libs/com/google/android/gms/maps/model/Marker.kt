// Stand-in for Google Maps' MarkerOptions and Marker (play-services-maps needs Play services, which
// the test device lacks): a point with a title put on the map, and the tag the caller hangs on it.
package com.google.android.gms.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set

    fun position(position: LatLng): MarkerOptions = apply { this.position = position }

    fun title(title: String?): MarkerOptions = apply { this.title = title }
}

class Marker(val position: LatLng, val title: String?) {
    var tag: Any? = null
}
