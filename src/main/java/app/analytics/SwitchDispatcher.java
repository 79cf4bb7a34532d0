/*
 * One immutable callback object that implements many listener, factory and function interfaces,
 * with the id fixed at construction choosing what apply, accept, invoke(Object) and run do. Every
 * other method ignores id and behaves the same for all instances. accept and run form matching
 * failure and success loggers for two writes, split on ids 23 and 24. apply turns its argument
 * into a collector, an Observable or a value read from a campaign object.
 */
package app.analytics;

import android.util.Log;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.wav.WavExtractor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.base.Function;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.events.EventHandler;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.inappmessaging.internal.Logging;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import java.util.List;

public final class SwitchDispatcher implements ExtractorsFactory, Function, ListenerSet.Event, ListenerSet.IterationFinishedEvent, ComponentFactory, OnSuccessListener, DrmSessionManager.DrmSessionReference, EventHandler, Consumer, Action, io.reactivex.functions.Function {
    /**
     * Ids that match no case in a method fall to that method's default branch, so one id can mean
     * different things in different methods.
     */
    public final int id;

    public SwitchDispatcher(int i) {
        this.id = i;
    }

    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        // Id 1 builds an analytics collector from a Clock. Ids 27 and 28 take a campaign
        // impression list and a plain List. Every other id, including 0, casts obj to
        // CampaignImpression, so a mismatched argument throws ClassCastException.
        switch (this.id) {
            case 1:
                return new DefaultAnalyticsCollector((Clock) obj);
            case 27:
                return ((CampaignImpressionList) obj).t();
            case 28:
                List list = (List) obj;
                // A null list throws NullPointerException with the message source is null here,
                // before any Observable exists, not later at subscription.
                ObjectHelper.requireNonNull(list, "source is null");
                return new ObservableFromIterable(list);
            default:
                return ((CampaignImpression) obj).u();
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // The cast runs before the switch, so every id requires a Throwable, and only a fixed
        // message per id reaches Log.e. Id 23 gives the impression store text and any other id the
        // rate limiter text, mirroring run's split on 24.
        Throwable th = (Throwable) obj;
        switch (this.id) {
            case 23:
                Log.e("FIAM.Headless", "Impression store write failure");
                return;
            default:
                Log.e("FIAM.Headless", "Rate limiter client write failure");
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        // Only checks the listener type.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        return FirestoreRegistrar.a(componentContainer);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // Returns a fresh one-element array holding a new WavExtractor on every call, whatever the
        // id.
        return new Extractor[]{new WavExtractor()};
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Id 2 casts to Player.Listener. Ids 3 to 17 and the default cast to AnalyticsListener and
        // call getClass, which throws NullPointerException for null and ClassCastException for
        // another type. Id 6 has no case and so takes the default path.
        switch (this.id) {
            case 2:
                ((Player.Listener) obj).x();
                return;
            case 3:
                ((AnalyticsListener) obj).getClass();
                return;
            case 4:
                ((AnalyticsListener) obj).getClass();
                return;
            case 5:
                ((AnalyticsListener) obj).getClass();
                return;
            case 7:
                ((AnalyticsListener) obj).getClass();
                return;
            case 8:
                ((AnalyticsListener) obj).getClass();
                return;
            case 9:
                ((AnalyticsListener) obj).getClass();
                return;
            case 10:
                ((AnalyticsListener) obj).getClass();
                return;
            case 11:
                ((AnalyticsListener) obj).getClass();
                return;
            case 12:
                ((AnalyticsListener) obj).getClass();
                return;
            case 13:
                ((AnalyticsListener) obj).getClass();
                return;
            case 14:
                ((AnalyticsListener) obj).getClass();
                return;
            case 15:
                ((AnalyticsListener) obj).getClass();
                return;
            case 16:
                ((AnalyticsListener) obj).getClass();
                return;
            case 17:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        String str = (String) obj;
        Logging.b("Starting InAppMessaging runtime with Installation ID " + str);
    }

    /**
     * The body is empty, so release has no effect and may be called any number of times.
     */
    @Override // androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public void release() {
    }

    @Override // java.lang.Runnable
    public void run() {
        // Id 24 logs the impression store success text and every other id the rate limiter one,
        // pairing with accept's failure texts.
        switch (this.id) {
            case 24:
                Logging.a("Impression store write success");
                return;
            default:
                Logging.a("Rate limiter client write success");
                return;
        }
    }
}
