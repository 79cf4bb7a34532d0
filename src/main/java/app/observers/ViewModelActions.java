/*
 * Runs one stored action against an untyped target object, with the action picked by an integer
 * kind. Most kinds cast the target to a specific view model and pass one of its LiveData holders
 * to CommonUtilsKt.setNoInternet with a null first argument. A few kinds close a dialog, and kind
 * 14 sets a no-internet event by hand. The caller must pair each kind with a target of the
 * matching type.
 */
package app.observers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;

import ir.norvizo.app.base.NoInternetState;
import ir.norvizo.app.ui.eulogist.rows.PersonRowViewModel;
import ir.norvizo.app.ui.eulogist.video.ZentaTorViewModel;
import ir.norvizo.app.ui.eulogist.weeklySession.WeeklySessionViewModel;
import ir.norvizo.app.ui.favorite.FavoriteBottomSheet;
import ir.norvizo.app.ui.favorite.FavoriteBottomSheet2;
import ir.norvizo.app.ui.feature.bigPicture.ShowBigPictureDialog;
import ir.norvizo.app.ui.musicPlayer.alveDor.AlveDorViewModel;
import ir.norvizo.app.ui.garteRen.GarteRenViewModel;
import ir.norvizo.app.ui.navaFilters.eulogist.EulogistViewModel;
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilteredNavaBankViewModel;
import ir.norvizo.app.ui.poem_style.content.contentDetail.ContentDetailViewModel;
import ir.norvizo.app.ui.poem_style.content.filter.ContentFilterViewModel;
import ir.norvizo.app.ui.poem_style.content.pageRow.PageRowViewModel;
import ir.norvizo.app.ui.poem_style.content.subject.AlneRenViewModel;
import ir.norvizo.app.ui.poem_style.poem.PoemViewModel;
import ir.norvizo.app.ui.poem_style.poem.milaZo.MilaZoViewModel;
import ir.norvizo.app.ui.poem_style.poem.elroVel.ElroVelViewModel;
import ir.norvizo.app.ui.poem_style.poem.poet.PoetViewModel;
import ir.norvizo.app.ui.poem_style.poem.poetFormat.PoetFormatViewModel;
import ir.norvizo.app.ui.poem_style.poem.rowPoem.RowPoemViewModel;
import ir.norvizo.app.ui.publicPlayList.PlaylistViewModel;
import ir.norvizo.app.ui.publicPlayList.evroDex.EvroDexViewModel;
import ir.norvizo.app.ui.quran.surah.SurahViewModel;
import ir.norvizo.app.ui.rows.RowNavaViewModel;
import ir.norvizo.app.ui.rows.gridRow.RowGridNavaViewModel;
import ir.norvizo.app.ui.rows.page.PageViewModel;
import ir.norvizo.app.ui.sessionList.SessionListViewModel;
import ir.norvizo.app.ui.videoListStoryRows.QuameTecViewModel;
import ir.norvizo.app.ui.videoPlayer.VideoPlayerViewModel;
import ir.norvizo.app.utils.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.errors.CommonUtilsKt;

public final class ViewModelActions implements Function0<Unit> {
    /**
     * Selects both the branch and the type that target is cast to. For example, kind 7 expects a
     * PlaylistViewModel.
     */
    public final int kind;
    /**
     * Held as Object so that one class serves every kind. A target of the wrong runtime type for
     * its kind makes the cast in invoke throw ClassCastException.
     */
    public final Object target;

