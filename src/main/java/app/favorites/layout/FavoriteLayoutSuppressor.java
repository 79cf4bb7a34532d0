/*
 * Runnable that, when run, calls suppressLayout(false) on the RecyclerView in the given favorites
 * fragment's binding, so that list can lay out again.
 */
package app.favorites.layout;

import ir.norvizo.app.ui.profile.favorite.favorites.FavoriteFragment;

public final class FavoriteLayoutSuppressor implements Runnable {
    public final int kind;
    public final FavoriteFragment fragment;

    public FavoriteLayoutSuppressor(FavoriteFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Every kind value ends in the same suppressLayout(false) call.
        switch (kind) {
            case 0:
                this.fragment.getBinding().recyclerView.suppressLayout(false);
                return;
            default:
                this.fragment.getBinding().recyclerView.suppressLayout(false);
                return;
        }
    }
}
