/*
 * Binds the content detail screen to a ContentDetailViewModel. It observes the view model's
 * loading LiveData, whose GarteRen value supplies the title text, the seen count, the content
 * type, the subjects and four chips. It also wires five click targets: going back, raising the
 * view model's click event, shrinking the title text, growing it and copying it. setVariable and
 * LiveData changes only raise bits in dirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits under a lock and applies values to the views. Click listeners are attached
 * only on a pass that carries the initial-bind bit, while text and visibility are reapplied on any
 * pass.
 */
package ir.norvizo.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.poem_style.content.contentDetail.ContentDetailViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.domain.model.ContentType
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.Occasion
import ir.norvizo.domain.model.Person
import ir.norvizo.domain.model.Style
import ir.norvizo.domain.model.Subject
import ir.norvizo.generated.callback.OnClickListener

/**
 * The binding is also the target of its own click listeners: each OnClickListener built in the
 * constructor calls back into _internalCallbackOnClick with its own id.
 */
class ContentDetailFragmentBindingImpl : ContentDetailFragmentBinding,
    OnClickListener.Listener {

    // 0x1: loaded detail changed, 0x2: view model set, 0x4: initial bind
    var dirtyFlags: Long = -1L

    /**
     * Each callback's id matches a branch of _internalCallbackOnClick: 1 is the first image, 2 the
     * second image, 3 decrease size, 4 increase size and 5 copy.
     */
    val mCallback1: OnClickListener
    val mCallback2: OnClickListener
    val mCallback3: OnClickListener
    val mCallback4: OnClickListener
    val mCallback5: OnClickListener

    /**
     * These are the views that executeBindings writes to or gives listeners, taken from the mapped
     * bindings array by slot index.
     */
    val contentTypeText: TextView
    val subjectsText: TextView
    val seenText: AppCompatTextView
    val decreaseSizeLayout: FrameLayout
    val increaseSizeLayout: FrameLayout
    val copyLayout: FrameLayout
    val personChip: Chip
    val styleChip: Chip
    val subjectChip: Chip
    val occasionChip: Chip

    /**
     * mapBindings fills a 22-slot array from the inflated view tree, and views located by id are
     * placed through sViewsWithIds.
     */
    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(null, view, 22, null, sViewsWithIds)
    )

    /**
     * Receives the slot array from the public constructor; slots 1, 2 and 9 are handed to the base
     * binding.
     */
    private constructor(
        root: View,
        bindings: Array<Any?>
    ) : super(
        root,
        bindings[1] as AppCompatImageView,
        bindings[2] as AppCompatImageView,
        bindings[9] as TextView
    ) {

        val btnAllPoem = bindings[19] as AppCompatTextView
        val btnErrorReport = bindings[20] as AppCompatTextView
        val layoutGarteRen = bindings[15] as LinearLayout
        val layoutOptions = bindings[16] as LinearLayout
        val offers = bindings[21] as AppCompatTextView
        val optionLayout = bindings[18] as ConstraintLayout
        val appbar = bindings[14] as AppBarLayout
        val tagLayout = bindings[17] as ChipGroup

        // Tags are cleared on each bound view once mapBindings has located it.
        firstImage.setTag(null)
        secondImage.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)

        personChip = bindings[10] as Chip
        personChip.setTag(null)
        styleChip = bindings[11] as Chip
        styleChip.setTag(null)
        subjectChip = bindings[12] as Chip
        subjectChip.setTag(null)
        occasionChip = bindings[13] as Chip
        occasionChip.setTag(null)
        contentTypeText = bindings[3] as TextView
        contentTypeText.setTag(null)
        subjectsText = bindings[4] as TextView
        subjectsText.setTag(null)
        seenText = bindings[5] as AppCompatTextView
        seenText.setTag(null)
        decreaseSizeLayout = bindings[6] as FrameLayout
        decreaseSizeLayout.setTag(null)
        increaseSizeLayout = bindings[7] as FrameLayout
        increaseSizeLayout.setTag(null)
        copyLayout = bindings[8] as FrameLayout
        copyLayout.setTag(null)
        titleText.setTag(null)

        // setRootTag links the root view back to this binding.
        setRootTag(root)
        // listeners
        mCallback4 = OnClickListener(this, 4)
        mCallback2 = OnClickListener(this, 2)
        mCallback5 = OnClickListener(this, 5)
        mCallback3 = OnClickListener(this, 3)
        mCallback1 = OnClickListener(this, 1)
        // Starting at 4 (initial bind) makes the first executeBindings attach the click listeners.
        // Because 4 falls inside the 0x7 mask, that pass also applies texts and visibilities, even
        // before a view model is set.
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Replaces any pending bits with the initial-bind bit rather than ORing it in. The value 4
     * alone still passes both the 0x4 and 0x7 checks, so the next pass reattaches listeners and
     * reapplies every value.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * True while any dirty bit is set, that is, between a change and the executeBindings pass that
     * clears it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * variableId is not checked, so every call stores the argument as the view model, and the cast
     * accepts null. Bit 0x2 then makes the next pass re-read loading from the new view model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        viewModel = variable as ContentDetailViewModel?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * Only local field 0, the loading LiveData registered in executeBindings, is handled; any
     * other id returns false, so no rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLoading(`object` as MutableLiveData<GarteRen>?, fieldId)
            }
        }
        return false
    }

    /**
     * A change with fieldId 0 marks bit 0x1 and returns true so that a rebind is requested; other
     * field ids are ignored.
     */
    private fun onChangeViewModelLoading(
        viewModelLoading: MutableLiveData<GarteRen>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Snapshotting and clearing the flags in one lock means a change arriving while views are
     * being updated sets a fresh bit and gets its own later pass.
     */
    override fun executeBindings() {
        var l: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val model = viewModel
        // Any of the three bits means the data must be re-read. For example, after only
        // setVariable, l is 0x2, so l1 is 2 and the data block runs, but the 0x4 listener block is
        // skipped.
        val l1 = l and 7L
        var viewModelLoadingPersonName: String? = null
        var personChipVisibleGONE = 0
        val viewModelLoadingContent: String?
        val viewModelLoadingStyleName: String?
        val viewModelLoadingSubjectsName: String?
        val viewModelLoadingSeenText: String?
        val viewModelLoadingOccasionName: String?
        val viewModelLoadingContentTypeName: String?
        val stylesVisibility: Int
        val occasionVISIBLEGONE: Int
        val subjectVisibility: Int
        if (l1 != 0L) {
            val viewModelLoadingDataBinding = model?.loading
            // Registers the current loading LiveData as local field 0 so its later changes arrive
            // in onFieldChange. Doing this on every pass follows a swapped view model.
            updateLiveDataRegistration(0, viewModelLoadingDataBinding)
            val viewModelLoading = viewModelLoadingDataBinding?.getValue() as GarteRen?

            val viewModelLoadingSeen: Int
            val viewModelLoadingOccasion: Occasion?
            val viewModelLoadingContentType: ContentType?
            val viewModelLoadingPerson: Person?
            val viewModelLoadingSubject: List<Subject>?
            val viewModelLoadingStyles: List<Style>?
            if (viewModelLoading != null) {
                viewModelLoadingSeen = viewModelLoading.seen
                viewModelLoadingContent = viewModelLoading.content
                viewModelLoadingOccasion = viewModelLoading.occasion
                viewModelLoadingStyleName = viewModelLoading.styleName
                viewModelLoadingSubjectsName = viewModelLoading.subjectsName
                viewModelLoadingContentType = viewModelLoading.contentType
                viewModelLoadingPerson = viewModelLoading.person
                viewModelLoadingSubject = viewModelLoading.subject
                viewModelLoadingStyles = viewModelLoading.styles
            } else {
                // With no view model or no value yet, every field is null and seen is 0, so the
                // screen shows "0" seen and hides all four chips.
                viewModelLoadingStyles = null
                viewModelLoadingContent = null
                viewModelLoadingOccasion = null
                viewModelLoadingStyleName = null
                viewModelLoadingSubjectsName = null
                viewModelLoadingContentType = null
                viewModelLoadingPerson = null
                viewModelLoadingSubject = null
                viewModelLoadingSeen = 0
            }
            // Plain toString of the count, so for example a seen value of 1200 shows "1200" with
            // no grouping.
            viewModelLoadingSeenText = viewModelLoadingSeen.toString()
            val viewModelLoadingOccasionNULL = viewModelLoadingOccasion == null
            val viewModelLoadingPersonNULL = viewModelLoadingPerson == null
            val viewModelLoadingSubjectNULL = viewModelLoadingSubject == null
            val viewModelLoadingStylesNULL = viewModelLoadingStyles == null
            if (l1 != 0L) {
                l = l or (if (viewModelLoadingOccasionNULL) 1024L else 512L)
            }
            if ((l and 7L) != 0L) {
                l = l or (if (viewModelLoadingPersonNULL) 16L else 8L)
            }
            if ((l and 7L) != 0L) {
                l = l or (if (viewModelLoadingSubjectNULL) 64L else 32L)
            }
            if ((l and 7L) != 0L) {
                l = l or (if (viewModelLoadingStylesNULL) 256L else 128L)
            }
            viewModelLoadingOccasionName = viewModelLoadingOccasion?.name
            viewModelLoadingContentTypeName = viewModelLoadingContentType?.name
            if (viewModelLoadingPerson != null) {
                viewModelLoadingPersonName = viewModelLoadingPerson.name
            }
            // Each chip is hidden when its source object is null, not when its name is null or
            // empty. The style chip follows the styles list and the subject chip follows the
            // subject list, while their texts come from styleName and subjectsName.
            occasionVISIBLEGONE = if (viewModelLoadingOccasionNULL) View.GONE else View.VISIBLE
            personChipVisibleGONE = if (viewModelLoadingPersonNULL) View.GONE else View.VISIBLE
            subjectVisibility = if (viewModelLoadingSubjectNULL) View.GONE else View.VISIBLE
            stylesVisibility = if (viewModelLoadingStylesNULL) View.GONE else View.VISIBLE
        } else {
            // These defaults are never applied: with no 0x7 bit the block that would use them is
            // skipped.
            viewModelLoadingOccasionName = null
            viewModelLoadingContentTypeName = null
            viewModelLoadingSeenText = null
            viewModelLoadingContent = null
            viewModelLoadingStyleName = null
            viewModelLoadingSubjectsName = null
            subjectVisibility = 0
            occasionVISIBLEGONE = 0
            stylesVisibility = 0
        }

        // Listeners are attached only on the initial-bind pass. They read the view model at click
        // time, so changing the view model needs no reattachment.
        if ((l and 0x4L) != 0L) {
            this.firstImage.setOnClickListener(mCallback1)


            this.secondImage.setOnClickListener(mCallback2)


            this.decreaseSizeLayout.setOnClickListener(mCallback3)


            this.increaseSizeLayout.setOnClickListener(mCallback4)


            this.copyLayout.setOnClickListener(mCallback5)
        }
        // subjectsName feeds both subjectChip and subjectsText, and the title text view shows the
        // GarteRen content.
        if ((l and 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.personChip, viewModelLoadingPersonName)


            this.personChip.setVisibility(personChipVisibleGONE)


            TextViewBindingAdapter.setText(this.styleChip, viewModelLoadingStyleName)


            this.styleChip.setVisibility(stylesVisibility)


            TextViewBindingAdapter.setText(this.subjectChip, viewModelLoadingSubjectsName)


            this.subjectChip.setVisibility(subjectVisibility)


            TextViewBindingAdapter.setText(this.occasionChip, viewModelLoadingOccasionName)


            this.occasionChip.setVisibility(occasionVISIBLEGONE)


            TextViewBindingAdapter.setText(this.contentTypeText, viewModelLoadingContentTypeName)


            TextViewBindingAdapter.setText(this.subjectsText, viewModelLoadingSubjectsName)


            TextViewBindingAdapter.setText(this.seenText, viewModelLoadingSeenText)


            TextViewBindingAdapter.setText(this.titleText, viewModelLoadingContent)
        }
    }

    // Listener Impl
    override fun _internalCallbackOnClick(callbackId: Int, sourceView: View) {
        // Dispatches on the id given to each OnClickListener in the constructor.
        when (callbackId) {
            // Pops the back stack of the navigation controller found from the clicked view.
            1 -> {
                Navigation.findNavController(sourceView)
                Navigation.findNavController(sourceView)
                Navigation.findNavController(sourceView).popBackStack()
            }
            // Posts a new Event(true) to clickEvent; nothing happens when no view model is set.
            2 -> {
                val viewModelLoading = viewModel
                if (viewModelLoading != null) {
                    viewModelLoading.clickEvent.value = Event(true)
                }
            }
            // Copies the title's displayed text to the clipboard using the application context
            // from BaseViewModel, then shows the was_copied string. The message is shown even when
            // no ClipboardManager comes back, and nothing happens without a view model.
            5 -> {
                val textView = titleText
                val baseViewModel: BaseViewModel? = viewModel
                if (baseViewModel != null) {
                    val context: Context = baseViewModel.app
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                    val clipboardManager = context.getSystemService("clipboard") as ClipboardManager?
                    val clipData = ClipData.newPlainText("", textView.text)
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clipData)
                    }
                    context.showMessage(
                        sourceView!!.context.resources.getString(R.string.was_copied),
                        null
                    )
                }
            }
            // Shrinks the title by 3 pixels per tap: unit 0 is TypedValue.COMPLEX_UNIT_PX and
            // textSize is read in pixels, so 48 px becomes 45 px. It runs only when a view model
            // is set.
            3 -> {
                val callbackArg_0 = titleText
                val viewModelLoading = viewModel
                if (viewModelLoading == null)
                    return
                val textView = callbackArg_0
                textView.setTextSize(0, textView.textSize - 3)
            }
            // Grows the title by 3 pixels the same way, for example from 45 px back to 48 px. The
            // size lives on the view and executeBindings never resets it, since it only sets text.
            4 -> {
                val textView = titleText
                val viewModelLoading = viewModel
                if (viewModelLoading == null)
                    return
                textView.setTextSize(0, textView.textSize + 3)
            }
        }
    }

    /**
     * Maps view ids to binding slots 14 through 21 so that mapBindings can place those views; the
     * constructor reads the same slot numbers.
     */
    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.layoutOptions, 16)
            sViewsWithIds.put(R.id.optionLayout, 18)
            sViewsWithIds.put(R.id.btnAllPoem, 19)
            sViewsWithIds.put(R.id.btnErrorReport, 20)
            sViewsWithIds.put(R.id.offers, 21)
            sViewsWithIds.put(R.id.appbar, 14)
            sViewsWithIds.put(R.id.layoutGarteRen, 15)
            sViewsWithIds.put(R.id.tagLayout, 17)
        }
    }
}
