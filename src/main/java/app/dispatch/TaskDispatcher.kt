/*
 * Runs one of many small deferred tasks, chosen by an integer code, with two untyped references as
 * its arguments, so a single Runnable type can be handed to executors, handlers or threads. run()
 * casts receiver and payload to the types the chosen branch expects and does that branch's work; a
 * code paired with the wrong arguments fails with ClassCastException only when run, not when
 * constructed. Codes 0 to 28 have their own branches, and any other code falls through to the
 * authentication branch. Instances keep no state of their own; branches that change shared objects
 * lock on those objects.
 */
package app.dispatch

import app.abtesting.ExperimentInfo
import app.biometric.AuthFragment
import app.biometric.AuthResult
import app.biometric.DefaultAuthCallback
import app.compose.ContentCaptureCallbacks
import app.concurrent.CompletableTaskFuture
import app.concurrent.PriorityRunnableFactory
import app.crash.CrashReporter
import app.crash.data.EventMetadata
import app.crash.data.SessionStore
import app.crash.report.ReportCoordinator
import app.crash.send.ReportQueue
import app.font.FontCallback
import app.futures.FutureHolder
import app.inappmessaging.AbtIntegrationHelper
import app.inappmessaging.model.ExperimentPayload
import app.interop.WorkId
import app.interop.WorkLauncher
import app.lang.UnitValue
import app.logging.LogDispatcher
import app.logging.PendingLog
import app.metrics.TraceMetric
import app.metrics.TraceMetricBuilder
import app.payment.ErrorForwarder
import app.payment.result.TransactionResultTask
import app.picker.PickerDialog
import app.picker.databinding.PickerBinding
import app.picker.model.PickerEntry
import app.provider.Provider
import app.tasks.ResultSink
import app.tracking.ConstraintTracker
import app.transport.TransportContext
import app.transport.TransportRuntime
import app.webview.WebViewAction
import app.webview.tasks.WebViewTask

import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.widget.TextView

import androidx.activity.z_2
import androidx.fragment.app.strictmode.Violation
import androidx.room.M_2

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.abt.AbtException
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState

import java.util.ArrayList
import java.util.Date
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import pl.teldator.autopay.sdk.model.APError
import pl.teldator.autopay.sdk.model.APResult
import pl.teldator.autopay.sdk.model.enums.APResultEnum
import pl.teldator.autopay.sdk.views.transaction.webview.APWebView

/**
 * Tasks are routed here: [code] selects the task, [receiver] and [payload] carry its arguments.
 */
class TaskDispatcher(val code: Int, val receiver: Any?, val payload: Any?) : Runnable {

