package ir.norvizo.app.ui.profile.editProfile

/** Told the id of the province the user picked, so the entries that depend on it can load. */
interface ProvinceCallBack {
    fun onProvinceClicked(id: String)
}
