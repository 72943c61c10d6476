/*
 * Bundles many unrelated deferred jobs into one Runnable. The constructors store up to three
 * untyped references and an opcode. run() switches on the opcode, casts the references to the
 * types that branch needs, and does that job once. The branches cover measurement event,
 * user-property and upload-queue handling; job and broadcast completion; a value provider answered
 * through a Handler; crash-report pacing; container and resource disk I/O; in-app message binding
 * and image loading; gRPC stream, channel and transport work; a cloud message request; and outlier
 * detection. Each opcode must be paired with references of the matching types in the matching
 * fields, because a mismatch only shows up as a ClassCastException when run() executes.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.gtm.C_2;
import com.google.android.gms.internal.gtm.D_2;
import com.google.android.gms.internal.gtm.G_2;
import com.google.android.gms.internal.gtm.I;
import com.google.android.gms.internal.gtm.j0_2;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzlr;
import com.google.android.gms.measurement.internal.zzls;
import com.google.common.collect.ImmutableList;
import com.google.firebase.inappmessaging.model.MessageType;

import io.grpc.ChannelLogger.ChannelLogLevel;
import io.grpc.ConnectivityState;
import io.grpc.HttpConnectProxiedSocketAddress;
import io.grpc.SecurityLevel;
import io.grpc.StatusException;
import io.grpc.okhttp.internal.framed.ErrorCode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import checks.Logger;
import cloudmessaging.ImmediateExecutor;
import cloudmessaging.MessageIntent;
import cloudmessaging.MessageRequest;
import cloudmessaging.MessagingClient;
import app.input.keys.HexCodec;
import crashreports.CrashReport;
import events.EvaluationResult;
import executors.TaskExecutor;
import framed.FrameReader;
import grpcapi.AttributeSet;
import grpcapi.CallMetadata;
import grpcapi.ChannelLog;
import grpcapi.Picker;
import grpcapi.ScheduledTask;
import grpcapi.SessionInfo;
import grpcapi.StatusHolder;
import grpcapi.StreamStatus;
import grpcinternal.AuthorityUtil;
import grpcinternal.ChannelHelper;
import grpcinternal.GrpcAttributes;
import grpcinternal.PendingStream;
import grpcinternal.StreamWrapper;
import imagecache.CacheStrategy;
import imagemodel.HeaderValue;
import imagemodel.HeadersBuilder;
import imagemodel.ImageUrl;
import imagemodel.RequestHeaders;
import imageoptions.BaseOptions;
import imagetranscode.DrawableOptions;
import inappdisplay.ActionClickListener;
import inappdisplay.DismissClickListener;
import inappdisplay.DisplayManager;
import inappdisplay.ImageLoadCallback;
import inappmodel.BannerMessage;
import inappmodel.CardMessage;
import inappmodel.ImageData;
import inappmodel.ImageOnlyMessage;
import inappmodel.InAppMessage;
import inappmodel.MessageAction;
import inappmodel.ModalMessage;
import inappsupport.ImageLoader;
import inappsupport.ImageRequestListener;
import inappsupport.InAppLog;
import app.delegate.TaggedDelegate;
import interop.AttributesBuilder;
import interop.SuccessRateSettings;
import app.interop.TaggedHolder;
import jobs.JobServiceHelper;
import okhttptransport.AsyncWriter;
import okhttptransport.PlaceholderSource;
import okhttptransport.TlsUpgrader;
import okhttptransport.Transport;
import outlier.AddressTracker;
import outlier.DetectionConfig;
import outlier.DetectionStrategy;
import outlier.OutlierBalancer;
import outlier.TrackerMap;
import providers.ValueCallable;
import providers.ValueListener;
import reportsending.ReportQueue;
import streams.BufferedSource;
import streams.Streams;
import tasks.ListenerKey;
import tasks.PendingTask;
import time.WallClock;

/**
 * The opcode is fixed at construction, but the three references are public and mutable. A caller
 * can therefore fill or replace them at any point before the runnable executes.
 */
public final class ActionRunner implements Runnable {
    /**
     * Its type depends on the opcode: a MeasurementBinder for opcodes 0 to 4, a Handler for 9, a
     * ReportQueue for 10, a Transport for 19 and a CountDownLatch for 20.
     */
    public Object context;
    /**
     * Its type depends on the opcode: a RequestBlock for 0, an EventRecord for 1 and 2, a
     * ValueCallable for 9, a CrashReport for 10 and a CountDownLatch start gate for 19.
     */
    public Object target;
    /**
     * The measurement branches 0, 1, 3, 4, 5 and 6 expect an AppInfo here. Branch 9 expects a
     * ValueListener, 19 an AsyncWriter and 20 a MessageIntent.
     */
    public Object payload;
    /**
     * Selects the branch in run(). Values 0 to 20 have their own cases, and any other value falls
     * through to the outlier-detection default branch.
     */
    public final int opcode;

    /**
     * Fixes opcode 9, the provider-to-Handler branch, and leaves all three references null. That
     * branch casts and calls target, payload and context, so all three must be assigned through
     * the public fields before run().
     */
    public ActionRunner() {
        opcode = 9;
    }

