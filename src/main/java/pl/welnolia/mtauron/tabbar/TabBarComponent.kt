/*
 * Builds a four-tab bottom bar whose tabs each have their own selected and unselected icon, read
 * from styled XML attributes. inflateView places the bottom_navigation_bar layout inside this
 * component. applyAttributesToView reads the eight icons, wraps each button and text pair in a
 * TabBarItem, and gives every tab the base click behaviour. A click deselects all tabs, selects
 * the clicked one, then runs any extra listener the caller attached with setItemClickListener;
 * selectItem makes the same kind of selection from code.
 */
package pl.welnolia.mtauron.tabbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import pl.welnolia.mtauron.core.BaseConstraintComponent

class TabBarComponent : BaseConstraintComponent {

    constructor(
        context: Context,
        attributes: AttributeSet
    ) : super(context, attributes)

    constructor(
        context: Context,
        attributes: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributes, defStyleAttr)

    /**
     * Each icon stays null when its attribute is absent, and a tab in that state then shows no
     * image.
     */
    private var firstSelectedIcon: Drawable? = null
    private var firstUnSelectedIcon: Drawable? = null

    private var secondSelectedIcon: Drawable? = null
    private var secondUnSelectedIcon: Drawable? = null

    private var thirdSelectedIcon: Drawable? = null
    private var thirdUnSelectedIcon: Drawable? = null

    private var fourthSelectedIcon: Drawable? = null
    private var fourthUnSelectedIcon: Drawable? = null

    /**
     * Deselecting first means switchSelection always ends on true, so tapping a tab that is
     * already selected keeps it selected rather than toggling it off.
     */
    private var baseOnClickListener: (TabBarItem) -> Unit = {
        deselectItems()
        it.switchSelection()
    }

    /**
     * Assigned only in setupTabBarItems, so calling selectItem, deselectItems or
     * setItemClickListener before the attributes are applied throws because the list is
     * uninitialised.
     */
    lateinit var tabBarItems: List<TabBarItem>

    override fun getAttributesArray(attributes: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(attributes, R.styleable.TabBarComponent)
    }

    override fun applyAttributesToView(attributesArray: TypedArray) {
        with(attributesArray) {
            firstSelectedIcon = getDrawable(R.styleable.TabBarComponent_firstSelectedIcon)
            firstUnSelectedIcon = getDrawable(R.styleable.TabBarComponent_firstUnSelectedIcon)

            secondSelectedIcon = getDrawable(R.styleable.TabBarComponent_secondSelectedIcon)
            secondUnSelectedIcon = getDrawable(R.styleable.TabBarComponent_secondUnSelectedIcon)

            thirdSelectedIcon = getDrawable(R.styleable.TabBarComponent_thirdSelectedIcon)
            thirdUnSelectedIcon = getDrawable(R.styleable.TabBarComponent_thirdUnSelectedIcon)

            fourthSelectedIcon = getDrawable(R.styleable.TabBarComponent_fourthSelectedIcon)
            fourthUnSelectedIcon = getDrawable(R.styleable.TabBarComponent_fourthUnSelectedIcon)
        }

        // Must follow the icon reads above, because each TabBarItem receives its drawables when it
        // is constructed.
        setupTabBarItems()

        this.setupBaseClickListener()
    }

    override fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.bottom_navigation_bar, this, true)
    }

    /**
     * findViewById needs the layout added by inflateView to be in place. The order of this list
     * fixes indices 0 to 3 used by setItemClickListener and selectItem.
     */
    private fun setupTabBarItems() {
        tabBarItems = listOf(

            TabBarItem(
                findViewById(R.id.navigationBarSideMenuButton),
                findViewById(R.id.navigationBarSideText),
                itemSelectedDrawable = firstSelectedIcon,
                itemUnSelectedDrawable = firstUnSelectedIcon
            ),

            TabBarItem(
                findViewById(R.id.navigationBarContractListButton),
                findViewById(R.id.navigationBarContractListText),
                itemSelectedDrawable = secondSelectedIcon,
                itemUnSelectedDrawable = secondUnSelectedIcon
            ),

            TabBarItem(
                findViewById(R.id.navigationBarInvoicesButton),
                findViewById(R.id.navigationBarInvoicesText),
                itemSelectedDrawable = thirdSelectedIcon,
                itemUnSelectedDrawable = thirdUnSelectedIcon
            ),

            TabBarItem(
                findViewById(R.id.navigationBarCounterButton),
                findViewById(R.id.navigationBarCounterText),
                itemSelectedDrawable = fourthSelectedIcon,
                itemUnSelectedDrawable = fourthUnSelectedIcon
            )
        )
    }

    private fun setupBaseClickListener() {
        tabBarItems.forEachIndexed { index, button ->
            setItemClickListener(index)
        }
    }

    /**
     * Replaces the tab's earlier click listener, yet the base selection still runs before the
     * caller's block; for example, setItemClickListener(2) { ... } makes a tap on the third tab
     * select it and then run the block.
     */
    fun setItemClickListener(index: Int, clickListener: () -> Unit = {}) {
        try {
            tabBarItems[index].setClickListener {
                baseOnClickListener(tabBarItems[index])
                clickListener()
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * All tabs are cleared before one is marked, so at most one tab ends up selected.
     */
    fun selectItem(index: Int) {
        deselectItems()

        try {
            tabBarItems[index].isSelected = true
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    fun deselectItems() {
        tabBarItems.forEach {
            it.isSelected = false
        }
    }
}
