package app.media.player;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilteredNavaBankFragment;
import ir.norvizo.domain.model.Style;

import java.util.List;

/**
 * Tab label strategy for style tabs (the player-event half that R8 had merged in stays with media3).
 */
public final class StyleTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    /**
     * The list is kept as passed in, so changes made to it later are seen when tabs are configured
     * again.
     */
    public final List styles;

    @Override  // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        int kindValue = this.kind;
        List list = this.styles;
        switch (kindValue) {
            case 2: {
                int defaultArg = FilteredNavaBankFragment.DEFAULT_ARG_VALUE;
                // The mediator's position indexes the list directly, so a tab count larger than
                // the list throws IndexOutOfBoundsException, and a non-Style element throws
                // ClassCastException.
                tab.setText(((Style) list.get(i)).getName());
                break;
            }
            default: {
                tab.setText(((Style) list.get(i)).getName());
                break;
            }
        }
    }

    public StyleTabConfigurator(int kind, List styles) {
        this.kind = kind;
        this.styles = styles;
    }
}
