package ir.norvizo.app.ui.noteBooks

/** Lets the notebook rows reach the fragment that shows them, to open the editor or ask before deleting. */
interface NoteBookItemAction {
    fun fragment(): NotebookFragment
}
