package app.observers;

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

/**
 * Zero-argument callback whose action is chosen by kind. The target must be an instance of the
 * class that kind casts to, or invoke throws ClassCastException. Except for kind 2, a null target
 * fails with NullPointerException when invoke runs, not when the object is built.
 */
public final class ViewModelActions implements Function0 {
    public final int kind;
    public final Object target;

    public ViewModelActions(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 are listed. Any other number, negative ones included, falls to default and
        // is cast to FilteredNavaBankViewModel rather than rejected.
        switch (this.kind) {
            case 0:
                // Most kinds pass null first and one state field of the view model second. The
                // field name differs per class, so adding a kind means choosing the field as well
                // as the class.
                CommonUtilsKt.setNoInternet((Object) null, ((ContentDetailViewModel) this.target).state4);
                return Unit.INSTANCE;
            case 1:
                CommonUtilsKt.setNoInternet((Object) null, ((QuameTecViewModel) this.target).loadingState);
                return Unit.INSTANCE;
            case 2:
                // This is the only kind that returns something other than Unit. Its result is
                // meaningful, while every other kind's result can be ignored.
                return SavedStateHandleSupport.c((ViewModelStoreOwner) this.target);
            case 3:
                CommonUtilsKt.setNoInternet((Object) null, ((AlveDorViewModel) this.target).loadingState);
                return Unit.INSTANCE;
            case 4:
                CommonUtilsKt.setNoInternet((Object) null, ((ContentFilterViewModel) this.target).results);
                return Unit.INSTANCE;
            case 5:
                CommonUtilsKt.setNoInternet((Object) null, ((VideoPlayerViewModel) this.target).loadingState);
                return Unit.INSTANCE;
            case 6:
                CommonUtilsKt.setNoInternet((Object) null, ((PersonRowViewModel) this.target).loadingState);
                return Unit.INSTANCE;
            case 7:
                CommonUtilsKt.setNoInternet((Object) null, ((PlaylistViewModel) this.target).loadingState);
                return Unit.INSTANCE;
            case 8:
                CommonUtilsKt.setNoInternet((Object) null, ((ZentaTorViewModel) this.target).loadState);
                return Unit.INSTANCE;
            case 9:
                CommonUtilsKt.setNoInternet((Object) null, ((PageRowViewModel) this.target).loadingState);
                return Unit.INSTANCE;
            case 10:
                CommonUtilsKt.setNoInternet((Object) null, ((EvroDexViewModel) this.target).viewState);
                return Unit.INSTANCE;
            case 11:
                CommonUtilsKt.setNoInternet((Object) null, ((WeeklySessionViewModel) this.target).stateLiveData);
                return Unit.INSTANCE;
            case 12:
                CommonUtilsKt.setNoInternet((Object) null, ((AlneRenViewModel) this.target).subjectsData);
                return Unit.INSTANCE;
            case 13:
                CommonUtilsKt.setNoInternet((Object) null, ((PoemViewModel) this.target).loadingState);
                return Unit.INSTANCE;
            case 14:
                ((SurahViewModel) this.target).loadingLiveData.j(new Event<>(new NoInternetState<>(null)));
                return Unit.INSTANCE;
            case 15:
                ((FavoriteBottomSheet) this.target).t0();
                return Unit.INSTANCE;
            case 16:
                ((FavoriteBottomSheet2) this.target).t0();
                return Unit.INSTANCE;
            case 17:
                CommonUtilsKt.setNoInternet((Object) null, ((MilaZoViewModel) this.target).detailLiveData);
                return Unit.INSTANCE;
            case 18:
                CommonUtilsKt.setNoInternet((Object) null, ((ElroVelViewModel) this.target).loadingState);
                return Unit.INSTANCE;
            case 19:
                CommonUtilsKt.setNoInternet((Object) null, ((RowNavaViewModel) this.target).loadingState);
                return Unit.INSTANCE;
            case 20:
                CommonUtilsKt.setNoInternet((Object) null, ((RowGridNavaViewModel) this.target).loadingLiveData);
                return Unit.INSTANCE;
            case 21:
                CommonUtilsKt.setNoInternet((Object) null, ((GarteRenViewModel) this.target).garteRenState);
                return Unit.INSTANCE;
            case 22:
                CommonUtilsKt.setNoInternet((Object) null, ((PoetViewModel) this.target).loadingState);
                return Unit.INSTANCE;
            case 23:
                CommonUtilsKt.setNoInternet((Object) null, ((PageViewModel) this.target).loadingState);
                return Unit.INSTANCE;
            case 24:
                ((ShowBigPictureDialog) this.target).v0(false, false);
                return Unit.INSTANCE;
            case 25:
                CommonUtilsKt.setNoInternet((Object) null, ((EulogistViewModel) this.target).soundTypeLiveData);
                return Unit.INSTANCE;
            case 26:
                CommonUtilsKt.setNoInternet((Object) null, ((PoetFormatViewModel) this.target).formatsUpdate);
                return Unit.INSTANCE;
            case 27:
                CommonUtilsKt.setNoInternet((Object) null, ((RowPoemViewModel) this.target).loadingState);
                return Unit.INSTANCE;
            case 28:
                CommonUtilsKt.setNoInternet((Object) null, ((SessionListViewModel) this.target).loadingState);
                return Unit.INSTANCE;
            default:
                // Any unlisted kind lands here, so a new kind needs an explicit case or it
                // silently takes this behaviour.
                CommonUtilsKt.setNoInternet((Object) null, ((FilteredNavaBankViewModel) this.target).styleLiveData);
                return Unit.INSTANCE;
        }
    }
}
