// Stands in for Myket's in-app billing client (not served here): the screen shown when a purchase
// starts without the Myket app on the device. It offers Myket's site and closes with its dialog.
package ir.myket.billingclient.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.dialog.listeners.DialogDismissListener;
import app.dialog.listeners.DialogShowListener;

public class DialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BottomSheetDialog dialog = new BottomSheetDialog(this,
                com.google.android.material.R.style.Theme_MaterialComponents_Light_BottomSheetDialog);
        LinearLayout layout = new LinearLayout(dialog.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(dialog.getContext());
        message.setText("Myket is not installed. Install Myket to buy " + getIntent().getStringExtra("SKU") + ".");
        Button install = new Button(dialog.getContext());
        install.setText("Install Myket");
        install.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://myket.ir/")));
            dialog.dismiss();
        });
        layout.addView(message);
        layout.addView(install);
        dialog.setContentView(layout);
        dialog.setOnShowListener(new DialogShowListener(this));
        dialog.setOnDismissListener(new DialogDismissListener(this));
        dialog.show();
    }
}
