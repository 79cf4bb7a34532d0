/*
 * Binds the edit-profile layout to an EditProfileViewModel. It fills the avatar, age, name,
 * mobile, gender, city and province fields and five user-type checkboxes from the view model's
 * LiveData. Three sources, userModel, provinces and resultLiveData, are registered as observed
 * fields 0 to 2, and onFieldChange turns their updates into dirty bits 0x1, 0x2 and 0x4. A new
 * view model sets 0x8 and a full invalidation sets 0x10. executeBindings snapshots the bits,
 * re-reads only the sources those bits touch and updates the matching views, while clicks reach
 * _internalCallbackOnClick by listener id.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import ir.norvizo.app.ui.profile.editProfile.EditProfileViewModel
import ir.norvizo.app.ui.profile.editProfile.ProvinceCallBack
import ir.norvizo.app.utils.bindCheckedListener
import ir.norvizo.data.networking.requestModel.UpdateUserModel
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.model.Province
import ir.norvizo.generated.callback.OnCheckedChangeListener
import ir.norvizo.generated.callback.OnClickListener

/**
 * Slots 2 to 15 are tagged views and slots 20 to 32 are the line views placed through
 * sViewsWithIds. Slot 1, the back button, is not passed to the base class and is kept in
 * mBackButton instead.
 */
