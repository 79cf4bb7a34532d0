/*
 * Abstract data-binding base for the training detail layout. Its constructor accepts the toolbar,
 * card, cover and text views, but only forwards the first three arguments to ViewDataBinding and
 * stores no view. The class keeps just a field for the detail view model.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.norvizo.app.ui.training.trainingDetail.TrainingDetailViewModel;
import ir.norvizo.app.utils.CollapsibleToolbar;

public abstract class TrainingDetailFragmentBinding extends ViewDataBinding {
	/**
	 * Not assigned in this class; it is null until set elsewhere.
	 */
	public TrainingDetailViewModel mViewModel;
	
	public TrainingDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout collapsibleToolbar, CardView courseCard, CollapsibleToolbar collapsibleToolbarLayout, AppCompatImageView detailCover, TextView detailLevel, TextView detailTime, TextView detailTitle, TextView detailParts, TextView detailDesc, TextView detailContent, TextView detailRelatedTitle) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