    /**
     * Typed variant of the next overload that stores the AppInfo in payload, which is where the
     * measurement branches read it.
     */
    public ActionRunner(Object context, AppInfo payload, Object target, int opcode) {
        this.opcode = opcode;
        this.context = context;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Argument order is context, target, payload. The order of the assignments has no effect,
     * because no field is computed from another.
     */
    public ActionRunner(Object context, Object target, Object payload, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Takes target first, payload second and context third. Positional callers must follow this
     * order rather than that of the four-argument overloads.
     */
    public ActionRunner(Object target, Object payload, Object context, int opcode, boolean marker) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public void run() {
        // Every case ends with return or break, so at most one branch body runs per call.
        // Exceptions that a branch rethrows leave run() unhandled.
        int id = this.opcode;
        switch (id) {
            // Applies a RequestBlock for one app after service.B(). Whether Z or a0 receives the
            // block depends only on whether block.property.value() is null.
            case 0: {
                AppInfo data = (AppInfo)this.payload;
                com.google.android.gms.measurement.internal.d_2 service = ((MeasurementBinder)this.context).service;
                service.B();
                RequestBlock block = (RequestBlock)this.target;
                if (block.property.value() != null) {
                    service.Z(block, data);
                    return;
                }
                service.a0(block, data);
                return;
            }
            case 1: {
                EventRecord event = (EventRecord)this.target;
                AppInfo data = (AppInfo)this.payload;
                MeasurementBinder bg = (MeasurementBinder)this.context;
                // getClass() on a null binder would throw a NullPointerException here, before any
                // service call is made.
                bg.getClass();
                com.google.android.gms.measurement.internal.d_2 service = bg.service;
                // A '_cmp' event is renamed to '_cmpx' when its non-empty params carry '_cis'
                // equal to 'referrer broadcast' or 'referrer API'; params, origin and timestamp
                // are kept, and a debug line records the filtering. For example, _cmp with
                // _cis='referrer API' becomes _cmpx, while _cmp with any other _cis value stays as
                // it is. Null or empty params skip the check entirely.
                if ("_cmp".equals(event.name)) {
                    EventParams props = event.params;
                    if (props != null) {
                        BaseBundle bundle = props.bundle;
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                service.c().debug.logWithValue(event.toString(), "Event has been filtered ");
                                event = new EventRecord("_cmpx", props, event.origin, event.timestamp);
                            }
                        }
                    }
                }
                String evtName = event.name;
                ConfigStore manager = service.a;
                EventConverter transformer = service.r;
                com.google.android.gms.measurement.internal.d_2.U(manager);
                // The evaluator cache is keyed by package name. An empty or null package name
                // skips the lookup, so the event goes straight to the plain logging path at the
                // end of the branch.
                String pkgName = data.packageName;
                com.google.android.gms.internal.measurement.C_2 eesC = null;
                if (!TextUtils.isEmpty(pkgName)) {
                    eesC = (com.google.android.gms.internal.measurement.C_2)manager.eesCache.lookup(pkgName);
                }
                if (eesC != null) {
                    EvaluationResult processed = null;
                    boolean applied = false;
                    // The params are converted to a map and the name is translated through
                    // EventNames, falling back to the original name when no mapping exists. The
                    // resulting model goes to eesC.a, whose boolean result decides whether the
                    // evaluator's output is used.
                    try {
                        processed = eesC.c;
                        com.google.android.gms.measurement.internal.d_2.U(transformer);
                        HashMap bundle = EventConverter.toParameterMap(event.params.asBundle(), true);
                        String mappedName = EventNames.translate(evtName, EventNames.sourceNames, EventNames.targetNames);
                        String modelName = mappedName == null ? evtName : mappedName;
                        com.google.android.gms.internal.measurement.b_2 model = new com.google.android.gms.internal.measurement.b_2(modelName, event.timestamp, bundle);
                        applied = eesC.a(model);
                    } catch (zzd ex) {
                        service.c().error.logWithValues(data.appId, "EES error. appId, eventName", evtName);
                    }
                    // When the evaluator was not applied, the event (possibly already renamed to
                    // _cmpx) is logged as is, and nothing from processed is read.
                    if (!applied) {
                        service.c().verbose.logWithValue(evtName, "EES was not applied to event");
                        service.B();
                        service.h(event, data);
                        return;
                    }
                    // The evaluation result holds both the original and the current model. Only
                    // when they differ is the event rebuilt from the current one; otherwise the
                    // original EventRecord object is logged.
                    if (((com.google.android.gms.internal.measurement.b_2)processed.current).equals((com.google.android.gms.internal.measurement.b_2)processed.original) == false) {
                        service.c().verbose.logWithValue(evtName, "EES edited event");
                        com.google.android.gms.measurement.internal.d_2.U(transformer);
                        event = EventConverter.toEventRecord((com.google.android.gms.internal.measurement.b_2)processed.current);
                    }
                    service.B();
                    service.h(event, data);
                    // Events created by the evaluator are logged after the main event. Each is
                    // converted and passed through the same B()/h() pair with the same AppInfo. An
                    // empty list ends the branch once the main event is logged.
                    ArrayList extrasList = (ArrayList)processed.added;
                    if (extrasList.isEmpty() == true) return;
                    var iterator = extrasList.iterator();
                    while (iterator.hasNext() != false) {
                        com.google.android.gms.internal.measurement.b_2 model = (com.google.android.gms.internal.measurement.b_2)iterator.next();
                        service.c().verbose.logWithValue(model.a, "EES logging created event");
                        com.google.android.gms.measurement.internal.d_2.U(transformer);
                        event = EventConverter.toEventRecord(model);
                        service.B();
                        service.h(event, data);
                    }
                    return;
                } else {
                    // With no cached evaluator for the package, a verbose line records the package
                    // name and the event is logged unchanged.
                    service.c().verbose.logWithValue(data.packageName, "EES not loaded for");
                }
                service.B();
                service.h(event, data);
                return;
            }
            case 2: {
                MeasurementBinder bg = (MeasurementBinder)this.context;
                bg.service.B();
                bg.service.f((EventRecord)this.target, (String)this.payload);
                return;
            }
            // Chooses by property value: a null value sends only the property name to X, and a
            // non-null value sends the whole entity to W, each after B().
            case 3: {
                AppInfo data = (AppInfo)this.payload;
                com.google.android.gms.measurement.internal.d_2 service = ((MeasurementBinder)this.context).service;
                service.B();
                UserProperty entity = (UserProperty)this.target;
                if (entity.value() == null) {
                    service.X(entity.name, data);
                    return;
                }
                service.W(entity, data);
                return;
            }
            // Applies a client upload result to one queued batch. The row is read by rowId. On
            // SUCCESS it is deleted, backoff for its destination is cleared and a linked signal
            // row may be promoted. On any other code the row's retry count rises, after the
            // destination enters or extends backoff when the code is BACKOFF.
            case 4: {
                MeasurementBinder bg = (MeasurementBinder)this.context;
                AppInfo data = (AppInfo)this.payload;
                BatchUploadResult record = (BatchUploadResult)this.target;
                com.google.android.gms.measurement.internal.d_2 service = bg.service;
                service.B();
                String pkgName = data.packageName;
                Logger.checkNotEmpty(pkgName);
                // serverInBackoff maps each destination to its BackoffState. It is shared service
                // state that this branch both reads and changes.
                HashMap serverInBackoff = service.P;
                service.d().assertOnWorkerThread();
                service.l0();
                UploadStore uploadManager = service.c;
                com.google.android.gms.measurement.internal.d_2.U(uploadManager);
                long rowId = record.rowId;
                long googleSignalRowId = record.signalRowId;
                int httpResult = record.resultCode;
                uploadManager.assertOnWorkerThread();
                uploadManager.assertInitialized();
                QueuedBatch queuedRecord = null;
                Cursor queueQuery = null;
                try {
                    // Fetches at most one row (limit '1') by rowId. The getX indexes below follow
                    // the order of this projection array, so adding or reordering columns means
                    // updating every index.
                    queueQuery = uploadManager.getDatabase().query("upload_queue", new String[]{"rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"}, "rowId=?", new String[]{String.valueOf(rowId)}, null, null, null, "1");
                    if (queueQuery.moveToFirst() != false) {
                        String batchPkgName = queueQuery.getString(1);
                        Logger.checkNotEmpty(batchPkgName);
                        byte[] queuedMeasurementBatch = queueQuery.getBlob(2);
                        String uri = queueQuery.getString(3);
                        String headers = queueQuery.getString(4);
                        int uploadType = queueQuery.getInt(5);
                        int retryCount = queueQuery.getInt(6);
                        long creationTimestamp = queueQuery.getLong(7);
                        long associatedId = queueQuery.getLong(8);
                        long timestamp = queueQuery.getLong(9);
                        QueuedBatch resultRecord = uploadManager.createBatch(batchPkgName, rowId, queuedMeasurementBatch, uri, headers, uploadType, retryCount, creationTimestamp, associatedId, timestamp);
                        queuedRecord = resultRecord;
                    }
                } catch (SQLiteException ex) {
                    LogSink logSink = ((MeasurementCore)uploadManager.host).logSink;
                    MeasurementCore.requireReady(logSink);
                    logSink.error.logWithValues(rowId, "Error to querying MeasurementBatch from upload_queue. rowId", ex);
                } finally {
                    if (queueQuery != null) queueQuery.close();
                }
                // A missing row only produces a warning. The retry count and backoff state are
                // left alone.
                if (queuedRecord == null) {
                    service.c().warning.logWithValues(pkgName, "[sgtm] Queued batch doesn't exist. appId, rowId", rowId);
                } else {
                    String dest = queuedRecord.destination;
                    // SUCCESS removes the destination's backoff entry, if any, before the batch
                    // row is deleted.
                    if (httpResult == zzlr.SUCCESS.a()) {
                        if (serverInBackoff.containsKey(dest) != false) serverInBackoff.remove(dest);
                        UploadStore uploadManager2 = service.c;
                        com.google.android.gms.measurement.internal.d_2.U(uploadManager2);
                        uploadManager2.deleteBatch(rowId);
                        service.c().verbose.logWithValues(pkgName, "[sgtm] queued batch deleted after successful client upload. appId, rowId", rowId);
                        // A positive signalRowId points at a pending signal row. That row becomes
                        // GOOGLE_SIGNAL and gets the current time as creation_timestamp, but only
                        // if it still matches this rowid, this app_id and the
                        // GOOGLE_SIGNAL_PENDING type. Zero or negative ids skip the step.
                        if (googleSignalRowId > 0L) {
                            UploadStore uploadManager3 = service.c;
                            com.google.android.gms.measurement.internal.d_2.U(uploadManager3);
                            MeasurementCore hostApp = (MeasurementCore)uploadManager3.host;
                            uploadManager3.assertOnWorkerThread();
                            uploadManager3.assertInitialized();
                            ContentValues values = new ContentValues();
                            values.put("upload_type", Integer.valueOf(zzls.GOOGLE_SIGNAL.a()));
                            WallClock clock = hostApp.clock;
                            LogSink logSink2 = hostApp.logSink;
                            clock.getClass();
                            values.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                            try {
                                SQLiteDatabase db2 = uploadManager3.getDatabase();
                                String[] whereArgs = {String.valueOf(googleSignalRowId), pkgName, String.valueOf(zzls.GOOGLE_SIGNAL_PENDING.a())};
                                int rowsUpdated = db2.update("upload_queue", values, "rowid=? AND app_id=? AND upload_type=?", whereArgs);
                                // Any count other than 1 means no row matched all three
                                // conditions. This is only logged as a warning, and processing
                                // goes on to service.t.
                                if (rowsUpdated != 1) {
                                    MeasurementCore.requireReady(logSink2);
                                    logSink2.warning.logWithValues(pkgName, "Google Signal pending batch not updated. appId, rowId", Long.valueOf(googleSignalRowId));
                                }
                            } catch (SQLiteException ex) {
                                MeasurementCore.requireReady(logSink2);
                                logSink2.error.logWithThreeValues("Failed to update google Signal pending batch. appid, rowId", pkgName, Long.valueOf(googleSignalRowId), ex);
                                throw ex;
                            }
                            service.c().verbose.logWithValues(pkgName, "[sgtm] queued Google Signal batch updated. appId, signalRowId", googleSignalRowId);
                            service.t(pkgName);
                        }
                    } else {
                        // On BACKOFF, the first failure for a destination creates its
                        // BackoffState. Later failures increment attempts and recompute
                        // nextRetryTime. The log shows whole seconds until the retry: 30,000 ms
                        // ahead logs 30, and 1,999 ms logs 1 because of integer division.
                        if (httpResult == zzlr.BACKOFF.a()) {
                            BackoffState attempt = (BackoffState)serverInBackoff.get(dest);
                            if (attempt == null) {
                                attempt = new BackoffState(service);
                                serverInBackoff.put(dest, attempt);
                            } else {
                                attempt.attempts++;
                                attempt.nextRetryTime = attempt.computeNextRetryTime();
                            }
                            WallClock clock2 = (WallClock)service.k();
                            clock2.getClass();
                            long nextAllowedAttemptMs = System.currentTimeMillis();
                            long nextRetryInMs = attempt.nextRetryTime - nextAllowedAttemptMs;
                            service.c().verbose.logWithThreeValues("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", pkgName, dest, nextRetryInMs / 1000L);
                        }
                        // Every non-success result, BACKOFF included, increments the batch's retry
                        // count by row id.
                        UploadStore uploadManager4 = service.c;
                        com.google.android.gms.measurement.internal.d_2.U(uploadManager4);
                        uploadManager4.incrementRetryCount(record.rowId);
                        service.c().verbose.logWithValues(pkgName, "[sgtm] increased batch retry count after failed client upload. appId, rowId", record.rowId);
                    }
                }
                return;
            }
            // Fetches the app instance id under analytics-storage consent. The finally block
            // always sends appInstanceId through resultNotifier to createScope. The value sent is
            // null when consent is denied, the service is absent, the service returns null or a
            // RemoteException occurs.
            case 5: {
                com.google.android.gms.internal.measurement.K_2 createScope = (com.google.android.gms.internal.measurement.K_2)this.target;
                RemoteServiceConnection wrap = (RemoteServiceConnection)this.context;
                String appInstanceId = null;
                try {
                    MeasurementCore master = (MeasurementCore)wrap.host;
                    UriSourceStore prefsUtil = master.uriSourceStore;
                    LogSink logSink4 = master.logSink;
                    MeasurementCore.requireInitialized(prefsUtil);
                    // When consent is denied, both the in-memory id in identityStore and the
                    // stored appInstanceId are cleared, and the remote service is not queried.
                    if (!prefsUtil.getConsent().isGranted(zzjk.ANALYTICS_STORAGE)) {
                        MeasurementCore.requireReady(logSink4);
                        logSink4.info.log("Analytics storage consent denied; will not get app instance id");
                        com.google.android.gms.measurement.internal.b_2 appWrapper = master.identityStore;
                        MeasurementCore.requireActive(appWrapper);
                        appWrapper.s.set(null);
                        MeasurementCore.requireInitialized(prefsUtil);
                        prefsUtil.appInstanceId.store(null);
                    } else {
                        RemoteService delegateScope = wrap.remoteService;
                        if (delegateScope == null) {
                            MeasurementCore.requireReady(logSink4);
                            logSink4.error.log("Failed to get app instance id");
                        } else {
                            // A null id leaves both cached copies untouched. onServiceUsed() still
                            // runs because the remote call itself succeeded.
                            appInstanceId = delegateScope.getAppInstanceId((AppInfo)this.payload);
                            if (appInstanceId != null) {
                                com.google.android.gms.measurement.internal.b_2 appWrapper = master.identityStore;
                                MeasurementCore.requireActive(appWrapper);
                                appWrapper.s.set(appInstanceId);
                                MeasurementCore.requireInitialized(prefsUtil);
                                prefsUtil.appInstanceId.store(appInstanceId);
                            }
                            wrap.onServiceUsed();
                        }
                    }
                } catch (RemoteException ex) {
                    LogSink logSink = ((MeasurementCore)wrap.host).logSink;
                    MeasurementCore.requireReady(logSink);
                    logSink.error.logWithValue(ex, "Failed to get app instance id");
                } finally {
                    ResultNotifier proxy = ((MeasurementCore)wrap.host).resultNotifier;
                    MeasurementCore.requireInitialized(proxy);
                    proxy.sendString(appInstanceId, createScope);
                }
                return;
            }
            // Here the BatchUploadResult comes from context and the connection from target, unlike
            // branch 4. With no remote service the result is discarded after an error log. A
            // RemoteException is logged together with the row id.
            case 6: {
                RemoteServiceConnection wrap = (RemoteServiceConnection)this.target;
                AppInfo data = (AppInfo)this.payload;
                BatchUploadResult record = (BatchUploadResult)this.context;
                MeasurementCore master = (MeasurementCore)wrap.host;
                RemoteService delegateScope = wrap.remoteService;
                if (delegateScope == null) {
                    LogSink logSink6 = master.logSink;
                    MeasurementCore.requireReady(logSink6);
                    logSink6.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                    break;
                }
                try {
                    delegateScope.updateUploadStatus(data, record);
                    wrap.onServiceUsed();
                } catch (RemoteException ex) {
                    LogSink logSink = master.logSink;
                    MeasurementCore.requireReady(logSink);
                    logSink.error.logWithValues(record.rowId, "[sgtm] Failed to update batch upload status, rowId, exception", ex);
                }
                return;
            }
            // Logs completion and hands the JobParameters back to the hosting service. The service
            // object must also be a JobCompletionHandler, or the cast throws.
            case 7: {
                JobServiceHelper delegatingService = (JobServiceHelper)this.target;
                LogSink hostService = (LogSink)this.payload;
                JobParameters jobParams = (JobParameters)this.context;
                hostService.verbose.log("AppMeasurementJobService processed last upload request.");
                JobCompletionHandler compositeService = (JobCompletionHandler)(Service)delegatingService.service;
                compositeService.onJobComplete(jobParams);
                return;
            }
            // Reads four boolean extras, where a missing extra counts as false, logs them, and
            // passes each flag with its proxy class to g_2.a. For example, an intent carrying only
            // KEY_NETWORK_STATE_PROXY_ENABLED=true logs NetworkStateProxy (true) and false for the
            // other three.
            case 8: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult)this.context;
                Context context = (Context)this.payload;
                Intent intent = (Intent)this.target;
                try {
                    boolean batteryNotLowProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryChargingProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLowProxyEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkStateProxyEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    StringBuilder message = new StringBuilder("Updating proxies: (");
                    message.append("BatteryNotLowProxy").append(" (").append(batteryNotLowProxyEnabled).append("), ");
                    message.append("BatteryChargingProxy").append(" (").append(batteryChargingProxyEnabled).append("), ");
                    message.append("StorageNotLowProxy").append(" (").append(storageNotLowProxyEnabled).append("), ");
                    message.append("NetworkStateProxy").append(" (").append(networkStateProxyEnabled).append("), ");
                    androidx.work.v_2.d().a(ConstraintProxyUpdateReceiver.a, message.toString());
                    androidx.work.impl.utils.g_2.a(context, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLowProxyEnabled);
                    androidx.work.impl.utils.g_2.a(context, ConstraintProxy.BatteryChargingProxy.class, batteryChargingProxyEnabled);
                    androidx.work.impl.utils.g_2.a(context, ConstraintProxy.StorageNotLowProxy.class, storageNotLowProxyEnabled);
                    androidx.work.impl.utils.g_2.a(context, ConstraintProxy.NetworkStateProxy.class, networkStateProxyEnabled);
                } finally {
                    // finish() sits in finally, so the receiver's pending result is completed even
                    // when reading extras or updating a proxy throws.
                    pendingResult.finish();
                }
                return;
            }
            // Runs the provider on the current thread. It then posts a DeferredAction with code
            // 24, carrying the listener and the result, to the Handler instead of calling the
            // listener directly.
            case 9: {
                Object obj = null;
                try {
                    obj = ((ValueCallable)this.target).call();
                } catch (Exception ex) {
                    // A failing provider delivers null to the listener.
                }
                ValueListener listener = (ValueListener)this.payload;
                ((Handler)this.context).post(new DeferredAction(24, listener, obj, false));
                return;
            }
            // Sends a report, resets the queue's pending counter to 0, and then blocks the
            // executing thread for a computed delay before the branch ends.
            case 10: {
                ReportQueue reporter = (ReportQueue)this.context;
                reporter.sendReport((CrashReport)this.target, (ListenerKey)this.payload);
                ((AtomicInteger)reporter.state.pendingCount).set(0);
                // The delay is (60000 / rate) × base^exponent ms, capped at 3,600,000 ms. With
                // rate 10, base 2 and exponent 3, it is 6000 × 8 = 48,000 ms, logged as 'Delay
                // for: 48.00 s'. Exponent 10 gives 6,144,000, which the cap cuts to 3,600,000. A
                // rate of 0 divides to Infinity, so the cap applies.
                double baseDelay = 60000.0 / (double)reporter.rate;
                double attemptExponent = (double)reporter.attemptExponent();
                double delay = Math.min(3.6E06, baseDelay * Math.pow((double)reporter.base, attemptExponent));
                Throwable th = null;
                String message = "Delay for: " + String.format(Locale.US, "%.2f", new Object[]{delay / 1000.0}) + " s for report: " + ((CrashReport)this.target).reportId;
                // The message is always built but is written only when the FirebaseCrashlytics tag
                // is loggable at level 3, which is Log.DEBUG.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, th);
                }
                try {
                    // The cast to long drops fractional milliseconds.
                    Thread.sleep((long)delay);
                } catch (InterruptedException iex) {
                    // An interrupted wait just ends the delay.
                }
                return;
            }
            // Loading starts only when loader.k is 1; it is set to 2 before any call, so a second
            // run only logs the unexpected-state message. When svc.a() is false, the local
            // callback cb.E(containerId, false) runs instead of the remote call. A RemoteException
            // from the remote call falls back to the same local call.
            case 11: {
                String containerId = (String)this.target;
                G_2.A("Starting to load container " + containerId + ".");
                D_2 loader = (D_2)this.context;
                int state = loader.k;
                if (state != 1) {
                    G_2.u(loader.a, "Unexpected state - container loading already initiated.");
                } else {
                    loader.k = 2;
                    String pkg = (String)this.payload;
                    I svc = loader.c;
                    C_2 cb = new C_2(loader);
                    boolean isConnected = svc.a();
                    if (isConnected == false) {
                        try {
                            cb.E(containerId, false);
                        } catch (RemoteException ex) {
                            G_2.n("Error - local callback should not throw RemoteException", ex);
                        }
                    } else {
                        try {
                            svc.e.I(containerId, pkg, null, cb);
                        } catch (RemoteException ex) {
                            G_2.F("Error calling service to load container", ex);
                            try {
                                cb.E(containerId, false);
                            } catch (RemoteException e2) {
                                G_2.n("Error - local callback should not throw RemoteException", e2);
                            }
                        }
                    }
                }
                return;
            }
            // Opens the file that bridge.N maps resourceId to and passes c_2.P's result on that
            // stream to wrapper.c. A missing file is logged under the name resource_<id> and
            // reported through wrapper.b(0, 1).
            case 12: {
                io.ktor.client.plugins.api.c_2 bridge = (io.ktor.client.plugins.api.c_2)this.context;
                String resourceId = (String)this.target;
                j0_2 wrapper = (j0_2)this.payload;
                bridge.getClass();
                G_2.A("Starting to load a saved resource file from Disk.");
                try {
                    FileInputStream stream = new FileInputStream(bridge.N(resourceId));
                    wrapper.c(io.ktor.client.plugins.api.c_2.P(stream));
                } catch (FileNotFoundException ex) {
                    String missingResource = "resource_" + String.valueOf(resourceId);
                    G_2.i("Saved resource not found: " + missingResource);
                    wrapper.b(0, 1);
                }
                return;
            }
            // Writes the payload bytes to the resource file. If the file cannot be opened, nothing
            // is written and the branch ends. A write failure deletes the file. The stream is
            // closed in finally whether or not the write succeeded.
            case 13: {
                io.ktor.client.plugins.api.c_2 bridge = (io.ktor.client.plugins.api.c_2)this.context;
                String resourceId = (String)this.target;
                byte[] payload = (byte[])this.payload;
                File targetFile = bridge.N(resourceId);
                FileOutputStream outStream;
                try {
                    outStream = new FileOutputStream(targetFile);
                } catch (FileNotFoundException ex) {
                    G_2.i("Error opening resource file for writing");
                    return;
                }
                try {
                    outStream.write(payload);
                } catch (IOException ex) {
                    G_2.i("Error writing resource to disk. Removing resource from disk");
                    targetFile.delete();
                } finally {
                    try {
                        outStream.close();
                        G_2.A("Resource " + resourceId + " saved on Disk.");
                    } catch (IOException ex3) {
                        G_2.i("Error closing stream for writing resource to disk");
                    }
                }
                return;
            }
            // Binds click handlers for the current in-app message and starts its image load. The
            // branch returns at once when no message is current.
            case 14: {
                DisplayManager manager = (DisplayManager)this.context;
                Activity ownerActivity = (Activity)this.target;
                androidx.room.K_2 bindingWrapper = (androidx.room.K_2)this.payload;
                if (manager.currentMessage == null) return;
                DismissClickListener fallback = new DismissClickListener(manager, ownerActivity);
                HashMap actionMap = new HashMap();
                InAppMessage currentMessage = manager.currentMessage;
                ArrayList actions = new ArrayList();
                // Gathers actions by message type: one for banner, modal and image-only messages;
                // primary then secondary for a card; and a MessageAction with null fields for any
                // other type.
                switch (currentMessage.messageType) {
                    case BANNER:
                        actions.add(((BannerMessage)currentMessage).action);
                        break;
                    case MODAL:
                        actions.add(((ModalMessage)currentMessage).action);
                        break;
                    case IMAGE_ONLY:
                        actions.add(((ImageOnlyMessage)currentMessage).action);
                        break;
                    case CARD:
                        CardMessage cardMessage = (CardMessage)currentMessage;
                        actions.add(cardMessage.primaryAction);
                        actions.add(cardMessage.secondaryAction);
                        break;
                    default:
                        actions.add(new MessageAction(null, null));
                        break;
                }
                Iterator listIterator = actions.iterator();
                do {
                    if (listIterator.hasNext() == false) {
                        break;
                    }
                    MessageAction action = (MessageAction)listIterator.next();
                    Object handler;
                    // An action that is null or has an empty URL maps to the shared dismiss
                    // listener, with one info log per such action. A card whose secondary action
                    // is null therefore stores the dismiss listener under the key null, which
                    // HashMap permits.
                    if (action != null && TextUtils.isEmpty(action.actionUrl) == false) {
                        handler = new ActionClickListener(manager, action, ownerActivity);
                    } else {
                        String msg = "No action url found for action. Treating as dismiss.";
                        InAppLog.info(msg);
                        handler = fallback;
                    }
                    actionMap.put(action, handler);
                } while (true);
                // When h returns a layout listener, it is registered on the view from f() and
                // later handed to ImageLoadCallback as well.
                ViewTreeObserver.OnGlobalLayoutListener windowFitListener = bindingWrapper.h(actionMap, fallback);
                if (windowFitListener != null) {
                    ImageView target = bindingWrapper.f();
                    target.getViewTreeObserver().addOnGlobalLayoutListener(windowFitListener);
                }
                InAppMessage payload = manager.currentMessage;
                ImageData imageData = null;
                // Chooses a card image by orientation, where 1 is
                // Configuration.ORIENTATION_PORTRAIT. In portrait, the portrait image is used
                // unless it is null or has no URL, and then landscape is used. Otherwise landscape
                // is used when it has a URL, and portrait is kept if not. For example, a landscape
                // device whose landscape URL is empty gets the portrait image.
                if (payload.messageType == MessageType.CARD) {
                    CardMessage cardMessage = (CardMessage)payload;
                    ImageData portrait = cardMessage.portraitImage;
                    ImageData landscape = cardMessage.landscapeImage;
                    imageData = portrait;
                    Resources res = manager.application.getResources();
                    int orientation = res.getConfiguration().orientation;
                    if (orientation == 1) {
                        if (portrait == null || (((TextUtils.isEmpty(portrait.imageUrl)) ? 1 : 0) != 0)) imageData = landscape;
                    } else if (landscape != null && !TextUtils.isEmpty(landscape.imageUrl)) imageData = landscape;
                } else {
                    imageData = payload.getImageData();
                }
                ImageLoadCallback callbackWrapper = new ImageLoadCallback(manager, bindingWrapper, ownerActivity, windowFitListener);
                // A null image or an empty URL goes to onNoImage(), and no request is built.
                if (imageData == null || (((TextUtils.isEmpty(imageData.imageUrl)) ? 1 : 0) != 0)) {
                    callbackWrapper.onNoImage();
                } else {
                    ImageLoader imageLoader = manager.imageLoader;
                    String imageUrl = imageData.imageUrl;
                    imageLoader.getClass();
                    String downloadMsg = "Starting Downloading Image : " + imageUrl;
                    InAppLog.debug(downloadMsg);
                    HeadersBuilder requestHeaders = new HeadersBuilder();
                    HeaderValue mediaTypeHeader = new HeaderValue("image/*");
                    int capacity = requestHeaders.headers.size();
                    HashMap mapClone = new HashMap(capacity);
                    for (Object item : requestHeaders.headers.entrySet()) {
                        Map.Entry entry = (Map.Entry)item;
                        Collection values = (Collection)entry.getValue();
                        ArrayList list = new ArrayList(values);
                        mapClone.put(entry.getKey(), list);
                    }
                    requestHeaders.headers = mapClone;
                    List acceptList = (List)requestHeaders.headers.get("Accept");
                    if (acceptList == null) {
                        acceptList = new ArrayList();
                        requestHeaders.headers.put("Accept", acceptList);
                    }
                    acceptList.add(mediaTypeHeader);
                    Map headerMap = requestHeaders.headers;
                    RequestHeaders headersProvider = new RequestHeaders(headerMap);
                    ImageUrl loader = new ImageUrl(imageUrl, headersProvider);
                    com.bumptech.glide.j_2 glide = imageLoader.requestManager;
                    glide.getClass();
                    com.bumptech.glide.b_2 pool = glide.a;
                    // Builds a Drawable request for the URL with the default cache strategy and
                    // drawable options. It then attaches an ImageRequestListener for the current
                    // message and tags the wrapper with the activity's simple class name.
                    BaseOptions options = new com.bumptech.glide.h_2(pool, glide, Drawable.class, glide.b).v(loader);
                    options.getClass();
                    com.bumptech.glide.h_2 baseRequest = (com.bumptech.glide.h_2)options.option(CacheStrategy.DEFAULT_STRATEGY).option(DrawableOptions.DEFAULT_OPTIONS);
                    io.ktor.client.plugins.api.c_2 bridge = new io.ktor.client.plugins.api.c_2(imageLoader, baseRequest);
                    baseRequest.q(new ImageRequestListener(manager.currentMessage, manager.displayCallbacks));
                    bridge.c = ownerActivity.getClass().getSimpleName();
                    bridge.l();
                    baseRequest.h();
                    int placeholderRes = 2131230925;
                    String placeholderMsg = "Downloading Image Placeholder : " + placeholderRes;
                    InAppLog.debug(placeholderMsg);
                    ImageView target = bindingWrapper.f();
                    String callbackMsg = "Downloading Image Callback : " + callbackWrapper;
                    InAppLog.debug(callbackMsg);
                    // The target view is set on the callback before the callback is attached to
                    // the request and to the wrapper.
                    callbackWrapper.imageView = target;
                    baseRequest.u(callbackWrapper);
                    bridge.b = callbackWrapper;
                    bridge.l();
                }
                return;
            }
            case 15: {
                // Runs the task on the TaskExecutor. toString() for this opcode reads payload as a
                // Runnable, so the label describes payload while run() executes target.
                TaskExecutor context = (TaskExecutor)this.context;
                ScheduledTask task = (ScheduledTask)this.target;
                context.execute(task);
                return;
            }
            case 16: {
                // Delivers the close status and metadata to the wrapped stream's listener through
                // closed(); branch 17 does the same for a PendingStream through onClose().
                StreamWrapper stream = (StreamWrapper)this.context;
                StreamStatus status = (StreamStatus)this.target;
                CallMetadata metadata = (CallMetadata)this.payload;
                stream.listener.closed(status, metadata);
                return;
            }
            case 17: {
                PendingStream stream = (PendingStream)this.context;
                StatusHolder error = (StatusHolder)this.target;
                CallMetadata metadata = (CallMetadata)this.payload;
                stream.listener.onClose(error, metadata);
                return;
            }
            case 18: {
                ChannelHelper channel = (ChannelHelper)this.context;
                ConnectivityState newState = (ConnectivityState)this.payload;
                Picker picker = (Picker)this.target;
                // The update applies only while this helper is still the owner's current helper
                // (manager.x); a stale helper is ignored. The picker is stored and passed to E.g
                // before the SHUTDOWN check, so even a shutdown update installs it. Only
                // non-shutdown states are logged and passed to r.d.
                io.grpc.internal.g_2 manager = channel.owner;
                if (channel != manager.x) return;
                manager.y = picker;
                manager.E.g(picker);
                ConnectivityState closedState = ConnectivityState.SHUTDOWN;
                if (newState == closedState) return;
                ChannelLogLevel level = ChannelLogLevel.INFO;
                channel.owner.N.j(level, "Entering {0} state with picker: {1}", newState, picker);
                channel.owner.r.d(newState);
                return;
            }
            // Opens the transport's connection once the start gate releases. The socket is either
            // direct or created through an HTTP CONNECT proxy, then optionally upgraded to TLS.
            // The socket's sink is attached to the writer, and address and security attributes are
            // recorded.
            case 19: {
                CountDownLatch startGate = (CountDownLatch)this.target;
                try {
                    startGate.await();
                } catch (InterruptedException iex) {
                    // An interrupt while waiting restores the thread's interrupt flag, and
                    // connecting then goes ahead anyway.
                    Thread.currentThread().interrupt();
                }
                // source starts as a buffer over PlaceholderSource, so the finally block has a
                // source for the FrameReader even when connecting fails before the socket exists.
                BufferedSource source = Streams.buffer(new PlaceholderSource());
                SSLSession sslSession;
                try {
                    Transport transport = (Transport)this.context;
                    HttpConnectProxiedSocketAddress proxyAddr = transport.proxiedAddress;
                    Socket socket;
                    if (proxyAddr == null) {
                        socket = transport.socketFactory.createSocket(transport.address.getAddress(), ((Transport)this.context).address.getPort());
                    } else {
                        // Only InetSocketAddress proxy targets are accepted. Any other type throws
                        // a StatusException, which is passed to onError below.
                        if (!(proxyAddr.b() instanceof InetSocketAddress)) {
                            String message = "Unsupported SocketAddress implementation " + String.valueOf(((Transport)this.context).proxiedAddress.b().getClass());
                            StatusHolder status = StatusHolder.FAILURE.withDescription(message);
                            throw new StatusException(status);
                        }
                        transport = (Transport)this.context;
                        socket = Transport.createProxiedSocket(transport, transport.proxiedAddress.c(), (InetSocketAddress)((Transport)this.context).proxiedAddress.b(), ((Transport)this.context).proxiedAddress.d(), ((Transport)this.context).proxiedAddress.a());
                    }
                    transport = (Transport)this.context;
                    SSLSocketFactory sslSocketFactory = transport.sslSocketFactory;
                    if (sslSocketFactory != null) {
                        String origin = transport.authority;
                        URI serverUri = AuthorityUtil.toUri(origin);
                        // The TLS host name is the host of the authority parsed as a URI, or the
                        // raw authority string when that parse yields no host.
                        String host = serverUri.getHost() != null ? serverUri.getHost() : origin;
                        SSLSocket sslSocket = TlsUpgrader.upgrade(sslSocketFactory, socket, host, ((Transport)this.context).targetPort(), ((Transport)this.context).tlsSpec);
                        socket = sslSocket;
                        sslSession = sslSocket.getSession();
                    } else {
                        sslSession = null;
                    }
                    // TCP_NODELAY is set on the final socket, plain or TLS. Only after that is
                    // source switched to the socket stream and the sink attached to the writer.
                    socket.setTcpNoDelay(true);
                    source = Streams.buffer(Streams.source(socket));
                    ((AsyncWriter)this.payload).attach(Streams.sink(socket), socket);
                    transport = (Transport)this.context;
                    AttributeSet plainAttrs = transport.attributes;
                    plainAttrs.getClass();
                    AttributesBuilder builder = new AttributesBuilder(plainAttrs);
                    builder.set(ChannelLog.REMOTE_ADDRESS, socket.getRemoteSocketAddress());
                    builder.set(ChannelLog.LOCAL_ADDRESS, socket.getLocalSocketAddress());
                    builder.set(ChannelLog.SSL_SESSION, sslSession);
                    // The security level is NONE without a TLS session and PRIVACY_AND_INTEGRITY
                    // with one, matching the SSL_SESSION attribute set just above.
                    SecurityLevel security = sslSession == null ? SecurityLevel.NONE : SecurityLevel.PRIVACY_AND_INTEGRITY;
                    builder.set(GrpcAttributes.SECURITY_LEVEL, security);
                    transport.attributes = builder.build();
                } catch (StatusException ex2) {
                    ((Transport)this.context).onError(0, ErrorCode.INTERNAL_ERROR, ex2.a());
                    // A StatusException reaches onError with 0 and INTERNAL_ERROR, and any other
                    // exception reaches onException. Both paths return, but finally still installs
                    // the frame handler first.
                    return;
                } catch (Exception ex2) {
                    ((Transport)this.context).onException(ex2);
                    return;
                } finally {
                    // Runs on success and on failure alike. The frame handler reads from source,
                    // which is the socket stream after a successful connect and the placeholder
                    // buffer when the failure came earlier.
                    Transport transport2 = (Transport)this.context;
                    transport2.frameVariant.getClass();
                    FrameReader reader = new FrameReader(source);
                    transport2.frameHandler = new io.grpc.okhttp.c_2(transport2, reader);
                }
                Transport transport3 = (Transport)this.context;
                // Runs under transport.lock and only after a successful connect; a SessionInfo is
                // built from the TLS session when one exists.
                synchronized (transport3.lock) {
                    if (sslSession != null) {
                        new SessionInfo(sslSession);
                    }
                }
                return;
            }
            // Sends a request for a received message when it has an id. The id is read from
            // google.message_id, falling back to message_id. With no id, an already completed task
            // is used and nothing is sent. In both cases a TaggedDelegate with code 5 wrapping the
            // latch from context is attached to the resulting task.
            case 20: {
                MessageIntent intentHolder = (MessageIntent)this.payload;
                Intent intent = intentHolder.intent;
                String messageId = intent.getStringExtra("google.message_id");
                if (messageId == null) {
                    messageId = intent.getStringExtra("message_id");
                }
                PendingTask result;
                if (TextUtils.isEmpty(messageId)) {
                    result = HexCodec.completed(null);
                } else {
                    Bundle bundle = new Bundle();
                    String messageId2 = intent.getStringExtra("google.message_id");
                    if (messageId2 == null) {
                        messageId2 = intent.getStringExtra("message_id");
                    }
                    bundle.putString("google.message_id", messageId2);
                    Integer productId = null;
                    // hasExtra guards the read, so getIntExtra's fallback of 0 is never stored. An
                    // absent product id leaves the key out of the bundle.
                    if (intent.hasExtra("google.product_id") == true) {
                        productId = intent.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId.intValue());
                    }
                    Context context = (Context)this.target;
                    // The bundle always carries supports_message_handled=true next to the message
                    // id. The request is built with code 2 and a final argument of 0.
                    bundle.putBoolean("supports_message_handled", true);
                    MessagingClient client = MessagingClient.getInstance(context);
                    int requestCounter;
                    // The request id is read and incremented under the client's monitor, so
                    // concurrent senders get distinct ids. For example, nextRequestId 7 sends id 7
                    // and leaves 8.
                    synchronized (client) {
                        requestCounter = client.nextRequestId;
                        client.nextRequestId = requestCounter + 1;
                    }
                    result = client.send(new MessageRequest(requestCounter, 2, bundle, 0));
                }
                TaggedDelegate listener = new TaggedDelegate(5, (CountDownLatch)this.context);
                result.addListener(ImmediateExecutor.INSTANCE, listener);
                return;
            }
            // One detection pass. It stamps the detection time and swaps each address's counter
            // pair. It then runs the configured strategies over the just-filled counters, decays
            // ejection counts and unejects addresses whose ejection period has ended.
            default: {
                OutlierBalancer stateTracker = (OutlierBalancer)this.context;
                long now = stateTracker.ticker.read();
                stateTracker.detectionTime = now;
                TrackerMap tracker = stateTracker.trackers;
                Collection copy = tracker.entries.values();
                Iterator<AddressTracker> copyIterator = copy.iterator();
                while (copyIterator.hasNext() != false) {
                    AddressTracker counter = copyIterator.next();
                    // In the evaluation below, primary is read as the success count and secondary
                    // as the failure count, whatever the local names say.
                    TaggedHolder primary = counter.inactiveCounter;
                    AtomicLong primaryCount = (AtomicLong)primary.primary;
                    AtomicLong successCount = (AtomicLong)primary.secondary;
                    primaryCount.set(0L);
                    successCount.set(0L);
                    // The cleared counter starts collecting; the filled one is evaluated below.
                    TaggedHolder active = counter.activeCounter;
                    counter.activeCounter = counter.inactiveCounter;
                    counter.inactiveCounter = active;
                }
                DetectionConfig config = (DetectionConfig)this.target;
                ChannelLog logger = (ChannelLog)this.payload;
                com.google.common.collect.a_2 empty = ImmutableList.b;
                androidx.compose.foundation.lazy.a_2 builder = new androidx.compose.foundation.lazy.a_2(2);
                // The success-rate strategy (kind 1) is added before failure-percentage (kind 0).
                // It therefore runs first, and its ejections already count toward the max-ejection
                // limit the second one checks. With neither configured, no strategy runs.
                if (config.successRateSettings != null) {
                    DetectionStrategy detector = new DetectionStrategy(config, logger, 1);
                    builder.d(detector);
                }
                if (config.failurePercentageSettings != null) {
                    DetectionStrategy detector = new DetectionStrategy(config, logger, 0);
                    builder.d(detector);
                }
                builder.c = true;
                Object[] array = (Object[])builder.d;
                Iterator strategiesIterator = ImmutableList.k(builder.b, array).listIterator(0);
                while (strategiesIterator.hasNext() != false) {
                    DetectionStrategy detector = (DetectionStrategy)strategiesIterator.next();
                    TrackerMap tracker2 = stateTracker.trackers;
                    long switchNow = stateTracker.detectionTime;
                    int switchDetector = detector.kind;
                    switch (switchDetector) {
                        case 0: {
                            DetectionConfig detectorConfig = detector.config;
                            com.google.firebase.messaging.r_2 currentPercentConfig = detectorConfig.failurePercentageSettings;
                            // Candidates come from trackersWithVolume with threshold d, and each
                            // is checked again against d below.
                            ArrayList trackedList = OutlierBalancer.trackersWithVolume(tracker2, (Integer)currentPercentConfig.d);
                            int trackedSize = trackedList.size();
                            int currentMin = ((Integer)currentPercentConfig.c).intValue();
                            // Detection runs only when there are at least c candidates, and at
                            // least one. For example, c=5 with 3 candidates skips this strategy
                            // for the pass.
                            if (trackedSize >= currentMin && trackedList.size() != 0) {
                                Iterator histIterator = trackedList.iterator();
                                while (histIterator.hasNext() != false) {
                                    AddressTracker hist = (AddressTracker)histIterator.next();
                                    // Stops once the share of ejected addresses reaches
                                    // maxEjectionPercent. Later candidates are then not examined
                                    // even if they would fail.
                                    if (tracker2.ejectionPercent() >= detectorConfig.maxEjectionPercent.intValue()) break;
                                    if (hist.requestVolume() < ((Integer)currentPercentConfig.d).intValue()) continue;
                                    // Threshold a is a whole percent. For example, a=50 gives a
                                    // cutoff of 0.5, so 30 failures in 50 requests (0.6) is an
                                    // outlier. The outlier is then ejected with probability b out
                                    // of 100: nextInt(100) yields 0 to 99, so b=100 always ejects
                                    // and b=0 never does.
                                    double cutoff = ((Integer)currentPercentConfig.a).intValue() / 100.0;
                                    double failureVal = (double)((AtomicLong)hist.inactiveCounter.secondary).get();
                                    if (failureVal / hist.requestVolume() > cutoff) {
                                        ChannelLogLevel debug = ChannelLogLevel.DEBUG;
                                        Object[] arrayOfObject = new Object[2];
                                        arrayOfObject[0] = hist;
                                        arrayOfObject[1] = Double.valueOf((double)((AtomicLong)hist.inactiveCounter.secondary).get() / hist.requestVolume());
                                        detector.logger.log(debug, "FailurePercentage algorithm detected outlier: {0}, failureRate={1}", arrayOfObject);
                                        if (new Random().nextInt(100) < ((Integer)currentPercentConfig.b).intValue()) {
                                            hist.eject(switchNow);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        default: {
                            DetectionConfig statEjectionConfig = detector.config;
                            SuccessRateSettings successRateConfig = statEjectionConfig.successRateSettings;
                            // Candidates and the minimumHosts check work as in the failure branch,
                            // but the rate here is primary over request volume.
                            ArrayList trackedList = OutlierBalancer.trackersWithVolume(tracker2, (Integer)successRateConfig.requestVolume);
                            int trackedSize = trackedList.size();
                            int currentMin = ((Integer)successRateConfig.minimumHosts).intValue();
                            if (trackedSize >= currentMin && trackedList.size() != 0) {
                                ArrayList rates = new ArrayList();
                                Iterator histIterator = trackedList.iterator();
                                while (histIterator.hasNext() != false) {
                                    AddressTracker hist = (AddressTracker)histIterator.next();
                                    double successRate = (double)((AtomicLong)hist.inactiveCounter.primary).get() / hist.requestVolume();
                                    rates.add(Double.valueOf(successRate));
                                }
                                // Mean and population standard deviation, dividing by n rather
                                // than n−1, of the success rates. For example, rates 1.0, 1.0 and
                                // 0.7 give a mean of 0.9, a variance of (0.01+0.01+0.04)/3 = 0.02
                                // and a standard deviation of about 0.1414.
                                double totalSuccessRate = 0.0;
                                Iterator rateIterator = rates.iterator();
                                while (rateIterator.hasNext() != false) {
                                    Object currentRateObj = rateIterator.next();
                                    totalSuccessRate = (Double)currentRateObj + totalSuccessRate;
                                }
                                double meanSuccessRate = totalSuccessRate / rates.size();
                                double varianceSum = 0.0;
                                Iterator varianceIterator = rates.iterator();
                                while (varianceIterator.hasNext() != false) {
                                    Object rateObj = varianceIterator.next();
                                    double deviation = (Double)rateObj - meanSuccessRate;
                                    varianceSum = deviation * deviation + varianceSum;
                                }
                                double stdDevSuccessRate = Math.sqrt(varianceSum / rates.size());
                                // stdevFactor is in thousandths, so 1900 means 1.9 deviations.
                                // Continuing the example, the required rate is 0.9 − 1.9 × 0.1414
                                // ≈ 0.631, so 0.7 passes. With a factor of 1000, the required rate
                                // is about 0.759, and the 0.7 address is an outlier.
                                double requiredSuccessRate = meanSuccessRate - ((Integer)successRateConfig.stdevFactor).intValue() / 1000.0F * stdDevSuccessRate;
                                Iterator statsIterator = trackedList.iterator();
                                while (statsIterator.hasNext() != false) {
                                    AddressTracker hist = (AddressTracker)statsIterator.next();
                                    double detectedSuccessRateLimit = tracker2.ejectionPercent();
                                    if (detectedSuccessRateLimit >= statEjectionConfig.maxEjectionPercent.intValue()) break;
                                    double succRate = (double)((AtomicLong)hist.inactiveCounter.primary).get() / hist.requestVolume();
                                    if (succRate < requiredSuccessRate) {
                                        ChannelLogLevel debugLevel = ChannelLogLevel.DEBUG;
                                        Object[] loggerParamsArray = new Object[5];
                                        loggerParamsArray[0] = hist;
                                        loggerParamsArray[1] = Double.valueOf((double)((AtomicLong)hist.inactiveCounter.primary).get() / hist.requestVolume());
                                        loggerParamsArray[2] = Double.valueOf(meanSuccessRate);
                                        loggerParamsArray[3] = Double.valueOf(stdDevSuccessRate);
                                        loggerParamsArray[4] = Double.valueOf(requiredSuccessRate);
                                        detector.logger.log(debugLevel, "SuccessRate algorithm detected outlier: {0}. Parameters: successRate={1}, mean={2}, stdev={3}, requiredSuccessRate={4}", loggerParamsArray);
                                        // As in the failure branch, a detected outlier is ejected
                                        // only when nextInt(100) falls below enforcementPercent.
                                        if (new Random().nextInt(100) < ((Integer)successRateConfig.enforcementPercent).intValue()) {
                                            hist.eject(switchNow);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                // The recovery pass visits every address and compares against the same detection
                // time the strategies used.
                TrackerMap tracker3 = stateTracker.trackers;
                Long nowLong = stateTracker.detectionTime;
                Iterator histRecovIterator = tracker3.entries.values().iterator();
                while (histRecovIterator.hasNext() != false) {
                    AddressTracker hist = (AddressTracker)histRecovIterator.next();
                    // Addresses not ejected lose one from ejectionCount per pass, never going
                    // below zero; for example, 3 becomes 2.
                    if (!hist.isEjected()) {
                        int currentEjections = hist.ejectionCount;
                        if (currentEjections == 0) {
                            currentEjections = 0;
                        } else {
                            currentEjections--;
                        }
                        hist.ejectionCount = currentEjections;
                    }
                    // An ejected address stays out for baseEjectionTime × ejectionCount, capped at
                    // the larger of base and max, counted from ejectionTime. For example, base 30,
                    // max 300 and count 3 give 90; count 20 gives 600, capped to 300. It is
                    // unejected only when the detection time is strictly past that end.
                    if (hist.isEjected()) {
                        long checkTime = nowLong;
                        long maxEjectionTimeVal = Math.max(hist.config.baseEjectionTime.longValue(), hist.config.maxEjectionTime.longValue());
                        long initialTimeNanos = hist.ejectionTime;
                        if (checkTime > Math.min(hist.config.baseEjectionTime.longValue() * hist.ejectionCount, maxEjectionTimeVal) + initialTimeNanos) {
                            hist.uneject();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        int id = this.opcode;
        switch (id) {
            // Only opcode 15 gets a descriptive label: payload's toString() plus a
            // SynchronizationContext suffix. Payload must then be a Runnable, or the cast throws.
            // Every other opcode, including values outside 0 to 20, uses Object.toString().
            case 15: {
                Runnable task = (Runnable)this.payload;
                return task.toString() + "(scheduled in SynchronizationContext)";
            }
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            default: {
                String super_string = super.toString();
                return super_string;
            }
        }
    }
}