class FragmentEditProfileBindingImpl private constructor(
    container: View,
    bindings: Array<Any?>
) : FragmentEditProfileBinding(
    container,
    bindings[14] as AppCompatImageView,
    bindings[13] as Button,
    bindings[8] as CheckBox,
    bindings[11] as CheckBox,
    bindings[10] as CheckBox,
    bindings[9] as CheckBox,
    bindings[12] as CheckBox,
    bindings[6] as EditText,
    bindings[3] as EditText,
    bindings[2] as TextView,
    bindings[5] as TextView,
    bindings[7] as TextView,
    bindings[4] as TextView,
    bindings[15] as TextView,
    bindings[28] as View,
    bindings[26] as View,
    bindings[30] as View,
    bindings[20] as View,
    bindings[22] as View,
    bindings[32] as View,
    bindings[24] as View,
    bindings[31] as View
), OnClickListener.Listener {
    /**
     * Bit meanings: 0x1 userModel, 0x2 provinces, 0x4 resultLiveData, 0x8 view model, 0x10 full
     * invalidation. The value starts with all bits set until init narrows it to 0x10.
     */
    var dirtyBits: Long = -1L
    val mBackButton: AppCompatImageButton
    /**
     * Click listeners use ids 1, 7, 8 and 9, and checked-change listeners use ids 2 to 6. The id
     * is the value a callback receives to tell the sources apart.
     */
    val backButtonClick: OnClickListener
    val locationCardClick: OnClickListener
    val imageClick: OnClickListener
    val butttonClick: OnClickListener
    val getNavaCheck: OnCheckedChangeListener
    val getPoemCheck: OnCheckedChangeListener
    val qariCheck: OnCheckedChangeListener
    val getLectureCheck: OnCheckedChangeListener
    val getStyleCheck: OnCheckedChangeListener

    /**
     * Public entry point: maps 34 views from the tree, with sViewsWithIds filling slots 16 to 33.
     */
    constructor(container: View) : this(container, ViewDataBinding.mapBindings(null, container, 34, null, sViewsWithIds))

    init {
        (bindings[16] as ConstraintLayout)
        (bindings[17] as CardView)
        (bindings[18] as ConstraintLayout)
        (bindings[19] as TextView)
        (bindings[21] as TextView)
        (bindings[23] as TextView)
        (bindings[25] as TextView)
        (bindings[27] as TextView)
        (bindings[29] as TextView)
        (bindings[33] as CardView)
        this.imageView.setTag(null)
        this.button.setTag(null)
        this.firstCheckBox.setTag(null)
        this.secondCheckBox.setTag(null)
        this.thirdCheckBox.setTag(null)
        this.fourthCheckBox.setTag(null)
        this.fifthCheckBox.setTag(null)
        this.firstEditText.setTag(null)
        this.secondEditText.setTag(null)
        this.firstTextView.setTag(null)
        ((bindings[0]) as ConstraintLayout).setTag(null)
        // The back button is read straight from slot 1 because the base class has no field for it.
        this.mBackButton = bindings[1] as AppCompatImageButton
        this.mBackButton.setTag(null)
        this.secondTextView.setTag(null)
        this.thirdTextView.setTag(null)
        this.fourthTextView.setTag(null)
        this.fifthTextView.setTag(null)
        setRootTag(container)
        this.backButtonClick = OnClickListener(this, 1)
        this.imageClick = OnClickListener(this, 8)
        this.butttonClick = OnClickListener(this, 7)
        this.locationCardClick = OnClickListener(this, 9)
        this.getNavaCheck = OnCheckedChangeListener(this, 2)
        this.getPoemCheck = OnCheckedChangeListener(this, 5)
        this.qariCheck = OnCheckedChangeListener(this, 4)
        this.getLectureCheck = OnCheckedChangeListener(this, 3)
        this.getStyleCheck = OnCheckedChangeListener(this, 6)
        // Starting from 0x10 alone still passes every mask in executeBindings. So the first pass
        // reads and registers all three LiveData sources, fills every field and attaches the
        // listeners.
        synchronized(this) {
            dirtyBits = 0x10L
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyBits = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyBits != 0L
        }
    }

    /**
     * Accepts any variableId and casts the value to EditProfileViewModel, so a value of another
     * type throws. It sets 0x8, which every data mask includes, so a new model re-reads all three
     * sources and re-registers their observers.
     */
    override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        this.viewModel = viewModel as EditProfileViewModel?
        synchronized(this) {
            dirtyBits = dirtyBits or 8L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * fieldIndex is the index passed to updateLiveDataRegistration: 0 userModel, 1 provinces, 2
     * resultLiveData. Only a zero dirtyValue sets a bit and returns true; any other value or index
     * returns false and schedules nothing.
     */
    override fun onFieldChange(fieldIndex: Int, blockId: Any?, dirtyValue: Int): Boolean {
        var handleField = false
        // A dirtyValue of 0 means every property of the observed field changed
        when (fieldIndex) {
            0 -> {
                // The cast only checks the source's type; its value is read again in
                // executeBindings.
                blockId as MutableLiveData<*>?
                if (dirtyValue == 0) {
                    synchronized(this) {
                        this.dirtyBits = dirtyBits or 1L
                    }
                    return true
                }
            }
            1 -> {
                blockId as MutableLiveData<*>?
                if (dirtyValue == 0) {
                    synchronized(this) {
                        this.dirtyBits = dirtyBits or 2L
                    }
                    return true
                }
            }
            2 -> {
                blockId as MutableLiveData<*>?
                if (dirtyValue == 0) {
                    synchronized(this) {
                        this.dirtyBits = dirtyBits or 4L
                    }
                    return true
                }
            }
        }
        return handleField
    }

    override fun executeBindings() {
        var dirtyValue: Long
        synchronized(this) {
            dirtyValue = this.dirtyBits
            this.dirtyBits = 0L
        }
        val viewModel = this.viewModel
        var liveResult: MutableLiveData<*>? = null
        var provinceList: MutableLiveData<*>? = null
        var genderListLive: MutableLiveData<*>? = null
        var resultList: List<Province>? = null
        var profileAvatar: String? = null
        var profileAge: String? = null
        var profileName: String? = null
        var profileMobile: String? = null
        var profileGender: String? = null
        var profileModel: UpdateUserModel? = null
        var genderList: List<Province>? = null
        var cityList: List<Province>? = null
        var mNullableDataFromNullableViewModel: ProvinceCallBack? = null
        // Each mask combines a source's bit with 0x8 and 0x10: 0x19 for userModel, 0x1b adds
        // provinces, 0x1d adds resultLiveData. Example: a provinces update alone gives 0x2, which
        // passes 0x1b but not 0x19 or 0x1d, so only the city field is rebound.
        val locationDirty = dirtyValue and 0x1fL
        if (locationDirty != 0L) {
            if (viewModel != null) {
                mNullableDataFromNullableViewModel = viewModel.itemProvinceClicked
                genderListLive = viewModel.userModel
            } else {
                genderListLive = null
                mNullableDataFromNullableViewModel = null
            }

            // Registering on every pass through this block keeps observation on the current view
            // model's userModel, even after setVariable swaps the model.
            updateLiveDataRegistration(0, genderListLive)
            profileModel = genderListLive?.value as UpdateUserModel?

            if ((locationDirty and 0x19L) != 0L && profileModel != null) {
                profileAvatar = profileModel.avatar
                profileGender = profileModel.gender
                profileAge = profileModel.ageToString()
                profileName = profileModel.name
                profileMobile = profileModel.mobile
            }

            // genders is read directly and not observed, so a change to it shows only when another
            // bit drives this path.
            if (locationDirty and 0x19L != 0L && viewModel != null) genderList = viewModel.genders

            // The provinces list ends up in cityList and is used for the "city" field further
            // down.
            if (locationDirty and 0x1bL != 0L) {
                provinceList = viewModel?.provinces
                updateLiveDataRegistration(1, provinceList)
                cityList = provinceList?.value as List<Province>?
            }

            if ((locationDirty and 0x1dL) != 0L) {
                liveResult = viewModel?.resultLiveData
                updateLiveDataRegistration(2, liveResult)
                if (liveResult != null) resultList = liveResult.value as List<Province>?
            }
        }

        if ((dirtyValue and 0x19L) != 0L) {
            // Example: an avatar of "abc" gives imagesUrl followed by "abc_500.webp". A null
            // avatar would put "null" in the string, but the check below skips the load in that
            // case.
            val imageUrl = "${Constant.imagesUrl}${profileAvatar}_500.webp"
            // The avatar is loaded only when the profile has one
            if (!profileAvatar.isNullOrBlank()) {
                // DiskCacheStrategy.NONE keeps the avatar out of Glide's disk cache, and the
                // choose_image placeholder shows until the image arrives.
                Glide.with(imageView.context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(ir.norvizo.R.drawable.choose_image)
                    .into(imageView)
                // Once there is an avatar, the image view is set to fill its parent in both
                // directions.
                val layoutParams = imageView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Each checkbox is bound to one user-type string; bindUserType receives the profile
            // even when it is null.
            EditProfileViewModel.bindUserType(firstCheckBox, profileModel, "nava")
            EditProfileViewModel.bindUserType(secondCheckBox, profileModel, "poem")
            EditProfileViewModel.bindUserType(thirdCheckBox, profileModel, "qari")
            EditProfileViewModel.bindUserType(fourthCheckBox, profileModel, "lecture")
            EditProfileViewModel.bindUserType(fifthCheckBox, profileModel, "style")
            TextViewBindingAdapter.setText(firstEditText, profileAge)
            TextViewBindingAdapter.setText(secondEditText, profileName)
            TextViewBindingAdapter.setText(firstTextView, profileMobile)
            TextViewBindingAdapter.setText(thirdTextView, profileGender)
            // Gender, city and province all go through bindProfileField, each with its own list
            // and key plus the itemProvinceClicked callback. None of them runs when the view model
            // supplied no callback.
            mNullableDataFromNullableViewModel?.let { EditProfileViewModel.bindProfileField(thirdTextView, profileModel, genderList, "gender", it, secondTextView) }
        }

        // Listeners do not depend on data, so they are attached only on a full invalidation.
        if ((dirtyValue and 0x10L) != 0L) {
            imageView.setOnClickListener(imageClick)
            button.setOnClickListener(butttonClick)
            bindCheckedListener(firstCheckBox, getNavaCheck)
            bindCheckedListener(secondCheckBox, getPoemCheck)
            bindCheckedListener(thirdCheckBox, qariCheck)
            bindCheckedListener(fourthCheckBox, getLectureCheck)
            bindCheckedListener(fifthCheckBox, getStyleCheck)
            mBackButton.setOnClickListener(backButtonClick)
            fifthTextView.setOnClickListener(locationCardClick)
        }

        if ((dirtyValue and 0x1bL) != 0L) {
            mNullableDataFromNullableViewModel?.let { EditProfileViewModel.bindProfileField(secondTextView, profileModel, cityList, "city", it, secondTextView) }
        }

        if ((dirtyValue and 0x1dL) != 0L) {
            mNullableDataFromNullableViewModel?.let { EditProfileViewModel.bindProfileField(fourthTextView, profileModel, resultList, "province", it, secondTextView) }
        }
    }

    /**
     * Only click ids 1, 7, 8 and 9 appear here. Each branch does nothing while the view model is
     * null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                if (this.viewModel != null) {
                    Navigation.findNavController(view).popBackStack()
                }
            }
            7 -> {
                val model = this.viewModel
                if (model != null) {
                    // saveProfile receives the clicked view and the two edit texts, where
                    // firstEditText is bound to age and secondEditText to name.
                    model.saveProfile(view, this.firstEditText, this.secondEditText)
                }
            }
            8 -> {
                val model = this.viewModel
                if (model != null) {
                    model.pickImage(view)
                }
            }
            9 -> {
                val model = this.viewModel
                if (model != null) {
                    model.pickImage(view)
                }
            }
        }
    }

    companion object {
        /**
         * Views with plain ids fill slots 16 to 33. The line views among them are passed to the
         * base class; the rest are only type-checked in init.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(ir.norvizo.R.id.layoutToolbar, 16)
            put(ir.norvizo.R.id.cardContent, 17)
            put(ir.norvizo.R.id.layoutPage, 18)
            put(ir.norvizo.R.id.txtPhoneNumber, 19)
            put(ir.norvizo.R.id.viewLineMobile, 20)
            put(ir.norvizo.R.id.txtName, 21)
            put(ir.norvizo.R.id.viewLineName, 22)
            put(ir.norvizo.R.id.txtProvinceName, 23)
            put(ir.norvizo.R.id.viewLineProvince, 24)
            put(ir.norvizo.R.id.txtCityName, 25)
            put(ir.norvizo.R.id.viewLineCity, 26)
            put(ir.norvizo.R.id.txtAge, 27)
            put(ir.norvizo.R.id.viewLineAge, 28)
            put(ir.norvizo.R.id.txtGenderName, 29)
            put(ir.norvizo.R.id.viewLineGender, 30)
            put(ir.norvizo.R.id.viewLineZaker, 31)
            put(ir.norvizo.R.id.viewLinePoet, 32)
            put(ir.norvizo.R.id.layoutImage, 33)
        }
    }
}
