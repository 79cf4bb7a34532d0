package ir.norvizo.app.utils

import ir.norvizo.R
import ir.norvizo.app.ui.rows.NavaArrayAdapterModel
import ir.norvizo.playerImplementation.models.Song

/**
 * Process-wide mutable state shared by every caller, reset to these defaults whenever the process
 * restarts.
 */
var selectedIndex = 0
var cachedList: MutableList<Any?>  = mutableListOf()
var isEnabled = true

/**
 * The shared play queue and the index to start it at, that MusicBroadcastTask opens. Screens set
 * it under several names (queue, playlist, listOfSongs, videoPlaylist, currentSongs); index -1
 * means nothing is queued yet.
 */
@JvmField var queueItems: List<Song> = listOf()
@JvmField var queueOptions = -1
var queue: List<Song> get() = queueItems; set(value) { queueItems = value }
var playlist: List<Song> get() = queueItems; set(value) { queueItems = value }
var listOfSongs: List<Song> get() = queueItems; set(value) { queueItems = value }
var videoPlaylist: List<Song> get() = queueItems; set(value) { queueItems = value }
var currentSongs: List<Song> get() = queueItems; set(value) { queueItems = value }
var queuePosition: Int get() = queueOptions; set(value) { queueOptions = value }
var playPosition: Int get() = queueOptions; set(value) { queueOptions = value }
var currentSongIndex: Int get() = queueOptions; set(value) { queueOptions = value }
var videoPlaylistIndex: Int get() = queueOptions; set(value) { queueOptions = value }
var songQueue: List<Song> get() = queueItems; set(value) { queueItems = value }
var currentPlayList: List<Song> get() = queueItems; set(value) { queueItems = value }
var playList: List<Song> get() = queueItems; set(value) { queueItems = value }
var pendingItems: List<Song> get() = queueItems; set(value) { queueItems = value }
var currentSongList: List<Song> get() = queueItems; set(value) { queueItems = value }
var AppConstantsCurrentSongs: List<Song> get() = queueItems; set(value) { queueItems = value }
var songPosition: Int get() = queueOptions; set(value) { queueOptions = value }
var currentPosition: Int get() = queueOptions; set(value) { queueOptions = value }
var playlistIndex: Int get() = queueOptions; set(value) { queueOptions = value }
var pendingIndex: Int get() = queueOptions; set(value) { queueOptions = value }
var AppConstantsCurrentIndex: Int get() = queueOptions; set(value) { queueOptions = value }
var likeInProgress = false

val tabHome = "home"
val tabLecture = "lecture"
val tabQuran = "quran"
val tabNava = "nava"
val tabPoem = "poem"
val tabQari = "qari"

val lectureCategory = "lecture"

val playListLecture = "play_list_lecture"
val playListQari = "play_list_qari"
val playListNava = "play_list_nava"

// Home page slugs and the sound types the screens pass on ("nava", "qari", "lecture").
val HOME_SLUG = tabHome
val LECTURE_HOME_TYPE = tabLecture
val NAVA_FILTERS_SLUG = tabNava
val PLAY_LIST_SLUG = playListNava
val LECTURE_PLAYLIST_TYPE = playListLecture
val poemPageSlug = tabPoem
const val SOUND_TYPE_NAVA = "nava"
const val SOUND_TYPE_QARI = "qari"
const val SOUND_TYPE_DEFAULT = SOUND_TYPE_NAVA
const val SOUND_TYPE_QURAN = SOUND_TYPE_QARI
const val SOUND_TYPE_ALTERNATIVE = "lecture"
const val EULOGIST_TYPE = SOUND_TYPE_NAVA
const val QARY_TYPE = SOUND_TYPE_QARI
const val LECTURER_TYPE = SOUND_TYPE_ALTERNATIVE
const val LECTURE_TYPE = SOUND_TYPE_ALTERNATIVE
const val LECTURE_SOUND_TYPE = SOUND_TYPE_ALTERNATIVE
// Subject/favourite tabs and search types: eulogy (maddahi), Quran, speech (sokhanrani).
const val TYPE_EULOGY = SOUND_TYPE_NAVA
const val TYPE_QURAN = SOUND_TYPE_QURAN
const val TYPE_SPEECH = SOUND_TYPE_ALTERNATIVE
const val MADDAHI_TYPE = TYPE_EULOGY
const val QURAN_TYPE = TYPE_QURAN
const val SOKHANRANI_TYPE = TYPE_SPEECH
const val searchTypeFirst = TYPE_EULOGY
const val searchTypeSecond = TYPE_QURAN
const val searchTypeThird = TYPE_SPEECH

/**
 * Set when a like is toggled on the GarteRen screen (under the name likeChanged): FavoriteFragment.onResume then
 * empties its list for the reload; cleared when a favourites page arrives (ViewModelStateObserver 3).
 */
var favoritesLoading = false

val PLAY_LIST_ID = playListQari

