/*
 * Bundles unrelated roles into one holder made of a fixed `kind` tag and two untyped slots,
 * `primary` and `secondary`. Each constructor picks a kind and fills the slots, and each method
 * casts the slots to the types its role expects. These roles include a chained symbol scope, a
 * Room database opener with locking, per-holder item records with pooled reuse, bcrypt hash
 * parsing, window-inset merging, lazy-layout slot reuse, cached invocations and retry handling for
 * trigger registration. A method called on a holder built for a different role fails with a cast
 * exception. Of the methods, `unregisterListener` and `toString` branch on `kind`.
 */
package app.interop

import app.dispatch.LogSink
import app.dispatch.MeasurementCore
import app.dispatch.MeasurementFlags
import app.dispatch.RetryTask
import app.dispatch.TaggedRunnable
import app.dispatch.UriSource
import utils.ActionFactory
import utils.ApiAvailability
import utils.ArgumentValue
import utils.BcryptCodec
import utils.BcryptHash
import utils.BcryptVersion
import utils.CallbackTask
import utils.ClassPairEntry
import utils.ClassResolver
import utils.CollectionUtils
import app.core.header.ContextHolder
import utils.DatabaseConnection
import utils.DatabaseLockSet
import utils.DatabaseOpener
import utils.DisposableSlot
import utils.EditTextWatcher
import utils.EditableFactory
import utils.FileStore
import utils.FontCallback
import utils.FontRequestResult
import utils.InsetValues
import utils.InvocationTarget
import utils.ItemHolder
import utils.ItemInfo
import utils.ItemRecord
import utils.KSerializer
import utils.KeyedCache
import utils.KeyedCacheBucket
import utils.ListenerHandle
import utils.ListenerKey
import utils.ListenerRegistry
import utils.Logger
import utils.MarkerStore
import utils.MessengerCompat
import utils.Preconditions
import utils.RecyclerHost
import utils.ResultExecutor
import utils.SessionConfig
import utils.SessionProvider
import utils.StatusHolder
import utils.Subscriber
import utils.SymbolTable
import utils.TaggedObject
import utils.ValueSupplier
import utils.WrappedArgument

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.cardview.widget.CardView
import androidx.collection.C_2
import androidx.collection.U_2
import androidx.collection.s_2
import androidx.compose.foundation.lazy.layout.t_2
import androidx.compose.material3.E_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.layout.G_2
import androidx.compose.ui.layout.c0_2
import androidx.compose.ui.node.D_2
import androidx.core.view.P_2
import androidx.core.view.e0_2
import androidx.core.view.f0_2
import androidx.core.view.o0_2
import androidx.core.view.u_2
import androidx.room.J_2
import androidx.room.RoomDatabase
import androidx.room.x_2
import androidx.work.impl.WorkDatabase_Impl

import at.favre.lib.bytes.Bytes
import at.favre.lib.crypto.bcrypt.IllegalBCryptFormatException

import com.google.android.gms.internal.gtm.q0_2

import io.reactivex.internal.disposables.DisposableHelper

import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Each interface override is usable only on a holder whose slots were filled by the constructor
 * for that role, because the overrides cast the slots without checking `kind`.
 */
class TaggedHolder : u_2, KeyedCache, androidx.compose.ui.layout.d0, DatabaseOpener, Subscriber, ValueSupplier, ListenerRegistry {
    /**
     * Set once per constructor. Constructors that take no kind argument fix it themselves, for
     * example 18 for the binder form and 15 for the svg form.
     */
    @JvmField val kind: Int
    /**
     * The role decides the type. For a symbol scope this holds the parent scope that lookups fall
     * back to.
     */
    @JvmField var primary: Any? = null
    /**
     * The role decides the type. For a symbol scope this holds that scope's own bindings, and
     * `defineSymbol` creates the map on first use.
     */
    @JvmField var secondary: Any? = null

    /**
     * `primary` stays null. For a symbol scope that means no parent, so lookups that miss here
     * throw or return false.
     */
    constructor(kind: Int, secondary: Any?) {
        this.kind = kind
        this.secondary = secondary
    }

    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * `flag` is not read. It only gives this signature a different shape from the three-argument
     * constructor.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * `flag` is not read, and `secondary` is cleared explicitly.
     */
    constructor(kind: Int, primary: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = null
    }

