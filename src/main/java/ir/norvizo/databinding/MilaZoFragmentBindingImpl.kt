/*
 * Binds the MilaZo poem screen's views to a MilaZoViewModel and routes its button and chip taps
 * back into that view model. A view model set through setVariable or a change to its
 * submitLiveData value raises bits in mDirtyFlags and requests a rebind, and executeBindings later
 * consumes those bits to copy the current GarteRen fields into text views and chips. Bit 0x4 is
 * raised only at construction and by invalidateAll, and it alone attaches the click listeners and
 * fills the static labels. Every tap goes through one generated OnClickListener per action, which
 * calls _internalCallbackOnClick with a numeric id that picks the behaviour.
 */
package ir.norvizo.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import com.google.android.material.chip.Chip

import ir.norvizo.R
import ir.norvizo.app.ui.poem_style.poem.milaZo.MilaZoViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.app.utils.show
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.generated.callback.OnClickListener

/**
 * The view array comes from mapBindings; slots 0 to 22 are tagged layout views and slots 23 to 32
 * are the id-only views listed in sViewsWithIds, and five of the tagged slots are passed to the
 * superclass.
 */
open class MilaZoFragmentBindingImpl private constructor(view: View, os: Array<Any?>) : MilaZoFragmentBinding(view, os[1] as AppCompatImageView, os[2] as AppCompatImageView, os[3] as AppCompatImageView, os[22] as AppCompatTextView, os[17] as AppCompatEditText), OnClickListener.Listener {

    /**
     * Bit 0x1 means submitLiveData's value changed, 0x2 means a view model was set, and 0x4 means
     * a full rebind including listeners; executeBindings reads and clears the bits under the same
     * lock that setters use.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val subjectLabel: TextView
    @JvmField
    val subjectsValue: TextView
    @JvmField
    val seenValue: AppCompatTextView
    @JvmField
    val decreaseTextContainer: FrameLayout
    @JvmField
    val increaseTextContainer: FrameLayout
    @JvmField
    val copyContainer: FrameLayout
    @JvmField
    val favoriteContainer: FrameLayout
    @JvmField
    val poetChip: Chip
    @JvmField
    val styleChip: Chip
    @JvmField
    val subjectChip: Chip
    @JvmField
    val occasionChip: Chip
    @JvmField
    val matlaaLabel: TextView
    @JvmField
    val nameValue: TextView
    @JvmField
    val poetLabel: TextView
    @JvmField
    val poetValue: TextView
    @JvmField
    val formatLabel: TextView
    @JvmField
    val formatValue: TextView
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on, for example
     * copyListener is built with 6 and backListener with 1.
     */
    @JvmField
    val copyListener: OnClickListener
    @JvmField
    val submitListener: OnClickListener
    @JvmField
    val editListener: OnClickListener
    @JvmField
    val favoriteListener: OnClickListener
    @JvmField
    val shareListener: OnClickListener
    @JvmField
    val decreaseTextListener: OnClickListener
    @JvmField
    val poetFilterListener: OnClickListener
    @JvmField
    val increaseTextListener: OnClickListener
    @JvmField
    val backListener: OnClickListener
    @JvmField
    val subjectFilterListener: OnClickListener

