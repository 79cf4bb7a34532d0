/*
 * Handles taps on the player's buttons, choosing an action by the button number fixed at
 * construction. Each tap first needs the fragment's activity to be a MainActivity and reads the
 * current song, then branches. Any button value other than 0, 1 or 2 shares the song.
 */
package app.dispatch

import android.content.Intent
import android.view.View
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.normal.PlayerFragment
import ir.norvizo.app.ui.musicPlayer.setting.SettingBottomSheet
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

/** The player's buttons: 0 closes the player sheet, 1 likes the playing song, 2 opens the settings sheet, 3 shares the song. */
class PlayerButtonListener(
    val fragment: PlayerFragment,
    val button: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A detached fragment, or one hosted by another activity, makes the cast give null, so the
        // tap is dropped.
        val activity = fragment.activity as? MainActivity ?: return
        // This is read before the branch, so buttons 0 and 2 read it too, though they never use
        // it.
        val song = MusicPlayerRemote.currentSong
        when (button) {
            0 -> activity.collapseBottomSheet()
            1 -> activity.likeNava(song.id)
            2 -> SettingBottomSheet().show(fragment.childFragmentManager, "settingBottomSheet")
            else -> try {
                // The share text puts the title and the artist on separate lines, then a link
                // built from song.id.
                val text = "عنوان: ${song.title} \n" +
                        "مداح: ${song.artistName} \n" +
                        " \n https://share-host.example/nava/${song.id}" +
                        "  \n\nدانلود اپلیکیشن نوا: \n https://myket.ir/app/ir.norvizo"
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "Nava")
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                // The catch swallows any exception from building or starting the chooser, with no
                // message to the user.
                activity.startActivity(Intent.createChooser(sendIntent, "انتخاب کنید"))
            } catch (e: Exception) {
            }
        }
    }
}
