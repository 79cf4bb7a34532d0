/*
 * Abstract binding for the item_child_subject layout that exposes its image, container and title
 * views. Two inflate helpers build it through DataBindingUtil, which picks the concrete binding
 * for that layout.
 */
package ir.norvizo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public abstract class ItemChildSubjectBinding extends ViewDataBinding {
    public final AppCompatImageView subjectImage;
    public final LinearLayout subjectLayout;
    public final TextView subjectTitle;

    /**
     * Fields are set in parameter order, so callers must pass image, layout, then title; no other
     * check is made.
     */
    public ItemChildSubjectBinding(View root, AppCompatImageView appCompatImageView, LinearLayout linearLayout, TextView textView) {
        super(null, root, 0);
        this.subjectImage = appCompatImageView;
        this.subjectLayout = linearLayout;
        this.subjectTitle = textView;
    }

    /**
     * Same as the three-argument form with attachToParent false: parent only supplies layout
     * parameters and the root stays unattached. The cast throws if another binding type comes
     * back.
     */
    public static ItemChildSubjectBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
                return (ItemChildSubjectBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_child_subject, parent, false);
    }

    public static ItemChildSubjectBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        return (ItemChildSubjectBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_child_subject, parent, attachToParent);
    }
}
