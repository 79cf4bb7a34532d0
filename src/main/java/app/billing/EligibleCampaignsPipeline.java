/*
 * Each constructor gives the object one of three jobs: building a reactive chain over a
 * FetchEligibleCampaignsResponse, starting a purchase once billing setup ends, or scheduling
 * traced work that completes a future. The five Object fields hold different types depending on
 * the constructor, and each interface method casts them back to the types its own constructor
 * stored. Calling a method on an instance built by another constructor therefore throws
 * ClassCastException. key is the one field that every role reads as a String.
 */
package app.billing;

import android.app.Activity;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Tracer;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.gson.internal.SwitchPredicate;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.google.protobuf.Internal;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableElementAtMaybe;
import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe;
import io.reactivex.internal.operators.flowable.FlowableFlattenIterable;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableToListSingle;
import io.reactivex.internal.operators.maybe.MaybeFlatten;

import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.IABLogger;
import ir.myket.billingclient.util.IabResult;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support2.CampaignFetcher;
import app.support2.CampaignFilter;
import app.support2.CompositeCallback;
import app.callback.MultiCallback;
import app.reports.ReportComparator;
import app.concurrent.TracedWorkRunnable;

public final class EligibleCampaignsPipeline implements IabHelper.OnIabSetupFinishedListener, Function, CallbackToFutureAdapter.Resolver {
    /**
     * Field use per constructor: the first stores filter, fetcher and callback in context,
     * argument and target. The second stores Tracer, Function0 and MutableLiveData there. The
     * third stores the Activity in context, the second String in argument and the MultiCallback in
     * target.
     */
    public final Object owner;
    public final Object context;
    public final String key;
    public final Object target;
    public final Object argument;

    public EligibleCampaignsPipeline(InAppMessageStreamManager inAppMessageStreamManager, String str, CampaignFilter campaignFilter, CampaignFetcher campaignFetcher, CompositeCallback compositeCallback) {
        this.owner = inAppMessageStreamManager;
        this.key = str;
        this.context = campaignFilter;
        this.argument = campaignFetcher;
        this.target = compositeCallback;
    }

    public EligibleCampaignsPipeline(Executor executor, Tracer tracer, String str, Function0 function0, MutableLiveData mutableLiveData) {
        this.owner = executor;
        this.context = tracer;
        this.key = str;
        this.argument = function0;
        this.target = mutableLiveData;
    }

    public EligibleCampaignsPipeline(IabHelper iabHelper, Activity activity, String str, MultiCallback multiCallback, String str2) {
        this.owner = iabHelper;
        this.context = activity;
        this.key = str;
        this.target = multiCallback;
        this.argument = str2;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        InAppMessageStreamManager inAppMessageStreamManager = (InAppMessageStreamManager) this.owner;
        CampaignFilter campaignFilter = (CampaignFilter) this.context;
        CampaignFetcher campaignFetcher = (CampaignFetcher) this.argument;
        CompositeCallback compositeCallback = (CompositeCallback) this.target;
        FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse = (FetchEligibleCampaignsResponse) obj;
        inAppMessageStreamManager.getClass();
        Internal.ProtobufList campaigns = fetchEligibleCampaignsResponse.v();
        int i = Flowable.a;
        // A null campaign list throws NullPointerException with the message source is null before
        // any stage is built.
        ObjectHelper.requireNonNull(campaigns, "source is null");
        FlowableFromIterable flowableFromIterable = new FlowableFromIterable(campaigns);
        CampaignFilter campaignFilter2 = new CampaignFilter(inAppMessageStreamManager, 2);
        // Campaigns pass two filters, one built from CampaignFilter with argument 2 and one from
        // SwitchPredicate with the key and 4. Then the constructor's filter, fetcher and callback
        // stages run in that order.
        FlowableFilter flowableFilter = new FlowableFilter(flowableFromIterable, campaignFilter2);
        String str = this.key;
        FlowableFlatMapMaybe flatMapped = new FlowableFilter(flowableFilter, new SwitchPredicate(str, 4)).b(campaignFilter).b(campaignFetcher).b(compositeCallback);
        ReportComparator reportComparator = new ReportComparator(7);
        // FlowableToListSingle gathers every surviving item into one list and emits nothing until
        // upstream completes, so later stages see all results at once.
        Flowable flowable = new FlowableToListSingle(flatMapped).b();
        Function sorter = Functions.c(reportComparator);
        FlowableMap flowableMap = new FlowableMap(flowable, sorter);
        Function function2 = Functions.a;
        int i2 = Flowable.a;
        ObjectHelper.requireNonNull(function2, "mapper is null");
        // verifyPositive throws IllegalArgumentException if the buffer size is zero or negative.
        ObjectHelper.verifyPositive(i2, "bufferSize");
        // The mapped list is expanded back into single items, one element is taken as a Maybe, and
        // MaybeFlatten hands it to a CampaignFetcher built with the key. If no element arrives,
        // the result completes empty without calling it.
        return new MaybeFlatten(new FlowableElementAtMaybe(new FlowableFlattenIterable(flowableMap, function2, i2)), new CampaignFetcher(inAppMessageStreamManager, str, 0));
    }

    @Override // ir.myket.billingclient.IabHelper.OnIabSetupFinishedListener
    public void onIabSetupFinished(IabResult iabResult) {
        IabHelper iabHelper = (IabHelper) this.owner;
        Activity activity = (Activity) this.context;
        MultiCallback multiCallback = (MultiCallback) this.target;
        String str = (String) this.argument;
        IABLogger iABLogger = iabHelper.logger;
        // Any response other than 0 counts as failure: the original result is logged and wrapped
        // in a new result with code 3, the callback gets it with a null purchase, and no purchase
        // flow starts. A setup response of 3, for example, is still reported as code 3 with that
        // result in the message.
        if (iabResult.getResponse() != 0) {
            iABLogger.logError("launchPurchaseFlow: Finish setup with an error: " + iabResult);
            multiCallback.onIabPurchaseFinished(new IabResult(3, "launchPurchaseFlow: Finish setup with an error: " + iabResult), null);
            return;
        }
        // getClass throws NullPointerException if the helper has no logger, before the purchase
        // flow is launched.
        iABLogger.getClass();
        iabHelper.connection.launchPurchaseFlow(iabHelper.context, activity, this.key, multiCallback, str);
    }

    /**
     * Submits the traced work to the stored executor and hands it the completer, so that runnable
     * is what completes the future. This method returns as soon as the task is submitted.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((Executor) this.owner).execute(new TracedWorkRunnable((Tracer) this.context, this.key, (Function0) this.argument, (MutableLiveData) this.target, completer));
        return Unit.INSTANCE;
    }
}
