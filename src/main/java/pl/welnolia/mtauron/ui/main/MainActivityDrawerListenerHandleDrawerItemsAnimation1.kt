/*
 * Bound mutable property reference to isDrawerItemsAlreadyAnimating on a
 * MainActivityDrawerListener1 receiver; get and set both cast the receiver and read or write that
 * flag.
 */
package pl.welnolia.mtauron.ui.main

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MainActivityDrawerListenerHandleDrawerItemsAnimation1(boundReceiver: Any?) :
		MutablePropertyReference0Impl(boundReceiver, MainActivityDrawerListener1::class.java, "isDrawerItemsAlreadyAnimating", "isDrawerItemsAlreadyAnimating()Z", 0) {
	override fun get(): Any? {
		return (receiver as MainActivityDrawerListener1).isDrawerItemsAlreadyAnimating
	}

	/**
	 * The cast to Boolean throws if value is null or any other type.
	 */
	override fun set(value: Any?) {
		(receiver as MainActivityDrawerListener1).isDrawerItemsAlreadyAnimating = value as Boolean
	}
}
