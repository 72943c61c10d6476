/*
 * Animates a floating helpdesk menu in which the navigation contact button toggles between fanning
 * three or four item buttons upward over a blurred backdrop and folding them back into a stack.
 * showHelpdesk marks the menu open, picks the three- or four-item layout from canShowService,
 * records that choice in isServiceOpen and starts the blur. Each item is an RxJava Completable
 * chain of scale, move, expand and text fade-in, staggered by start delays and merged with a
 * rotation of the contact button. hideHelpdesk reads isServiceOpen to reverse the same set of
 * items, and hideBlur, run at the end of one chosen item, resets isHelpdeskOpen. Item taps forward
 * to listener lambdas that callers replace through the setters.
 */
package pl.welnolia.mtauron.helpdesk

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import io.reactivex.Completable
import jp.wasabeef.blurry.Blurry
import pl.welnolia.mtauron.core.BaseConstraintComponent
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.android.animationTextFadeIn
import pl.welnolia.mtauron.core.utils.android.animationTextFadeOut
import pl.welnolia.mtauron.core.utils.android.collapse
import pl.welnolia.mtauron.core.utils.android.dpToPx
import pl.welnolia.mtauron.core.utils.android.expand
import pl.welnolia.mtauron.core.utils.android.fadeIn
import pl.welnolia.mtauron.core.utils.android.fadeOut
import pl.welnolia.mtauron.core.utils.android.move
import pl.welnolia.mtauron.core.utils.android.rotation
import pl.welnolia.mtauron.core.utils.android.scale
import pl.welnolia.mtauron.core.utils.android.scaleXY
import java.util.concurrent.TimeUnit

/**
 * The overrides supply the HelpdeskComponent styleable array, inflate view_helpdesk into this
 * view, and wire margins and clicks; every later findViewById call depends on that inflated
 * hierarchy.
 */
class HelpdeskComponent : BaseConstraintComponent {

    companion object {
        /**
         * Button widths are in dp and go through dpToPx before use; the phones and service items
         * both take WIDTH_PHONE_BUTTON.
         */
        const val WIDTH_PHONE_BUTTON = 200
        const val WIDTH_POK_BUTTON = 225
        const val WIDTH_FASTCALL_BUTTON = 190
        /**
         * Collapsed width shared by the animated and instant hide paths, so both leave an item the
         * same width.
         */
        const val TARGET_WIDTH_HELP_DESK = 59
        /**
         * Per-slot vertical step in dp. It is negative so that items move upward: slot 4 is 4 *
         * -70 = -280 dp above home.
         */
        const val POSITION_Y = -70
        /**
         * All durations are in milliseconds; every move, expand, collapse and text fade uses this
         * 300 ms value.
         */
        const val DEFAULT_ANIMATION_DURATION = 300L
        /**
         * Show delays stagger the item starts at 0, 100, 200 and 300 ms; getHideDelay also
         * multiplies DELAY_SECOND_ITEM for the hide stagger.
         */
        const val DELAY_SECOND_ITEM = 100L
        const val DELAY_THIRD_ITEM = 200L
        const val DELAY_FOURTH_ITEM = 300L
        /**
         * The scale-up runs in parallel with the 900 ms move, expand and fade sequence, so it ends
         * first, at 600 ms.
         */
        const val SCALE_DURATION = 600L
        const val ROTATION_DURATION = 500L
        const val BLUR_RADIUS = 10
        const val BLUR_SAMPLING = 2
        /**
         * Home translation is passed as a raw pixel value to move and to translationY and is not
         * converted through dpToPx, unlike the show offsets.
         */
        const val HELPDESK_HOME_Y = 10f
        const val MAX_SCALE = 1f
        const val ROTATION = 180f
        /**
         * Items rest at 55% scale when folded and return to MAX_SCALE when shown.
         */
        const val SCALE = 0.55f
        /**
         * Fallback bottom margin in dp, used when the marginBottom attribute is absent.
         */
        const val DEFAULT_MARGIN = 80
    }

