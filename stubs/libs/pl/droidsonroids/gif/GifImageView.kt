// Stand-in for android-gif-drawable's GifImageView (see GifDrawable.kt): the ImageView its layouts
// name, which shows the drawable set on it.
package pl.droidsonroids.gif

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class GifImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
