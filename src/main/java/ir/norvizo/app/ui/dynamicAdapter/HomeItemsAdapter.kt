/*
 * Renders the home feed as a RecyclerView of mixed rows, choosing each row's layout from its
 * contentType string. getItemViewType maps that string to an int. onCreateViewHolder inflates the
 * layout for that int. onBindViewHolder casts the holder and fills it from the row's children,
 * building nested horizontal lists, image sliders, stories or an expandable poem list. Children
 * are filtered to the model class each row type expects, and dropped ones are logged. The banner
 * slider's auto-cycle runnable is posted on bind and attach and removed on detach and recycle.
 */
package ir.norvizo.app.ui.dynamicAdapter

import app.ui.click.ActionClickListener
import android.graphics.Color
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.media3.common.Player
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import homeitems.HomeItemClickHandler
import homeitems.PoemButtonClickListener
import ir.norvizo.R
import ir.norvizo.app.appWidget.autoimageslider.SliderAnimations
import ir.norvizo.app.appWidget.autoimageslider.SliderView
import ir.norvizo.app.appWidget.slider.model.Slide
import ir.norvizo.app.appWidget.slider.ui.Slider
import ir.norvizo.app.base.BaseViewHolder
import ir.norvizo.app.ui.home.HomeItemClickListener
import ir.norvizo.app.ui.home.PlayerViewAdapter
import ir.norvizo.app.ui.home.SliderHeaderAdapter
import ir.norvizo.app.ui.home.SliderItem
import ir.norvizo.app.utils.POET_BUTTONS_TYPE
import ir.norvizo.app.utils.STYLE_CREATOR_BUTTONS_TYPE
import ir.norvizo.app.utils.hideView
import ir.norvizo.app.utils.showView
import ir.norvizo.app.utils.extentions.setImageWithGlide
import ir.norvizo.databinding.EmptyViewBinding
import ir.norvizo.databinding.ItemFirstInnerBannerBinding
import ir.norvizo.databinding.ItemNormalSliderBinding
import ir.norvizo.databinding.ItemPackageSliderBinding
import ir.norvizo.databinding.ItemSliderHomeBinding
import ir.norvizo.databinding.ItemVideoSingleBinding
import ir.norvizo.databinding.PoemButtonsItemBinding
import ir.norvizo.databinding.PoemDynamicAdapterBinding
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.SliderModel
import ir.norvizo.domain.model.VideoStoryHomeItems
import app.navigation.listeners.NavigationClickListener
import kotlin.math.abs

/**
 * items is held by reference and changed in place by addItems, so the caller's list sees appended
 * rows. listType and vertical only go to ImageVerticalAdapter for type-4 rows. clickListener may
 * be null, but type-5 rows dereference it with !!, so a feed with a "slider" row needs a non-null
 * listener.
 */
