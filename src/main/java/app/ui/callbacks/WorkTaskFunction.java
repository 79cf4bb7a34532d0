/*
 * Kotlin callback holding three untyped references whose meaning depends on the variant. For
 * variant 0 they must be an eulogist view model, a ContentLoadingProgressBar and a View, in that
 * order, or the casts throw ClassCastException. Running variant 0 hides the view through
 * AndroidExtentionKt.hideView and then hides the progress bar. Any other variant does nothing and
 * returns Unit.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import ir.norvizo.app.ui.eulogist.EulogistInformationViewModel;
import ir.norvizo.app.utils.AndroidExtentionKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class WorkTaskFunction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public WorkTaskFunction(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                EulogistInformationViewModel eulogistInformationViewModel = (EulogistInformationViewModel) first;
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) second;
                View view = (View) third;
                // getClass() here only raises a NullPointerException when the view model is null;
                // its result is ignored.
                eulogistInformationViewModel.getClass();
                AndroidExtentionKt.hideView(view);
                // Runs only after the view is hidden.
                contentLoadingProgressBar.hide();
                return Unit.INSTANCE;
            // The other variants were WorkManager and OkHttp lambdas merged in by the shrinker;
            // the app only builds variant 0.
            default:
                return Unit.INSTANCE;
        }
    }
}
