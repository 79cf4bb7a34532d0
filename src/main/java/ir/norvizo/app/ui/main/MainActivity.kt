/*
 * Runs the app's main screen: a side drawer, a bottom navigation bar whose tabs each hold a
 * NavHostFragment, and a bottom sheet that carries a mini player and expands into the full or
 * streaming player. onCreate places the player fragment, gets the sheet behaviour, picks the
 * starting tab from connectivity, wires drawer rows and listeners, and then sends the launch
 * intent through onNewIntent. setupBottomNavigation publishes the selected tab's NavController in
 * navControllerLiveData, which back handling, up navigation and deep-link routing read afterwards.
 * The sheet's slide offset and state drive applySlideOffset, and music-service callbacks set the
 * peek height from whether the play queue is empty.
 */
package ir.norvizo.app.ui.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.main.MainCallback
import app.ui.click.ActionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.main.DestinationRunnable
import app.common.DispatchTask
import com.google.android.material.shape.CornerFamily
import ir.norvizo.R
import ir.norvizo.app.appWidget.RetroBottomSheetBehavior
import ir.norvizo.app.appWidget.taptargetview.TapTarget
import ir.norvizo.app.appWidget.taptargetview.TapTargetView
import ir.norvizo.app.base.BaseActivity
import ir.norvizo.app.ui.feature.DialogQuestion
import ir.norvizo.app.ui.musicPlayer.miniPlayer.MiniPlayerFragment
import ir.norvizo.app.ui.musicPlayer.normal.PlayerFragment
import ir.norvizo.app.ui.musicPlayer.streamPlayer.StreamFragment
import ir.norvizo.app.ui.videoPlayer.VideoItems
import ir.norvizo.app.utils.SOUND_TYPE_ALTERNATIVE
import ir.norvizo.app.utils.SOUND_TYPE_DEFAULT
import ir.norvizo.app.utils.SOUND_TYPE_QURAN
import ir.norvizo.app.utils.STORE_MARKET
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.image.NavaImageModel
import ir.norvizo.app.utils.show
import ir.norvizo.app.utils.withGuideStyle
import ir.norvizo.data.common.utils.Connectivity
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.data.utils.Constant
import ir.norvizo.databinding.ActivityMainBinding
import ir.norvizo.databinding.FragmentPlayerBinding
import ir.norvizo.domain.model.UserModel
import ir.norvizo.domain.model.VideoStream
import ir.norvizo.playerImplementation.util.ATHUtil
import ir.norvizo.playerImplementation.util.ColorUtil
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import ir.norvizo.playerImplementation.util.PreferenceUtil
import ir.norvizo.services.download.ExoUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.main.ReportNavaClickListener
import app.main.BackStackListener
import app.main.MainActivityHandler
import app.main.MainActivityMenuClickListener
import app.main.MainActivityRateAction
import app.main.MainNavigationTask
import app.main.MainRunnable
import app.main.DialogRefAction
import org.koin.android.ext.android.inject
import app.dispatch2.DispatchRunnable
import app.functions2.ViewModelCallbackFunction1
import app.main.DelayedNavigationTask

class MainActivity : BaseActivity() {
    /**
     * Injected by Koin on first access; the screen reads the token, user JSON, language, night
     * mode, device id and exit counters from it.
     */
    val appPreferences: SharedPreferences by inject()

    /**
     * Assigned in onCreate by DataBindingUtil, so getBinding throws if called before that point.
     */
    private lateinit var binding : ActivityMainBinding

    /**
     * Created in onCreate before super.onCreate, so it exists when fragments restored by
     * super.onCreate look it up.
     */
    lateinit var viewModel: MainViewModel
    /**
     * Obtained from slidingPanel and cast in onCreate, so the layout must attach a
     * RetroBottomSheetBehavior to that view or the cast fails.
     */
    lateinit var bottomSheetBehavior: RetroBottomSheetBehavior<View>
    /**
     * Filled by showPlayerFragment after its transactions run, and stays null until then, which is
     * why applySlideOffset reaches its view only through safe calls.
     */
    private var miniPlayerFragment: MiniPlayerFragment? = null

    /**
     * Null until setupBottomNavigation assigns it; the same LiveData object is handed to the
     * tab-selection and back-stack listeners, and back handling, up navigation and deep links read
     * its current controller.
     */
    var navControllerLiveData: MutableLiveData<NavController?>? = null

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * When false, updateBottomSheetState and applySlideOffset return without touching any view.
     */
    var bottomSheetEnabled = true
    /**
     * Passed to setTaskColor when the sheet reaches the expanded state, while the collapsed state
     * passes 0.
     */
    val invalidIndex = -1
    /**
     * The guide overlay currently on screen; cancelTapTarget clears this field and dismisses the
     * overlay if it is visible.
     */
    var tapTargetView: TapTargetView? = null

    private val connectivity: Connectivity by inject()

    /**
     * Exposes the Lazy itself rather than the DAO, so the DAO is only resolved when a caller reads
     * its value.
     */
    val databaseDaoLazy: Lazy<DatabaseDao> = inject()