    /**
     * Wraps the binder according to its interface descriptor. The platform messenger goes in
     * `primary`, the compat messenger goes in `secondary`, and the other slot is set to null. Any
     * other descriptor logs a warning and throws `RemoteException`, so no holder with an
     * unrecognised binder is created.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        this.kind = 18
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = Messenger(binder)
            this.secondary = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
            this.secondary = MessengerCompat(binder)
            this.primary = null
        }
    }

    /**
     * Preallocates the collections that the kind's methods will cast the slots to. Kind 26 backs
     * `addPostInfo`, `popInfo`, `clearHolderFlag` and `removeHolder`. Any kind not listed gets the
     * bucket list and map used by `entriesFor` and `findTargetClasses`.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                this.primary = TaggedObject(14)
                this.secondary = androidx.collection.t_2(16)
            }
            24 -> {
                val availability = ApiAvailability.instance
                this.primary = SparseIntArray()
                this.secondary = availability
            }
            25 -> {
                // Two separate counters, both starting at zero.
                this.primary = AtomicLong()
                this.secondary = AtomicLong()
            }
            26 -> {
                // Holder-to-record map in `primary`, plus the holder collection that
                // `removeHolder` scans from its end.
                this.primary = U_2<ItemHolder, ItemRecord?>(0)
                this.secondary = androidx.collection.r_2<ItemHolder>(null)
            }
            else -> {
                // Bucket names are kept in the order they were first requested, and each name maps
                // to its own entry list.
                this.primary = ArrayList<String>()
                this.secondary = HashMap<String, MutableList<ClassPairEntry>>()
            }
        }
    }

    constructor(svg: com.caverock.androidsvg.j_2) {
        this.kind = 15
        this.primary = svg
    }

    /**
     * The adapter in `secondary` is built from the same database instance that `primary` stores.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.primary = database
        this.secondary = WorkDatabaseAdapter(database, 0)
    }

    constructor(node: D_2, initial: G_2) {
        this.kind = 12
        this.primary = node
        // `readState` later reads the value out of this wrapper and casts it back to `G_2`.
        this.secondary = y_2.v(initial)
    }

    constructor(status: StatusHolder, value: Any?) {
        this.kind = 17
        com.google.common.base.i_2.h(status, "status")
        this.primary = status
        this.secondary = value
    }

    /**
     * `secondary` supplies the configuration and guard flags that `openDatabase` consults, and
     * `primary` is the opener it delegates to.
     */
    constructor(openHelperFactory: x_2, actual: DatabaseOpener) {
        this.kind = 14
        this.secondary = openHelperFactory
        this.primary = actual
    }

    constructor(itemFactory: t_2) {
        this.kind = 11
        this.primary = itemFactory
        // Per-content-type counts that `d` rebuilds on every call.
        this.secondary = C_2<Any?>()
    }

    constructor(actionFactory: ActionFactory) {
        this.kind = 9
        this.primary = actionFactory
        // One cache bucket per callback class, shared across threads by `invokeCached`.
        this.secondary = ConcurrentHashMap<Class<*>, KeyedCacheBucket>()
    }

