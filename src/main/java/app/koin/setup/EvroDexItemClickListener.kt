package app.koin.setup

import ir.norvizo.app.ui.publicPlayList.OnPlayListItemClicked
import ir.norvizo.app.ui.publicPlayList.evroDex.SubSearchViewModel

/** The sub play list card listener of a SubSearchViewModel; AdapterClickListener kind 5 reads the view model through it. */
abstract class EvroDexItemClickListener(val viewModel: SubSearchViewModel) : OnPlayListItemClicked
