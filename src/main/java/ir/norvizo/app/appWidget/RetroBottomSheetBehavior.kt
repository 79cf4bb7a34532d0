package ir.norvizo.app.appWidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The player sheet's behavior, named by app:layout_behavior on MainActivity's slidingPanel. */
class RetroBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<V>(context, attrs)
