/*
 * Keeps the current user's userType list in step with five checkboxes. Each instance gets a type
 * code from 2 to 6, and on a check change it adds or removes the tag for that code in the view
 * model's userModel value. Nothing happens if the view model, userModel, its value or the list is
 * null.
 */
package ir.norvizo.generated.callback

import android.widget.CompoundButton
import ir.norvizo.databinding.FragmentEditProfileBindingImpl

/**
 * type picks the tag; any code outside 2..6 makes every check change a no-op.
 */
class OnCheckedChangeListener(private val binding: FragmentEditProfileBindingImpl, private val type: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (type) {
            2 -> {
                // add appends even if the tag is already in the list, while removeAll drops every
                // copy of it.
                binding.viewModel?.userModel?.apply {
                    if (isChecked)
                        (value)?.userType?.add("nava")
                    else (value)?.userType?.removeAll { s -> s == "nava" }
                }
            }
            3 -> {
                binding.viewModel?.userModel?.apply {
                    if (isChecked)
                        (value)?.userType?.add("lecture")
                    else (value)?.userType?.removeAll { s -> s == "lecture" }
                }
            }
            4 -> {
                binding.viewModel?.userModel?.apply {
                    if (isChecked)
                        (value)?.userType?.add("qari")
                    else (value)?.userType?.removeAll { s -> s == "qari" }
                }
            }
            5 -> {
                binding.viewModel?.userModel?.apply {
                    if (isChecked)
                        (value)?.userType?.add("poem")
                    else (value)?.userType?.removeAll { s -> s == "poem" }
                }
            }
            6 -> {
                binding.viewModel?.userModel?.apply {
                    if (isChecked)
                        (value)?.userType?.add("style")
                    else (value)?.userType?.removeAll { s -> s == "style" }
                }
            }

        }
    }
}
