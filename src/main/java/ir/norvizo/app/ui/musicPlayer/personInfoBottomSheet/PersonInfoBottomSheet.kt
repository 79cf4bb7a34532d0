/*
 * Shows a bottom sheet about the song that is playing now. It opens fully expanded and sets a name
 * from the current song's artist. It loads an avatar from part of the song's composer field, and
 * it closes when the close button or the avatar is tapped. MusicPlayerRemote.currentSong is read
 * once, when the view is created, so a later song change does not refresh the sheet.
 */
package ir.norvizo.app.ui.musicPlayer.personInfoBottomSheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norvizo.R
import ir.norvizo.app.base.BaseBottomSheet
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.databinding.PersonInfoBottomSheetBinding
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import org.koin.android.ext.android.inject

//نمایش اطلاعات صوتی است که پخش می شود
class PersonInfoBottomSheet :
    BaseBottomSheet<PersonInfoBottomSheetBinding, PersonInfoBottomSheetViewModel>() {

    private val personInfoViewModel: PersonInfoBottomSheetViewModel by viewModels()
    private val sharedConfig: SharedPreferences by inject<SharedPreferences>()
    override fun createViewModel(): PersonInfoBottomSheetViewModel {
        // Returns the instance from viewModels(), so the base class and this sheet share one
        // fragment-scoped view model that outlives configuration changes.
        return personInfoViewModel
    }

    override fun getLayoutId(): Int = R.layout.person_info_bottom_sheet


    /**
     * Runs after super.onStart so the dialog exists. Expanding it and setting skipCollapsed makes
     * the sheet open at full height, and a downward drag dismisses it instead of stopping at the
     * collapsed height. The cast requires the dialog to be a BottomSheetDialog.
     */
    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as BottomSheetDialog).behavior.skipCollapsed = true
    }

    //فعال سازی استایل مخصوص باتم شیت
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }


    /**
     * Binds the views once from the current song. The avatar comes from the fifth '/'-separated
     * segment of composer: for example, 'a/b/c/d/e' gives 'e'. So composer needs at least five
     * segments, and a null composer passes null to the image loader.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //خروج از این صفحه
        binding.btnColsPage.setOnClickListener {
            dismiss()
        }
        //این تابع نام کاربر را در حال حاضر بر میگرداند
        binding.txtName.text = MusicPlayerRemote.currentSong.artistName
        //بارگذاری تصویر با استفاده از گلاید
        binding.imgAvatar.setImageWithGlide(MusicPlayerRemote.currentSong.composer?.split("/")?.get(4), 400)
        //بازگشت به فراگمنت قبلی
        binding.imgAvatar.setOnClickListener {
            dismiss()
        }
        binding.txtName.callOnClick()

    }
}
