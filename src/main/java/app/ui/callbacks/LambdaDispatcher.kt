/*
 * Runs many small callbacks through a single function object. Each instance captures a kind code
 * and two values, target and arg, and invoke casts them to the types that kind expects before
 * acting on its one parameter. In the database kinds the parameter is an SQLite connection, which
 * either deletes home_model rows or goes to an insert adapter held by the DAO implementation. Most
 * other kinds take a success model or view state and either post it to a view model's live data or
 * set up a course tab pager. The rest, including the else branch, run the same back navigation for
 * different fragments. If the kind does not match the captured values, the first cast throws a
 * ClassCastException.
 */
package app.ui.callbacks

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.sqlite.SQLiteConnection
import com.google.android.material.tabs.TabLayoutMediator
import app.callbacks.courseinfo.CourseInfoFragmentCallback
import ir.norvizo.R
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.aboutUs.AboutUsFragment
import ir.norvizo.app.ui.comments.CommentFragment
import ir.norvizo.app.ui.contactUs.ContactUsFragment
import ir.norvizo.app.ui.eulogist.EulogistInformationViewModel
import ir.norvizo.app.ui.faq.FaqFragment
import ir.norvizo.app.ui.feature.bigPicture.ShowBigPictureDialog
import ir.norvizo.app.ui.login.login.LoginViewModel
import ir.norvizo.app.ui.noteBooks.NotebookViewModel
import ir.norvizo.app.ui.playListRow.PlayListRowNavaFragment
import ir.norvizo.app.ui.playLists.PersonalPlayListViewModel
import ir.norvizo.app.ui.playLists.userPlayListItems.UserPlayListItemsViewModel
import ir.norvizo.app.ui.profile.editProfile.EditProfileFragment
import ir.norvizo.app.ui.profile.editProfile.EditProfileViewModel
import ir.norvizo.domain.model.Province
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase
import ir.norvizo.app.ui.support.SupportFragment
import ir.norvizo.app.ui.support.pelsaTix.PelsaTixFragment
import ir.norvizo.app.ui.training.courseDetail.CourseInfoFragment
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.app.utils.hideKeyboard
import ir.norvizo.data.database.DatabaseDao_Impl
import ir.norvizo.data.database.model.HomeModelEntity
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.database.model.NavaAppInfo
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.database.model.RowNavaEntity
import ir.norvizo.data.database.model.SearchHistoryEntity
import ir.norvizo.data.database.model.UserFavoriteEntity
import ir.norvizo.data.networking.responseModel.MessageResponse
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.model.CourseDetail
import ir.norvizo.domain.model.UserFavoriteModel
import ir.norvizo.payment.MyPurchaseInfo
import ir.norvizo.payment.PurchaseHelper
import java.io.File
import java.util.Objects