    /**
     * Set to true at the start of showHelpdesk and back to false only in hideBlur; the contact
     * button tap reads it to choose between show and hide.
     */
    var isHelpdeskOpen = false
    /**
     * Records whether the last show included the service item, so hideHelpdesk animates exactly
     * the items that were fanned out.
     */
    var isServiceOpen = true
    /**
     * Volatile so that a write from another thread is seen by the main-thread read in
     * showHelpdesk; it is read only when showing, so a change while the menu is open takes effect
     * on the next show.
     */
    @Volatile
    private var canShowService = false
    /**
     * The defaults are no-ops, so a tap before a setter runs does nothing. The click handlers read
     * these fields at tap time, so a setter called after inflation still takes effect.
     */
    private var phoneListener: () -> Unit = {}
    private var pokListener: () -> Unit = {}
    private var fastCallListener: () -> Unit = {}
    private var orderServiceListener: () -> Unit = {}

    fun setCanShowService(canShowService: Boolean) { this.canShowService = canShowService }
    fun setPhoneListener(listener: () -> Unit) { phoneListener = listener }
    fun setPokListener(listener: () -> Unit) { pokListener = listener }
    fun setFastCallListener(listener: () -> Unit) { fastCallListener = listener }
    fun setOrderServiceListener(listener: () -> Unit) { orderServiceListener = listener }

