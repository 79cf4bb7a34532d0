/*
 * Turns a fixed integer kind into a value on each invoke, so one class can stand in for many
 * no-argument Kotlin functions. Most kinds just return Unit. The rest build or look up a value:
 * the main, IO or default coroutine dispatcher, an empty string, a rectangle GradientDrawable,
 * Boolean.TRUE, navigation options, or an OkHttpClient. Nothing is cached, so each call to a
 * building kind makes a new object.
 */
package app.koin.setup;

import android.graphics.drawable.GradientDrawable;

import androidx.navigation.NavOptionsBuilderKt;
import androidx.room.TriggerBasedInvalidationTracker;

import ir.norvizo.app.ui.favorite.noteBook.FavoriteNotebookViewModel;
import ir.norvizo.app.ui.favorite.playlist.FavoritePersonalPlayListViewModel;
import ir.norvizo.app.ui.garteRen.GarteRenViewModel;
import ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment.FollowedItemViewModel;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import app.functions.CallbackDispatcher;

public final class ConfigProvider implements Function0 {
    /**
     * Chooses the branch that invoke takes. It is final, so an instance always gives the same kind
     * of result.
     */
    public final int kind;

    public ConfigProvider(int kind) {
        this.kind = kind;
    }

    public ConfigProvider(Object target, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The switch is checked on every call. For example, two invokes of kind 26 give two
        // separate OkHttpClient instances, while kinds 6 to 8 return whatever shared dispatcher
        // Dispatchers hands back.
        switch (this.kind) {
            case 0:
                FollowedItemViewModel.Companion companion = FollowedItemViewModel.Companion;
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Dispatchers.getMain();
            case 7:
                return Dispatchers.getIO();
            case 8:
                return Dispatchers.getDefault();
            case 9:
                return Unit.INSTANCE;
            case 10:
                FavoriteNotebookViewModel.Companion favoriteNotebookCompanion = FavoriteNotebookViewModel.Companion;
                return Unit.INSTANCE;
            case 11:
                FavoritePersonalPlayListViewModel.Companion favoritePlayListCompanion = FavoritePersonalPlayListViewModel.Companion;
                return Unit.INSTANCE;
            case 12:
                GarteRenViewModel.Companion garteRenCompanion = GarteRenViewModel.Companion;
                return Unit.INSTANCE;
            case 13:
                GarteRenViewModel.Companion garteRenViewModelCompanion = GarteRenViewModel.Companion;
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return "";
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Shape 0 is GradientDrawable.RECTANGLE, so the drawable is a plain rectangle with
                // no corner radius set here.
                gradientDrawable.setShape(0);
                return gradientDrawable;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                TriggerBasedInvalidationTracker.Companion invalidationTrackerCompanion = TriggerBasedInvalidationTracker.Companion;
                return Boolean.TRUE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                // The CallbackDispatcher built with kind 23 is passed as the builder lambda that
                // navOptions runs to configure the options it returns.
                return NavOptionsBuilderKt.navOptions((Function1) new CallbackDispatcher(23));
            case 25:
                return Unit.INSTANCE;
            case 26:
                // Connect, read and write timeouts are all 15 seconds. followSslRedirects lets a
                // redirect cross between https and http, in addition to ordinary redirects.
                return new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS).readTimeout(15L, TimeUnit.SECONDS).writeTimeout(15L, TimeUnit.SECONDS).followRedirects(true).followSslRedirects(true).build();
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Any kind not listed, including negative values and values above 28, falls through to
            // here and yields Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