class HomeItemsAdapter(
    val items: ArrayList<HomeItemRows<Any>>,
    val listType: String,
    val vertical: Boolean,
    val clickListener: HomeItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val defaultIndex = 0
        private const val TAG = "HomeItemsAdapterDebug"

        /**
         * Compares how many children passed the type filter with the total count, and logs only
         * when some were dropped. The log lists the distinct class names of all children, kept
         * ones included. Example: 3 NavaItem and 2 SliderModel children filtered for NavaItem give
         * retainedCount 3 of 5, so the log shows actual=[NavaItem, SliderModel]. Nothing is
         * thrown, so the row still binds with the kept children.
         */
        private fun HomeItemRows<Any>.logIncompatibleChildren(
            retainedCount: Int,
            expectedType: String
        ) {
            // No children were dropped, so there is nothing to report.
            if (retainedCount == children.size) return

            val actualTypes = children
                .map { it::class.java.simpleName }
                .distinct()

            Log.e(
                TAG,
                "Ignoring incompatible home row children contentType=$contentType expected=$expectedType actual=$actualTypes"
            )
        }
    }

    /**
     * These are the system-wide metrics rather than the context's. They are read once when the
     * adapter is built and used by the playlist parallax listener.
     */
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
    /**
     * Starts at -1 so the row at position 0 is animated on its first bind.
     */
    private var lastAnimatedPosition: Int = -1

    /**
     * Null or empty input returns before any change or notification. previousSize is read first so
     * the inserted range starts at the old end. Example: with 4 rows, appending 3 notifies
     * insertion at 4 with count 3. Rebuilding through the temporary list keeps the same items
     * instance, with the new rows after the old ones.
     */
    fun addItems(getFeedsByCategoryId: List<HomeItemRows<Any>>?) {
        val previousSize = items.size
        if (getFeedsByCategoryId.isNullOrEmpty()) return
        val collections = ArrayList<HomeItemRows<Any>>()
        collections.addAll(items)
        collections.addAll(getFeedsByCategoryId)
        items.clear()
        items.addAll(collections)
        collections.clear()
        notifyItemRangeInserted(previousSize, getFeedsByCategoryId.size)
    }

    override fun getItemCount(): Int =
        items.size

    /**
     * The id is the adapter position itself, so it names a slot rather than a particular row.
     */
    override fun getItemId(value: Int): Long =
        value.toLong()

    // View types: 1 video banner, 2 playlist, 3 banner, 4 normal slider, 5 top slider,
    // 6 header, 7 stories, 8 poems, 9 poem buttons, 0 empty.
    override fun getItemViewType(position: Int): Int =
        when (items[position].contentType) {
            "nava", "style", "lecture", "qari" -> 2
            "banner" -> 3
            "header" -> 6
            "banner-video" -> 1
            "poem" -> 8
            "slider" -> 5
            "slider-133x216", "slider-24x13", "slider-1x1", "images-in-banner" ->
                4

            "video_story_items" -> 7
            // Both button constants share view type 9. The bind step tells them apart only by the
            // label text it sets.
            POET_BUTTONS_TYPE, STYLE_CREATOR_BUTTONS_TYPE -> 9
            else -> 0
        }

    /**
     * Scales the row from 0 to full size around its centre over 400 ms, after a 200 ms delay. Only
     * positions beyond the highest one already animated run it, so scrolling back does not replay
     * it. Example: binding 0, 1 and 2 animates each, and binding 1 again afterwards does nothing.
     */
    private fun animate(holder: RecyclerView.ViewHolder, position: Int) {
        val viewToAnimate = holder.itemView
        if (position > lastAnimatedPosition) {
            val animation = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.duration = 400
            animation.startOffset = 200
            viewToAnimate.startAnimation(animation)
            lastAnimatedPosition = position
        }
    }

    override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
        holders.setIsRecyclable(false)
        val t = getItemViewType(position)
        val cr = holders.itemView.context

        when (t) {
            // Playlist row for the nava, style, lecture and qari content types: a titled
            // horizontal list with an optional parallax background image.
            2 -> {
                val holder = holders as ViewHolderPackageSlider
                val categoryName = holder.categoryName
                val mainListLayout = holder.mainListLayout
                val mainLayout = holder.mainLayout
                val backgroundImage = holder.backgroundImage
                val backgroundAlpha = holder.backgroundAlpha
                val moreText = holder.moreText
                val arrowMoreImg = holder.arrowMoreImage
                val moreButton = holder.moreButton
                val moreL = holder.moreLayout
                val recyclerView = holder.recyclerView
                val list = items[position]
                val playlist = list.children.filterIsInstance<NavaItem>().also {
                    list.logIncompatibleChildren(it.size, "NavaItem")
                }
                categoryName.text = list.name
                val isBackgroundImageExist = list.imageBackground != null
                // The adapter is told whether a background image exists, and it receives the row's
                // text colour, sort, order and slug unchanged.
                val adapter = EulogistHorizontalAdapter(
                    playlist, isBackgroundImageExist,
                    null, null, list.textColor, list.sort, list.order, list.slug
                )
                val manager = LinearLayoutManager(cr, LinearLayoutManager.HORIZONTAL, false)
                // Listeners are cleared before the adapter and the parallax listener are set, so
                // rebinding this holder does not stack scroll listeners from earlier rows.
                recyclerView.clearOnScrollListeners()
                recyclerView.adapter = adapter
                recyclerView.layoutManager = manager
                // Snaps the nearest item to the start edge after a fling or scroll ends.
                val snapHelper = GravitySnapHelper(Gravity.START)
                snapHelper.attachToRecyclerView(recyclerView)
                // The default colours are applied and the background views are hidden first, so a
                // holder reused from a row with custom colours is reset before the branch below
                // changes it again.
                categoryName.setTextColor(ContextCompat.getColor(cr, R.color.c515151_d8d8d8))
                moreText.setTextColor(ContextCompat.getColor(cr, R.color.cCBCBCB))
                mainLayout?.setBackgroundColor(ContextCompat.getColor(cr, R.color.transparent))
                mainListLayout?.setBackgroundColor(ContextCompat.getColor(cr, R.color.layout_background))
                arrowMoreImg.setColorFilter(ContextCompat.getColor(cr, R.color.cCBCBCB))
                backgroundImage.hideView()
                backgroundAlpha.hideView()

                // With a background image, the list gets a larger top margin, the image and its
                // colour overlay are shown, and the image loads through Glide.
                if (list.imageBackground != null) {
                    val layoutParams = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, cr.resources.getDimension(R.dimen.m_top_dynamic_list_big).toInt(), 0, 0)
                    mainLayout.layoutParams = layoutParams
                    backgroundImage.showView()
                    backgroundAlpha.showView()
                    backgroundImage.setImageWithGlide(list.imageBackground, 400)

                    // Custom colours apply only when both strings are present. Each must be in a
                    // format Color.parseColor accepts, such as #RRGGBB, or parseColor throws
                    // IllegalArgumentException.
                    if (list.backColor != null && list.textColor != null) {
                        backgroundAlpha.setBackgroundColor(Color.parseColor(list.backColor))
                        arrowMoreImg.setColorFilter(Color.parseColor(list.textColor))
                        mainListLayout?.setBackgroundColor(Color.parseColor(list.backColor))
                        mainLayout?.setBackgroundColor(Color.parseColor(list.backColor))
                        categoryName.setTextColor(Color.parseColor(list.textColor))
                        moreText.setTextColor(Color.parseColor(list.textColor))
                    }
                    // Parallax runs only while item 0 is the first visible item. finalStart is the
                    // screen width minus the first child's right edge, plus one sixth of the
                    // screen width. The image moves by 15% of finalStart. Once finalStart is at or
                    // below zero, the image fades and the overlay grows opaque. Example: screen
                    // 1080 and item width 400 give space 180. A right edge of 1500 gives start
                    // -420 and finalStart -240. That moves the image by -36 px, and effect is
                    // 240/320 = 0.75, so image alpha is 0.25 and overlay alpha is 0.05.
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            if (manager.findFirstVisibleItemPosition() == 0) {
                                val firstVisibleChildView = manager.findViewByPosition(manager.findFirstVisibleItemPosition())
                                val itemWidth = firstVisibleChildView!!.width
                                val space = displayMetrics.widthPixels / 6
                                val start: Int = displayMetrics.widthPixels - firstVisibleChildView.right
                                val finalStart: Int = start + space
                                val effect = abs(finalStart) / (itemWidth * 0.8f)
                                val scale = effect
                                holder.backgroundImage.translationX = (finalStart * 0.15).toFloat()
                                if (finalStart <= 0) {
                                    holder.backgroundImage.alpha = 1 - scale
                                    holder.backgroundAlpha.alpha = (scale - 0.7).toFloat()
                                }
                            }
                        }
                    })
                }
                // The button is shown again before the slug check so a reused holder does not stay
                // hidden. A null or empty slug hides it.
                moreButton.showView()
                if (list.slug.isNullOrEmpty()) moreButton.hideView()
                // The whole more area, not just the button, forwards clicks with this row and this
                // adapter.
                moreL.setOnClickListener(ActionClickListener(24, list, this))
            }

            // Single-image banner sized 2:1 from the screen width, for example 540 px tall on a
            // 1080 px screen. Its only slide comes from list.item, whose image may be null.
            3 -> {
                val holder = holders as ViewHolderSlider
                val list = items[position]
                val homeSlider = holder.homeSlider
                val mainLayout = holder.mainLayout
                val layoutParams = mainLayout.layoutParams
                layoutParams.height = Resources.getSystem().displayMetrics.widthPixels / 2
                mainLayout.layoutParams = layoutParams
                val sliderArray = ArrayList<Slide>().also { it.add(Slide(list.item?.image)) }
                homeSlider.setItemClickListener(HomeItemClickHandler(list, this, holder))
                homeSlider.setSlides(sliderArray)
            }

            // Image carousel for the slider-ratio and images-in-banner types. Children are
            // filtered to SliderModel without logging. The title and more button are hidden unless
            // the type is images-in-banner.
            4 -> {
                val holder = holders as ViewHolderNormalSlider
                val moreButton = holder.moreButton
                val categoryName = holder.categoryName
                val list = items[position]
                val adapter = ImageVerticalAdapter(list.children.filterIsInstance<SliderModel>(), list.contentType, listType, vertical, clickListener)
                val layoutManager = LinearLayoutManager(cr, LinearLayoutManager.HORIZONTAL, false)
                val sliderRecycler = holder.sliderRecycler
                categoryName?.hideView()
                moreButton?.hideView()
                val layoutParams = sliderRecycler.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, 0, cr.resources.getDimension(R.dimen._5sdp).toInt(), 0)
                sliderRecycler.layoutParams = layoutParams

                if (list.contentType == "images-in-banner") {
                    categoryName?.showView()
                    moreButton?.showView()
                    // The more button forwards the whole row to the navigation listener.
                    moreButton?.setOnClickListener(NavigationClickListener(5, list))
                    categoryName?.text = list.name
                    val layoutParams = sliderRecycler.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, cr.resources.getDimension(R.dimen._5sdp).toInt(), 0)
                    sliderRecycler.layoutParams = layoutParams
                }
                sliderRecycler.layoutManager = layoutManager
                sliderRecycler.adapter = adapter
            }

            // Auto-cycling top slider. Its height is the screen width divided by 1.36, so a 1080
            // px screen gives 794 px. Any exception during setup is caught and logged, so a
            // failing slider leaves the row in place instead of crashing the bind.
            5 -> {
                val holder = holders as ViewHolderFirstBanner
                val list = items[position]
                val sliderArray = ArrayList<SliderModel>()
                for (i in list.children) if (i is SliderModel) sliderArray.add(i)
                list.logIncompatibleChildren(sliderArray.size, "SliderModel")
                val homeSlider = holder.bannerSlider
                val mainLayout = holder.mainLayout
                val layoutParams = mainLayout.layoutParams
                layoutParams.width = Resources.getSystem().displayMetrics.widthPixels
                layoutParams.height = (layoutParams.width / 1.36).toInt()
                mainLayout.layoutParams = layoutParams
                val adapter = SliderHeaderAdapter(clickListener!!)
                try {
                    for (i in sliderArray) {
                        // Each SliderModel is copied into a SliderItem with its image, type, link,
                        // vertical flag and video stream.
                        val sliderItem = SliderItem(i.image, i.type, i.link, i.isVertical, i.videoStream)
                        adapter.sliderItems.add(sliderItem)
                        adapter.notifyDataSetChanged()
                    }
                    homeSlider.setSliderTransformAnimation(SliderAnimations.ZOOMOUTTRANSFORMATION)
                    homeSlider.setAutoCycle(true)
                    homeSlider.setAutoCycleDirection(2)
                    homeSlider.setSliderAdapter(adapter)
                    // The slider view is itself the Runnable on its handler. Removing it before
                    // posting keeps a rebind from queuing a second cycle.
                    homeSlider.sliderHandler.apply {
                        removeCallbacks(homeSlider)
                        postDelayed(homeSlider, homeSlider.autoCycleDelay)
                    }
                    // Each bind gives the pager indicator a freshly generated view id.
                    homeSlider.pagerIndicator.id = View.generateViewId()
                    homeSlider.setInfiniteAdapterEnabled(true)
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to set up banner slider contentType=${list.contentType}", e)
                }
            }

            // Header row. Only the first child is used, and only if it is a SliderModel. Otherwise
            // nothing is bound and the layout keeps its inflated height. The height is the screen
            // width divided by 3.7, so a 1080 px screen gives 291 px.
            6 -> {
                val holder = holders as ViewHolderSlider
                val homeSlider = holder.homeSlider
                val mainLayout = holder.mainLayout
                val list = items[position]
                val sliderArray = ArrayList<Slide>()
                val slider = list.children.firstOrNull() as? SliderModel
                if (slider != null) {
                    val displayMetrics = Resources.getSystem().displayMetrics
                    val screenWidth = displayMetrics.widthPixels
                    val layoutParams = mainLayout.layoutParams
                    layoutParams.height = (screenWidth / 3.7).toInt()
                    mainLayout.layoutParams = layoutParams

                    sliderArray.add(Slide(slider.image))
                    // Unlike the type-3 banner, the click handler here gets the single SliderModel
                    // rather than the whole row.
                    homeSlider.setItemClickListener(HomeItemClickHandler(this, slider, holder))
                    homeSlider.setSlides(sliderArray)
                }
            }

            // Story row. It reuses the playlist layout and holder but fills the list with a
            // StoryAdapter. The padding and the background image size are set in raw pixels, not
            // dimension resources.
            7 -> {
                val holder = holders as ViewHolderPackageSlider
                val recyclerView = holder.recyclerView
                val adapter = StoryAdapter()
                val list = items[position]
                val storyArray = list.children.filterIsInstance<VideoStoryHomeItems>().also {
                    list.logIncompatibleChildren(it.size, "VideoStoryHomeItems")
                }
                val manager = LinearLayoutManager(cr, LinearLayoutManager.HORIZONTAL, false)
                holder.mainLayout.setPadding(0,20,0,20)
                holder.moreLayout.setPadding(0,0,0,30)
                holder.backgroundImage.layoutParams = ViewGroup.LayoutParams(
                    0,
                    200
                )
                // The more area hands the filtered story list, not the row, to the navigation
                // listener.
                holder.moreLayout.setOnClickListener(NavigationClickListener(4, storyArray))
                holder.categoryName.text = list.name
                adapter.items = storyArray
                recyclerView.adapter = adapter
                recyclerView.layoutManager = manager
            }

            // The generic cast is unchecked at runtime, so children that are not NavaItem are only
            // found when PoemAdapter reads them.
            8 -> {
                val recyclerView = (holders as PoemItemViewHolder).recyclerView
                val rowData = items[position] as HomeItemRows<NavaItem>
                val adapter = PoemAdapter()
                adapter.rowData = rowData
                // Stable ids are enabled on PoemAdapter before it is wrapped by the expandable
                // item manager.
                adapter.setHasStableIds(true)
                val mRecyclerViewManager = RecyclerViewExpandableItemManager(null)
                val mWrappedAdapter = mRecyclerViewManager.createWrappedAdapter(adapter)
                recyclerView.adapter = mWrappedAdapter
                recyclerView.layoutManager = LinearLayoutManager(cr, LinearLayoutManager.VERTICAL, false)
                // The manager is attached after the wrapped adapter and layout manager are set.
                // collapseAll then makes every group start closed on each bind.
                mRecyclerViewManager.attachRecyclerView(recyclerView)
                mRecyclerViewManager.collapseAll()
            }

            // The label reads style creator for STYLE_CREATOR_BUTTONS_TYPE and poet otherwise.
            // Both buttons share one listener class and are told apart by index 0 or 1, together
            // with the holder.
            9 -> {
                val holderSetRe = holders as PoemButtonItemViewHolder
                holderSetRe.userTypeText.text = if (items[position].contentType == STYLE_CREATOR_BUTTONS_TYPE) cr.getString(R.string.style_creator) else cr.getString(R.string.poet)
                holderSetRe.eulogistButton.setOnClickListener(PoemButtonClickListener(this, holderSetRe, 0))
                holderSetRe.subjectButton.setOnClickListener(PoemButtonClickListener(this, holderSetRe, 1))
            }
        }
        // Runs for every view type, including types with no bind branch, such as 0 and 1, which
        // only animate.
        animate(holders, position)
    }

    /**
     * For types 4, 5 and 8, the lateinit view fields are set in apply right after inflation, so
     * those holders must come from here before any bind reads them. Other holders look up their
     * views in their own initializers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder = when (type) {
        1 -> ViewHolderVideo(LayoutInflater.from(parent.context).inflate(R.layout.item_video_single, parent, false))
        2 -> ViewHolderPackageSlider(LayoutInflater.from(parent.context).inflate(R.layout.item_package_slider, parent, false))
        3 -> ViewHolderSlider(LayoutInflater.from(parent.context).inflate(R.layout.item_slider_home, parent, false))
        4 -> ViewHolderNormalSlider(LayoutInflater.from(parent.context).inflate(R.layout.item_normal_slider, parent, false)).apply {
            mainLayout = itemView.findViewById(R.id.layoutMain)
            moreButton = itemView.findViewById(R.id.btnMore)
            sliderRecycler = itemView.findViewById(R.id.recyclerSliderItem)
            categoryName = itemView.findViewById(R.id.txtCategoryName)
        }

        5 -> ViewHolderFirstBanner(LayoutInflater.from(parent.context).inflate(R.layout.item_first_inner_banner, parent, false)).apply {
            bannerSlider = itemView.findViewById(R.id.bannerSlider)
            mainLayout = itemView.findViewById(R.id.layoutMain)
        }

        // The header row uses the same layout and holder class as the type-3 banner. Only the bind
        // step differs.
        6 -> ViewHolderSlider(LayoutInflater.from(parent.context).inflate(R.layout.item_slider_home, parent, false))
        7 -> ViewHolderPackageSlider(LayoutInflater.from(parent.context).inflate(R.layout.item_package_slider, parent, false))
        8 -> PoemItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.poem_dynamic_adapter, parent, false)).apply{
            recyclerView = itemView.findViewById(R.id.appHorizontalListView)
        }

        9 -> PoemButtonItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.poem_buttons_item, parent, false))
        10 -> PoemButtonItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.course_category_item, parent, false))
        11 -> PoemButtonItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.poem_buttons_item, parent, false))
        else -> EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.empty_view, parent, false))
    }

    inner class ViewHolderVideo(view: View) : BaseViewHolder<ItemVideoSingleBinding>(view)

    inner class EmptyViewHolder(view: View) : BaseViewHolder<EmptyViewBinding>(view)

    /**
     * Views are looked up once when the holder is built. Types 2 and 7 both use this holder.
     */
    inner class ViewHolderPackageSlider(view: View) : BaseViewHolder<ItemPackageSliderBinding>(view) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.appHorizontalListView)
        val moreButton: LinearLayout = itemView.findViewById(R.id.btnMore)
        val backgroundImage: AppCompatImageView = itemView.findViewById(R.id.imgBackground)
        val backgroundAlpha: View = itemView.findViewById(R.id.viewBackgroundAlpha)
        val mainListLayout: ConstraintLayout = itemView.findViewById(R.id.layoutMainList)
        val categoryName: TextView = itemView.findViewById(R.id.txtCategoryName)
        val moreText: TextView = itemView.findViewById(R.id.txtMore)
        val mainLayout: LinearLayout = itemView.findViewById(R.id.layoutMain)
        val moreLayout: LinearLayout = itemView.findViewById(R.id.layoutMore)
        val arrowMoreImage: AppCompatImageView = itemView.findViewById(R.id.imgArrowMore)
    }

    inner class ViewHolderSlider(view: View) : BaseViewHolder<ItemSliderHomeBinding>(view) {
        val homeSlider: Slider = itemView.findViewById(R.id.slider)
        val mainLayout: LinearLayout = itemView.findViewById(R.id.layoutMain)
    }

    /**
     * These fields are filled by onCreateViewHolder. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    inner class ViewHolderNormalSlider(view: View) : BaseViewHolder<ItemNormalSliderBinding>(view) {
        lateinit var mainLayout: LinearLayout
        lateinit var sliderRecycler: RecyclerView
        lateinit var moreButton: LinearLayout
        lateinit var categoryName: TextView
    }

    /**
     * bannerSlider is the runnable the attach, detach and recycle callbacks post and remove on its
     * own handler.
     */
    inner class ViewHolderFirstBanner(view: View) : BaseViewHolder<ItemFirstInnerBannerBinding>(view) {
        lateinit var bannerSlider: SliderView
        lateinit var mainLayout: ConstraintLayout
    }

    inner class PoemItemViewHolder(view: View) : BaseViewHolder<PoemDynamicAdapterBinding>(view) {
        lateinit var recyclerView: RecyclerView
    }

    /**
     * Types 9, 10 and 11 all build this holder and look up the two buttons and the label by id.
     */
    inner class PoemButtonItemViewHolder(view: View) : BaseViewHolder<PoemButtonsItemBinding>(view) {
        val eulogistButton: LinearLayout = itemView.findViewById(R.id.btnEulogist)
        val userTypeText: TextView = itemView.findViewById(R.id.txtUserType)
        val subjectButton: LinearLayout = itemView.findViewById(R.id.btnSubject)
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // When recycling, release the player and hide the view stored for this position.
        val currentPosition = holder.bindingAdapterPosition
        (PlayerViewAdapter.playerMap[currentPosition] as Player?)?.release()

        (PlayerViewAdapter.playerCache[currentPosition] as View?)?.hideView()

        // The slider runnable is also removed here, so a recycled banner holder stops cycling even
        // without a detach first.
        if (holder is ViewHolderFirstBanner) holder.bannerSlider.sliderHandler.apply {
            removeCallbacks(holder.bannerSlider)
        }
        // The adapter's own cleanup runs before the base recycle handling.
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Stops the banner auto-cycle while its row is off screen.
        if (holder is ViewHolderFirstBanner) holder.bannerSlider.sliderHandler.removeCallbacks(holder.bannerSlider)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The pending runnable is removed before posting again, so repeated attach calls leave one
        // cycle queued, with the first advance after autoCycleDelay.
        super.onViewAttachedToWindow(holder)
        // Restarts the banner auto-cycle when its row is back on screen.
        if (holder is ViewHolderFirstBanner) holder.bannerSlider.sliderHandler.apply {
            removeCallbacks(holder.bannerSlider)
            postDelayed(holder.bannerSlider, holder.bannerSlider.autoCycleDelay)
        }
    }

}
