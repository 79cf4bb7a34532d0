package ir.norvizo.app.ui.playLists

/** Lets the play list rows and their view model reach the fragment that shows them. */
interface PlayListItemAction {
    fun fragment(): PersonalPlayListFragment
}
