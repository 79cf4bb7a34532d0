/*
 * Holds eight views of a support chat row as final fields set once by the subclass. They are split
 * between the user answer layout and the support answer layout. The superclass gets no binding
 * component and no observed fields, so nothing here updates the views.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.utils.CircleImageView;

public abstract class ItemSupportChatBinding extends ViewDataBinding {

    public final CircleImageView userImage;

    public final LinearLayout supportAnswerLayout;

    public final ConstraintLayout userAnswerLayout;

    public final TextView adminDateText;

    public final TextView adminDescriptionText;

    public final TextView dateText;

    public final TextView descriptionText;

    public final TextView userNameText;

    /**
     * adminDateText and adminDescriptionText are separate views from dateText and descriptionText;
     * the subclass fills them from slots 9 and 10, and the other two from slots 4 and 5.
     */
    public ItemSupportChatBinding(View root, CircleImageView userImage, LinearLayout supportAnswerLayout,
                                  ConstraintLayout userAnswerLayout, TextView adminDateText, TextView adminDescriptionText,
                                  TextView dateText, TextView descriptionText, TextView userNameText) {
        super(null, root, 0);

        this.userImage = userImage;
        this.supportAnswerLayout = supportAnswerLayout;
        this.userAnswerLayout = userAnswerLayout;
        this.adminDateText = adminDateText;
        this.adminDescriptionText = adminDescriptionText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.userNameText = userNameText;
    }

    public static final int ROOT_INDEX = 0;
}
