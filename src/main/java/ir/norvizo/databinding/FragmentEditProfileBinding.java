/*
 * Holds the views of a profile editing screen: an image, a button, five checkboxes, two edit
 * texts, five text views and eight plain views. A subclass passes in views it has already located,
 * and the constructor stores them in the same order. The view model lives in a separate mutable
 * field.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.profile.editProfile.EditProfileViewModel;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final Button button;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final CheckBox fourthCheckBox;
    public final CheckBox fifthCheckBox;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final View seventhView;
    public final View eighthView;
    /**
     * The only non-final field, so the subclass can replace it after construction, for example
     * from setVariable.
     */
    public EditProfileViewModel viewModel;

    public FragmentEditProfileBinding(View _root, AppCompatImageView imageView, Button button, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox, CheckBox fifthCheckBox, EditText firstEditText, EditText secondEditText, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, View firstView, View secondView, View thirdView, View fourthView, View fifthView, View sixthView, View seventhView, View eighthView) {
        // Unlike the other bases here, this one registers three local fields. That gives the
        // subclass three slots for observed values whose changes reach onFieldChange.
        super(null, _root, 3);
        this.imageView = imageView;
        this.button = button;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
    }

}
