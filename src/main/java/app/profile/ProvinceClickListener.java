/*
 * A click listener that opens a picker dialog listing the provinces over the main activity.
 * Selection is handled by a DownloadedItemMenuHandler built in mode 1 from the same list, the user
 * model, the province and city text views and the callback.
 */
package app.profile;

import android.view.View;
import android.widget.TextView;

import ir.norvizo.app.ui.feature.DialogPicker;
import ir.norvizo.app.ui.main.MainActivity;
import ir.norvizo.app.ui.profile.editProfile.ProvinceCallBack;
import ir.norvizo.data.networking.requestModel.UpdateUserModel;

import java.util.List;

import profile.downloaded.DownloadedItemMenuHandler;

public final class ProvinceClickListener implements View.OnClickListener {
  public final List provinces;
  public final MainActivity activity;
  public final UpdateUserModel userModel;
  public final TextView provinceView;
  public final ProvinceCallBack callback;
  public final TextView cityView;

  public ProvinceClickListener(List provinces, MainActivity activity, UpdateUserModel userModel, TextView provinceView, ProvinceCallBack callback, TextView cityView) {
    this.provinces = provinces;
    this.activity = activity;
    this.userModel = userModel;
    this.provinceView = provinceView;
    this.callback = callback;
    this.cityView = cityView;
  }

  @Override
  public final void onClick(View view) {
    List provinces = this.provinces;
    UpdateUserModel updateUserModel = this.userModel;
    TextView provinceView = this.provinceView;
    ProvinceCallBack provinceCallBack = this.callback;
    TextView cityView = this.cityView;
    // A new dialog and handler are built on every click, so each one gets the references held at
    // that moment. The title is Persian for "select province".
    DialogPicker dialogPicker = new DialogPicker(provinces, "انتخاب استان", new DownloadedItemMenuHandler(provinces, updateUserModel, provinceView, provinceCallBack, cityView, 1));
    // The dialog is shown through the activity's support fragment manager under the tag
    // "dialogQuestion".
    dialogPicker.show(this.activity.getSupportFragmentManager(), "dialogQuestion");
  }
}
