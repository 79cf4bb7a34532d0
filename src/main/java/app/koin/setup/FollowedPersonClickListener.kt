package app.koin.setup

import ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment.FollowedItemListener
import ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment.FollowedItemViewModel

/** The followed-person row listener of a FollowedItemViewModel; AdapterClickListener reads the view model through it. */
abstract class FollowedPersonClickListener(val viewModel: FollowedItemViewModel) : FollowedItemListener
