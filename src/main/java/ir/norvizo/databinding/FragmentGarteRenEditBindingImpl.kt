/*
 * Binds a GarteRenViewModel to an edit screen for one item, copying the view model's LiveData and
 * observable fields into views and routing taps on those views back to it. The public constructor
 * maps the inflated view tree into an array of 60 slots. The private constructor and init then
 * take typed views from those slots, create 18 numbered click callbacks and mark everything dirty.
 * setVariable stores the view model, and each observed source raises its own bit through
 * onFieldChange. executeBindings then clears all bits under a lock and redraws only the sections
 * whose bits were set. The view model must be set before any data appears, and every tap handler
 * except navigate-up silently does nothing while it is null.
 */
package ir.norvizo.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat
import ir.norvizo.BR
import ir.norvizo.R
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoInternetState
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.garteRen.GarteRenViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.image.NavaImageModel
import ir.norvizo.app.utils.show
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.EditNavaAdminModel
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.model.AnyModel
import ir.norvizo.domain.model.Filters
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.generated.callback.OnClickListener
import ir.norvizo.services.download.ExoUtil
import ir.norvizo.services.download.NavaDownloadService
import app.garteren.actions.GarteRenSearchListener

/**
 * Takes typed views from fixed slots of the mapped array and passes them to
 * FragmentGarteRenEditBinding. Each slot index must match the view's position in the layout and in
 * sViewsWithIds, because a view of another type at that index makes the cast throw
 * ClassCastException. The class also implements OnClickListener.Listener, so every numbered
 * callback ends up in _internalCallbackOnClick.
 */
