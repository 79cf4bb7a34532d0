package ir.norvizo.app.utils

import ir.norvizo.R
import ir.norvizo.app.ui.rows.NavaArrayAdapterModel

/**
 * Process-wide mutable state shared by every caller, reset to these defaults whenever the process
 * restarts.
 */
var selectedIndex = 0
var cachedList: MutableList<Any?>  = mutableListOf()
var isEnabled = true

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

/**
 * The trailing slash lets an id be appended directly.
 */
val personUrl =  "https://app.example/person/"

val poemButtonsKey = "poem_buttons"
val styleButtonsKey = "style_buttons"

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
