/*
 * Finds the filter screen's views once, then on each rebind reads the view model's search text and
 * uses it to set three chips. setVariable and invalidateAll set bits in mDirtyFlags under the
 * instance lock and call requestRebind. executeBindings later takes those bits out under the same
 * lock and recomputes only when bit 0x1 or 0x2 is set. onFieldChange always returns false, so
 * field-change callbacks never mark this binding dirty.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ir.norvizo.R;
import ir.norvizo.app.ui.filterMeetings.filterNavabank.filterNava.FilterMeetingSessionViewModel;

/**
 * Binds the filter chips to FilterMeetingSessionViewModel.searchText (the label). The label
 * decides whether the first two chips show and which string the third chip carries.
 */
public class FilterMeetingSessionFragmentBindingImpl extends FilterMeetingSessionFragmentBinding {

    /**
     * Maps layout ids to their slots in the array that mapBindings returns. Slot 0 is the root
     * layout and slots 1 to 3 are the chips passed to the superclass, so these ids take slots 4 to
     * 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollFilter, 4);
        sViewsWithIds.put(R.id.filteredChip, 5);
        sViewsWithIds.put(R.id.recyclerSessions, 6);
    }

    /**
     * Bits of pending work: 0x1 means the view model was replaced and 0x2 means rebind everything.
     * Higher bits are set only on the local copy inside executeBindings. The field starts at -1,
     * so it reads as dirty until the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FilterMeetingSessionFragmentBindingImpl(final View root) {
        // 7 is the slot count: the root, the three chips and the three ids in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private FilterMeetingSessionFragmentBindingImpl(final View root, final Object[] data) {
        super(root, (Chip) data[3], (Chip) data[2], (Chip) data[1], (RecyclerView) data[6]);
        final ChipGroup chipGroup = (ChipGroup) data[5];
        final HorizontalScrollView horizontalScrollView = (HorizontalScrollView) data[4];

        // Clears the tags that mapBindings matched on, now that the views are held in fields.
        this.chipFirst.setTag(null);
        this.chipSecond.setTag(null);
        this.chipThird.setTag(null);
        final LinearLayout linearLayout = (LinearLayout) data[0];
        linearLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Forces a first full bind before any view model is set. Bit 0x2 passes the 0x3 test
            // in executeBindings, so the chips get their null-label state.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return true if the data binding already has pending changes.
     */
    @Override
    public final void invalidateAll() {
        // Overwrites the flags rather than OR-ing them in; 0x2 alone reaches every update branch
        // because each one tests 0x3.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setVariable that runs
            // during this pass leaves its bit for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FilterMeetingSessionViewModel viewModel = this.mViewModel;
        String stringViewModelSearchType = null;
        String stringVmOneLabelResGet3 = null;
        int switchvmSearchTypequri = 0;

        boolean vmSearchTypequri = false;
        boolean vmSearchTypeequri = false;

        String stringVmOneLabelResGetAndLabelvmSearchTypeequriJavaLangStringChoiceEulogistAndLabelvmSearchTypequriJavaLangStringChoiceQari = null;

        // Runs only when the view model was replaced (0x1) or everything was invalidated (0x2). A
        // null view model gives a null label, which matches neither "qari" nor "nava".
        if ((dirtyFlags & 0x3L) != 0) {
            stringViewModelSearchType = viewModel != null ? viewModel.getSearchText() : null;
            vmSearchTypequri = (stringViewModelSearchType == "qari");
            vmSearchTypeequri = (stringViewModelSearchType == "nava");

            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x80 marks the "nava" branch. Bit 0x40 marks every other label, which later
                // needs the qari-or-lecture string.
                if (vmSearchTypeequri) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (vmSearchTypequri) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (vmSearchTypequri) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // A "qari" label hides the first two chips; any other label, null included, leaves
            // them visible.
            switchvmSearchTypequri = ((vmSearchTypequri) ? (View.GONE) : (View.VISIBLE));
        }

        // Skipped for "nava", so stringVmOneLabelResGet3 stays null on that path and is not used.
        if ((dirtyFlags & 0x40L) != 0) {
            // read vm.label == "qari" ? @string/choice_qari : @string/choice_lecture
            stringVmOneLabelResGet3 = ((vmSearchTypequri) ? (this.chipThird.getResources().getString(R.string.choice_qari)) :
                    (this.chipThird.getResources().getString(R.string.choice_lecture)));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // read vm.label == "nava" ? @string/choice_eulogist : (vm.label == "qari" ? @string/choice_qari : @string/choice_lecture)
            stringVmOneLabelResGetAndLabelvmSearchTypeequriJavaLangStringChoiceEulogistAndLabelvmSearchTypequriJavaLangStringChoiceQari = ((vmSearchTypeequri) ?
            (this.chipThird.getResources().getString(R.string.choice_eulogist)) : stringVmOneLabelResGet3);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.chipFirst.setVisibility(switchvmSearchTypequri);
            this.chipSecond.setVisibility(switchvmSearchTypequri);
            TextViewBindingAdapter.setText(this.chipThird, stringVmOneLabelResGetAndLabelvmSearchTypeequriJavaLangStringChoiceEulogistAndLabelvmSearchTypequriJavaLangStringChoiceQari);

        }
    }

    /**
     * Sets the bound view model and schedules a rebind.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {

        // variableId is ignored. A value of another type throws ClassCastException here, and null
        // clears the view model.
        this.mViewModel = (FilterMeetingSessionViewModel) value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 6 on every call, even when the same view model is
        // set again.
        notifyPropertyChanged(6);
        requestRebind();

        return true;

    }
}
