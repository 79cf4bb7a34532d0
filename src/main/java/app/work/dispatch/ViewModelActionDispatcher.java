/*
 * Packs many small callbacks into one Function0, with the action index picking which one runs
 * against the held target. Most cases cast the target to a specific view model and fire its
 * noInternetSignal through CommonUtilsKt.trigger. Others reload data, cancel a job, attach a
 * saved-state recreator, enqueue or reschedule WorkManager work, or build a purchase helper. The
 * creator must pair each index with a target of the type that case casts to, or invoke throws
 * ClassCastException.
 */
package app.work.dispatch;


import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.EnqueueRunnable;

import app.errors.CommonUtilsKt;

import ir.norvizo.app.base.BaseFragment;
import ir.norvizo.app.ui.appUpdate.RandomSoundFragment;
import ir.norvizo.app.ui.lecture.subjects.SubjectViewModel;
import ir.norvizo.app.ui.login.splash.SplashViewModel;
import ir.norvizo.app.ui.meetingSessionItems.MeetingSessionItemsViewModel;
import ir.norvizo.app.ui.musicPlayer.addContent.AddContentViewModel;
import ir.norvizo.app.ui.playListRow.PlayListRowNavaViewModel;
import ir.norvizo.app.ui.playLists.PersonalPlayListFragment;
import ir.norvizo.app.ui.playLists.PersonalPlayListViewModel;
import ir.norvizo.app.ui.playLists.addNewPlayList.AddNewPlayListViewModel;
import ir.norvizo.app.ui.poem_style.content.ContentViewModel;
import ir.norvizo.app.ui.poem_style.content.content.SubjectListViewModel;
import ir.norvizo.app.ui.poem_style.style.styleList.StyleListViewModel;
import ir.norvizo.app.ui.poem_style.style.subject.StyleSubjectViewModel;
import ir.norvizo.app.ui.profile.editProfile.EditProfileViewModel;
import ir.norvizo.app.ui.profile.favorite.favorites.FavoriteViewModel;
import ir.norvizo.app.ui.support.supportRequest.SupportRequestViewModel;
import ir.norvizo.app.ui.training.courseDetail.CourseInfoViewModel;
import ir.norvizo.app.ui.training.courseDetail.presentation.PresentationFragment;
import ir.norvizo.app.ui.training.courseDetail.presentation.PurchaseListener;
import ir.norvizo.app.ui.training.courseDetail.presentation.PresentationViewModel;
import ir.norvizo.app.ui.training.masterDetail.MasterDetailViewModel;
import ir.norvizo.app.ui.training.training.TrainingViewModel;
import ir.norvizo.app.ui.videoList.VideoListViewModel;
import ir.norvizo.app.ui.videoListStoryRowWithPaginate.QuameTecPaginateViewModel;
import ir.norvizo.app.utils.extentions.FragmentExtKt;
import ir.norvizo.payment.PurchaseHelper;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

// Runs the action picked by the index against the held object.
public final class ViewModelActionDispatcher implements Function0 {

    /**
     * Fixed at construction; every call to invoke runs the same case.
     */
    public final int action;
    public final Object target;

    public ViewModelActionDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object target = this.target;
        switch (this.action) {
            case 0:
                // Returns the target itself, acting as a supplier of a value known in advance.
                return target;
            case 1:
                // Cases written like this one fire the view model's no-internet signal and return
                // Unit; only the cast type differs between them.
                CommonUtilsKt.trigger(null, ((SubjectViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 2:
                CommonUtilsKt.trigger(null, ((StyleListViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 3:
                CommonUtilsKt.trigger(null, ((SupportRequestViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 4:
                SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner) target;
                // The Recreator is attached as a lifecycle observer of the same owner it was built
                // with.
                savedStateRegistryOwner.getLifecycle().addObserver(new Recreator(savedStateRegistryOwner));
                return Unit.INSTANCE;
            case 5:
                BaseFragment baseFragment = (BaseFragment) target;
                // The view model's current job may be null when nothing is running, so
                // cancellation is skipped in that case.
                Job job = baseFragment.getViewModel().currentJob;
                if (job != null) {
                    ((JobSupport) job).cancel(null);
                }
                // The loading dialog is dismissed after any running job is cancelled.
                BaseFragment.dismissDialog(baseFragment.getLoadingDialog());
                return Unit.INSTANCE;
            case 6:
                CommonUtilsKt.trigger(null, ((PlayListRowNavaViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 7:
                CommonUtilsKt.trigger(null, ((StyleSubjectViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 8:
                CommonUtilsKt.trigger(null, ((CourseInfoViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 9:
                ((PersonalPlayListFragment) target).getPlayListViewModel().getPlayListItem(true);
                return Unit.INSTANCE;
            case 10:
                // Unlike most cases, this returns a new PurchaseHelper whose listener is tied to
                // the presentation fragment, so the caller gets an object instead of Unit.
                return new PurchaseHelper(new PurchaseListener((PresentationFragment) target));
            case 11:
                CommonUtilsKt.trigger(null, ((PresentationViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 12:
                SplashViewModel splashViewModel = (SplashViewModel) target;
                // The signal fires first, then favorites are marked as synced, and updateState
                // runs last so it sees the synced flag.
                CommonUtilsKt.trigger(null, splashViewModel.noInternetSignal);
                splashViewModel.setFavoriteSynced(true);
                splashViewModel.updateState();
                return Unit.INSTANCE;
            case 13:
                CommonUtilsKt.trigger(null, ((AddNewPlayListViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 14:
                RandomSoundFragment randomSoundFragment = (RandomSoundFragment) target;
                int marker = RandomSoundFragment.DEFAULT_ARG;
                // The layout has no progress view; a detached fragment shows no message.
                if (randomSoundFragment.isAdded()) {
                    // Shows a fixed message string on the fragment.
                    FragmentExtKt.showMessage(randomSoundFragment, "خطا در بارگذاری عکس");
                }
                return Unit.INSTANCE;
            case 15:
                CommonUtilsKt.trigger(null, ((EditProfileViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 16:
                CommonUtilsKt.trigger(null, ((MasterDetailViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 17:
                CommonUtilsKt.trigger(null, ((MeetingSessionItemsViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 18:
                CommonUtilsKt.trigger(null, ((TrainingViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 19:
                CommonUtilsKt.trigger(null, ((ContentViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 20:
                CommonUtilsKt.trigger(null, ((FavoriteViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 21:
                CommonUtilsKt.trigger(null, ((VideoListViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 22:
                WorkContinuationImpl workContinuationImpl = (WorkContinuationImpl) target;
                // Hands the whole continuation chain to WorkManager's enqueue path.
                EnqueueRunnable.enqueue(workContinuationImpl);
                return Unit.INSTANCE;
            case 23:
                // Cancels every scheduled job, clears the stored work state and reschedules.
                ((WorkManagerImpl) target).rescheduleEligibleWork();
                return Unit.INSTANCE;
            case 24:
                CommonUtilsKt.trigger(null, ((AddContentViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            case 25:
                CommonUtilsKt.trigger(null, ((SubjectListViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
            // Any index above 25, or below 0, lands here and casts target to
            // QuameTecPaginateViewModel.
            default:
                // For example, action 26 triggers this view model's no-internet signal.
                CommonUtilsKt.trigger(null, ((QuameTecPaginateViewModel) target).noInternetSignal);
                return Unit.INSTANCE;
        }
    }
}