val blogUrl = "https://blog.app.example/"

val chromePackage = "com.android.chrome"
val telegramPackage = "org.telegram.messenger"
val nasimPackage = "ir.nasim"
val eitaaPackage = "ir.eitaa.messenger"
val instagramPackage = "com.instagram.android"
val aparatPackage = "com.aparat"

//socials
val telegramUrl = "https://t.me/exampleapp"
val instagramUrl = "https://instagram.com/exampleapp"
val bleUrl = "https://ble.ir/exampleapp"
val eitaaUrl = "https://eitaa.com/Exampleapp"
val aparatUrl = "https://www.aparat.com/exampleapp"
val myketUrl = "https://myket.ir/app/ir.norvizo"

// The social media sheet's links (SocialMediaClickListener): each page with the app that opens it.
@JvmField val LINKEDIN_HOME_URI = "https://www.linkedin.com/company/exampleapp"
@JvmField val LINKEDIN_PACKAGE_NAME = "com.linkedin.android"
@JvmField val TELEGRAM_HOME_URI = telegramUrl
@JvmField val TELEGRAM_PACKAGE_NAME = telegramPackage
@JvmField val TWITTER_HOME_URI = "https://twitter.com/exampleapp"
@JvmField val TWITTER_PACKAGE_NAME = "com.twitter.android"
@JvmField val INSTAGRAM_HOME_URI = instagramUrl
@JvmField val INSTAGRAM_PACKAGE_NAME = instagramPackage
@JvmField val WEBSITE_HOME_URI = "https://mediahub.example/"
@JvmField val WEBSITE_PACKAGE_NAME = chromePackage

// The store the app links to for installs and updates (Myket; its app package).
val STORE_MARKET = "ir.mservices.market"
val storePackage = STORE_MARKET
val storeUrl = myketUrl
val appLink = myketUrl

/**
 * The trailing slash lets an id be appended directly.
 */
val personUrl =  "https://app.example/person/"
val shareBaseUrl = personUrl

val poemButtonsKey = "poem_buttons"
val styleButtonsKey = "style_buttons"
val POET_BUTTONS_TYPE = poemButtonsKey
val STYLE_CREATOR_BUTTONS_TYPE = styleButtonsKey

/**
 * Each id keeps the same label and icon in all three menus. Items show in array order, so id 7
 * comes before id 6.
 */
val fullMenu = arrayOf(
    NavaArrayAdapterModel(1,"دانلود", R.drawable.download),
    NavaArrayAdapterModel(2,"صفحه ذاکر", R.drawable.user_1),
    NavaArrayAdapterModel(3,"متن نوا", R.drawable.content),
    NavaArrayAdapterModel(4,"اشتراک گذاری", R.drawable.share_2),
    NavaArrayAdapterModel(5,"افزودن به لیست پخش ", R.drawable.list),
    NavaArrayAdapterModel(7,"افزودن به دفترچه", R.drawable.book_open),
    NavaArrayAdapterModel(6,"افزودن نظر", R.drawable.comment),
)

/**
 * fullMenu without id 3.
 */
val menuWithoutContent = arrayOf(
    NavaArrayAdapterModel(1,"دانلود", R.drawable.download),
    NavaArrayAdapterModel(2,"صفحه ذاکر", R.drawable.user_1),
    NavaArrayAdapterModel(4,"اشتراک گذاری", R.drawable.share_2),
    NavaArrayAdapterModel(5,"افزودن به لیست پخش ", R.drawable.list),
    NavaArrayAdapterModel(7,"افزودن به دفترچه", R.drawable.book_open),
    NavaArrayAdapterModel(6,"افزودن نظر", R.drawable.comment),
)

/**
 * fullMenu without id 1.
 */
val menuWithoutDownload = arrayOf(
    NavaArrayAdapterModel(2,"صفحه ذاکر", R.drawable.user_1),
    NavaArrayAdapterModel(3,"متن نوا", R.drawable.content),
    NavaArrayAdapterModel(4,"اشتراک گذاری", R.drawable.share_2),
    NavaArrayAdapterModel(5,"افزودن به لیست پخش ", R.drawable.list),
    NavaArrayAdapterModel(7,"افزودن به دفترچه", R.drawable.book_open),
    NavaArrayAdapterModel(6,"افزودن نظر", R.drawable.comment),
)

/** Spinner menus for a sound row, by whether the sound has a text (content). */
val contentModels = fullMenu
val noContentModels = menuWithoutContent
val modelsWithContent = fullMenu
val modelsWithoutContent = menuWithoutContent
val soundOptionsWithContent = fullMenu
val soundOptionsWithoutContent = menuWithoutContent
/** A downloaded sound's menu: no download entry. */
val navaMenuItems = menuWithoutDownload

/** Set whenever a like is toggled on the GarteRen screen: the same flag as favoritesLoading. */
var likeChanged: Boolean get() = favoritesLoading; set(value) { favoritesLoading = value }
