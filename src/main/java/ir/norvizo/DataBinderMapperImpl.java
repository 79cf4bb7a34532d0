/*
 * Turns an Android layout resource id plus its inflated root view into the matching data-binding
 * object, and turns a layout tag string back into a resource id. A static SparseIntArray first
 * maps each R.layout id to a dense internal id from 1 to 177. getDataBinder(View) then picks a
 * block with (id - 1) / 50: it hands ids 1–50 and 51–100 to the two static create methods and
 * switches inline over 101–177. Each case compares the root view's tag with one expected string,
 * then either constructs the binding or throws. The nested InnerLayoutIdLookup map holds the 178
 * tag strings that getLayoutId reads.
 */
package ir.norvizo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ir.norvizo.app.utils.CircleImageView;
import ir.norvizo.app.utils.ExpandableItemIndicator;
import ir.norvizo.databinding.ActiveCodeFragmentBindingImpl;
import ir.norvizo.databinding.SubSearchFragmentBindingImpl;
import ir.norvizo.databinding.ActivityMainBindingImpl;
import ir.norvizo.databinding.ActivityPlayerBindingImpl;
import ir.norvizo.databinding.AddNewNoteBookBottomSheetBindingImpl;
import ir.norvizo.databinding.AddNewPlayListFragmentBindingImpl;
import ir.norvizo.databinding.AppUpdateFragmentBindingImpl;
import ir.norvizo.databinding.CommentFragmentBindingImpl;
import ir.norvizo.databinding.ContentDetailFragmentBindingImpl;
import ir.norvizo.databinding.ContentFilterFragmentBindingImpl;
import ir.norvizo.databinding.ContentFilterListFragmentBindingImpl;
import ir.norvizo.databinding.ContentFragmentBindingImpl;
import ir.norvizo.databinding.ContentListFragmentBindingImpl;
import ir.norvizo.databinding.AlneRenFragmentBindingImpl;
import ir.norvizo.databinding.CourseCategoryItemBindingImpl;
import ir.norvizo.databinding.CourseInfoFragmentBindingImpl;
import ir.norvizo.databinding.CourseVideoItemsBindingImpl;
import ir.norvizo.databinding.CustomExoPlayerControllerBindingImpl;
import ir.norvizo.databinding.CustomExoPlayerControllerListBindingImpl;
import ir.norvizo.databinding.DialBigPictureBindingImpl;
import ir.norvizo.databinding.DialNoInternetBindingImpl;
import ir.norvizo.databinding.DialUpdateBindingImpl;
import ir.norvizo.databinding.DownloadedNavaFragmentBindingImpl;
import ir.norvizo.databinding.EmptyViewBindingImpl;
import ir.norvizo.databinding.EulogistFragmentBindingImpl;
import ir.norvizo.databinding.EulogistInformationFragmentBindingImpl;
import ir.norvizo.databinding.FavoriteBottomSheetBindingImpl;
import ir.norvizo.databinding.FavoriteFragmentBindingImpl;
import ir.norvizo.databinding.FavoriteItemNoteBooksBindingImpl;
import ir.norvizo.databinding.FavoriteItemPersonalPlayListBindingImpl;
import ir.norvizo.databinding.FavoriteNoteBookFragmentBindingImpl;
import ir.norvizo.databinding.FavoritePersonalPlayListFragmentBindingImpl;
import ir.norvizo.databinding.FilterListBottomSheetBindingImpl;
import ir.norvizo.databinding.FilterListFragmentBindingImpl;
import ir.norvizo.databinding.FilterMeetingSessionFragmentBindingImpl;
import ir.norvizo.databinding.FilterStyleFragmentBindingImpl;
import ir.norvizo.databinding.FilteredNavaBankFragmentBindingImpl;
import ir.norvizo.databinding.FragmentAboutUsBindingImpl;
import ir.norvizo.databinding.FragmentContactUsBindingImpl;
import ir.norvizo.databinding.FragmentContentStylePoemBindingImpl;
import ir.norvizo.databinding.FragmentDownloadedBindingImpl;
import ir.norvizo.databinding.FragmentEditProfileBindingImpl;
import ir.norvizo.databinding.FragmentFaqBindingImpl;
import ir.norvizo.databinding.FragmentFavoriteParentBindingImpl;
import ir.norvizo.databinding.FragmentFollowedEulogistBindingImpl;
import ir.norvizo.databinding.FragmentFollowedItemBindingImpl;
import ir.norvizo.databinding.FragmentHomeBindingImpl;
import ir.norvizo.databinding.FragmentWeltaVikBindingImpl;
import ir.norvizo.databinding.FragmentMiniPlayerBindingImpl;
import ir.norvizo.databinding.FragmentGarteRenEditBindingImpl;
import ir.norvizo.databinding.FragmentAlveDorBindingImpl;
import ir.norvizo.databinding.FragmentNotificationViewBindingImpl;
import ir.norvizo.databinding.FragmentPageBindingImpl;
import ir.norvizo.databinding.FragmentPageRowBindingImpl;
import ir.norvizo.databinding.FragmentPersonAlbumBindingImpl;
import ir.norvizo.databinding.FragmentPersonRowBindingImpl;
import ir.norvizo.databinding.FragmentZentaTorBindingImpl;
import ir.norvizo.databinding.FragmentPlayerAlbumCoverBindingImpl;
import ir.norvizo.databinding.FragmentPlayerBindingImpl;
import ir.norvizo.databinding.FragmentPlayerPlaybackControlsBindingImpl;
import ir.norvizo.databinding.FragmentQuranBindingImpl;
import ir.norvizo.databinding.FragmentCalbeRiaBindingImpl;
import ir.norvizo.databinding.FragmentSendNavaContentBindingImpl;
import ir.norvizo.databinding.FragmentSessionListBindingImpl;
import ir.norvizo.databinding.FragmentSettingBindingImpl;
import ir.norvizo.databinding.FragmentSplashBindingArImpl;
import ir.norvizo.databinding.FragmentSplashBindingImpl;
import ir.norvizo.databinding.FragmentStoryBindingImpl;
import ir.norvizo.databinding.FragmentStreamBindingImpl;
import ir.norvizo.databinding.FragmentDraveNoBindingImpl;
import ir.norvizo.databinding.FragmentSupportBindingImpl;
import ir.norvizo.databinding.FragmentPelsaTixBindingImpl;
import ir.norvizo.databinding.FragmentSurahBindingImpl;
import ir.norvizo.databinding.FragmentSurahItemBindingImpl;
import ir.norvizo.databinding.FragmentVideoListBindingImpl;
import ir.norvizo.databinding.GrisRowNavaFragmentBindingImpl;
import ir.norvizo.databinding.GuideFragmentBindingImpl;
import ir.norvizo.databinding.IntroductionFragmentBindingImpl;
import ir.norvizo.databinding.ItemCategoryChildBindingImpl;
import ir.norvizo.databinding.ItemCategoryListBindingImpl;
import ir.norvizo.databinding.ItemChildListPoemBindingImpl;
import ir.norvizo.databinding.ItemChildListSubjectBindingImpl;
import ir.norvizo.databinding.ItemChildPoemBindingImpl;
import ir.norvizo.databinding.ItemChildSubjectBindingImpl;
import ir.norvizo.databinding.ItemCommentBindingImpl;
import ir.norvizo.databinding.ItemContentListBindingImpl;
import ir.norvizo.databinding.ItemDirgeSoundBindingImpl;
import ir.norvizo.databinding.ItemEulogistsBindingImpl;
import ir.norvizo.databinding.ItemEulogistsStudioBindingImpl;
import ir.norvizo.databinding.ItemFavoriteListBindingImpl;
import ir.norvizo.databinding.ItemFirstInnerBannerBindingImpl;
import ir.norvizo.databinding.ItemFollowedPersonBindingImpl;
import ir.norvizo.databinding.ItemGridStoryBindingImpl;
import ir.norvizo.databinding.ItemImageSliderBindingImpl;
import ir.norvizo.databinding.ItemImageSliderGarteRenBindingImpl;
import ir.norvizo.databinding.ItemLectureSubjectBindingImpl;
import ir.norvizo.databinding.ItemMusicPlayerBindingImpl;
import ir.norvizo.databinding.ItemNormalSliderBindingImpl;
import ir.norvizo.databinding.ItemNoteBooksBindingImpl;
import ir.norvizo.databinding.ItemNotesBindingImpl;
import ir.norvizo.databinding.ItemPackageSliderBindingImpl;
import ir.norvizo.databinding.ItemParentLectureBindingImpl;
import ir.norvizo.databinding.ItemParentPoemBindingImpl;
import ir.norvizo.databinding.ItemParentSessionBindingImpl;
import ir.norvizo.databinding.ItemParentSubjectBindingImpl;
import ir.norvizo.databinding.ItemPersonalPlayListBindingImpl;
import ir.norvizo.databinding.ItemPlayListBindingImpl;
import ir.norvizo.databinding.ItemPlayListLocalBindingImpl;
import ir.norvizo.databinding.ItemElroVelListBindingImpl;
import ir.norvizo.databinding.ItemPoetListBindingImpl;
import ir.norvizo.databinding.ItemPoetTemplateListBindingImpl;
import ir.norvizo.databinding.ItemSearchCategoriesBindingImpl;
import ir.norvizo.databinding.ItemSearchSuggestionBindingImpl;
import ir.norvizo.databinding.ItemSessionListBindingImpl;
import ir.norvizo.databinding.ItemSliderHomeBindingImpl;
import ir.norvizo.databinding.ItemSoundsListBindingImpl;
import ir.norvizo.databinding.ItemStoryBindingImpl;
import ir.norvizo.databinding.ItemSupportBindingImpl;
import ir.norvizo.databinding.ItemSupportChatBindingImpl;
import ir.norvizo.databinding.ItemSurahBindingImpl;
import ir.norvizo.databinding.ItemUserForFavoriteBindingImpl;
import ir.norvizo.databinding.ItemVideoCourseBindingImpl;
import ir.norvizo.databinding.ItemVideoSingleBindingImpl;
import ir.norvizo.databinding.ItemVideoSliderBindingImpl;
import ir.norvizo.databinding.ItemYearListBindingImpl;
import ir.norvizo.databinding.LecturerFragmentBindingImpl;
import ir.norvizo.databinding.LoadingBindingImpl;
import ir.norvizo.databinding.LoginFragmentBindingImpl;
import ir.norvizo.databinding.MasterDetailFragmentBindingImpl;
import ir.norvizo.databinding.MeetingSeriesFragmentBindingImpl;
import ir.norvizo.databinding.MeetingSessionItemsBindingImpl;
import ir.norvizo.databinding.NavHeaderMainBindingImpl;
import ir.norvizo.databinding.NavaStoryGridItemsBindingImpl;
import ir.norvizo.databinding.NotebookFragmentBindingImpl;
import ir.norvizo.databinding.OpinionAndScoreFragmentBindingImpl;
import ir.norvizo.databinding.PersonInfoBottomSheetBindingImpl;
import ir.norvizo.databinding.PersonalPlayListFragmentBindingImpl;
import ir.norvizo.databinding.PlayListFragmentBindingImpl;
import ir.norvizo.databinding.PlayListRowNavaFragmentBindingImpl;
import ir.norvizo.databinding.PoemButtonsItemBindingImpl;
import ir.norvizo.databinding.MilaZoFragmentBindingImpl;
import ir.norvizo.databinding.PoemDynamicAdapterBindingImpl;
import ir.norvizo.databinding.ElroVelFragmentBindingImpl;
import ir.norvizo.databinding.ElroVelListFragmentBindingImpl;
import ir.norvizo.databinding.PoemFragmentBindingImpl;
import ir.norvizo.databinding.GarraNorFragmentBindingImpl;
import ir.norvizo.databinding.PoemSubjectFragmentBindingImpl;
import ir.norvizo.databinding.PoetFormatFragmentBindingImpl;
import ir.norvizo.databinding.PoetFragmentBindingImpl;
import ir.norvizo.databinding.ProfileFragmentBindingImpl;
import ir.norvizo.databinding.PublicPlaylistFragmentBindingImpl;
import ir.norvizo.databinding.RowNavaFragmentBindingImpl;
import ir.norvizo.databinding.RowPoemFragmentBindingImpl;
import ir.norvizo.databinding.SearchFragmentBindingImpl;
import ir.norvizo.databinding.SelectDateBottomSheetBindingImpl;
import ir.norvizo.databinding.SendPoemFragmentBindingImpl;
import ir.norvizo.databinding.SessionFragmentBindingImpl;
import ir.norvizo.databinding.SettingBottomSheetBindingImpl;
import ir.norvizo.databinding.SplashFragmentPersianBindingImpl;
import ir.norvizo.databinding.StudioItemsFragmentBindingImpl;
import ir.norvizo.databinding.TalriLiaFragmentBindingImpl;
import ir.norvizo.databinding.StyleDetailFragmentBindingImpl;
import ir.norvizo.databinding.StyleFilterListFragmentBindingImpl;
import ir.norvizo.databinding.StyleFragmentBindingImpl;
import ir.norvizo.databinding.StyleListFragmentBindingImpl;
import ir.norvizo.databinding.StyleSubjectFragmentBindingImpl;
import ir.norvizo.databinding.EvroDexFragmentBindingImpl;
import ir.norvizo.databinding.SubjectFragmentBindingImpl;
import ir.norvizo.databinding.SubjectLectureFragmentBindingImpl;
import ir.norvizo.databinding.SupportRequestBottomSheetBindingImpl;
import ir.norvizo.databinding.TemplateFragmentBindingImpl;
import ir.norvizo.databinding.TrainingFragmentBindingImpl;
import ir.norvizo.databinding.UserNotebookItemsFragmentBindingImpl;
import ir.norvizo.databinding.UserPlayListItemsFragmentBindingImpl;
import ir.norvizo.databinding.VideoStoryListItemBindingImpl;
import ir.norvizo.databinding.VideoStoryPlayerListItemBindingImpl;
import ir.norvizo.databinding.WebViewFragmentBindingImpl;
import ir.norvizo.databinding.WeeklySessionFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup reads only the two static tables, so an instance holds no state of its own and any
 * number of instances behave alike. The overrides below are the hooks of DataBinderMapper: two
 * getDataBinder overloads, getLayoutId, convertBrIdToString and collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a key it lacks. Both
   * getDataBinder overloads treat 0 as an unknown layout and only values above 0 as known ones, so
   * no layout may be given 0.
   */
  private static final int LAYOUT_ACTIVECODEFRAGMENT = 1;

  /**
   * Each of these constants is used as a case label in one of the switches. Two constants with the
   * same value would stop the class from compiling with a duplicate case label, so a new layout
   * needs a number no other constant uses.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPLAYER = 3;

  private static final int LAYOUT_ADDNEWNOTEBOOKBOTTOMSHEET = 4;

  private static final int LAYOUT_ADDNEWPLAYLISTFRAGMENT = 5;

  private static final int LAYOUT_APPUPDATEFRAGMENT = 6;

  private static final int LAYOUT_COMMENTFRAGMENT = 7;

  private static final int LAYOUT_CONTENTDETAILFRAGMENT = 8;

  private static final int LAYOUT_CONTENTFILTERFRAGMENT = 9;

  private static final int LAYOUT_CONTENTFILTERLISTFRAGMENT = 10;

  private static final int LAYOUT_CONTENTFRAGMENT = 11;

  private static final int LAYOUT_CONTENTLISTFRAGMENT = 12;

  private static final int LAYOUT_CONTENTSUBJECTFRAGMENT = 13;

  private static final int LAYOUT_COURSECATEGORYITEM = 14;

  private static final int LAYOUT_COURSEINFOFRAGMENT = 15;

  private static final int LAYOUT_COURSEVIDEOITEMS = 16;

  private static final int LAYOUT_CUSTOMEXOPLAYERCONTROLLER = 17;

  private static final int LAYOUT_CUSTOMEXOPLAYERCONTROLLERLIST = 18;

  private static final int LAYOUT_DIALBIGPICTURE = 19;

  private static final int LAYOUT_DIALNOINTERNET = 20;

  private static final int LAYOUT_DIALUPDATE = 21;

  private static final int LAYOUT_DOWNLOADEDNAVAFRAGMENT = 22;

  private static final int LAYOUT_EMPTYVIEW = 23;

  private static final int LAYOUT_EULOGISTFRAGMENT = 24;

  private static final int LAYOUT_EULOGISTINFORMATIONFRAGMENT = 25;

  private static final int LAYOUT_FAVORITEBOTTOMSHEET = 26;

  private static final int LAYOUT_FAVORITEFRAGMENT = 27;

  private static final int LAYOUT_FAVORITEITEMNOTEBOOKS = 28;

  private static final int LAYOUT_FAVORITEITEMPERSONALPLAYLIST = 29;

  private static final int LAYOUT_FAVORITENOTEBOOKFRAGMENT = 30;

  private static final int LAYOUT_FAVORITEPERSONALPLAYLISTFRAGMENT = 31;

  private static final int LAYOUT_FILTERLISTBOTTOMSHEET = 32;

  private static final int LAYOUT_FILTERLISTFRAGMENT = 33;

  private static final int LAYOUT_FILTERMEETINGSESSIONFRAGMENT = 34;

  private static final int LAYOUT_FILTERSTYLEFRAGMENT = 35;

  private static final int LAYOUT_FILTEREDNAVABANKFRAGMENT = 36;

  private static final int LAYOUT_FRAGMENTABOUTUS = 37;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 38;

  private static final int LAYOUT_FRAGMENTCONTENTSTYLEPOEM = 39;

  private static final int LAYOUT_FRAGMENTDOWNLOADED = 40;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 41;

  private static final int LAYOUT_FRAGMENTFAQ = 42;

  private static final int LAYOUT_FRAGMENTFAVORITEPARENT = 43;

  private static final int LAYOUT_FRAGMENTFOLLOWEDEULOGIST = 44;

  private static final int LAYOUT_FRAGMENTFOLLOWEDITEM = 45;

  private static final int LAYOUT_FRAGMENTHOME = 46;

  /**
   * fragment_home_mother is a separate layout from fragment_home (46). Their tags differ only in
   * the "_mother" part, and each case compares its tag exactly, so neither tag can reach the
   * other's binding class.
   */
  private static final int LAYOUT_FRAGMENTHOMEMOTHER = 47;

  private static final int LAYOUT_FRAGMENTMINIPLAYER = 48;

  private static final int LAYOUT_FRAGMENTNAVADETAILEDIT = 49;

  /**
   * Id 50 is the last value of block 0, since (50 - 1) / 50 = 0, and its case is the final one in
   * createFirstBlockBinding.
   */
  private static final int LAYOUT_FRAGMENTNAVALYRICS = 50;

  /**
   * Id 51 opens block 1: (51 - 1) / 50 = 1, so getDataBinder sends it to createSecondBlockBinding,
   * whose switch begins with this constant.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATIONVIEW = 51;

  private static final int LAYOUT_FRAGMENTPAGE = 52;

  private static final int LAYOUT_FRAGMENTPAGEROW = 53;

  private static final int LAYOUT_FRAGMENTPERSONALBUM = 54;

  private static final int LAYOUT_FRAGMENTPERSONROW = 55;

  private static final int LAYOUT_FRAGMENTPERSONVIDEO = 56;

  private static final int LAYOUT_FRAGMENTPLAYER = 57;

  private static final int LAYOUT_FRAGMENTPLAYERALBUMCOVER = 58;

  private static final int LAYOUT_FRAGMENTPLAYERPLAYBACKCONTROLS = 59;

  private static final int LAYOUT_FRAGMENTQURAN = 60;

  private static final int LAYOUT_FRAGMENTREPORTNAVA = 61;

  private static final int LAYOUT_FRAGMENTSENDNAVACONTENT = 62;

  private static final int LAYOUT_FRAGMENTSESSIONLIST = 63;

  private static final int LAYOUT_FRAGMENTSETTING = 64;

  /**
   * fragment_splash is the only layout with two accepted tags. Both tags map to this single
   * internal id, and its case tells them apart by the tag string alone.
   */
  private static final int LAYOUT_FRAGMENTSPLASH = 65;

  private static final int LAYOUT_FRAGMENTSTORY = 66;

  private static final int LAYOUT_FRAGMENTSTREAM = 67;

  private static final int LAYOUT_FRAGMENTSTUDIONAVA = 68;

  private static final int LAYOUT_FRAGMENTSUPPORT = 69;

  private static final int LAYOUT_FRAGMENTSUPPORTDETAIL = 70;

  private static final int LAYOUT_FRAGMENTSURAH = 71;

  private static final int LAYOUT_FRAGMENTSURAHITEM = 72;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 73;

  private static final int LAYOUT_GRISROWNAVAFRAGMENT = 74;

  private static final int LAYOUT_GUIDEFRAGMENT = 75;

  private static final int LAYOUT_INTRODUCTIONFRAGMENT = 76;

  private static final int LAYOUT_ITEMCATEGORYCHILD = 77;

  private static final int LAYOUT_ITEMCATEGORYLIST = 78;

  private static final int LAYOUT_ITEMCHILDLISTPOEM = 79;

  private static final int LAYOUT_ITEMCHILDLISTSUBJECT = 80;

  private static final int LAYOUT_ITEMCHILDPOEM = 81;

  private static final int LAYOUT_ITEMCHILDSUBJECT = 82;

  private static final int LAYOUT_ITEMCOMMENT = 83;

  private static final int LAYOUT_ITEMCONTENTLIST = 84;

  private static final int LAYOUT_ITEMDIRGESOUND = 85;

  private static final int LAYOUT_ITEMEULOGISTS = 86;

  private static final int LAYOUT_ITEMEULOGISTSSTUDIO = 87;

  private static final int LAYOUT_ITEMFAVORITELIST = 88;

  private static final int LAYOUT_ITEMFIRSTINNERBANNER = 89;

  private static final int LAYOUT_ITEMFOLLOWEDPERSON = 90;

  private static final int LAYOUT_ITEMGRIDSTORY = 91;

  private static final int LAYOUT_ITEMIMAGESLIDER = 92;

  private static final int LAYOUT_ITEMIMAGESLIDERNAVADETAIL = 93;

  private static final int LAYOUT_ITEMLECTURESUBJECT = 94;

  private static final int LAYOUT_ITEMMUSICPLAYER = 95;

  private static final int LAYOUT_ITEMNORMALSLIDER = 96;

  private static final int LAYOUT_ITEMNOTEBOOKS = 97;

  private static final int LAYOUT_ITEMNOTES = 98;

  private static final int LAYOUT_ITEMPACKAGESLIDER = 99;

  /**
   * Id 100 closes block 1: (100 - 1) / 50 = 1. If this value became 101, getDataBinder would route
   * it to the inline block-2 switch. That switch has no case for item_parent_lecture, so the
   * layout would silently get null.
   */
  private static final int LAYOUT_ITEMPARENTLECTURE = 100;

  /**
   * Id 101 opens block 2: (101 - 1) / 50 = 2. Block 2 is handled by the first inline switch inside
   * getDataBinder rather than by a separate static method.
   */
  private static final int LAYOUT_ITEMPARENTPOEM = 101;

  private static final int LAYOUT_ITEMPARENTSESSION = 102;

  private static final int LAYOUT_ITEMPARENTSUBJECT = 103;

  private static final int LAYOUT_ITEMPERSONALPLAYLIST = 104;

  private static final int LAYOUT_ITEMPLAYLIST = 105;

  private static final int LAYOUT_ITEMPLAYLISTLOCAL = 106;

  private static final int LAYOUT_ITEMPOEMFILTERLIST = 107;

  private static final int LAYOUT_ITEMPOETLIST = 108;

  private static final int LAYOUT_ITEMPOETTEMPLATELIST = 109;

  private static final int LAYOUT_ITEMSEARCHCATEGORIES = 110;

  private static final int LAYOUT_ITEMSEARCHSUGGESTION = 111;

  private static final int LAYOUT_ITEMSESSIONLIST = 112;

  private static final int LAYOUT_ITEMSLIDERHOME = 113;

  private static final int LAYOUT_ITEMSOUNDSLIST = 114;

  private static final int LAYOUT_ITEMSTORY = 115;

  private static final int LAYOUT_ITEMSUPPORT = 116;

  private static final int LAYOUT_ITEMSUPPORTCHAT = 117;

  private static final int LAYOUT_ITEMSURAH = 118;

  private static final int LAYOUT_ITEMUSERFORFAVORITE = 119;

  private static final int LAYOUT_ITEMVIDEOCOURSE = 120;

  private static final int LAYOUT_ITEMVIDEOSINGLE = 121;

  private static final int LAYOUT_ITEMVIDEOSLIDER = 122;

  private static final int LAYOUT_ITEMYEARLIST = 123;

  private static final int LAYOUT_LECTURERFRAGMENT = 124;

  private static final int LAYOUT_LOADING = 125;

  private static final int LAYOUT_LOGINFRAGMENT = 126;

  private static final int LAYOUT_MASTERDETAILFRAGMENT = 127;

  private static final int LAYOUT_MEETINGSERIESFRAGMENT = 128;

  private static final int LAYOUT_MEETINGSESSIONITEMS = 129;

  private static final int LAYOUT_NAVHEADERMAIN = 130;

  private static final int LAYOUT_NAVASTORYGRIDITEMS = 131;

  private static final int LAYOUT_NOTEBOOKFRAGMENT = 132;

  private static final int LAYOUT_OPINIONANDSCOREFRAGMENT = 133;

  private static final int LAYOUT_PERSONINFOBOTTOMSHEET = 134;

  private static final int LAYOUT_PERSONALPLAYLISTFRAGMENT = 135;

  private static final int LAYOUT_PLAYLISTFRAGMENT = 136;

  private static final int LAYOUT_PLAYLISTROWNAVAFRAGMENT = 137;

  private static final int LAYOUT_POEMBUTTONSITEM = 138;

  private static final int LAYOUT_POEMDETAILFRAGMENT = 139;

  private static final int LAYOUT_POEMDYNAMICADAPTER = 140;

  private static final int LAYOUT_POEMFILTERFRAGMENT = 141;

  private static final int LAYOUT_POEMFILTERLISTFRAGMENT = 142;

  private static final int LAYOUT_POEMFRAGMENT = 143;

  private static final int LAYOUT_POEMLISTFRAGMENT = 144;

  private static final int LAYOUT_POEMSUBJECTFRAGMENT = 145;

  private static final int LAYOUT_POETFORMATFRAGMENT = 146;

  private static final int LAYOUT_POETFRAGMENT = 147;

  private static final int LAYOUT_PROFILEFRAGMENT = 148;

  private static final int LAYOUT_PUBLICPLAYLISTFRAGMENT = 149;

  /**
   * Id 150 is the last of block 2, since (150 - 1) / 50 = 2; its case closes the first inline
   * switch.
   */
  private static final int LAYOUT_ROWNAVAFRAGMENT = 150;

  /**
   * Id 151 opens block 3: (151 - 1) / 50 = 3. This id and the 26 after it, up to 177, are all
   * cased in the second inline switch of getDataBinder.
   */
  private static final int LAYOUT_ROWPOEMFRAGMENT = 151;

  private static final int LAYOUT_SEARCHFRAGMENT = 152;

  private static final int LAYOUT_SELECTDATEBOTTOMSHEET = 153;

  private static final int LAYOUT_SENDPOEMFRAGMENT = 154;

  private static final int LAYOUT_SESSIONFRAGMENT = 155;

  private static final int LAYOUT_SETTINGBOTTOMSHEET = 156;

  /**
   * splash_fragment_persian is a layout distinct from fragment_splash (65). It has its own
   * resource id, its own single tag and its own binding class, and shares nothing with the two
   * splash variants.
   */
  private static final int LAYOUT_SPLASHFRAGMENTPERSIAN = 157;

  private static final int LAYOUT_STUDIOITEMSFRAGMENT = 158;

  private static final int LAYOUT_STYLECREATORFRAGMENT = 159;

  private static final int LAYOUT_STYLEDETAILFRAGMENT = 160;

  private static final int LAYOUT_STYLEFILTERLISTFRAGMENT = 161;

  private static final int LAYOUT_STYLEFRAGMENT = 162;

  private static final int LAYOUT_STYLELISTFRAGMENT = 163;

  private static final int LAYOUT_STYLESUBJECTFRAGMENT = 164;

  /**
   * By name, sub_search_fragment sorts right after this layout, but its id is 177. The step from
   * 165 here to 166 for subject_fragment leaves no gap, so id order and name order differ only for
   * that one layout.
   */
  private static final int LAYOUT_SUBPLAYLISTFRAGMENT = 165;

  private static final int LAYOUT_SUBJECTFRAGMENT = 166;

  private static final int LAYOUT_SUBJECTLECTUREFRAGMENT = 167;

  private static final int LAYOUT_SUPPORTREQUESTBOTTOMSHEET = 168;

  private static final int LAYOUT_TEMPLATEFRAGMENT = 169;

  private static final int LAYOUT_TRAININGFRAGMENT = 170;

  private static final int LAYOUT_USERNOTEBOOKITEMSFRAGMENT = 171;

  private static final int LAYOUT_USERPLAYLISTITEMSFRAGMENT = 172;

  private static final int LAYOUT_VIDEOSTORYLISTITEM = 173;

  private static final int LAYOUT_VIDEOSTORYPLAYERLISTITEM = 174;

  /**
   * Id 175. With weekly_session_fragment (176) and sub_search_fragment (177) it completes block 3,
   * whose switch lists all 27 ids from 151.
   */
  private static final int LAYOUT_WEBVIEWFRAGMENT = 175;

  /**
   * The highest alphabetical id. It lands in block (176 - 1) / 50 = 3, the last block c
   * handles. An id above 200 would need a fifth branch in c.
   */
  private static final int LAYOUT_WEEKLYSESSIONFRAGMENT = 176;

  /**
   * The sub-search screen (subSearchFragment), added after the alphabetical list: the highest
   * internal id, also in block (177 - 1) / 50 = 3, where its case sits next to sub_playlist_fragment.
   */
  private static final int LAYOUT_SUBSEARCHFRAGMENT = 177;

  /**
   * Sized to 177, the number of entries put below, so the table holds every key without growing.
   * Keys are R.layout resource ids and values are the internal ids above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(177);

  static {
    // Put order does not affect lookups. SparseIntArray keeps its keys sorted and finds them by
    // binary search, so a get among 177 keys takes at most 8 probes, since 2^8 = 256 covers 177.
    // Keys are resource ids and need not be small or contiguous, which is why a SparseIntArray is
    // used instead of an array indexed by layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.active_code_fragment, LAYOUT_ACTIVECODEFRAGMENT);
    // Distinct layout names have distinct R.layout ids, so no put here replaces an earlier one.
    // Each value is the constant of the same layout name, and a key paired with another layout's
    // constant would send that view to the wrong case, where its tag test would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.add_new_note_book_bottom_sheet, LAYOUT_ADDNEWNOTEBOOKBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.add_new_play_list_fragment, LAYOUT_ADDNEWPLAYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.app_update_fragment, LAYOUT_APPUPDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.comment_fragment, LAYOUT_COMMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.content_detail_fragment, LAYOUT_CONTENTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.content_filter_fragment, LAYOUT_CONTENTFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.content_filter_list_fragment, LAYOUT_CONTENTFILTERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.content_fragment, LAYOUT_CONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.content_list_fragment, LAYOUT_CONTENTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.content_subject_fragment, LAYOUT_CONTENTSUBJECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.course_category_item, LAYOUT_COURSECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.course_info_fragment, LAYOUT_COURSEINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.course_video_items, LAYOUT_COURSEVIDEOITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.custom_exo_player_controller, LAYOUT_CUSTOMEXOPLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.custom_exo_player_controller_list, LAYOUT_CUSTOMEXOPLAYERCONTROLLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.dial_big_picture, LAYOUT_DIALBIGPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.dial_no_internet, LAYOUT_DIALNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.dial_update, LAYOUT_DIALUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.downloaded_nava_fragment, LAYOUT_DOWNLOADEDNAVAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.eulogist_fragment, LAYOUT_EULOGISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.eulogist_information_fragment, LAYOUT_EULOGISTINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.favorite_bottom_sheet, LAYOUT_FAVORITEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.favorite_fragment, LAYOUT_FAVORITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.favorite_item_note_books, LAYOUT_FAVORITEITEMNOTEBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.favorite_item_personal_play_list, LAYOUT_FAVORITEITEMPERSONALPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.favorite_note_book_fragment, LAYOUT_FAVORITENOTEBOOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.favorite_personal_play_list_fragment, LAYOUT_FAVORITEPERSONALPLAYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.filter_list_bottom_sheet, LAYOUT_FILTERLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.filter_list_fragment, LAYOUT_FILTERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.filter_meeting_session_fragment, LAYOUT_FILTERMEETINGSESSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.filter_style_fragment, LAYOUT_FILTERSTYLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.filtered_nava_bank_fragment, LAYOUT_FILTEREDNAVABANKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_content_style_poem, LAYOUT_FRAGMENTCONTENTSTYLEPOEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_downloaded, LAYOUT_FRAGMENTDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_favorite_parent, LAYOUT_FRAGMENTFAVORITEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_followed_eulogist, LAYOUT_FRAGMENTFOLLOWEDEULOGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_followed_item, LAYOUT_FRAGMENTFOLLOWEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_home_mother, LAYOUT_FRAGMENTHOMEMOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_mini_player, LAYOUT_FRAGMENTMINIPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_nava_detail_edit, LAYOUT_FRAGMENTNAVADETAILEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_nava_lyrics, LAYOUT_FRAGMENTNAVALYRICS);
    // Worked example: a view inflated from fragment_notification_view finds 51 here, and (51 - 1)
    // / 50 = 1 sends it to createSecondBlockBinding, whose first case it is.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_notification_view, LAYOUT_FRAGMENTNOTIFICATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_page, LAYOUT_FRAGMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_page_row, LAYOUT_FRAGMENTPAGEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_person_album, LAYOUT_FRAGMENTPERSONALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_person_row, LAYOUT_FRAGMENTPERSONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_person_video, LAYOUT_FRAGMENTPERSONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_player_album_cover, LAYOUT_FRAGMENTPLAYERALBUMCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_player_playback_controls, LAYOUT_FRAGMENTPLAYERPLAYBACKCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_quran, LAYOUT_FRAGMENTQURAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_report_nava, LAYOUT_FRAGMENTREPORTNAVA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_send_nava_content, LAYOUT_FRAGMENTSENDNAVACONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_session_list, LAYOUT_FRAGMENTSESSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    // One key serves both fragment_splash variants. A layout in a qualified folder such as
    // layout-ar shares the R.layout id of its default-folder twin, so the resource id alone cannot
    // say which variant was inflated; the tag decides that later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_story, LAYOUT_FRAGMENTSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_stream, LAYOUT_FRAGMENTSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_studio_nava, LAYOUT_FRAGMENTSTUDIONAVA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_support_detail, LAYOUT_FRAGMENTSUPPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_surah, LAYOUT_FRAGMENTSURAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_surah_item, LAYOUT_FRAGMENTSURAHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.gris_row_nava_fragment, LAYOUT_GRISROWNAVAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.guide_fragment, LAYOUT_GUIDEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.introduction_fragment, LAYOUT_INTRODUCTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_category_child, LAYOUT_ITEMCATEGORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_category_list, LAYOUT_ITEMCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_child_list_poem, LAYOUT_ITEMCHILDLISTPOEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_child_list_subject, LAYOUT_ITEMCHILDLISTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_child_poem, LAYOUT_ITEMCHILDPOEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_child_subject, LAYOUT_ITEMCHILDSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_content_list, LAYOUT_ITEMCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_dirge_sound, LAYOUT_ITEMDIRGESOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_eulogists, LAYOUT_ITEMEULOGISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_eulogists_studio, LAYOUT_ITEMEULOGISTSSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_favorite_list, LAYOUT_ITEMFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_first_inner_banner, LAYOUT_ITEMFIRSTINNERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_followed_person, LAYOUT_ITEMFOLLOWEDPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_grid_story, LAYOUT_ITEMGRIDSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_image_slider, LAYOUT_ITEMIMAGESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_image_slider_nava_detail, LAYOUT_ITEMIMAGESLIDERNAVADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_lecture_subject, LAYOUT_ITEMLECTURESUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_music_player, LAYOUT_ITEMMUSICPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_normal_slider, LAYOUT_ITEMNORMALSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_note_books, LAYOUT_ITEMNOTEBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_notes, LAYOUT_ITEMNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_package_slider, LAYOUT_ITEMPACKAGESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_parent_lecture, LAYOUT_ITEMPARENTLECTURE);
    // Worked example: item_parent_poem finds 101 here, and (101 - 1) / 50 = 2, so getDataBinder
    // handles it in its first inline switch rather than in a static method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_parent_poem, LAYOUT_ITEMPARENTPOEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_parent_session, LAYOUT_ITEMPARENTSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_parent_subject, LAYOUT_ITEMPARENTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_personal_play_list, LAYOUT_ITEMPERSONALPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_play_list, LAYOUT_ITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_play_list_local, LAYOUT_ITEMPLAYLISTLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_poem_filter_list, LAYOUT_ITEMPOEMFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_poet_list, LAYOUT_ITEMPOETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_poet_template_list, LAYOUT_ITEMPOETTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_search_categories, LAYOUT_ITEMSEARCHCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_search_suggestion, LAYOUT_ITEMSEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_session_list, LAYOUT_ITEMSESSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_slider_home, LAYOUT_ITEMSLIDERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_sounds_list, LAYOUT_ITEMSOUNDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_story, LAYOUT_ITEMSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_support, LAYOUT_ITEMSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_support_chat, LAYOUT_ITEMSUPPORTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_surah, LAYOUT_ITEMSURAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_user_for_favorite, LAYOUT_ITEMUSERFORFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_video_course, LAYOUT_ITEMVIDEOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_video_single, LAYOUT_ITEMVIDEOSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_video_slider, LAYOUT_ITEMVIDEOSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.item_year_list, LAYOUT_ITEMYEARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.lecturer_fragment, LAYOUT_LECTURERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.loading, LAYOUT_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.master_detail_fragment, LAYOUT_MASTERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.meeting_series_fragment, LAYOUT_MEETINGSERIESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.meeting_session_items, LAYOUT_MEETINGSESSIONITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.nava_story_grid_items, LAYOUT_NAVASTORYGRIDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.notebook_fragment, LAYOUT_NOTEBOOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.opinion_and_score_fragment, LAYOUT_OPINIONANDSCOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.person_info_bottom_sheet, LAYOUT_PERSONINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.personal_play_list_fragment, LAYOUT_PERSONALPLAYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.play_list_fragment, LAYOUT_PLAYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.play_list_row_nava_fragment, LAYOUT_PLAYLISTROWNAVAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.poem_buttons_item, LAYOUT_POEMBUTTONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.poem_detail_fragment, LAYOUT_POEMDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.poem_dynamic_adapter, LAYOUT_POEMDYNAMICADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.poem_filter_fragment, LAYOUT_POEMFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.poem_filter_list_fragment, LAYOUT_POEMFILTERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.poem_fragment, LAYOUT_POEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.poem_list_fragment, LAYOUT_POEMLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.poem_subject_fragment, LAYOUT_POEMSUBJECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.poet_format_fragment, LAYOUT_POETFORMATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.poet_fragment, LAYOUT_POETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.public_playlist_fragment, LAYOUT_PUBLICPLAYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.row_nava_fragment, LAYOUT_ROWNAVAFRAGMENT);
    // Worked example: row_poem_fragment finds 151 here, and (151 - 1) / 50 = 3, which selects the
    // last inline switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.row_poem_fragment, LAYOUT_ROWPOEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.select_date_bottom_sheet, LAYOUT_SELECTDATEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.send_poem_fragment, LAYOUT_SENDPOEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.session_fragment, LAYOUT_SESSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.setting_bottom_sheet, LAYOUT_SETTINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.splash_fragment_persian, LAYOUT_SPLASHFRAGMENTPERSIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.studio_items_fragment, LAYOUT_STUDIOITEMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.style_creator_fragment, LAYOUT_STYLECREATORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.style_detail_fragment, LAYOUT_STYLEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.style_filter_list_fragment, LAYOUT_STYLEFILTERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.style_fragment, LAYOUT_STYLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.style_list_fragment, LAYOUT_STYLELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.style_subject_fragment, LAYOUT_STYLESUBJECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.sub_playlist_fragment, LAYOUT_SUBPLAYLISTFRAGMENT);
    // This put sits between sub_playlist (165) and subject (166) by name, yet its value is 177.
    // getDataBinder routes by value, not by insertion order, so this line's position changes
    // nothing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.sub_search_fragment, LAYOUT_SUBSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.subject_fragment, LAYOUT_SUBJECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.subject_lecture_fragment, LAYOUT_SUBJECTLECTUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.support_request_bottom_sheet, LAYOUT_SUPPORTREQUESTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.template_fragment, LAYOUT_TEMPLATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.training_fragment, LAYOUT_TRAININGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.user_notebook_items_fragment, LAYOUT_USERNOTEBOOKITEMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.user_play_list_items_fragment, LAYOUT_USERPLAYLISTITEMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.video_story_list_item, LAYOUT_VIDEOSTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.video_story_player_list_item, LAYOUT_VIDEOSTORYPLAYERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.web_view_fragment, LAYOUT_WEBVIEWFRAGMENT);
    // The last alphabetical entry (176); with sub_search_fragment (177) these must cover every
    // internal id for the block split in c to reach every layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ir.norvizo.R.layout.weekly_session_fragment, LAYOUT_WEEKLYSESSIONFRAGMENT);
  }

  // Creates the binding for internal layout ids 1 to 50, or returns null for other ids.
  public static ViewDataBinding createFirstBlockBinding(int localizedLayoutId, View view, Object tag) {
    // Ids outside 1–50 match no case, including 0 and any block-1 id, and they fall through to the
    // final return null. A call with the wrong block's id therefore yields null, not an exception.
    switch(localizedLayoutId) {
      // Every case has one shape: compare the tag, construct on a match, throw on anything else.
      // Each case ends in a return or a throw, so no case falls through into the next.
      case  LAYOUT_ACTIVECODEFRAGMENT: {
        // equals is called on the string literal, so a null tag yields false instead of a
        // NullPointerException. getDataBinder already rejects a null tag, but a direct caller of
        // this public method gets the IllegalArgumentException with "Received: null" instead.
        if ("layout/active_code_fragment_0".equals(tag)) {
          // A new binding object wraps the given root view on each call. Nothing here caches or
          // reuses an earlier binding for the same view.
          return new ActiveCodeFragmentBindingImpl(view);
        }
        // Concatenation renders the tag through its toString, so a tag of any type is reported. A
        // String tag that belongs to another layout, such as "layout/activity_main_0" arriving for
        // id 1, also lands here.
        throw new IllegalArgumentException(("The tag for active_code_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        // The match is exact and case-sensitive. For example, "layout/Activity_main_0", or the
        // same tag without its "_0" ending, fails the test and throws.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for activity_main is invalid. Received: ") + tag);
      }
      case  LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for activity_player is invalid. Received: ") + tag);
      }
      case  LAYOUT_ADDNEWNOTEBOOKBOTTOMSHEET: {
        if ("layout/add_new_note_book_bottom_sheet_0".equals(tag)) {
          return new AddNewNoteBookBottomSheetBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for add_new_note_book_bottom_sheet is invalid. Received: ") + tag);
      }
      case  LAYOUT_ADDNEWPLAYLISTFRAGMENT: {
        if ("layout/add_new_play_list_fragment_0".equals(tag)) {
          return new AddNewPlayListFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for add_new_play_list_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_APPUPDATEFRAGMENT: {
        if ("layout/app_update_fragment_0".equals(tag)) {
          return new AppUpdateFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for app_update_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_COMMENTFRAGMENT: {
        if ("layout/comment_fragment_0".equals(tag)) {
          return new CommentFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for comment_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_CONTENTDETAILFRAGMENT: {
        if ("layout/content_detail_fragment_0".equals(tag)) {
          return new ContentDetailFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for content_detail_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_CONTENTFILTERFRAGMENT: {
        if ("layout/content_filter_fragment_0".equals(tag)) {
          return new ContentFilterFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for content_filter_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_CONTENTFILTERLISTFRAGMENT: {
        if ("layout/content_filter_list_fragment_0".equals(tag)) {
          return new ContentFilterListFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for content_filter_list_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_CONTENTFRAGMENT: {
        if ("layout/content_fragment_0".equals(tag)) {
          return new ContentFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for content_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_CONTENTLISTFRAGMENT: {
        if ("layout/content_list_fragment_0".equals(tag)) {
          return new ContentListFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for content_list_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_CONTENTSUBJECTFRAGMENT: {
        if ("layout/content_subject_fragment_0".equals(tag)) {
          // Id 13 builds AlneRenFragmentBindingImpl. The binding class name does not follow the
          // layout name content_subject_fragment, so find which class this layout uses by reading
          // this case, not by searching for the name.
          return new AlneRenFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for content_subject_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_COURSECATEGORYITEM: {
        if ("layout/course_category_item_0".equals(tag)) {
          return new CourseCategoryItemBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for course_category_item is invalid. Received: ") + tag);
      }
      case  LAYOUT_COURSEINFOFRAGMENT: {
        if ("layout/course_info_fragment_0".equals(tag)) {
          return new CourseInfoFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for course_info_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_COURSEVIDEOITEMS: {
        // This case is written with a negated test and the throw first. The outcome is the same as
        // in the other cases: only the exact tag constructs CourseVideoItemsBindingImpl.
        if (!"layout/course_video_items_0".equals(tag)) {
          throw new IllegalArgumentException(("The tag for course_video_items is invalid. Received: ") + tag);
        }
        return new CourseVideoItemsBindingImpl(view);
      }
      case  LAYOUT_CUSTOMEXOPLAYERCONTROLLER: {
        if ("layout/custom_exo_player_controller_0".equals(tag)) {
          return new CustomExoPlayerControllerBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for custom_exo_player_controller is invalid. Received: ") + tag);
      }
      case  LAYOUT_CUSTOMEXOPLAYERCONTROLLERLIST: {
        if ("layout/custom_exo_player_controller_list_0".equals(tag)) {
          return new CustomExoPlayerControllerListBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for custom_exo_player_controller_list is invalid. Received: ") + tag);
      }
      case  LAYOUT_DIALBIGPICTURE: {
        // The same throw-first form as course_video_items. Swapping a case between the two forms
        // changes no behavior, only the layout of the source.
        if (!"layout/dial_big_picture_0".equals(tag)) {
          throw new IllegalArgumentException(("The tag for dial_big_picture is invalid. Received: ") + tag);
        }
        return new DialBigPictureBindingImpl(view);
      }
      case  LAYOUT_DIALNOINTERNET: {
        if ("layout/dial_no_internet_0".equals(tag)) {
          return new DialNoInternetBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for dial_no_internet is invalid. Received: ") + tag);
      }
      case  LAYOUT_DIALUPDATE: {
        if ("layout/dial_update_0".equals(tag)) {
          return new DialUpdateBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for dial_update is invalid. Received: ") + tag);
      }
      case  LAYOUT_DOWNLOADEDNAVAFRAGMENT: {
        if ("layout/downloaded_nava_fragment_0".equals(tag)) {
          return new DownloadedNavaFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for downloaded_nava_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_EMPTYVIEW: {
        // In the throw-first form the constructor runs only after the tag test passes. So when the
        // exception is thrown for empty_view, no binding object has been created.
        if (!"layout/empty_view_0".equals(tag)) {
          throw new IllegalArgumentException(("The tag for empty_view is invalid. Received: ") + tag);
        }
        return new EmptyViewBindingImpl(view);
      }
      // Traced: R.layout.eulogist_fragment finds 24 in the table, (24 - 1) / 50 = 0 selects this
      // method, and this case builds the binding.
      case  LAYOUT_EULOGISTFRAGMENT: {
        if ("layout/eulogist_fragment_0".equals(tag)) {
          return new EulogistFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for eulogist_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_EULOGISTINFORMATIONFRAGMENT: {
        if ("layout/eulogist_information_fragment_0".equals(tag)) {
          return new EulogistInformationFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for eulogist_information_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_FAVORITEBOTTOMSHEET: {
        if ("layout/favorite_bottom_sheet_0".equals(tag)) {
          return new FavoriteBottomSheetBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for favorite_bottom_sheet is invalid. Received: ") + tag);
      }
      case  LAYOUT_FAVORITEFRAGMENT: {
        if ("layout/favorite_fragment_0".equals(tag)) {
          return new FavoriteFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for favorite_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_FAVORITEITEMNOTEBOOKS: {
        if ("layout/favorite_item_note_books_0".equals(tag)) {
          return new FavoriteItemNoteBooksBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for favorite_item_note_books is invalid. Received: ") + tag);
      }
      case  LAYOUT_FAVORITEITEMPERSONALPLAYLIST: {
        if ("layout/favorite_item_personal_play_list_0".equals(tag)) {
          return new FavoriteItemPersonalPlayListBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for favorite_item_personal_play_list is invalid. Received: ") + tag);
      }
      case  LAYOUT_FAVORITENOTEBOOKFRAGMENT: {
        if ("layout/favorite_note_book_fragment_0".equals(tag)) {
          return new FavoriteNoteBookFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for favorite_note_book_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_FAVORITEPERSONALPLAYLISTFRAGMENT: {
        if ("layout/favorite_personal_play_list_fragment_0".equals(tag)) {
          return new FavoritePersonalPlayListFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for favorite_personal_play_list_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_FILTERLISTBOTTOMSHEET: {
        if ("layout/filter_list_bottom_sheet_0".equals(tag)) {
          return new FilterListBottomSheetBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for filter_list_bottom_sheet is invalid. Received: ") + tag);
      }
      case  LAYOUT_FILTERLISTFRAGMENT: {
        if ("layout/filter_list_fragment_0".equals(tag)) {
          return new FilterListFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for filter_list_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_FILTERMEETINGSESSIONFRAGMENT: {
        if ("layout/filter_meeting_session_fragment_0".equals(tag)) {
          return new FilterMeetingSessionFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for filter_meeting_session_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_FILTERSTYLEFRAGMENT: {
        if ("layout/filter_style_fragment_0".equals(tag)) {
          return new FilterStyleFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for filter_style_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_FILTEREDNAVABANKFRAGMENT: {
        if ("layout/filtered_nava_bank_fragment_0".equals(tag)) {
          return new FilteredNavaBankFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for filtered_nava_bank_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_about_us is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_contact_us is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTSTYLEPOEM: {
        if ("layout/fragment_content_style_poem_0".equals(tag)) {
          return new FragmentContentStylePoemBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_content_style_poem is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADED: {
        if ("layout/fragment_downloaded_0".equals(tag)) {
          return new FragmentDownloadedBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_downloaded is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_edit_profile is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTFAQ: {
        if ("layout/fragment_faq_0".equals(tag)) {
          return new FragmentFaqBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_faq is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEPARENT: {
        if ("layout/fragment_favorite_parent_0".equals(tag)) {
          return new FragmentFavoriteParentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_favorite_parent is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWEDEULOGIST: {
        if ("layout/fragment_followed_eulogist_0".equals(tag)) {
          return new FragmentFollowedEulogistBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_followed_eulogist is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWEDITEM: {
        if ("layout/fragment_followed_item_0".equals(tag)) {
          return new FragmentFollowedItemBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_followed_item is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_home is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMOTHER: {
        if ("layout/fragment_home_mother_0".equals(tag)) {
          // fragment_home_mother (47) builds FragmentWeltaVikBindingImpl, a class name that does
          // not follow the layout name.
          return new FragmentWeltaVikBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_home_mother is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTMINIPLAYER: {
        // Throw-first form again. fragment_mini_player is the only id between 41 and 50 written
        // this way, and it behaves like the cases around it.
        if (!"layout/fragment_mini_player_0".equals(tag)) {
          throw new IllegalArgumentException(("The tag for fragment_mini_player is invalid. Received: ") + tag);
        }
        return new FragmentMiniPlayerBindingImpl(view);
      }
      case  LAYOUT_FRAGMENTNAVADETAILEDIT: {
        if ("layout/fragment_nava_detail_edit_0".equals(tag)) {
          // fragment_nava_detail_edit (49) builds FragmentGarteRenEditBindingImpl rather than a
          // class named after the layout.
          return new FragmentGarteRenEditBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_nava_detail_edit is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTNAVALYRICS: {
        if ("layout/fragment_nava_lyrics_0".equals(tag)) {
          // fragment_nava_lyrics builds FragmentAlveDorBindingImpl. Id 50 is the last case this
          // method handles.
          return new FragmentAlveDorBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_nava_lyrics is invalid. Received: ") + tag);
      }
    }
    // Reached only when no case label equals the id, which means any id outside 1 to 50.
    // getDataBinder returns this null unchanged to its caller.
    return null;
  }

  // Creates the binding for internal layout ids 51 to 100, or returns null for other ids.
  public static ViewDataBinding createSecondBlockBinding(int localizedLayoutId, View view, Object tag) {
    // Cases run from 51 to 100. Ids from other blocks fall out of the switch to the null return
    // below, not to an exception.
    switch(localizedLayoutId) {
      // First case, id 51. getDataBinder reaches it once (51 - 1) / 50 equals 1.
      case  LAYOUT_FRAGMENTNOTIFICATIONVIEW: {
        if ("layout/fragment_notification_view_0".equals(tag)) {
          return new FragmentNotificationViewBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_notification_view is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTPAGE: {
        if ("layout/fragment_page_0".equals(tag)) {
          return new FragmentPageBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_page is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTPAGEROW: {
        if ("layout/fragment_page_row_0".equals(tag)) {
          return new FragmentPageRowBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_page_row is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALBUM: {
        if ("layout/fragment_person_album_0".equals(tag)) {
          return new FragmentPersonAlbumBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_person_album is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTPERSONROW: {
        if ("layout/fragment_person_row_0".equals(tag)) {
          return new FragmentPersonRowBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_person_row is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTPERSONVIDEO: {
        if ("layout/fragment_person_video_0".equals(tag)) {
          // fragment_person_video (56) builds FragmentZentaTorBindingImpl, not a class named after
          // the layout.
          return new FragmentZentaTorBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_person_video is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTPLAYER: {
        if ("layout/fragment_player_0".equals(tag)) {
          return new FragmentPlayerBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_player is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERALBUMCOVER: {
        if ("layout/fragment_player_album_cover_0".equals(tag)) {
          return new FragmentPlayerAlbumCoverBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_player_album_cover is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERPLAYBACKCONTROLS: {
        if ("layout/fragment_player_playback_controls_0".equals(tag)) {
          return new FragmentPlayerPlaybackControlsBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_player_playback_controls is invalid. Received: ") + tag);
      }
      // Traced: R.layout.fragment_quran finds 60 in the table, (60 - 1) / 50 = 1 selects this
      // method, and this case matches.
      case  LAYOUT_FRAGMENTQURAN: {
        if ("layout/fragment_quran_0".equals(tag)) {
          return new FragmentQuranBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_quran is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTREPORTNAVA: {
        if ("layout/fragment_report_nava_0".equals(tag)) {
          // fragment_report_nava (61) builds FragmentCalbeRiaBindingImpl.
          return new FragmentCalbeRiaBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_report_nava is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTSENDNAVACONTENT: {
        if ("layout/fragment_send_nava_content_0".equals(tag)) {
          return new FragmentSendNavaContentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_send_nava_content is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONLIST: {
        if ("layout/fragment_session_list_0".equals(tag)) {
          return new FragmentSessionListBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_session_list is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_setting is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        // The default-folder tag is tested first. Each tag gets its own binding class because the
        // two variants share both the resource id and internal id 65, so only the tag can tell
        // them apart.
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(view);
        }
        // The layout-ar variant gets FragmentSplashBindingArImpl. Any third tag, such as one from
        // another qualified folder, passes neither test and throws below.
        if ("layout-ar/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingArImpl(view);
        }
        // The message names only fragment_splash, even though two tags would have been accepted.
        throw new IllegalArgumentException(("The tag for fragment_splash is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTSTORY: {
        if ("layout/fragment_story_0".equals(tag)) {
          return new FragmentStoryBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_story is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTSTREAM: {
        if ("layout/fragment_stream_0".equals(tag)) {
          return new FragmentStreamBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_stream is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTSTUDIONAVA: {
        if ("layout/fragment_studio_nava_0".equals(tag)) {
          // fragment_studio_nava (68) builds FragmentDraveNoBindingImpl.
          return new FragmentDraveNoBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_studio_nava is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORT: {
        if ("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_support is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTDETAIL: {
        if ("layout/fragment_support_detail_0".equals(tag)) {
          // fragment_support_detail (70) builds FragmentPelsaTixBindingImpl, while
          // fragment_support (69) just above builds FragmentSupportBindingImpl.
          return new FragmentPelsaTixBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_support_detail is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTSURAH: {
        if ("layout/fragment_surah_0".equals(tag)) {
          return new FragmentSurahBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_surah is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTSURAHITEM: {
        if ("layout/fragment_surah_item_0".equals(tag)) {
          return new FragmentSurahItemBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_surah_item is invalid. Received: ") + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLIST: {
        if ("layout/fragment_video_list_0".equals(tag)) {
          return new FragmentVideoListBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for fragment_video_list is invalid. Received: ") + tag);
      }
      case  LAYOUT_GRISROWNAVAFRAGMENT: {
        if ("layout/gris_row_nava_fragment_0".equals(tag)) {
          return new GrisRowNavaFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for gris_row_nava_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_GUIDEFRAGMENT: {
        if ("layout/guide_fragment_0".equals(tag)) {
          return new GuideFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for guide_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_INTRODUCTIONFRAGMENT: {
        if ("layout/introduction_fragment_0".equals(tag)) {
          return new IntroductionFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for introduction_fragment is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMCATEGORYCHILD: {
        if ("layout/item_category_child_0".equals(tag)) {
          return new ItemCategoryChildBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_category_child is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMCATEGORYLIST: {
        if ("layout/item_category_list_0".equals(tag)) {
          return new ItemCategoryListBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_category_list is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMCHILDLISTPOEM: {
        if ("layout/item_child_list_poem_0".equals(tag)) {
          return new ItemChildListPoemBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_child_list_poem is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMCHILDLISTSUBJECT: {
        if ("layout/item_child_list_subject_0".equals(tag)) {
          return new ItemChildListSubjectBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_child_list_subject is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMCHILDPOEM: {
        if ("layout/item_child_poem_0".equals(tag)) {
          return new ItemChildPoemBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_child_poem is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMCHILDSUBJECT: {
        if ("layout/item_child_subject_0".equals(tag)) {
          return new ItemChildSubjectBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_child_subject is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_comment is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMCONTENTLIST: {
        if ("layout/item_content_list_0".equals(tag)) {
          return new ItemContentListBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_content_list is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMDIRGESOUND: {
        if ("layout/item_dirge_sound_0".equals(tag)) {
          return new ItemDirgeSoundBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_dirge_sound is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMEULOGISTS: {
        if ("layout/item_eulogists_0".equals(tag)) {
          return new ItemEulogistsBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_eulogists is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMEULOGISTSSTUDIO: {
        if ("layout/item_eulogists_studio_0".equals(tag)) {
          return new ItemEulogistsStudioBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_eulogists_studio is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMFAVORITELIST: {
        if ("layout/item_favorite_list_0".equals(tag)) {
          return new ItemFavoriteListBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_favorite_list is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMFIRSTINNERBANNER: {
        if ("layout/item_first_inner_banner_0".equals(tag)) {
          return new ItemFirstInnerBannerBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_first_inner_banner is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMFOLLOWEDPERSON: {
        if ("layout/item_followed_person_0".equals(tag)) {
          return new ItemFollowedPersonBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_followed_person is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMGRIDSTORY: {
        if ("layout/item_grid_story_0".equals(tag)) {
          return new ItemGridStoryBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_grid_story is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMIMAGESLIDER: {
        if ("layout/item_image_slider_0".equals(tag)) {
          return new ItemImageSliderBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_image_slider is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMIMAGESLIDERNAVADETAIL: {
        if ("layout/item_image_slider_nava_detail_0".equals(tag)) {
          // item_image_slider_nava_detail (93) builds ItemImageSliderGarteRenBindingImpl, while
          // item_image_slider (92) builds ItemImageSliderBindingImpl. The two layouts share a name
          // prefix but not a binding class.
          return new ItemImageSliderGarteRenBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_image_slider_nava_detail is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMLECTURESUBJECT: {
        if ("layout/item_lecture_subject_0".equals(tag)) {
          return new ItemLectureSubjectBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_lecture_subject is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMMUSICPLAYER: {
        // Throw-first form for item_music_player. It has the same result as the positive form: the
        // exact tag constructs the binding and any other tag throws.
        if (!"layout/item_music_player_0".equals(tag)) {
          throw new IllegalArgumentException(("The tag for item_music_player is invalid. Received: ") + tag);
        }
        return new ItemMusicPlayerBindingImpl(view);
      }
      case  LAYOUT_ITEMNORMALSLIDER: {
        if (!"layout/item_normal_slider_0".equals(tag)) {
          throw new IllegalArgumentException(("The tag for item_normal_slider is invalid. Received: ") + tag);
        }
        return new ItemNormalSliderBindingImpl(view);
      }
      case  LAYOUT_ITEMNOTEBOOKS: {
        if ("layout/item_note_books_0".equals(tag)) {
          return new ItemNoteBooksBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_note_books is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMNOTES: {
        if ("layout/item_notes_0".equals(tag)) {
          return new ItemNotesBindingImpl(view);
        }
        throw new IllegalArgumentException(("The tag for item_notes is invalid. Received: ") + tag);
      }
      case  LAYOUT_ITEMPACKAGESLIDER: {
        // item_package_slider is written throw-first, like the two sliders just above it. None of
        // the three differs in outcome from a positive-form case.
        if (!"layout/item_package_slider_0".equals(tag)) {
          throw new IllegalArgumentException(("The tag for item_package_slider is invalid. Received: ") + tag);
        }
        return new ItemPackageSliderBindingImpl(view);
      }
      case  LAYOUT_ITEMPARENTLECTURE: {
        // Id 100 is the last case of this method and is also written throw-first. Id 101 is
        // handled by the block-2 switch inside getDataBinder.
        if (!"layout/item_parent_lecture_0".equals(tag)) {
          throw new IllegalArgumentException(("The tag for item_parent_lecture is invalid. Received: ") + tag);
        }
        return new ItemParentLectureBindingImpl(view);
      }
    }
    // Null for any id outside 51 to 100, including 0 for a layout the table does not hold.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below, so the list never grows while it is
    // filled.
    ArrayList<DataBinderMapper> list = new ArrayList<>(1);
    // A new base-adapters mapper is created on every call. This method keeps no reference to it,
    // and the list holds no other dependency.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call builds a fresh ArrayList, so a caller that changes the returned list changes only
    // its own copy.
    return list;
  }

  // No layout is bound from several root views; only the tag of the first view is checked.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The throw needs three things: a non-empty array so views[0] exists, a layout the table knows
    // (get above 0), and a first view with a null tag. Worked case: two views for an unknown
    // layout get 0 from the table, skip the throw and return null. A null array fails at
    // views.length with NullPointerException.
    if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      // This is the same message as the single-view overload, so both paths fail alike on an
      // untagged root.
      throw new RuntimeException("view must have a tag");
    }
    // Reached for every array that passes the check, so this overload never constructs a binding,
    // whatever layout id it gets.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get yields 0 for a layoutId that was never put, such as a layout without binding tags. The
    // test below then skips straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, and the same object is handed to the block methods or compared in
      // the inline cases below.
      final Object tag = view.getTag();
      // An untagged root of a known layout raises RuntimeException here. That is a different type
      // from the IllegalArgumentException thrown for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are dispatched in blocks of fifty.
      int block = (localizedLayoutId - 1) / 50;
      // Integer division picks the block. Id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id
      // 139 (poem_detail_fragment) gives 138 / 50 = 2. Subtracting 1 first keeps each multiple of
      // 50 in the lower block, so 1–50, 51–100, 101–150 and 151–200 each form one block.
      if (block == 0) {
        // The block method's result is returned as it is, null or not, and any exception it throws
        // propagates to the caller.
        return createFirstBlockBinding(localizedLayoutId, view, tag);
      }
      if (block == 1) {
        // Blocks 0 and 1 return here directly, so the inline switches below see only ids of 101
        // and up.
        return createSecondBlockBinding(localizedLayoutId, view, tag);
      }
      if (block == 2) {
        // Ids 101 to 150 are cased here. An id in this range without a matching case leaves the if
        // chain and reaches the final return null.
        switch(localizedLayoutId) {
          // Id 101, the first block-2 id.
          case  LAYOUT_ITEMPARENTPOEM: {
            if ("layout/item_parent_poem_0".equals(tag)) {
              return new ItemParentPoemBindingImpl(view);
            }
            // Block-2 messages have the same form as those in the block methods, so the message
            // text does not show which code path threw it.
            throw new IllegalArgumentException(("The tag for item_parent_poem is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMPARENTSESSION: {
            if ("layout/item_parent_session_0".equals(tag)) {
              return new ItemParentSessionBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_parent_session is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMPARENTSUBJECT: {
            if ("layout/item_parent_subject_0".equals(tag)) {
              return new ItemParentSubjectBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_parent_subject is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMPERSONALPLAYLIST: {
            if ("layout/item_personal_play_list_0".equals(tag)) {
              return new ItemPersonalPlayListBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_personal_play_list is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMPLAYLIST: {
            if ("layout/item_play_list_0".equals(tag)) {
              return new ItemPlayListBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_play_list is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMPLAYLISTLOCAL: {
            if ("layout/item_play_list_local_0".equals(tag)) {
              return new ItemPlayListLocalBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_play_list_local is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMPOEMFILTERLIST: {
            if ("layout/item_poem_filter_list_0".equals(tag)) {
              // item_poem_filter_list (107) builds ItemElroVelListBindingImpl.
              return new ItemElroVelListBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_poem_filter_list is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMPOETLIST: {
            if ("layout/item_poet_list_0".equals(tag)) {
              return new ItemPoetListBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_poet_list is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMPOETTEMPLATELIST: {
            if ("layout/item_poet_template_list_0".equals(tag)) {
              return new ItemPoetTemplateListBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_poet_template_list is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMSEARCHCATEGORIES: {
            if ("layout/item_search_categories_0".equals(tag)) {
              return new ItemSearchCategoriesBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_search_categories is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMSEARCHSUGGESTION: {
            if ("layout/item_search_suggestion_0".equals(tag)) {
              return new ItemSearchSuggestionBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_search_suggestion is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMSESSIONLIST: {
            if ("layout/item_session_list_0".equals(tag)) {
              return new ItemSessionListBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_session_list is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMSLIDERHOME: {
            if ("layout/item_slider_home_0".equals(tag)) {
              return new ItemSliderHomeBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_slider_home is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMSOUNDSLIST: {
            if ("layout/item_sounds_list_0".equals(tag)) {
              return new ItemSoundsListBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_sounds_list is invalid. Received: ") + tag);
          }
          // Traced: R.layout.item_story finds 115 in the table, (115 - 1) / 50 = 2 selects this
          // switch, and this case matches.
          case  LAYOUT_ITEMSTORY: {
            if ("layout/item_story_0".equals(tag)) {
              return new ItemStoryBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_story is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMSUPPORT: {
            if ("layout/item_support_0".equals(tag)) {
              return new ItemSupportBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_support is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMSUPPORTCHAT: {
            if ("layout/item_support_chat_0".equals(tag)) {
              return new ItemSupportChatBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_support_chat is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMSURAH: {
            if ("layout/item_surah_0".equals(tag)) {
              return new ItemSurahBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_surah is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMUSERFORFAVORITE: {
            if ("layout/item_user_for_favorite_0".equals(tag)) {
              return new ItemUserForFavoriteBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_user_for_favorite is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMVIDEOCOURSE: {
            if ("layout/item_video_course_0".equals(tag)) {
              return new ItemVideoCourseBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_video_course is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMVIDEOSINGLE: {
            if ("layout/item_video_single_0".equals(tag)) {
              return new ItemVideoSingleBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_video_single is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMVIDEOSLIDER: {
            if ("layout/item_video_slider_0".equals(tag)) {
              return new ItemVideoSliderBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for item_video_slider is invalid. Received: ") + tag);
          }
          case  LAYOUT_ITEMYEARLIST: {
            // Throw-first form for item_year_list. Its outcome equals that of the positive cases
            // around it.
            if (!"layout/item_year_list_0".equals(tag)) {
              throw new IllegalArgumentException(("The tag for item_year_list is invalid. Received: ") + tag);
            }
            return new ItemYearListBindingImpl(view);
          }
          case  LAYOUT_LECTURERFRAGMENT: {
            if ("layout/lecturer_fragment_0".equals(tag)) {
              return new LecturerFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for lecturer_fragment is invalid. Received: ") + tag);
          }
          // loading (125) has the shortest tag in this switch, "layout/loading_0". It is matched
          // exactly like the rest, so a tag such as "layout/loading_1" throws.
          case  LAYOUT_LOADING: {
            if ("layout/loading_0".equals(tag)) {
              return new LoadingBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for loading is invalid. Received: ") + tag);
          }
          case  LAYOUT_LOGINFRAGMENT: {
            if ("layout/login_fragment_0".equals(tag)) {
              return new LoginFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for login_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_MASTERDETAILFRAGMENT: {
            if ("layout/master_detail_fragment_0".equals(tag)) {
              return new MasterDetailFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for master_detail_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_MEETINGSERIESFRAGMENT: {
            if ("layout/meeting_series_fragment_0".equals(tag)) {
              return new MeetingSeriesFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for meeting_series_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_MEETINGSESSIONITEMS: {
            if ("layout/meeting_session_items_0".equals(tag)) {
              return new MeetingSessionItemsBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for meeting_session_items is invalid. Received: ") + tag);
          }
          case  LAYOUT_NAVHEADERMAIN: {
            if ("layout/nav_header_main_0".equals(tag)) {
              return new NavHeaderMainBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for nav_header_main is invalid. Received: ") + tag);
          }
          case  LAYOUT_NAVASTORYGRIDITEMS: {
            // nava_story_grid_items is also written throw-first. Its binding is constructed only
            // after the test passes.
            if (!"layout/nava_story_grid_items_0".equals(tag)) {
              throw new IllegalArgumentException(("The tag for nava_story_grid_items is invalid. Received: ") + tag);
            }
            return new NavaStoryGridItemsBindingImpl(view);
          }
          case  LAYOUT_NOTEBOOKFRAGMENT: {
            if ("layout/notebook_fragment_0".equals(tag)) {
              return new NotebookFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for notebook_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_OPINIONANDSCOREFRAGMENT: {
            if ("layout/opinion_and_score_fragment_0".equals(tag)) {
              return new OpinionAndScoreFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for opinion_and_score_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_PERSONINFOBOTTOMSHEET: {
            if ("layout/person_info_bottom_sheet_0".equals(tag)) {
              return new PersonInfoBottomSheetBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for person_info_bottom_sheet is invalid. Received: ") + tag);
          }
          case  LAYOUT_PERSONALPLAYLISTFRAGMENT: {
            if ("layout/personal_play_list_fragment_0".equals(tag)) {
              return new PersonalPlayListFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for personal_play_list_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_PLAYLISTFRAGMENT: {
            if ("layout/play_list_fragment_0".equals(tag)) {
              return new PlayListFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for play_list_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_PLAYLISTROWNAVAFRAGMENT: {
            if ("layout/play_list_row_nava_fragment_0".equals(tag)) {
              return new PlayListRowNavaFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for play_list_row_nava_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_POEMBUTTONSITEM: {
            if (!"layout/poem_buttons_item_0".equals(tag)) {
              throw new IllegalArgumentException(("The tag for poem_buttons_item is invalid. Received: ") + tag);
            }
            return new PoemButtonsItemBindingImpl(view);
          }
          case  LAYOUT_POEMDETAILFRAGMENT: {
            if ("layout/poem_detail_fragment_0".equals(tag)) {
              // poem_detail_fragment (139) builds MilaZoFragmentBindingImpl.
              return new MilaZoFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for poem_detail_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_POEMDYNAMICADAPTER: {
            if (!"layout/poem_dynamic_adapter_0".equals(tag)) {
              throw new IllegalArgumentException(("The tag for poem_dynamic_adapter is invalid. Received: ") + tag);
            }
            return new PoemDynamicAdapterBindingImpl(view);
          }
          case  LAYOUT_POEMFILTERFRAGMENT: {
            if ("layout/poem_filter_fragment_0".equals(tag)) {
              // poem_filter_fragment builds ElroVelFragmentBindingImpl. poem_filter_list_fragment
              // below builds ElroVelListFragmentBindingImpl, and item_poem_filter_list (107)
              // builds ItemElroVelListBindingImpl, so these three layouts share the ElroVel stem
              // in their class names.
              return new ElroVelFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for poem_filter_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_POEMFILTERLISTFRAGMENT: {
            if ("layout/poem_filter_list_fragment_0".equals(tag)) {
              return new ElroVelListFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for poem_filter_list_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_POEMFRAGMENT: {
            if ("layout/poem_fragment_0".equals(tag)) {
              return new PoemFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for poem_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_POEMLISTFRAGMENT: {
            if ("layout/poem_list_fragment_0".equals(tag)) {
              // poem_list_fragment (144) builds GarraNorFragmentBindingImpl.
              return new GarraNorFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for poem_list_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_POEMSUBJECTFRAGMENT: {
            if ("layout/poem_subject_fragment_0".equals(tag)) {
              return new PoemSubjectFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for poem_subject_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_POETFORMATFRAGMENT: {
            if ("layout/poet_format_fragment_0".equals(tag)) {
              return new PoetFormatFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for poet_format_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_POETFRAGMENT: {
            if ("layout/poet_fragment_0".equals(tag)) {
              return new PoetFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for poet_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_PROFILEFRAGMENT: {
            if ("layout/profile_fragment_0".equals(tag)) {
              return new ProfileFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for profile_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_PUBLICPLAYLISTFRAGMENT: {
            if ("layout/public_playlist_fragment_0".equals(tag)) {
              return new PublicPlaylistFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for public_playlist_fragment is invalid. Received: ") + tag);
          }
          // Id 150 closes block 2, since (150 - 1) / 50 = 2. Id 151 is handled in the next switch.
          case  LAYOUT_ROWNAVAFRAGMENT: {
            if ("layout/row_nava_fragment_0".equals(tag)) {
              return new RowNavaFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for row_nava_fragment is invalid. Received: ") + tag);
          }
        }
      } else if (block == 3) {
        // Block 3 spans 151 to 200, but only ids 151 to 177 have cases. Case order is free here
        // because a switch matches by value.
        switch(localizedLayoutId) {
          // Id 151, the first block-3 id.
          case  LAYOUT_ROWPOEMFRAGMENT: {
            if ("layout/row_poem_fragment_0".equals(tag)) {
              return new RowPoemFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for row_poem_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_SEARCHFRAGMENT: {
            if ("layout/search_fragment_0".equals(tag)) {
              return new SearchFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for search_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_SELECTDATEBOTTOMSHEET: {
            if ("layout/select_date_bottom_sheet_0".equals(tag)) {
              return new SelectDateBottomSheetBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for select_date_bottom_sheet is invalid. Received: ") + tag);
          }
          case  LAYOUT_SENDPOEMFRAGMENT: {
            if ("layout/send_poem_fragment_0".equals(tag)) {
              return new SendPoemFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for send_poem_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_SESSIONFRAGMENT: {
            if ("layout/session_fragment_0".equals(tag)) {
              return new SessionFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for session_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_SETTINGBOTTOMSHEET: {
            if ("layout/setting_bottom_sheet_0".equals(tag)) {
              return new SettingBottomSheetBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for setting_bottom_sheet is invalid. Received: ") + tag);
          }
          case  LAYOUT_SPLASHFRAGMENTPERSIAN: {
            if ("layout/splash_fragment_persian_0".equals(tag)) {
              return new SplashFragmentPersianBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for splash_fragment_persian is invalid. Received: ") + tag);
          }
          case  LAYOUT_STUDIOITEMSFRAGMENT: {
            if ("layout/studio_items_fragment_0".equals(tag)) {
              return new StudioItemsFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for studio_items_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_STYLECREATORFRAGMENT: {
            if ("layout/style_creator_fragment_0".equals(tag)) {
              // style_creator_fragment (159) builds TalriLiaFragmentBindingImpl.
              return new TalriLiaFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for style_creator_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_STYLEDETAILFRAGMENT: {
            if ("layout/style_detail_fragment_0".equals(tag)) {
              return new StyleDetailFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for style_detail_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_STYLEFILTERLISTFRAGMENT: {
            if ("layout/style_filter_list_fragment_0".equals(tag)) {
              return new StyleFilterListFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for style_filter_list_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_STYLEFRAGMENT: {
            if ("layout/style_fragment_0".equals(tag)) {
              return new StyleFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for style_fragment is invalid. Received: ") + tag);
          }
          // Traced: R.layout.style_list_fragment finds 163 in the table, and (163 - 1) / 50 = 3
          // brings it to this switch.
          case  LAYOUT_STYLELISTFRAGMENT: {
            if ("layout/style_list_fragment_0".equals(tag)) {
              return new StyleListFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for style_list_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_STYLESUBJECTFRAGMENT: {
            if ("layout/style_subject_fragment_0".equals(tag)) {
              return new StyleSubjectFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for style_subject_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_SUBPLAYLISTFRAGMENT: {
            if ("layout/sub_playlist_fragment_0".equals(tag)) {
              // sub_playlist_fragment (165) builds EvroDexFragmentBindingImpl.
              return new EvroDexFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for sub_playlist_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_SUBSEARCHFRAGMENT: {
            // Case 177 sits between 165 and 166 in the source. Dispatch is by value, so moving
            // these cases around would change nothing.
            if ("layout/sub_search_fragment_0".equals(tag)) {
              return new SubSearchFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for sub_search_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_SUBJECTFRAGMENT: {
            if ("layout/subject_fragment_0".equals(tag)) {
              return new SubjectFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for subject_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_SUBJECTLECTUREFRAGMENT: {
            if ("layout/subject_lecture_fragment_0".equals(tag)) {
              return new SubjectLectureFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for subject_lecture_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_SUPPORTREQUESTBOTTOMSHEET: {
            if ("layout/support_request_bottom_sheet_0".equals(tag)) {
              return new SupportRequestBottomSheetBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for support_request_bottom_sheet is invalid. Received: ") + tag);
          }
          case  LAYOUT_TEMPLATEFRAGMENT: {
            if ("layout/template_fragment_0".equals(tag)) {
              return new TemplateFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for template_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_TRAININGFRAGMENT: {
            if ("layout/training_fragment_0".equals(tag)) {
              return new TrainingFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for training_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_USERNOTEBOOKITEMSFRAGMENT: {
            if ("layout/user_notebook_items_fragment_0".equals(tag)) {
              return new UserNotebookItemsFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for user_notebook_items_fragment is invalid. Received: ") + tag);
          }
          case  LAYOUT_USERPLAYLISTITEMSFRAGMENT: {
            if ("layout/user_play_list_items_fragment_0".equals(tag)) {
              return new UserPlayListItemsFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for user_play_list_items_fragment is invalid. Received: ") + tag);
          }
          // Traced: video_story_list_item finds 173 in the table, and (173 - 1) / 50 = 3 brings it
          // to this switch.
          case  LAYOUT_VIDEOSTORYLISTITEM: {
            if ("layout/video_story_list_item_0".equals(tag)) {
              return new VideoStoryListItemBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for video_story_list_item is invalid. Received: ") + tag);
          }
          case  LAYOUT_VIDEOSTORYPLAYERLISTITEM: {
            if ("layout/video_story_player_list_item_0".equals(tag)) {
              return new VideoStoryPlayerListItemBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for video_story_player_list_item is invalid. Received: ") + tag);
          }
          case  LAYOUT_WEBVIEWFRAGMENT: {
            if ("layout/web_view_fragment_0".equals(tag)) {
              return new WebViewFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for web_view_fragment is invalid. Received: ") + tag);
          }
          // Id 176, the last layout by name. This case and the sub_search case are the only ones
          // above 175.
          case  LAYOUT_WEEKLYSESSIONFRAGMENT: {
            if ("layout/weekly_session_fragment_0".equals(tag)) {
              return new WeeklySessionFragmentBindingImpl(view);
            }
            throw new IllegalArgumentException(("The tag for weekly_session_fragment is invalid. Received: ") + tag);
          }
        }
      }
    }
    // Reached in three cases: an unknown layout (id 0), a block above 3, or an id inside block 2
    // or 3 that has no case. The caller then gets null rather than an exception.
    return null;
  }

  // Maps a layout tag to its layout resource id, or 0 when the tag is unknown.
  @Override
  public final int getLayoutId(String tag) {
    // HashMap.get returns null both for a tag that was never put and for a null tag, since no null
    // key is stored. For a known tag it returns the boxed resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded by the null test, and 0 stands for "no layout", a value no R.layout id
    // takes. Example: "layout-ar/fragment_splash_0" returns the same id as
    // "layout/fragment_splash_0".
    return tmpVal == null ? 0 : tmpVal;
  }

  // Names of the BR ids, for the library's error messages.
  @Override
  public String convertBrIdToString(int localId) {
    // _all is compared first, then viewModel. Any other id gives null, so only these two BR fields
    // get names from this mapper.
    return localId == BR._all ? "_all" : localId == BR.viewModel ? "viewModel" : null;
  }

  /**
   * Holding the map in a nested class delays building it. Java initializes this class on the first
   * read of sKeys, so the 178 puts run on the first getLayoutId call, not when the outer class
   * loads. Being abstract, the class cannot be instantiated; it serves only to hold the map.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * 178 entries are put below: one for each of the 177 layouts, plus a second tag for
     * fragment_splash. A capacity of 178 rounds the table up to 256 buckets, with a resize
     * threshold of 256 * 0.75 = 192. Filling the map therefore never triggers a resize, and up to
     * 14 more tags would still fit without one.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(178);

    static {
      // Keys must equal the literals the switch cases test, character for character. If a key here
      // differed from its case literal, getLayoutId would return an id whose binding then throws
      // IllegalArgumentException.
      sKeys.put("layout/active_code_fragment_0", ir.norvizo.R.layout.active_code_fragment);
      // Values are R.layout ids, the same keys INTERNAL_LAYOUT_ID_LOOKUP uses. getLayoutId's
      // result can therefore go straight into getDataBinder as its layoutId.
      sKeys.put("layout/activity_main_0", ir.norvizo.R.layout.activity_main);
      sKeys.put("layout/activity_player_0", ir.norvizo.R.layout.activity_player);
      sKeys.put("layout/add_new_note_book_bottom_sheet_0", ir.norvizo.R.layout.add_new_note_book_bottom_sheet);
      sKeys.put("layout/add_new_play_list_fragment_0", ir.norvizo.R.layout.add_new_play_list_fragment);
      sKeys.put("layout/app_update_fragment_0", ir.norvizo.R.layout.app_update_fragment);
      sKeys.put("layout/comment_fragment_0", ir.norvizo.R.layout.comment_fragment);
      sKeys.put("layout/content_detail_fragment_0", ir.norvizo.R.layout.content_detail_fragment);
      sKeys.put("layout/content_filter_fragment_0", ir.norvizo.R.layout.content_filter_fragment);
      sKeys.put("layout/content_filter_list_fragment_0", ir.norvizo.R.layout.content_filter_list_fragment);
      sKeys.put("layout/content_fragment_0", ir.norvizo.R.layout.content_fragment);
      sKeys.put("layout/content_list_fragment_0", ir.norvizo.R.layout.content_list_fragment);
      sKeys.put("layout/content_subject_fragment_0", ir.norvizo.R.layout.content_subject_fragment);
      sKeys.put("layout/course_category_item_0", ir.norvizo.R.layout.course_category_item);
      sKeys.put("layout/course_info_fragment_0", ir.norvizo.R.layout.course_info_fragment);
      sKeys.put("layout/course_video_items_0", ir.norvizo.R.layout.course_video_items);
      sKeys.put("layout/custom_exo_player_controller_0", ir.norvizo.R.layout.custom_exo_player_controller);
      sKeys.put("layout/custom_exo_player_controller_list_0", ir.norvizo.R.layout.custom_exo_player_controller_list);
      sKeys.put("layout/dial_big_picture_0", ir.norvizo.R.layout.dial_big_picture);
      sKeys.put("layout/dial_no_internet_0", ir.norvizo.R.layout.dial_no_internet);
      sKeys.put("layout/dial_update_0", ir.norvizo.R.layout.dial_update);
      sKeys.put("layout/downloaded_nava_fragment_0", ir.norvizo.R.layout.downloaded_nava_fragment);
      sKeys.put("layout/empty_view_0", ir.norvizo.R.layout.empty_view);
      sKeys.put("layout/eulogist_fragment_0", ir.norvizo.R.layout.eulogist_fragment);
      sKeys.put("layout/eulogist_information_fragment_0", ir.norvizo.R.layout.eulogist_information_fragment);
      sKeys.put("layout/favorite_bottom_sheet_0", ir.norvizo.R.layout.favorite_bottom_sheet);
      sKeys.put("layout/favorite_fragment_0", ir.norvizo.R.layout.favorite_fragment);
      sKeys.put("layout/favorite_item_note_books_0", ir.norvizo.R.layout.favorite_item_note_books);
      sKeys.put("layout/favorite_item_personal_play_list_0", ir.norvizo.R.layout.favorite_item_personal_play_list);
      sKeys.put("layout/favorite_note_book_fragment_0", ir.norvizo.R.layout.favorite_note_book_fragment);
      sKeys.put("layout/favorite_personal_play_list_fragment_0", ir.norvizo.R.layout.favorite_personal_play_list_fragment);
      sKeys.put("layout/filter_list_bottom_sheet_0", ir.norvizo.R.layout.filter_list_bottom_sheet);
      sKeys.put("layout/filter_list_fragment_0", ir.norvizo.R.layout.filter_list_fragment);
      sKeys.put("layout/filter_meeting_session_fragment_0", ir.norvizo.R.layout.filter_meeting_session_fragment);
      sKeys.put("layout/filter_style_fragment_0", ir.norvizo.R.layout.filter_style_fragment);
      sKeys.put("layout/filtered_nava_bank_fragment_0", ir.norvizo.R.layout.filtered_nava_bank_fragment);
      sKeys.put("layout/fragment_about_us_0", ir.norvizo.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_contact_us_0", ir.norvizo.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_content_style_poem_0", ir.norvizo.R.layout.fragment_content_style_poem);
      sKeys.put("layout/fragment_downloaded_0", ir.norvizo.R.layout.fragment_downloaded);
      sKeys.put("layout/fragment_edit_profile_0", ir.norvizo.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_faq_0", ir.norvizo.R.layout.fragment_faq);
      sKeys.put("layout/fragment_favorite_parent_0", ir.norvizo.R.layout.fragment_favorite_parent);
      sKeys.put("layout/fragment_followed_eulogist_0", ir.norvizo.R.layout.fragment_followed_eulogist);
      sKeys.put("layout/fragment_followed_item_0", ir.norvizo.R.layout.fragment_followed_item);
      sKeys.put("layout/fragment_home_0", ir.norvizo.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_mother_0", ir.norvizo.R.layout.fragment_home_mother);
      sKeys.put("layout/fragment_mini_player_0", ir.norvizo.R.layout.fragment_mini_player);
      sKeys.put("layout/fragment_nava_detail_edit_0", ir.norvizo.R.layout.fragment_nava_detail_edit);
      sKeys.put("layout/fragment_nava_lyrics_0", ir.norvizo.R.layout.fragment_nava_lyrics);
      // Worked example: getLayoutId("layout/fragment_notification_view_0") returns
      // R.layout.fragment_notification_view. The other table turns that into 51, the first block-1
      // id.
      sKeys.put("layout/fragment_notification_view_0", ir.norvizo.R.layout.fragment_notification_view);
      sKeys.put("layout/fragment_page_0", ir.norvizo.R.layout.fragment_page);
      sKeys.put("layout/fragment_page_row_0", ir.norvizo.R.layout.fragment_page_row);
      sKeys.put("layout/fragment_person_album_0", ir.norvizo.R.layout.fragment_person_album);
      sKeys.put("layout/fragment_person_row_0", ir.norvizo.R.layout.fragment_person_row);
      sKeys.put("layout/fragment_person_video_0", ir.norvizo.R.layout.fragment_person_video);
      sKeys.put("layout/fragment_player_0", ir.norvizo.R.layout.fragment_player);
      sKeys.put("layout/fragment_player_album_cover_0", ir.norvizo.R.layout.fragment_player_album_cover);
      sKeys.put("layout/fragment_player_playback_controls_0", ir.norvizo.R.layout.fragment_player_playback_controls);
      sKeys.put("layout/fragment_quran_0", ir.norvizo.R.layout.fragment_quran);
      sKeys.put("layout/fragment_report_nava_0", ir.norvizo.R.layout.fragment_report_nava);
      sKeys.put("layout/fragment_send_nava_content_0", ir.norvizo.R.layout.fragment_send_nava_content);
      sKeys.put("layout/fragment_session_list_0", ir.norvizo.R.layout.fragment_session_list);
      sKeys.put("layout/fragment_setting_0", ir.norvizo.R.layout.fragment_setting);
      // The two fragment_splash keys start here, and both map to one resource id.
      sKeys.put("layout/fragment_splash_0", ir.norvizo.R.layout.fragment_splash);
      // The layout-ar tag maps to the same R.layout.fragment_splash value. That is why this map
      // has 178 keys for 177 layouts.
      sKeys.put("layout-ar/fragment_splash_0", ir.norvizo.R.layout.fragment_splash);
      sKeys.put("layout/fragment_story_0", ir.norvizo.R.layout.fragment_story);
      sKeys.put("layout/fragment_stream_0", ir.norvizo.R.layout.fragment_stream);
      sKeys.put("layout/fragment_studio_nava_0", ir.norvizo.R.layout.fragment_studio_nava);
      sKeys.put("layout/fragment_support_0", ir.norvizo.R.layout.fragment_support);
      sKeys.put("layout/fragment_support_detail_0", ir.norvizo.R.layout.fragment_support_detail);
      sKeys.put("layout/fragment_surah_0", ir.norvizo.R.layout.fragment_surah);
      sKeys.put("layout/fragment_surah_item_0", ir.norvizo.R.layout.fragment_surah_item);
      sKeys.put("layout/fragment_video_list_0", ir.norvizo.R.layout.fragment_video_list);
      sKeys.put("layout/gris_row_nava_fragment_0", ir.norvizo.R.layout.gris_row_nava_fragment);
      sKeys.put("layout/guide_fragment_0", ir.norvizo.R.layout.guide_fragment);
      sKeys.put("layout/introduction_fragment_0", ir.norvizo.R.layout.introduction_fragment);
      sKeys.put("layout/item_category_child_0", ir.norvizo.R.layout.item_category_child);
      sKeys.put("layout/item_category_list_0", ir.norvizo.R.layout.item_category_list);
      sKeys.put("layout/item_child_list_poem_0", ir.norvizo.R.layout.item_child_list_poem);
      sKeys.put("layout/item_child_list_subject_0", ir.norvizo.R.layout.item_child_list_subject);
      sKeys.put("layout/item_child_poem_0", ir.norvizo.R.layout.item_child_poem);
      sKeys.put("layout/item_child_subject_0", ir.norvizo.R.layout.item_child_subject);
      sKeys.put("layout/item_comment_0", ir.norvizo.R.layout.item_comment);
      sKeys.put("layout/item_content_list_0", ir.norvizo.R.layout.item_content_list);
      sKeys.put("layout/item_dirge_sound_0", ir.norvizo.R.layout.item_dirge_sound);
      sKeys.put("layout/item_eulogists_0", ir.norvizo.R.layout.item_eulogists);
      sKeys.put("layout/item_eulogists_studio_0", ir.norvizo.R.layout.item_eulogists_studio);
      sKeys.put("layout/item_favorite_list_0", ir.norvizo.R.layout.item_favorite_list);
      sKeys.put("layout/item_first_inner_banner_0", ir.norvizo.R.layout.item_first_inner_banner);
      sKeys.put("layout/item_followed_person_0", ir.norvizo.R.layout.item_followed_person);
      sKeys.put("layout/item_grid_story_0", ir.norvizo.R.layout.item_grid_story);
      sKeys.put("layout/item_image_slider_0", ir.norvizo.R.layout.item_image_slider);
      sKeys.put("layout/item_image_slider_nava_detail_0", ir.norvizo.R.layout.item_image_slider_nava_detail);
      sKeys.put("layout/item_lecture_subject_0", ir.norvizo.R.layout.item_lecture_subject);
      sKeys.put("layout/item_music_player_0", ir.norvizo.R.layout.item_music_player);
      sKeys.put("layout/item_normal_slider_0", ir.norvizo.R.layout.item_normal_slider);
      sKeys.put("layout/item_note_books_0", ir.norvizo.R.layout.item_note_books);
      sKeys.put("layout/item_notes_0", ir.norvizo.R.layout.item_notes);
      sKeys.put("layout/item_package_slider_0", ir.norvizo.R.layout.item_package_slider);
      sKeys.put("layout/item_parent_lecture_0", ir.norvizo.R.layout.item_parent_lecture);
      // Worked example: getLayoutId("layout/item_parent_poem_0") returns
      // R.layout.item_parent_poem. The other table turns that into 101, the first id of the inline
      // block-2 switch.
      sKeys.put("layout/item_parent_poem_0", ir.norvizo.R.layout.item_parent_poem);
      sKeys.put("layout/item_parent_session_0", ir.norvizo.R.layout.item_parent_session);
      sKeys.put("layout/item_parent_subject_0", ir.norvizo.R.layout.item_parent_subject);
      sKeys.put("layout/item_personal_play_list_0", ir.norvizo.R.layout.item_personal_play_list);
      sKeys.put("layout/item_play_list_0", ir.norvizo.R.layout.item_play_list);
      sKeys.put("layout/item_play_list_local_0", ir.norvizo.R.layout.item_play_list_local);
      sKeys.put("layout/item_poem_filter_list_0", ir.norvizo.R.layout.item_poem_filter_list);
      sKeys.put("layout/item_poet_list_0", ir.norvizo.R.layout.item_poet_list);
      sKeys.put("layout/item_poet_template_list_0", ir.norvizo.R.layout.item_poet_template_list);
      sKeys.put("layout/item_search_categories_0", ir.norvizo.R.layout.item_search_categories);
      sKeys.put("layout/item_search_suggestion_0", ir.norvizo.R.layout.item_search_suggestion);
      sKeys.put("layout/item_session_list_0", ir.norvizo.R.layout.item_session_list);
      sKeys.put("layout/item_slider_home_0", ir.norvizo.R.layout.item_slider_home);
      sKeys.put("layout/item_sounds_list_0", ir.norvizo.R.layout.item_sounds_list);
      sKeys.put("layout/item_story_0", ir.norvizo.R.layout.item_story);
      sKeys.put("layout/item_support_0", ir.norvizo.R.layout.item_support);
      sKeys.put("layout/item_support_chat_0", ir.norvizo.R.layout.item_support_chat);
      sKeys.put("layout/item_surah_0", ir.norvizo.R.layout.item_surah);
      sKeys.put("layout/item_user_for_favorite_0", ir.norvizo.R.layout.item_user_for_favorite);
      sKeys.put("layout/item_video_course_0", ir.norvizo.R.layout.item_video_course);
      sKeys.put("layout/item_video_single_0", ir.norvizo.R.layout.item_video_single);
      sKeys.put("layout/item_video_slider_0", ir.norvizo.R.layout.item_video_slider);
      sKeys.put("layout/item_year_list_0", ir.norvizo.R.layout.item_year_list);
      sKeys.put("layout/lecturer_fragment_0", ir.norvizo.R.layout.lecturer_fragment);
      sKeys.put("layout/loading_0", ir.norvizo.R.layout.loading);
      sKeys.put("layout/login_fragment_0", ir.norvizo.R.layout.login_fragment);
      sKeys.put("layout/master_detail_fragment_0", ir.norvizo.R.layout.master_detail_fragment);
      sKeys.put("layout/meeting_series_fragment_0", ir.norvizo.R.layout.meeting_series_fragment);
      sKeys.put("layout/meeting_session_items_0", ir.norvizo.R.layout.meeting_session_items);
      sKeys.put("layout/nav_header_main_0", ir.norvizo.R.layout.nav_header_main);
      sKeys.put("layout/nava_story_grid_items_0", ir.norvizo.R.layout.nava_story_grid_items);
      sKeys.put("layout/notebook_fragment_0", ir.norvizo.R.layout.notebook_fragment);
      sKeys.put("layout/opinion_and_score_fragment_0", ir.norvizo.R.layout.opinion_and_score_fragment);
      sKeys.put("layout/person_info_bottom_sheet_0", ir.norvizo.R.layout.person_info_bottom_sheet);
      sKeys.put("layout/personal_play_list_fragment_0", ir.norvizo.R.layout.personal_play_list_fragment);
      sKeys.put("layout/play_list_fragment_0", ir.norvizo.R.layout.play_list_fragment);
      sKeys.put("layout/play_list_row_nava_fragment_0", ir.norvizo.R.layout.play_list_row_nava_fragment);
      sKeys.put("layout/poem_buttons_item_0", ir.norvizo.R.layout.poem_buttons_item);
      sKeys.put("layout/poem_detail_fragment_0", ir.norvizo.R.layout.poem_detail_fragment);
      sKeys.put("layout/poem_dynamic_adapter_0", ir.norvizo.R.layout.poem_dynamic_adapter);
      sKeys.put("layout/poem_filter_fragment_0", ir.norvizo.R.layout.poem_filter_fragment);
      sKeys.put("layout/poem_filter_list_fragment_0", ir.norvizo.R.layout.poem_filter_list_fragment);
      sKeys.put("layout/poem_fragment_0", ir.norvizo.R.layout.poem_fragment);
      sKeys.put("layout/poem_list_fragment_0", ir.norvizo.R.layout.poem_list_fragment);
      sKeys.put("layout/poem_subject_fragment_0", ir.norvizo.R.layout.poem_subject_fragment);
      sKeys.put("layout/poet_format_fragment_0", ir.norvizo.R.layout.poet_format_fragment);
      sKeys.put("layout/poet_fragment_0", ir.norvizo.R.layout.poet_fragment);
      sKeys.put("layout/profile_fragment_0", ir.norvizo.R.layout.profile_fragment);
      sKeys.put("layout/public_playlist_fragment_0", ir.norvizo.R.layout.public_playlist_fragment);
      sKeys.put("layout/row_nava_fragment_0", ir.norvizo.R.layout.row_nava_fragment);
      // Worked example: "layout/row_poem_fragment_0" gives R.layout.row_poem_fragment. That
      // becomes 151, the first id routed to the block-3 switch.
      sKeys.put("layout/row_poem_fragment_0", ir.norvizo.R.layout.row_poem_fragment);
      sKeys.put("layout/search_fragment_0", ir.norvizo.R.layout.search_fragment);
      sKeys.put("layout/select_date_bottom_sheet_0", ir.norvizo.R.layout.select_date_bottom_sheet);
      sKeys.put("layout/send_poem_fragment_0", ir.norvizo.R.layout.send_poem_fragment);
      sKeys.put("layout/session_fragment_0", ir.norvizo.R.layout.session_fragment);
      sKeys.put("layout/setting_bottom_sheet_0", ir.norvizo.R.layout.setting_bottom_sheet);
      sKeys.put("layout/splash_fragment_persian_0", ir.norvizo.R.layout.splash_fragment_persian);
      sKeys.put("layout/studio_items_fragment_0", ir.norvizo.R.layout.studio_items_fragment);
      sKeys.put("layout/style_creator_fragment_0", ir.norvizo.R.layout.style_creator_fragment);
      sKeys.put("layout/style_detail_fragment_0", ir.norvizo.R.layout.style_detail_fragment);
      sKeys.put("layout/style_filter_list_fragment_0", ir.norvizo.R.layout.style_filter_list_fragment);
      sKeys.put("layout/style_fragment_0", ir.norvizo.R.layout.style_fragment);
      sKeys.put("layout/style_list_fragment_0", ir.norvizo.R.layout.style_list_fragment);
      sKeys.put("layout/style_subject_fragment_0", ir.norvizo.R.layout.style_subject_fragment);
      sKeys.put("layout/sub_playlist_fragment_0", ir.norvizo.R.layout.sub_playlist_fragment);
      // sub_search_fragment is put in name order here, unlike its internal id 177. A HashMap
      // ignores insertion order for lookups.
      sKeys.put("layout/sub_search_fragment_0", ir.norvizo.R.layout.sub_search_fragment);
      sKeys.put("layout/subject_fragment_0", ir.norvizo.R.layout.subject_fragment);
      sKeys.put("layout/subject_lecture_fragment_0", ir.norvizo.R.layout.subject_lecture_fragment);
      sKeys.put("layout/support_request_bottom_sheet_0", ir.norvizo.R.layout.support_request_bottom_sheet);
      sKeys.put("layout/template_fragment_0", ir.norvizo.R.layout.template_fragment);
      sKeys.put("layout/training_fragment_0", ir.norvizo.R.layout.training_fragment);
      sKeys.put("layout/user_notebook_items_fragment_0", ir.norvizo.R.layout.user_notebook_items_fragment);
      sKeys.put("layout/user_play_list_items_fragment_0", ir.norvizo.R.layout.user_play_list_items_fragment);
      sKeys.put("layout/video_story_list_item_0", ir.norvizo.R.layout.video_story_list_item);
      sKeys.put("layout/video_story_player_list_item_0", ir.norvizo.R.layout.video_story_player_list_item);
      sKeys.put("layout/web_view_fragment_0", ir.norvizo.R.layout.web_view_fragment);
      // This is the last of the 178 puts. Each of the 177 internal ids is now reachable from at
      // least one tag, and fragment_splash from two.
      sKeys.put("layout/weekly_session_fragment_0", ir.norvizo.R.layout.weekly_session_fragment);
    }
  }
}
