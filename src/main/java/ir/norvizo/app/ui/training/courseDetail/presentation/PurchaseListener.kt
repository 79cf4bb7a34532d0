/*
 * Handles a finished purchase and asks the view model to white-list the user when the bought
 * product belongs to this unregistered course.
 */
package ir.norvizo.app.ui.training.courseDetail.presentation

import ir.norvizo.payment.MyPurchaseInfo

class PurchaseListener(val fragment: PresentationFragment)
{
    fun onPurchase(purchase: MyPurchaseInfo)
    {
        val productId = purchase.productId
        val courseDetail = fragment.courseDetail
        if (productId == courseDetail?.course?.cafeBazaarProductName && courseDetail != null)
        {
            val course = courseDetail.course
            // The flag stays set after the first request, so any later purchase callback sends no
            // second request.
            if (course != null && !course.isRegistered && !fragment.whiteListRequested)
            {
                fragment.whiteListRequested = true
                fragment.viewModel.addToWhiteList(course.id)
            }
        }
    }
}
