/*
 * Draws a divider line below each visible RecyclerView row, painted beneath the rows in onDraw.
 * Each line runs from the left padding plus the margin_start24 dimension to the right padding
 * edge, in a colour and thickness taken from resources.
 */
package pl.welnolia.mtauron.ui.selfServices.changeAddress

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.dpToPx

class DividerItemDecoration : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val startMarg =
            (parent.paddingLeft.toFloat() + parent.context.resources.getDimension(R.dimen.margin_start24))
        val endMarg = parent.width - parent.paddingRight
        super.onDraw(canvas, parent, state)
        // Only children currently laid out are visited, so rows that are off screen get no line.
        for (i in 0 until parent.childCount) {
            if (parent.childCount > 0) {
                val child: View = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val paint = Paint()
                paint.color = parent.context.resources.getColor(R.color.cloudy_blue_2)
                paint.strokeWidth = parent.context.resources.getDimension(R.dimen.divider_height1)

                // The line's y is the child's bottom plus its bottom margin, so bottom 120 and
                // margin 8 give a line at 128.
                canvas.drawLine(
                    startMarg,
                    (child.bottom + params.bottomMargin).toFloat(),
                    endMarg.toFloat(),
                    (child.bottom + params.bottomMargin).toFloat(),
                    paint
                )
            }
        }
    }
}
