package sounds;

import android.view.View;

import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase;
import ir.norvizo.app.ui.poem_style.style.styleList.StyleListAdapter;
import ir.norvizo.app.ui.profile.downloaded.downloadedNava.SoundsListAdapterDownloadedNava;
import ir.norvizo.databinding.ItemSoundsListBinding;

public final class SoundItemClickListener2 implements View.OnClickListener {
    public final ItemSoundsListBinding binding;
    public final int kind;

    public SoundItemClickListener2(ItemSoundsListBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Every kind forwards the tap with performClick on clickTarget, so that view's own click
        // listener handles it. Kinds other than 0 and 1 take the default branch.
        switch (this.kind) {
            case 0 -> {
                int i = StyleListAdapter.DEFAULT_INDEX;
                this.binding.clickTarget.performClick();
            }

            case 1 -> {
                int i = SoundsListAdapterBase.DEFAULT_VIEW_TYPE;
                this.binding.clickTarget.performClick();
            }

            default -> {
                int i = SoundsListAdapterDownloadedNava.defaultIndex;
                this.binding.clickTarget.performClick();
            }
        }
    }
}