    public ViewModelActions(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        // Every branch returns Unit.INSTANCE. The only effect the caller sees is the side effect
        // on the target.
        switch (this.kind) {
            case 0:
                CommonUtilsKt.setNoInternet(null, ((ContentDetailViewModel) this.target).getContentState());
                return Unit.INSTANCE;
            case 1:
                CommonUtilsKt.setNoInternet(null, ((QuameTecViewModel) this.target).getLoadingState());
                return Unit.INSTANCE;
            case 2:
                // Here the target only has to implement ViewModelStoreOwner rather than be a
                // particular view model. The helper is run against that owner's view model store.
                SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.target);
                return Unit.INSTANCE;
            case 3:
                CommonUtilsKt.setNoInternet(null, ((AlveDorViewModel) this.target).getLoadingState());
                return Unit.INSTANCE;
            case 4:
                CommonUtilsKt.setNoInternet(null, ((ContentFilterViewModel) this.target).getResults());
                return Unit.INSTANCE;
            case 5:
                CommonUtilsKt.setNoInternet(null, ((VideoPlayerViewModel) this.target).getLoadBalancerState());
                return Unit.INSTANCE;
            case 6:
                CommonUtilsKt.setNoInternet(null, ((PersonRowViewModel) this.target).getLoadingState());
                return Unit.INSTANCE;
            case 7:
                CommonUtilsKt.setNoInternet(null, ((PlaylistViewModel) this.target).getLoadingState());
                return Unit.INSTANCE;
            case 8:
                CommonUtilsKt.setNoInternet(null, ((ZentaTorViewModel) this.target).getLoadState());
                return Unit.INSTANCE;
            case 9:
                CommonUtilsKt.setNoInternet(null, ((PageRowViewModel) this.target).getLoadingState());
                return Unit.INSTANCE;
            case 10:
                CommonUtilsKt.setNoInternet(null, ((EvroDexViewModel) this.target).getViewState());
                return Unit.INSTANCE;
            case 11:
                CommonUtilsKt.setNoInternet(null, ((WeeklySessionViewModel) this.target).getStateLiveData());
                return Unit.INSTANCE;
            case 12:
                // The getter's result is cast to MutableLiveData before it is passed on. If the
                // object held at runtime is not mutable, the cast throws ClassCastException
                // instead of doing the update.
                CommonUtilsKt.setNoInternet(null, (MutableLiveData) ((AlneRenViewModel) this.target).getSubjectsData());
                return Unit.INSTANCE;
            case 13:
                CommonUtilsKt.setNoInternet(null, ((PoemViewModel) this.target).getLoadingState());
                return Unit.INSTANCE;
            case 14:
                ((SurahViewModel) this.target).getLoadingLiveData().setValue(new Event<>(new NoInternetState<>(null)));
                return Unit.INSTANCE;
            case 15:
                ((FavoriteBottomSheet) this.target).dismiss();
                return Unit.INSTANCE;
            case 16:
                ((FavoriteBottomSheet2) this.target).dismiss();
                return Unit.INSTANCE;
            case 17:
                // Same cast pattern as kind 12, applied to the detail data of MilaZoViewModel.
                CommonUtilsKt.setNoInternet(null, (MutableLiveData) ((MilaZoViewModel) this.target).getDetailLiveData());
                return Unit.INSTANCE;
            case 18:
                CommonUtilsKt.setNoInternet(null, ((ElroVelViewModel) this.target).getLoadingState());
                return Unit.INSTANCE;
            case 19:
                CommonUtilsKt.setNoInternet(null, ((RowNavaViewModel) this.target).getLoadingState());
                return Unit.INSTANCE;
            case 20:
                CommonUtilsKt.setNoInternet(null, ((RowGridNavaViewModel) this.target).getLoadingLiveData());
                return Unit.INSTANCE;
            case 21:
                CommonUtilsKt.setNoInternet(null, ((GarteRenViewModel) this.target).getGarteRenState());
                return Unit.INSTANCE;
            case 22:
                CommonUtilsKt.setNoInternet(null, ((PoetViewModel) this.target).getLoadingState());
                return Unit.INSTANCE;
            case 23:
                CommonUtilsKt.setNoInternet(null, ((PageViewModel) this.target).getLoadingState());
                return Unit.INSTANCE;
            case 24:
                ((ShowBigPictureDialog) this.target).dismiss();
                return Unit.INSTANCE;
            case 25:
                CommonUtilsKt.setNoInternet(null, ((EulogistViewModel) this.target).getSoundTypeLiveData());
                return Unit.INSTANCE;
            case 26:
                CommonUtilsKt.setNoInternet(null, ((PoetFormatViewModel) this.target).getFormatsUpdate());
                return Unit.INSTANCE;
            case 27:
                CommonUtilsKt.setNoInternet(null, ((RowPoemViewModel) this.target).getLoadingState());
                return Unit.INSTANCE;
            case 28:
                CommonUtilsKt.setNoInternet(null, ((SessionListViewModel) this.target).getLoadingState());
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 28 ends up here. An unexpected kind therefore works only
                // if the target happens to be a FilteredNavaBankViewModel, and throws
                // ClassCastException otherwise.
                CommonUtilsKt.setNoInternet(null, ((FilteredNavaBankViewModel) this.target).getStyleLiveData());
                return Unit.INSTANCE;
        }
    }
}
