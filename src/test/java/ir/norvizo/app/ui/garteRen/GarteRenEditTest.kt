/*
 * Drives the sound detail page's edit mode against the stub server. An admin number opens edit,
 * changes the text fields, picks a eulogist through the search dialog and saves, then the sound is
 * read back over the API. A number that is no admin must see neither edit control.
 */
package ir.norvizo.app.ui.garteRen

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import ir.norvizo.AppRun
import ir.norvizo.R
import ir.norvizo.databinding.FragmentGarteRenEditBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GarteRenEditTest {

    /** The detail page of sound s1 as [mobile] (opened without playing it: the player is not part of this job). */
    private fun AppRun.openSound(mobile: String) = open<GarteRenFragment>(mobile) {
        it.navControllerLiveData!!.value!!.navigate(R.id.garteRenFragment, bundleOf("navaId" to "s1", "playAuto" to false))
    }

    @Test
    fun anAdminEditsASoundAndTheServerKeepsIt() = AppRun().use { run ->
        val page = run.openSound("09120000000")
        // The idle lets the page load the user before the edit button's visibility is checked.
        run.idle(1000)
        assertEquals(View.VISIBLE, page.binding.btnLogo.visibility)
        page.binding.btnLogo.performClick()
        run.idle()
        page.binding.txtDetail.setText("نوای سحر تازه")
        page.binding.edtTitleName.setText("متن تازه")
        // The eulogist from the admin filters, through the search dialog.
        (page.binding as FragmentGarteRenEditBindingImpl).layoutPersons.performClick()
        run.idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's content is taken as a LinearLayout with the query field first and the
        // result list second; the typed query must leave exactly one match.
        val box = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        (box.getChildAt(0) as EditText).setText("سروری")
        val list = box.getChildAt(1) as ListView
        assertEquals(1, list.adapter.count)
        list.performItemClick(null, 0, 0)
        // editTextLabel acts as the save here; the 2000 ms idle gives the save request time to
        // reach the server.
        page.binding.editTextLabel.performClick()
        run.idle(2000)

        // Reading back with the same token shows the server stored both texts and the eulogist the
        // search matched.
        val sound = run.call("GET", "/api/user/v1/nava/s1", token = run.token).toString()
        listOf("نوای سحر تازه", "متن تازه", "علی سروری").forEach { assert(sound.contains(it)) { "$it not in $sound" } }
    }

    @Test
    fun aUserWhoIsNoAdminSeesNoEditAction() = AppRun().use { run ->
        val page = run.openSound("09350000000")
        assertEquals(View.GONE, page.binding.btnLogo.visibility)
        assertEquals(View.GONE, page.binding.editTextLabel.visibility)
    }
}
