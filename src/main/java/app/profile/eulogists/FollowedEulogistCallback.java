/*
 * One class serves two roles, and target must match the method in use, or its cast throws
 * ClassCastException. As a TabLayoutMediator strategy, it casts target to FollowedEulogistFragment
 * and labels each tab with the fragment's tabTitles entry for that position. Through onIabResult,
 * it casts target to LambdaDispatcher and hands it a Kotlin Result built from the billing result.
 */
package app.profile.eulogists;

import app.ui.callbacks.LambdaDispatcher;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.myket.billingclient.util.IabResult;
import ir.norvizo.app.ui.profile.followedEulogists.FollowedEulogistFragment;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;

public final class FollowedEulogistCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;

    public FollowedEulogistCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void d(TabLayout.Tab tab, int position) {
        FollowedEulogistFragment fragment = (FollowedEulogistFragment) this.target;
        int defaultTab = FollowedEulogistFragment.defaultTab;
        // The title is looked up by the tab's position and passed to tab.b as a CharSequence.
        tab.b((CharSequence) fragment.tabTitles.get(position));
    }

    public void onIabResult(IabResult result) {
        LambdaDispatcher callback = (LambdaDispatcher) this.target;
        int code = result.a;
        // Code 0 counts as success, and the dispatcher gets a new empty ArrayList.
        if (code == 0) {
            ArrayList list = new ArrayList<>();
            callback.invoke(new Result<>(list));
            return;
        }
        // Any nonzero code becomes a failure Result whose Throwable message is result.b.
        if ((code == 0 ? 1 : 0) == 0) {
            int resultCompanion = Result.b;
            Result.Failure failure = ResultKt.a(new Throwable(result.b));
            callback.invoke(new Result<>(failure));
        }
    }
}
