// Stand-in for android-gif-drawable's GifDrawable, whose JNI decoder can't load on a desktop JVM: the
// platform's BitmapFactory decodes the resource (a GIF's first frame), shown as a still image.
package pl.droidsonroids.gif

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

class GifDrawable(res: Resources, id: Int) : BitmapDrawable(res, BitmapFactory.decodeResource(res, id))
