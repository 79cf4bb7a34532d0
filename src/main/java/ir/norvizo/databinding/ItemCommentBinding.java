/*
 * Abstract binding for a comment item that exposes sixteen views: the user's name, date, message,
 * profile image and like/dislike controls, plus a separate admin block with its own message and
 * like/dislike controls. It keeps no binding component and no observable fields. The concrete
 * binding supplies every view through one long positional constructor.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.utils.CircleImageView;

public abstract class ItemCommentBinding extends ViewDataBinding {
    public final LinearLayout adminLayout;
    public final LinearLayoutCompat btnAdminDislike;
    public final LinearLayoutCompat btnAdminLike;
    public final LinearLayout btnDislike;
    public final LinearLayout btnLike;
    public final AppCompatImageView imgDislike;
    public final AppCompatImageView imgLike;
    public final CircleImageView imgProfile;
    public final TextView txtAdminDislike;
    public final TextView txtAdminLike;
    public final TextView txtAdminMessage;
    public final TextView txtUserDate;
    public final TextView txtUserDislike;
    public final TextView txtUserLike;
    public final TextView txtUserMessage;
    public final TextView txtUserName;
    /**
     * Static constant set to 0 in the static block below.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Arguments map to fields strictly by position, so two views of the same type, such as the
     * LinearLayoutCompat pair for btnAdminDislike then btnAdminLike, can be swapped without any
     * compile error.
     */
    public ItemCommentBinding(View root, LinearLayout linearLayout, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat0, LinearLayout linearLayout0, LinearLayout linearLayout1, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView0, CircleImageView circleImageView, TextView textView, TextView textView0, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // Null component and zero observable fields, matching a layout with no variables.
        super(null, root, 0);
        this.adminLayout = linearLayout;
        this.btnAdminDislike = linearLayoutCompat;
        this.btnAdminLike = linearLayoutCompat0;
        this.btnDislike = linearLayout0;
        this.btnLike = linearLayout1;
        this.imgDislike = appCompatImageView;
        this.imgLike = appCompatImageView0;
        this.imgProfile = circleImageView;
        this.txtAdminDislike = textView;
        this.txtAdminLike = textView0;
        this.txtAdminMessage = textView1;
        this.txtUserDate = textView2;
        this.txtUserDislike = textView3;
        this.txtUserLike = textView4;
        this.txtUserMessage = textView5;
        this.txtUserName = textView6;
    }

}
