/*
 * Routes many unrelated callback interfaces through one class. The integer kind chosen at
 * construction decides what target holds, and each override casts target to the type it needs,
 * then forwards to it or reads from it. A call that does not match the stored target fails at that
 * cast with a ClassCastException. The int-only constructor builds a fresh target for some kinds,
 * including a logger lookup with a check on the calling class. toString renders the name and value
 * array held for kind 7, and createComponent turns a ModuleConfig target into a ComponentHolder
 * whose seven slots buildConfig reads back into an EngineJob.
 */
package app.delegate

import analytics.AnalyticsListenerHolder
import android.content.Context
import android.content.res.AssetManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import callbacks.CallbackMarker
import component.ComponentHolder
import connection.ConnectionCallbacks
import app.core.header.ContextHolder
import definition.Definition
import descriptors.SerialDescriptor
import disposables.ContractsUpdate
import engine.EngineJob
import executor.TaskExecutor
import factories.ComponentFactory
import http.HeadersBuilder
import inject.InjectedValue
import inject.OldSuspendLambda
import io.ktor.client.plugins.logging.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicLong
import loader.AssetFetcherFactory
import loader.AssetUriLoader
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.MultiModelLoaderFactory
import logging.LoggerRegistry
import logging.NamedLogger
import mdc.ContextMapAdapter
import menu.MenuBuilder
import menu.MenuCallback
import menu.MenuPresenterCallback
import menu.SubMenuBuilder
import module.ModuleConfig
import module.ModuleProvider
import pool.PoolFactory
import providers.CachedProvider
import providers.CachedProviders
import reactive.CompletionObserver
import reactive.Emitter
import reactive.EmitterSource
import recycler.LayoutManager
import recycler.LayoutParams
import recycler.ViewBoundsCallback
import registry.DefinitionRegistry
import supplier.ValueSupplier
import tasks.ListenerHandle
import tasks.ResultListener
import toolbar.ToolbarActionBar
import util.ValueUtils
import widget.ActionMenuCallback
import widget.ActionMenuPresenter

/**
 * Shared implementation of many callbacks; [kind] selects the behaviour and [target] holds the wrapped object.
 */
