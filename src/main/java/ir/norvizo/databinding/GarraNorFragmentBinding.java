/*
 * Abstract binding whose constructor stores btnNewest, a list and two text views in final fields,
 * with the GarraNorViewModel held in viewModel. GarraNorFragmentBindingImpl supplies the views and
 * reads viewModel while it binds.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor.GarraNorViewModel;

/**
 * Stores four views. GarraNorFragmentBindingImpl passes slots 4, 6, 5 and 1 in this parameter
 * order.
 */
public abstract class GarraNorFragmentBinding extends ViewDataBinding {

    public GarraNorFragmentBinding(View root, AppCompatTextView btnNewest, RecyclerView recyclerItems, AppCompatTextView txtPostNumber, AppCompatTextView txtUserType) {

        // One local-field slot is reserved; the Impl registers the view model's state LiveData in
        // slot 0.
        super(null, root, 1);

        this.btnNewest = btnNewest;
        this.recyclerItems = recyclerItems;
        this.txtPostNumber = txtPostNumber;
        this.txtUserType = txtUserType;

    }
    // fields
    public final AppCompatTextView btnNewest;
    public final RecyclerView recyclerItems;
    public final AppCompatTextView txtPostNumber;
    public final AppCompatTextView txtUserType;

    // variables
    public GarraNorViewModel viewModel;
}