    /**
     * The 33 passed here must match the highest slot used, 32 in sViewsWithIds, plus one.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 33, null, sViewsWithIds))

    /**
     * Views are cleared of their binding tags once they are mapped, so the tags used to locate
     * them do not stay on the views.
     */
    init {
        this.btnBack.setTag(null)
        this.btnSave.setTag(null)
        this.btnShare.setTag(null)
        this.txtTitle.setTag(null)
        this.txtInput.setTag(null)

        (os[0] as ConstraintLayout).setTag(null)

        this.subjectLabel = os[10] as TextView
        this.subjectLabel.setTag(null)
        this.subjectsValue = os[11] as TextView
        this.subjectsValue.setTag(null)
        this.seenValue = os[12] as AppCompatTextView
        this.seenValue.setTag(null)
        this.decreaseTextContainer = os[13] as FrameLayout
        this.decreaseTextContainer.setTag(null)
        this.increaseTextContainer = os[14] as FrameLayout
        this.increaseTextContainer.setTag(null)
        this.copyContainer = os[15] as FrameLayout
        this.copyContainer.setTag(null)
        this.favoriteContainer = os[16] as FrameLayout
        this.favoriteContainer.setTag(null)
        this.poetChip = os[18] as Chip
        this.poetChip.setTag(null)
        this.styleChip = os[19] as Chip
        this.styleChip.setTag(null)
        this.subjectChip = os[20] as Chip
        this.subjectChip.setTag(null)
        this.occasionChip = os[21] as Chip
        this.occasionChip.setTag(null)
        this.matlaaLabel = os[4] as TextView
        this.matlaaLabel.setTag(null)
        this.nameValue = os[5] as TextView
        this.nameValue.setTag(null)
        this.poetLabel = os[6] as TextView
        this.poetLabel.setTag(null)
        this.poetValue = os[7] as TextView
        this.poetValue.setTag(null)
        this.formatLabel = os[8] as TextView
        this.formatLabel.setTag(null)
        this.formatValue = os[9] as TextView
        this.formatValue.setTag(null)
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(view)
        // Ids are not in field order; the mapping is 1 back, 2 submit, 3 share, 4 decrease, 5
        // increase, 6 copy, 7 favorite, 8 poet filter, 9 subject filter, 10 edit.
        this.copyListener = OnClickListener(this, 6)
        this.submitListener = OnClickListener(this, 2)
        this.editListener = OnClickListener(this, 10)
        this.favoriteListener = OnClickListener(this, 7)
        this.shareListener = OnClickListener(this, 3)
        this.decreaseTextListener = OnClickListener(this, 4)
        this.poetFilterListener = OnClickListener(this, 8)
        this.increaseTextListener = OnClickListener(this, 5)
        this.backListener = OnClickListener(this, 1)
        this.subjectFilterListener = OnClickListener(this, 9)
        // Setting only 0x4 makes the first executeBindings attach listeners and labels, and since
        // 0x4 is also inside the 0x7 mask it fills the data views too.
        synchronized(this) {
            this.mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Every branch except back first reads the current view model and does nothing when it is
     * null, so taps before setVariable are ignored.
     */
    final override fun _internalCallbackOnClick(_internalCallbackViewFlag: Int, _internalCallbackViewArg0: View) {
        val editText = txtInput
        when (_internalCallbackViewFlag) {
            // Back pops the navigation back stack found from the tapped view.
            1 -> {
                Navigation.findNavController(_internalCallbackViewArg0)
                Navigation.findNavController(_internalCallbackViewArg0)
                Navigation.findNavController(_internalCallbackViewArg0).popBackStack()
            }
            // Wired to btnSave, this shows the title view, shows a fixed message, and turns on
            // editing of txtInput.
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    this.txtTitle.show()
                    showMessage(viewModel.app, "نوا برای ویرایش آماده شد", null)
                    editText.setEnabled(true)
                }
            }
            // Posts a new Event(true) so a single observer can react to the share once, then logs
            // a "shared" entry carrying the edited item's id.
            3 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.resultLiveData.value = Event(true)
                    viewModel.addLog(LogEntity("shared", 0, listOf(LogChildModel("nava_id", viewModel.editNavaModel.id))))
                }
            }
            // The size is read and set in pixels (unit 0), so each tap shrinks the text by 3 px,
            // for example 42 px becomes 39 px.
            4 -> {
                val viewModel2 = viewModel
                if (viewModel2 != null) {
                    editText.setTextSize(0, editText.getTextSize() - 3)
                }
            }
            // Same pixel arithmetic in the other direction, 42 px becomes 45 px.
            5 -> {
                val viewModel3 = viewModel
                if (viewModel3 != null) {
                    editText.setTextSize(0, editText.getTextSize() + 3)
                }
            }
            // Copies txtInput's current text, including any edits, to the system clipboard, then
            // shows the localized copied message.
            6 -> {
                val viewModel4 = viewModel
                if (viewModel4 != null) {
                    val clipboard = viewModel4.app.getSystemService("clipboard") as ClipboardManager?
                    val clip = ClipData.newPlainText("", editText.getText())
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip)
                    }
                    showMessage(viewModel4.app, _internalCallbackViewArg0.getContext().getResources().getString(R.string.was_copied), null)
                }
            }
            // Needs a loaded GarteRen; with no value the tap does nothing.
            7 -> {
                val viewModel5 = viewModel
                if (viewModel5 != null) {
                    val data = viewModel5.submitLiveData
                    if (data != null) {
                        val value = data.value as GarteRen?
                        if (value != null) {
                            val id = value.id
                            // A non-empty stored token opens the favorites sheet for this content
                            // id with isNava false; otherwise the user is sent to login.
                            if (viewModel5.preferences.getToken().length > 0) {
                                Navigation.findNavController(_internalCallbackViewArg0).navigate(R.id.favoriteBottomSheet, bundleOf("contentId" to id, "isNava" to false), null)
                            } else {
                                Navigation.findNavController(_internalCallbackViewArg0).navigate(R.id.loginFragment, null, null)
                            }
                        }
                    }
                }
            }
            // The poet chip is hidden by executeBindings whenever person is null, so this branch
            // is reached from a visible chip only while a person is bound.
            8 -> {
                val viewModel6 = viewModel
                if (viewModel6 != null) {
                    val data = viewModel6.submitLiveData
                    if (data != null) {
                        val value2 = data.value as GarteRen?
                        if (value2 != null) {
                            val person = value2.person
                            // Filters are cleared before navigating so the filter screen starts
                            // from this poet alone.
                            viewModel6.clearFilters()
                            val _internalCallbackViewFlag2 = Bundle()
                            _internalCallbackViewFlag2.putString("filterType", "poem_poet_type")
                            _internalCallbackViewFlag2.putString("title", person!!.name)
                            // The id loses every "poem" substring, for example "poem12" is passed
                            // on as "12".
                            _internalCallbackViewFlag2.putString("id", person.id.replace("poem", ""))
                            Navigation.findNavController(_internalCallbackViewArg0).navigate(R.id.elroVelFragment, _internalCallbackViewFlag2, null)
                        }
                    }
                }
            }
            // Uses only the first subject in the list for the title and id; the chip is hidden
            // when the list is null or empty.
            9 -> {
                val viewModel7 = viewModel
                if (viewModel7 != null) {
                    val data = viewModel7.submitLiveData
                    if (data != null) {
                        val value3 = data.value as GarteRen?
                        if (value3 != null) {
                            val list = value3.subject
                            viewModel7.clearFilters()
                            val _internalCallbackViewFlag3 = Bundle()
                            _internalCallbackViewFlag3.putString("filterType", "poem_subject_type")
                            _internalCallbackViewFlag3.putString("title", list!![0].name)
                            _internalCallbackViewFlag3.putString("id", list!![0].id.replace("poem", ""))
                            Navigation.findNavController(_internalCallbackViewArg0).navigate(R.id.elroVelFragment, _internalCallbackViewFlag3, null)
                        }
                    }
                }
            }
            // Wired to txtTitle, this hands the tapped view and the edit field to the view model
            // to submit the edited content.
            10 -> {
                val viewModel8 = viewModel
                if (viewModel8 != null) {
                    viewModel8.submitEditContent(_internalCallbackViewArg0, editText)
                }
            }
        }
    }

    /**
     * Flags are copied and zeroed inside the lock, so a change raised while views are being
     * updated sets fresh bits and causes another pass.
     */
    final override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0x0L
        }
        val viewModel = this.viewModel
        var contentText: String? = null
        var subjectsName: String? = null
        var seenText: String? = null
        var styleName: String? = null
        var name: String? = null
        var occasionName: String? = null
        var personName: String? = null
        var formatName: String? = null
        var poetVisibility = 0
        var styleVisibility = 0
        var subjectVisibility = 0
        var occasionVisibility = 0
        // Any of the three bits recomputes the data values; for example setVariable raises only
        // 0x2, so the data views refresh but listeners are not reattached.
        if (dirtyFlags and 0x7L != 0L) {
            val data = viewModel?.submitLiveData
            // Registers submitLiveData in slot 0, so its changes arrive in onFieldChange with
            // localFieldId 0; a new view model replaces the previous registration.
            updateLiveDataRegistration(0, data)
            val value = data?.value as GarteRen?
            val seen = value?.seen ?: 0
            subjectsName = value?.subjectsName
            contentText = value?.contentText
            val subject = value?.subject
            val occasion = value?.occasion
            styleName = value?.styleName
            val person = value?.person
            val poemFormat = value?.poemFormat
            name = value?.name
            val styles = value?.styles
            // With no value, seen falls back to 0 and seenValue shows "0", while all other texts
            // become null.
            seenText = seen.toString()
            // record which side of each null check was taken in the dirty flags
            if (dirtyFlags and 0x7L != 0L) {
                dirtyFlags = dirtyFlags or (if (subject == null) 16L else 8L)
            }
            if (dirtyFlags and 0x7L != 0L) {
                dirtyFlags = dirtyFlags or (if (occasion == null) 1024L else 512L)
            }
            if (dirtyFlags and 0x7L != 0L) {
                dirtyFlags = dirtyFlags or (if (person == null) 256L else 128L)
            }
            if (dirtyFlags and 0x7L != 0L) {
                dirtyFlags = dirtyFlags or (if (styles == null) 64L else 32L)
            }
            occasionName = occasion?.name
            personName = person?.name
            formatName = poemFormat?.name
            // 8 is View.GONE and 0 is View.VISIBLE, so each chip disappears when its source field
            // is null (or, for subjects, empty) rather than showing empty text.
            subjectVisibility = if (subject.isNullOrEmpty()) 8 else 0
            occasionVisibility = if (occasion == null) 8 else 0
            poetVisibility = if (person == null) 8 else 0
            styleVisibility = if (styles == null) 8 else 0
        }
        // Only construction and invalidateAll set 0x4, so listeners and the colon-suffixed labels
        // are applied once per full rebind.
        if (dirtyFlags and 0x4L != 0L) {
            this.btnBack.setOnClickListener(this.backListener)
            this.btnSave.setOnClickListener(this.submitListener)
            this.btnShare.setOnClickListener(this.shareListener)
            this.txtTitle.setOnClickListener(this.editListener)
            // Each label is the resource string followed by a colon.
            TextViewBindingAdapter.setText(this.subjectLabel, this.subjectLabel.getResources().getString(R.string.subject) + ":")
            this.decreaseTextContainer.setOnClickListener(this.decreaseTextListener)
            this.increaseTextContainer.setOnClickListener(this.increaseTextListener)
            this.copyContainer.setOnClickListener(this.copyListener)
            this.favoriteContainer.setOnClickListener(this.favoriteListener)
            this.poetChip.setOnClickListener(this.poetFilterListener)
            this.subjectChip.setOnClickListener(this.subjectFilterListener)
            TextViewBindingAdapter.setText(this.matlaaLabel, this.matlaaLabel.getResources().getString(R.string.matlaa) + ":")
            TextViewBindingAdapter.setText(this.poetLabel, this.poetLabel.getResources().getString(R.string.poet) + ":")
            TextViewBindingAdapter.setText(this.formatLabel, this.formatLabel.getResources().getString(R.string.format) + ":")
        }
        // Setting txtInput here replaces whatever is in the field with contentText each time the
        // value or view model changes.
        if (dirtyFlags and 0x7L != 0L) {
            TextViewBindingAdapter.setText(this.txtInput, contentText)
            TextViewBindingAdapter.setText(this.subjectsValue, subjectsName)
            TextViewBindingAdapter.setText(this.seenValue, seenText)
            TextViewBindingAdapter.setText(this.poetChip, personName)
            this.poetChip.setVisibility(poetVisibility)
            TextViewBindingAdapter.setText(this.styleChip, styleName)
            this.styleChip.setVisibility(styleVisibility)
            // The subject chip shows the combined subjectsName text, not the first subject's name
            // used by the filter branch.
            TextViewBindingAdapter.setText(this.subjectChip, subjectsName)
            this.subjectChip.setVisibility(subjectVisibility)
            TextViewBindingAdapter.setText(this.occasionChip, occasionName)
            this.occasionChip.setVisibility(occasionVisibility)
            TextViewBindingAdapter.setText(this.nameValue, name)
            TextViewBindingAdapter.setText(this.poetValue, personName)
            TextViewBindingAdapter.setText(this.formatValue, formatName)
        }
    }

    /**
     * Requests a full rebind, including listeners and labels, on the next frame.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Reports pending work while any dirty bit is still set, that is until executeBindings has
     * cleared them.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Only registration slot 0 with fieldId 0 counts; that marks bit 0x1 and returns true so the
     * framework schedules a rebind, and every other change is ignored.
     */
    final override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            obj as MutableLiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x1L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Every variableId is accepted and the object is cast to MilaZoViewModel, so a different type
     * would throw here.
     */
    final override fun setVariable(variableId: Int, obj: Any?): Boolean {
        this.viewModel = obj as MilaZoViewModel?
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2L
        }
        // Raises bit 0x2, notifies observers of property id 6, and requests a rebind that also
        // moves the LiveData registration to the new view model.
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * Id-only views get fixed slots from 23 upward so mapBindings places them after the tagged
     * views.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appbar, 23)
            sViewsWithIds.put(R.id.btnBookmark, 24)
            sViewsWithIds.put(R.id.btnSave, 25)
            sViewsWithIds.put(R.id.layoutGarteRen, 26)
            sViewsWithIds.put(R.id.layoutOptions, 27)
            sViewsWithIds.put(R.id.tagLayout, 28)
            sViewsWithIds.put(R.id.optionLayout, 29)
            sViewsWithIds.put(R.id.btnAllPoem, 30)
            sViewsWithIds.put(R.id.btnErrorReport, 31)
            sViewsWithIds.put(R.id.offers, 32)
        }
    }

}
