package ir.norvizo.app.utils.extentions

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shows the given text as a short toast.
 */
fun Fragment.showToast(text:String){
    Toast.makeText(l0(),text,Toast.LENGTH_SHORT).show()
}
