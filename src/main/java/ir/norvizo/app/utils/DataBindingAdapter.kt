/*
 * Binding adapters that build a filter-picker list, load images through Glide and attach
 * checked-change listeners. fillFilterListItem reads the type string to choose which bound list to
 * show, which layout manager and adapter to use, and which title to put in the TextView. The
 * subject lists are expandable: an adapter is wrapped by a RecyclerViewExpandableItemManager, and
 * the manager is then attached to the same RecyclerView. For the person grids, the search EditText
 * gets a TextWatcher that sends each change in its text to the grid adapter's filter.
 */
@file:JvmName("DataBindingAdapterKt")
@file:JvmMultifileClass
package ir.norvizo.app.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager

import ir.norvizo.R
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.lecture.subjects.LectureParentSubjectAdapter
import ir.norvizo.app.ui.navaFilters.eulogist.GridEulogistAdapter
import ir.norvizo.app.ui.navaFilters.eulogist.OnEulogistItemClick
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterList.OnYearItemClick
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterList.YearItemAdapter
import ir.norvizo.app.ui.navaFilters.subject.SubjectAdapter
import ir.norvizo.app.ui.poem_style.poem.poet.PoetListAdapter
import ir.norvizo.app.ui.poem_style.poem.subject.OnSubjectItemClickListener
import ir.norvizo.app.ui.poem_style.poem.subject.PoemSubjectAdapter
import ir.norvizo.app.ui.quran.surahItemFragment.SurahItemsAdapter
import ir.norvizo.app.utils.image.NavaImageModel
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.model.Subject
import ir.norvizo.domain.model.SurahItemModel
import ir.norvizo.domain.model.YearModel
import ir.norvizo.generated.callback.OnCheckedChangeListener

import java.text.Collator
import java.util.Collections
import java.util.Locale

/**
 * The attribute names map to the parameters in order. Because requireAll is left at its default of
 * true, data binding only calls this when a layout sets all eleven attributes.
 */
