package notebook2

import androidx.navigation.Navigation

import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.noteBooks.userNoteBookItems.UserNoteBookItemsFragment
import ir.norvizo.app.ui.playListRow.SoundsListAdapterBase

class NoteBookItemsCallback(
    val fragment: UserNoteBookItemsFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 ignores the argument and acts only on the fragment's navigation and back
                // handling.
                val navController = Navigation.findNavController(fragment.requireView())
                // With no current destination the activity's back-press dispatcher handles it.
                if (navController.currentDestination != null) navController.popBackStack()
                else
                    fragment.requireActivity()
                        .onBackPressedDispatcher
                        .onBackPressed()
            }

            else -> {
                // For kinds other than 0, any state that is not a Success is ignored.
                if (p1 is Success<*>) {
                    // Items are added only when the adapter lacks at least one of them;
                    // itemsLiveData's value must be non-null here or the !! throws.
                    fragment.adapter?.items?.let { items ->
                        if (
                            !items.containsAll(
                                elements = (fragment.viewModel.itemsLiveData.value as List<*>)
                                    .toList()
                            )
                        ) {
                            fragment.adapter?.addItems(
                                data = fragment.viewModel.itemsLiveData.value as List<*>?,
                                isMyMusic = false
                            )
                        }
                    }
                }
            }
        }
    }
}
