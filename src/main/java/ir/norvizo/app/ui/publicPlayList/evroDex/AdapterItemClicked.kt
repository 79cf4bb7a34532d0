package ir.norvizo.app.ui.publicPlayList.evroDex

/**
 * What a list adapter holds to report taps on items of type T.
 */
interface AdapterItemClicked<T>