    /**
     * Runs the show animations in reverse: each item fades its text, collapses to 59 dp, then
     * moves home and shrinks. The contact button rotates back to 0 at the same time.
     */
    fun hideHelpdesk() {
        val navigationIconLocation = IntArray(2)
        findViewById<ImageButton>(R.id.navigationBarContactButton).getLocationOnScreen(navigationIconLocation)
        // Four-item case. The delays are service 0, fast call 100, POK 200 and phones 300 ms, so
        // items fold from the nearest slot outward. The blur goes with the zero-delay service
        // item, whose three 300 ms steps end at about 900 ms, while the outer items are still
        // running.
        if (isServiceOpen) {
            val serviceTitle = findViewById<TextView>(R.id.helpdeskServicesText)
            val serviceButton = findViewById<ConstraintLayout>(R.id.helpdeskOrderServicemanButton)
            val hideServiceAnimation = hideItem(
                textView = serviceTitle,
                viewToHide = serviceButton,
                delay = getHideDelay(0),
                hideBlurOnEnd = true
            )

            val POKTitle = findViewById<TextView>(R.id.helpdeskPOKsText)
            val POKButton = findViewById<ConstraintLayout>(R.id.helpdeskMenuPOKButton)
            val hidePOKAnimation = hideItem(
                textView = POKTitle,
                viewToHide = POKButton,
                delay = getHideDelay(2)
            )

            val telephoneTitle = findViewById<TextView>(R.id.helpdeskUsefulPhonesText)
            val telephoneButton = findViewById<ConstraintLayout>(R.id.helpdeskMenuPhonesButton)
            val hideTelephoneAnimation = hideItem(
                textView = telephoneTitle,
                viewToHide = telephoneButton,
                delay = getHideDelay(3)
            )

            val orderFastTitle = findViewById<TextView>(R.id.helpdeskFastCallText)
            val orderFastButton = findViewById<ConstraintLayout>(R.id.helpdeskOrderCallButton)
            val hideOrderFastAnimation = hideItem(
                textView = orderFastTitle,
                viewToHide = orderFastButton,
                delay = getHideDelay(1)
            )

            // mergeArray subscribes to every entry at once, so the order of this list does not
            // affect timing; only the delays do.
            val animationList = mutableListOf(
                hideOrderFastAnimation,
                hideTelephoneAnimation,
                hidePOKAnimation,
                hideServiceAnimation
            )

            // Restores the contact icon while rotating back to 0. getDrawable is force-unwrapped,
            // so a missing resource throws here.
            Completable.mergeArray(
                findViewById<ImageButton>(R.id.navigationBarContactButton).rotation(
                    duration = ROTATION_DURATION,
                    rotation = 0f,
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_icon_contact_menu_contact)!!
                ),
                *animationList.toTypedArray()
            ).subscribe()
        } else {
            // Three-item case without the service item: fast call 0, POK 100 and phones 200 ms.
            // The blur fade goes with fast call, which holds the nearest slot in this layout.
            val POKTitle = findViewById<TextView>(R.id.helpdeskPOKsText)
            val POKButton = findViewById<ConstraintLayout>(R.id.helpdeskMenuPOKButton)
            val hidePOKAnimation = hideItem(
                textView = POKTitle,
                viewToHide = POKButton,
                delay = getHideDelay(1)
            )

            val telephoneTitle = findViewById<TextView>(R.id.helpdeskUsefulPhonesText)
            val telephoneButton = findViewById<ConstraintLayout>(R.id.helpdeskMenuPhonesButton)
            val hideTelephoneAnimation = hideItem(
                textView = telephoneTitle,
                viewToHide = telephoneButton,
                delay = getHideDelay(2)
            )

            val orderFastTitle = findViewById<TextView>(R.id.helpdeskFastCallText)
            val orderFastButton = findViewById<ConstraintLayout>(R.id.helpdeskOrderCallButton)
            val hideOrderFastAnimation = hideItem(
                textView = orderFastTitle,
                viewToHide = orderFastButton,
                delay = getHideDelay(0),
                hideBlurOnEnd = true
            )

            val animationList = mutableListOf(
                hideOrderFastAnimation, hideTelephoneAnimation, hidePOKAnimation
            )

            Completable.mergeArray(
                findViewById<ImageButton>(R.id.navigationBarContactButton).rotation(
                    duration = ROTATION_DURATION,
                    rotation = 0f,
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_icon_contact_menu_contact)!!
                ),
                *animationList.toTypedArray()
            ).subscribe()
        }
    }

    /**
     * Puts all four items into the folded state at once, whatever isServiceOpen says. It uses the
     * same width, scale and translation as the animated hide, so a later show starts from the same
     * place.
     */
    fun hideHelpdeskNoAnimation() {

        val POKTitle = findViewById<TextView>(R.id.helpdeskPOKsText)
        val POKButton = findViewById<ConstraintLayout>(R.id.helpdeskMenuPOKButton)
        hideItemInstantly(
            POKTitle,
            POKButton
        )

        val telephoneTitle = findViewById<TextView>(R.id.helpdeskUsefulPhonesText)
        val telephoneButton = findViewById<ConstraintLayout>(R.id.helpdeskMenuPhonesButton)
        hideItemInstantly(
            telephoneTitle,
            telephoneButton
        )

        val orderFastTitle = findViewById<TextView>(R.id.helpdeskFastCallText)
        val orderFastButton = findViewById<ConstraintLayout>(R.id.helpdeskOrderCallButton)
        hideItemInstantly(
            orderFastTitle,
            orderFastButton
        )

        val serviceTitle = findViewById<TextView>(R.id.helpdeskServicesText)
        val serviceButton = findViewById<ConstraintLayout>(R.id.helpdeskOrderServicemanButton)
        hideItemInstantly(
            serviceTitle,
            serviceButton
        )

        // Sets the rotation directly instead of animating it, to match the folded state that the
        // rotation animation to 0 reaches.
        findViewById<ImageButton>(R.id.navigationBarContactButton).rotation = 0f
        findViewById<ImageButton>(R.id.navigationBarContactButton).setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_icon_contact_menu_contact)!!
        )
        // Still fades the background out, but it is the step that clears isHelpdeskOpen, so the
        // next contact tap shows the menu.
        hideBlur()
    }

    /**
     * Both constructors take an AttributeSet, which the attribute-driven setup below depends on.
     */
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)
    constructor(context: Context, attributes: AttributeSet, defStyle: Int) : super(context, attributes, defStyle)

    override fun getAttributesArray(attributes: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(attributes, R.styleable.HelpdeskComponent)
    }

    /**
     * attachToRoot is true, so the layout's views become children of this component and
     * findViewById on this finds them.
     */
    override fun inflateView() {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_helpdesk, this, true)
    }

    /**
     * Item clicks call the listener fields through lambdas, not the initial lambdas themselves,
     * which is why later setter calls are picked up.
     */
    override fun applyAttributesToView(attributesArray: TypedArray) {
        setMargins(attributesArray)
        setOnOpenHelpdeskClick(attributesArray)
        findViewById<ConstraintLayout>(R.id.helpdeskMenuPOKButton).setOnClickListener { pokListener.invoke() }
        findViewById<ConstraintLayout>(R.id.helpdeskMenuPhonesButton).setOnClickListener { phoneListener.invoke() }
        findViewById<ConstraintLayout>(R.id.helpdeskOrderCallButton).setOnClickListener { fastCallListener.invoke() }
        findViewById<ConstraintLayout>(R.id.helpdeskOrderServicemanButton).setOnClickListener { orderServiceListener.invoke() }
    }

    private fun setOnOpenHelpdeskClick(attributesArray: TypedArray) {
        // The attribute strings are read here, as the array is recycled once the attributes are
        // applied; a missing one throws at tap time, not at inflation. Phones take secondItemText
        // and POK takes firstItemText, matching the parameter order of showHelpdesk.
        val secondItem = attributesArray.getString(R.styleable.HelpdeskComponent_secondItemText)
        val firstItem = attributesArray.getString(R.styleable.HelpdeskComponent_firstItemText)
        val thirdItem = attributesArray.getString(R.styleable.HelpdeskComponent_thirdItemText)
        val fourthItem = attributesArray.getString(R.styleable.HelpdeskComponent_fourthItemText)
        // Each emission from clickWithThrottle toggles the menu. isHelpdeskOpen turns true as soon
        // as showHelpdesk starts, so a second tap during the show animation goes to hideHelpdesk.
        findViewById<ImageButton>(R.id.navigationBarContactButton).clickWithThrottle()
            .subscribe {
                if (isHelpdeskOpen) {
                    hideHelpdesk()
                } else {
                    showHelpdesk(secondItem!!, firstItem!!, thirdItem!!, fourthItem!!)
                }
            }
    }


    /**
     * Replaces the animationView layout params with a MATCH_PARENT pair. Left and top copy this
     * component's own current left and top, right comes from the default_margin14 dimension, and
     * bottom comes from marginBottom or 80 dp.
     */
    private fun setMargins(attributesArray: TypedArray) {
        val marginLayout = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(
                this@HelpdeskComponent.getLeft(),
                this@HelpdeskComponent.getTop(),
                resources.getDimensionPixelSize(R.dimen.default_margin14),
                attributesArray.getDimensionPixelSize(
                    R.styleable.HelpdeskComponent_marginBottom,
                    DEFAULT_MARGIN.dpToPx(context)
                )
            )
        }
        findViewById<ConstraintLayout>(R.id.animationView).layoutParams = marginLayout
    }

    /**
     * The text fade-out, the collapse to 59 dp and the move/scale pair are chained with andThen in that
     * order after the start delay. hideBlurOnEnd attaches hideBlur to the scale step.
     */
    private fun hideItem(
        textView: TextView,
        viewToHide: View,
        delay: Long,
        hideBlurOnEnd: Boolean = false
    ): Completable {
        // The delay offsets the whole chain. andThen keeps the fade, collapse and move/scale pair
        // strictly in sequence, so an item only shrinks after its text is gone and its width is
        // back to 59 dp.
        return Completable.complete().delay(delay, TimeUnit.MILLISECONDS)
            .andThen(
                textView.animationTextFadeOut(
                    duration = DEFAULT_ANIMATION_DURATION
                ).andThen(
                    viewToHide.collapse(
                        duration = DEFAULT_ANIMATION_DURATION,
                        targetWidth = TARGET_WIDTH_HELP_DESK.dpToPx(context)
                    )
                ).andThen(
                    Completable.mergeArray(
                        viewToHide.move(
                            duration = DEFAULT_ANIMATION_DURATION,
                            translationY = HELPDESK_HOME_Y
                        ),
                        viewToHide.scale(
                            duration = DEFAULT_ANIMATION_DURATION,
                            scale = SCALE
                        ).doOnComplete {
                            // Only the item passed with the flag clears the blur and the open
                            // state, and it does so once its scale step completes, not when every
                            // item has finished.
                            if (hideBlurOnEnd) hideBlur()
                        }
                    )
                )
            )
    }

    /**
     * Same end state as hideItem without animation. The text is emptied rather than faded, which
     * is why the show path always passes fresh text to animationTextFadeIn.
     */
    private fun hideItemInstantly(
        textView: TextView,
        viewToHide: View
    ) {
        textView.text = ""
        // Writes the width into the view's existing layout params object rather than assigning a
        // new one.
        viewToHide.layoutParams.width = TARGET_WIDTH_HELP_DESK.dpToPx(context)
        viewToHide.scaleXY(SCALE)
        viewToHide.translationY = HELPDESK_HOME_Y
    }

    /**
     * Public entry point. Its parameter order is phone, POK, fast call, service; it is reordered
     * to fast call, phone, POK for the private builders.
     */
    fun showHelpdesk(
        phoneText: String,
        pokText: String,
        fastCallText: String,
        serviceText: String
    ) {
        // Set before any animation starts, so the open state holds for the whole show sequence.
        isHelpdeskOpen = true

        // The three texts shown in every layout start transparent, so each fade-in to alpha 1 is
        // visible from zero.
        findViewById<TextView>(R.id.helpdeskUsefulPhonesText).setAlpha(0f)
        findViewById<TextView>(R.id.helpdeskPOKsText).setAlpha(0f)
        findViewById<TextView>(R.id.helpdeskFastCallText).setAlpha(0f)

        // The service item is included only when canShowService is true. The choice is stored in
        // isServiceOpen for the matching hide.
        if (!canShowService) {
            isServiceOpen = false
            // Resolves to the private three-argument overload below, which has no service text.
            showHelpdesk(
               fastCallText, phoneText, pokText
            )
        } else {
            isServiceOpen = true
            showHelpdeskWithService(
                fastCallText, phoneText, pokText, serviceText
            )
        }

        // The blur starts together with the item animations rather than after them.
        startBlur()
    }

    /**
     * Four-slot layout: phones slot 4 (-280 dp), POK slot 3 (-210 dp), fast call slot 2 (-140 dp)
     * and service slot 1 (-70 dp). Each item takes 300 + 300 + 300 = 900 ms after its delay, so
     * the service item, delayed 300 ms, ends at about 1200 ms.
     */
    private fun showHelpdeskWithService(
        orderFast: String,
        telephone: String,
        POK: String,
        service: String
    ) {

        // The phones item has no delay. Its scale-up (600 ms) runs in parallel with the move, then
        // expand, then text fade chain.
        val phones = Completable.mergeArray(
            findViewById<ConstraintLayout>(R.id.helpdeskMenuPhonesButton).scale(
                duration = SCALE_DURATION,
                scale = MAX_SCALE
            ),
            findViewById<ConstraintLayout>(R.id.helpdeskMenuPhonesButton).move(
                duration = DEFAULT_ANIMATION_DURATION,
                translationY = getYPosition(4).dpToPx(context).toFloat()
            ).andThen(
                findViewById<ConstraintLayout>(R.id.helpdeskMenuPhonesButton).expand(
                    duration = DEFAULT_ANIMATION_DURATION,
                    targetWidth = WIDTH_PHONE_BUTTON.dpToPx(context)
                )
            ).andThen(
                findViewById<TextView>(R.id.helpdeskUsefulPhonesText).animationTextFadeIn(
                    duration = DEFAULT_ANIMATION_DURATION,
                    alpha = 1f,
                    text = telephone
                )
            )
        )

        // Starts 100 ms after phones and expands to 225 dp, the widest of the buttons.
        val poks = Completable.complete()
            .delay(DELAY_SECOND_ITEM, TimeUnit.MILLISECONDS)
            .andThen(
                Completable.mergeArray(
                    findViewById<ConstraintLayout>(R.id.helpdeskMenuPOKButton).scale(
                        duration = SCALE_DURATION,
                        scale = MAX_SCALE
                    ),
                    findViewById<ConstraintLayout>(R.id.helpdeskMenuPOKButton).move(
                        duration = DEFAULT_ANIMATION_DURATION,
                        translationY = getYPosition(3).dpToPx(context).toFloat()
                    ).andThen(
                        findViewById<ConstraintLayout>(R.id.helpdeskMenuPOKButton).expand(
                            duration = DEFAULT_ANIMATION_DURATION,
                            targetWidth = WIDTH_POK_BUTTON.dpToPx(context)
                        )
                    ).andThen(
                        findViewById<TextView>(R.id.helpdeskPOKsText).animationTextFadeIn(
                            duration = DEFAULT_ANIMATION_DURATION,
                            alpha = 1f,
                            text = POK
                        )
                    )
                )
            )

        // Starts at 200 ms and expands to the fast-call width of 190 dp.
        val order = Completable.complete()
            .delay(DELAY_THIRD_ITEM, TimeUnit.MILLISECONDS)
            .andThen(
                Completable.mergeArray(
                    findViewById<ConstraintLayout>(R.id.helpdeskOrderCallButton).scale(
                        duration = SCALE_DURATION,
                        scale = MAX_SCALE
                    ),
                    findViewById<ConstraintLayout>(R.id.helpdeskOrderCallButton).move(
                        duration = DEFAULT_ANIMATION_DURATION,
                        translationY = getYPosition(2).dpToPx(context).toFloat()
                    ).andThen(
                        findViewById<ConstraintLayout>(R.id.helpdeskOrderCallButton).expand(
                            duration = DEFAULT_ANIMATION_DURATION,
                            targetWidth = WIDTH_FASTCALL_BUTTON.dpToPx(context)
                        )
                    ).andThen(
                        findViewById<TextView>(R.id.helpdeskFastCallText).animationTextFadeIn(
                            duration = DEFAULT_ANIMATION_DURATION,
                            alpha = 1f,
                            text = orderFast
                        )
                    )
                )
            )

        // Starts last, at 300 ms, in the slot nearest the contact button, and reuses the 200 dp
        // phone width.
        val service = Completable.complete()
            .delay(DELAY_FOURTH_ITEM, TimeUnit.MILLISECONDS)
            .andThen(
                Completable.mergeArray(
                    findViewById<ConstraintLayout>(R.id.helpdeskOrderServicemanButton).scale(
                        duration = SCALE_DURATION,
                        scale = MAX_SCALE
                    ),
                    findViewById<ConstraintLayout>(R.id.helpdeskOrderServicemanButton).move(
                        duration = DEFAULT_ANIMATION_DURATION,
                        translationY = getYPosition(1).dpToPx(context).toFloat()
                    ).andThen(
                        findViewById<ConstraintLayout>(R.id.helpdeskOrderServicemanButton).expand(
                            duration = DEFAULT_ANIMATION_DURATION,
                            targetWidth = WIDTH_PHONE_BUTTON.dpToPx(context)
                        )
                    ).andThen(
                        findViewById<TextView>(R.id.helpdeskServicesText).animationTextFadeIn(
                            duration = DEFAULT_ANIMATION_DURATION,
                            alpha = 1f,
                            text = service
                        )
                    )
                )
            )

        // The list order has no effect, because mergeArray runs every item concurrently.
        val animations = mutableListOf(order, phones, poks, service)
        // Rotates the contact button to 180 and swaps in the close icon, alongside the item
        // animations.
        Completable.mergeArray(
            findViewById<ImageButton>(R.id.navigationBarContactButton).rotation(
                duration = ROTATION_DURATION,
                rotation = ROTATION,
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_icon_contact_close)!!
            ),
            *animations.toTypedArray()
        ).subscribe()
    }

    /**
     * Three-slot layout: phones slot 3 (-210 dp), POK slot 2 (-140 dp) and fast call slot 1 (-70
     * dp). The timing and widths match the four-item version.
     */
    private fun showHelpdesk(
        orderFast: String,
        telephone: String,
        POK: String
    ) {

        // The phones item again starts without delay; only its slot is one step lower than in the
        // four-item layout.
        val phones = Completable.mergeArray(
            findViewById<ConstraintLayout>(R.id.helpdeskMenuPhonesButton).scale(
                duration = SCALE_DURATION,
                scale = MAX_SCALE
            ),
            findViewById<ConstraintLayout>(R.id.helpdeskMenuPhonesButton).move(
                duration = DEFAULT_ANIMATION_DURATION,
                translationY = getYPosition(3).dpToPx(context).toFloat()
            ).andThen(
                findViewById<ConstraintLayout>(R.id.helpdeskMenuPhonesButton).expand(
                    duration = DEFAULT_ANIMATION_DURATION,
                    targetWidth = WIDTH_PHONE_BUTTON.dpToPx(context)
                )
            ).andThen(
                findViewById<TextView>(R.id.helpdeskUsefulPhonesText).animationTextFadeIn(
                    duration = DEFAULT_ANIMATION_DURATION,
                    alpha = 1f,
                    text = telephone
                )
            )
        )

        // The 100 ms delay keeps the same stagger as the four-item layout.
        val poks = Completable.complete()
            .delay(DELAY_SECOND_ITEM, TimeUnit.MILLISECONDS)
            .andThen(
                Completable.mergeArray(
                    findViewById<ConstraintLayout>(R.id.helpdeskMenuPOKButton).scale(
                        duration = SCALE_DURATION,
                        scale = MAX_SCALE
                    ),
                    findViewById<ConstraintLayout>(R.id.helpdeskMenuPOKButton).move(
                        duration = DEFAULT_ANIMATION_DURATION,
                        translationY = getYPosition(2).dpToPx(context).toFloat()
                    ).andThen(
                        findViewById<ConstraintLayout>(R.id.helpdeskMenuPOKButton).expand(
                            duration = DEFAULT_ANIMATION_DURATION,
                            targetWidth = WIDTH_POK_BUTTON.dpToPx(context)
                        )
                    ).andThen(
                        findViewById<TextView>(R.id.helpdeskPOKsText).animationTextFadeIn(
                            duration = DEFAULT_ANIMATION_DURATION,
                            alpha = 1f,
                            text = POK
                        )
                    )
                )
            )

        // The nearest slot in this layout, and the item that hideHelpdesk folds first with zero
        // delay.
        val order = Completable.complete()
            .delay(DELAY_THIRD_ITEM, TimeUnit.MILLISECONDS)
            .andThen(
                Completable.mergeArray(
                    findViewById<ConstraintLayout>(R.id.helpdeskOrderCallButton).scale(
                        duration = SCALE_DURATION,
                        scale = MAX_SCALE
                    ),
                    findViewById<ConstraintLayout>(R.id.helpdeskOrderCallButton).move(
                        duration = DEFAULT_ANIMATION_DURATION,
                        translationY = getYPosition(1).dpToPx(context).toFloat()
                    ).andThen(
                        findViewById<ConstraintLayout>(R.id.helpdeskOrderCallButton).expand(
                            duration = DEFAULT_ANIMATION_DURATION,
                            targetWidth = WIDTH_FASTCALL_BUTTON.dpToPx(context)
                        )
                    ).andThen(
                        findViewById<TextView>(R.id.helpdeskFastCallText).animationTextFadeIn(
                            duration = DEFAULT_ANIMATION_DURATION,
                            alpha = 1f,
                            text = orderFast
                        )
                    )
                )
            )

        // Without the service item only three item chains are merged with the rotation.
        val animations = mutableListOf(order, phones, poks)
        Completable.mergeArray(
            findViewById<ImageButton>(R.id.navigationBarContactButton).rotation(
                duration = ROTATION_DURATION,
                rotation = ROTATION,
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_icon_contact_close)!!
            ),
            *animations.toTypedArray()
        ).subscribe()
    }

    /**
     * Returns a dp value that callers convert with dpToPx; for example, step 2 gives 2 * -70 =
     * -140 dp.
     */
    private fun getYPosition(step: Int): Int = step * POSITION_Y

    /**
     * Returns a step times 100 ms, so steps 0 to 3 give 0, 100, 200 and 300 ms.
     */
    private fun getHideDelay(step: Int): Long = step * DELAY_SECOND_ITEM

    /**
     * The background view fades in and is passed last to the Blurry builder, set with radius 10,
     * sampling 2 and the overlay colour. The parent ViewGroup is passed just before it.
     */
    private fun startBlur() {
        // The background fades in while the blurred capture is produced, so it shows before the
        // blur image arrives.
        findViewById<ImageView>(R.id.floatingMenuBackground).fadeIn(
            duration = DEFAULT_ANIMATION_DURATION
        )

        // The cast to ViewGroup throws if the component has no parent, so this must run once it is
        // attached.
        Blurry.with(context)
            .radius(BLUR_RADIUS)
            .sampling(BLUR_SAMPLING)
            .color(ContextCompat.getColor(context, R.color.blur_background_overlay))
            .async()
            .capture((parent as ViewGroup))
            .into(findViewById<ImageView>(R.id.floatingMenuBackground))

        // An empty click listener makes the overlay swallow taps meant for the views behind it
        findViewById<ImageView>(R.id.floatingMenuBackground).setOnTouchListener { _, _ -> false }
        findViewById<ImageView>(R.id.floatingMenuBackground).setOnClickListener { }
    }

    /**
     * This is the only place that clears isHelpdeskOpen, so the open state stays true until the
     * chosen hide item finishes or the instant hide runs.
     */
    private fun hideBlur() {
        findViewById<ImageView>(R.id.floatingMenuBackground).fadeOut()
        isHelpdeskOpen = false
    }
}