    /**
     * True when the activity was relaunched from the recents list, where the stored intent is a
     * stale one. The flag comes from getIntent() and is computed once, so onCreate, onNewIntent
     * and onResume all test the launch intent, never a newer one.
     */
    private val intentHandled: Boolean by lazy {
        (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
    }

    /**
     * Handler kept as a field so the same instance can later remove the expandPanelTask it posted.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single instance, so removeCallbacks in expandPlayerPanel and cancelTapTarget can cancel
     * one that is still pending.
     */
    private val expandPanelTask = MainRunnable(this, 1)

    // دریافت نوتیفیکیشن ها
    var permissionRequestPending = false
    /**
     * Set once the permission result arrives; onResume then stops asking for notification
     * permission for the rest of this instance's life, because the field is not saved anywhere.
     */
    var permissionDialogShown = false
    /**
     * Coroutine that launches the permission request; cancelled in onPause, onDestroy and before
     * each new launch, so at most one is pending.
     */
    private var permissionJob: Job? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. The callback ignores whether permission was granted; it only clears the
     * pending flag and marks the dialog as shown.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { _ ->
        permissionRequestPending = false
        permissionDialogShown = true
    }

    /**
     * Accessor used by the inner TimerObserver and by the listener classes; it throws if called
     * before onCreate has set the binding.
     */
    fun getBinding(): ActivityMainBinding = binding

    /**
     * Returns true only when the activity is alive, the sheet is fully expanded, the fragment is
     * added and has a view, and the fragment's lifecycle has reached at least STARTED.
     */
    fun canShowPlayerGuide(fragment: PlayerFragment): Boolean{
        if (isFinishing || isDestroyed) {
            return false
        }
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED || !fragment.isAdded || fragment.view == null) {
            return false
        }
        return fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    /**
     * Steps 0 to 2 each pick one player view and its caption; any other step returns without
     * showing anything, as does a failed canShowPlayerGuide check.
     */
    fun showPlayerGuideStep(fragment: PlayerFragment, step: Int) {
        if (!canShowPlayerGuide(fragment)) return
        val playerBinding = fragment.binding
        val target: Pair<View, String> = when (step) {
            0 -> playerBinding.imgNava to "از این بخش میتونی برای نوا یا سخنرانی نظر بذاری"
            1 -> playerBinding.imgVolume to "اگه یه نوا یا سخنرانی خطا داشت میتونید بهمون گزارش بدید"
            2 -> playerBinding.imgReport to "سرعت پخش ، و تنظیمات نوع پلیر رو میتونی اینجا تغییر بدی"
            else -> return
        }

        // The overlay is stored in tapTargetView so that collapsing the sheet or destroying the
        // activity can dismiss it; the listener is given the step and the fragment.
        tapTargetView = TapTargetView.showFor(
            this,
            TapTarget.forView(target.first, "", "")
                .withGuideStyle(target.first, " ", target.second, this),
            PlayerGuideStepListener(this, step, fragment)
        )
    }

    /**
     * Hands the work to the view model's launchRequest, whose block passes its receiver and the id
     * to likeNavaFlow.
     */
    fun likeNava(id: String) {
        viewModel.launchRequest {
            likeNavaFlow(this, id)
        }
    }

    companion object {
        /**
         * Turns an extras value or a query parameter into one of the three sound-type constants.
         * Null becomes an empty string, and text is trimmed and lowercased. Other types are logged
         * and converted with toString. For example " Quran " becomes "quran" and maps to
         * SOUND_TYPE_QURAN. Empty input maps to SOUND_TYPE_DEFAULT, and unknown text is logged
         * with logSource and also falls back to SOUND_TYPE_DEFAULT.
         */
        fun resolveSoundType(value: Any?, logSource: String): String {
            val raw = when (value) {
                null -> ""
                is String -> value
                is CharSequence -> value.toString()
                else -> {
                    // The warning names the runtime class, so a caller that passes a number or a
                    // boolean shows up in the log.
                    android.util.Log.w(
                        "MainActivityNav",
                        "resolveSoundType: unexpected type from $logSource valueClass=${value.javaClass.name} value=$value"
                    )
                    value.toString()
                }
            }.trim().lowercase()
            return when (raw) {
                SOUND_TYPE_DEFAULT -> SOUND_TYPE_DEFAULT
                SOUND_TYPE_QURAN, "quran" -> SOUND_TYPE_QURAN
                SOUND_TYPE_ALTERNATIVE -> SOUND_TYPE_ALTERNATIVE
                "" -> SOUND_TYPE_DEFAULT
                else -> {
                    if (raw.isNotEmpty()) {
                        android.util.Log.w(
                            "MainActivityNav",
                            "resolveSoundType: unsupported value from $logSource raw=$raw fallback=$SOUND_TYPE_DEFAULT"
                        )
                    }
                    SOUND_TYPE_DEFAULT
                }
            }
        }
    }

    /**
     * Lifecycle observer that re-posts a one-second tick while the activity is started, computing
     * foreground time from AppTracker. isTicking keeps a single tick chain alive: onCreate or
     * onStart starts it once, and onStop ends it.
     */
    inner class TimerObserver : DefaultLifecycleObserver {
        var isTicking = false

        /**
         * Returns at once when ticking has stopped. Otherwise it makes sure a session is running
         * and computes the total. A running session counts the time since sessionStartTime plus
         * the stored total, and a paused one counts the stored total only. For example, a session
         * started 10 s ago with 50,000 ms stored gives 60,000 ms.
         */
        fun onTimerUpdate() {
            if (!isTicking) return
            if (!AppTracker.getInstance().sessionActive) {
                AppTracker.getInstance().startSession()
            }
            val tracker = AppTracker.getInstance()
            val totalMillis = if (!tracker.sessionActive) {
                tracker.totalForegroundTime
            } else if (!tracker.paused) {
                System.currentTimeMillis() - tracker.sessionStartTime + tracker.totalForegroundTime
            } else {
                tracker.totalForegroundTime
            }
            // The elapsed time is formatted but the result is not shown anywhere
            String.format("%02d:%02d:%02d",
                ((totalMillis / 3600000) % 24), ((totalMillis / 60000) % 60), ((totalMillis / 1000) % 60)
            )
            val activity = this@MainActivity
            // Removes any tick still queued before posting the next one 1000 ms later on
            // mainContent, so repeated calls never stack up several chains.
            activity.timerTickRunnable?.let { activity.getBinding().mainContent.removeCallbacks(it) }
            activity.timerTickRunnable = DispatchTask(this, 23)
            activity.getBinding().mainContent.postDelayed(activity.timerTickRunnable!!, 1000L)
        }


        /**
         * onCreate and onStart both try to start ticking; the isTicking guard stops the second
         * event from starting a second chain.
         */
        override fun onCreate(owner: LifecycleOwner) {
            if (!isTicking) {
                isTicking = true
                onTimerUpdate()
            }
        }

        override fun onPause(owner: LifecycleOwner) {
        }

        override fun onDestroy(owner: LifecycleOwner) {
        }

        override fun onStart(owner: LifecycleOwner) {
            if (!isTicking) {
                isTicking = true
                onTimerUpdate()
            }
        }

        /**
         * Stops the chain on onStop by clearing the flag and removing the queued tick, so no tick
         * runs while the activity is hidden; the next onStart starts it again.
         */
        override fun onStop(owner: LifecycleOwner) {
            isTicking = false
            timerTickRunnable?.let { getBinding().mainContent.removeCallbacks(it) }
            timerTickRunnable = null
        }

        override fun onResume(owner: LifecycleOwner) {
        }
    }
    /**
     * Added as a lifecycle observer at the end of onCreate and removed in onDestroy.
     */
    private val timerObserver = TimerObserver()

    /**
     * For each bottom-tab click, sends two analytics events (a screen view and a navigation click
     * tagged with source "main") and one local log entity carrying the destination.
     */
    fun logBottomNavigationClick(destination: String) {
        firebaseAnalytics.logEvent("screen_view", bundleOf("screen_name" to destination))
        firebaseAnalytics.logEvent(
            "navigation_click",
            bundleOf(
                "navigation_level" to "bottom_navigation",
                "destination" to destination,
                "source_screen" to "main"
            )
        )
        viewModel.sendLog(
            LogEntity("bottom-buttons-clicked", 0,
                listOf(LogChildModel("destination", destination))
            )
        )
    }

    /**
     * Streaming shows an untagged StreamFragment, while local playback shows a PlayerFragment
     * tagged "PlayerFragment", in the same container; replace drops whichever one was there
     * before.
     */
    fun showPlayerFragment(isOnline: Boolean) {
        if(isOnline){
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.playerFragmentContainer, StreamFragment(), null)
                commit()
            }
        } else {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.playerFragmentContainer, PlayerFragment(), "PlayerFragment")
                commit()
            }
        }

        // Runs the commit right away so that the mini player lookup below sees the settled
        // fragment state instead of a queued transaction.
        supportFragmentManager.apply {
            executePendingTransactions()
        }
        // Looked up by container id. If the mini player or its view is missing, the field or the
        // click listener is simply not set.
        miniPlayerFragment =
            supportFragmentManager.findFragmentById(R.id.miniPlayerFragment) as MiniPlayerFragment?
        miniPlayerFragment?.view?.setOnClickListener(MainActivityMenuClickListener(this, 0))
    }

    /**
     * Keeps the screen in step with the sheet. While dragging, it applies the offset and fades the
     * dim layer in, with its alpha equal to the offset, from 0 collapsed to 1 expanded. The
     * collapsed state resets the task colour and hides the dim layer.
     */
    private val bottomSheetCallbackList: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(
                view: View,
                slideOffset: Float,
            ) {
                applySlideOffset(slideOffset)
                getBinding().dimBackground.show()
                getBinding().dimBackground.setAlpha(slideOffset)
            }

            override fun onStateChanged(
                view: View,
                state: Int,
            ) {
                when (state) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        setTaskColor(0)
                        getBinding().dimBackground.hide()
                    }
                    // Reads the behaviour state again, so the expanded branch runs only if the
                    // sheet still reports expanded when this callback runs.
                    BottomSheetBehavior.STATE_EXPANDED -> if (getSheetState() == BottomSheetBehavior.STATE_EXPANDED) {
                        setTaskColor(invalidIndex)
                        ColorUtil.isColorLight(
                            ATHUtil.resolveColor(
                                this@MainActivity,
                                android.R.attr.windowBackground,
                                0,
                            ),
                        )
                    }
                    else -> {
                        println("Do something")
                    }
                }
            }
        }


    /**
     * Back callback used below Android 13; on 13 and later, onCreate registers MainActivityHandler
     * code 0 through the addCallback lambda form instead.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }

    /**
     * Fills the drawer header from the stored user JSON. With JSON present, a missing avatar shows
     * the edit-profile placeholder with padding, and a present one is loaded by Glide at size 500
     * without disk caching and with zero padding. With no JSON, the placeholder, a larger padding
     * and the no-name text are used.
     */
    fun updateUserHeader() {
        val headerView = getBinding().navigationView.getHeaderView(0)

        val txtUserName = headerView.findViewById<TextView>(R.id.txtUserName)
        val imgProfile = headerView.findViewById<AppCompatImageView>(R.id.imgProfile)

        // The profile image gets its click action (code 11) every time the header is refreshed,
        // whatever the login state.
        imgProfile.setOnClickListener(MainActivityMenuClickListener(this, 11))

        if (appPreferences.getUserJson().length > 0) {

            val user =
                UserModel().userFromJson(appPreferences.getUserJson())
            // isNullOrEmpty is also true when the user could not be parsed, so unparsable JSON
            // shows the placeholder.
            if (user?.avatar.isNullOrEmpty()) {
                imgProfile.setImageResource(R.drawable.user_edit_profile)
                val padding = this@MainActivity.resources.getDimensionPixelSize(R.dimen.img_pro_padding)
                imgProfile.setPadding(padding, padding, padding, padding)
            } else {
                val avatar = user?.avatar
                if (!avatar.isNullOrBlank()) {
                    Glide.with(imgProfile.context)
                        .load(NavaImageModel(avatar, 500))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgProfile)
                }

                imgProfile.setPadding(0, 0, 0, 0 )
            }


            // A parsed user with a blank name shows the no-name string; a null user leaves the
            // text null.
            txtUserName.text =
                if (user != null && user.name.trim().isEmpty()) {
                    this@MainActivity.getString(R.string.withoutName)
                } else {
                    user?.name
                }
        } else {
            txtUserName.text = this@MainActivity.getString(R.string.withoutName)
            val padding = this@MainActivity.resources.getDimension(R.dimen._25sdp).toInt()
            imgProfile.setPadding(padding, padding, padding, padding)

            imgProfile.setImageResource(R.drawable.user_edit_profile)
        }
    }

    /**
     * Treats a non-empty token as logged in. In that case it shows the exit and user-info rows and
     * the exit and edit-profile menu items, and hides the login row and menu item. With no token
     * it swaps the three layouts the other way. Both cases end by refreshing the header.
     */
    fun updateLoginState() {
        if (appPreferences.getToken().length > 0) {
            getBinding().exitUserLayout.show()
            getBinding().loginLayout.hide()
            getBinding().userInfoLayout.show()
            getBinding().navigationView.getMenu().findItem(R.id.exitUser)?.setVisible(true)
            getBinding().navigationView.getMenu().findItem(R.id.loginFragment)?.setVisible(false)
            getBinding().navigationView.getMenu().findItem(R.id.editProfileFragment)?.setVisible(true)
        } else {
            getBinding().exitUserLayout.hide()
            getBinding().loginLayout.show()
            getBinding().userInfoLayout.hide()
        }
        updateUserHeader()
    }

    /**
     * Analytics and the view model are set up before super.onCreate; the binding, the player
     * fragment and the sheet behaviour follow in that order, because later steps read each of
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        firebaseAnalytics = Firebase.analytics
        viewModel = ViewModelProvider(this)[MainViewModel::class]
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        getBinding().lifecycleOwner = this

        // Applies pending bindings at once, so bound values are in place before fragments are
        // attached below.
        getBinding().executePendingBindings()

        // Picks the stream or local player from the remote's current streaming state.
        showPlayerFragment(MusicPlayerRemote.isStreaming())

        getBinding()
            .slidingPanel
            .getViewTreeObserver()
            .addOnGlobalLayoutListener(SlidingPanelLayoutListener(this))

        // The sheet callback is attached right after the behaviour is obtained, so every later
        // state change reaches it.
        bottomSheetBehavior = BottomSheetBehavior.from(getBinding().slidingPanel) as RetroBottomSheetBehavior<View>
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallbackList)

        // Online starts on the home tab and offline on the profile tab; the same id goes to
        // setupBottomNavigation, where it marks the tab that back handling treats as the first
        // one.
        val isConnected = connectivity.isConnected()

        if(isConnected) {
            getBinding().bottomNavigationView.setItemSelected(R.id.home, true)
            setupBottomNavigation(R.id.home)
        }else{
            getBinding().bottomNavigationView.setItemSelected(R.id.profile, true)
            setupBottomNavigation(R.id.profile)
        }


        // Only the presence of the startMusic extra matters; if present, MainRunnable code 0 runs
        // 50 ms later on the main looper.
        val startMusic: String? by lazy { intent.getStringExtra("startMusic") }
        if (startMusic != null) {
            Handler(Looper.getMainLooper()).postDelayed(MainRunnable(this, 0), 50)
        }

        // The cast requires the drawer's background to be a MaterialShapeDrawable; only its
        // right-hand corners are rebuilt, with a rounded radius of 100.
        val bottomNavSurfaceBackground = getBinding().navigationView.getBackground() as MaterialShapeDrawable
        val shapeAppearanceModel = (bottomNavSurfaceBackground.shapeAppearanceModel.toBuilder()).apply {
            setTopRightCorner(CornerFamily.ROUNDED, 100f)
            setBottomRightCorner(CornerFamily.ROUNDED, 100f)
        }.build()

        bottomNavSurfaceBackground.shapeAppearanceModel = shapeAppearanceModel

        // Each drawer row gets the shared menu listener with its own action code; only the
        // sign-out row uses SignOutClickListener.
        getBinding().loginLayout.setOnClickListener(MainActivityMenuClickListener(this, 1))
        getBinding().userInfoLayout.setOnClickListener(MainActivityMenuClickListener(this, 3))
        getBinding().faqLayout.setOnClickListener(MainActivityMenuClickListener(this, 4))
        getBinding().aboutUsLayout.setOnClickListener(MainActivityMenuClickListener(this, 5))
        getBinding().supportLayout.setOnClickListener(MainActivityMenuClickListener(this, 6))
        getBinding().rateApplicationLayout.setOnClickListener(MainActivityMenuClickListener(this, 7))
        getBinding().applicationUpdateLayout.setOnClickListener(MainActivityMenuClickListener(this, 8))
        getBinding().shareAppLayout.setOnClickListener(MainActivityMenuClickListener(this, 9))
        getBinding().exitUserLayout.setOnClickListener(SignOutClickListener(this))
        getBinding().webSiteLayout.setOnClickListener(MainActivityMenuClickListener(this, 10))
        getBinding().socialMediaLayout.setOnClickListener(MainActivityMenuClickListener(this, 2))

        val headerView = getBinding().navigationView.getHeaderView(0)

        val CalbeRia = headerView.findViewById<AppCompatImageView>(R.id.btnChangeLanguage)
        val languageName = headerView.findViewById<TextView>(R.id.txtLanguageName)
        val languageSpinner = headerView.findViewById<AppCompatSpinner>(R.id.languageSpinner)

        // The spinner lists Persian and Arabic in that order, and the label shows Persian only
        // when the stored language is exactly "fa".
        val languages = arrayOf(this@MainActivity.getString(R.string.persian), this@MainActivity.getString(R.string.arabic))

        val adapter = LanguageArrayAdapter(this@MainActivity, languages, languageSpinner, LanguageSwitchHandler(this))

        if (appPreferences.getLanguage() == "fa") {
            languageName.text = getString(R.string.persian)
        } else {
            languageName.text = getString(R.string.arabic)
        }
        languageSpinner.setAdapter(adapter)

        // The change-language button hands the spinner to ReportNavaClickListener with code 1.
        CalbeRia.setOnClickListener(ReportNavaClickListener(languageSpinner,1))


        // Requests the messaging token, with completion going to FirebaseTokenListener and failure
        // to MainCallback code 16, then subscribes this device to the default topic.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FirebaseTokenListener(this@MainActivity))
            .addOnFailureListener(MainCallback(16))
        FirebaseMessaging.getInstance().subscribeToTopic("nava-default-topic")



        val context = baseContext
        // The device id is written only while the stored value is empty, so the first value read
        // from Settings.Secure is kept across launches.
        if (appPreferences.getDeviceId().isEmpty()
        ) {
            val id = Settings.Secure.getString(context.contentResolver, "android_id")
            appPreferences.putString("deviceId", id)
        }


        // For any language other than "fa", bottom-bar children 1, 2 and 3 are hidden;
        // setupBottomNavigation likewise builds four graphs instead of five for those languages.
        if (appPreferences.getLanguage() != "fa"){
            getBinding().bottomNavigationView.getChildAt(2).hide()
            getBinding().bottomNavigationView.getChildAt(3).hide()
            getBinding().bottomNavigationView.getChildAt(1).hide()
        }

        // Starts the info request; its result and the download list go to MainActivityHandler
        // codes 3 and 4 while this activity is at least started.
        viewModel.getNavaInfo()

        updateUserHeader()

        viewModel.navaInfoData.observe(this, MainActivityHandler(this, 3))


        viewModel.downloadsData.observe(this, MainActivityHandler(this, 4))


        val cleanFolderDownload = ExoUtil.getInstance(this)

        // The !! throws if the download helper has no download list at this point.
        viewModel.checkDownloads(0, cleanFolderDownload.downloads!!)

        val mDrawerToggle = MainDrawerToggle(this, getBinding().drawerLayout)
        getBinding().drawerLayout.addDrawerListener(mDrawerToggle)


        val imgDrawer = getBinding().navigationView.getHeaderView(0)
            .findViewById<AppCompatImageView>(R.id.btnNightMode)

        // The night-mode button uses action code 21, and its icon shows the sun when night mode is
        // on and the moon when it is off.
        imgDrawer.setOnClickListener(ActionClickListener(21,this,imgDrawer))



        if (appPreferences.isNightMode()) {
            imgDrawer.setImageResource(R.drawable.sun)
        } else if (!appPreferences.isNightMode()) {
            imgDrawer.setImageResource(R.drawable.moon)
        }


        // Sends the launch intent through the same routing as later intents, unless the activity
        // came back from recents with a stale intent.
        if (!intentHandled) onNewIntent(intent)


        // Android 13 and later get the lambda callback, and older versions get the object
        // callback; both are bound to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackPressedDispatcher.addCallback(
                this,
                onBackPressed = MainActivityHandler(this, 0)
            )
        } else {
            onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        }

        // Window insets for the main content are handled by MainCallback code 15.
        ViewCompat.setOnApplyWindowInsetsListener(
            getBinding().mainContent,
            MainCallback(15)
        )
        lifecycle.addObserver(timerObserver)
    }
    /**
     * The tick currently queued by TimerObserver; it is null whenever ticking is stopped.
     */
    private var timerTickRunnable: DispatchTask? = null
    /**
     * Handles back in this order: an expanded sheet collapses; the top screens of the other tabs
     * switch back to the home tab; on the home tab, the start screen of the home graph runs the
     * exit and rating flow, and any other screen pops. Outside the home tab, the activity
     * finishes.
     */
    fun handleBackPress() {
        if (getSheetState() == BottomSheetBehavior.STATE_EXPANDED) {
            collapseBottomSheet()
            return
        }

        if (navControllerLiveData?.value?.currentDestination?.id == R.id.lecturerFragment || navControllerLiveData?.value?.currentDestination?.id == R.id.trainingFragment
            || navControllerLiveData?.value?.currentDestination?.id == R.id.evteZoContentFragment
            || navControllerLiveData?.value?.currentDestination?.id == R.id.quranFragment
            || navControllerLiveData?.value?.currentDestination?.id == R.id.profileFragment) {
            getBinding().bottomNavigationView.setItemSelected(R.id.home, true)
            return

        }

        if (getBinding().bottomNavigationView.getSelectedItemId() == R.id.home){
            val currentFragmentId = navControllerLiveData?.value?.currentDestination?.id
            if (currentFragmentId == R.id.weltaVikFragment) {
                val innerController = navControllerLiveData?.value
                val innerFragmentId = innerController?.graph?.id
                if (innerFragmentId == R.id.home) {
                    if (appPreferences.prefs.getBoolean("hasRatedOnStore", false)) {
                        finish()
                        return
                    }
                    // The exit counter cycles from 0 to 11. At 0 the rating dialog shows and the
                    // count becomes 1; exits 2 to 11 raise it and finish, and the one that reaches
                    // 11 resets it to 0. So the dialog appears on every eleventh exit, unless the
                    // store rating flag is already set.
                    if (appPreferences.prefs.getInt("appExitCount", 0) == 0) {
                        appPreferences.putInt("appExitCount",
                            appPreferences.prefs.getInt("appExitCount", 0) + 1)
                        val rateAction = MainActivityRateAction(this, 0)
                        // Both dialog actions receive the dialog through this holder once it is created
                        val dialogRef = Ref.ObjectRef<DialogFragment>()
                        val dialog = DialogQuestion(
                            "امتیاز میدهم",
                            "خروج",
                            "برای حمایت از نوا به ما در مایکت امتیاز دهید.",
                            DialogRefAction(5, dialogRef, this),
                            DialogRefAction(6, dialogRef, rateAction)
                        )
                        dialogRef.element = dialog
                        dialog.show(supportFragmentManager, "dialogQuestion")
                        return
                    } else {
                        appPreferences.putInt("appExitCount",
                            appPreferences.prefs.getInt("appExitCount", 0) + 1)
                        if (appPreferences.prefs.getInt("appExitCount", 0) == 11){
                            appPreferences.putInt("appExitCount", 0)
                        }
                        finish()
                        return
                    }
                }
                navControllerLiveData?.value?.popBackStack()
                return
            }

            // Pops the home tab's stack; if no destination remains after the pop, the activity
            // finishes.
            navControllerLiveData?.value?.popBackStack()
            val currentDestId = navControllerLiveData?.value?.currentDestination?.id
            if (currentDestId == null) {
                finish()
            }
            return
        }
        finish()
    }

    /**
     * Opens the drawer from the start edge, which is the right side in right-to-left layouts.
     */
    fun openDrawer() {
        val dl = getBinding().drawerLayout
        dl.openDrawer(GravityCompat.START)
    }

    /**
     * Closes the start-edge drawer with animation.
     */
    fun closeDrawer() {
        val dl = getBinding().drawerLayout
        dl.closeDrawer(GravityCompat.START, true)
    }

    /**
     * Removes the guide overlay and any pending permission request before super.onDestroy; the
     * sheet callback and the timer observer are removed after it.
     */
    override fun onDestroy() {

        cancelTapTarget()
        permissionJob?.cancel()
        permissionJob = null
        permissionRequestPending = false


        super.onDestroy()
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallbackList)
        lifecycle.removeObserver(timerObserver)
    }

    /**
     * Routes VIEW intents. The intent type names a notification target, and the extra with that
     * same name holds its id. Without a matching type, a non-empty URI path is split into segments
     * instead. It returns early when the launch came from recents, because intentHandled is read
     * from the original launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intentHandled) return

        val url = intent.data
        val path = url?.path

        val action = intent.type

        val actionExists = intent.action
        if (actionExists == Intent.ACTION_VIEW
        ) {
            if(action=="link" || action =="course" || action =="row/nava" ||
                action =="row/poem" || action =="nava" || action =="page" || action =="ticket"
                || action =="video_stream" || action =="row/video" || action =="person_profile"){

                val bundle = intent.extras
                val deepLink = bundle?.getString(action)
                val deepLinkId = bundle?.getString("notificationId")
                // Sound type is normalised with the source tag "notification", so bad values are
                // logged and fall back to the default.
                val deepLinkSoundType = resolveSoundType(bundle?.get("soundType"), "notification")

                // Nothing happens unless the extra named by the type exists; a click is logged
                // with the notification id, or "withoutId" when it is absent.
                if (deepLink != null) {
                    viewModel.sendLog(
                        LogEntity("notification-clicked", 0, listOf(
                                LogChildModel("notification_id",deepLinkId ?: "withoutId")                    )
                        )
                    )

                    if (action != null) {
                        when (action) {
                            "course" -> {
                                navControllerLiveData?.value?.navigate(R.id.courseInfoFragment, bundleOf("courseId" to deepLink), null)
                            }
                            "video_stream" -> {
                                // The stream is read from the "video" extra and opened as a single
                                // online item at position 0. A missing extra gives a null stream,
                                // and the NullPointerException this causes is caught inside the
                                // try, so no navigation happens.
                                val json = intent.extras?.getString("video")
                                val stream = Gson().fromJson(json, object : TypeToken<VideoStream>() {})
                                try {
                                    navControllerLiveData?.value?.navigate(
                                        R.id.videoPlayerActivity,
                                        bundleOf(
                                            "videoItems" to arrayOf(VideoItems(stream.videoId , stream.title , stream.ftpDirectory ?: "" , ftpDirectory = stream.ftpDirectory , resolutions = stream.resolutions?.map { VideoItems.Resolution(it.width, it.height, it.filename)  })),
                                            "position" to 0,
                                            "isOnlineStream" to true,
                                            "isVertical" to false
                                        ),
                                        null
                                    )
                                } catch (e: Exception) {
                                }

                            }
                            "page" -> {
                                // Page, ticket, poem-row, video-row and nava-row targets all wait
                                // 1000 ms and then run MainNavigationTask with codes 1, 0, 2, 3
                                // and 4 respectively.
                                try {
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        MainNavigationTask(this, deepLink, 1),
                                        1000
                                    )
                                } catch (e: Exception) {
                                }
                            }
                            "nava" -> {
                                try {
                                    // Resets the stored playback position to "0" before fetching
                                    // the item, which is then handled by MainActivityHandler code
                                    // 1.
                                    appPreferences.setLastPosition("0")

                                    viewModel.getGarteRen(deepLink, MainActivityHandler(this, 1))
                                } catch (e: Exception) {
                                }
                            }
                            "ticket" -> {
                                try {
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        MainNavigationTask(this, deepLink, 0),
                                        1000
                                    )
                                } catch (e: Exception) {
                                }
                            }
                            "row/poem" -> {
                                try {
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        MainNavigationTask(this, deepLink, 2),
                                        1000
                                    )
                                } catch (e: Exception) {
                                }
                            }
                            "row/video" -> {
                                Handler(Looper.getMainLooper()).postDelayed(
                                    MainNavigationTask(this, deepLink, 3),
                                    1000
                                )
                            }
                            "row/nava" -> {
                                try {
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        MainNavigationTask(this, deepLink, 4),
                                        1000
                                    )
                                } catch (e: Exception) {
                                }
                            }
                            "person_profile" -> {
                                // Person profiles carry the resolved sound type into
                                // DelayedNavigationTask code 5.
                                try {
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        DelayedNavigationTask(this, deepLink, deepLinkSoundType, 5),
                                        1000
                                    )
                                } catch (e: Exception) {
                                }
                            }
                            "link" -> {
                                // A link target opens through StoresUtil with the STORE_MARKET
                                // constant.
                                StoresUtil.openStoreLink(this, deepLink, STORE_MARKET)
                            }
                        }
                    }

                }

            } else if(url!=null && path !=null && path.isNotEmpty() ) {
                // The path's leading slash makes parts[0] empty, so segment one is the operator.
                // For "/person/7" the operator is "person" and the id is "7"; parts[3] is then
                // missing, so the exception is caught and selectedDate stays empty. Fields
                // assigned before the failing index keep their values.
                val parts = path.split("/")
                var operatorName = ""
                // Held by reference because the delayed navigation tasks read them later
                val inventoryName = Ref.ObjectRef<String>()
                inventoryName.element = ""
                val selectedDate = Ref.ObjectRef<String>()
                selectedDate.element = ""
                try {
                    operatorName = parts[1]
                    inventoryName.element = parts[2]
                    selectedDate.element = parts[3]
                }catch (e: Exception){
                }
                // A nava link fetches the item by its id and hands the result to
                // MainActivityHandler code 2.
                if(operatorName == "nava"){
                    viewModel.getGarteRen(inventoryName.element, MainActivityHandler(this, 2))
                } else if (path.contains("row")){
                    try {
                        val destinationArgument: String
                        val destinationId: Int
                        if(parts.size >= 4 && parts[1] == "row" && parts[2] == "video" && parts[3].isNotEmpty()) {
                            destinationArgument = parts[3]
                            destinationId = R.id.rowGridNavaFragment
                        } else {
                            destinationArgument = try {
                                parts[2]
                            } catch (e: Exception){
                                parts[5]
                            }
                            destinationId = R.id.soundCatFragment
                        }
                        Handler(Looper.getMainLooper()).postDelayed(
                            DestinationRunnable(this, destinationId, 3, destinationArgument), 1
                        )
                    }catch ( e: Exception){

                    }
                } else if (operatorName == "course"){
                    // Course, session and person links run 10 ms later, through DispatchRunnable
                    // code 1, DelayedNavigationTask code 6 with the id and the date, and
                    // DelayedNavigationTask code 7 respectively.
                    try {
                        Handler(Looper.getMainLooper()).postDelayed(
                            DispatchRunnable(1, this, inventoryName),
                            10
                        )
                    }catch (e: Exception){

                    }

                } else if(operatorName == "session"){
                    try {
                        Handler(Looper.getMainLooper()).postDelayed(
                            DelayedNavigationTask(this, inventoryName, selectedDate, 6),
                            10
                        )
                    }catch (e: Exception){

                    }
                }else if(operatorName == "person"){
                    // The person link's sound type comes from the "type" query parameter,
                    // normalised with the source tag "deeplink".
                    val soundType =
                        resolveSoundType(url.getQueryParameter("type"), "deeplink")
                    try {
                        Handler(Looper.getMainLooper()).postDelayed(
                            DelayedNavigationTask(this, inventoryName, soundType, 7),
                            10
                        )
                    }catch (e: Exception){

                    }
                }else{
                    // Any other path hands the whole intent to DispatchRunnable code 2.
                    try{
                        Handler(Looper.getMainLooper()).postDelayed(
                            DispatchRunnable(2, this, intent),
                            10)
                    }catch (e: Exception){

                    }
                }
            }
        }
    }
    /**
     * Cancels a queued permission request and clears the pending flag, so the next onResume may
     * ask again unless a result has already arrived.
     */
    override fun onPause() {
        // جلوگیری از تکرار درخواست
        permissionJob?.cancel()
        permissionJob = null
        permissionRequestPending = false
        super.onPause()
    }

    /**
     * On Android 13 and later, asks for notification permission when it is not granted, no request
     * is pending and no result has been received yet. The launch runs in a lifecycle-scoped
     * coroutine on the main dispatcher, so leaving the screen cancels it.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !permissionDialogShown &&
            !permissionRequestPending &&
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionRequestPending = true
            permissionJob?.cancel()
            permissionJob = lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
        }

        // Any images URL shorter than 10 characters counts as unset, and then the images, videos
        // and voices URLs are all rebuilt from baseUrl.
        if (Constant.imagesUrl.length < 10) {
            Constant.imagesUrl = Constant.baseUrl + "images/"
            Constant.videosUrl = Constant.baseUrl + "videos/"
            Constant.voicesUrl = Constant.baseUrl + "voices/"
        }

        // Re-applies the views for the sheet's current state, using 1 when expanded and 0
        // otherwise, since views may have changed while the activity was paused.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            applySlideOffset(1f)
        } else {
            applySlideOffset(0f)
        }

        updateLoginState()

        // Expands the player only when the launch is not from recents, the expand_panel extra is
        // true and the expand preference is on. Only then is the extra removed, so later resumes
        // do not expand the player again.
        val expandPanel: Boolean? by lazy { intent.extras?.get("expand_panel") as? Boolean }
        val shouldExpandPanel = expandPanel ?: false
        if (!intentHandled && shouldExpandPanel) {
            if (PreferenceUtil.sharedPreferences.getBoolean("expand_now_playing_panel", false)) {
                expandPlayerPanel()
                intent.removeExtra("expand_panel")
            }
        }


        // Starts a tracking session if none is active, or resumes a paused one.
        if (!AppTracker.getInstance().sessionActive) {
            AppTracker.getInstance().startSession()
        } else if (AppTracker.getInstance().paused) {
            AppTracker.getInstance().logResume()
        }
        // Reaching onResume marks startup as finished, so the crash-report store clears its
        // in-progress flag, its last-crash flag and its crash count.
        getSharedPreferences("crash_report_store", MODE_PRIVATE).edit()
            .putBoolean("startup_in_progress", false)
            .putBoolean("last_startup_crash", false)
            .putInt("startup_crash_count", 0)
            .apply()
    }

    /**
     * Navigates up on the selected tab's controller, and reports true when no controller exists
     * yet.
     */
    override fun onSupportNavigateUp(): Boolean =
        navControllerLiveData?.value?.navigateUp() ?: true

    /**
     * Passes false, but updateBottomSheetState checks the real queue again, so with an empty queue
     * this changes nothing. With a non-empty queue, ServiceLayoutListener is also added to the
     * sliding panel.
     */
    override fun onServiceConnected() {
        super.onServiceConnected()
        updateBottomSheetState(false)
        if (!MusicPlayerRemote.queue.isEmpty()) {
            getBinding()
                .slidingPanel
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(ServiceLayoutListener(this))
        }
    }

    override fun onQueueChanged() {
        super.onQueueChanged()
        val listIsEmpty = MusicPlayerRemote.queue.isEmpty()
        updateBottomSheetState(listIsEmpty)
    }

    /**
     * An empty queue makes the sheet hideable with zero peek, removes the content padding, records
     * the sheet as hidden and collapses it. A non-empty queue pads the content, makes the sheet
     * non-hideable and sets the peek. For example, with a 64 px mini player, the peek is 64*2-22 =
     * 106 px while layoutBottomSheet is visible, and 64 px otherwise.
     */
    fun updateBottomSheetState(queueEmpty: Boolean) {
        if (bottomSheetEnabled) {
            val isNowPlayingListEmpty = queueEmpty
            val miniPlayerHeight =
                this.resources.getDimensionPixelSize(R.dimen.mini_player_height)
            val navigationPeekHeight = miniPlayerHeight * 2

            val isBottomSheetHidden = getBinding().layoutBottomSheet.getVisibility() == View.VISIBLE

            if (isNowPlayingListEmpty) {
                bottomSheetBehavior.setHideable(true)
                bottomSheetBehavior.setPeekHeight(0)
                ViewCompat.setElevation(getBinding().slidingPanel, 0f)
                ViewCompat.setElevation(getBinding().layoutBottomSheet, 10F)
                getBinding()
                    .navHostFragment
                    .setPadding(0, 0, 0, 0)
                PreferenceUtil.setBottomSheetHidden(true)
                collapseBottomSheet()
            } else {
                // Checks the actual queue again, so a false argument with an empty queue leaves
                // the sheet untouched.
                if (MusicPlayerRemote.queue.isNotEmpty()) {
                    getBinding()
                        .navHostFragment
                        .setPadding(
                            0,
                            0,
                            0,
                            this.resources.getDimensionPixelSize(R.dimen.app_widget_small_button_height),
                        )
                    bottomSheetBehavior.setHideable(false)
                    PreferenceUtil.setBottomSheetHidden(false)
                    ViewCompat.setElevation(getBinding().slidingPanel, 10f)
                    ViewCompat.setElevation(getBinding().layoutBottomSheet, 10f)

                    if (isBottomSheetHidden) {
                        bottomSheetBehavior.setPeekHeight(navigationPeekHeight - 22)
                    } else {
                        bottomSheetBehavior.setPeekHeight(miniPlayerHeight)
                    }
                }
            }
        }
    }


    /**
     * Hides the keyboard using the focused view's token, or the token of a new, unattached View
     * when nothing has focus. It then expands the sheet, applies offset 1 and re-posts
     * expandPanelTask 500 ms later, replacing any pending one.
     */
    fun expandPlayerPanel() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        applySlideOffset(1f)
        mainHandler.removeCallbacks(expandPanelTask)
        mainHandler.postDelayed(expandPanelTask, 500)
    }

    /**
     * Collapsing also removes a pending expandPanelTask and any guide overlay before resetting the
     * views to offset 0.
     */
    fun collapseBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        cancelTapTarget()
        applySlideOffset(0f)
    }

    /**
     * Clears the field before dismissing, so a later call finds nothing and does nothing; only a
     * visible overlay is dismissed, with dismiss(false).
     */
    fun cancelTapTarget() {
        mainHandler.removeCallbacks(expandPanelTask)
        val active = tapTargetView
        tapTargetView = null
        if (active?.isVisible == true) {
            active.dismiss(false)
        }
    }

    /**
     * topHidden is the share of the sheet still collapsed. For example, offset 0.25 gives the mini
     * player and layoutBottomSheet alpha 0.75, and moves layoutBottomSheet down 125 px. Only an
     * exact offset of 1 makes the mini player GONE, and only an exact 0 makes the player container
     * INVISIBLE.
     */
    fun applySlideOffset(slideOffset: Float) {
        if (bottomSheetEnabled) {
            val topHidden = 1 - slideOffset
            miniPlayerFragment?.view?.setAlpha(
                topHidden,
            )
            miniPlayerFragment?.view?.setVisibility(
                if (topHidden == 0f) View.GONE else View.VISIBLE,
            )

            getBinding().layoutBottomSheet.setTranslationY(slideOffset * 500)
            getBinding().layoutBottomSheet.setAlpha(topHidden)

            if (topHidden == 1f) {
                getBinding().playerFragmentContainer.setVisibility(View.INVISIBLE)
            } else {
                getBinding().playerFragmentContainer.show()
                getBinding().slidingPanel.show()
            }
        }
    }

    /**
     * Raw BottomSheetBehavior state, compared by callers with the STATE_ constants.
     */
    fun getSheetState(): Int = bottomSheetBehavior.state

    /**
     * Builds one NavHostFragment per graph, tagged "bottomNavigation#index" (four graphs for
     * non-"fa" languages, five for "fa"). The selected graph's host is attached and every other
     * host is detached. It then wires selection and back-stack listeners, lets the tabs take the
     * intent's deep link, and publishes the selected controller.
     */
    fun setupBottomNavigation(navigationItem: Int) {

        val bottomNavigationBar = getBinding().bottomNavigationView
        val navGraphIds = if (appPreferences.getLanguage() != "fa"){
            listOf(R.navigation.home, R.navigation.lecturer, R.navigation.quran, R.navigation.profile)
        }else{
            listOf(R.navigation.home, R.navigation.lecturer, R.navigation.quran, R.navigation.profile, R.navigation.eulogists)
        }

        val fragmentManager = getSupportFragmentManager()

        val intent = getIntent()
        val onItemSelected = MainActivityHandler(this, 5)

        val selectedNavigationLiveData = MutableLiveData<NavController?>()

        // Map of tags
        val graphIdToTagMap = SparseArray<String>()

        for ((index, value) in navGraphIds.withIndex()) {
            val graphId = value
            val fragmentTag = "bottomNavigation#$index"
            val navHostFragment = ensureNavHostFragment(
                fragmentManager,
                fragmentTag,
                graphId,
            )
            val graphIdShow = navHostFragment.navController.graph.id
            // Both branches store the graph id to tag mapping; append suits keys that arrive in
            // increasing order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                graphIdToTagMap.put(graphIdShow, fragmentTag)
            } else {
                graphIdToTagMap.append(graphIdShow, fragmentTag)
            }
            // A tab is matched by comparing the selected item id with the graph id, so each menu
            // item id must equal its graph's id.
            if (bottomNavigationBar.getSelectedItemId() == graphIdShow) {
                selectedNavigationLiveData.value = navHostFragment.navController
                val isPrimaryNavFragment = index == 0
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.attach(navHostFragment)
                // Only the first tab's host is made the primary navigation fragment, and only when
                // that tab is the selected one.
                if (isPrimaryNavFragment) {
                    fragmentTransaction.setPrimaryNavigationFragment(navHostFragment)
                }
                // commitNow applies each attach or detach at once, so the next loop iteration and
                // the deep-link pass see settled fragments.
                fragmentTransaction.commitNow()
            } else {
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.detach(navHostFragment)
                fragmentTransaction.commitNow()
            }
        }

        // Shared by reference with the selection and back stack listeners
        val selectedTag = Ref.ObjectRef<String?>()
        // These shared holders start from the current selection and from navigationItem's tag; the
        // listeners below read and update them later.
        selectedTag.element = graphIdToTagMap.get(bottomNavigationBar.getSelectedItemId())
        val firstFragmentTag = graphIdToTagMap.get(navigationItem)
        val isOnFirstFragment = Ref.BooleanRef()
        isOnFirstFragment.element = selectedTag.element == firstFragmentTag

        bottomNavigationBar.setOnItemSelectedListener(
            ViewModelCallbackFunction1(18)
        )

        // Connect the BottomNavigationView with the NavControllers
        bottomNavigationBar.setOnItemSelectedListener(
            NavItemSelectedListener(
                onItemSelected,
                fragmentManager,
                graphIdToTagMap,
                selectedTag,
                firstFragmentTag,
                isOnFirstFragment,
                selectedNavigationLiveData,
                bottomNavigationBar
            )
        )

        // Select the tab whose graph handles the launch intent's deep link
        for ((index, graphId) in navGraphIds.withIndex()) {
            // Each tab's controller is offered the intent; one that handles the deep link and is
            // not already selected becomes the selected tab.
            val navHostFragment = ensureNavHostFragment(
                fragmentManager,
                "bottomNavigation#$index",
                graphId,
            )
            if (navHostFragment.navController.handleDeepLink(intent) &&
                bottomNavigationBar.getSelectedItemId() != navHostFragment.navController.graph.id
            ) {
                bottomNavigationBar.setItemSelected(navHostFragment.navController.graph.id, true)
            }
        }

        val backStackListener = BackStackListener(
            isOnFirstFragment,
            fragmentManager,
            firstFragmentTag,
            bottomNavigationBar,
            navigationItem,
            selectedNavigationLiveData
        )
        // Back-stack changes go to a listener that shares the first-tab flag, the first tag, the
        // bar and the controller LiveData.
        fragmentManager.addOnBackStackChangedListener(backStackListener)

        // Published last, after every host exists and the listeners hold the same LiveData.
        navControllerLiveData = selectedNavigationLiveData
    }

}
