package ir.norvizo.app.interfaces

/**
 * Music service events that BaseActivity receives (service binding and the player's broadcasts)
 * and hands on to its registered screens. Every event has an empty default.
 */
interface IMusicServiceEventListener {
    fun onServiceConnected() {}
    fun onServiceDisconnected() {}
    fun onQueueChanged() {}
    fun onPlaylistChanged() {}
    fun onPlayStateChanged() {}
    fun onPlaybackStarted() {}
    fun onPlaybackPaused() {}
    fun onPlaybackStopped() {}
    fun onPlaybackChanged() {}
    fun onSongChanged() {}
    fun onItemUpdated(id: String, isPlaying: Boolean) {}
    fun onMetaChanged() {}
    fun onRepeatModeChanged() {}
    fun onShuffleModeChanged() {}
    fun onMediaStoreChanged() {}
    fun onProgressChanged() {}
    fun onFavoriteChanged(id: String, isFavorite: Boolean) {}
}
