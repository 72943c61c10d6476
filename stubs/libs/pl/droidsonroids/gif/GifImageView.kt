// Stand-in for android-gif-drawable's GifImageView (see GifDrawable.kt): a plain ImageView that shows the
// drawable it is given.
package pl.droidsonroids.gif

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class GifImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