    /**
     * Each call repeats the branch's work; exceptions that a branch does not catch, such as the
     * second-provide error in code 0 or the violation in code 22, escape to the thread running
     * this.
     */
    override fun run() {
        when (code) {
            0 -> {
                // Sets the delegate of an optional provider and notifies the pending handler
                @Suppress("UNCHECKED_CAST")
                val optionalProvider = receiver as OptionalProvider<Any?>
                @Suppress("UNCHECKED_CAST")
                val provider = payload as Provider<Any?>
                // Identity comparison against the EMPTY_PROVIDER sentinel: any other delegate
                // means a provider was already set, so a repeat call throws before the handler is
                // touched.
                if (optionalProvider.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Reading and clearing the pending handler and installing the delegate happen
                // under one lock on the optional provider, so code locking the same object sees
                // either the old handler or the new delegate, never a mix.
                val handler = synchronized(optionalProvider) {
                    val pending = optionalProvider.handler
                    optionalProvider.handler = null
                    optionalProvider.delegate = provider
                    pending
                }
                // Invoked after the lock is released, so the handler's own work does not run while
                // the optional provider is held.
                handler.handle(provider)
            }

            1 -> {
                // Adds a provider to a lazy set, resolving it once the set is initialized
                @Suppress("UNCHECKED_CAST")
                val lazySet = receiver as LazySet<Any?>
                @Suppress("UNCHECKED_CAST")
                val provider = payload as Provider<Any?>
                // While actualSet is null the provider is queued unresolved for later. Once the
                // set exists, provider.get() is resolved at once, and that get() call runs while
                // lazySet is locked.
                synchronized(lazySet) {
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider)
                    } else {
                        lazySet.actualSet.add(provider.get())
                    }
                }
            }

            2 -> {
                // Logs the app start trace
                val appStartTrace = receiver as AppStartTrace
                val builder = payload as TraceMetricBuilder
                appStartTrace.b.c(builder.g() as TraceMetric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            3 -> {
                // Applies thread priority and policy, then runs the task
                val factory = receiver as PriorityRunnableFactory
                val task = payload as Runnable
                // Process.setThreadPriority without a thread id and StrictMode.setThreadPolicy
                // both apply to the calling thread, so the settings take effect on whichever
                // thread runs this and remain after the task returns.
                android.os.Process.setThreadPriority(factory.threadPriority)
                val threadPolicy = factory.threadPolicy
                // A null policy leaves the thread's current StrictMode policy as it was.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                task.run()
            }

            4 -> {
                // Completes the future with the callable's result or failure
                @Suppress("UNCHECKED_CAST")
                val callable = receiver as Callable<Any?>
                @Suppress("UNCHECKED_CAST")
                val future = (payload as FutureHolder).future as CompletableTaskFuture<Any?>
                // Only Exception subclasses are caught; an Error thrown by call() leaves run
                // without reaching future.j or future.k.
                try {
                    future.j(callable.call())
                } catch (e: Exception) {
                    future.k(e)
                }
            }

            5 -> {
                // Delivers the loaded typeface
                val callback = receiver as FontCallback
                // A null typeface is passed to the callback unchanged.
                val typeface = payload as Typeface?
                callback.onFontRetrieved(typeface)
            }

            6 -> {
                // Stops the work for the given token
                val stopper = receiver as WorkStopper
                val token = payload as androidx.work.impl.h_2
                (stopper.launcher as WorkLauncher).stopWork(token, 3)
            }

            7 -> {
                // Dispatches a pending log entry
                val logDispatcher = receiver as LogDispatcher
                val pendingLog = payload as PendingLog
                logDispatcher.dispatch(pendingLog.entry, pendingLog.state)
            }

            8 -> {
                // Passes the tracker's current state to every controller
                @Suppress("UNCHECKED_CAST")
                val controllers = receiver as List<androidx.work.impl.constraints.controllers.a_2>
                val tracker = payload as ConstraintTracker
                // currentState is read again on each pass, so every controller gets whatever value
                // the tracker holds at that moment.
                for (controller in controllers) {
                    controller.a(tracker.currentState)
                }
            }

            9 -> {
                val controller = receiver as com.google.firebase.crashlytics.internal.common.a_2
                val key = payload as String
                controller.c(key, false)
            }

            10 -> {
                // Records a non-fatal exception for the open session
                val reporter = receiver as CrashReporter
                val throwable = payload as Throwable
                // Non-fatal events from this path never carry custom attributes.
                val attributes = emptyMap<String, String>()
                val controller = reporter.controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val handler = controller.n
                // Nothing is recorded while a handler exists and its handlingException flag is
                // true; a null handler always lets the event through.
                if (handler == null || !handler.handlingException.get()) {
                    // Integer division truncates, for example 12345 ms becomes 12 seconds.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.e()
                    // With no open session the throwable is dropped after a warning and nothing is
                    // persisted.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val metadata = EventMetadata(sessionId, timestampSeconds, attributes)
                        val coordinator = controller.m
                        val message = "Persisting non-fatal event for session $sessionId"
                        // 2 is Log.VERBOSE, so the message appears only when verbose logging is
                        // enabled for the tag, although the string is built in every case.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        // The current thread, the "error" type and the seconds-based metadata go
                        // along with the throwable.
                        coordinator.persistEvent(throwable, thread, "error", metadata, false)
                    }
                }
            }

            11 -> {
                // Writes the entries for the coordinator's session
                val coordinator = receiver as ReportCoordinator
                @Suppress("UNCHECKED_CAST")
                val entries = payload as List<String>
                (coordinator.store as SessionStore).writeEntries(coordinator.sessionId as String, entries)
            }

            12 -> {
                // Requests an upload with the highest priority, then releases the latch
                val reportQueue = receiver as ReportQueue
                val latch = payload as CountDownLatch
                try {
                    // Obtaining the context and requesting the upload are both inside the try, so
                    // a failure at either step only skips the upload.
                    val transport = reportQueue.transport
                    val priority = Priority.HIGHEST
                    val context = (transport.context as TransportContext).withPriority(priority)
                    TransportRuntime.getInstance().uploader.upload(context, 1)
                } catch (e: Exception) {
                    // failures are ignored; the latch is released either way
                }
                // Reached after any caught Exception too, so a thread waiting on the latch is
                // released whether the upload request succeeded or not.
                latch.countDown()
            }

            13 -> {
                // Posts the action to the web view while it is active
                val webView = receiver as APWebView
                val action = payload as WebViewAction
                // The action is posted only if webView.d reads true at this moment; otherwise it
                // is dropped without notice.
                if (webView.d.get()) {
                    webView.a.post(WebViewTask(action, 0))
                }
            }

            14 -> {
                // Forwards the payment error
                val forwarder = receiver as ErrorForwarder
                val error = payload as APError
                forwarder.listener.onError(error)
            }

            15 -> {
                // Fills the form with the picked entry and closes the dialog
                val pickerDialog = receiver as PickerDialog
                val entry = payload as PickerEntry
                // combined stays null unless both prefix and suffix are non-empty; for example
                // prefix "A" and suffix "B" give "A B", while prefix "A" with an empty suffix
                // leaves null, which clears the field.
                var combined: String? = null
                val holder: BindingHolder? = pickerDialog.bindingHolder
                // With no binding holder the form is left untouched, but the dialog is still
                // dismissed below.
                if (holder != null) {
                    val binding = holder.binding as PickerBinding
                    binding.titleField.setText(entry.title)
                    val view: TextView = binding.combinedField
                    val prefix = entry.prefix
                    if (prefix != null && !prefix.isEmpty()) {
                        val suffix = entry.suffix
                        if (suffix != null && !suffix.isEmpty()) {
                            combined = entry.prefix + " " + entry.suffix
                        }
                    }
                    view.setText(combined)
                    binding.detailsField.setText(entry.details)
                    // Focus goes back to the title field once all three fields are set.
                    binding.titleField.requestFocus()
                }
                pickerDialog.dialog.dismiss()
            }

            16 -> {
                val dispatcher = receiver as androidx.activity.m_2
                val callback = payload as z_2
                androidx.activity.m_2.`_access$addObserverForBackInvoker`(dispatcher, callback)
            }

            17 -> {
                val manager = receiver as androidx.compose.ui.contentcapture.b_2
                @Suppress("UNCHECKED_CAST")
                val responses = payload as LongSparseArray<Any>
                ContentCaptureCallbacks.handleResponses(manager, responses)
            }

            18 -> {
                // Runs the task and always signals completion
                val task = receiver as Runnable
                val completion = payload as M_2
                // finally makes completion.a() run even when the task throws; the task's exception
                // still propagates afterwards.
                try {
                    task.run()
                } finally {
                    completion.a()
                }
            }

            19 -> {
                // Notifies the listeners that the work has executed
                val processor = receiver as androidx.work.impl.c_2
                val workId = payload as WorkId
                // The listener list is walked under the lock on processor.k with its size read
                // once, and every listener receives this work id with false.
                synchronized(processor.k) {
                    val listeners = processor.j
                    val size = listeners.size
                    var index = 0
                    while (index < size) {
                        val listener = listeners[index]
                        index++
                        (listener as androidx.work.impl.a_2).b(workId, false)
                    }
                }
            }

            20 -> {
                val workManager = receiver as androidx.work.impl.m_2
                // The UUID is passed on in its string form.
                val id = (payload as UUID).toString()
                androidx.work.impl.utils.a_2.a(workManager, id)
            }

            21 -> {
                // Reports the transaction result
                val task = receiver as TransactionResultTask
                val result = payload as APResultEnum
                // The raw enum is wrapped in an APResult before it reaches the listener.
                task.listener.onTransactionResult(APResult(result))
            }

            22 -> {
                // Logs the strict mode violation and rethrows it
                val fragmentName = receiver as String
                val violation = payload as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                // Nothing here catches the rethrown violation, so it leaves run on whatever thread
                // executes this dispatcher.
                throw violation
            }

            23 -> {
                // Finishes the job without rescheduling
                val service: JobService = receiver as JobInfoSchedulerService
                val params = payload as JobParameters
                service.jobFinished(params, false)
            }

            24 -> {
                // Completes the sink with the result or failure
                val messaging = receiver as com.google.firebase.messaging.m_2
                @Suppress("UNCHECKED_CAST")
                val sink = payload as ResultSink<Any?>
                // Only Exception is caught: a value from messaging.a() goes to setResult, an
                // Exception goes to setException, and an Error propagates with the sink left
                // unset.
                try {
                    sink.setResult(messaging.a())
                } catch (e: Exception) {
                    sink.setException(e)
                }
            }

            25 -> {
                kotlinx.coroutines.channels.k_2.d(
                    receiver as kotlinx.coroutines.channels.n,
                    payload as com.google.firebase.remoteconfig.a_2
                )
            }

            26 -> {
                val select = receiver as kotlinx.coroutines.selects.e_2
                val clause = payload as kotlinx.coroutines.selects.a_2
                val unit = UnitValue.INSTANCE
                (select as kotlinx.coroutines.selects.d_2).g(clause, unit)
            }

            27 -> {
                // Marks the experiment as active
                val helper = receiver as AbtIntegrationHelper
                val experiment = payload as ExperimentPayload
                // Only AbtException is caught and logged; any other exception from these calls
                // propagates out of run.
                try {
                    coil3.network.g_2.j("Updating active experiment: " + experiment.toString())
                    val abTesting = helper.abTesting
                    val info = ExperimentInfo(
                        experiment.getExperimentId(),
                        experiment.getVariantId(),
                        experiment.getTriggerEvent(),
                        Date(experiment.getExperimentStartTimeMillis()),
                        experiment.getTriggerTimeoutMillis(),
                        experiment.getTimeToLiveMillis()
                    )
                    // addActiveExperiments is reached only if both of these checks return
                    // normally.
                    abTesting.checkAnalyticsAvailable()
                    ExperimentInfo.validate(info.toStringMap())
                    val list = ArrayList<ExperimentInfo>()
                    val map = info.toStringMap()
                    // The map given to fromMap no longer has the triggerEvent key, unlike the full
                    // map validated above.
                    map.remove("triggerEvent")
                    list.add(ExperimentInfo.fromMap(map))
                    abTesting.addActiveExperiments(list)
                } catch (e: AbtException) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + e.message
                    )
                }
            }

            28 -> {
                // Runs the task and always signals completion
                val executor = receiver as androidx.work.impl.utils.i_2
                val task = payload as Runnable
                // As with code 18, executor.a() runs in finally whether or not the task throws.
                try {
                    task.run()
                } finally {
                    executor.a()
                }
            }

            else -> {
                // Reports a successful authentication, creating the callback if missing
                val fragment = receiver as AuthFragment
                val result = payload as AuthResult
                val viewModel = fragment.viewModel
                // Every code outside 0 to 28 lands in this branch, so a wrong code shows up as a
                // ClassCastException on AuthFragment rather than being ignored. A missing callback
                // is created here and kept on the view model for later results.
                if (viewModel.callback == null) {
                    viewModel.callback = DefaultAuthCallback()
                }
                viewModel.callback.onAuthenticationSucceeded(result)
            }
        }
    }

    /**
     * Report a non-fatal crash already formalized into a Throwable
     */
    constructor(reporter: CrashReporter, throwable: Throwable) : this(10, reporter, throwable)


}