open class FragmentGarteRenEditBindingImpl private constructor(view: View, bindings: Array<Any?>) :
   FragmentGarteRenEditBinding(
      view,
      bindings[3] as AppCompatImageView?,
      bindings[36] as AppCompatImageButton?,
      bindings[4] as AppCompatImageView?,
      bindings[33] as AppCompatImageButton?,
      bindings[5] as AppCompatImageButton?,
      bindings[42] as AppCompatTextView?,
      bindings[37] as AppCompatEditText?,
      bindings[2] as AppCompatImageButton?,
      bindings[45] as CoordinatorLayout?,
      bindings[44] as LinearLayoutCompat?,
      bindings[1] as AppCompatImageView?,
      bindings[18] as AppCompatSpinner?,
      bindings[29] as AppCompatImageView?,
      bindings[11] as AppCompatSpinner?,
      bindings[21] as AppCompatSpinner?,
      bindings[14] as AppCompatSpinner?,
      bindings[24] as AppCompatSpinner?,
      bindings[7] as EditText?,
      bindings[48] as View?,
      bindings[10] as TextView?,
      bindings[20] as TextView?,
      bindings[13] as TextView?,
      bindings[17] as TextView?,
      bindings[30] as AppCompatTextView?,
      bindings[23] as TextView?,
      bindings[47] as View?
   ),
   OnClickListener.Listener {

   /**
    * Holds the bit set of sections still to redraw. It starts at -1, with every bit set, until
    * init replaces it with 0x40. Every read and write of it happens inside synchronized(this), so
    * a bit raised by onFieldChange is never lost while executeBindings is clearing the set.
    */
   @JvmField
   var mDirtyFlags: Long = -1L

   /**
    * These views are not exposed as superclass properties. init fills each from its slot, and
    * executeBindings gives each a click listener, text or visibility.
    */
   @JvmField
   val layoutStyles: LinearLayout
   @JvmField
   val layoutSubject: LinearLayout
   @JvmField
   val labelSubject: TextView
   @JvmField
   val layoutOccasion: LinearLayout
   @JvmField
   val layoutYear: LinearLayout
   @JvmField
   val textSeen: AppCompatTextView
   @JvmField
   val textLike: AppCompatTextView
   @JvmField
   val imageVideo: AppCompatImageView
   @JvmField
   val imageContent: AppCompatImageView
   @JvmField
   val btnDecreaseText: AppCompatImageButton
   @JvmField
   val btnIncreaseText: AppCompatImageButton
   @JvmField
   val btnCopy: AppCompatImageButton
   @JvmField
   val btnFavorite: AppCompatImageButton
   @JvmField
   val chipPerson: Chip
   @JvmField
   val chipStyle: Chip
   @JvmField
   val chipSubject: Chip
   @JvmField
   val chipOccasion: Chip
   @JvmField
   val progressBar: ContentLoadingProgressBar
   @JvmField
   val labelMatlaa: TextView
   @JvmField
   val layoutPersons: LinearLayout
   @JvmField
   val labelEulogist: TextView
   /**
    * Each callback wraps this binding and an id from 1 to 18, and a tap calls back into
    * _internalCallbackOnClick with that id. The instances are built once in init and attached
    * again on every full rebind.
    */
   @JvmField
   val mCallback1: OnClickListener
   @JvmField
   val mCallback16: OnClickListener
   @JvmField
   val mCallback4: OnClickListener
   @JvmField
   val mCallback5: OnClickListener
   @JvmField
   val mCallback17: OnClickListener
   @JvmField
   val mCallback11: OnClickListener
   @JvmField
   val mCallback14: OnClickListener
   @JvmField
   val mCallback2: OnClickListener
   @JvmField
   val mCallback3: OnClickListener
   @JvmField
   val mCallback15: OnClickListener
   @JvmField
   val mCallback9: OnClickListener
   @JvmField
   val mCallback8: OnClickListener
   @JvmField
   val mCallback12: OnClickListener
   @JvmField
   val mCallback10: OnClickListener
   @JvmField
   val mCallback13: OnClickListener
   @JvmField
   val mCallback18: OnClickListener
   @JvmField
   val mCallback6: OnClickListener
   @JvmField
   val mCallback7: OnClickListener

   /**
    * mapBindings walks the tree under view and fills a 60-slot array. Tagged views and the ids
    * listed in sViewsWithIds land at their indices, and any view it does not find stays null.
    */
   constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 60, null, sViewsWithIds))

   init {
      // Clears the tag each bound view carried so that mapBindings could locate it, once the view
      // has been stored in a field.
      backImage.setTag(null)
      btnBack.setTag(null)
      btnLogo.setTag(null)
      btnSaveChange.setTag(null)
      btnSetOffline.setTag(null)
      editTextLabel.setTag(null)
      edtTitleName.setTag(null)
      ibTitleName.setTag(null)
      layoutParent.setTag(null)
      (bindings[0] as ConstraintLayout).setTag(null)
      // Slots read in init are cast to non-null types, so the layout must hold a view of that type
      // at each of these indices or construction throws.
      layoutStyles = bindings[12] as LinearLayout
      layoutStyles.setTag(null)
      layoutSubject = bindings[15] as LinearLayout
      layoutSubject.setTag(null)
      labelSubject = bindings[16] as TextView
      labelSubject.setTag(null)
      layoutOccasion = bindings[19] as LinearLayout
      layoutOccasion.setTag(null)
      layoutYear = bindings[22] as LinearLayout
      layoutYear.setTag(null)
      textSeen = bindings[25] as AppCompatTextView
      textSeen.setTag(null)
      textLike = bindings[26] as AppCompatTextView
      textLike.setTag(null)
      imageVideo = bindings[27] as AppCompatImageView
      imageVideo.setTag(null)
      imageContent = bindings[28] as AppCompatImageView
      imageContent.setTag(null)
      btnDecreaseText = bindings[31] as AppCompatImageButton
      btnDecreaseText.setTag(null)
      btnIncreaseText = bindings[32] as AppCompatImageButton
      btnIncreaseText.setTag(null)
      btnCopy = bindings[34] as AppCompatImageButton
      btnCopy.setTag(null)
      btnFavorite = bindings[35] as AppCompatImageButton
      btnFavorite.setTag(null)
      chipPerson = bindings[38] as Chip
      chipPerson.setTag(null)
      chipStyle = bindings[39] as Chip
      chipStyle.setTag(null)
      chipSubject = bindings[40] as Chip
      chipSubject.setTag(null)
      chipOccasion = bindings[41] as Chip
      chipOccasion.setTag(null)
      progressBar = bindings[43] as ContentLoadingProgressBar
      progressBar.setTag(null)
      labelMatlaa = bindings[6] as TextView
      labelMatlaa.setTag(null)
      layoutPersons = bindings[8] as LinearLayout
      layoutPersons.setTag(null)
      labelEulogist = bindings[9] as TextView
      labelEulogist.setTag(null)
      logoImage.setTag(null)
      garteRenEditGenre.setTag(null)
      garteRenEditImage.setTag(null)
      garteRenEditPerson.setTag(null)
      spAlbum.setTag(null)
      spYear.setTag(null)
      spinnerLanguage.setTag(null)
      txtDetail.setTag(null)
      viewMeaning.setTag(null)
      viewPersian1.setTag(null)
      viewPersian2.setTag(null)
      viewPersian3.setTag(null)
      viewPoemTitle.setTag(null)
      viewTranslate.setTag(null)
      // Links the root view to this binding so that lookups starting from the root return this
      // instance.
      setRootTag(view)
      // Each callback carries its id, and _internalCallbackOnClick switches on that id. Renumbering one of
      // these means changing the matching case there too.
      mCallback1 = OnClickListener(this, 1)
      mCallback16 = OnClickListener(this, 16)
      mCallback4 = OnClickListener(this, 4)
      mCallback5 = OnClickListener(this, 5)
      mCallback17 = OnClickListener(this, 17)
      mCallback11 = OnClickListener(this, 11)
      mCallback14 = OnClickListener(this, 14)
      mCallback2 = OnClickListener(this, 2)
      mCallback3 = OnClickListener(this, 3)
      mCallback15 = OnClickListener(this, 15)
      mCallback9 = OnClickListener(this, 9)
      mCallback8 = OnClickListener(this, 8)
      mCallback12 = OnClickListener(this, 12)
      mCallback10 = OnClickListener(this, 10)
      mCallback13 = OnClickListener(this, 13)
      mCallback18 = OnClickListener(this, 18)
      mCallback6 = OnClickListener(this, 6)
      mCallback7 = OnClickListener(this, 7)
      // Starts at 0x40, the full-rebind bit. requestRebind schedules the first executeBindings,
      // and only 0x40 attaches the click listeners and the fixed colon labels.
      synchronized(this) {
         mDirtyFlags = 0x0040L
      }
      requestRebind()
   }

   /**
    * Dispatches a tap by the callback id that OnClickListener passes. Most branches read
    * mViewModel once into a local and do nothing when it is null, and any id outside 1 to 18
    * matches no branch and is ignored.
    */
   final override fun _internalCallbackOnClick(callbackId: Int, view: View) {
      // The names swap on purpose to fit the bindings: edtTitleName shows the content and
      // txtDetail shows the name. submitEdit receives (content, name) in that order.
      val titleEdit = txtDetail
      val contentEdit = edtTitleName
      when (callbackId) {
         1 -> {
            val viewModel = mViewModel
            // ibTitleName carries id 1, so playback is toggled with the tapped button passed
            // along.
            viewModel?.togglePlayback(view)
         }
         2 -> {
            // backImage carries id 2. navigateUp needs no view model, so going back works even
            // before setVariable has been called.
            Navigation.findNavController(view)
            Navigation.findNavController(view)
            Navigation.findNavController(view).navigateUp()
         }
         3 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               // editTextLabel carries callback 17, which submits the edit, so showing it here
               // exposes the submit action once both text fields become editable.
               editTextLabel.show()
               viewModel.app.showMessage(
                  "\u0646\u0648\u0627 \u0628\u0631\u0627\u06cc \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0622\u0645\u0627\u062f\u0647 \u0634\u062f",
                  null
               )
               titleEdit.isEnabled = true
               contentEdit.isEnabled = true
            }
         }
         4 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               // Posts a one-shot Event to shareEvent and then records a "shared" log entry whose
               // single child pairs "nava_id" with the current navaId.
               viewModel.shareEvent.value = Event(true)
               val navaId = viewModel.navaId
               val children = listOf(LogChildModel("nava_id", navaId))
               viewModel.addLog(LogEntity("shared", 0, children))
            }
         }
         5 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               // Each search dialog gets the same label that bindSpinner fills for that list, for
               // example persons with viewMeaning. Requires filters to already hold a value: the !!
               // throws NullPointerException before the filters have loaded.
               val label = viewMeaning
               val context = view.context
               // The cast requires the filter list to really be an ArrayList, otherwise it throws
               // ClassCastException. Each dialog also gets a search listener with a per-list code:
               // persons 3, styles 0, subjects 4, occasions 2 and years 1.
               val persons = viewModel.filtersLiveData.value!!.persons as ArrayList<AnyModel>
               SimpleSearchDialogCompat(context, persons, GarteRenSearchListener(viewModel, label, 3)).show()
            }
         }
         6 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               val label = viewPersian2
               val context = view.context
               // layoutStyles carries id 6, so styles are searched here and the chosen value is
               // shown in viewPersian2, the same label that bindSpinner uses for styles.
               val styles = viewModel.filtersLiveData.value!!.styles as ArrayList<AnyModel>
               SimpleSearchDialogCompat(context, styles, GarteRenSearchListener(viewModel, label, 0)).show()
            }
         }
         7 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               val label = viewPersian3
               val context = view.context
               // layoutSubject carries id 7 and pairs the subjects list with viewPersian3.
               val subjects = viewModel.filtersLiveData.value!!.subjects as ArrayList<AnyModel>
               SimpleSearchDialogCompat(context, subjects, GarteRenSearchListener(viewModel, label, 4)).show()
            }
         }
         8 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               val label = viewPersian1
               val context = view.context
               // layoutOccasion carries id 8 and pairs the occasions list with viewPersian1.
               val occasions = viewModel.filtersLiveData.value!!.occasions as ArrayList<AnyModel>
               SimpleSearchDialogCompat(context, occasions, GarteRenSearchListener(viewModel, label, 2)).show()
            }
         }
         9 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               val label = viewTranslate
               val context = view.context
               // layoutYear carries id 9 and pairs the years list with viewTranslate, the same
               // label bindSpinner gives spinnerLanguage.
               val years = viewModel.filtersLiveData.value!!.years as ArrayList<AnyModel>
               SimpleSearchDialogCompat(context, years, GarteRenSearchListener(viewModel, label, 1)).show()
            }
         }
         10 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               // textSizeLevel stays within -3 to 7, and btnDecreaseText (id 10) lowers it by one.
               // Starting from 0, three taps reach -3, and after that taps change nothing.
               var level = viewModel.textSizeLevel
               if (level > -3) {
                  level--
                  viewModel.textSizeLevel = level
                  // Unit 0 is TypedValue.COMPLEX_UNIT_PX and textSize returns pixels, so each step
                  // removes 3 px from the current size: for example, 48 px becomes 45 px.
                  contentEdit.setTextSize(0, contentEdit.textSize - 3)
               }
            }
         }
         11 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               val level = viewModel.textSizeLevel
               // btnIncreaseText (id 11) allows up to 7. From 0, seven taps add 21 px, and an
               // eighth tap is ignored.
               if (level < 7) {
                  viewModel.textSizeLevel = level + 1
                  contentEdit.setTextSize(0, contentEdit.textSize + 3)
               }
            }
         }
         12 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               val context = viewModel.app
               // "clipboard" is the Context.CLIPBOARD_SERVICE name. If no manager comes back,
               // nothing is copied, but the message below still shows.
               val clipboard = context.getSystemService("clipboard") as ClipboardManager?
               val clip = ClipData.newPlainText("", contentEdit.text)
               clipboard?.setPrimaryClip(clip)
               context.showMessage(view.context.getString(R.string.was_copied), null)
            }
         }
         13 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               // garteRenLiveData is nullable, and either a null LiveData or a null value makes
               // this favorite tap do nothing.
               val detail = viewModel.garteRenLiveData?.value
               if (detail != null) {
                  val id = detail.id
                  // A non-empty token opens favoriteBottomSheet with the item id and isNava set to
                  // true. An empty token falls through to loginFragment instead.
                  if (viewModel.preferences.getToken().length > 0) {
                     val controller = Navigation.findNavController(view)
                     controller.navigate(R.id.favoriteBottomSheet, bundleOf("contentId" to id, "isNava" to true), null)
                     return
                  }
                  Navigation.findNavController(view).navigate(R.id.loginFragment, null, null)
               }
            }
         }
         14 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               val detailData = viewModel.garteRenLiveData
               if (detailData != null) {
                  val detail = detailData.value
                  if (detail != null) {
                     // The audio URL is Constant.voicesUrl with soundId appended as it is.
                     val soundId = detail.soundId
                     val url = Constant.voicesUrl + soundId
                     // The tracker is asked about navaId. When it reports the item as downloaded,
                     // the tapped button is disabled and no request is sent.
                     if (ExoUtil.getDownloadTracker(view.context).isDownloaded(viewModel.navaId)) {
                        view.context.showMessage(
                           "\u0642\u0628\u0644\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a ",
                           null
                        )
                        (view as AppCompatImageButton).isEnabled = false
                        return
                     }
                     // Builds the request id from navaId plus a fixed suffix: navaId "42" gives
                     // "42_download_manually".
                     val downloadId = viewModel.navaId + "_download_manually"
                     val uri = Uri.parse(url)
                     val builder = DownloadRequest.Builder(downloadId, uri)
                     val personName = detailData.value?.person?.name
                     // Kotlin string templates print null as "null", so a missing person or name
                     // shows up literally in this title.
                     val title = "$personName - ${detailData.value?.name}"
                     // the download keeps "person - nava name" as its data for display
                     builder.setData(title.toByteArray())
                     val request = builder.build()
                     view.context.showMessage("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f", null)
                     // The final argument true starts NavaDownloadService in the foreground. The
                     // button then switches to ic_thick_white, the same icon executeBindings shows
                     // once the downloaded field is true.
                     DownloadService.sendAddDownload(view.context, NavaDownloadService::class.java, request, true)
                     (view as AppCompatImageButton).setImageResource(R.drawable.ic_thick_white)
                  }
               }
            }
         }
         15 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               val detail = viewModel.garteRenLiveData?.value
               if (detail != null) {
                  // The !! throws if the item has no person. chipPerson, which carries id 15, is
                  // GONE whenever person is null because executeBindings gives it
                  // personVisibility.
                  val person = detail.person!!
                  val bundle = Bundle()
                  bundle.putString("id", person.id)
                  bundle.putString("title", person.name)
                  // filteredNavaBankFragment receives id, title and the type "eulogist" to filter
                  // by this person.
                  bundle.putString("type", "eulogist")
                  Navigation.findNavController(view).navigate(R.id.filteredNavaBankFragment, bundle, null)
               }
            }
         }
         16 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               val detail = viewModel.garteRenLiveData?.value
               if (detail != null) {
                  val subject = detail.subject!!
                  // Only the first subject is used, and an empty subject list leaves the tap
                  // without effect.
                  if (!subject.isEmpty()) {
                     val firstSubject = subject[0]
                     val bundle = Bundle()
                     bundle.putString("id", firstSubject.id)
                     bundle.putString("title", firstSubject.name)
                     bundle.putString("type", "subject")
                     Navigation.findNavController(view).navigate(R.id.filteredNavaBankFragment, bundle, null)
                  }
               }
            }
         }
         17 -> {
            val viewModel = mViewModel
            viewModel?.submitEditContent(view, contentEdit, titleEdit)
         }
         18 -> {
            val viewModel = mViewModel
            if (viewModel != null) {
               // layoutParent is only shown on the Error and NoInternetState branches, so this
               // tap works as a retry.
               viewModel.getGarteRen(viewModel.navaId)
            }
         }
      }
   }

   // dirty flags: 0x01 downloaded, 0x02 view state, 0x04 liked, 0x08 filters, 0x10 nava detail, 0x20 view model, 0x40 all
   final override fun executeBindings() {
      // Copies the flags and resets them to zero under the lock. Bits raised while this pass runs
      // are kept for the next pass and are not wiped.
      var dirtyFlags = synchronized(this) {
         val flags = mDirtyFlags
         mDirtyFlags = 0L
         flags
      }
      val viewModel = mViewModel
      // Each local is filled only under the mask of the section that later writes it to views, so
      // these defaults appear on screen only when the view model or its value is null.
      var viewModelIsGarteRenDowanloadedModelGetIsDowanloded = false
      var viewModelIsGarteRenLikedGet = false
      var viewState: ViewState<*>? = null
      var viewModelEditNavaAdminModel: EditNavaAdminModel? = null
      var viewModelGarteRenLiveDataStyles: List<AnyModel>? = null
      var viewModelGarteRenLiveDataOccasions: List<AnyModel>? = null
      var viewModelGarteRenLiveDataSubjects: List<AnyModel>? = null
      var viewModelGarteRenLiveDataYears: List<AnyModel>? = null
      var viewModelGarteRenLiveDataPersons: List<AnyModel>? = null
      var viewModelGarteRenLiveDataSoundGetPlaytimeString: String? = null
      var viewModelGarteRenLiveDataOccasionGetName: String? = null
      var viewModelGarteRenLiveDataSubjectsNameStr: String? = null
      var viewModelGarteRenLiveDataGetName: String? = null
      var viewModelGarteRenLiveDataGetSeenString: String? = null
      var viewModelGarteRenLiveDataGetContent: String? = null
      var viewModelGarteRenLiveDataGetYearName: String? = null
      var viewModelGarteRenLiveDataPersonName: String? = null
      var viewModelGarteRenLiveDataGetLikeString: String? = null
      var viewModelGarteRenLiveDataGetStyleName: String? = null
      var viewModelGarteRenLiveDataGetPersonImage: String? = null
      var videoVisibility = 0
      var soundVisibility = 0
      var subjectVisibility = 0
      var occasionVisibility = 0
      var contentVisibility = 0
      var personVisibility = 0
      var stylesVisibility = 0
      var subjectsNameVisibility = 0
      // 0x7f covers the five source bits plus 0x20 and 0x40, so any pending change enters the read
      // phase.
      if ((dirtyFlags and 0x7fL) != 0L) {

         // Every data mask includes 0x20 (new view model) and 0x40 (full rebind). For example,
         // 0x61 is 0x40 | 0x20 | 0x01, so swapping view models reloads every source.
         if ((dirtyFlags and 0x61L) != 0L) {
            val viewModelIsGarteRenDowanloadedModel = viewModel?.downloadedField
            // Registers downloadedField in observer slot 0, replacing whatever that slot watched
            // before, so a change to it reaches onFieldChange with id 0.
            updateRegistration(0, viewModelIsGarteRenDowanloadedModel)
            // A null view model or a null value reads as false, which later gives btnBack the
            // download icon.
            viewModelIsGarteRenDowanloadedModelGetIsDowanloded = viewModelIsGarteRenDowanloadedModel?.get() ?: false
         }

         if ((dirtyFlags and 0x62L) != 0L) {
            val viewModelGarteRenState = viewModel?.garteRenState
            // Observer slot 1 follows garteRenState, whose current value decides the loading,
            // content and retry layout below.
            updateLiveDataRegistration(1, viewModelGarteRenState)
            viewState = viewModelGarteRenState?.value
         }

         if ((dirtyFlags and 0x64L) != 0L) {
            val viewModelIsGarteRenLiked = viewModel?.likedField
            // Observer slot 2 follows likedField, which feeds the icon on btnSaveChange.
            updateRegistration(2, viewModelIsGarteRenLiked)
            viewModelIsGarteRenLikedGet = viewModelIsGarteRenLiked?.get() ?: false
         }

         if ((dirtyFlags and 0x68L) != 0L) {
            // editNavaAdminModel has no observer of its own, so it is picked up again only when
            // bit 0x08, 0x20 or 0x40 is set.
            viewModelEditNavaAdminModel = viewModel?.editNavaAdminModel
            val viewModelFilters = viewModel?.filtersLiveData
            updateLiveDataRegistration(3, viewModelFilters)
            val viewModelField = viewModelFilters?.value
            // When filters are null, all five lists stay null and bindSpinner receives null for
            // each one.
            if (viewModelField != null) {
               viewModelGarteRenLiveDataOccasions = viewModelField.occasions
               viewModelGarteRenLiveDataSubjects = viewModelField.subjects
               viewModelGarteRenLiveDataYears = viewModelField.years
               viewModelGarteRenLiveDataPersons = viewModelField.persons
               viewModelGarteRenLiveDataStyles = viewModelField.styles
            }
         }

         if ((dirtyFlags and 0x70L) != 0L) {
            val viewModelGarteRen = viewModel?.garteRenLiveData
            updateLiveDataRegistration(4, viewModelGarteRen)
            // A null detail makes every derived text null, makes seen default to 0 (shown as "0")
            // and hides every section below.
            val viewModelGarteRenLiveData = viewModelGarteRen?.value
            val video = viewModelGarteRenLiveData?.video
            val sound = viewModelGarteRenLiveData?.sound
            val subject = viewModelGarteRenLiveData?.subject
            val occasion = viewModelGarteRenLiveData?.occasion
            viewModelGarteRenLiveDataGetStyleName = viewModelGarteRenLiveData?.styleName
            viewModelGarteRenLiveDataGetLikeString = viewModelGarteRenLiveData?.like
            viewModelGarteRenLiveDataGetName = viewModelGarteRenLiveData?.name
            val seen = viewModelGarteRenLiveData?.seen ?: 0
            viewModelGarteRenLiveDataGetContent = viewModelGarteRenLiveData?.content
            viewModelGarteRenLiveDataSubjectsNameStr = viewModelGarteRenLiveData?.subjectsName
            val year = viewModelGarteRenLiveData?.year
            viewModelGarteRenLiveDataGetPersonImage = viewModelGarteRenLiveData?.personeImage
            val person = viewModelGarteRenLiveData?.person
            val detailStyles = viewModelGarteRenLiveData?.styles

            // Each null check becomes 1 or 0 and then picks a visibility: a null video gives 1, so
            // imageVideo becomes GONE.
            val viewModelGarteRenLiveDataGetVideoNullnull = if (video == null) 1 else 0
            val viewModelGarteRenLiveDataGetSoundNull = if (sound == null) 1 else 0
            val viewModelGarteRenLiveDataGetSubjectNull = if (subject == null) 1 else 0
            val viewModelGarteRenLiveDataGetOccasionNull = if (occasion == null) 1 else 0
            viewModelGarteRenLiveDataGetSeenString = seen.toString()
            val viewModelGarteRenLiveDataGetContentNull = if (viewModelGarteRenLiveDataGetContent == null) 1 else 0
            val viewModelGarteRenLiveDataGetPersonNull = if (person == null) 1 else 0
            val viewModelGarteRenLiveDataStylesNull = if (detailStyles == null) 1 else 0
            if ((dirtyFlags and 0x70L) != 0L) {
               dirtyFlags = dirtyFlags or if (viewModelGarteRenLiveDataGetVideoNullnull != 0) 0x40000L else 0x20000L
            }
            if ((dirtyFlags and 0x70L) != 0L) {
               dirtyFlags = dirtyFlags or if (viewModelGarteRenLiveDataGetSoundNull != 0) 0x400000L else 0x200000L
            }
            if ((dirtyFlags and 0x70L) != 0L) {
               dirtyFlags = dirtyFlags or if (viewModelGarteRenLiveDataGetSubjectNull != 0) 0x100L else 0x80L
            }
            if ((dirtyFlags and 0x70L) != 0L) {
               dirtyFlags = dirtyFlags or if (viewModelGarteRenLiveDataGetOccasionNull != 0) 0x4000L else 0x2000L
            }
            if ((dirtyFlags and 0x70L) != 0L) {
               dirtyFlags = dirtyFlags or if (viewModelGarteRenLiveDataGetContentNull != 0) 0x1000L else 0x800L
            }
            if ((dirtyFlags and 0x70L) != 0L) {
               dirtyFlags = dirtyFlags or if (viewModelGarteRenLiveDataGetPersonNull != 0) 0x100000L else 0x80000L
            }
            if ((dirtyFlags and 0x70L) != 0L) {
               dirtyFlags = dirtyFlags or if (viewModelGarteRenLiveDataStylesNull != 0) 0x400L else 0x200L
            }
            viewModelGarteRenLiveDataSoundGetPlaytimeString = sound?.playtimeString
            viewModelGarteRenLiveDataOccasionGetName = occasion?.name
            // chipSubject's visibility comes from the length of the subjectsName string, while
            // layoutSubject follows the subject list itself.
            val subjectsNameLength = viewModelGarteRenLiveDataSubjectsNameStr?.length ?: 0
            viewModelGarteRenLiveDataGetYearName = year?.name
            viewModelGarteRenLiveDataPersonName = person?.name
            videoVisibility = if (viewModelGarteRenLiveDataGetVideoNullnull != 0) View.GONE else View.VISIBLE
            soundVisibility = if (viewModelGarteRenLiveDataGetSoundNull != 0) View.GONE else View.VISIBLE
            subjectVisibility = if (viewModelGarteRenLiveDataGetSubjectNull != 0) View.GONE else View.VISIBLE
            occasionVisibility = if (viewModelGarteRenLiveDataGetOccasionNull != 0) View.GONE else View.VISIBLE
            contentVisibility = if (viewModelGarteRenLiveDataGetContentNull != 0) View.GONE else View.VISIBLE
            personVisibility = if (viewModelGarteRenLiveDataGetPersonNull != 0) View.GONE else View.VISIBLE
            stylesVisibility = if (viewModelGarteRenLiveDataStylesNull != 0) View.GONE else View.VISIBLE
            // A length of 0, or a null string, hides chipSubject, and "a" or any longer string
            // shows it.
            val viewModelGarteRenLiveDataSubjectsNameNotEmpty = if (subjectsNameLength > 0) 1 else 0
            if ((dirtyFlags and 0x70L) != 0L) {
               dirtyFlags = dirtyFlags or if (viewModelGarteRenLiveDataSubjectsNameNotEmpty != 0) 0x10000L else 0x8000L
            }
            subjectsNameVisibility = if (viewModelGarteRenLiveDataSubjectsNameNotEmpty != 0) View.VISIBLE else View.GONE
         }
      }

      // Runs only on a full rebind. It attaches all 18 callbacks, one per view, and sets each
      // label to its resource text followed by a colon.
      if ((dirtyFlags and 0x40L) != 0L) {
         backImage.setOnClickListener(mCallback2)
         btnBack.setOnClickListener(mCallback14)
         btnLogo.setOnClickListener(mCallback3)
         btnSetOffline.setOnClickListener(mCallback4)
         editTextLabel.setOnClickListener(mCallback17)
         ibTitleName.setOnClickListener(mCallback1)
         layoutParent.setOnClickListener(mCallback18)
         layoutStyles.setOnClickListener(mCallback6)
         layoutSubject.setOnClickListener(mCallback7)
         TextViewBindingAdapter.setText(labelSubject, labelSubject.resources.getString(R.string.subject) + ":")
         layoutOccasion.setOnClickListener(mCallback8)
         layoutYear.setOnClickListener(mCallback9)
         btnDecreaseText.setOnClickListener(mCallback10)
         btnIncreaseText.setOnClickListener(mCallback11)
         btnCopy.setOnClickListener(mCallback12)
         btnFavorite.setOnClickListener(mCallback13)
         chipPerson.setOnClickListener(mCallback15)
         chipSubject.setOnClickListener(mCallback16)
         TextViewBindingAdapter.setText(labelMatlaa, labelMatlaa.resources.getString(R.string.matlaa) + ":")
         layoutPersons.setOnClickListener(mCallback5)
         TextViewBindingAdapter.setText(labelEulogist, labelEulogist.resources.getString(R.string.eulogist) + ":")
      }

      // btnBack carries the download callback (id 14), and its icon follows the boolean read from
      // observer slot 0.
      if ((dirtyFlags and 0x61L) != 0L) {
         val button = btnBack
         if (viewModelIsGarteRenDowanloadedModelGetIsDowanloded) {
            button.setImageResource(R.drawable.ic_thick_white)
         } else {
            button.setImageResource(R.drawable.download)
         }
      }

      // btnSaveChange switches between the filled and outline like icons as likedField changes.
      if ((dirtyFlags and 0x64L) != 0L) {
         val button = btnSaveChange
         if (viewModelIsGarteRenLikedGet) {
            button.setImageResource(R.drawable.like_fill_nava)
         } else {
            button.setImageResource(R.drawable.like_nava)
         }
      }

      if ((dirtyFlags and 0x70L) != 0L) {
         // Content goes into edtTitleName and the name into txtDetail, the pair that callback 17
         // passes to submitEditContent.
         TextViewBindingAdapter.setText(edtTitleName, viewModelGarteRenLiveDataGetContent)
         layoutStyles.visibility = stylesVisibility
         layoutSubject.visibility = subjectVisibility
         layoutOccasion.visibility = occasionVisibility
         TextViewBindingAdapter.setText(textSeen, viewModelGarteRenLiveDataGetSeenString)
         TextViewBindingAdapter.setText(textLike, viewModelGarteRenLiveDataGetLikeString)
         imageVideo.visibility = videoVisibility
         imageContent.visibility = contentVisibility
         TextViewBindingAdapter.setText(chipPerson, viewModelGarteRenLiveDataPersonName)
         chipPerson.visibility = personVisibility
         TextViewBindingAdapter.setText(chipStyle, viewModelGarteRenLiveDataGetStyleName)
         TextViewBindingAdapter.setText(chipSubject, viewModelGarteRenLiveDataSubjectsNameStr)
         chipSubject.visibility = subjectsNameVisibility
         TextViewBindingAdapter.setText(chipOccasion, viewModelGarteRenLiveDataOccasionGetName)
         // layoutPersons and chipPerson share personVisibility, so both hide together when the
         // item has no person.
         layoutPersons.visibility = personVisibility
         val image = logoImage
         // The size 600 is passed to NavaImageModel as it is. The image is loaded with no disk
         // cache and with RoundedCorners of radius 1.
         val size = 600
         // A null or blank image path starts no load, so logoImage keeps whatever it showed
         // before.
         if (!viewModelGarteRenLiveDataGetPersonImage.isNullOrBlank()) {
            Glide.with(image.context)
               .load(NavaImageModel(viewModelGarteRenLiveDataGetPersonImage, size))
               .diskCacheStrategy(DiskCacheStrategy.NONE)
               .apply(RequestOptions().transform(RoundedCorners(1)))
               .into(image)
         }
         // garteRenEditImage is shown only when the item has sound, and viewPoemTitle below shows
         // that sound's playtime string.
         garteRenEditImage.visibility = soundVisibility
         TextViewBindingAdapter.setText(txtDetail, viewModelGarteRenLiveDataGetName)
         // These labels repeat the detail values, so they show the item's current choices before
         // the user picks anything from a dialog or spinner.
         TextViewBindingAdapter.setText(viewMeaning, viewModelGarteRenLiveDataPersonName)
         TextViewBindingAdapter.setText(viewPersian1, viewModelGarteRenLiveDataOccasionGetName)
         TextViewBindingAdapter.setText(viewPersian2, viewModelGarteRenLiveDataGetStyleName)
         TextViewBindingAdapter.setText(viewPersian3, viewModelGarteRenLiveDataSubjectsNameStr)
         TextViewBindingAdapter.setText(viewPoemTitle, viewModelGarteRenLiveDataSoundGetPlaytimeString)
         TextViewBindingAdapter.setText(viewTranslate, viewModelGarteRenLiveDataGetYearName)
      }

      // Only layoutParent carries the retry callback (id 18), so this block decides when retry can
      // be tapped.
      if ((dirtyFlags and 0x62L) != 0L) {
         val progress = progressBar
         val layout = layoutContent
         val refreshView = layoutParent
         // A null state leaves every view as it was. An unrecognised state only hides the progress
         // bar. layoutContent may be null, and then only the other two views change.
         if (viewState != null) {
            if (viewState is Loading) {
               progress.show()
               layout?.hide()
               refreshView.hide()
            } else if (viewState is Success) {
               layout?.show()
               refreshView.hide()
               progress.hide()
            } else if (viewState is ir.norvizo.app.base.Error) {
               layout?.visibility = View.GONE
               refreshView.show()
               progress.hide()
            } else if (viewState is NoInternetState) {
               layout?.hide()
               refreshView.show()
               progress.hide()
            } else {
               progress.hide()
            }
         }
      }

      // Each spinner gets the edit model, one filter list, a key string and the label that the
      // matching search dialog also writes to. Note that spYear gets the styles list and
      // spinnerLanguage gets the years list.
      if ((dirtyFlags and 0x68L) != 0L) {
         GarteRenViewModel.bindSpinner(garteRenEditGenre, viewModelEditNavaAdminModel, viewModelGarteRenLiveDataSubjects, "subject", viewPersian3)
         GarteRenViewModel.bindSpinner(garteRenEditPerson, viewModelEditNavaAdminModel, viewModelGarteRenLiveDataPersons, "eulogist", viewMeaning)
         GarteRenViewModel.bindSpinner(spAlbum, viewModelEditNavaAdminModel, viewModelGarteRenLiveDataOccasions, "occasion", viewPersian1)
         GarteRenViewModel.bindSpinner(spYear, viewModelEditNavaAdminModel, viewModelGarteRenLiveDataStyles, "style", viewPersian2)
         GarteRenViewModel.bindSpinner(spinnerLanguage, viewModelEditNavaAdminModel, viewModelGarteRenLiveDataYears, "year", viewTranslate)
      }
   }

   /**
    * Replaces the bit set with 0x40 instead of adding to it, which is enough because every section
    * mask includes 0x40.
    */
   override fun invalidateAll() {
       synchronized(this) {
           mDirtyFlags = 0x0040L
       }
       requestRebind()
   }

   /**
    * Reports pending work while any bit, including the extra bits set during a pass, is still
    * raised.
    */
   final override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         if (mDirtyFlags == 0L) {
            return false
         }
      }
      return true
   }

   /**
    * Maps observer slots to dirty bits: slot 0 to 0x01, slot 1 to 0x02, slot 2 to 0x04, slot 3 to
    * 0x08 and slot 4 to 0x10. An unknown slot returns false, so no rebind is requested.
    */
   final override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
      when (localFieldId) {
         0 -> return onChangeViewModelIsGarteRenLiked(observable as ObservableBoolean?, fieldId)
         1 -> return onChangeViewModelGarteRenState(observable as MutableLiveData<ViewState<*>?>?, fieldId)
         2 -> return onChangeViewModelIsGarteRenDowanloadedModelIsDowanlodedObservableField(observable as ObservableField<Boolean?>?, fieldId)
         3 -> return onChangeViewModelField(observable as MutableLiveData<Filters?>?, fieldId)
         4 -> return onChangeViewModelGarteRenLiveData(observable as MutableLiveData<GarteRen?>?, fieldId)
      }
      return false
   }

   private fun onChangeViewModelGarteRenState(observable: MutableLiveData<ViewState<*>?>?, fieldId: Int): Boolean {
      // Only BR._all marks the section as dirty. A change reported for any other field id returns
      // false and leaves the flags unchanged.
      if (fieldId != BR._all) {
         return false
      }
      synchronized(this) {
         // Bit 0x02 reruns only the view-state block guarded by 0x62.
         mDirtyFlags = mDirtyFlags or 0x0002L
      }
      return true
   }

   private fun onChangeViewModelGarteRenLiveData(observable: MutableLiveData<GarteRen?>?, fieldId: Int): Boolean {
      if (fieldId != BR._all) {
         return false
      }
      synchronized(this) {
         // Bit 0x10 reruns the detail block guarded by 0x70, which holds all of the text and
         // visibility.
         mDirtyFlags = mDirtyFlags or 0x0010L
      }
      return true
   }

   private fun onChangeViewModelField(observable: MutableLiveData<Filters?>?, fieldId: Int): Boolean {
      if (fieldId != BR._all) {
         return false
      }
      synchronized(this) {
         // Bit 0x08 reruns the spinner block guarded by 0x68, with freshly read filter lists.
         mDirtyFlags = mDirtyFlags or 0x0008L
      }
      return true
   }

   private fun onChangeViewModelIsGarteRenLiked(observable: ObservableBoolean?, fieldId: Int): Boolean {
      if (fieldId != BR._all) {
         return false
      }
      synchronized(this) {
         // Bit 0x01 reruns the block guarded by 0x61, which reads slot 0 and updates the btnBack
         // icon.
         mDirtyFlags = mDirtyFlags or 0x0001L
      }
      return true
   }

   private fun onChangeViewModelIsGarteRenDowanloadedModelIsDowanlodedObservableField(observable: ObservableField<Boolean?>?, fieldId: Int): Boolean {
      if (fieldId != BR._all) {
         return false
      }
      synchronized(this) {
         // Bit 0x04 reruns the block guarded by 0x64, which reads slot 2 and updates the
         // btnSaveChange icon.
         mDirtyFlags = mDirtyFlags or 0x0004L
      }
      return true
   }

   final override fun setVariable(variableId: Int, variable: Any?): Boolean {
      // Accepts any variableId and always returns true. A value that is not a GarteRenViewModel
      // throws ClassCastException, and null clears the view model so the next pass shows the
      // defaults.
      mViewModel = variable as GarteRenViewModel?
      synchronized(this) {
         // Bit 0x20 is part of every section mask, so the next pass re-reads and re-registers all
         // five sources against the new view model.
         mDirtyFlags = mDirtyFlags or 0x0020L
      }
      notifyPropertyChanged(6)
      requestRebind()
      return true
   }

   companion object {
      @JvmField
      val sViewsWithIds = SparseIntArray()

      init {
         sViewsWithIds.put(ir.norvizo.R.id.layoutParent, 45)
         sViewsWithIds.put(ir.norvizo.R.id.appbar, 46)
         sViewsWithIds.put(ir.norvizo.R.id.viewBlackTransparent, 47)
         sViewsWithIds.put(ir.norvizo.R.id.toolbar, 48)
         sViewsWithIds.put(ir.norvizo.R.id.navaLogo, 49)
         sViewsWithIds.put(ir.norvizo.R.id.indicator, 50)
         sViewsWithIds.put(ir.norvizo.R.id.btnSave, 51)
         sViewsWithIds.put(ir.norvizo.R.id.layoutGarteRen, 52)
         sViewsWithIds.put(ir.norvizo.R.id.layoutOptions, 53)
         sViewsWithIds.put(ir.norvizo.R.id.btnDownloadNava, 54)
         sViewsWithIds.put(ir.norvizo.R.id.tagLayout, 55)
         sViewsWithIds.put(ir.norvizo.R.id.optionLayout, 56)
         sViewsWithIds.put(ir.norvizo.R.id.btnAllPoem, 57)
         sViewsWithIds.put(ir.norvizo.R.id.btnErrorReport, 58)
         sViewsWithIds.put(ir.norvizo.R.id.offers, 59)
      }
   }
}
