package app.media.player;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilteredNavaBankFragment;
import ir.norvizo.app.ui.poem_style.style.filterStyle.FilterStyleFragment;
import ir.norvizo.domain.model.Style;

import java.util.List;

/**
 * One class serves both as a listener event and as a tab label strategy, and the kind picks the
 * behaviour.
 */
public final class StyleTabConfigurator implements ListenerSet.Event, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final List styles;

    @Override  // androidx.media3.common.util.ListenerSet$Event
    public void invoke(Object obj) {
        int i = this.kind;
        // Only kind 0 hands the list to the listener, so other kinds make this call do nothing.
        if (i == 0) {
            List list = this.styles;
            ((Player.Listener) obj).f(list);
        }
    }

    @Override  // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        int kindValue = this.kind;
        List list = this.styles;
        // Both branches label the tab with the name of the Style at its position. The list must
        // hold Style objects, and a position past its end throws.
        switch (kindValue) {
            case 2: {
                int defaultArg = FilteredNavaBankFragment.DEFAULT_ARG_VALUE;
                tab.b(((Style) list.get(i)).getName());
                break;
            }
            default: {
                int defaultIndex = FilterStyleFragment.DEFAULT_INDEX;
                tab.b(((Style) list.get(i)).getName());
                break;
            }
        }
    }

    public StyleTabConfigurator(AnalyticsListener.EventTime eventTime, List list) {
        // This constructor always sets kind 1.
        this.kind = 1;
        this.styles = list;
    }

    public StyleTabConfigurator(int i, List list) {
        this.kind = i;
        this.styles = list;
    }
}