    /**
     * Attaches a watcher and installs a single shared `EditableFactory`. The factory is created
     * under double-checked locking, so concurrent constructors end up with the same instance.
     */
    constructor(editText: EditText) {
        this.kind = 10
        this.primary = editText
        val watcher = EditTextWatcher(editText)
        this.secondary = watcher
        editText.addTextChangedListener(watcher)
        if (EditableFactory.instance == null) {
            synchronized(EditableFactory.lock) {
                if (EditableFactory.instance == null) {
                    val factory = EditableFactory()
                    try {
                        // The watcher class lookup is best effort: if it throws, the factory is
                        // still published, just without `watcherClass` set.
                        EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, EditableFactory::class.java.classLoader)
                    } catch (e: Throwable) {
                        // the factory is still installed without the watcher class
                    }
                    EditableFactory.instance = factory
                }
            }
        }
        // Every `EditText` wrapped this way receives the same factory instance.
        editText.setEditableFactory(EditableFactory.instance)
    }

    constructor(host: RecyclerHost) {
        this.kind = 3
        this.secondary = host
        // A scratch rectangle that `m` overwrites on each call, so no new object is allocated per
        // inset dispatch.
        this.primary = Rect()
    }

    /**
     * Requires the name to exist somewhere in the scope chain. It then removes the name from the
     * nearest scope whose own map holds it, recursing into the parent otherwise. Each recursive
     * call repeats the chain check.
     */
    fun removeEventName() {
        Preconditions.checkState(containsSymbol("gtm.globals.eventName"))
        val map = this.secondary as HashMap<String, q0_2?>?
        if (map != null && map.containsKey("gtm.globals.eventName")) {
            (this.secondary as HashMap<String, q0_2?>).remove("gtm.globals.eventName")
            return
        }
        (this.primary as TaggedHolder).removeEventName()
    }

    /**
     * Rebinds an existing name in the nearest scope that holds it, and never creates a binding.
     * For example, if the name lives only in the parent, the parent's map is updated. If no scope
     * has the name, it throws, so new names must go through `defineSymbol`.
     */
    fun putSymbol(symbol: q0_2, str: String) {
        val map = this.secondary as HashMap<String, q0_2?>?
        if (map != null && map.containsKey(str)) {
            (this.secondary as HashMap<String, q0_2?>).put(str, symbol)
            return
        }
        val table = this.primary as TaggedHolder?
        if (table == null) {
            throw IllegalStateException("Trying to modify a non existent symbol: $str")
        }
        table.putSymbol(symbol, str)
    }

    /**
     * Walks from this scope to its ancestors. For example, if the child holds `{a}` and the parent
     * holds `{b}`, `containsSymbol("b")` misses in the child and returns true from the parent.
     */
    fun containsSymbol(str: String): Boolean {
        val map = this.secondary as HashMap<String, q0_2?>?
        if (map != null && map.containsKey(str)) {
            return true
        }
        val table = this.primary as TaggedHolder?
        if (table != null) {
            return table.containsSymbol(str)
        }
        return false
    }

    /**
     * Builds a new `SessionProvider` on every call from the context behind `primary` and the
     * config supplied by `secondary`. Nothing is cached.
     */
    override fun get(): Any? {
        val context: Context = ((this.primary as androidx.compose.foundation.text.r_2).a as ContextHolder).context
        val config = (this.secondary as ValueSupplier).get()
        return SessionProvider(context, config as SessionConfig)
    }

    override fun forwardNext(obj: Any?) {
        (this.primary as Subscriber).forwardNext(obj)
    }

    override fun setDisposable(disposable: DisposableSlot) {
        // Hands the slot to the atomic reference held in `secondary` through RxJava's
        // `DisposableHelper`.
        DisposableHelper.f(this.secondary as AtomicReference<DisposableSlot>, disposable)
    }

    /**
     * Caps the reusable slots per content type at seven. Slots are counted in iteration order, and
     * any slot arriving after its type's count reached 7 is collected. For example, nine slots of
     * one type keep the first seven and drop the last two.
     */
    override fun d(slotIds: c0_2) {
        val counts = this.secondary as C_2<Any?>
        counts.a()
        // keep at most 7 reusable slots per content type
        val excess = ArrayList<Any?>()
        for (slotId in slotIds) {
            val contentType = (this.primary as t_2).b(slotId)
            val index = counts.d(contentType)
            var count = if (index >= 0) counts.c[index] else 0
            if (count == 7) {
                excess.add(slotId)
                continue
            }
            count++
            counts.h(count, contentType)
        }
        // Removal happens after the counting loop, so `slotIds` is not modified while it is being
        // iterated.
        for (slotId in excess) {
            slotIds.remove(slotId)
        }
    }

    /**
     * Memoises `ActionFactory.invoke` per callback class and argument list. Arguments are wrapped
     * so the list itself serves as the key. `runCatching` stores failures as well as successes, so
     * a failing call is cached and not retried.
     */
    override fun invokeCached(callback: InvocationTarget, list: ArrayList<ArgumentValue>): Result<KSerializer?> {
        val buckets = this.secondary as ConcurrentHashMap<Class<*>, KeyedCacheBucket>
        val bucket = buckets.getOrPut(ClassResolver.toJavaClass(callback)) { KeyedCacheBucket() }
        val entries = bucket.entries
        // Pre-sizes the key list from the argument list, with 10 as the fallback size.
        val arrayList = ArrayList<WrappedArgument>(CollectionUtils.sizeOrDefault(list, 10))
        for (t in list) {
            arrayList.add(WrappedArgument(t))
        }
        var obj = entries.get(arrayList)
        if (obj == null) {
            val result = runCatching { (this.primary as ActionFactory).invoke(callback, list) as KSerializer? }
            // If another thread stored a result for the same key first, `putIfAbsent` returns that
            // result and it replaces the freshly computed one. Both callers then see the same
            // value.
            obj = entries.putIfAbsent(arrayList, result) ?: result
        }
        return obj as Result<KSerializer?>
    }

    /**
     * Two slots are interchangeable exactly when the item factory reports the same content type
     * for both.
     */
    override fun f(slotId: Any?, reusableSlotId: Any?): Boolean {
        val itemFactory = this.primary as t_2
        return itemFactory.b(slotId) == itemFactory.b(reusableSlotId)
    }

    override fun openDatabase(databaseName: String): DatabaseConnection {
        var name = databaseName
        val openHelperFactory = this.secondary as x_2
        // `:memory:` is passed through unchanged, while any other name is resolved to an absolute
        // path under the context's database directory.
        if (name != ":memory:") {
            name = openHelperFactory.c.a.getDatabasePath(name).absolutePath
        }
        val databaseLockSet = DatabaseLockSet(name, !openHelperFactory.a && !openHelperFactory.b && name != ":memory:")
        val mutex = databaseLockSet.lock
        mutex.lock()
        try {
            val proxy = databaseLockSet.fileLock
            try {
                proxy?.lock()
            } catch (e: Throwable) {
                // A failure to take the file lock is rethrown as `IllegalStateException`, with the
                // cause attached.
                throw IllegalStateException("Unable to open database '$name'. Was a proper path / name used in Room's database builder?", e)
            }
            try {
                // If `b` is still set, this open was reached from inside setup, so it fails
                // instead of re-entering `x_2.a`.
                if (openHelperFactory.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val openDatabase = (this.primary as DatabaseOpener).openDatabase(name)
                if (openHelperFactory.a) {
                    // Write-ahead logging gets `synchronous = NORMAL`; every other journal mode
                    // gets `FULL`.
                    if (openHelperFactory.c.g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        Logger.execute("PRAGMA synchronous = NORMAL", openDatabase)
                    } else {
                        Logger.execute("PRAGMA synchronous = FULL", openDatabase)
                    }
                    x_2.b(openDatabase)
                    openHelperFactory.d.onOpen(openDatabase)
                } else {
                    try {
                        openHelperFactory.b = true
                        x_2.a(openHelperFactory, openDatabase)
                    } finally {
                        // Lowered in `finally`, so a failing setup does not leave later opens
                        // reporting recursion.
                        openHelperFactory.b = false
                    }
                }
                return openDatabase
            } finally {
                // Closes the file lock's channel on every exit path and clears `channel` even if
                // `close` throws.
                if (proxy != null) {
                    val channel = proxy.channel
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            proxy.channel = null
                        }
                    }
                }
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * The handle argument is not read, because the key comes from the holder's own slots. Kind 22
     * removes `primary` from the listener map in `secondary`. Every other kind removes `secondary`
     * from the `MarkerStore` in `primary` while holding that store's lock.
     */
    override fun unregisterListener(listenerHandle: ListenerHandle) {
        when (this.kind) {
            22 -> {
                ((this.secondary as RequestBlock).listeners as MutableMap<Any?, Any?>).remove(this.primary as ListenerKey)
            }
            else -> {
                val store = this.primary as MarkerStore
                val listenersKey = this.secondary as ListenerKey
                synchronized(store.lock) {
                    store.listeners.remove(listenersKey)
                }
            }
        }
    }

    /**
     * Reuses the holder's record or takes one from the pool. It then stores the info and sets bit
     * 8, which `popInfo` treats as POST.
     */
    fun addPostInfo(holder: ItemHolder, info: ItemInfo?) {
        val records = this.primary as U_2<ItemHolder, ItemRecord?>
        var record = records.get(holder)
        if (record == null) {
            record = ItemRecord.obtain()
            records.put(holder, record)
        }
        record.postInfo = info
        record.flags = record.flags or 8
    }

    /**
     * Creates an empty file named by `primary` inside the store's directory. An `IOException` is
     * logged, not thrown. The boolean from `createNewFile`, which is false when the file exists,
     * is ignored.
     */
    fun createMarker() {
        val markerName = this.primary as String
        try {
            val fileStore = this.secondary as FileStore
            File(fileStore.directory as File, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $markerName", e)
        }
    }

    /**
     * Returns a tri-state result. It returns null for any event other than a BACK release, false
     * when there is no listener, and true after the listener ran with `primary` as the clicked
     * view.
     */
    fun handleBackKey(event: KeyEvent?): Boolean? {
        // key code 4 is BACK, action 1 is UP
        if (event != null && event.keyCode == 4 && event.action == 1) {
            val listener = this.secondary as View.OnClickListener?
            if (listener != null) {
                listener.onClick(this.primary as ViewGroup)
                return true
            }
            return false
        }
        return null
    }

    fun findDependentWorkIds(id: String): ArrayList<String?> {
        // The prerequisite id is bound to placeholder 1. Each matching row contributes its
        // `work_spec_id`, which may be null, hence the nullable element type.
        val roomSQLiteQuery = J_2.a(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        roomSQLiteQuery.o(1, id)
        val workDatabase: RoomDatabase = this.primary as WorkDatabase_Impl
        // Throws if called from inside a suspending Room transaction, before any query runs.
        workDatabase.assertNotSuspendingTransaction()
        val cursorQuery = workDatabase.query(roomSQLiteQuery, null)
        try {
            val arrayList = ArrayList<String?>(cursorQuery.count)
            while (cursorQuery.moveToNext()) {
                arrayList.add(cursorQuery.getString(0))
            }
            return arrayList
        } finally {
            cursorQuery.close()
            roomSQLiteQuery.f()
        }
    }

    /**
     * Dispatches insets to the view, then to each child of the host. The result is rebuilt with
     * each side set to the smallest value among the view's result and all the children's results.
     * For example, if the view reports a left inset of 50 and the children report 50 and 0, the
     * returned left inset is 0. The early return skips the merge when `o()` on the inset data is
     * true.
     */
    override fun m(view: View, windowInsets: o0_2): o0_2 {
        val parent: ViewGroup = this.secondary as RecyclerHost
        val windowInsetsCompatF = P_2.f(view, windowInsets)
        if (windowInsetsCompatF.a.o()) {
            return windowInsetsCompatF
        }
        val rect = this.primary as Rect
        rect.left = windowInsetsCompatF.b()
        rect.top = windowInsetsCompatF.d()
        rect.right = windowInsetsCompatF.c()
        rect.bottom = windowInsetsCompatF.a()
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val windowInsetsCompatB = P_2.b(parent.getChildAt(i), windowInsetsCompatF)
            rect.left = Math.min(windowInsetsCompatB.b(), rect.left)
            rect.top = Math.min(windowInsetsCompatB.d(), rect.top)
            rect.right = Math.min(windowInsetsCompatB.c(), rect.right)
            rect.bottom = Math.min(windowInsetsCompatB.a(), rect.bottom)
        }
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom
        // From API 30 the `f0_2` builder is used, and older levels use `e0_2`. Both start from the
        // view's dispatched insets.
        val insetsBuilder: e0_2 = if (Build.VERSION.SDK_INT >= 30) f0_2(windowInsetsCompatF) else e0_2(windowInsetsCompatF)
        insetsBuilder.g(InsetValues.of(left, top, right, bottom))
        return insetsBuilder.b()
    }

    fun readState(): G_2 {
        return (this.secondary as androidx.compose.runtime.l0_2<*>).value as G_2
    }

    /**
     * Registers the bucket name on first use, which fixes its position in the search order of
     * `findTargetClasses`. It also returns that bucket's mutable list, creating it if absent, so
     * entries the caller adds to the list become visible to later searches.
     */
    @Synchronized
    fun entriesFor(bucket: String): MutableList<ClassPairEntry> {
        val buckets = this.primary as ArrayList<String>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        val entriesByBucket = this.secondary as HashMap<String, MutableList<ClassPairEntry>>
        var list = entriesByBucket.get(bucket)
        if (list == null) {
            list = ArrayList()
            entriesByBucket.put(bucket, list)
        }
        return list
    }

    override fun onComplete() {
        (this.primary as Subscriber).onComplete()
    }

    override fun onError(error: Throwable) {
        (this.primary as Subscriber).onError(error)
    }

    /**
     * Scans buckets in first-registration order and collects each entry's target class when the
     * entry's source class is a supertype of `sourceClass` and its target is a subtype of
     * `targetClass`. For example, an entry from Object to ArrayList matches a query for String and
     * List. Duplicate targets are kept once, at their first position.
     */
    @Synchronized
    fun findTargetClasses(sourceClass: Class<*>, targetClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        val buckets = this.primary as ArrayList<String>
        for (bucket in buckets) {
            val entries = (this.secondary as HashMap<String, MutableList<ClassPairEntry>>).get(bucket) ?: continue
            for (entry in entries) {
                if (entry.sourceClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(entry.targetClass) && !result.contains(entry.targetClass)) {
                    result.add(entry.targetClass)
                }
            }
        }
        return result
    }

    /**
     * Classifies a failed trigger registration and decides whether to drop, retry later, or back
     * off. Classification runs only when the flag is enabled and the error has a message.
     * Otherwise the outcome stays at 2. `u` is cleared on every call.
     */
    fun onTriggerRegistrationFailed(error: Throwable) {
        val uriSource = this.primary as UriSource
        val service = this.secondary as com.google.android.gms.measurement.internal.b_2
        service.H()
        service.u = false
        val core = service.b as MeasurementCore
        val config = core.config
        val log = core.log
        val classifyErrors = config.isEnabled(null, MeasurementFlags.CLASSIFY_TRIGGER_ERRORS)
        // 1: retriable, 2: retry with growing delay, 3: drop the URI
        var outcome = 2
        if (classifyErrors) {
            val message = error.message
            service.z = false
            if (message != null) {
                // `IllegalStateException`, messages mentioning garbage collection, and
                // `ServiceUnavailableException` count as retriable. Within that group, a message
                // containing "Background" also sets `z`.
                if (error !is IllegalStateException && !message.contains("garbage collected")
                        && error.javaClass.simpleName != "ServiceUnavailableException") {
                    // A `SecurityException` is dropped unless its message ends with the
                    // device-config permission name. Any other error keeps outcome 2.
                    if (error is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3
                    }
                } else {
                    if (message.contains("Background")) {
                        service.z = true
                    }
                    outcome = 1
                }
            }
        }
        when (outcome) {
            // Logs at error level, persists this URI's source and timestamp, resets the delay to 1
            // and calls `i0`.
            3 -> {
                MeasurementCore.checkLogReady(log)
                log.errorLog.logPair(LogSink.wrapArg(core.identity().appId()), "registerTriggerAsync failed. Dropping URI. App ID, Throwable", error)
                saveUriSources()
                service.v = 1
                service.i0()
            }
            2 -> {
                // The URI is queued again before deciding whether to schedule a retry.
                service.h0().add(uriSource)
                // Once the delay exceeds the configured limit, it resets to 1 and returns without
                // scheduling. For example, with a limit of 16 the delays run 1, 2, 4, 8 and 16
                // seconds, and the next failure sees 32 and resets.
                if (service.v > (MeasurementFlags.MAX_TRIGGER_RETRIES.get(null) as Int)) {
                    service.v = 1
                    MeasurementCore.checkLogReady(log)
                    log.warnLog.logPair(LogSink.wrapArg(core.identity().appId()), "registerTriggerAsync failed. May try later. App ID, throwable",
                            LogSink.wrapArg(error.toString()))
                    return
                }
                MeasurementCore.checkLogReady(log)
                log.warnLog.logTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", LogSink.wrapArg(core.identity().appId()),
                        LogSink.wrapArg(service.v.toString()), LogSink.wrapArg(error.toString()))
                val delaySeconds = service.v
                if (service.w == null) {
                    // The retry task is created on first need and reused for later schedules.
                    service.w = RetryTask(service, core, 1)
                }
                service.w.schedule(delaySeconds * 1000L)
                val current = service.v
                // Doubles the delay for the next failure. The current failure has already been
                // scheduled with the old value.
                service.v = current + current
            }
            else -> {
                // A retriable error resets the backoff to 1 and requeues the URI without
                // scheduling anything.
                MeasurementCore.checkLogReady(log)
                log.warnLog.logPair(LogSink.wrapArg(core.identity().appId()),
                        "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                        LogSink.wrapArg(error.toString()))
                service.v = 1
                service.h0().add(uriSource)
            }
        }
    }

    /**
     * Result code 0 posts the typeface to the callback, and any other code posts that code
     * instead. Both paths go through the executor, so the callback is never invoked on the calling
     * thread.
     */
    fun deliverFontResult(result: FontRequestResult) {
        val executor = this.secondary as ResultExecutor
        val callback = this.primary as FontCallback
        val resultCode = result.resultCode
        if (resultCode == 0) {
            val typeface = result.typeface
            executor.execute(TaggedRunnable(23, callback, typeface, false))
            return
        }
        executor.execute(CallbackTask(callback, resultCode, 0))
    }

    /**
     * Parses a 60-byte bcrypt string laid out as '$', a two-byte version, '$', a two-digit cost,
     * '$', 22 salt characters and 31 hash characters (1+2+1+2+1+22+31 = 60). For example, a hash
     * starting "$2a$10$" yields version 2a and cost 10. Salt and hash are decoded by the codec in
     * `secondary`.
     */
    @Throws(IllegalBCryptFormatException::class)
    fun parseHash(hash: ByteArray?): BcryptHash {
        val codec = this.secondary as BcryptCodec
        val charset = this.primary as Charset
        if (hash == null || hash.isEmpty()) {
            throw IllegalArgumentException("must provide non-null, non-empty hash")
        }
        // Seven bytes is the shortest input that covers the prefix up to the third separator.
        if (hash.size < 7) {
            throw IllegalBCryptFormatException("hash prefix meta must be at least 7 bytes long e.g. '\$2a\$10\$'")
        }
        val buffer = ByteBuffer.wrap(hash)
        // 36 is the '$' separator
        if (buffer.get() != 36.toByte()) {
            throw IllegalBCryptFormatException("hash must start with " + Bytes.C0(byteArrayOf(36)).G())
        }
        var version: BcryptVersion? = null
        // Tries each supported identifier in order. A byte mismatch rewinds the buffer so the next
        // candidate starts reading at the same byte.
        for (candidate in BcryptVersion.SUPPORTED) {
            var i = 0
            while (i < candidate.identifier.size) {
                if (buffer.get() != candidate.identifier[i]) {
                    // rewind to the start of the version identifier
                    val position = buffer.position()
                    (buffer as Buffer).position(position - (i + 1))
                    break
                }
                // The candidate is accepted once its second byte has matched.
                if (i == 1) {
                    version = candidate
                }
                i++
            }
            if (version != null) {
                break
            }
        }
        if (version == null) {
            throw IllegalBCryptFormatException("unknown bcrypt version")
        }
        if (buffer.get() != 36.toByte()) {
            throw IllegalBCryptFormatException("expected separator " + Bytes.C0(byteArrayOf(36)).G()
                    + " after version identifier and before cost factor")
        }
        // Cost is always exactly two bytes, so a cost of 4 must appear as "04". Non-numeric bytes
        // throw a format exception that quotes them.
        val costBytes = byteArrayOf(buffer.get(), buffer.get())
        val cost: Int
        try {
            cost = String(costBytes, charset).toInt()
        } catch (e: NumberFormatException) {
            throw IllegalBCryptFormatException("cannot parse cost factor '" + String(costBytes, charset) + "'")
        }
        if (buffer.get() != 36.toByte()) {
            throw IllegalBCryptFormatException("expected separator " + Bytes.C0(byteArrayOf(36)).G()
                    + " after cost factor")
        }
        // Overall length is checked only after the prefix, so a malformed prefix reports its
        // specific error first.
        if (hash.size != 60) {
            throw IllegalBCryptFormatException("hash expected to be exactly 60 bytes")
        }
        val salt = ByteArray(22)
        val rawHash = ByteArray(31)
        buffer.get(salt)
        buffer.get(rawHash)
        return BcryptHash(cost, version, codec.decode(salt), codec.decode(rawHash))
    }

    /**
     * Takes PRE (4) or POST (8) info from the holder's record and clears that bit. For example,
     * with flags 12, popping 4 leaves 8 and the record stays; popping 8 next leaves 0, and the
     * record is unlinked and returned to the pool. Bits outside 4 and 8 do not keep a record
     * alive. A flag not set on the record returns null before the PRE/POST check can throw.
     */
    fun popInfo(holder: ItemHolder, flag: Int): ItemInfo? {
        val records = this.primary as U_2<ItemHolder, ItemRecord?>
        val index = records.d(holder)
        if (index >= 0) {
            val record = records.j(index)
            if (record != null) {
                val flags = record.flags
                if ((flags and flag) != 0) {
                    val remaining = flags and flag.inv()
                    record.flags = remaining
                    val info: ItemInfo?
                    if (flag == 4) {
                        info = record.preInfo
                    } else {
                        if (flag != 8) {
                            throw IllegalArgumentException("Must provide flag PRE or POST")
                        }
                        info = record.postInfo
                    }
                    if ((remaining and 0xc) == 0) {
                        records.h(index)
                        record.flags = 0
                        record.preInfo = null
                        record.postInfo = null
                        ItemRecord.pool.release(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    override fun toString(): String {
        // Kind 28 prints the first nine table values followed by the table itself. A null table
        // gives "[ ] null". Other kinds use the default form.
        when (this.kind) {
            28 -> {
                val table = this.primary as SymbolTable?
                var str = "[ "
                if (table != null) {
                    for (i in 0 until 9) {
                        str = E_2.q(str).append((this.primary as SymbolTable).values[i]).append(" ").toString()
                    }
                }
                return str + "] " + (this.primary as SymbolTable?)
            }
            else -> return super.toString()
        }
    }

    /**
     * Clears bit 1 of the holder's record. A holder without a record is ignored.
     */
    fun clearHolderFlag(holder: ItemHolder) {
        val record = (this.primary as U_2<ItemHolder, ItemRecord?>).get(holder) ?: return
        record.flags = record.flags and 1.inv()
    }

    /**
     * Searches the old-holder collection from its end by identity and replaces only the last match
     * with the deleted marker. It also sets `a` when a replacement happens. Afterwards, the
     * holder's record, if any, is reset and returned to the pool.
     */
    fun removeHolder(holder: ItemHolder) {
        val oldHolders = this.secondary as androidx.collection.r_2<ItemHolder>
        var i = oldHolders.g() - 1
        while (i >= 0) {
            if (holder !== oldHolders.h(i)) {
                i--
                continue
            }
            val values = oldHolders.c
            val value = values[i]
            val deleted = s_2.a
            if (value !== deleted) {
                values[i] = deleted
                oldHolders.a = true
            }
            break
        }
        val record = (this.primary as U_2<ItemHolder, ItemRecord?>).remove(holder)
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            ItemRecord.pool.release(record)
        }
    }

    /**
     * Stores the shadow padding on the card, then applies it added to the content padding. For
     * example, a left shadow of 4 with content padding 8 gives a left padding of 12.
     */
    fun applyShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = this.secondary as CardView
        cardView.d.set(left, top, right, bottom)
        val contentPadding = cardView.c
        CardView.a(cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom)
    }

    /**
     * Adds or overwrites this URI's source id with its timestamp in the stored map. The whole map
     * is then written back as two parallel arrays whose indices match. For example, stored {1:
     * 100} plus source 2 at 200 is saved as ids [1, 2] and timestamps [100, 200].
     */
    fun saveUriSources() {
        val core = (this.secondary as com.google.android.gms.measurement.internal.b_2).b as MeasurementCore
        val prefs = core.prefs
        MeasurementCore.checkPrefsReady(prefs)
        val sources: SparseArray<Long> = prefs.loadUriSources()
        val uriSource = this.primary as UriSource
        sources.put(uriSource.sourceId, uriSource.timestamp)
        val store = core.prefs
        MeasurementCore.checkPrefsReady(store)
        val ids = IntArray(sources.size())
        val timestamps = LongArray(sources.size())
        for (i in 0 until sources.size()) {
            ids[i] = sources.keyAt(i)
            timestamps[i] = sources.valueAt(i)
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", ids)
        bundle.putLongArray("uriTimestamps", timestamps)
        store.uriSourcesPref.put(bundle)
    }

    /**
     * The nearest scope that binds the name wins, even when the bound value is null. It throws
     * when no scope in the chain binds the name.
     */
    fun getSymbol(str: String): q0_2? {
        val map = this.secondary as HashMap<String, q0_2?>?
        if (map != null && map.containsKey(str)) {
            return (this.secondary as HashMap<String, q0_2?>).get(str)
        }
        val table = this.primary as TaggedHolder?
        if (table == null) {
            throw IllegalStateException("Trying to get a non existent symbol: $str")
        }
        return table.getSymbol(str)
    }

    /**
     * Always binds in this scope, creating the map on first use. This shadows any parent binding
     * of the same name without changing it.
     */
    fun defineSymbol(symbol: q0_2, str: String) {
        if (this.secondary as HashMap<String, q0_2?>? == null) {
            this.secondary = HashMap<String, q0_2?>()
        }
        (this.secondary as HashMap<String, q0_2?>).put(str, symbol)
    }
}
