/*
 * Callback for a click on a course item, passing the clicked view and a slug.
 */
package ir.norvizo.app.ui.training.masterDetail;

import android.view.View;

public interface CourseItemsClickListener {
    void onItemClick(View view, String slug);
}