internal class TaggedDelegate(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) : CallbackMarker, ResultListener, Logger, CompletionObserver, ValueSupplier, ConnectionCallbacks,
    EmitterSource, MenuCallback, ViewBoundsCallback, ContextMapAdapter, MenuPresenterCallback,
    ActionMenuCallback, PoolFactory, ModelLoaderFactory, AssetFetcherFactory {

    /**
     * Target starts null here, so it must be assigned through the public var before any override
     * that casts it is called.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 28 wraps the context in a ContextHolder, and the 9 and false are passed through as they
     * stand.
     */
    constructor(context: Context) : this(28, ContextHolder(context, 9, false))

    /**
     * Kind 7 stores a new array copied from the builder's names-and-values list, so later changes
     * to the builder do not show in toString. The entries alternate name and value, for example
     * [A, 1, B, 2].
     */
    constructor(builder: HeadersBuilder) : this(
        7,
        builder.namesAndValues.let { it.toArray(arrayOfNulls<String>(it.size)) }
    )

    /**
     * Kind 9 keeps only the observer, which dispatch, onError and onComplete forward to. The
     * source argument is not retained.
     */
    constructor(
        source: io.reactivex.internal.operators.completable.c_2,
        observer: CompletionObserver,
    ) : this(9, observer)

    /**
     * Runs after the primary constructor has set target to null and picks a starting target per
     * kind. Kind 27 stays null, and any kind not listed gets a new AtomicLong.
     */
    constructor(kind: Int) : this(kind, null) {
        var callerClass: Class<*>? = null
        when (kind) {
            8 -> {
                LoggerRegistry.initializationState
                // The logger is requested under this class's name, and the mismatch check below
                // compares the caller against that same class.
                val name = io.ktor.client.b_2::class.java.name
                val logger = LoggerRegistry.getProvider().getLoggerFactory().getLogger(name)
                // The stack is inspected only when the registry's mismatch flag is set. Otherwise
                // the logger is stored without any check.
                if (LoggerRegistry.detectNameMismatch) {
                    // h_2.a caches the inspector and h_2.b records that creating it was already
                    // tried, so creation is attempted at most once. A SecurityException leaves the
                    // cache null, and the caller lookup is then skipped.
                    var securityManager = org.slf4j.helpers.h_2.a
                    if (securityManager == null) {
                        if (org.slf4j.helpers.h_2.b) {
                            securityManager = null
                        } else {
                            securityManager = null
                            try {
                                securityManager = org.slf4j.helpers.g_2()
                            } catch (e: SecurityException) {
                            }
                            org.slf4j.helpers.h_2.a = securityManager
                            org.slf4j.helpers.h_2.b = true
                        }
                    }
                    if (securityManager != null) {
                        // The loop stops at the first entry whose name equals h_2's class name. If
                        // no entry matches, index ends equal to the array size.
                        val classContext = securityManager.classContext
                        val utilName = org.slf4j.helpers.h_2::class.java.name
                        var index = 0
                        while (index < classContext.size && utilName != classContext[index].name) {
                            index++
                        }
                        // the caller sits two frames above the util class
                        if (index >= classContext.size || index + 2 >= classContext.size) {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                        callerClass = classContext[index + 2]
                    }
                    // isAssignableFrom passes when the caller is b_2 itself or a supertype of it,
                    // so those callers log nothing. Any other caller prints the two warnings.
                    if (callerClass != null && !callerClass.isAssignableFrom(io.ktor.client.b_2::class.java)) {
                        org.slf4j.helpers.d_2.f(
                            "Detected logger name mismatch. Given name: \"" + logger.name +
                                "\"; computed name: \"" + callerClass.name + "\"."
                        )
                        org.slf4j.helpers.d_2.f("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                // The logger becomes the target whether or not a warning was printed, and log
                // later sends messages to it as a NamedLogger.
                target = logger
            }
            // getCachedValue reads this map, keyed by descriptor and then by key. It starts empty,
            // so every lookup returns null until entries are added elsewhere.
            12 -> target = ConcurrentHashMap<Any, Any>(16)
            21 -> {
                ThreadLocal<Any>()
                // For kind 21, clear, getCopyOfContextMap and setContextMap all work through this
                // a_2 object's get, set and remove.
                target = org.slf4j.helpers.a_2()
            }
            // Kind 25's registry receives definitions through register.
            25 -> target = DefinitionRegistry()
            27 -> target = null
            else -> target = AtomicLong()
        }
    }

    override fun toString(): String =
        when (kind) {
            // Prints one "name: value" line per pair. Because size / 2 rounds down, an odd
            // trailing entry is dropped, so [A, 1, B] prints only "A: 1".
            7 -> (target as Array<String?>)
                .let { contractsList ->
                    buildString {
                        for (i in 0 until contractsList.size / 2) {
                            append(
                                contractsList.getOrNull(i * 2)
                            )
                            append(": ")
                            append(
                                contractsList.getOrNull(i * 2 + 1)
                            )
                            append("\n")
                        }
                    }
                }

            else -> super.toString()
        }

    /**
     * Returns null when the descriptor has no inner map or when the inner map lacks key. Only the
     * outer map is known to be a ConcurrentHashMap.
     */
    fun getCachedValue(descriptor: SerialDescriptor, key: kotlinx.serialization.json.internal.p_2?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (target as ConcurrentHashMap<SerialDescriptor, MutableMap<kotlinx.serialization.json.internal.p_2?, Any>>)[descriptor]?.get(key)
    }

    /**
     * The registry's return value is handed to ValueUtils.consume and is not returned to the
     * caller.
     */
    fun register(definition: Definition) {
        ValueUtils.consume((target as DefinitionRegistry).register(definition))
    }

    /**
     * Slots first to fourth must hold a TaskExecutor or null, fifth and sixth a b_2, and seventh a
     * ModuleConfig. Any other type fails at its cast.
     */
    override fun buildConfig(): Any {
        val holder = target as ComponentHolder
        return EngineJob(
            holder.first as TaskExecutor?,
            holder.second as TaskExecutor?,
            holder.third as TaskExecutor?,
            holder.fourth as TaskExecutor?,
            holder.fifth as com.bumptech.glide.load.engine.b_2?,
            holder.sixth as com.bumptech.glide.load.engine.b_2?,
            holder.seventh as ModuleConfig?
        )
    }

    /**
     * A null from the wrapped supplier becomes a NullPointerException, so callers of provide never
     * receive null.
     */
    override fun provide(): Any =
        (target as ValueSupplier).provide() as InjectedValue?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    override fun dispatch(contractsUpdate: ContractsUpdate?) {
        (target as CompletionObserver).dispatch(contractsUpdate)
    }

    /**
     * The map is emptied and the slot removed only when the current thread has a map. With none
     * set, the call does nothing.
     */
    override fun clear() {
        val threadLocal = target as org.slf4j.helpers.a_2
        val map = threadLocal.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            threadLocal.remove()
        }
    }

    /**
     * A submenu first closes its whole root menu. Then the presenter's callback, if one is set, is
     * told of the change.
     */
    override fun notifyChildChanged(menu: MenuBuilder?, property: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val callback = (target as ActionMenuPresenter).callback
        if (callback != null) {
            callback.notifyChildChanged(menu, property)
        }
    }

    /**
     * The presenter's own menu always yields false. For any other menu, the answer comes from the
     * presenter's callback, or false when there is none.
     */
    override fun canDismiss(simplePanelState: MenuBuilder?): Boolean {
        val presenter = target as ActionMenuPresenter
        if (simplePanelState === presenter.menu) {
            return false
        }
        (simplePanelState as SubMenuBuilder).item!!
        val callback = presenter.callback
        if (callback != null) {
            return callback.canDismiss(simplePanelState)
        }
        return false
    }

    /**
     * If the overflow menu is showing, the panel is reported closed and nothing else happens.
     * Otherwise the menu is reported opened only when onPreparePanel returns true.
     */
    override fun closePanel(menu: MenuBuilder?) {
        val actionBar = target as ToolbarActionBar
        val windowCallback = actionBar.windowCallback
        // 108 is the support action bar feature id, 0 the options panel
        if (actionBar.decorToolbar.toolbar.isOverflowMenuShowing()) {
            windowCallback.onPanelClosed(108, menu)
            return
        }
        if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    /**
     * Always returns false, so no selection is handled here.
     */
    override fun onMenuItemSelected(
        fabric: MenuBuilder?,
        menuItem: MenuItem?,
    ): Boolean = false

    /**
     * Builds the fetcher from manager and path alone and does not read target.
     */
    override fun createFetcher(manager: AssetManager?, path: String?): com.bumptech.glide.load.data.e_2 =
        com.bumptech.glide.load.data.j_2(manager, path, 0)

    /**
     * Passes this delegate alongside the AssetManager target, so the same instance serves as the
     * loader's factory argument.
     */
    override fun openAsset(modelLoaderPropertiesRecord: MultiModelLoaderFactory?): ModelLoader =
        AssetUriLoader(
            0,
            (target as AssetManager?),
            this
        )

    /**
     * Throws IllegalStateException naming ModuleConfig when target is null. The first, second and
     * third slots are set before the rest because every ComponentFactory below takes those three.
     * First and second are wrapped by CachedProviders.of, while third stays a bare ModuleProvider.
     */
    fun createComponent(): ComponentHolder =
        (target as ModuleConfig?)
            .let { it ?: error("${ModuleConfig::class.java.canonicalName} must be set") }
            .let { builder ->
                ComponentHolder(0)
                    .also { component ->
                        component.first = CachedProviders.of(ModuleProvider(builder, 0));
                        component.second = CachedProviders.of(ModuleProvider(builder, 2));
                        component.third = ModuleProvider(builder, 1);
                        // The four ComponentFactory slots share the same three inputs and differ
                        // only in the trailing number, which is passed through as it stands.
                        component.fourth = CachedProviders.of(ComponentFactory((component.first as CachedProvider), (component.second as CachedProvider), (component.third as ModuleProvider), 3));
                        component.fifth = CachedProviders.of(ComponentFactory((component.first as CachedProvider), (component.second as CachedProvider), (component.third as ModuleProvider), 2));
                        component.sixth = CachedProviders.of(ComponentFactory((component.first as CachedProvider), (component.second as CachedProvider), (component.third as ModuleProvider), 0));
                        component.seventh = CachedProviders.of(ComponentFactory((component.first as CachedProvider), (component.second as CachedProvider), (component.third as ModuleProvider), 1))
                    }
            }

    override fun getItemCount(): Int =
        (target as LayoutManager).getPaddingLeft()

    /**
     * Returns a new HashMap, so callers can change the result without touching the stored map.
     * Returns null when the current thread has no map.
     */
    override fun getCopyOfContextMap(): Map<String, String>? {
        @Suppress("UNCHECKED_CAST")
        val map = (target as org.slf4j.helpers.a_2).get() as Map<String, String>?
        if (map != null) {
            return HashMap(map)
        }
        return null
    }

    /**
     * Copies the map before storing it, so later changes by the caller do not reach the stored
     * context. A null map stores null.
     */
    override fun setContextMap(map: Map<String, String>?) {
        val copy = if (map != null) HashMap(map) else null
        (target as org.slf4j.helpers.a_2).set(copy)
    }

    /**
     * Adds the view's decor inset and right margin to its right edge. For example, right 100,
     * inset 4 and margin 6 give 110.
     */
    override fun getRightInset(panel: View): Int =
        panel.let { childAt ->
            val layoutParams: ViewGroup.MarginLayoutParams = childAt.layoutParams as LayoutParams
            val panel1: View = panel
            panel1.right + (panel.layoutParams as LayoutParams).decorInsets.right + layoutParams.rightMargin
        }

    /**
     * Subtracts the decor inset and left margin from the view's left edge. For example, left 10,
     * inset 4 and margin 6 give 0.
     */
    override fun getLeftInset(child: View): Int =
        child.let { childAt ->
            val layoutParams: ViewGroup.MarginLayoutParams = childAt.layoutParams as LayoutParams
            val panel: View = child
            panel.left - (child.layoutParams as LayoutParams).decorInsets.left - layoutParams.leftMargin
        }

    /**
     * Width minus right padding, for example 1080 - 16 = 1064.
     */
    override fun getAvailableSpace(): Int {
        val r = target as LayoutManager
        return r.width - r.getPaddingRight()
    }

    override fun getViewAt(position: Int): View {
        return ((target as LayoutManager).getChildAt(position))
    }

    /**
     * Registers an OldSuspendLambda carrying the emitter under the "fiam" name and stores the
     * returned handle on the holder, replacing any handle already there.
     */
    override fun subscribeAnalytics(emitter: Emitter?) {
        coil3.network.g_2.j("Subscribing to analytics events.");
        (target as AnalyticsListenerHolder).run { handle = connector.registerListener("fiam", OldSuspendLambda(6).also { it.payload = emitter }) }
    }

    override fun log(message: String) {
        (target as NamedLogger).info(message)
    }

    fun setRefreshing(b: Boolean) {
        (target as io.grpc.internal.g_2).run { Z.E(E, b) }
    }

    /**
     * Errors pass unchanged to the wrapped observer, as with dispatch and onComplete.
     */
    override fun onError(t: Throwable) {
        (target as CompletionObserver).onError(t)
    }

    override fun onComplete() {
        (target as CompletionObserver).onComplete()
    }

    override fun onConnected() {
        (target as com.google.android.gms.common.api.d_2).let { it.i() }
    }

    /**
     * Each result counts the latch down once, so a latch created with count n releases its waiters
     * after n results, for example after the first result when n is 1.
     */
    override fun onResult(listenerHandle: ListenerHandle?) {
        (target as CountDownLatch).countDown()
    }

    override fun onConnectionSuspended(i: Int) {
        (target as com.google.android.gms.common.api.d_2).g(i)
    }

}
