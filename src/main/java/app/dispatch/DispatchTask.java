/*
 * Runs one of many unrelated short jobs chosen by an integer kind, each casting the shared target
 * object to the type that job needs; a kind paired with the wrong target type fails with a
 * ClassCastException only when run. Most kinds do one step and return, such as binding a
 * measurement service, scheduling uploads, releasing a timed-out wake lock, settling a bottom
 * sheet or passing on a pointer event. Some kinds keep running: the auto-scroll kind reposts this
 * same task on each animation frame, kind 23 wraps itself in a kind-22 task for an executor, and
 * kind 26 loops forever on its thread. Any kind outside 0 to 28 is treated as a gRPC stream task.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import app.adid.AdvertisingIdLookup;
import app.animation.DismissListener;
import app.autoscroll.ClampedScroller;
import app.autoscroll.ScrollAnimator;
import app.bindings.DraggableView;
import app.calls.GrpcTask;
import app.checks.Checks;
import app.display.ActiveView;
import app.display.AnimatorHolder;
import app.display.DragListener;
import app.display.FiamLog;
import app.display.LayoutConfig;
import app.display.TouchListener;
import app.drag.DragHelper;
import app.fiam.FiamState;
import app.fiam.FiamTask;
import app.core.header.ContextHolder;
import app.mapping.ResultMapper;
import app.refresh.TokenRefresher;
import app.refresh.TokenResult;
import app.scrolling.RecyclerHost;
import app.sheet.SheetPresenter;
import app.tasks.LockedPair;
import app.tasks.Task;
import app.tasks.Worker;
import app.timing.Clock;
import app.tracing.Span;
import app.tracing.Trace;
import app.transport.StreamTask;
import app.input.keys.HexCodec;
import app.wakelock.WakeLockGuard;
import app.widget.ScrollTargetView;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.WeakHashMap;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; 0 to 28 each have their own case, and every other value falls to
     * the default stream branch.
     */
    public final int kind;
    /**
     * The object the chosen case acts on; its required type depends on kind, for example kind 23
     * expects a loader while kind 22 expects a kind-23 DispatchTask whose own target is that
     * loader.
     */
    public final Object target;

    /**
     * Pairs a kind with a target without checking that the target's type suits the kind, so a
     * mismatch surfaces only when run casts it.
     */
    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Refreshes the advertising id info, then waits up to 15 minutes before polling again.
    private final void pollAdvertisingId() {
        // The loop below never exits, so this method holds its thread for the life of the process.
        com.google.android.gms.internal.gtm.a_2 state = (com.google.android.gms.internal.gtm.a_2) this.target;
        // Priority 10 is Android's background level, keeping this poller below foreground threads.
        android.os.Process.setThreadPriority(10);
        while (true) {
            // No lookup happens unless this flag is set; info then stays null and the pass only
            // notifies and waits.
            boolean enabled = state.a;
            androidx.room.H info = null;
            if (enabled) {
                androidx.compose.foundation.text.r_2 stateHolder = state.h;
                // Every failure is caught and reported, leaving info null so the previously stored
                // info and its timestamp stay untouched.
                try {
                    info = AdvertisingIdLookup.lookup(((com.google.android.gms.internal.gtm.a_2) stateHolder.a).e);
                } catch (IllegalStateException e) {
                    com.google.android.gms.internal.gtm.G_2.F("IllegalStateException getting Advertising Id Info", e);
                } catch (GooglePlayServicesRepairableException e2) {
                    com.google.android.gms.internal.gtm.G_2.F("GooglePlayServicesRepairableException getting Advertising Id Info", e2);
                } catch (IOException e3) {
                    com.google.android.gms.internal.gtm.G_2.F("IOException getting Ad Id Info", e3);
                } catch (GooglePlayServicesNotAvailableException e4) {
                    ((com.google.android.gms.internal.gtm.a_2) stateHolder.a).a = false;
                    com.google.android.gms.internal.gtm.G_2.F("GooglePlayServicesNotAvailableException getting Advertising Id Info", e4);
                } catch (Exception e5) {
                    com.google.android.gms.internal.gtm.G_2.F("Unknown exception. Could not get the Advertising Id Info.", e5);
                }
            }
            // Only a successful lookup replaces the stored info and records the wall-clock time it
            // was fetched.
            if (info != null) {
                state.b = info;
                state.d = System.currentTimeMillis();
                com.google.android.gms.internal.gtm.G_2.v("Obtained fresh AdvertisingId info from GmsCore.");
            }
            // Waiters on the state object are woken after every pass, including failed ones, so
            // they are released even when no new info arrived.
            synchronized (state) {
                state.notifyAll();
            }
            try {
                // The wait uses a separate lock object, so a notify on that object cuts the 900000
                // ms sleep short and starts the next pass early.
                Object object = state.g;
                synchronized (object) {
                    object.wait(900000L);
                }
            } catch (InterruptedException e) {
                com.google.android.gms.internal.gtm.G_2.v("sleep interrupted in AdvertiserDataPoller thread; continuing");
            }
        }
    }

    @Override
    public final void run() {
        long j;
        boolean claimed;
        int action;
        // Every case returns from run; none falls through into the next.
        switch (this.kind) {
            case 0:
                ((ConnectorHost) this.target).service.N();
                return;
            case 1:
                ServiceHelper bindHelper = ((ServiceHolder) this.target).helper;
                Context context = ((MeasurementCore) bindHelper.core).context;
                // The component is resolved within the app's own package, taken from the core's
                // context.
                bindHelper.bindTo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 2:
                ServiceHelper queuedHelper = ((ServiceHolder) ((BinderHolder) this.target).inner).helper;
                TaskQueue taskQueue = ((MeasurementCore) queuedHelper.core).queue;
                // The queue is checked ready before the bind task is handed to it, so the bind
                // runs from the queue rather than on this thread.
                MeasurementCore.ensureReady(taskQueue);
                taskQueue.post(new BindTask(queuedHelper, 0));
                return;
            case 3:
                // Handles the app moving to the background: logs it, enables the store, marks the
                // lifecycle backgrounded, ends the session when collection is off, then requests
                // an upload and may schedule a batch upload.
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                AppLifecycle appLifecycle = (AppLifecycle) backgroundEvent.holder.value;
                appLifecycle.checkNotBusy();
                MeasurementCore core3 = (MeasurementCore) appLifecycle.core;
                LogSink logSink = core3.logSink;
                Context context2 = core3.context;
                MeasurementCore.ensureReady(logSink);
                logSink.infoLog.log("Application going to the background");
                UriSourceStore uriSourceStore = core3.store;
                MeasurementCore.ensureInitialized(uriSourceStore);
                uriSourceStore.enabled.set(true);
                appLifecycle.checkNotBusy();
                appLifecycle.backgrounded = true;
                MeasurementConfig config2 = core3.config;
                // With collection disabled the session ends at the event's elapsed time and the
                // session manager is flushed; with it enabled the session is left open.
                if (!config2.isCollectionEnabled()) {
                    long elapsed = backgroundEvent.elapsed;
                    AppSession appSession = appLifecycle.session;
                    appSession.endSession(false, false, elapsed);
                    ((SessionManager) appSession.manager).flush();
                }
                j = backgroundEvent.timestampMillis;
                MeasurementCore.ensureReady(logSink);
                logSink.timestampLog.logValue(j, "Application backgrounded at: timestamp_millis");
                com.google.android.gms.measurement.internal.b_2 triggerStore = core3.triggerStore;
                MeasurementCore.ensureAttached(triggerStore);
                triggerStore.H();
                MeasurementCore core4 = (MeasurementCore) triggerStore.b;
                triggerStore.I();
                ServiceHelper helper = core4.serviceBinder();
                helper.checkNotBusy();
                helper.checkThread();
                // Older service versions that are already connected skip the upload request.
                requestUpload: {
                    if (helper.isReady()) {
                        ServiceMetrics metrics = ((MeasurementCore) helper.core).metrics;
                        MeasurementCore.ensureInitialized(metrics);
                        // For example, a ready service reporting version 242599 skips the upload
                        // request, while 242600 or a service that is not ready yet goes on to
                        // request it.
                        if (metrics.getVersion() < 242600) {
                            break requestUpload;
                        }
                    }
                    ServiceHelper helper2 = core4.serviceBinder();
                    helper2.checkNotBusy();
                    helper2.checkThread();
                    // The upload request is started here and a task carrying it is posted back
                    // onto the same helper.
                    UploadRequest uploadRequest = helper2.startUpload(true);
                    helper2.post(new UploadTask(helper2, uploadRequest, 2));
                }
                // Batch scheduling depends only on this flag, whether or not the upload request
                // above was skipped.
                if (config2.isEnabled(null, MeasurementFlags.FLAG_SGTM_BATCH_UPLOAD)) {
                    ServiceMetrics metrics3 = core3.metrics;
                    MeasurementCore.ensureInitialized(metrics3);
                    long latency;
                    // Packages on the sgtm upload path get a fixed 1000 ms minimum latency; others
                    // read the minimum latency from config for their package name.
                    if (metrics3.usesSgtmUpload(context2.getPackageName(), config2.uploadSettings)) {
                        latency = 1000L;
                    } else {
                        latency = config2.getLong(context2.getPackageName(), MeasurementFlags.FLAG_MIN_UPLOAD_LATENCY);
                    }
                    MeasurementCore.ensureReady(logSink);
                    logSink.debugLog.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementCore.ensureBuilt(core3.scheduler);
                    core3.scheduler.schedule(latency);
                }
                return;
            case 4:
                // Creates the upload components in a fixed order, calling init on each before
                // storing it on the service, then marks the controller initialized, starts the
                // manager and cleans stale trigger rows.
                com.google.android.gms.measurement.internal.d_2 measurementService2 = (com.google.android.gms.measurement.internal.d_2) this.target;
                measurementService2.d().checkNotBusy();
                measurementService2.v = new EventListener(measurementService2);
                UploadManager uploadManager = new UploadManager(measurementService2);
                uploadManager.init();
                measurementService2.c = uploadManager;
                MeasurementHost host = measurementService2.a;
                MeasurementConfig config3 = measurementService2.e0();
                Checks.checkNotNull(host);
                config3.host = host;
                ServiceRegistry serviceRegistry = new ServiceRegistry(measurementService2);
                serviceRegistry.init();
                measurementService2.t = serviceRegistry;
                SessionTracker sessionTracker = new SessionTracker(measurementService2);
                sessionTracker.init();
                measurementService2.q = sessionTracker;
                AlarmHelper alarmHelper = new AlarmHelper(measurementService2, 1);
                alarmHelper.init();
                measurementService2.s = alarmHelper;
                UploadScheduler uploadScheduler = new UploadScheduler(measurementService2);
                uploadScheduler.init();
                measurementService2.e = uploadScheduler;
                measurementService2.d = new ConnectorHost(measurementService2);
                // A mismatch between these two values is only logged; initialization still
                // completes and the initialized flag is still set.
                if (measurementService2.C != measurementService2.D) {
                    measurementService2.c().errorLog.log(measurementService2.C, "Not all upload components initialized", measurementService2.D);
                }
                measurementService2.x.set(true);
                measurementService2.c().debugLog.log("UploadController is now fully initialized");
                measurementService2.d().checkNotBusy();
                UploadManager uploadManager2 = measurementService2.c;
                com.google.android.gms.measurement.internal.d_2.U(uploadManager2);
                uploadManager2.start();
                UploadManager uploadManager3 = measurementService2.c;
                com.google.android.gms.measurement.internal.d_2.U(uploadManager3);
                uploadManager3.checkNotBusy();
                uploadManager3.checkThread();
                // Stale-trigger cleanup needs a ready manager and a nonzero flag value; a flag of
                // zero turns it off.
                if (uploadManager3.isReady()) {
                    LongFlag longFlag = MeasurementFlags.FLAG_TRIGGER_CLEANUP;
                    if (((Long) longFlag.get(null)).longValue() != 0) {
                        SQLiteDatabase writableDatabase = uploadManager3.getWritableDatabase();
                        MeasurementCore core5 = (MeasurementCore) uploadManager3.owner;
                        core5.dbHelper.getClass();
                        // Deletes rows whose timestamp differs from now by more than the flag
                        // value in either direction, so rows dated in the future are removed too;
                        // with a flag of 86400000, a row two days ahead or behind is deleted.
                        int delete = writableDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(longFlag.get(null))});
                        // Only a nonzero row count is logged.
                        if (delete > 0) {
                            LogSink logSink2 = core5.logSink;
                            MeasurementCore.ensureReady(logSink2);
                            logSink2.debugLog.logValue(delete, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A zero first-run time means none was recorded yet, so the current time is stored
                // once and kept on every later run.
                if (measurementService2.t.firstRun.get() == 0) {
                    FirstRunStore firstRunStore = measurementService2.t.firstRun;
                    ((Clock) measurementService2.k()).getClass();
                    firstRunStore.set(System.currentTimeMillis());
                }
                measurementService2.N();
                return;
            case 5:
                MeasurementCore core6 = (MeasurementCore) ((CoreHolder) this.target).core;
                MeasurementCore.ensureBuilt(core6.scheduler);
                // The default delay is read from its flag each time this runs, not fixed when the
                // task is built.
                core6.scheduler.schedule(((Long) MeasurementFlags.FLAG_DEFAULT_DELAY.get(null)).longValue());
                return;
            case 6:
                MeasurementCore core7 = (MeasurementCore) this.target;
                ServiceMetrics metrics2 = core7.metrics;
                com.google.android.gms.measurement.internal.b_2 triggerStore2 = core7.triggerStore;
                MeasurementCore.ensureInitialized(metrics2);
                metrics2.checkNotBusy();
                // Only eligibility 1 proceeds; any other value logs a warning and registers
                // nothing.
                if (metrics2.getEligibility() == 1) {
                    MeasurementCore.ensureAttached(triggerStore2);
                    triggerStore2.H();
                    Connection connection = triggerStore2.x;
                    // Any existing connection is released before the new trigger runnable starts.
                    if (connection != null) {
                        connection.release();
                    }
                    MeasurementCore.ensureAttached(triggerStore2);
                    TriggerRunnable triggerRunnable = new TriggerRunnable(triggerStore2, 3);
                    // The trigger work runs on a newly created thread, not on the thread running
                    // this task.
                    new Thread(triggerRunnable).start();
                    return;
                }
                LogSink logSink3 = core7.logSink;
                MeasurementCore.ensureReady(logSink3);
                logSink3.warnLog.log("registerTrigger called but app not eligible");
                return;
            case 7:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // The flag is set only while that field is still null; otherwise nothing changes.
                if (appStartTrace.t == null) {
                    appStartTrace.C = true;
                    return;
                }
                return;
            case 8:
                RecyclerHost binding = (RecyclerHost) this.target;
                // The scroll state is reset to 0 before the refresh, so the refresh sees the reset
                // state.
                binding.setScrollState(0);
                binding.refresh();
                return;
            case 9:
                WakeLockGuard wakeLockGuard = (WakeLockGuard) this.target;
                // All checks run under the guard's lock. If the lock is still held after the
                // forced release, its count restarts at 1 before it is released again.
                synchronized (wakeLockGuard.lock) {
                    if (wakeLockGuard.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLockGuard.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLockGuard.forceRelease();
                        if (wakeLockGuard.isHeld()) {
                            wakeLockGuard.count = 1;
                            wakeLockGuard.forceRelease();
                        }
                    }
                }
                return;
            case 10:
                // The worker's task runs entirely while holding the pair's lock, serializing it
                // with other code that locks the same object.
                synchronized (((LockedPair) this.target).lock) {
                    ((Worker) ((LockedPair) this.target).worker).runTask();
                    return;
                }
            case 11:
                TokenRefresher tokenRefresher = (TokenRefresher) this.target;
                // Claiming and marking in progress happen under the refresher's monitor, so two
                // concurrent runs cannot both claim; the nested lock is reentrant and adds no
                // further exclusion.
                synchronized (tokenRefresher) {
                    claimed = tokenRefresher.claim();
                    if (claimed) {
                        synchronized (tokenRefresher) {
                            tokenRefresher.inProgress = true;
                        }
                    }
                }
                // The token lookup and network calls below run outside the lock.
                if (claimed) {
                    TokenResult tokenResult = tokenRefresher.tokenStore.get();
                    tokenRefresher.clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    // A token that has not expired yet is not refreshed, only retried later; for
                    // example, expiry at 5000 ms with now at 4999 ms takes the retry path, while
                    // at 5000 ms before is false and a refresh starts.
                    if (new Date(currentTimeMillis).before(tokenResult.expiry)) {
                        tokenRefresher.scheduleRetry();
                        return;
                    }
                    com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) tokenRefresher.installations;
                    Task id = installations.d();
                    Task token = installations.c();
                    // Both the id and token tasks must finish before the mapper runs; the mapping
                    // and the completion callback both run on the refresher's executor, and the
                    // callback receives the mapped task.
                    Task whenAll = HexCodec.whenAll(id, token);
                    ResultMapper resultMapper = new ResultMapper(tokenRefresher, id, token, 1);
                    Task continueWith = whenAll.continueWith(tokenRefresher.executor, resultMapper);
                    HexCodec.whenAll(continueWith).addOnCompleteListener(tokenRefresher.executor, new app.dispatch.CompleteCallback(5, tokenRefresher, continueWith));
                    return;
                }
                return;
            case 12:
                SheetPresenter sheetPresenter = (SheetPresenter) this.target;
                // The posted flag is cleared first so a new settle can be posted while this one
                // runs.
                sheetPresenter.settlingPosted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetPresenter.behavior;
                DragHelper dragHelper = bottomSheetBehavior.M;
                // While the drag helper is still settling, settleTo is called again; once settling
                // stops and the behavior's field equals 2, the target state is applied directly
                // instead.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sheetPresenter.settleTo(sheetPresenter.targetState);
                    return;
                }
                if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.I(sheetPresenter.targetState);
                    return;
                }
                return;
            case 13:
                ScrollAnimator scrollAnimator = (ScrollAnimator) this.target;
                ScrollTargetView targetView = scrollAnimator.target;
                ClampedScroller scroller = scrollAnimator.scroller;
                // Nothing happens once animating is false, which is what ends the self-posting
                // frame loop below.
                if (scrollAnimator.animating) {
                    // A reset restarts the ramp at the current animation time with no stop time
                    // set.
                    if (scrollAnimator.needsReset) {
                        scrollAnimator.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = currentAnimationTimeMillis;
                        scroller.stopTime = -1L;
                        scroller.deltaTime = currentAnimationTimeMillis;
                        scroller.stopValue = 0.5f;
                    }
                    // Once a stop time is set, the loop ends when rampDown milliseconds have
                    // passed beyond it.
                    if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDown) {
                        scrollAnimator.animating = false;
                        return;
                    }
                    if (!scrollAnimator.shouldAnimate()) {
                        scrollAnimator.animating = false;
                        return;
                    }
                    // A single cancel event (action 3) is sent so the target view drops any touch
                    // gesture in progress before scrolling takes over.
                    if (scrollAnimator.needsCancel) {
                        scrollAnimator.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // deltaTime is only set by the reset above, so zero means the ramp was never
                    // started.
                    if (scroller.deltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float rampValue = scroller.getValueAt(currentAnimationTimeMillis2);
                    // f = 4r - 4r², which is 0 at r = 0 and r = 1 and peaks at 1 when r = 0.5; for
                    // example r = 0.25 gives 0.75.
                    float f = (-4.0f * rampValue * rampValue) + (rampValue * 4.0f);
                    long elapsedMillis = currentAnimationTimeMillis2 - scroller.deltaTime;
                    scroller.deltaTime = currentAnimationTimeMillis2;
                    // The distance scales with the time since the last frame; for example 16 ms, f
                    // = 0.75 and velocityY 2 scroll by 24 after truncation to int.
                    int scrollDelta = (int) (elapsedMillis * f * scroller.velocityY);
                    scrollAnimator.listView.scrollListBy(scrollDelta);
                    WeakHashMap weakHashMap = androidx.core.view.P_2.a;
                    // This same task is reposted for the next animation frame, keeping the loop
                    // alive until one of the checks above clears animating.
                    targetView.postOnAnimation(this);
                    return;
                }
                return;
            case 14:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 15:
                ((androidx.compose.ui.platform.q_2) this.target).removeCallbacks(this);
                MotionEvent motionEvent = ((androidx.compose.ui.platform.q_2) this.target).D0;
                if (motionEvent != null) {
                    // Tool type 3 is a mouse; for a mouse nothing is passed on for hover-exit (10)
                    // or up (1), while for other tools only up (1) stops it.
                    int toolType = motionEvent.getToolType(0);
                    boolean z = false;
                    if (toolType == 3) {
                        z = true;
                    }
                    action = motionEvent.getActionMasked();
                    if (z ? !(action == 10 || action == 1) : action != 1) {
                        // Hover-move (7) and hover-enter (9) are passed on as 7 and any other
                        // action as 2 (move); for example a mouse hover-enter becomes 7 and a
                        // finger down becomes 2.
                        int i = (action == 7 || action == 9) ? 7 : 2;
                        androidx.compose.ui.platform.q_2 composeView = (androidx.compose.ui.platform.q_2) this.target;
                        composeView.G(motionEvent, i, composeView.E0, false);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                androidx.fragment.app.r_2 dialogFragment = (androidx.fragment.app.r_2) this.target;
                dialogFragment.k0.onDismiss(dialogFragment.s0);
                return;
            case 17:
                androidx.fragment.app.w_2 fragment = (androidx.fragment.app.w_2) this.target;
                if (fragment.U != null) {
                    fragment.b().getClass();
                    return;
                }
                return;
            case 18:
                ((androidx.fragment.app.S_2) this.target).A(true);
                return;
            case 19:
                Object obj;
                // The pending value is taken and reset to the static value while locked, then
                // handled after the lock is released so the call runs without holding it.
                synchronized (((androidx.lifecycle.C_2) this.target).a) {
                    obj = ((androidx.lifecycle.C_2) this.target).f;
                    ((androidx.lifecycle.C_2) this.target).f = androidx.lifecycle.C_2.k;
                }
                ((androidx.lifecycle.C_2) this.target).f(obj);
                return;
            case 20:
                com.bumptech.glide.j_2 requestManager = (com.bumptech.glide.j_2) this.target;
                requestManager.c.b(requestManager);
                return;
            case 21:
                com.google.android.gms.internal.gtm.x_2 containerWorker = (com.google.android.gms.internal.gtm.x_2) this.target;
                containerWorker.f = false;
                containerWorker.b.a();
                return;
            case 22:
                // The target is the kind-23 task that created this one, and that task's own target
                // is the loader.
                com.google.android.gms.internal.gtm.D_2 loader = (com.google.android.gms.internal.gtm.D_2) ((DispatchTask) this.target).target;
                int state = loader.k;
                LinkedList pending = loader.l;
                // Only states 1 and 2 time out; the loader moves to 4 and every queued runnable is
                // drained to its executor in insertion order.
                if (state == 1 || state == 2) {
                    loader.k = 4;
                    com.google.android.gms.internal.gtm.G_2.i("Container load timed out after 5000ms.");
                    while (!pending.isEmpty()) {
                        loader.d.execute((Runnable) pending.remove());
                    }
                    return;
                }
                return;
            // Handles no timeout itself; it hands a kind-22 task wrapping this task to the
            // loader's executor, so the state check happens there.
            case 23:
                ((com.google.android.gms.internal.gtm.D_2) this.target).d.execute(new DispatchTask(22, this));
                return;
            case 24:
                com.google.android.gms.internal.gtm.G_2.A("App's UI deactivated. Dispatching hits.");
                com.google.android.gms.internal.gtm.I serviceClient = ((com.google.android.gms.internal.gtm.D_2) ((androidx.compose.ui.graphics.c_2) this.target).b).c;
                // Pending events are sent only when the client check returns true; a
                // RemoteException is logged and otherwise ignored.
                if (serviceClient.a()) {
                    try {
                        serviceClient.e.b();
                        return;
                    } catch (RemoteException e) {
                        com.google.android.gms.internal.gtm.G_2.F("Error calling service to dispatch pending events", e);
                        return;
                    }
                } else {
                    return;
                }
            case 25:
                HashMap hashMap = ((com.google.android.gms.internal.gtm.E_2) this.target).d;
                // With no containers loaded it only reports and returns; otherwise each container
                // gets its own task on that container's executor.
                if (hashMap.isEmpty()) {
                    com.google.android.gms.internal.gtm.G_2.D("TagManagerBackend dispatch called without loaded container.");
                    return;
                }
                for (com.google.android.gms.internal.gtm.c_2 container : (Collection<com.google.android.gms.internal.gtm.c_2>) hashMap.values()) {
                    com.google.android.gms.internal.gtm.b_2 containerTask = new com.google.android.gms.internal.gtm.b_2(container, 0);
                    container.g.execute(containerTask);
                }
                return;
            case 26:
                // This call never returns, so a kind-26 task occupies whatever thread runs it for
                // good.
                pollAdvertisingId();
                return;
            case 27:
                // Shows an in-app message window unless one is already showing or the activity is
                // going away, then starts the entry animation if the layout asks for one.
                FiamTask fiamTask = (FiamTask) this.target;
                FiamState state2 = fiamTask.state;
                ActiveView state3 = state2.active;
                androidx.room.K_2 fiamView = fiamTask.view;
                Activity activity = fiamTask.activity;
                androidx.room.K_2 current = state3.current;
                // A current view that is no longer shown does not block a new message.
                if (current == null ? false : current.g().isShown()) {
                    FiamLog.warn("Fiam already active. Cannot show new Fiam.");
                } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                    LayoutConfig layoutConfig = fiamView.c();
                    // Window type 1003 is an attached-dialog window, and format -3 is translucent.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(layoutConfig.windowWidth.intValue(), layoutConfig.windowHeight.intValue(), 1003, layoutConfig.windowFlag.intValue(), -3);
                    Rect insets = ActiveView.insets(activity);
                    // Gravity bit 48 is top; a top-anchored window is pushed down by the
                    // activity's top inset.
                    if ((layoutConfig.windowGravity.intValue() & 48) == 48) {
                        layoutParams.y = insets.top;
                    }
                    layoutParams.dimAmount = 0.3f;
                    layoutParams.gravity = layoutConfig.windowGravity.intValue();
                    layoutParams.windowAnimations = 0;
                    WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                    windowManager.addView(fiamView.g(), layoutParams);
                    Rect insets2 = ActiveView.insets(activity);
                    FiamLog.logPair("Inset (top, bottom)", insets2.top, insets2.bottom);
                    FiamLog.logPair("Inset (left, right)", insets2.left, insets2.right);
                    // Only draggable views get a touch handler: a full-width layout (width -1,
                    // match parent) uses a TouchListener, and any other width uses a DragListener
                    // that also gets the layout params and window manager.
                    if (fiamView instanceof DraggableView) {
                        androidx.compose.foundation.text.r_2 dismissCallback = new androidx.compose.foundation.text.r_2(fiamView);
                        fiamView.d().setOnTouchListener((layoutConfig.windowWidth.intValue() == -1 ? new TouchListener(fiamView.d(), dismissCallback) : new DragListener(fiamView.d(), dismissCallback, layoutParams, windowManager, fiamView)));
                    }
                    // The view is recorded as current only after it is added, so a later run's
                    // already-shown check finds it.
                    state3.current = fiamView;
                } else {
                    FiamLog.warn("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                }
                // This animation check runs on every path, including when the window was not added
                // above.
                if (fiamView.c().animate) {
                    AnimatorHolder animatorHolder = state2.touch;
                    Application application2 = state2.application;
                    View view = fiamView.g();
                    animatorHolder.getClass();
                    // The view starts transparent and is moved up by its own measured height, e.g.
                    // a 200 px tall view gets translation y of -200, over a 1 ms animation whose
                    // listener takes over afterward.
                    view.setAlpha(0.0f);
                    view.measure(-2, -2);
                    Point point = new Point(0, view.getMeasuredHeight() * -1);
                    view.animate().translationX((float) point.x).translationY((float) point.y).setDuration(1).setListener(new DismissListener(2, view, application2));
                    return;
                }
                return;
            case 28:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                View view2 = textInputLayout.c.r;
                // The click is followed by a jump of the drawables to their current state, so no
                // press animation is left running.
                view2.performClick();
                view2.jumpDrawablesToCurrentState();
                return;
            default:
                // Every kind not matched above treats the target as a gRPC stream task.
                GrpcTask grpcTask = (GrpcTask) this.target;
                // Any throwable from tracing or from the stream goes to the task's error handler
                // instead of escaping run.
                try {
                    Trace.begin();
                    Span span;
                    try {
                        // If the stream work throws, the current span is read again and any
                        // failure there is attached as suppressed before the original is rethrown.
                        span = Trace.current;
                        span.getClass();
                        io.grpc.internal.h_2 stream = grpcTask.stream;
                        // A closed stream is skipped, so nothing changes once it is closed.
                        if (!stream.isClosed()) {
                            stream.x += 2;
                            stream.a();
                        }
                    } catch (Throwable th) {
                        try {
                            Trace.current.getClass();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    span.getClass();
                } catch (Throwable th3) {
                    ((StreamTask) grpcTask).handleError(th3);
                }
                return;
        }
    }

    /**
     * Builds a kind-0 task for the connector host; the boolean is ignored.
     */
    public DispatchTask(ConnectorHost host, boolean unused) {
        this.kind = 0;
        this.target = host;
    }

    /**
     * Builds a kind-4 task for the service; the holder argument is ignored.
     */
    public DispatchTask(com.google.android.gms.measurement.internal.d_2 service, ContextHolder unused) {
        this.kind = 4;
        this.target = service;
    }
}
