/*
 * Opens a social link from a bottom sheet, with the id choosing which URI and package pair goes to
 * openUriWithPackage.
 */
package app.ui.listeners;

import android.view.View;

import ir.norvizo.app.ui.feature.SocialMediaItemBottomSheet;
import ir.norvizo.app.utils.AppConstantsKt;

public final class SocialMediaClickListener implements View.OnClickListener {
    public final int id;
    public final SocialMediaItemBottomSheet sheet;

    public SocialMediaClickListener(SocialMediaItemBottomSheet socialMediaItemBottomSheet, int id) {
        this.id = id;
        this.sheet = socialMediaItemBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 3 pick the LINKEDIN, TELEGRAM, TWITTER and INSTAGRAM constant pairs. Any other
        // id, negative or above 3, falls to the WEBSITE pair. A new target therefore needs its own
        // case before the default.
        switch (this.id) {
            case 0:
                this.sheet.openUriWithPackage(AppConstantsKt.LINKEDIN_HOME_URI, AppConstantsKt.LINKEDIN_PACKAGE_NAME);
                return;
            case 1:
                this.sheet.openUriWithPackage(AppConstantsKt.TELEGRAM_HOME_URI, AppConstantsKt.TELEGRAM_PACKAGE_NAME);
                return;
            case 2:
                this.sheet.openUriWithPackage(AppConstantsKt.TWITTER_HOME_URI, AppConstantsKt.TWITTER_PACKAGE_NAME);
                return;
            case 3:
                this.sheet.openUriWithPackage(AppConstantsKt.INSTAGRAM_HOME_URI, AppConstantsKt.INSTAGRAM_PACKAGE_NAME);
                return;
            default:
                this.sheet.openUriWithPackage(AppConstantsKt.WEBSITE_HOME_URI, AppConstantsKt.WEBSITE_PACKAGE_NAME);
                return;
        }
    }
}
