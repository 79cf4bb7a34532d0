package sounds;

import android.view.View;

import ir.norvizo.databinding.ItemSoundsListBinding;

public final class SoundMoreClickListener implements View.OnClickListener {
    public final ItemSoundsListBinding binding;
    public final int kind;

    public SoundMoreClickListener(ItemSoundsListBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Every kind forwards the tap with performClick on the option spinner, which opens its
        // menu. Kinds other than 0 and 1 take the default branch.
        switch (this.kind) {
            case 0 -> {
                this.binding.optionSpinner.performClick();
            }

            case 1 -> {
                this.binding.optionSpinner.performClick();
            }

            default -> {
                this.binding.optionSpinner.performClick();
            }
        }
    }
}
