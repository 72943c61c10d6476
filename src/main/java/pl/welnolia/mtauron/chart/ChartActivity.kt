/*
 * Keeps two lists of the same 20 numbered legend items, one horizontal with page snapping and one
 * vertical with linear snapping, scrolled as mirror images where horizontal position p matches
 * vertical position 19 - p. Each list's scroll listener pushes its snapped position into a
 * subject, and a combineLatest over those subjects decides which list moved and scrolls the other.
 * A programmatic scroll sets an ignore flag for the list it moves, so that list's resulting events
 * are not mirrored back. The flags are cleared only once both positions agree.
 */
package pl.welnolia.mtauron.chart

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import pl.welnolia.mtauron.chart.adapters.HorizontalLegendAdapter
import pl.welnolia.mtauron.chart.model.HorizontalChartLegend

class ChartActivity : Activity() {

	/**
	 * The pager helper on the horizontal list settles on one item per fling, while the linear
	 * helper on the vertical list lets a fling pass several items. The listeners ask each helper
	 * for its snapped child.
	 */
	private val linearSnapHelper = LinearSnapHelper()
	private val pageSnapHelper = PagerSnapHelper()
	private val firstRecyclerLayoutManager by lazy { LinearLayoutManager(this,RecyclerView.HORIZONTAL,false) }
	private val secondRecyclerLayoutManager by lazy { LinearLayoutManager(this, RecyclerView.VERTICAL,false) }

	/**
	 * Both adapters receive the same list instance in setupRecyclers.
	 */
	private val firstRecyclerAdapter = HorizontalLegendAdapter()
	private val secondRecyclerAdapter = HorizontalLegendAdapter()

	/**
	 * Set when code starts a scroll of that list and cleared in the combined stream once the
	 * positions mirror. While a flag is set, that list's position changes trigger no mirroring.
	 */
	private var shouldIgnoreHorizontalScrollEvent = false
	private var shouldIgnoreVerticalScrollEvent = false

	private val horizontalRecyclerScrollSubject = PublishSubject.create<Int>()
	/**
	 * Drops the first position the subject emits after subscription. With startWith(0) below, it
	 * is compared against the current stream to detect a change.
	 */
	private val horizontalRecyclerLastScrollSubject = horizontalRecyclerScrollSubject.skip(1L)
	private val verticalRecyclerScrollSubject = PublishSubject.create<Int>()
	private val verticalRecyclerLastScrollSubject = verticalRecyclerScrollSubject.skip(1L)

	internal fun scrollHorizontalRecycler(targetIndex: Int) {
		// Nothing happens when the target is already the first visible item, so the flag is not
		// set for a scroll that never starts.
		if (targetIndex !=firstRecyclerLayoutManager.findFirstVisibleItemPosition()){
			// Set before scrolling so events from this programmatic scroll are not mirrored back
			// onto the vertical list.
			shouldIgnoreHorizontalScrollEvent = true
			(findViewById<RecyclerView>(R.id.firstRecycler).layoutManager as? LinearLayoutManager)?.apply {
				smoothScrollToPosition(findViewById(R.id.firstRecycler), RecyclerView.State(), targetIndex)
			}
		}
	}

	internal fun scrollVerticalRecycler(targetIndex: Int) {
		// Same as the horizontal version: it skips when the list is already there, and otherwise
		// sets the flag and smooth-scrolls.
		if (targetIndex != secondRecyclerLayoutManager.findFirstVisibleItemPosition()) {
			shouldIgnoreVerticalScrollEvent = true
			(findViewById<RecyclerView>(R.id.secondRecycler).layoutManager as? LinearLayoutManager)?.apply {
				smoothScrollToPosition(findViewById(R.id.secondRecycler), RecyclerView.State(), targetIndex)
			}
		}
	}

