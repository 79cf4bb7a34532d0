package ir.norvizo.app.ui.feature

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.listeners.SocialMediaClickListener
import ir.norvizo.R
import ir.norvizo.app.utils.RoundedBottomSheetDialogFragment

/**
 * The drawer's social media sheet (socialMediaItemBottomSheet): one item per page, in
 * SocialMediaClickListener's order (0 LinkedIn, 1 Telegram, 2 Twitter, 3 Instagram, 4 website).
 */
class SocialMediaItemBottomSheet : RoundedBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.social_media_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listOf(R.id.btnLinkedin, R.id.btnTelegram, R.id.btnTwitter, R.id.btnInstagram, R.id.btnWebsite).forEachIndexed { id, button ->
            view.findViewById<View>(button).setOnClickListener(SocialMediaClickListener(this, id))
        }
    }

    /** Opens [uri] in the app of [packageName]; without that app, in whatever opens the link. */
    fun openUriWithPackage(uri: String, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        try {
            startActivity(Intent(intent).setPackage(packageName))
        } catch (e: ActivityNotFoundException) {
            startActivity(intent)
        }
    }
}
