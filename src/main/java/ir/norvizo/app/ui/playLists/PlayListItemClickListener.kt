/*
 * Fetches the items of one play list when its row's second image is tapped, using the view model's
 * dialog-wrapped runner with a request built from the item's id.
 */
package ir.norvizo.app.ui.playLists

import android.view.View
import ir.norvizo.data.networking.requestModel.PlayListItemRequestModel
import ir.norvizo.domain.model.UserFavoriteModel

class PlayListItemClickListener(
    val adapter: PlayListAdapter,
    val item : UserFavoriteModel
) : View.OnClickListener{
    override fun onClick(view: View) {
        // With no itemAction set, the click is ignored; the callbacks passed below are empty, so
        // nothing here uses the result.
        adapter.itemAction?.let { action ->
            val platFromId =item.id

            action.fragment().playListViewModel.executeUseCaseWithDialog(
                {
                    action.fragment().playListViewModel.getPlayListItemUseCase.getPlayListItemRepository.getPlayListItem(
                        PlayListItemRequestModel(platFromId, 1)
                    )
                },
                {},
                {},
                {},
                {},
                true
            )
        }
    }
}
