/*
 * Binds the training screen's RecyclerView to the view model's course list and item click
 * listener. setVariable and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, re-reads the view model, and re-registers the
 * courses LiveData as local field 0. It then passes the course list to
 * MasterDetailViewModel.bindCourses.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.training.masterDetail.MasterDetailViewModel;
import ir.norvizo.app.ui.training.training.TrainingViewModel;
import ir.norvizo.app.ui.training.masterDetail.CourseItemsClickListener;
import ir.norvizo.domain.model.Course;
import ir.norvizo.domain.model.CoursesMain;

import java.util.List;

public class TrainingFragmentBindingImpl extends TrainingFragmentBinding {
  /* dirty flags:
      0x1L: viewModel's courses data changed
      0x2L: viewModel changed
      0x4L: initial binding
  */
  public long mDirtyFlags = -1L;
  public final RecyclerView recyclerView;

  public TrainingFragmentBindingImpl(View _root) {
    super(null, _root, 1);
    final Object[] bindings = ViewDataBinding.mapBindings(null, _root, 2, null, null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(_root);
    synchronized(this) {
        // Only the initial-binding bit is set, and that bit alone is enough to make
        // executeBindings fill the list.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x4L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, final Object variable) {
      // The new view model is stored before the flag is raised, so the next executeBindings reads
      // it.
      this.viewModel = (TrainingViewModel) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      // property id of the view model variable
      notifyPropertyChanged(6);

      requestRebind();
      return true;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelCourses((MutableLiveData<CoursesMain>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelCourses(
      final MutableLiveData<CoursesMain> ViewModelCourses,
      final int fieldId) {
    // Only fieldId 0, a change of the LiveData value, marks the courses bit; any other field id
    // reports no change.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset under the lock, so changes that arrive during binding set
      // fresh bits and lead to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CoursesMain ViewModelCoursesGetValue = null;
    CourseItemsClickListener ViewModelItemClickListener = null;
    TrainingViewModel viewModel = this.viewModel;
    MutableLiveData<CoursesMain> ViewModelCourses = null;
    List<Course> ViewModelCoursesGetValueGetCourses = null;

    // Mask 0x7 covers all three bits, so any change re-reads everything. For example, a courses
    // update alone leaves 0x1; since 0x1 & 0x7 is nonzero, the list is rebound.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          ViewModelItemClickListener = viewModel.getItemCourseItemClickListener();
          ViewModelCourses = viewModel.getCourses();
        }
        // This runs even when the view model is null, so the previous LiveData observation is
        // replaced or dropped.
        updateLiveDataRegistration(0, ViewModelCourses);

        if (ViewModelCourses != null) {
          ViewModelCoursesGetValue = ViewModelCourses.getValue();
        }

        if (ViewModelCoursesGetValue != null) {
          ViewModelCoursesGetValueGetCourses = ViewModelCoursesGetValue.getCourses();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // With no view model, or no LiveData value yet, the list and listener passed here are null.
      MasterDetailViewModel.bindCourses(this.recyclerView, ViewModelCoursesGetValueGetCourses, ViewModelItemClickListener);
    }
  }
}