@BindingAdapter("layout_manager", "data_list", "year_list", "FILTER_TYPE", "txtTitleFilter", "itemListener", "searchListener", "soundType", "eulogistClick", "data_id", "onYearItemClick")
fun fillFilterListItem(recyclerView: RecyclerView, subjectList: List<Subject>?, navaList: List<Eulogist>?, yearList: List<YearModel>?, type: String?, txtTitle: TextView, onSubjectItemClickListener: OnSubjectItemClickListener, edtTxtSearch: AppCompatEditText, soundType: String, eulogistItemClickListener: OnEulogistItemClick, filterList: List<SurahItemModel>?, onYearItemClick: OnYearItemClick) {
    val context = recyclerView.context
    when (type) {
        "subject_type" -> {
            // Lecture subjects get their own adapter, which receives a mutable copy of the list
            // and the subject click listener. This branch leaves the title text unchanged.
            if (soundType == LECTURE_SOUND_TYPE) {
                subjectList?.apply {
                    // No saved state is passed to the manager, so expanded groups start collapsed
                    // on each bind.
                    val mExpandableItemManager = RecyclerViewExpandableItemManager(null)
                    val lectureAdapter = LectureParentSubjectAdapter(toMutableList(), mExpandableItemManager, context, soundType, onSubjectItemClickListener)
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    // The RecyclerView shows the wrapped adapter, and attaching connects the
                    // manager to that same view so that groups can expand and collapse.
                    recyclerView.adapter = mExpandableItemManager.createWrappedAdapter(lectureAdapter) // wrap for expanding
                    mExpandableItemManager.attachRecyclerView(recyclerView)
                }
            } else {
                val mExpandableItemManager = RecyclerViewExpandableItemManager(null)
                subjectList?.apply {
                    recyclerView.setHasFixedSize(false)
                    // Subjects without sub-subjects are not shown
                    val subjectToRemove = ArrayList<Subject>()
                    // Subjects with null or empty subSubjects are collected first and removed
                    // after the loop, not during it. For example, A with two children, B with null
                    // and C with an empty list leave only A.
                    this.forEach {
                        val isSubSubjectNull = it.subSubjects.isNullOrEmpty()
                        if (isSubSubjectNull) {
                            subjectToRemove.add(it)
                        }
                    }
                    (this as ArrayList<Subject>).removeAll(subjectToRemove)


                    val subjectAdapter =
                        SubjectAdapter(this, mExpandableItemManager, context, soundType)
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter =
                        mExpandableItemManager.createWrappedAdapter(subjectAdapter) // wrap for expanding
                    mExpandableItemManager.attachRecyclerView(recyclerView)
                }

                txtTitle.text = recyclerView.context.getString(R.string.choice_subject)
            }

        }
        "poem_subject_type" -> {
            val mExpandableItemManager = RecyclerViewExpandableItemManager(null)
            subjectList?.apply {
                recyclerView.setHasFixedSize(false)


                // The poem adapter gets the click listener and an empty trailing lambda. Unlike
                // the regular subject branch, nothing is filtered out here.
                val subjectAdapter =
                    PoemSubjectAdapter(this, mExpandableItemManager, context, onSubjectItemClickListener) { }
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter =
                    mExpandableItemManager.createWrappedAdapter(subjectAdapter) // wrap for expanding
                mExpandableItemManager.attachRecyclerView(recyclerView)
            }
            txtTitle.text = recyclerView.context.getString(R.string.choice_subject)
        }
        "year_type" -> {
            yearList?.apply {
                // Years are laid out in a two-column grid.
                recyclerView.layoutManager = GridLayoutManager(context, 2)
                recyclerView.adapter =
                    YearItemAdapter(yearList, soundType, onYearItemClick)


            }
            txtTitle.text = recyclerView.context.getString(R.string.choice_year)
        }
        "poem_poet_type" -> {
            navaList?.run {

                // A Persian collator at PRIMARY strength ignores secondary differences such as
                // accents and case, so names that differ only in those sort as equal. The sort
                // reorders the bound list in place.
                val defaultLocale = Locale("fa", "IR")
                val collator: Collator = Collator.getInstance(defaultLocale)
                collator.strength = Collator.PRIMARY
                val multiXComparator = Comparator<Eulogist> { first, second -> collator.compare(first.name, second.name) }
                Collections.sort(this, multiXComparator)

                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = PoetListAdapter(this, null, null)
            }
            txtTitle.text = recyclerView.context.getString(R.string.choice_poet)
        }
        "nava", "qari", "lecture" -> {

            // All three person types share the same grid and search setup, and only the title
            // string differs between them.
            when (type) {
                "nava" -> txtTitle.text = context.getString(R.string.choice_eulogist)
                "qari" -> txtTitle.text = context.getString(R.string.choice_qari)
                "lecture" -> txtTitle.text = context.getString(R.string.choice_lecture)
            }
            navaList?.let {
                recyclerView.layoutManager = GridLayoutManager(context, 3)
                // The adapter gets the original list and a separate ArrayList copy of it, so a
                // change made to one does not alter the other.
                val list = ArrayList<Eulogist>(listOf())
                list.addAll(it)
                val madapter = GridEulogistAdapter(it, list, eulogistItemClickListener, soundType, false)
                recyclerView.adapter = madapter
                // The watcher keeps its reference to this adapter, so typing in the search field
                // filters the grid built in this call.
                edtTxtSearch.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // A null or empty text sends "" to the filter. Typing "ali" calls
                        // filter("ali").
                        if (s != null && s.isNotEmpty()) {
                            madapter?.filter(s.toString())
                        } else {
                            madapter?.filter("")
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
            // The keyboard is hidden even when navaList is null and no grid was built.
            hideKeyboard(edtTxtSearch)
        }

        "4",
        "5",
        "6",
        "7" -> {
            // The string types "4" to "7" choose between the surah, part, hizb and page titles.
            // The same type is also passed to SurahItemsAdapter.
            when (type) {
                "4" -> txtTitle.text =
                    context.getString(R.string.choice_surah)
                "5" -> txtTitle.text =
                    context.getString(R.string.choice_part)
                "6" -> txtTitle.text =
                    context.getString(R.string.choice_hizb)
                "7" -> txtTitle.text =
                    context.getString(R.string.choice_page)
            }

            // As in the person grids, the adapter gets both the bound list and a separate copy of
            // it, shown in two columns.
            filterList?.let {
                val list = ArrayList<SurahItemModel>(listOf())
                list.addAll(it)
                val madapter = SurahItemsAdapter(it, list, type)
                recyclerView.layoutManager = GridLayoutManager(context, 2)
                recyclerView.adapter = madapter
            }
        }
        else -> {
        }
    }
}

/**
 * With requireAll set to false, either attribute alone triggers this adapter, and a missing
 * attribute arrives as null.
 */
@BindingAdapter(value = ["url", "sizeImage"], requireAll = false)
fun loadImage(img: AppCompatImageView, url: String?, sizeImage: Int?) {
    // isBlank is also true for an empty string, so "" and "   " both skip loading. In that case
    // the view keeps whatever image it already had.
    if (!url.isNullOrEmpty() && !url.isBlank()) {
        // NavaImageModel carries both the URL and the optional size as the Glide model.
        // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk.
        Glide.with(img.context)
                .load(NavaImageModel(url, sizeImage))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img)
    }
}

@BindingAdapter("checkedListener")
fun bindCheckedListener(view: CompoundButton, listener: OnCheckedChangeListener?) {
    // A null listener clears any listener the view already had.
    view.setOnCheckedChangeListener(listener)
}
