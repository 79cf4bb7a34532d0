/*
 * Backs the edit-profile screen: at construction it requests the province list and the current
 * user info. It exposes LiveData and binding adapters that fill and wire the form. saveProfile
 * reads the form into the model held in userModel. It then either sends the update straight away
 * or first uploads the image at imagePath and hands the result to EditProfileAvatarCallback. The
 * companion's binding adapters show the matching city, province or gender names and attach pickers
 * that act on the same UpdateUserModel.
 */
package ir.norvizo.app.ui.profile.editProfile

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController

import com.github.dhaval2404.imagepicker.ImagePicker

import app.errors.setLoading

import app.profile.ClickHandler
import app.ui.callbacks.LambdaDispatcher
import app.profile.EditProfileAvatarCallback
import app.profile.EditProfileCallback
import app.profile.ProvinceClickListener
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.data.networking.requestModel.UpdateUserModel
import ir.norvizo.domain.interaction.GetProvincesUseCase
import ir.norvizo.domain.interaction.UpdateUserUseCase
import ir.norvizo.domain.interaction.UploadFileUseCase
import ir.norvizo.domain.interaction.UserInfoUseCase
import ir.norvizo.domain.model.Province
import ir.norvizo.domain.model.UserModelResponse

import java.io.File

import app.observers2.ViewStateObserver

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.koin.core.component.inject

class EditProfileViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Koin's inject() is lazy, so each use case is resolved on first access, not when the view
     * model is built.
     */
    private val updateUserUseCase: UpdateUserUseCase by inject()
    private val userInfoUseCase: UserInfoUseCase by inject()
    private val uploadFileUseCase: UploadFileUseCase by inject()
    private val getProvincesUseCase: GetProvincesUseCase by inject()
    /**
     * Declared lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>
    val loading = MutableLiveData<Any>()
    val userModel = MutableLiveData<UpdateUserModel>()
    val resultLiveData = MutableLiveData<Any>()
    val provinces = MutableLiveData<List<Province>>()
    /**
     * Province is reused as an id/name pair; the ids "male" and "female" are what the "gender"
     * binding compares against model.gender.
     */
    val genders = listOf(Province("male", "مرد"), Province("female", "زن"))
    /**
     * An empty path means no new image was chosen, and saveProfile then skips the upload.
     */
    var imagePath: String = ""

    init {
        // observeForever has no lifecycle owner, so this observer stays attached to loading until
        // it is removed explicitly.
        loading.observeForever(ViewStateObserver(this, 28))

        // Both requests start here, so the province list and the user info may arrive in either
        // order.
        loadProvinces("")
        executeUseCase(
            fn = {
                userInfoUseCase.getUserInfoRepository().getInfo()
            }, onSuccess = EditProfileCallback(this, 1),
            onFailure = EditProfileCallback(this, 2), onError = EditProfileCallback(this, 3)
        )
    }

    // Clears the loaded list and loads the entries that belong to the chosen province
    val itemProvinceClicked = object : ProvinceCallBack {
        override fun onProvinceClicked(id: String) {
            provinces.setValue(listOf())
            loadProvinces(id)
        }
    }


    /**
     * Failures are silently dropped by the empty lambda, and provinceId is passed along to the
     * success handler.
     */
    fun loadProvinces(provinceId: String) {
        executeUseCase(
            fn = {
                getProvincesUseCase.repository.getProvinces(provinceId)
            }, onSuccess = LambdaDispatcher(26, provinceId, this), onFailure = {}, showLoading = true
        )
    }


    fun pickImage(view: View) {
        // The cast throws ClassCastException if the view is not hosted in MainActivity.
        val activity = view.context as MainActivity
        ImagePicker.with(activity)
            .crop(1f, 1f) // square aspect ratio
            .galleryOnly() // pick from the gallery only
            .compress(1024) // compress to at most 1 MB
            .maxResultSize(1080, 1080) // limit the result to 1080 x 1080
            .createIntent(EditProfileCallback(this, 0))
    }


    fun saveProfile(view: View, txtAge: EditText, txtName: EditText) {
        // The name is written into the model before it is validated, so a rejected empty name is
        // still stored in userModel.
        userModel.value?.name = txtName.text.toString()
        if (txtName.text.toString().isEmpty()) {
            view.context?.let {
                showMessage(it, "نام نمی تواند خالی باشد")
            }
            return
        }
        // toInt throws NumberFormatException for text such as "2a" or a value beyond Int range,
        // such as "9999999999".
        if (txtAge.text.toString().isNotEmpty()) {
            userModel.value?.age = txtAge.text.toString().toInt()
        } else {
            // A blank age field is saved as 0.
            userModel.value?.age = 0
        }
        if (imagePath.isEmpty()) {
            updateUser(view)
        } else {
            // The whole file is sent as raw bytes, whatever its real format.
            val requestFile =
                File(imagePath).asRequestBody("application/octet-stream".toMediaTypeOrNull())

            // Only one part is added, so part(0) is that "file" part, always named profile.jpg.
            val multiPartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "profile.jpg", requestFile)
                .build().part(0)
            // The uploaded file's id becomes the avatar, then the profile is saved.
            executeUseCaseWithDialog(
                fn = { uploadFileUseCase.uploadFileRepository.uploadFile(multiPartBody) },
                onNoInternet = {}, onSuccess = EditProfileAvatarCallback(this, view, 0),
                onFailure = EditProfileCallback(this, 2), onError = EditProfileCallback(this, 3))
        }
    }

    /**
     * Public and takes a View, so it can also be called once an upload has finished.
     */
    fun updateUser(v: View) {
        // The result state reaches loading, whose observer confirms a 200 answer and stores the
        // user. This requires the user info to have loaded already, since the !! throws while
        // userModel is still empty.
        executeUseCase(
            fn = {
                loading.setLoading<Any>()
                updateUserUseCase.updateUserRepository.update(userModel.value!!)
            },
            onSuccess = EditProfileAvatarCallback(this, v, 1),
            onFailure = EditProfileCallback(this, 2),
            onError = EditProfileCallback(this, 3),
            showLoading = true
        )
    }

    /**
     * JvmStatic makes these real static methods, which the data binding framework needs to call
     * them as adapters.
     */
    companion object {
        @JvmStatic
        @BindingAdapter(
            "import_model",
            "import_provinces",
            "import_type",
            "import_province_callback",
            "import_view_province",
            requireAll = false
        )
        /**
         * With requireAll = false, any unset attribute arrives as null, and nothing happens until
         * both model and provinces are present.
         */
        fun bindProfileField(
            txtName: TextView,
            model: UpdateUserModel?,
            provinces: List<Province>?,
            type: String,
            callback: ProvinceCallBack?,
            provinceView: TextView?
        ) {
            // The cast runs before the null checks, so a host other than MainActivity throws even
            // when there is nothing to bind.
            val activity = txtName.context as MainActivity
            if (model != null && provinces != null)
                when (type) {
                    "city" -> {
                        txtName.setOnClickListener(ClickHandler(provinces, activity, model, txtName, 1))
                        (provinces.firstOrNull {
                            it.id == model.cityId
                        })?.let {
                            // indexOf finds the entry that firstOrNull just returned, so the index
                            // is non-negative whenever the let block runs.
                            val index = provinces.indexOf(it)
                            if (index >= 0)
                                txtName.text = provinces[index].name
                        }
                    }

                    "province" -> {
                        // The picker's handler clears provinceView (the city) when the province changes.
                        txtName.setOnClickListener(ProvinceClickListener(provinces, activity, model, provinceView, callback, txtName))
                        (provinces.firstOrNull {
                            it.id == model.provinceId
                        })?.let {
                            val index = provinces.indexOf(it)
                            if (index >= 0) {
                                // When the callback is itemProvinceClicked, a saved provinceId
                                // such as "5" empties provinces and requests the entries for "5"
                                // each time this binding runs.
                                callback?.onProvinceClicked(model.provinceId)
                                txtName.text = provinces[index].name
                            }
                        }
                    }

                    "gender" -> {
                        txtName.setOnClickListener(ClickHandler(provinces, activity, model, txtName, 0))
                        (provinces.firstOrNull {
                            // Compared with the genders ids, so a gender of "female" shows the
                            // second label, and an unknown value leaves the text unchanged.
                            it.id == model.gender
                        })?.let {
                            val index = provinces.indexOf(it)
                            if (index >= 0)
                                txtName.text = provinces[index].name
                        }
                    }
                }
        }

        @JvmStatic
        @BindingAdapter(
            "import_model", "import_type_bool", requireAll = false
        )
        /**
         * Only ever sets the box checked and never clears it, so a recycled or rebound box keeps
         * any earlier checked state.
         */
        fun bindUserType(ckBox: CheckBox, model: UpdateUserModel?, type: String?) {
            if (model != null) {
                // A null userType skips the branch because the safe call yields null, not true.
                if (model.userType?.contains(type) == true) {
                    ckBox.isChecked = true
                }
            }
        }

    }
}
