// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif:android-gif-drawable). The
// real one decodes through its JNI library, built for Android devices only, which a desktop JVM under
// Robolectric cannot load. This one shows the image's first frame, decoded by the platform.
package pl.droidsonroids.gif

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

class GifDrawable(resources: Resources, id: Int) : BitmapDrawable(resources, BitmapFactory.decodeResource(resources, id))
