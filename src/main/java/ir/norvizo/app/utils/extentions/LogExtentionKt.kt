/*
 * An extension on BaseViewModel whose call has no effect.
 */
package ir.norvizo.app.utils.extentions

import ir.norvizo.app.base.BaseViewModel

fun BaseViewModel.logViewModel(){
}
