// Stand-in for Google Maps' SupportMapFragment (play-services-maps needs Play services, which the
// test device lacks): a plain view that draws each marker as a dot with its title, placed within the
// bounds the camera was moved to (before that, the bounds of all markers); a tap on one goes to the
// map's marker click listener. getMapAsync hands the map at once.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLngBounds

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapDrawing(inflater.context, map)
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

private class MapDrawing(context: Context, private val map: GoogleMap) : FrameLayout(context) {

    init {
        map.onChange = ::update
        update()
    }

    private fun update() {
        val satellite = map.mapType == GoogleMap.MAP_TYPE_SATELLITE
        setBackgroundColor(if (satellite) 0xFF3E5B3A.toInt() else 0xFFE8EEDC.toInt())
        map.markers.drop(childCount).forEach { marker ->
            addView(TextView(context).apply {
                text = marker.title
                gravity = Gravity.CENTER_HORIZONTAL
                maxWidth = resources.displayMetrics.widthPixels / 3
                setCompoundDrawablesWithIntrinsicBounds(null, GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.RED)
                    setSize(DOT, DOT)
                }, null, null)
                setOnClickListener { map.markerClickListener?.onMarkerClick(marker) }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        (0 until childCount).forEach { (getChildAt(it) as TextView).setTextColor(if (satellite) Color.WHITE else Color.BLACK) }
        requestLayout()
    }

    /** Each marker's dot sits where its position falls in the camera's bounds, its title under it. */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (map.markers.isEmpty()) return
        val bounds = map.camera?.bounds
            ?: map.markers.fold(LatLngBounds.builder()) { builder, marker -> builder.include(marker.position) }.build()
        val padding = map.camera?.padding ?: (minOf(width, height) / 6)
        map.markers.forEachIndexed { index, marker ->
            val view = getChildAt(index)
            val x = padding + share(marker.position.longitude, bounds.southwest.longitude, bounds.northeast.longitude) * (width - 2 * padding)
            val y = height - padding - share(marker.position.latitude, bounds.southwest.latitude, bounds.northeast.latitude) * (height - 2 * padding)
            view.translationX = (x - view.width / 2).toFloat()
            view.translationY = (y - DOT / 2).toFloat()
        }
    }

    /** Where [value] falls between [from] and [to], 0 to 1; the middle when they are one. */
    private fun share(value: Double, from: Double, to: Double) = if (to > from) (value - from) / (to - from) else 0.5

    companion object {
        const val DOT = 24
    }
}
