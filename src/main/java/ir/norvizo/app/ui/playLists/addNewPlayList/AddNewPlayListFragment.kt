/*
 * A bottom sheet for creating a play list, optionally under a parent id and with a prefilled name.
 * It seeds its view model once, on first creation. It then watches the view model's addResult, and
 * each emission calls onCreated and closes the sheet.
 */
package ir.norvizo.app.ui.playLists.addNewPlayList

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ir.norvizo.R
import ir.norvizo.app.base.BaseBottomSheet
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.AddNewPlayListFragmentBinding

class AddNewPlayListFragment(
    private val parentId: String? = null,
    private val initialName: String? = null,
    val onCreated: (() -> Any?)? = null
) : BaseBottomSheet<AddNewPlayListFragmentBinding, AddNewPlayListViewModel>() {

    /**
     * The view model is scoped to this fragment, so it survives configuration changes along with
     * the values seeded in onCreate.
     */
    private val viewModelLazy by viewModels<AddNewPlayListViewModel>()

    /**
     * Gives the base class the same instance that this fragment seeds and observes.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModelLazy
    }

    override fun getLayoutId(): Int = R.layout.add_new_play_list_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on first creation, before the view exists, so the name field starts with the given
        // name and the view model holds the given parent id.
        if (savedInstanceState == null) {
            viewModelLazy.nameField.set(initialName)
            viewModelLazy.parentId = parentId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModelLazy
            .addResult
            .observe(
                viewLifecycleOwner,
                Observer {
                    onCreated?.invoke()
                    // Dismissing while allowing state loss lets the sheet close even if the result
                    // arrives after its state was saved.
                    dismissAllowingStateLoss()
                }
            )

        // Tapping the title closes the sheet without creating anything.
        binding.titleText.setOnClickListener { dismiss() }
    }
}
