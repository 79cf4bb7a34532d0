/*
 * Abstract data-binding base for the training course layout. The constructor takes the toolbar,
 * card, cover and text views, but stores only courseTime; the remaining views are not kept in
 * fields here. It also holds a field for the course view model.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.norvizo.app.ui.training.trainingCourse.TrainingCourseViewModel;
import ir.norvizo.app.utils.CollapsibleToolbar;

public abstract class TrainingCourseFragmentBinding extends ViewDataBinding {
	@NonNull
	public final TextView courseTime;
	
	/**
	 * Not assigned in this class, so it starts out null.
	 */
	public TrainingCourseViewModel mViewModel;
	
	public TrainingCourseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout collapsibleToolbar, CardView courseCard, CollapsibleToolbar collapsibleToolbarLayout, AppCompatImageView courseCover, TextView courseLevel, TextView courseTime, TextView courseTitle, TextView courseTopic, TextView courseDescription, TextView courseRelated, TextView courseRelatedDesc) {
		super(_bindingComponent, _root, _localFieldCount);
		this.courseTime = courseTime;
	}
}