	private fun setupRecyclers() {
		pageSnapHelper.attachToRecyclerView(findViewById(R.id.firstRecycler))
		linearSnapHelper.attachToRecyclerView(findViewById(R.id.secondRecycler))
		// Labels run from 0 to 19, and the 19 used in the mirroring below is the last index of
		// this 20-item list.
		val initialHorizontalLegend = ArrayList<HorizontalChartLegend>(20).apply {
			for (i in 0 until 20) {
				add(HorizontalChartLegend(i.toString()))
			}
		}
		firstRecyclerAdapter.horizontalLegendItems = initialHorizontalLegend
		secondRecyclerAdapter.horizontalLegendItems = initialHorizontalLegend
		findViewById<RecyclerView>(R.id.firstRecycler).apply {
			layoutManager = firstRecyclerLayoutManager
			adapter = firstRecyclerAdapter
		}
		findViewById<RecyclerView>(R.id.secondRecycler).apply {
			layoutManager = secondRecyclerLayoutManager
			adapter = secondRecyclerAdapter
		}
	}

	private val smoothScroller: RecyclerView.SmoothScroller by lazy {
		object : LinearSmoothScroller(this) {
			override fun getVerticalSnapPreference(): Int = -1
		}
	}

	private fun setupRecyclersListeners() {
		// Starts the horizontal list at its last item, 19, which mirrors vertical position 0.
		scrollHorizontalRecycler(19)
		verticalRecyclerScrollSubject.apply {
			onNext(0)
		}
		horizontalRecyclerScrollSubject.apply {
			onNext(0)
		}
		findViewById<RecyclerView>(R.id.firstRecycler).apply {
			addOnScrollListener(object : RecyclerView.OnScrollListener() {

				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					super.onScrollStateChanged(recyclerView, newState)
					// Position of the child the snap helper would settle on, sent on every scroll
					// state change and not only when scrolling stops.
					val centredChildView = pageSnapHelper.findSnapView(firstRecyclerLayoutManager)!!
					val currentPosition = firstRecyclerLayoutManager.getPosition(centredChildView)
					horizontalRecyclerScrollSubject.onNext(currentPosition)
				}
			})
		}
		findViewById<RecyclerView>(R.id.secondRecycler).apply {
			addOnScrollListener(object : RecyclerView.OnScrollListener() {

				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					super.onScrollStateChanged(recyclerView, newState)
					val centredChildView = linearSnapHelper.findSnapView(secondRecyclerLayoutManager)!!
					val currentPosition = secondRecyclerLayoutManager.getPosition(centredChildView)
					verticalRecyclerScrollSubject.onNext(currentPosition)
				}
			})
		}

		// Picks the action that mirrors the list whose position changed onto the other list
		Observable.combineLatest(horizontalRecyclerScrollSubject.startWith(0),
				horizontalRecyclerLastScrollSubject.startWith(0),
				verticalRecyclerScrollSubject.startWith(0),
				verticalRecyclerLastScrollSubject.startWith(0)
		) { horizontalRecyclerCurrent, horizontalRecyclerLast,
			verticalRecyclerCurrent, verticalRecyclerLast ->
			val change = verticalRecyclerCurrent == 19 - horizontalRecyclerCurrent
			// Both lists agree when the vertical position is 19 minus the horizontal one
			// (horizontal 5, vertical 14), so both ignore flags are cleared only at that point.
			if (change) {
				shouldIgnoreHorizontalScrollEvent = false
				shouldIgnoreVerticalScrollEvent = false
			}
			when {
				// Horizontal changes take priority when both lists changed. The combiner returns a
				// function, which the subscriber then runs.
				horizontalRecyclerCurrent != horizontalRecyclerLast && !shouldIgnoreHorizontalScrollEvent -> (fun() {
					// Mirrored target: horizontal 3 scrolls the vertical list to 16.
					scrollVerticalRecycler(19 - horizontalRecyclerCurrent)
					Log.e("scroll", "scroll horyzontalny $horizontalRecyclerCurrent")
				})
				// Vertical 2 scrolls the horizontal list to 17.
				verticalRecyclerCurrent != verticalRecyclerLast && !shouldIgnoreVerticalScrollEvent -> (fun() {
					scrollHorizontalRecycler(19 - verticalRecyclerCurrent)
					Log.e("scroll", "scroll vertycalny $verticalRecyclerCurrent")
				})
				else -> (fun() {})
			}
		}.subscribe { it() }
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_chart)
		// Must run first, because the listeners use the layout managers and the snap helpers
		// attached here.
		setupRecyclers()
		setupRecyclersListeners()
	}
}
