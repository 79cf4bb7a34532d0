/*
 * Shows a searchable grid of surah items that the caller passes in, with mode choosing how the
 * adapter labels each row. The fragment keeps its own copy of the full list in itemsList and hands
 * the adapter both lists: items is the one displayed and rewritten by filtering, and itemsList is
 * the source it rebuilds from. Text typed into the search box is normalized and sent to the
 * adapter's filter.
 */
package ir.norvizo.app.ui.quran.surahItemFragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.utils.extentions.normalizeText
import ir.norvizo.databinding.FragmentSurahItemBinding
import ir.norvizo.domain.model.SurahItemModel

class SurahItemFragment(val items: List<SurahItemModel>, val mode: String) :
    BaseFragment<FragmentSurahItemBinding, SurahItemViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_surah_item

    private val surahItemViewModel: SurahItemViewModel by viewModels()

    override val viewModel get() = surahItemViewModel
    private var adapter: SurahItemsAdapter? = null
    private var isViewInitialized = false
    /**
     * Unfiltered copy of items; it must be a list separate from items, because filtering clears
     * items before reading this one.
     */
    val itemsList: ArrayList<SurahItemModel> = ArrayList()
    private var isFilterActive = false // نشان می‌دهد که قبلاً فیلتری اعمال شده است

    companion object {

    }

    /**
     * Used when the framework recreates the fragment; the empty mode makes the adapter fall back
     * to its page labels.
     */
    constructor() : this(ArrayList(), "")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is never cleared, so this setup runs once per fragment instance.
        if (!isViewInitialized) {
            isViewInitialized = true
            binding.recyclerSurahItems.layoutManager = GridLayoutManager(context, 2)
            if (adapter == null) {
                // Copied only while empty and before any filtering, so it always holds the full
                // list.
                if (itemsList.isEmpty()) {
                    itemsList.addAll(items) // آماده‌سازی لیست کامل برای جستجو
                }
                adapter = SurahItemsAdapter(items, itemsList, mode)
                binding.recyclerSurahItems.adapter = adapter
            }

            // فیلتر با TextWatcher
            binding.txtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // فقط در صورتی فیلتر کن که متن جستجو خالی نباشد
                    if (!s.isNullOrEmpty()) {
                        adapter?.filter(s.toString().normalizeText())
                        isFilterActive = true
                    } else if (isFilterActive) {
                        adapter?.filter("") // فقط در صورتی که قبلاً فیلتر اعمال شده، ریست کن
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }
}
