/*
 * Holds a FollowedItemViewModel and, when invoked, passes one of its LiveData holders to
 * CommonUtilsKt.setNoInternet with a null first argument. Kind 0 picks the loading state. Every
 * other kind picks the followed-persons data.
 */
package app.koin.setup;

import ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment.FollowedItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.errors.CommonUtilsKt;

public final class FollowedItemActions implements Function0 {
    public final FollowedItemViewModel model;
    public final int kind;

    public FollowedItemActions(FollowedItemViewModel followedItemViewModel, int kind) {
        this.kind = kind;
        this.model = followedItemViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only the exact value 0 reaches this branch. Any other value, negative ones
                // included, goes to the default.
                CommonUtilsKt.setNoInternet(null, this.model.getLoadingState());
                return Unit.INSTANCE;

            default:
                CommonUtilsKt.setNoInternet(null, this.model.getFollowedPersons());
                return Unit.INSTANCE;
        }
    }
}