/** Runs one of several captured callback bodies, selected by [kind]. */
class LambdaDispatcher(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Function1<Any?, Any?> {

    /**
     * Puts the fragment in target and the view in arg, which is the order the back-navigation
     * kinds read them in.
     */
    constructor(view: View, fragment: Fragment, kind: Int) : this(kind, fragment, view)

    /**
     * Puts the view model in target and the nullable adapter in arg, which matches the casts done
     * by kind 24.
     */
    constructor(viewModel: UserPlayListItemsViewModel, adapter: SoundsListAdapterBase?, kind: Int) : this(24, viewModel, adapter)

    /**
     * The else branch makes the when exhaustive, so any kind without its own case falls into the
     * contact-us back navigation. The UI kinds return Unit and the database kinds return null.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 13 and 22 were library lambdas (OkHttp's DiskLruCache editor, kotlinx HandlerContext)
        // merged in by R8; the libraries keep their own.
        0 -> {
            val viewModel = target as EulogistInformationViewModel
            val view = arg as View
            val success = p1 as SuccessModel<*>
            // Wraps the loaded value together with the view so observers of streamLoading receive
            // both. postValue can be called from a background thread, and delivery happens on the
            // main thread.
            viewModel.streamLoading.postValue(Success<Any>(success.value, view))
            Unit
        }
        // Back press: pop the navigation stack, or let the activity handle it when nothing is left
        1 -> {
            val view = arg as View
            val fragment = target as FaqFragment
            val controller = view.findNavController()
            // previousBackStackEntry is null when this destination is the only entry, so popping
            // would leave nothing to show. In that case the activity's back dispatcher takes over.
            if (controller.previousBackStackEntry != null) {
                controller.popBackStack()
            } else {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            Unit
        }
        // Deletes the cached home rows for one page name and page number. A null argument is bound
        // with bindNull, and because NULL never equals anything in SQL, a null pageName or page
        // matches no rows and deletes nothing.
        2 -> {
            val pageName = target as String?
            val page = arg as Int?
            val statement = (p1 as SQLiteConnection).prepare("DELETE FROM home_model where pageName=? AND page=?")
            try {
                // Statement parameters are 1-based, so index 1 is pageName and index 2 is page, in
                // the order they appear in the SQL.
                if (pageName == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, pageName)
                }
                if (page == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, page.toLong())
                }
                statement.step()
            } finally {
                // Closing in finally releases the prepared statement even when a bind or step
                // throws.
                statement.close()
            }
            null
        }
        // Kinds 3 to 9 all have the same shape. target is the DAO implementation, arg is the
        // entity, and the connection passed in goes to the matching insert adapter, whose own
        // rules decide what happens on a conflict.
        3 -> {
            val impl = target as DatabaseDao_Impl
            val entity = arg as GarteRenEntity
            impl.__insertAdapterOfGarteRenEntity.insert(p1 as SQLiteConnection, entity)
            null
        }
        4 -> {
            val impl = target as DatabaseDao_Impl
            val entity = arg as UserFavoriteEntity
            impl.__insertAdapterOfUserFavoriteEntity.insert(p1 as SQLiteConnection, entity)
            null
        }
        5 -> {
            val impl = target as DatabaseDao_Impl
            val entity = arg as SearchHistoryEntity
            impl.__insertAdapterOfSearchHistoryEntity.insert(p1 as SQLiteConnection, entity)
            null
        }
        6 -> {
            val impl = target as DatabaseDao_Impl
            val entity = arg as HomeModelEntity
            impl.__insertAdapterOfHomeModelEntity.insert(p1 as SQLiteConnection, entity)
            null
        }
        7 -> {
            val impl = target as DatabaseDao_Impl
            val entity = arg as RowNavaEntity
            impl.__insertAdapterOfRowNavaEntity.insert(p1 as SQLiteConnection, entity)
            null
        }
        8 -> {
            val impl = target as DatabaseDao_Impl
            val entity = arg as LogEntity
            impl.__insertAdapterOfLogEntity.insert(p1 as SQLiteConnection, entity)
            null
        }
        9 -> {
            val impl = target as DatabaseDao_Impl
            val info = arg as NavaAppInfo
            impl.__insertAdapterOfNavaAppInfo.insert(p1 as SQLiteConnection, info)
            null
        }
        10 -> {
            val editText = target as AppCompatEditText
            val view = arg as View
            val success = p1 as SuccessModel<*>
            // Disables the field before showing the server's message. A null response or message
            // reaches showMessage as null.
            editText.isEnabled = false
            val context = view.context
            val response = success.value as MessageResponse?
            showMessage(context, response?.message, null)
            hideKeyboard(view)
            Unit
        }
        11 -> {
            val helper = target as PurchaseHelper
            val result = arg as Result<*>
            val purchases = p1 as Result<*>
            // When the purchase query succeeds, each purchase in the list goes to the helper's
            // listener in list order. A null list forwards nothing.
            if (purchases.isFailure) {
                result.exceptionOrNull()?.message
            } else {
                (purchases.getOrNull() as List<MyPurchaseInfo>?)?.forEach { info ->
                    helper.purchaseListener.onPurchase(info)
                }
            }
            Unit
        }
        12 -> {
            val dialog = target as ShowBigPictureDialog
            val view = arg as View
            val image = p1 as String
            // The image id gets a fixed suffix, so an id of abc requests imagesUrl followed by
            // abc_600.webp.
            val url = Constant.imagesUrl + image + "_600.webp"
            val picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val directory = File(picturesDirectory, "Nava")
            // mkdir creates only the last folder, and its result is not checked. The request below
            // saves into the same subfolder of the public Pictures directory.
            if (!directory.exists()) {
                directory.mkdir()
            }
            val uri = Uri.parse(url)
            // Allows Wi-Fi and mobile data, including metered networks, but not roaming. The file
            // is named after the dialog's title with a .webp extension, so two images with the
            // same title share one path.
            val request = DownloadManager.Request(uri).setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(dialog.args.title).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE).setAllowedOverMetered(true)
                .setAllowedOverRoaming(false)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "Nava/" + dialog.args.title + ".webp")
            val manager = view.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // If enqueue throws, the exception is caught and a fixed failure message is shown in
            // place of the downloading text.
            try {
                manager.enqueue(request)
                showMessage(view.context, dialog.getString(R.string.downloading), null)
            } catch (e: Exception) {
                showMessage(view.context, "دانلود انجام نشد", null)
            }
            Unit
        }
        14 -> {
            val viewModel = target as NotebookViewModel
            val id = arg as String
            // Removes the first entry with a matching id. If none matches, remove(null) finds
            // nothing and the list stays as it was.
            val favorites = viewModel.noteBookList
            (favorites.value as ArrayList<UserFavoriteModel>).let { list -> list.remove(list.firstOrNull { it.id == id }) }
            // Assigning the same list back is what notifies observers, because the in-place
            // removal alone does not. Setting value this way must happen on the main thread.
            favorites.value = favorites.value
            Unit
        }
        // Same back navigation as kind 1, here for the support fragment. Kinds 16, 17, 18, 23, 25
        // and 27 repeat it for their own fragment types.
        15 -> {
            val view = arg as View
            val fragment = target as SupportFragment
            val controller = view.findNavController()
            if (controller.previousBackStackEntry != null) {
                controller.popBackStack()
            } else {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            Unit
        }
        16 -> {
            val view = arg as View
            val fragment = target as PelsaTixFragment
            val controller = view.findNavController()
            if (controller.previousBackStackEntry != null) {
                controller.popBackStack()
            } else {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            Unit
        }
        17 -> {
            val view = arg as View
            val fragment = target as PlayListRowNavaFragment
            val controller = view.findNavController()
            if (controller.previousBackStackEntry != null) {
                controller.popBackStack()
            } else {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            Unit
        }
        18 -> {
            val view = arg as View
            val fragment = target as CourseInfoFragment
            val controller = view.findNavController()
            if (controller.previousBackStackEntry != null) {
                controller.popBackStack()
            } else {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            Unit
        }
        19 -> {
            val fragment = target as CourseInfoFragment
            val titles = arg as List<*>
            // Builds the pager only for a Success state while the fragment is attached.
            // childFragmentManager throws on a detached fragment, and any other state leaves the
            // screen unchanged.
            if ((p1 as ViewState<*>) is Success<*> && fragment.isAdded) {
                val pager = fragment.binding.pager
                val manager = fragment.childFragmentManager
                val lifecycle = fragment.lifecycle
                // The course detail is read from the view model at this moment, so the adapter
                // gets whatever value courseInfo holds when the state arrives.
                val detail = fragment.viewModel.courseInfo.value as CourseDetail?
                val firstCallback = CourseInfoFragmentCallback(fragment, 0)
                val secondCallback = CourseInfoFragmentCallback(fragment, 1)
                val adapter = CourseInfoFragment.FragmentPager(manager, lifecycle)
                adapter.course = detail
                adapter.presentationCallbackA = firstCallback
                adapter.presentationCallbackB = secondCallback
                pager.adapter = adapter
                val tabLayout = fragment.binding.tabLayout
                val tabPager = fragment.binding.pager
                // Each tab is labelled with the title at its position.
                val configurator = TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text = titles[position] as CharSequence? }
                // attach has to run after pager.adapter is set, because the mediator needs an
                // adapter and makes one tab per page. titles needs at least as many entries as
                // there are pages, or the lookup throws.
                TabLayoutMediator(tabLayout, tabPager, configurator).attach()
                fragment.binding.pager.currentItem = 0
                // With state saving off and swiping disabled, the pager starts on the first page
                // and changes page only through a tab or code.
                fragment.binding.pager.isSaveEnabled = false
                fragment.binding.pager.isUserInputEnabled = false
            }
            Unit
        }
        20 -> {
            val viewModel = target as LoginViewModel
            val view = arg as View
            val success = p1 as SuccessModel<*>
            // Same pattern as kind 0: the value and the view are posted together so the login
            // result observer receives both.
            viewModel.resultLiveData.postValue(Success<Any>(success.value, view))
            Unit
        }
        21 -> {
            val viewModel = target as PersonalPlayListViewModel
            val id = arg as String
            val favorites = viewModel.playListLiveData
            (favorites.value as ArrayList<UserFavoriteModel>).let { list -> list.remove(list.firstOrNull { it.id == id }) }
            // Same removal as kind 14, here on the personal playlist list, followed by the same
            // reassignment to notify observers.
            favorites.value = favorites.value
            Unit
        }
        23 -> {
            val view = arg as View
            val fragment = target as AboutUsFragment
            val controller = view.findNavController()
            if (controller.previousBackStackEntry != null) {
                controller.popBackStack()
            } else {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            Unit
        }
        24 -> {
            val viewModel = target as UserPlayListItemsViewModel
            val adapter = arg as SoundsListAdapterBase?
            val success = p1 as SuccessModel<*>
            // Posts the loaded value without a view, unlike kinds 0 and 20.
            viewModel.loadingState.postValue(Success<Any>(success.value))
            Objects.toString(adapter?.items)
            Unit
        }
        25 -> {
            val view = arg as View
            val fragment = target as EditProfileFragment
            val controller = view.findNavController()
            if (controller.previousBackStackEntry != null) {
                controller.popBackStack()
            } else {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            Unit
        }
        26 -> {
            val value = target as String
            val viewModel = arg as EditProfileViewModel
            val success = p1 as SuccessModel<*>
            val data = success.value
            // An empty parent id loads the provinces, any other the cities of that province
            if (value.length == 0) {
                // data!! throws if the success model carries no value.
                viewModel.resultLiveData.postValue(data!!)
            } else {
                // The cast to List<Province> is unchecked, so elements of the wrong type fail only
                // when an observer reads one.
                viewModel.provinces.postValue(data!! as List<Province>)
            }
            Unit
        }
        27 -> {
            val view = arg as View
            val fragment = target as CommentFragment
            val controller = view.findNavController()
            if (controller.previousBackStackEntry != null) {
                controller.popBackStack()
            } else {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            Unit
        }
        else -> {
            // Every kind without its own branch lands here, so target must be a ContactUsFragment
            // and arg must be a View.
            val view = arg as View
            val fragment = target as ContactUsFragment
            val controller = view.findNavController()
            if (controller.previousBackStackEntry != null) {
                controller.popBackStack()
            } else {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            Unit
        }
    }
}
