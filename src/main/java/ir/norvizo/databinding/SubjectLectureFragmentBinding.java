package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.lecture.subjects.SubjectViewModel;

/**
 * Base binding for the lecture subjects: the search field, the subject list and its view model.
 */
public abstract class SubjectLectureFragmentBinding extends ViewDataBinding {
    public final AppCompatEditText edtSearchSubject;
    public final RecyclerView poemSubjectListLecture;
    public SubjectViewModel viewModel;

    public SubjectLectureFragmentBinding(View _root, AppCompatEditText edtSearchSubject, RecyclerView poemSubjectListLecture) {
        super(null, _root, 0);
        this.edtSearchSubject = edtSearchSubject;
        this.poemSubjectListLecture = poemSubjectListLecture;
    }
}
