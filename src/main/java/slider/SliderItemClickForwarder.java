/*
 * Forwards item clicks from an AdapterView to the listener stored on the Slider, with all four
 * arguments unchanged.
 */
package slider;

import android.view.View;
import android.widget.AdapterView;

import ir.norvizo.app.appWidget.slider.ui.Slider;

public final class SliderItemClickForwarder implements AdapterView.OnItemClickListener {

    public final Slider slider;

    public SliderItemClickForwarder(Slider slider) {
        this.slider = slider;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The listener is read at click time, so a listener set or cleared on the slider later
        // still takes effect.
        AdapterView.OnItemClickListener onItemClickListener = this.slider.itemClickListener;
        // With no listener set, the click is ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(adapterView, view, position, id);
        }
    }
}
