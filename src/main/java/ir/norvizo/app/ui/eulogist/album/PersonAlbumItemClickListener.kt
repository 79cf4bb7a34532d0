package ir.norvizo.app.ui.eulogist.album

/**
 * The album adapter's listener: AdapterClickListener kind 2 reads the view model through it to
 * open the clicked album.
 */
class PersonAlbumItemClickListener(val viewModel: PersonAlbumViewModel) : PersonAlbumViewModel.OnPersonRowItemClickListener
