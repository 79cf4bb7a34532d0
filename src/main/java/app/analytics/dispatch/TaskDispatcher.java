/*
 * Packs three untyped objects and a variant into one object that can serve as any of six callback
 * types. Each callback method casts the three slots to the types it needs, so the creator must
 * fill them for the one method that will be called, or a ClassCastException follows. Only
 * onSuccess reads the variant.
 */
package app.analytics.dispatch;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.work.DirectExecutor;

import dispatch.DispatchTask;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.CampaignAnalytics;
import com.google.firebase.inappmessaging.DismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.RenderErrorReason;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

import initializer.InitializerTask;

import app.concurrent.AtomicFlagSetter;

public final class TaskDispatcher implements Continuation, ListenerSet.Event, OnSuccessListener, Consumer, SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver {
    /**
     * Read only by onSuccess: 2 selects error-reason logging, and every other value selects
     * dismiss-type logging.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskDispatcher(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fills the slots in the order invoke expects (event time, load data, error) with variant 1;
     * the load event info and canceled flag are accepted but not stored.
     */
    public TaskDispatcher(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.variant = 1;
        this.first = eventTime;
        this.second = mediaLoadData;
        this.third = error;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Expects an event dispatcher, a media period id and load data in the slots, and passes
        // the dispatcher's a field along with the other two to the listener's k call.
        MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.first;
        MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.second;
        MediaLoadData mediaLoadData = (MediaLoadData) this.third;
        ((MediaSourceEventListener) obj).k(eventDispatcher.a, mediaPeriodId, mediaLoadData);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
        MediaLoadData mediaLoadData = (MediaLoadData) this.second;
        IOException error = (IOException) this.third;
        ((AnalyticsListener) obj).z(eventTime, mediaLoadData, error);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Runs as the guard's critical section: the event is first persisted to the SQLite event
        // store for its transport context, and then the job scheduler is called for that same
        // context; the null return carries no result.
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventInternal eventInternal = (EventInternal) this.third;
        ((SQLiteEventStore) defaultScheduler.d).g0(transportContext, eventInternal);
        ((JobInfoScheduler) defaultScheduler.a).a(transportContext, 1, false);
        return null;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object e(CallbackToFutureAdapter.Completer completer) {
        // The slots hold the executor, a tag and the block to run. The new flag goes both to an
        // AtomicFlagSetter listener on the completer's future and to the DispatchTask posted to
        // the executor. The returned tag serves as the adapter's debug label for the future.
        Executor executor = (Executor) this.first;
        String tag = (String) this.second;
        Function0 block = (Function0) this.third;
        AtomicBoolean completed = new AtomicBoolean(false);
        AtomicFlagSetter flagSetter = new AtomicFlagSetter(completed, 0);
        AbstractResolvableFuture future = completer.c;
        // When the completer has no future, no listener is registered and only the posted task
        // holds the flag.
        if (future != null) {
            future.a(flagSetter, DirectExecutor.INSTANCE);
        }
        executor.execute(new DispatchTask(completed, completer, block, 8));
        return tag;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TaskCompletionSource deferredCheckoutSessionInfo = (TaskCompletionSource) this.first;
        AtomicBoolean localHasCompleted = (AtomicBoolean) this.second;
        CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.third;
        // A success copies the result, and a failure copies its exception; trySet calls do nothing
        // once the source is settled, so an earlier outcome is kept. A task with no exception here
        // was cancelled: getAndSet returns the old value, so the first such arrival only sets the
        // flag, and a later one sees true and cancels the token.
        if (task.isSuccessful()) {
            deferredCheckoutSessionInfo.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            deferredCheckoutSessionInfo.trySetException(task.getException());
        } else if (localHasCompleted.getAndSet(true)) {
            cancellationTokenSource.cancel();
        }
        // An already-completed empty task is returned, so anything chained after this continuation
        // can proceed at once.
        return Tasks.forResult(null);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // obj is the analytics events id from the succeeded task. Each branch builds a campaign
        // analytics message from the in-app message and that id, sets a value looked up in a
        // static map by the third slot, serializes the message and sends the bytes as an event
        // through the transport held by the logger.
        switch (this.variant) {
            case 2:
                MetricsLoggerClient metricsLoggerClient = (MetricsLoggerClient) this.first;
                InAppMessage inAppMessage = (InAppMessage) this.second;
                FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason = (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) this.third;
                String analyticsEventsId = (String) obj;
                InitializerTask initializerTask = metricsLoggerClient.a;
                RenderErrorReason errorReason2 = (RenderErrorReason) MetricsLoggerClient.h.get(errorReason);
                GeneratedMessageLite.Builder builder = metricsLoggerClient.a(inAppMessage, analyticsEventsId);
                builder.c();
                CampaignAnalytics.v((CampaignAnalytics) builder.b, errorReason2);
                byte[] byteArray = ((CampaignAnalytics) builder.a()).c();
                ((Transport) initializerTask.b).a(Event.e(byteArray));
                return;
            // Every variant other than 2 lands here, including the 1 set by the second
            // constructor; this branch maps a dismiss type instead of an error reason.
            default:
                MetricsLoggerClient metricsLoggerClient2 = (MetricsLoggerClient) this.first;
                InAppMessage inAppMessage2 = (InAppMessage) this.second;
                FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType errorReason3 = (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) this.third;
                String analyticsEventsId2 = (String) obj;
                InitializerTask initializerTask2 = metricsLoggerClient2.a;
                DismissType dismissType = (DismissType) MetricsLoggerClient.i.get(errorReason3);
                GeneratedMessageLite.Builder builder2 = metricsLoggerClient2.a(inAppMessage2, analyticsEventsId2);
                builder2.c();
                CampaignAnalytics.u((CampaignAnalytics) builder2.b, dismissType);
                byte[] byteArray2 = ((CampaignAnalytics) builder2.a()).c();
                ((Transport) initializerTask2.b).a(Event.e(byteArray2));
                return;
        }
    }
}
