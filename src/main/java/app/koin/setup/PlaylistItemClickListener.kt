package app.koin.setup

import ir.norvizo.app.ui.publicPlayList.OnPlayListItemClicked
import ir.norvizo.app.ui.publicPlayList.PlaylistViewModel

/** The play list card listener of a PlaylistViewModel; AdapterClickListener reads the view model through it. */
abstract class PlaylistItemClickListener(val viewModel: PlaylistViewModel) : OnPlayListItemClicked
