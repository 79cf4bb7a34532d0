/*
 * Handles two kinds of clicks on the contact-us screen, picked by type: 0 counts quick taps kept
 * on the fragment and sets a creator-mode preference, anything else checks the typed code and sets
 * a public-directory-download preference on a match.
 */
package contactus.listeners

import android.view.View
import ir.norvizo.R
import ir.norvizo.app.ui.contactUs.ContactUsFragment
import ir.norvizo.app.utils.extentions.showToast
import java.util.Locale

class ContactUsClickListener(
    val fragment: ContactUsFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val now = System.currentTimeMillis()

                // Taps count while they stay within three seconds of the first one; the tenth enables creator mode
                if (fragment.lastSubmitTime.toInt() != 0 && now - fragment.lastSubmitTime <= 3000) {
                    fragment.retryCount++
                } else {
                    fragment.lastSubmitTime = now
                    fragment.retryCount = 1
                }

                // The check is equality, not at-least, so only the tenth tap of a run sets the
                // preference and shows the toast.
                if (fragment.retryCount == 10) {
                    fragment.viewModelLazy.preferences.setBoolean("isCreatorMode", true)
                    fragment.showToast(fragment.getString(R.string.creator_mode_enabled))
                }
            }
            else -> {
                // Trimming, removing inner spaces and upper-casing with Locale.ROOT turns "ab c "
                // into "ABC" on any device locale.
                val pass: String = fragment.binding.editText.text.trim().toString()
                    .replace(" ", "").uppercase(Locale.ROOT)
                if (pass == "UNLOCK-CODE-PLACEHOLDER") {
                    fragment.viewModelLazy.preferences.setBoolean(
                        "isEnablePublicDirDownload",
                        true
                    )
                    // Hides the code-entry layout once the code has matched.
                    fragment.binding.layout.visibility = View.GONE
                    fragment.showToast("با موفقیت ثبت شد.")
                } else {
                    fragment.showToast("کد را اشتباه وارد کردید.")
                }
            }
        }

    }
}
