package app.ui.listeners;

import android.view.View;

import ir.norvizo.app.ui.feature.SocialMediaItemBottomSheet;
import ir.norvizo.app.utils.AppConstantsKt;

/**
 * Id 0 is LinkedIn, 1 Telegram, 2 Twitter and 3 Instagram. Any other id, including out-of-range
 * ones, opens the website.
 */
public final class SocialMediaClickListener implements View.OnClickListener {
    public final int id;
    public final SocialMediaItemBottomSheet sheet;

    public SocialMediaClickListener(SocialMediaItemBottomSheet socialMediaItemBottomSheet, int i) {
        this.id = i;
        this.sheet = socialMediaItemBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch passes one platform's URI together with that same platform's package name.
        // Keep the pairs matched when adding a platform.
        switch (this.id) {
            case 0:
                SocialMediaItemBottomSheet bottomSheet = this.sheet;
                String uri = AppConstantsKt.LINKEDIN_HOME_URI;
                String packageName = AppConstantsKt.LINKEDIN_PACKAGE_NAME;
                bottomSheet.openUriWithPackage(uri, packageName);
                return;
            case 1:
                SocialMediaItemBottomSheet bottomSheet2 = this.sheet;
                String uri2 = AppConstantsKt.TELEGRAM_HOME_URI;
                String packageName2 = AppConstantsKt.TELEGRAM_PACKAGE_NAME;
                bottomSheet2.openUriWithPackage(uri2, packageName2);
                return;
            case 2:
                SocialMediaItemBottomSheet bottomSheet3 = this.sheet;
                String uri3 = AppConstantsKt.TWITTER_HOME_URI;
                String packageName3 = AppConstantsKt.TWITTER_PACKAGE_NAME;
                bottomSheet3.openUriWithPackage(uri3, packageName3);
                return;
            case 3:
                SocialMediaItemBottomSheet bottomSheet4 = this.sheet;
                String uri4 = AppConstantsKt.INSTAGRAM_HOME_URI;
                String packageName4 = AppConstantsKt.INSTAGRAM_PACKAGE_NAME;
                bottomSheet4.openUriWithPackage(uri4, packageName4);
                return;
            default:
                SocialMediaItemBottomSheet bottomSheet5 = this.sheet;
                String uri5 = AppConstantsKt.WEBSITE_HOME_URI;
                String packageName5 = AppConstantsKt.WEBSITE_PACKAGE_NAME;
                bottomSheet5.openUriWithPackage(uri5, packageName5);
                return;
        }
    }
}
