/*
 * Turns an inflated layout's root view into the binding object for that layout, and answers the
 * reverse questions the data binding runtime asks: which resource layout id a tag string names,
 * and which name a binding-variable id has. A resource id first passes through a sparse table that
 * turns it into a small private number from 1 to 171. A switch on that number then checks the
 * root's tag string and calls the matching binding constructor. Tag strings lead back to resource
 * ids through a hash map in one nested holder, and variable ids 0 to 3 lead to names through a
 * second holder. All four tables must agree: each layout needs its own constant, sparse-table
 * entry, switch case and tag entry. A layout this class does not know gives null or 0, while a
 * known layout whose tag is missing or different makes the call throw.
 */
package com.garredex.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.databinding.ActivityGuideBindingImpl;
import com.garredex.tv.databinding.ActivityInappBrowserBindingImpl;
import com.garredex.tv.databinding.ActivityInappNewsBrowserBindingImpl;
import com.garredex.tv.databinding.ActivityMainBindingImpl;
import com.garredex.tv.databinding.ActivityServiceInspectionBindingImpl;
import com.garredex.tv.databinding.ActivitySplashBindingImpl;
import com.garredex.tv.databinding.ActivityTestBindingImpl;
import com.garredex.tv.databinding.ActivityWidgetSettingBindingImpl;
import com.garredex.tv.databinding.AdapterAppPushListBindingImpl;
import com.garredex.tv.databinding.AdapterAutoCompleteListBindingImpl;
import com.garredex.tv.databinding.AdapterAutoCompleteListHeaderBindingImpl;
import com.garredex.tv.databinding.AdapterClipBannerTitleBindingImpl;
import com.garredex.tv.databinding.AdapterClipNewUpdateListBindingImpl;
import com.garredex.tv.databinding.AdapterClipNewsListBindingImpl;
import com.garredex.tv.databinding.AdapterClipOriginalListBindingImpl;
import com.garredex.tv.databinding.AdapterClipOriginalMenuListBindingImpl;
import com.garredex.tv.databinding.AdapterClipProgramListBindingImpl;
import com.garredex.tv.databinding.AdapterClipRealtimeListBindingImpl;
import com.garredex.tv.databinding.AdapterClipRecommendListBindingImpl;
import com.garredex.tv.databinding.AdapterCommentEmptyListBindingImpl;
import com.garredex.tv.databinding.AdapterCommentOldBindingImpl;
import com.garredex.tv.databinding.AdapterCommentOptionListBindingImpl;
import com.garredex.tv.databinding.AdapterCommonNewsVodListBindingImpl;
import com.garredex.tv.databinding.AdapterCommonVodListBindingImpl;
import com.garredex.tv.databinding.AdapterDetailCommentHeaderBindingImpl;
import com.garredex.tv.databinding.AdapterEachThemeClipListBindingImpl;
import com.garredex.tv.databinding.AdapterEachThemeVodType1ListBindingImpl;
import com.garredex.tv.databinding.AdapterEachThemeVodType2ListBindingImpl;
import com.garredex.tv.databinding.AdapterEventHomeListBindingImpl;
import com.garredex.tv.databinding.AdapterEventTabListBindingImpl;
import com.garredex.tv.databinding.AdapterEventWinnerListBindingImpl;
import com.garredex.tv.databinding.AdapterFreeReplayListBindingImpl;
import com.garredex.tv.databinding.AdapterHistoryErrorListBindingImpl;
import com.garredex.tv.databinding.AdapterHistoryListBindingImpl;
import com.garredex.tv.databinding.AdapterHorizontilClipListBindingImpl;
import com.garredex.tv.databinding.AdapterListLoadingHolderBindingImpl;
import com.garredex.tv.databinding.AdapterListMoreFooterBindingImpl;
import com.garredex.tv.databinding.AdapterLiveChListBindingImpl;
import com.garredex.tv.databinding.AdapterLiveChannelListBindingImpl;
import com.garredex.tv.databinding.AdapterLiveCommentEmptyListBindingImpl;
import com.garredex.tv.databinding.AdapterLiveDetailCommentHeaderBindingImpl;
import com.garredex.tv.databinding.AdapterLiveDetailRecommendChannelListBindingImpl;
import com.garredex.tv.databinding.AdapterLiveDetailScheduleListBindingImpl;
import com.garredex.tv.databinding.AdapterLiveFullScreenListBindingImpl;
import com.garredex.tv.databinding.AdapterLiveListBindingImpl;
import com.garredex.tv.databinding.AdapterLiveListSpaceBindingImpl;
import com.garredex.tv.databinding.AdapterNewsClipListBindingImpl;
import com.garredex.tv.databinding.AdapterNewsVodListBindingImpl;
import com.garredex.tv.databinding.AdapterNoticeListBindingImpl;
import com.garredex.tv.databinding.AdapterOtherEpisodeVodListBindingImpl;
import com.garredex.tv.databinding.AdapterPlayerChannelListBindingImpl;
import com.garredex.tv.databinding.AdapterPlayerScheduleListBindingImpl;
import com.garredex.tv.databinding.AdapterPopProgramListBindingImpl;
import com.garredex.tv.databinding.AdapterPopProgramListHeaderBindingImpl;
import com.garredex.tv.databinding.AdapterProgramClipListBindingImpl;
import com.garredex.tv.databinding.AdapterProgramGenListBindingImpl;
import com.garredex.tv.databinding.AdapterProgramGenreListBindingImpl;
import com.garredex.tv.databinding.AdapterProgramGenreTabBindingImpl;
import com.garredex.tv.databinding.AdapterProgramHomeScheduleDateListBindingImpl;
import com.garredex.tv.databinding.AdapterProgramHomeScheduleListBindingImpl;
import com.garredex.tv.databinding.AdapterProgramListBindingImpl;
import com.garredex.tv.databinding.AdapterProgramMemoryListBindingImpl;
import com.garredex.tv.databinding.AdapterProgramPopularListBindingImpl;
import com.garredex.tv.databinding.AdapterProgramPopularReplayListBindingImpl;
import com.garredex.tv.databinding.AdapterProgramReplayListBindingImpl;
import com.garredex.tv.databinding.AdapterProgramTabListBindingImpl;
import com.garredex.tv.databinding.AdapterRecommendVodListBindingImpl;
import com.garredex.tv.databinding.AdapterRecommendVodListHeaderBindingImpl;
import com.garredex.tv.databinding.AdapterScheduleEmptyListBindingImpl;
import com.garredex.tv.databinding.AdapterSearchErrorListFooterBindingImpl;
import com.garredex.tv.databinding.AdapterSearchListFooterBindingImpl;
import com.garredex.tv.databinding.AdapterSearchListHeaderBindingImpl;
import com.garredex.tv.databinding.AdapterSearchResultListBindingImpl;
import com.garredex.tv.databinding.AdapterThemeClipListBindingImpl;
import com.garredex.tv.databinding.AdapterThemeVodListBindingImpl;
import com.garredex.tv.databinding.AdapterVideoCaptionListBindingImpl;
import com.garredex.tv.databinding.AdapterVideoQualityListBindingImpl;
import com.garredex.tv.databinding.AdapterVideoSettingListBindingImpl;
import com.garredex.tv.databinding.AdapterVideoSpeedListBindingImpl;
import com.garredex.tv.databinding.AdapterVodListBindingImpl;
import com.garredex.tv.databinding.AdapterVodThemeReplayType1ListBindingImpl;
import com.garredex.tv.databinding.AdapterVodThemeReplayType2ListBindingImpl;
import com.garredex.tv.databinding.AdapterVodThemeReplayType3ListBindingImpl;
import com.garredex.tv.databinding.AdapterWeeklyTableChannelDetailListBindingImpl;
import com.garredex.tv.databinding.AdapterWeeklyTableDateListBindingImpl;
import com.garredex.tv.databinding.DialogCommentReportBindingImpl;
import com.garredex.tv.databinding.DialogHiddenBindingImpl;
import com.garredex.tv.databinding.DialogPayRetryBindingImpl;
import com.garredex.tv.databinding.DialogWaitingBindingImpl;
import com.garredex.tv.databinding.FragmentAppPushListBindingImpl;
import com.garredex.tv.databinding.FragmentClipBindingImpl;
import com.garredex.tv.databinding.FragmentClipDetailBindingImpl;
import com.garredex.tv.databinding.FragmentCommonNewsBindingImpl;
import com.garredex.tv.databinding.FragmentCommonVodBindingImpl;
import com.garredex.tv.databinding.FragmentContentsBindingImpl;
import com.garredex.tv.databinding.FragmentEventBindingImpl;
import com.garredex.tv.databinding.FragmentEventListBindingImpl;
import com.garredex.tv.databinding.FragmentEventWinnerListBindingImpl;
import com.garredex.tv.databinding.FragmentFreeReplayBindingImpl;
import com.garredex.tv.databinding.FragmentLiveBindingImpl;
import com.garredex.tv.databinding.FragmentLiveDetailBindingImpl;
import com.garredex.tv.databinding.FragmentLiveDetailCommentBindingImpl;
import com.garredex.tv.databinding.FragmentLiveDetailRecommendChannelBindingImpl;
import com.garredex.tv.databinding.FragmentLiveDetailScheduleBindingImpl;
import com.garredex.tv.databinding.FragmentMainBindingImpl;
import com.garredex.tv.databinding.FragmentNewVodBindingImpl;
import com.garredex.tv.databinding.FragmentNewsClipBindingImpl;
import com.garredex.tv.databinding.FragmentNewsVodBindingImpl;
import com.garredex.tv.databinding.FragmentNoticeBindingImpl;
import com.garredex.tv.databinding.FragmentPlayerBindingImpl;
import com.garredex.tv.databinding.FragmentProgramBindingImpl;
import com.garredex.tv.databinding.FragmentProgramHomeBindingImpl;
import com.garredex.tv.databinding.FragmentProgramHomeClipBindingImpl;
import com.garredex.tv.databinding.FragmentProgramHomeInfoBindingImpl;
import com.garredex.tv.databinding.FragmentProgramHomeReplayBindingImpl;
import com.garredex.tv.databinding.FragmentProgramHomeScheduleBindingImpl;
import com.garredex.tv.databinding.FragmentProgramListBindingImpl;
import com.garredex.tv.databinding.FragmentSearchBindingImpl;
import com.garredex.tv.databinding.FragmentSettingBindingImpl;
import com.garredex.tv.databinding.FragmentSettingMenuBindingImpl;
import com.garredex.tv.databinding.FragmentSettingVideoBindingImpl;
import com.garredex.tv.databinding.FragmentShareBindingImpl;
import com.garredex.tv.databinding.FragmentThemeClipBindingImpl;
import com.garredex.tv.databinding.FragmentThemeVodBindingImpl;
import com.garredex.tv.databinding.FragmentTvClipsBindingImpl;
import com.garredex.tv.databinding.FragmentVideoCaptionBindingImpl;
import com.garredex.tv.databinding.FragmentVideoQualityBindingImpl;
import com.garredex.tv.databinding.FragmentVideoSettingBindingImpl;
import com.garredex.tv.databinding.FragmentVodBindingImpl;
import com.garredex.tv.databinding.FragmentVodDetailBindingImpl;
import com.garredex.tv.databinding.FragmentWeeklyTableBindingImpl;
import com.garredex.tv.databinding.ItemCommentSettingBindingImpl;
import com.garredex.tv.databinding.ItemPlaylistBindingImpl;
import com.garredex.tv.databinding.ItemSettingMenuBindingImpl;
import com.garredex.tv.databinding.ItemSettingMenuBindingLandImpl;
import com.garredex.tv.databinding.LeftMenuBindingImpl;
import com.garredex.tv.databinding.PopupAccessAuthorityBindingImpl;
import com.garredex.tv.databinding.PopupNoticeBindingImpl;
import com.garredex.tv.databinding.PopupNoticeWideBindingImpl;
import com.garredex.tv.databinding.PopupOneButtonBindingImpl;
import com.garredex.tv.databinding.PopupPromotionBigBindingImpl;
import com.garredex.tv.databinding.PopupPromotionSmallBindingImpl;
import com.garredex.tv.databinding.PopupPushAgreeBindingImpl;
import com.garredex.tv.databinding.PopupPushImageBindingImpl;
import com.garredex.tv.databinding.PopupTwoButtonBindingImpl;
import com.garredex.tv.databinding.PopupTwoButtonNoticeBindingImpl;
import com.garredex.tv.databinding.PopupTwoButtonWideBindingImpl;
import com.garredex.tv.databinding.PopupUnqualifyBindingImpl;
import com.garredex.tv.databinding.PopupVoucherBuyBindingImpl;
import com.garredex.tv.databinding.PopupWebviewBindingImpl;
import com.garredex.tv.databinding.PpsBindingImpl;
import com.garredex.tv.databinding.ToastOnairLayoutBindingImpl;
import com.garredex.tv.databinding.ViewArchiveGuideBindingImpl;
import com.garredex.tv.databinding.ViewClipProgramBindingImpl;
import com.garredex.tv.databinding.ViewCommentBindingImpl;
import com.garredex.tv.databinding.ViewFullContentsBindingImpl;
import com.garredex.tv.databinding.ViewIntro05BindingImpl;
import com.garredex.tv.databinding.ViewIntroBindingImpl;
import com.garredex.tv.databinding.ViewPlayerBindingImpl;
import com.garredex.tv.databinding.ViewPlayerCommonErrorBindingImpl;
import com.garredex.tv.databinding.ViewPlayerErrorBindingImpl;
import com.garredex.tv.databinding.ViewPlayerPlaylistBindingImpl;
import com.garredex.tv.databinding.ViewPlayerThumbnailBindingImpl;
import com.garredex.tv.databinding.ViewProgramBindingImpl;
import com.garredex.tv.databinding.ViewProgramGenreBindingImpl;
import com.garredex.tv.databinding.ViewServiceInspectionBindingImpl;
import com.garredex.tv.databinding.ViewVodBannerBindingImpl;
import com.garredex.tv.databinding.ViewVodNewsBindingImpl;
import com.garredex.tv.databinding.ViewVodReplayBindingImpl;
import com.garredex.tv.databinding.ViewVodThemeReplayBindingImpl;
import com.garredex.tv.databinding.WebviewBindingImpl;
import com.garredex.tv.databinding.WidgetWideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper that the runtime calls for bindings,
 * layout ids, variable names and further mappers. All state is static, private to this class and
 * its private nested holders, and filled once by static initializers. After that, no shown code
 * writes to it, so instances hold nothing of their own and any number of them behave identically.
 * Each layout is spelled the same way in five places here: the constant, the resource id, the
 * binding class, the tag literal and the error message. Adding a layout means touching the
 * constants, the sparse table, the switch and the tag map together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers run from 1 to 171 with no gaps and no repeats, in the same order as the
   * switch cases below. They live only inside this class and are not resource ids. Zero is not
   * used, and that matters because the sparse table answers a missing key with 0. getDataBinder
   * can therefore tell an unknown layout, which gives 0, from activity_guide, which gives 1.
   * Giving any layout the number 0 would make that layout unreachable, since its lookup would look
   * like a miss.
   */
  private static final int LAYOUT_ACTIVITYGUIDE = 1;

  private static final int LAYOUT_ACTIVITYINAPPBROWSER = 2;

  private static final int LAYOUT_ACTIVITYINAPPNEWSBROWSER = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYSERVICEINSPECTION = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYTEST = 7;

  private static final int LAYOUT_ACTIVITYWIDGETSETTING = 8;

  /**
   * Adapter layouts take numbers 9 to 85, the largest block, directly after the eight activity
   * layouts at 1 to 8. Slotting a new layout into the middle of this run means renumbering every
   * later constant so they stay unique. Adding it as 172 works just as well, because the numbers
   * only have to be distinct and positive; their order has no effect on any result.
   */
  private static final int LAYOUT_ADAPTERAPPPUSHLIST = 9;

  private static final int LAYOUT_ADAPTERAUTOCOMPLETELIST = 10;

  /**
   * adapter_auto_complete_list is 10 and its header variant is 11. The header's tag is the list's
   * tag with _header inserted before the trailing _0. The two stay separate because every case
   * compares whole strings for equality rather than prefixes.
   */
  private static final int LAYOUT_ADAPTERAUTOCOMPLETELISTHEADER = 11;

  private static final int LAYOUT_ADAPTERCLIPBANNERTITLE = 12;

  private static final int LAYOUT_ADAPTERCLIPNEWUPDATELIST = 13;

  private static final int LAYOUT_ADAPTERCLIPNEWSLIST = 14;

  private static final int LAYOUT_ADAPTERCLIPORIGINALLIST = 15;

  private static final int LAYOUT_ADAPTERCLIPORIGINALMENULIST = 16;

  private static final int LAYOUT_ADAPTERCLIPPROGRAMLIST = 17;

  private static final int LAYOUT_ADAPTERCLIPREALTIMELIST = 18;

  private static final int LAYOUT_ADAPTERCLIPRECOMMENDLIST = 19;

  private static final int LAYOUT_ADAPTERCOMMENTEMPTYLIST = 20;

  private static final int LAYOUT_ADAPTERCOMMENTOLD = 21;

  private static final int LAYOUT_ADAPTERCOMMENTOPTIONLIST = 22;

  private static final int LAYOUT_ADAPTERCOMMONNEWSVODLIST = 23;

  private static final int LAYOUT_ADAPTERCOMMONVODLIST = 24;

  private static final int LAYOUT_ADAPTERDETAILCOMMENTHEADER = 25;

  private static final int LAYOUT_ADAPTEREACHTHEMECLIPLIST = 26;

  private static final int LAYOUT_ADAPTEREACHTHEMEVODTYPE1LIST = 27;

  private static final int LAYOUT_ADAPTEREACHTHEMEVODTYPE2LIST = 28;

  private static final int LAYOUT_ADAPTEREVENTHOMELIST = 29;

  private static final int LAYOUT_ADAPTEREVENTTABLIST = 30;

  private static final int LAYOUT_ADAPTEREVENTWINNERLIST = 31;

  private static final int LAYOUT_ADAPTERFREEREPLAYLIST = 32;

  private static final int LAYOUT_ADAPTERHISTORYERRORLIST = 33;

  private static final int LAYOUT_ADAPTERHISTORYLIST = 34;

  /**
   * The spelling horizontil is shared by this constant, the resource name, the binding class, the
   * tag literal and the message. It must stay identical in the resource name and the tag literal,
   * because the tag check is an exact, case-sensitive string match.
   */
  private static final int LAYOUT_ADAPTERHORIZONTILCLIPLIST = 35;

  private static final int LAYOUT_ADAPTERLISTLOADINGHOLDER = 36;

  private static final int LAYOUT_ADAPTERLISTMOREFOOTER = 37;

  /**
   * adapter_live_ch_list (38) and adapter_live_channel_list (39) are two separate layouts. Each
   * has its own number, tag literal and binding class, and a root of one passed with the resource
   * id of the other throws instead of binding.
   */
  private static final int LAYOUT_ADAPTERLIVECHLIST = 38;

  private static final int LAYOUT_ADAPTERLIVECHANNELLIST = 39;

  private static final int LAYOUT_ADAPTERLIVECOMMENTEMPTYLIST = 40;

  private static final int LAYOUT_ADAPTERLIVEDETAILCOMMENTHEADER = 41;

  private static final int LAYOUT_ADAPTERLIVEDETAILRECOMMENDCHANNELLIST = 42;

  private static final int LAYOUT_ADAPTERLIVEDETAILSCHEDULELIST = 43;

  private static final int LAYOUT_ADAPTERLIVEFULLSCREENLIST = 44;

  private static final int LAYOUT_ADAPTERLIVELIST = 45;

  private static final int LAYOUT_ADAPTERLIVELISTSPACE = 46;

  private static final int LAYOUT_ADAPTERNEWSCLIPLIST = 47;

  private static final int LAYOUT_ADAPTERNEWSVODLIST = 48;

  private static final int LAYOUT_ADAPTERNOTICELIST = 49;

  private static final int LAYOUT_ADAPTEROTHEREPISODEVODLIST = 50;

  private static final int LAYOUT_ADAPTERPLAYERCHANNELLIST = 51;

  private static final int LAYOUT_ADAPTERPLAYERSCHEDULELIST = 52;

  private static final int LAYOUT_ADAPTERPOPPROGRAMLIST = 53;

  private static final int LAYOUT_ADAPTERPOPPROGRAMLISTHEADER = 54;

  private static final int LAYOUT_ADAPTERPROGRAMCLIPLIST = 55;

  /**
   * adapter_program_gen_list (56) and adapter_program_genre_list (57) are distinct layouts. The
   * names are used exactly as they stand in the resources, and neither tag is accepted by the
   * other's case.
   */
  private static final int LAYOUT_ADAPTERPROGRAMGENLIST = 56;

  private static final int LAYOUT_ADAPTERPROGRAMGENRELIST = 57;

  private static final int LAYOUT_ADAPTERPROGRAMGENRETAB = 58;

  private static final int LAYOUT_ADAPTERPROGRAMHOMESCHEDULEDATELIST = 59;

  private static final int LAYOUT_ADAPTERPROGRAMHOMESCHEDULELIST = 60;

  private static final int LAYOUT_ADAPTERPROGRAMLIST = 61;

  private static final int LAYOUT_ADAPTERPROGRAMMEMORYLIST = 62;

  private static final int LAYOUT_ADAPTERPROGRAMPOPULARLIST = 63;

  private static final int LAYOUT_ADAPTERPROGRAMPOPULARREPLAYLIST = 64;

  private static final int LAYOUT_ADAPTERPROGRAMREPLAYLIST = 65;

  private static final int LAYOUT_ADAPTERPROGRAMTABLIST = 66;

  private static final int LAYOUT_ADAPTERRECOMMENDVODLIST = 67;

  private static final int LAYOUT_ADAPTERRECOMMENDVODLISTHEADER = 68;

  private static final int LAYOUT_ADAPTERSCHEDULEEMPTYLIST = 69;

  private static final int LAYOUT_ADAPTERSEARCHERRORLISTFOOTER = 70;

  private static final int LAYOUT_ADAPTERSEARCHLISTFOOTER = 71;

  private static final int LAYOUT_ADAPTERSEARCHLISTHEADER = 72;

  private static final int LAYOUT_ADAPTERSEARCHRESULTLIST = 73;

  private static final int LAYOUT_ADAPTERTHEMECLIPLIST = 74;

  private static final int LAYOUT_ADAPTERTHEMEVODLIST = 75;

  private static final int LAYOUT_ADAPTERVIDEOCAPTIONLIST = 76;

  private static final int LAYOUT_ADAPTERVIDEOQUALITYLIST = 77;

  private static final int LAYOUT_ADAPTERVIDEOSETTINGLIST = 78;

  private static final int LAYOUT_ADAPTERVIDEOSPEEDLIST = 79;

  private static final int LAYOUT_ADAPTERVODLIST = 80;

  private static final int LAYOUT_ADAPTERVODTHEMEREPLAYTYPE1LIST = 81;

  private static final int LAYOUT_ADAPTERVODTHEMEREPLAYTYPE2LIST = 82;

  private static final int LAYOUT_ADAPTERVODTHEMEREPLAYTYPE3LIST = 83;

  private static final int LAYOUT_ADAPTERWEEKLYTABLECHANNELDETAILLIST = 84;

  private static final int LAYOUT_ADAPTERWEEKLYTABLEDATELIST = 85;

  /**
   * Dialog layouts take 86 to 89, and fragment layouts follow at 90. A new dialog added here
   * without renumbering would collide with the first fragment number, and the switch would then
   * not compile because two cases share a value.
   */
  private static final int LAYOUT_DIALOGCOMMENTREPORT = 86;

  private static final int LAYOUT_DIALOGHIDDEN = 87;

  private static final int LAYOUT_DIALOGPAYRETRY = 88;

  private static final int LAYOUT_DIALOGWAITING = 89;

  /**
   * Fragment layouts take numbers 90 to 131, 42 in all, the second largest block after the 77
   * adapter layouts.
   */
  private static final int LAYOUT_FRAGMENTAPPPUSHLIST = 90;

  private static final int LAYOUT_FRAGMENTCLIP = 91;

  private static final int LAYOUT_FRAGMENTCLIPDETAIL = 92;

  private static final int LAYOUT_FRAGMENTCOMMONNEWS = 93;

  private static final int LAYOUT_FRAGMENTCOMMONVOD = 94;

  private static final int LAYOUT_FRAGMENTCONTENTS = 95;

  private static final int LAYOUT_FRAGMENTEVENT = 96;

  private static final int LAYOUT_FRAGMENTEVENTLIST = 97;

  private static final int LAYOUT_FRAGMENTEVENTWINNERLIST = 98;

  private static final int LAYOUT_FRAGMENTFREEREPLAY = 99;

  private static final int LAYOUT_FRAGMENTLIVE = 100;

  private static final int LAYOUT_FRAGMENTLIVEDETAIL = 101;

  private static final int LAYOUT_FRAGMENTLIVEDETAILCOMMENT = 102;

  private static final int LAYOUT_FRAGMENTLIVEDETAILRECOMMENDCHANNEL = 103;

  private static final int LAYOUT_FRAGMENTLIVEDETAILSCHEDULE = 104;

  private static final int LAYOUT_FRAGMENTMAIN = 105;

  private static final int LAYOUT_FRAGMENTNEWVOD = 106;

  private static final int LAYOUT_FRAGMENTNEWSCLIP = 107;

  private static final int LAYOUT_FRAGMENTNEWSVOD = 108;

  private static final int LAYOUT_FRAGMENTNOTICE = 109;

  private static final int LAYOUT_FRAGMENTPLAYER = 110;

  private static final int LAYOUT_FRAGMENTPROGRAM = 111;

  private static final int LAYOUT_FRAGMENTPROGRAMHOME = 112;

  private static final int LAYOUT_FRAGMENTPROGRAMHOMECLIP = 113;

  private static final int LAYOUT_FRAGMENTPROGRAMHOMEINFO = 114;

  private static final int LAYOUT_FRAGMENTPROGRAMHOMEREPLAY = 115;

  private static final int LAYOUT_FRAGMENTPROGRAMHOMESCHEDULE = 116;

  private static final int LAYOUT_FRAGMENTPROGRAMLIST = 117;

  private static final int LAYOUT_FRAGMENTSEARCH = 118;

  private static final int LAYOUT_FRAGMENTSETTING = 119;

  private static final int LAYOUT_FRAGMENTSETTINGMENU = 120;

  private static final int LAYOUT_FRAGMENTSETTINGVIDEO = 121;

  private static final int LAYOUT_FRAGMENTSHARE = 122;

  private static final int LAYOUT_FRAGMENTTHEMECLIP = 123;

  private static final int LAYOUT_FRAGMENTTHEMEVOD = 124;

  private static final int LAYOUT_FRAGMENTTVCLIPS = 125;

  private static final int LAYOUT_FRAGMENTVIDEOCAPTION = 126;

  private static final int LAYOUT_FRAGMENTVIDEOQUALITY = 127;

  private static final int LAYOUT_FRAGMENTVIDEOSETTING = 128;

  private static final int LAYOUT_FRAGMENTVOD = 129;

  private static final int LAYOUT_FRAGMENTVODDETAIL = 130;

  private static final int LAYOUT_FRAGMENTWEEKLYTABLE = 131;

  /**
   * The item layouts take 132 to 134, followed by left_menu at 135 and the popup block from 136.
   */
  private static final int LAYOUT_ITEMCOMMENTSETTING = 132;

  private static final int LAYOUT_ITEMPLAYLIST = 133;

  /**
   * item_setting_menu is the only layout with two binding classes, a default one and a landscape
   * one, yet it has a single number, 134. The choice between the two classes is made later from
   * the root's tag, not from this number, because both variants share one resource id.
   */
  private static final int LAYOUT_ITEMSETTINGMENU = 134;

  private static final int LAYOUT_LEFTMENU = 135;

  /**
   * Popup layouts take 136 to 149, fourteen in all, ending with popup_webview at 149.
   */
  private static final int LAYOUT_POPUPACCESSAUTHORITY = 136;

  private static final int LAYOUT_POPUPNOTICE = 137;

  private static final int LAYOUT_POPUPNOTICEWIDE = 138;

  private static final int LAYOUT_POPUPONEBUTTON = 139;

  private static final int LAYOUT_POPUPPROMOTIONBIG = 140;

  private static final int LAYOUT_POPUPPROMOTIONSMALL = 141;

  private static final int LAYOUT_POPUPPUSHAGREE = 142;

  private static final int LAYOUT_POPUPPUSHIMAGE = 143;

  private static final int LAYOUT_POPUPTWOBUTTON = 144;

  private static final int LAYOUT_POPUPTWOBUTTONNOTICE = 145;

  private static final int LAYOUT_POPUPTWOBUTTONWIDE = 146;

  private static final int LAYOUT_POPUPUNQUALIFY = 147;

  private static final int LAYOUT_POPUPVOUCHERBUY = 148;

  private static final int LAYOUT_POPUPWEBVIEW = 149;

  /**
   * Number 150 is for the layout named pps. It is reached only through R.layout.pps in the sparse
   * table and accepts only the tag layout/pps_0.
   */
  private static final int LAYOUT_PPS = 150;

  private static final int LAYOUT_TOASTONAIRLAYOUT = 151;

  private static final int LAYOUT_VIEWARCHIVEGUIDE = 152;

  private static final int LAYOUT_VIEWCLIPPROGRAM = 153;

  private static final int LAYOUT_VIEWCOMMENT = 154;

  private static final int LAYOUT_VIEWFULLCONTENTS = 155;

  /**
   * view_intro (156) and view_intro_05 (157) get neighbouring numbers. Their tags differ only by
   * the _05 before the final _0, and the exact equals check keeps them apart.
   */
  private static final int LAYOUT_VIEWINTRO = 156;

  private static final int LAYOUT_VIEWINTRO05 = 157;

  private static final int LAYOUT_VIEWPLAYER = 158;

  private static final int LAYOUT_VIEWPLAYERCOMMONERROR = 159;

  private static final int LAYOUT_VIEWPLAYERERROR = 160;

  private static final int LAYOUT_VIEWPLAYERPLAYLIST = 161;

  private static final int LAYOUT_VIEWPLAYERTHUMBNAIL = 162;

  private static final int LAYOUT_VIEWPROGRAM = 163;

  private static final int LAYOUT_VIEWPROGRAMGENRE = 164;

  private static final int LAYOUT_VIEWSERVICEINSPECTION = 165;

  private static final int LAYOUT_VIEWVODBANNER = 166;

  private static final int LAYOUT_VIEWVODNEWS = 167;

  private static final int LAYOUT_VIEWVODREPLAY = 168;

  private static final int LAYOUT_VIEWVODTHEMEREPLAY = 169;

  /**
   * webview (170) is a different layout from popup_webview (149). Each case accepts only its own
   * tag, so a popup_webview root paired with R.layout.webview throws.
   */
  private static final int LAYOUT_WEBVIEW = 170;

  /**
   * 171 is both the highest number and the number of layouts. It is also the size hint given to
   * the sparse table below, and one less than the 172 entries of the tag map, because
   * item_setting_menu contributes two tags.
   */
  private static final int LAYOUT_WIDGETWIDE = 171;

  /**
   * Keyed by R.layout resource id and valued by the private numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so a lookup among 171 keys needs at most
   * eight comparisons. A missing key yields 0, which getDataBinder reads as not handled by this
   * mapper. The 171 passed in is only an initial capacity, so more entries would still fit after
   * the array grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(171);

  static {
    // Each put pairs one resource id with one private number. Putting the same resource id twice
    // would keep only the later number, so each layout is registered once, even item_setting_menu
    // with its two binding classes. The values are the named constants rather than bare integers,
    // so renumbering a constant moves its entry here with it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.activity_inapp_browser, LAYOUT_ACTIVITYINAPPBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.activity_inapp_news_browser, LAYOUT_ACTIVITYINAPPNEWSBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.activity_service_inspection, LAYOUT_ACTIVITYSERVICEINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.activity_widget_setting, LAYOUT_ACTIVITYWIDGETSETTING);
    // The adapter layouts are registered from here on. The values rise by one per line, from 9 for
    // adapter_app_push_list to 85 for adapter_weekly_table_date_list, in the same order as the
    // constant block. The order of puts does not matter to the result, because the sparse array
    // sorts its keys by resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_app_push_list, LAYOUT_ADAPTERAPPPUSHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_auto_complete_list, LAYOUT_ADAPTERAUTOCOMPLETELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_auto_complete_list_header, LAYOUT_ADAPTERAUTOCOMPLETELISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_clip_banner_title, LAYOUT_ADAPTERCLIPBANNERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_clip_new_update_list, LAYOUT_ADAPTERCLIPNEWUPDATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_clip_news_list, LAYOUT_ADAPTERCLIPNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_clip_original_list, LAYOUT_ADAPTERCLIPORIGINALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_clip_original_menu_list, LAYOUT_ADAPTERCLIPORIGINALMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_clip_program_list, LAYOUT_ADAPTERCLIPPROGRAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_clip_realtime_list, LAYOUT_ADAPTERCLIPREALTIMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_clip_recommend_list, LAYOUT_ADAPTERCLIPRECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_comment_empty_list, LAYOUT_ADAPTERCOMMENTEMPTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_comment_old, LAYOUT_ADAPTERCOMMENTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_comment_option_list, LAYOUT_ADAPTERCOMMENTOPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_common_news_vod_list, LAYOUT_ADAPTERCOMMONNEWSVODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_common_vod_list, LAYOUT_ADAPTERCOMMONVODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_detail_comment_header, LAYOUT_ADAPTERDETAILCOMMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_each_theme_clip_list, LAYOUT_ADAPTEREACHTHEMECLIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_each_theme_vod_type1_list, LAYOUT_ADAPTEREACHTHEMEVODTYPE1LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_each_theme_vod_type2_list, LAYOUT_ADAPTEREACHTHEMEVODTYPE2LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_event_home_list, LAYOUT_ADAPTEREVENTHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_event_tab_list, LAYOUT_ADAPTEREVENTTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_event_winner_list, LAYOUT_ADAPTEREVENTWINNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_free_replay_list, LAYOUT_ADAPTERFREEREPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_history_error_list, LAYOUT_ADAPTERHISTORYERRORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_history_list, LAYOUT_ADAPTERHISTORYLIST);
    // The horizontil spelling in R.layout.adapter_horizontil_clip_list has to match the resource
    // file name exactly, or this line would not compile against the resource class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_horizontil_clip_list, LAYOUT_ADAPTERHORIZONTILCLIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_list_loading_holder, LAYOUT_ADAPTERLISTLOADINGHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_list_more_footer, LAYOUT_ADAPTERLISTMOREFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_live_ch_list, LAYOUT_ADAPTERLIVECHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_live_channel_list, LAYOUT_ADAPTERLIVECHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_live_comment_empty_list, LAYOUT_ADAPTERLIVECOMMENTEMPTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_live_detail_comment_header, LAYOUT_ADAPTERLIVEDETAILCOMMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_live_detail_recommend_channel_list, LAYOUT_ADAPTERLIVEDETAILRECOMMENDCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_live_detail_schedule_list, LAYOUT_ADAPTERLIVEDETAILSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_live_full_screen_list, LAYOUT_ADAPTERLIVEFULLSCREENLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_live_list, LAYOUT_ADAPTERLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_live_list_space, LAYOUT_ADAPTERLIVELISTSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_news_clip_list, LAYOUT_ADAPTERNEWSCLIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_news_vod_list, LAYOUT_ADAPTERNEWSVODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_notice_list, LAYOUT_ADAPTERNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_other_episode_vod_list, LAYOUT_ADAPTEROTHEREPISODEVODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_player_channel_list, LAYOUT_ADAPTERPLAYERCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_player_schedule_list, LAYOUT_ADAPTERPLAYERSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_pop_program_list, LAYOUT_ADAPTERPOPPROGRAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_pop_program_list_header, LAYOUT_ADAPTERPOPPROGRAMLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_program_clip_list, LAYOUT_ADAPTERPROGRAMCLIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_program_gen_list, LAYOUT_ADAPTERPROGRAMGENLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_program_genre_list, LAYOUT_ADAPTERPROGRAMGENRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_program_genre_tab, LAYOUT_ADAPTERPROGRAMGENRETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_program_home_schedule_date_list, LAYOUT_ADAPTERPROGRAMHOMESCHEDULEDATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_program_home_schedule_list, LAYOUT_ADAPTERPROGRAMHOMESCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_program_list, LAYOUT_ADAPTERPROGRAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_program_memory_list, LAYOUT_ADAPTERPROGRAMMEMORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_program_popular_list, LAYOUT_ADAPTERPROGRAMPOPULARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_program_popular_replay_list, LAYOUT_ADAPTERPROGRAMPOPULARREPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_program_replay_list, LAYOUT_ADAPTERPROGRAMREPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_program_tab_list, LAYOUT_ADAPTERPROGRAMTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_recommend_vod_list, LAYOUT_ADAPTERRECOMMENDVODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_recommend_vod_list_header, LAYOUT_ADAPTERRECOMMENDVODLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_schedule_empty_list, LAYOUT_ADAPTERSCHEDULEEMPTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_search_error_list_footer, LAYOUT_ADAPTERSEARCHERRORLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_search_list_footer, LAYOUT_ADAPTERSEARCHLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_search_list_header, LAYOUT_ADAPTERSEARCHLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_search_result_list, LAYOUT_ADAPTERSEARCHRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_theme_clip_list, LAYOUT_ADAPTERTHEMECLIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_theme_vod_list, LAYOUT_ADAPTERTHEMEVODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_video_caption_list, LAYOUT_ADAPTERVIDEOCAPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_video_quality_list, LAYOUT_ADAPTERVIDEOQUALITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_video_setting_list, LAYOUT_ADAPTERVIDEOSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_video_speed_list, LAYOUT_ADAPTERVIDEOSPEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_vod_list, LAYOUT_ADAPTERVODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_vod_theme_replay_type1_list, LAYOUT_ADAPTERVODTHEMEREPLAYTYPE1LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_vod_theme_replay_type2_list, LAYOUT_ADAPTERVODTHEMEREPLAYTYPE2LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_vod_theme_replay_type3_list, LAYOUT_ADAPTERVODTHEMEREPLAYTYPE3LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_weekly_table_channel_detail_list, LAYOUT_ADAPTERWEEKLYTABLECHANNELDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.adapter_weekly_table_date_list, LAYOUT_ADAPTERWEEKLYTABLEDATELIST);
    // The four dialog layouts, 86 to 89, are registered here. Like every other entry, they are
    // keyed by their resource ids, whose values come from the resource class and not from this
    // file.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.dialog_comment_report, LAYOUT_DIALOGCOMMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.dialog_hidden, LAYOUT_DIALOGHIDDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.dialog_pay_retry, LAYOUT_DIALOGPAYRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.dialog_waiting, LAYOUT_DIALOGWAITING);
    // The fragment entries start here at 90. Any fragment layout left out of this table would
    // return null from getDataBinder even if its switch case existed, because the case is reached
    // only through this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_app_push_list, LAYOUT_FRAGMENTAPPPUSHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_clip, LAYOUT_FRAGMENTCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_clip_detail, LAYOUT_FRAGMENTCLIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_common_news, LAYOUT_FRAGMENTCOMMONNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_common_vod, LAYOUT_FRAGMENTCOMMONVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_contents, LAYOUT_FRAGMENTCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_event_list, LAYOUT_FRAGMENTEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_event_winner_list, LAYOUT_FRAGMENTEVENTWINNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_free_replay, LAYOUT_FRAGMENTFREEREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_live_detail, LAYOUT_FRAGMENTLIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_live_detail_comment, LAYOUT_FRAGMENTLIVEDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_live_detail_recommend_channel, LAYOUT_FRAGMENTLIVEDETAILRECOMMENDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_live_detail_schedule, LAYOUT_FRAGMENTLIVEDETAILSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_new_vod, LAYOUT_FRAGMENTNEWVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_news_clip, LAYOUT_FRAGMENTNEWSCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_news_vod, LAYOUT_FRAGMENTNEWSVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_program, LAYOUT_FRAGMENTPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_program_home, LAYOUT_FRAGMENTPROGRAMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_program_home_clip, LAYOUT_FRAGMENTPROGRAMHOMECLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_program_home_info, LAYOUT_FRAGMENTPROGRAMHOMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_program_home_replay, LAYOUT_FRAGMENTPROGRAMHOMEREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_program_home_schedule, LAYOUT_FRAGMENTPROGRAMHOMESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_program_list, LAYOUT_FRAGMENTPROGRAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_setting_menu, LAYOUT_FRAGMENTSETTINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_setting_video, LAYOUT_FRAGMENTSETTINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_theme_clip, LAYOUT_FRAGMENTTHEMECLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_theme_vod, LAYOUT_FRAGMENTTHEMEVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_tv_clips, LAYOUT_FRAGMENTTVCLIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_video_caption, LAYOUT_FRAGMENTVIDEOCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_video_quality, LAYOUT_FRAGMENTVIDEOQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_video_setting, LAYOUT_FRAGMENTVIDEOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_vod, LAYOUT_FRAGMENTVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_vod_detail, LAYOUT_FRAGMENTVODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.fragment_weekly_table, LAYOUT_FRAGMENTWEEKLYTABLE);
    // The three item layouts follow, starting with item_comment_setting at 132.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.item_comment_setting, LAYOUT_ITEMCOMMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.item_playlist, LAYOUT_ITEMPLAYLIST);
    // item_setting_menu has a single entry. The landscape and default variants share
    // R.layout.item_setting_menu, so both resolve to 134 and reach the same case, where the tag
    // decides which class to build.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.item_setting_menu, LAYOUT_ITEMSETTINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.left_menu, LAYOUT_LEFTMENU);
    // Popup registrations run from popup_access_authority at 136 to popup_webview at 149.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_access_authority, LAYOUT_POPUPACCESSAUTHORITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_notice, LAYOUT_POPUPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_notice_wide, LAYOUT_POPUPNOTICEWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_one_button, LAYOUT_POPUPONEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_promotion_big, LAYOUT_POPUPPROMOTIONBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_promotion_small, LAYOUT_POPUPPROMOTIONSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_push_agree, LAYOUT_POPUPPUSHAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_push_image, LAYOUT_POPUPPUSHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_two_button, LAYOUT_POPUPTWOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_two_button_notice, LAYOUT_POPUPTWOBUTTONNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_two_button_wide, LAYOUT_POPUPTWOBUTTONWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_unqualify, LAYOUT_POPUPUNQUALIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_voucher_buy, LAYOUT_POPUPVOUCHERBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.popup_webview, LAYOUT_POPUPWEBVIEW);
    // pps is registered like any other layout, so a lookup with R.layout.pps returns 150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.pps, LAYOUT_PPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.toast_onair_layout, LAYOUT_TOASTONAIRLAYOUT);
    // View layouts come next, 152 to 169, starting with view_archive_guide. toast_onair_layout at
    // 151 sits just before them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_archive_guide, LAYOUT_VIEWARCHIVEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_clip_program, LAYOUT_VIEWCLIPPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_comment, LAYOUT_VIEWCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_full_contents, LAYOUT_VIEWFULLCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_intro, LAYOUT_VIEWINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_intro_05, LAYOUT_VIEWINTRO05);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_player, LAYOUT_VIEWPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_player_common_error, LAYOUT_VIEWPLAYERCOMMONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_player_error, LAYOUT_VIEWPLAYERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_player_playlist, LAYOUT_VIEWPLAYERPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_player_thumbnail, LAYOUT_VIEWPLAYERTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_program, LAYOUT_VIEWPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_program_genre, LAYOUT_VIEWPROGRAMGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_service_inspection, LAYOUT_VIEWSERVICEINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_vod_banner, LAYOUT_VIEWVODBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_vod_news, LAYOUT_VIEWVODNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_vod_replay, LAYOUT_VIEWVODREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.view_vod_theme_replay, LAYOUT_VIEWVODTHEMEREPLAY);
    // webview and widget_wide, 170 and 171, close the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.webview, LAYOUT_WEBVIEW);
    // Last registration. After this static block the table holds 171 keys and is only read,
    // through getDataBinder in both of its forms.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garredex.tv.R.layout.widget_wide, LAYOUT_WIDGETWIDE);
  }

  /**
   * Builds the binding for one inflated root. The resource id is turned into a private number; if
   * that number is positive, the root must carry a tag equal to the accepted literal for that
   * layout before the binding constructor runs. item_setting_menu accepts two literals. An unknown
   * resource id returns null without reading the tag, so an untagged view passed with an unknown
   * id does not throw. A known id with a missing tag throws RuntimeException, and a known id with
   * a different tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key. For example, R.layout.activity_main gives 4,
    // while any id never put into the table, such as a layout from another module, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are handled. Zero means that no case here applies, and control skips
    // the tag check and the switch and reaches the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of unknown
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // A handled layout whose root has no tag fails at once with an unchecked exception instead
      // of returning null. A caller therefore cannot mistake a missing tag for an unhandled
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on its string literal and passes the tag as the argument. This
      // gives false, and cannot throw, for a tag of any other type, such as an Integer. A tag of
      // the wrong type or the wrong text therefore reaches that case's throw, with the tag's
      // toString in the message.
      switch(localizedLayoutId) {
        // Worked trace: R.layout.activity_guide maps to 1, so this case runs. A root tagged
        // layout/activity_guide_0 yields a new ActivityGuideBindingImpl. A root tagged
        // layout/activity_main_0 instead raises IllegalArgumentException naming activity_guide and
        // quoting layout/activity_main_0.
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            // Each return builds a new binding from the component and the root view. This method
            // keeps no reference and no cache, so two calls for the same view return two separate
            // objects.
            return new ActivityGuideBindingImpl(component, view);
          }
          // The throw follows the if, so every case ends by returning or throwing and never falls
          // through into the next case. That is why no case needs a break.
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINAPPBROWSER: {
          if ("layout/activity_inapp_browser_0".equals(tag)) {
            return new ActivityInappBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inapp_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINAPPNEWSBROWSER: {
          if ("layout/activity_inapp_news_browser_0".equals(tag)) {
            return new ActivityInappNewsBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inapp_news_browser is invalid. Received: " + tag);
        }
        // Trace for activity_main: the lookup of R.layout.activity_main gives 4, this case runs,
        // the tag is compared with layout/activity_main_0, and a match returns
        // ActivityMainBindingImpl. The tag is compared only with this literal; other layouts' tags
        // are never consulted here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEINSPECTION: {
          if ("layout/activity_service_inspection_0".equals(tag)) {
            return new ActivityServiceInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Only the exact default-folder tag layout/activity_test_0 is accepted. A tag such as
        // layout-land/activity_test_0 or layout/activity_test_1 throws, because only
        // item_setting_menu lists a second, landscape literal.
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIDGETSETTING: {
          if ("layout/activity_widget_setting_0".equals(tag)) {
            return new ActivityWidgetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_setting is invalid. Received: " + tag);
        }
        // The adapter cases start here at number 9. Each of the 77 follows the same shape: one tag
        // literal, one constructor and one throw that repeats the layout name.
        case  LAYOUT_ADAPTERAPPPUSHLIST: {
          if ("layout/adapter_app_push_list_0".equals(tag)) {
            return new AdapterAppPushListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_app_push_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERAUTOCOMPLETELIST: {
          if ("layout/adapter_auto_complete_list_0".equals(tag)) {
            return new AdapterAutoCompleteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_auto_complete_list is invalid. Received: " + tag);
        }
        // A root tagged layout/adapter_auto_complete_list_0 but passed with the header layout's id
        // reaches this case as 11, fails the whole-string comparison and throws. The message
        // quotes the list tag, which shows which layout the view really came from.
        case  LAYOUT_ADAPTERAUTOCOMPLETELISTHEADER: {
          if ("layout/adapter_auto_complete_list_header_0".equals(tag)) {
            return new AdapterAutoCompleteListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_auto_complete_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLIPBANNERTITLE: {
          if ("layout/adapter_clip_banner_title_0".equals(tag)) {
            return new AdapterClipBannerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_clip_banner_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLIPNEWUPDATELIST: {
          if ("layout/adapter_clip_new_update_list_0".equals(tag)) {
            return new AdapterClipNewUpdateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_clip_new_update_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLIPNEWSLIST: {
          if ("layout/adapter_clip_news_list_0".equals(tag)) {
            return new AdapterClipNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_clip_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLIPORIGINALLIST: {
          if ("layout/adapter_clip_original_list_0".equals(tag)) {
            return new AdapterClipOriginalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_clip_original_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLIPORIGINALMENULIST: {
          if ("layout/adapter_clip_original_menu_list_0".equals(tag)) {
            return new AdapterClipOriginalMenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_clip_original_menu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLIPPROGRAMLIST: {
          if ("layout/adapter_clip_program_list_0".equals(tag)) {
            return new AdapterClipProgramListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_clip_program_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLIPREALTIMELIST: {
          if ("layout/adapter_clip_realtime_list_0".equals(tag)) {
            return new AdapterClipRealtimeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_clip_realtime_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLIPRECOMMENDLIST: {
          if ("layout/adapter_clip_recommend_list_0".equals(tag)) {
            return new AdapterClipRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_clip_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOMMENTEMPTYLIST: {
          if ("layout/adapter_comment_empty_list_0".equals(tag)) {
            return new AdapterCommentEmptyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_comment_empty_list is invalid. Received: " + tag);
        }
        // Example of a mismatch: a root tagged layout/adapter_comment_option_list_0 passed with
        // R.layout.adapter_comment_old selects case 21. The literal check fails, and the exception
        // reads The tag for adapter_comment_old is invalid. Received:
        // layout/adapter_comment_option_list_0.
        case  LAYOUT_ADAPTERCOMMENTOLD: {
          if ("layout/adapter_comment_old_0".equals(tag)) {
            return new AdapterCommentOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_comment_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOMMENTOPTIONLIST: {
          if ("layout/adapter_comment_option_list_0".equals(tag)) {
            return new AdapterCommentOptionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_comment_option_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOMMONNEWSVODLIST: {
          if ("layout/adapter_common_news_vod_list_0".equals(tag)) {
            return new AdapterCommonNewsVodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_common_news_vod_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOMMONVODLIST: {
          if ("layout/adapter_common_vod_list_0".equals(tag)) {
            return new AdapterCommonVodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_common_vod_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDETAILCOMMENTHEADER: {
          if ("layout/adapter_detail_comment_header_0".equals(tag)) {
            return new AdapterDetailCommentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_detail_comment_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREACHTHEMECLIPLIST: {
          if ("layout/adapter_each_theme_clip_list_0".equals(tag)) {
            return new AdapterEachThemeClipListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_each_theme_clip_list is invalid. Received: " + tag);
        }
        // The type1 and type2 layouts, 27 and 28, differ by a single digit in their tags. If a
        // view of one is paired with the resource id of the other, the exception from this case or
        // the next is the only sign, since the method cannot correct the pairing.
        case  LAYOUT_ADAPTEREACHTHEMEVODTYPE1LIST: {
          if ("layout/adapter_each_theme_vod_type1_list_0".equals(tag)) {
            return new AdapterEachThemeVodType1ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_each_theme_vod_type1_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREACHTHEMEVODTYPE2LIST: {
          if ("layout/adapter_each_theme_vod_type2_list_0".equals(tag)) {
            return new AdapterEachThemeVodType2ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_each_theme_vod_type2_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREVENTHOMELIST: {
          if ("layout/adapter_event_home_list_0".equals(tag)) {
            return new AdapterEventHomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_event_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREVENTTABLIST: {
          if ("layout/adapter_event_tab_list_0".equals(tag)) {
            return new AdapterEventTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_event_tab_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREVENTWINNERLIST: {
          if ("layout/adapter_event_winner_list_0".equals(tag)) {
            return new AdapterEventWinnerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_event_winner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFREEREPLAYLIST: {
          if ("layout/adapter_free_replay_list_0".equals(tag)) {
            return new AdapterFreeReplayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_free_replay_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYERRORLIST: {
          if ("layout/adapter_history_error_list_0".equals(tag)) {
            return new AdapterHistoryErrorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_error_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYLIST: {
          if ("layout/adapter_history_list_0".equals(tag)) {
            return new AdapterHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_list is invalid. Received: " + tag);
        }
        // The literal here must keep the horizontil spelling, in step with the resource name. If
        // either changed alone, every view of this layout would throw.
        case  LAYOUT_ADAPTERHORIZONTILCLIPLIST: {
          if ("layout/adapter_horizontil_clip_list_0".equals(tag)) {
            return new AdapterHorizontilClipListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_horizontil_clip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTLOADINGHOLDER: {
          if ("layout/adapter_list_loading_holder_0".equals(tag)) {
            return new AdapterListLoadingHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_loading_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTMOREFOOTER: {
          if ("layout/adapter_list_more_footer_0".equals(tag)) {
            return new AdapterListMoreFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_more_footer is invalid. Received: " + tag);
        }
        // Number 38, the ch variant. Its tag is shorter than the channel list's tag in the next
        // case, and equals never treats the shorter string as a match for the longer one.
        case  LAYOUT_ADAPTERLIVECHLIST: {
          if ("layout/adapter_live_ch_list_0".equals(tag)) {
            return new AdapterLiveChListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_ch_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLIVECHANNELLIST: {
          if ("layout/adapter_live_channel_list_0".equals(tag)) {
            return new AdapterLiveChannelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_channel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLIVECOMMENTEMPTYLIST: {
          if ("layout/adapter_live_comment_empty_list_0".equals(tag)) {
            return new AdapterLiveCommentEmptyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_comment_empty_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLIVEDETAILCOMMENTHEADER: {
          if ("layout/adapter_live_detail_comment_header_0".equals(tag)) {
            return new AdapterLiveDetailCommentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_detail_comment_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLIVEDETAILRECOMMENDCHANNELLIST: {
          if ("layout/adapter_live_detail_recommend_channel_list_0".equals(tag)) {
            return new AdapterLiveDetailRecommendChannelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_detail_recommend_channel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLIVEDETAILSCHEDULELIST: {
          if ("layout/adapter_live_detail_schedule_list_0".equals(tag)) {
            return new AdapterLiveDetailScheduleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_detail_schedule_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLIVEFULLSCREENLIST: {
          if ("layout/adapter_live_full_screen_list_0".equals(tag)) {
            return new AdapterLiveFullScreenListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_full_screen_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLIVELIST: {
          if ("layout/adapter_live_list_0".equals(tag)) {
            return new AdapterLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_list is invalid. Received: " + tag);
        }
        // Number 46. The tag layout/adapter_live_list_space_0 shares its opening text with
        // adapter_live_list's tag but continues further, and whole-string equality keeps the two
        // cases from accepting each other's views.
        case  LAYOUT_ADAPTERLIVELISTSPACE: {
          if ("layout/adapter_live_list_space_0".equals(tag)) {
            return new AdapterLiveListSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_list_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNEWSCLIPLIST: {
          if ("layout/adapter_news_clip_list_0".equals(tag)) {
            return new AdapterNewsClipListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_news_clip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNEWSVODLIST: {
          if ("layout/adapter_news_vod_list_0".equals(tag)) {
            return new AdapterNewsVodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_news_vod_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNOTICELIST: {
          if ("layout/adapter_notice_list_0".equals(tag)) {
            return new AdapterNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEROTHEREPISODEVODLIST: {
          if ("layout/adapter_other_episode_vod_list_0".equals(tag)) {
            return new AdapterOtherEpisodeVodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_other_episode_vod_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPLAYERCHANNELLIST: {
          if ("layout/adapter_player_channel_list_0".equals(tag)) {
            return new AdapterPlayerChannelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_player_channel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPLAYERSCHEDULELIST: {
          if ("layout/adapter_player_schedule_list_0".equals(tag)) {
            return new AdapterPlayerScheduleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_player_schedule_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPOPPROGRAMLIST: {
          if ("layout/adapter_pop_program_list_0".equals(tag)) {
            return new AdapterPopProgramListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_pop_program_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPOPPROGRAMLISTHEADER: {
          if ("layout/adapter_pop_program_list_header_0".equals(tag)) {
            return new AdapterPopProgramListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_pop_program_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROGRAMCLIPLIST: {
          if ("layout/adapter_program_clip_list_0".equals(tag)) {
            return new AdapterProgramClipListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_program_clip_list is invalid. Received: " + tag);
        }
        // Case 56 for adapter_program_gen_list. The genre list follows as 57 with its own literal
        // and class, so neither case accepts the other's root.
        case  LAYOUT_ADAPTERPROGRAMGENLIST: {
          if ("layout/adapter_program_gen_list_0".equals(tag)) {
            return new AdapterProgramGenListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_program_gen_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROGRAMGENRELIST: {
          if ("layout/adapter_program_genre_list_0".equals(tag)) {
            return new AdapterProgramGenreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_program_genre_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROGRAMGENRETAB: {
          if ("layout/adapter_program_genre_tab_0".equals(tag)) {
            return new AdapterProgramGenreTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_program_genre_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROGRAMHOMESCHEDULEDATELIST: {
          if ("layout/adapter_program_home_schedule_date_list_0".equals(tag)) {
            return new AdapterProgramHomeScheduleDateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_program_home_schedule_date_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROGRAMHOMESCHEDULELIST: {
          if ("layout/adapter_program_home_schedule_list_0".equals(tag)) {
            return new AdapterProgramHomeScheduleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_program_home_schedule_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROGRAMLIST: {
          if ("layout/adapter_program_list_0".equals(tag)) {
            return new AdapterProgramListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_program_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROGRAMMEMORYLIST: {
          if ("layout/adapter_program_memory_list_0".equals(tag)) {
            return new AdapterProgramMemoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_program_memory_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROGRAMPOPULARLIST: {
          if ("layout/adapter_program_popular_list_0".equals(tag)) {
            return new AdapterProgramPopularListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_program_popular_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROGRAMPOPULARREPLAYLIST: {
          if ("layout/adapter_program_popular_replay_list_0".equals(tag)) {
            return new AdapterProgramPopularReplayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_program_popular_replay_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROGRAMREPLAYLIST: {
          if ("layout/adapter_program_replay_list_0".equals(tag)) {
            return new AdapterProgramReplayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_program_replay_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROGRAMTABLIST: {
          if ("layout/adapter_program_tab_list_0".equals(tag)) {
            return new AdapterProgramTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_program_tab_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECOMMENDVODLIST: {
          if ("layout/adapter_recommend_vod_list_0".equals(tag)) {
            return new AdapterRecommendVodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recommend_vod_list is invalid. Received: " + tag);
        }
        // The recommend-vod header (68) and list (67) each accept only their own tag. A header
        // root paired with the list's resource id throws from the list case, and the reverse
        // throws from this one.
        case  LAYOUT_ADAPTERRECOMMENDVODLISTHEADER: {
          if ("layout/adapter_recommend_vod_list_header_0".equals(tag)) {
            return new AdapterRecommendVodListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recommend_vod_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSCHEDULEEMPTYLIST: {
          if ("layout/adapter_schedule_empty_list_0".equals(tag)) {
            return new AdapterScheduleEmptyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_schedule_empty_list is invalid. Received: " + tag);
        }
        // The two search footers, 70 and 71, are separate cases, and neither accepts the other's
        // tag. Only the error footer's tag contains error, so the tag alone tells them apart.
        case  LAYOUT_ADAPTERSEARCHERRORLISTFOOTER: {
          if ("layout/adapter_search_error_list_footer_0".equals(tag)) {
            return new AdapterSearchErrorListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_error_list_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSEARCHLISTFOOTER: {
          if ("layout/adapter_search_list_footer_0".equals(tag)) {
            return new AdapterSearchListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_list_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSEARCHLISTHEADER: {
          if ("layout/adapter_search_list_header_0".equals(tag)) {
            return new AdapterSearchListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSEARCHRESULTLIST: {
          if ("layout/adapter_search_result_list_0".equals(tag)) {
            return new AdapterSearchResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_result_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTHEMECLIPLIST: {
          if ("layout/adapter_theme_clip_list_0".equals(tag)) {
            return new AdapterThemeClipListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_theme_clip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTHEMEVODLIST: {
          if ("layout/adapter_theme_vod_list_0".equals(tag)) {
            return new AdapterThemeVodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_theme_vod_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIDEOCAPTIONLIST: {
          if ("layout/adapter_video_caption_list_0".equals(tag)) {
            return new AdapterVideoCaptionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_caption_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIDEOQUALITYLIST: {
          if ("layout/adapter_video_quality_list_0".equals(tag)) {
            return new AdapterVideoQualityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_quality_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIDEOSETTINGLIST: {
          if ("layout/adapter_video_setting_list_0".equals(tag)) {
            return new AdapterVideoSettingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_setting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIDEOSPEEDLIST: {
          if ("layout/adapter_video_speed_list_0".equals(tag)) {
            return new AdapterVideoSpeedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_speed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVODLIST: {
          if ("layout/adapter_vod_list_0".equals(tag)) {
            return new AdapterVodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vod_list is invalid. Received: " + tag);
        }
        // The three vod_theme_replay typeN layouts, 81 to 83, form the longest run of tags that
        // differ only in a digit. Each case accepts only its own digit.
        case  LAYOUT_ADAPTERVODTHEMEREPLAYTYPE1LIST: {
          if ("layout/adapter_vod_theme_replay_type1_list_0".equals(tag)) {
            return new AdapterVodThemeReplayType1ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vod_theme_replay_type1_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVODTHEMEREPLAYTYPE2LIST: {
          if ("layout/adapter_vod_theme_replay_type2_list_0".equals(tag)) {
            return new AdapterVodThemeReplayType2ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vod_theme_replay_type2_list is invalid. Received: " + tag);
        }
        // Type3 is 83, the last of that run. Its binding class
        // AdapterVodThemeReplayType3ListBindingImpl must stay in step with the literal, because
        // both name the same layout.
        case  LAYOUT_ADAPTERVODTHEMEREPLAYTYPE3LIST: {
          if ("layout/adapter_vod_theme_replay_type3_list_0".equals(tag)) {
            return new AdapterVodThemeReplayType3ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vod_theme_replay_type3_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWEEKLYTABLECHANNELDETAILLIST: {
          if ("layout/adapter_weekly_table_channel_detail_list_0".equals(tag)) {
            return new AdapterWeeklyTableChannelDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_weekly_table_channel_detail_list is invalid. Received: " + tag);
        }
        // Number 85 is the last adapter case. The dialog cases follow from 86.
        case  LAYOUT_ADAPTERWEEKLYTABLEDATELIST: {
          if ("layout/adapter_weekly_table_date_list_0".equals(tag)) {
            return new AdapterWeeklyTableDateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_weekly_table_date_list is invalid. Received: " + tag);
        }
        // The dialog cases, 86 to 89, work exactly like the adapter cases: one accepted tag, one
        // class, otherwise an exception naming the layout.
        case  LAYOUT_DIALOGCOMMENTREPORT: {
          if ("layout/dialog_comment_report_0".equals(tag)) {
            return new DialogCommentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHIDDEN: {
          if ("layout/dialog_hidden_0".equals(tag)) {
            return new DialogHiddenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hidden is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYRETRY: {
          if ("layout/dialog_pay_retry_0".equals(tag)) {
            return new DialogPayRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWAITING: {
          if ("layout/dialog_waiting_0".equals(tag)) {
            return new DialogWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_waiting is invalid. Received: " + tag);
        }
        // The fragment cases begin at 90, with fragment_app_push_list. This is a separate layout
        // from adapter_app_push_list at 9, even though the two names share app_push_list.
        case  LAYOUT_FRAGMENTAPPPUSHLIST: {
          if ("layout/fragment_app_push_list_0".equals(tag)) {
            return new FragmentAppPushListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_push_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIP: {
          if ("layout/fragment_clip_0".equals(tag)) {
            return new FragmentClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIPDETAIL: {
          if ("layout/fragment_clip_detail_0".equals(tag)) {
            return new FragmentClipDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clip_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONNEWS: {
          if ("layout/fragment_common_news_0".equals(tag)) {
            return new FragmentCommonNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONVOD: {
          if ("layout/fragment_common_vod_0".equals(tag)) {
            return new FragmentCommonVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTS: {
          if ("layout/fragment_contents_0".equals(tag)) {
            return new FragmentContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if ("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTLIST: {
          if ("layout/fragment_event_list_0".equals(tag)) {
            return new FragmentEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTWINNERLIST: {
          if ("layout/fragment_event_winner_list_0".equals(tag)) {
            return new FragmentEventWinnerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_winner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEREPLAY: {
          if ("layout/fragment_free_replay_0".equals(tag)) {
            return new FragmentFreeReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_replay is invalid. Received: " + tag);
        }
        // fragment_live is 100 and heads the live fragments. The three live-detail fragments
        // follow at 101 to 104, each with its own tag.
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEDETAIL: {
          if ("layout/fragment_live_detail_0".equals(tag)) {
            return new FragmentLiveDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEDETAILCOMMENT: {
          if ("layout/fragment_live_detail_comment_0".equals(tag)) {
            return new FragmentLiveDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_detail_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEDETAILRECOMMENDCHANNEL: {
          if ("layout/fragment_live_detail_recommend_channel_0".equals(tag)) {
            return new FragmentLiveDetailRecommendChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_detail_recommend_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEDETAILSCHEDULE: {
          if ("layout/fragment_live_detail_schedule_0".equals(tag)) {
            return new FragmentLiveDetailScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_detail_schedule is invalid. Received: " + tag);
        }
        // fragment_main (105) and activity_main (4) are different layouts with different tags.
        // Passing R.layout.activity_main with a fragment_main root throws from the activity_main
        // case rather than reaching this one.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWVOD: {
          if ("layout/fragment_new_vod_0".equals(tag)) {
            return new FragmentNewVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSCLIP: {
          if ("layout/fragment_news_clip_0".equals(tag)) {
            return new FragmentNewsClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSVOD: {
          if ("layout/fragment_news_vod_0".equals(tag)) {
            return new FragmentNewsVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAM: {
          if ("layout/fragment_program_0".equals(tag)) {
            return new FragmentProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program is invalid. Received: " + tag);
        }
        // fragment_program_home is 112, and its clip, info, replay and schedule variants follow at
        // 113 to 116. All of their tags begin with layout/fragment_program_home_, and only an
        // exact match is accepted.
        case  LAYOUT_FRAGMENTPROGRAMHOME: {
          if ("layout/fragment_program_home_0".equals(tag)) {
            return new FragmentProgramHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMHOMECLIP: {
          if ("layout/fragment_program_home_clip_0".equals(tag)) {
            return new FragmentProgramHomeClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_home_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMHOMEINFO: {
          if ("layout/fragment_program_home_info_0".equals(tag)) {
            return new FragmentProgramHomeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_home_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMHOMEREPLAY: {
          if ("layout/fragment_program_home_replay_0".equals(tag)) {
            return new FragmentProgramHomeReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_home_replay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMHOMESCHEDULE: {
          if ("layout/fragment_program_home_schedule_0".equals(tag)) {
            return new FragmentProgramHomeScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_home_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMLIST: {
          if ("layout/fragment_program_list_0".equals(tag)) {
            return new FragmentProgramListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        // Three setting fragments occupy 119 to 121: the plain one, the menu one and the video
        // one. Only the literal that is the whole tag is accepted.
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGMENU: {
          if ("layout/fragment_setting_menu_0".equals(tag)) {
            return new FragmentSettingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGVIDEO: {
          if ("layout/fragment_setting_video_0".equals(tag)) {
            return new FragmentSettingVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARE: {
          if ("layout/fragment_share_0".equals(tag)) {
            return new FragmentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMECLIP: {
          if ("layout/fragment_theme_clip_0".equals(tag)) {
            return new FragmentThemeClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMEVOD: {
          if ("layout/fragment_theme_vod_0".equals(tag)) {
            return new FragmentThemeVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVCLIPS: {
          if ("layout/fragment_tv_clips_0".equals(tag)) {
            return new FragmentTvClipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_clips is invalid. Received: " + tag);
        }
        // The video caption, quality and setting fragments take 126 to 128. Each is distinct from
        // the adapter layouts of similar names at 76 to 78.
        case  LAYOUT_FRAGMENTVIDEOCAPTION: {
          if ("layout/fragment_video_caption_0".equals(tag)) {
            return new FragmentVideoCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOQUALITY: {
          if ("layout/fragment_video_quality_0".equals(tag)) {
            return new FragmentVideoQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSETTING: {
          if ("layout/fragment_video_setting_0".equals(tag)) {
            return new FragmentVideoSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOD: {
          if ("layout/fragment_vod_0".equals(tag)) {
            return new FragmentVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVODDETAIL: {
          if ("layout/fragment_vod_detail_0".equals(tag)) {
            return new FragmentVodDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_detail is invalid. Received: " + tag);
        }
        // fragment_weekly_table is 131, the last fragment. The item cases follow.
        case  LAYOUT_FRAGMENTWEEKLYTABLE: {
          if ("layout/fragment_weekly_table_0".equals(tag)) {
            return new FragmentWeeklyTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weekly_table is invalid. Received: " + tag);
        }
        // The item cases start at 132 with item_comment_setting, which has a single accepted tag
        // like most layouts.
        case  LAYOUT_ITEMCOMMENTSETTING: {
          if ("layout/item_comment_setting_0".equals(tag)) {
            return new ItemCommentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLIST: {
          if ("layout/item_playlist_0".equals(tag)) {
            return new ItemPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
        }
        // The only case that accepts two tags. The folder part of the tag, layout-land or layout,
        // decides which binding class is built, because the resource id and the number 134 are the
        // same for both.
        case  LAYOUT_ITEMSETTINGMENU: {
          // The landscape literal is tested first. The two literals differ, so changing the order
          // would only change which comparison runs first, never the result.
          if ("layout-land/item_setting_menu_0".equals(tag)) {
            // The landscape class is returned for a root tagged from the layout-land folder, so
            // the class follows the folder named in the tag and not the resource id.
            return new ItemSettingMenuBindingLandImpl(component, view);
          }
          // Reached only when the tag is not the landscape literal. The default-folder tag then
          // gets the plain ItemSettingMenuBindingImpl.
          if ("layout/item_setting_menu_0".equals(tag)) {
            return new ItemSettingMenuBindingImpl(component, view);
          }
          // A tag from any other folder, such as layout-sw600dp/item_setting_menu_0, matches
          // neither literal and throws here.
          throw new IllegalArgumentException("The tag for item_setting_menu is invalid. Received: " + tag);
        }
        // left_menu is 135, the only layout between the item block and the popup block.
        case  LAYOUT_LEFTMENU: {
          if ("layout/left_menu_0".equals(tag)) {
            return new LeftMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for left_menu is invalid. Received: " + tag);
        }
        // The popup cases start here at 136 and run to 149.
        case  LAYOUT_POPUPACCESSAUTHORITY: {
          if ("layout/popup_access_authority_0".equals(tag)) {
            return new PopupAccessAuthorityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_access_authority is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPNOTICE: {
          if ("layout/popup_notice_0".equals(tag)) {
            return new PopupNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPNOTICEWIDE: {
          if ("layout/popup_notice_wide_0".equals(tag)) {
            return new PopupNoticeWideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_notice_wide is invalid. Received: " + tag);
        }
        // popup_one_button is 139. The three two-button popups follow at 144 to 146, and each one
        // accepts only its own tag.
        case  LAYOUT_POPUPONEBUTTON: {
          if ("layout/popup_one_button_0".equals(tag)) {
            return new PopupOneButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_one_button is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPROMOTIONBIG: {
          if ("layout/popup_promotion_big_0".equals(tag)) {
            return new PopupPromotionBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_promotion_big is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPROMOTIONSMALL: {
          if ("layout/popup_promotion_small_0".equals(tag)) {
            return new PopupPromotionSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_promotion_small is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPUSHAGREE: {
          if ("layout/popup_push_agree_0".equals(tag)) {
            return new PopupPushAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_push_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPUSHIMAGE: {
          if ("layout/popup_push_image_0".equals(tag)) {
            return new PopupPushImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_push_image is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTWOBUTTON: {
          if ("layout/popup_two_button_0".equals(tag)) {
            return new PopupTwoButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTWOBUTTONNOTICE: {
          if ("layout/popup_two_button_notice_0".equals(tag)) {
            return new PopupTwoButtonNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_two_button_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTWOBUTTONWIDE: {
          if ("layout/popup_two_button_wide_0".equals(tag)) {
            return new PopupTwoButtonWideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_two_button_wide is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPUNQUALIFY: {
          if ("layout/popup_unqualify_0".equals(tag)) {
            return new PopupUnqualifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_unqualify is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPVOUCHERBUY: {
          if ("layout/popup_voucher_buy_0".equals(tag)) {
            return new PopupVoucherBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_voucher_buy is invalid. Received: " + tag);
        }
        // popup_webview is 149. Its tag and the webview tag at 170 differ by the popup_ prefix, so
        // a root of one never binds through the other's case.
        case  LAYOUT_POPUPWEBVIEW: {
          if ("layout/popup_webview_0".equals(tag)) {
            return new PopupWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_webview is invalid. Received: " + tag);
        }
        // Case 150 is reached only with R.layout.pps and accepts only layout/pps_0.
        case  LAYOUT_PPS: {
          if ("layout/pps_0".equals(tag)) {
            return new PpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pps is invalid. Received: " + tag);
        }
        // toast_onair_layout is 151, between pps and the first view layout.
        case  LAYOUT_TOASTONAIRLAYOUT: {
          if ("layout/toast_onair_layout_0".equals(tag)) {
            return new ToastOnairLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_onair_layout is invalid. Received: " + tag);
        }
        // The view cases start here at 152 and run to 169. They are followed by webview and
        // widget_wide.
        case  LAYOUT_VIEWARCHIVEGUIDE: {
          if ("layout/view_archive_guide_0".equals(tag)) {
            return new ViewArchiveGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_archive_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCLIPPROGRAM: {
          if ("layout/view_clip_program_0".equals(tag)) {
            return new ViewClipProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_clip_program is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMENT: {
          if ("layout/view_comment_0".equals(tag)) {
            return new ViewCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFULLCONTENTS: {
          if ("layout/view_full_contents_0".equals(tag)) {
            return new ViewFullContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_full_contents is invalid. Received: " + tag);
        }
        // Case 156. A root tagged layout/view_intro_05_0 that is passed with R.layout.view_intro
        // throws here, because it does not equal layout/view_intro_0.
        case  LAYOUT_VIEWINTRO: {
          if ("layout/view_intro_0".equals(tag)) {
            return new ViewIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_intro is invalid. Received: " + tag);
        }
        // Case 157. Its tag adds _05 before the final _0 and does not equal the view_intro tag.
        case  LAYOUT_VIEWINTRO05: {
          if ("layout/view_intro_05_0".equals(tag)) {
            return new ViewIntro05BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_intro_05 is invalid. Received: " + tag);
        }
        // view_player is 158, and its common-error, error, playlist and thumbnail variants follow
        // at 159 to 162. Each of them is matched on its whole tag.
        case  LAYOUT_VIEWPLAYER: {
          if ("layout/view_player_0".equals(tag)) {
            return new ViewPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPLAYERCOMMONERROR: {
          if ("layout/view_player_common_error_0".equals(tag)) {
            return new ViewPlayerCommonErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_player_common_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPLAYERERROR: {
          if ("layout/view_player_error_0".equals(tag)) {
            return new ViewPlayerErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_player_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPLAYERPLAYLIST: {
          if ("layout/view_player_playlist_0".equals(tag)) {
            return new ViewPlayerPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_player_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPLAYERTHUMBNAIL: {
          if ("layout/view_player_thumbnail_0".equals(tag)) {
            return new ViewPlayerThumbnailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_player_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROGRAM: {
          if ("layout/view_program_0".equals(tag)) {
            return new ViewProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_program is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROGRAMGENRE: {
          if ("layout/view_program_genre_0".equals(tag)) {
            return new ViewProgramGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_program_genre is invalid. Received: " + tag);
        }
        // view_service_inspection (165) and activity_service_inspection (5) are separate layouts,
        // with separate tags and binding classes.
        case  LAYOUT_VIEWSERVICEINSPECTION: {
          if ("layout/view_service_inspection_0".equals(tag)) {
            return new ViewServiceInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_service_inspection is invalid. Received: " + tag);
        }
        // The vod banner, news and replay views take 166 to 168. view_vod_theme_replay follows at
        // 169.
        case  LAYOUT_VIEWVODBANNER: {
          if ("layout/view_vod_banner_0".equals(tag)) {
            return new ViewVodBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vod_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVODNEWS: {
          if ("layout/view_vod_news_0".equals(tag)) {
            return new ViewVodNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vod_news is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVODREPLAY: {
          if ("layout/view_vod_replay_0".equals(tag)) {
            return new ViewVodReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vod_replay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVODTHEMEREPLAY: {
          if ("layout/view_vod_theme_replay_0".equals(tag)) {
            return new ViewVodThemeReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vod_theme_replay is invalid. Received: " + tag);
        }
        // Case 170, reached through R.layout.webview. Only the root tag layout/webview_0 is
        // accepted.
        case  LAYOUT_WEBVIEW: {
          if ("layout/webview_0".equals(tag)) {
            return new WebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview is invalid. Received: " + tag);
        }
        // Case 171, the last. A new layout given number 172 would need its own case after this
        // one, or getDataBinder would pass over it and return null.
        case  LAYOUT_WIDGETWIDE: {
          if ("layout/widget_wide_0".equals(tag)) {
            return new WidgetWideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_wide is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the sparse table. Every handled number either
    // returns a binding inside the switch or throws.
    return null;
  }

  /**
   * The form that takes several root views, as used when a layout's top level holds more than one
   * view. It checks its input and the first root's tag in the same way as the single-view form. No
   * case is listed for any layout, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup. This guard also keeps views[0] below
    // from being read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view form, and 0 again means the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other entries of the array are never inspected.
      final Object tag = views[0].getTag();
      // As in the single-view form, a known layout without a tag on its first root throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so once the tag check passes, control always reaches the return
      // below.
      switch(localizedLayoutId) {
      }
    }
    // Null for unknown layouts, for null or empty arrays and for tagged roots alike, as the code
    // stands.
    return null;
  }

  /**
   * Turns a tag string such as layout/fragment_vod_0 into its R.layout id using the tag map, the
   * reverse of the literal checks in getDataBinder. It returns 0 when the tag is null or not in
   * the map. Both item_setting_menu tags give the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is used, so such a call does not trigger the
    // loading of the InnerLayoutIdLookup holder either.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its 172 entries. A tag not
    // in the map, for example layout/fragment_vod_1 or a landscape tag for any layout other than
    // item_setting_menu, gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null Integer becomes 0 before unboxing; returning it unchecked would throw
    // NullPointerException for an unknown tag. For a found tag the boxed resource id is unboxed
    // and returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable name by id. Ids 0 to 3 give _all, comment, data and notice; any
   * other id, negative ones included, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and the first call here triggers the loading
    // of InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as it is, so callers must be ready for null.
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on: a single base-adapters mapper from the data
   * binding library, which the runtime can then consult besides this one. Each call builds a new
   * list and a new mapper instance, and nothing is stored between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name as this one; a plain import
    // would clash with DataBinderMapperImpl itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The variable-name table lives in its own nested class. Under the Java class-initialization
   * rules it is then built only when convertBrIdToString first reads it, not when the outer mapper
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * An initial capacity of 4 matches the four names put below, so no growth occurs while the
     * table is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to _all, the name the data binding library uses for a change that affects every
      // property.
      sKeys.put(0, "_all");
      // Ids 1 to 3 follow in sequence. A repeated key would replace the earlier name, so each id
      // must appear once.
      sKeys.put(1, "comment");
      sKeys.put(2, "data");
      sKeys.put(3, "notice");
    }
  }

  /**
   * The tag-to-resource-id map sits in its own nested class for the same reason as InnerBrLookup:
   * it is filled on the first non-null call to getLayoutId, not when the mapper loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 172 is an initial capacity, not a size. With the default load factor of 0.75, HashMap rounds
     * this up to 256 buckets, which hold up to 192 entries before resizing, so the 172 tags fit
     * without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(172);

    static {
      // Each key is the exact string that a bound root view carries as its tag: folder name,
      // slash, layout name and _0. Each value is that layout's resource id. These keys must match
      // the literals in the switch character for character, or getLayoutId and getDataBinder would
      // disagree.
      sKeys.put("layout/activity_guide_0", com.garredex.tv.R.layout.activity_guide);
      sKeys.put("layout/activity_inapp_browser_0", com.garredex.tv.R.layout.activity_inapp_browser);
      sKeys.put("layout/activity_inapp_news_browser_0", com.garredex.tv.R.layout.activity_inapp_news_browser);
      sKeys.put("layout/activity_main_0", com.garredex.tv.R.layout.activity_main);
      sKeys.put("layout/activity_service_inspection_0", com.garredex.tv.R.layout.activity_service_inspection);
      sKeys.put("layout/activity_splash_0", com.garredex.tv.R.layout.activity_splash);
      sKeys.put("layout/activity_test_0", com.garredex.tv.R.layout.activity_test);
      sKeys.put("layout/activity_widget_setting_0", com.garredex.tv.R.layout.activity_widget_setting);
      sKeys.put("layout/adapter_app_push_list_0", com.garredex.tv.R.layout.adapter_app_push_list);
      sKeys.put("layout/adapter_auto_complete_list_0", com.garredex.tv.R.layout.adapter_auto_complete_list);
      sKeys.put("layout/adapter_auto_complete_list_header_0", com.garredex.tv.R.layout.adapter_auto_complete_list_header);
      sKeys.put("layout/adapter_clip_banner_title_0", com.garredex.tv.R.layout.adapter_clip_banner_title);
      sKeys.put("layout/adapter_clip_new_update_list_0", com.garredex.tv.R.layout.adapter_clip_new_update_list);
      sKeys.put("layout/adapter_clip_news_list_0", com.garredex.tv.R.layout.adapter_clip_news_list);
      sKeys.put("layout/adapter_clip_original_list_0", com.garredex.tv.R.layout.adapter_clip_original_list);
      sKeys.put("layout/adapter_clip_original_menu_list_0", com.garredex.tv.R.layout.adapter_clip_original_menu_list);
      sKeys.put("layout/adapter_clip_program_list_0", com.garredex.tv.R.layout.adapter_clip_program_list);
      sKeys.put("layout/adapter_clip_realtime_list_0", com.garredex.tv.R.layout.adapter_clip_realtime_list);
      sKeys.put("layout/adapter_clip_recommend_list_0", com.garredex.tv.R.layout.adapter_clip_recommend_list);
      sKeys.put("layout/adapter_comment_empty_list_0", com.garredex.tv.R.layout.adapter_comment_empty_list);
      sKeys.put("layout/adapter_comment_old_0", com.garredex.tv.R.layout.adapter_comment_old);
      sKeys.put("layout/adapter_comment_option_list_0", com.garredex.tv.R.layout.adapter_comment_option_list);
      sKeys.put("layout/adapter_common_news_vod_list_0", com.garredex.tv.R.layout.adapter_common_news_vod_list);
      sKeys.put("layout/adapter_common_vod_list_0", com.garredex.tv.R.layout.adapter_common_vod_list);
      sKeys.put("layout/adapter_detail_comment_header_0", com.garredex.tv.R.layout.adapter_detail_comment_header);
      sKeys.put("layout/adapter_each_theme_clip_list_0", com.garredex.tv.R.layout.adapter_each_theme_clip_list);
      sKeys.put("layout/adapter_each_theme_vod_type1_list_0", com.garredex.tv.R.layout.adapter_each_theme_vod_type1_list);
      sKeys.put("layout/adapter_each_theme_vod_type2_list_0", com.garredex.tv.R.layout.adapter_each_theme_vod_type2_list);
      sKeys.put("layout/adapter_event_home_list_0", com.garredex.tv.R.layout.adapter_event_home_list);
      sKeys.put("layout/adapter_event_tab_list_0", com.garredex.tv.R.layout.adapter_event_tab_list);
      sKeys.put("layout/adapter_event_winner_list_0", com.garredex.tv.R.layout.adapter_event_winner_list);
      sKeys.put("layout/adapter_free_replay_list_0", com.garredex.tv.R.layout.adapter_free_replay_list);
      sKeys.put("layout/adapter_history_error_list_0", com.garredex.tv.R.layout.adapter_history_error_list);
      sKeys.put("layout/adapter_history_list_0", com.garredex.tv.R.layout.adapter_history_list);
      sKeys.put("layout/adapter_horizontil_clip_list_0", com.garredex.tv.R.layout.adapter_horizontil_clip_list);
      sKeys.put("layout/adapter_list_loading_holder_0", com.garredex.tv.R.layout.adapter_list_loading_holder);
      sKeys.put("layout/adapter_list_more_footer_0", com.garredex.tv.R.layout.adapter_list_more_footer);
      sKeys.put("layout/adapter_live_ch_list_0", com.garredex.tv.R.layout.adapter_live_ch_list);
      sKeys.put("layout/adapter_live_channel_list_0", com.garredex.tv.R.layout.adapter_live_channel_list);
      sKeys.put("layout/adapter_live_comment_empty_list_0", com.garredex.tv.R.layout.adapter_live_comment_empty_list);
      sKeys.put("layout/adapter_live_detail_comment_header_0", com.garredex.tv.R.layout.adapter_live_detail_comment_header);
      sKeys.put("layout/adapter_live_detail_recommend_channel_list_0", com.garredex.tv.R.layout.adapter_live_detail_recommend_channel_list);
      sKeys.put("layout/adapter_live_detail_schedule_list_0", com.garredex.tv.R.layout.adapter_live_detail_schedule_list);
      sKeys.put("layout/adapter_live_full_screen_list_0", com.garredex.tv.R.layout.adapter_live_full_screen_list);
      sKeys.put("layout/adapter_live_list_0", com.garredex.tv.R.layout.adapter_live_list);
      sKeys.put("layout/adapter_live_list_space_0", com.garredex.tv.R.layout.adapter_live_list_space);
      sKeys.put("layout/adapter_news_clip_list_0", com.garredex.tv.R.layout.adapter_news_clip_list);
      sKeys.put("layout/adapter_news_vod_list_0", com.garredex.tv.R.layout.adapter_news_vod_list);
      sKeys.put("layout/adapter_notice_list_0", com.garredex.tv.R.layout.adapter_notice_list);
      sKeys.put("layout/adapter_other_episode_vod_list_0", com.garredex.tv.R.layout.adapter_other_episode_vod_list);
      sKeys.put("layout/adapter_player_channel_list_0", com.garredex.tv.R.layout.adapter_player_channel_list);
      sKeys.put("layout/adapter_player_schedule_list_0", com.garredex.tv.R.layout.adapter_player_schedule_list);
      sKeys.put("layout/adapter_pop_program_list_0", com.garredex.tv.R.layout.adapter_pop_program_list);
      sKeys.put("layout/adapter_pop_program_list_header_0", com.garredex.tv.R.layout.adapter_pop_program_list_header);
      sKeys.put("layout/adapter_program_clip_list_0", com.garredex.tv.R.layout.adapter_program_clip_list);
      sKeys.put("layout/adapter_program_gen_list_0", com.garredex.tv.R.layout.adapter_program_gen_list);
      sKeys.put("layout/adapter_program_genre_list_0", com.garredex.tv.R.layout.adapter_program_genre_list);
      sKeys.put("layout/adapter_program_genre_tab_0", com.garredex.tv.R.layout.adapter_program_genre_tab);
      sKeys.put("layout/adapter_program_home_schedule_date_list_0", com.garredex.tv.R.layout.adapter_program_home_schedule_date_list);
      sKeys.put("layout/adapter_program_home_schedule_list_0", com.garredex.tv.R.layout.adapter_program_home_schedule_list);
      sKeys.put("layout/adapter_program_list_0", com.garredex.tv.R.layout.adapter_program_list);
      sKeys.put("layout/adapter_program_memory_list_0", com.garredex.tv.R.layout.adapter_program_memory_list);
      sKeys.put("layout/adapter_program_popular_list_0", com.garredex.tv.R.layout.adapter_program_popular_list);
      sKeys.put("layout/adapter_program_popular_replay_list_0", com.garredex.tv.R.layout.adapter_program_popular_replay_list);
      sKeys.put("layout/adapter_program_replay_list_0", com.garredex.tv.R.layout.adapter_program_replay_list);
      sKeys.put("layout/adapter_program_tab_list_0", com.garredex.tv.R.layout.adapter_program_tab_list);
      sKeys.put("layout/adapter_recommend_vod_list_0", com.garredex.tv.R.layout.adapter_recommend_vod_list);
      sKeys.put("layout/adapter_recommend_vod_list_header_0", com.garredex.tv.R.layout.adapter_recommend_vod_list_header);
      sKeys.put("layout/adapter_schedule_empty_list_0", com.garredex.tv.R.layout.adapter_schedule_empty_list);
      sKeys.put("layout/adapter_search_error_list_footer_0", com.garredex.tv.R.layout.adapter_search_error_list_footer);
      sKeys.put("layout/adapter_search_list_footer_0", com.garredex.tv.R.layout.adapter_search_list_footer);
      sKeys.put("layout/adapter_search_list_header_0", com.garredex.tv.R.layout.adapter_search_list_header);
      sKeys.put("layout/adapter_search_result_list_0", com.garredex.tv.R.layout.adapter_search_result_list);
      sKeys.put("layout/adapter_theme_clip_list_0", com.garredex.tv.R.layout.adapter_theme_clip_list);
      sKeys.put("layout/adapter_theme_vod_list_0", com.garredex.tv.R.layout.adapter_theme_vod_list);
      sKeys.put("layout/adapter_video_caption_list_0", com.garredex.tv.R.layout.adapter_video_caption_list);
      sKeys.put("layout/adapter_video_quality_list_0", com.garredex.tv.R.layout.adapter_video_quality_list);
      sKeys.put("layout/adapter_video_setting_list_0", com.garredex.tv.R.layout.adapter_video_setting_list);
      sKeys.put("layout/adapter_video_speed_list_0", com.garredex.tv.R.layout.adapter_video_speed_list);
      sKeys.put("layout/adapter_vod_list_0", com.garredex.tv.R.layout.adapter_vod_list);
      sKeys.put("layout/adapter_vod_theme_replay_type1_list_0", com.garredex.tv.R.layout.adapter_vod_theme_replay_type1_list);
      sKeys.put("layout/adapter_vod_theme_replay_type2_list_0", com.garredex.tv.R.layout.adapter_vod_theme_replay_type2_list);
      sKeys.put("layout/adapter_vod_theme_replay_type3_list_0", com.garredex.tv.R.layout.adapter_vod_theme_replay_type3_list);
      sKeys.put("layout/adapter_weekly_table_channel_detail_list_0", com.garredex.tv.R.layout.adapter_weekly_table_channel_detail_list);
      sKeys.put("layout/adapter_weekly_table_date_list_0", com.garredex.tv.R.layout.adapter_weekly_table_date_list);
      sKeys.put("layout/dialog_comment_report_0", com.garredex.tv.R.layout.dialog_comment_report);
      sKeys.put("layout/dialog_hidden_0", com.garredex.tv.R.layout.dialog_hidden);
      sKeys.put("layout/dialog_pay_retry_0", com.garredex.tv.R.layout.dialog_pay_retry);
      sKeys.put("layout/dialog_waiting_0", com.garredex.tv.R.layout.dialog_waiting);
      sKeys.put("layout/fragment_app_push_list_0", com.garredex.tv.R.layout.fragment_app_push_list);
      sKeys.put("layout/fragment_clip_0", com.garredex.tv.R.layout.fragment_clip);
      sKeys.put("layout/fragment_clip_detail_0", com.garredex.tv.R.layout.fragment_clip_detail);
      sKeys.put("layout/fragment_common_news_0", com.garredex.tv.R.layout.fragment_common_news);
      sKeys.put("layout/fragment_common_vod_0", com.garredex.tv.R.layout.fragment_common_vod);
      sKeys.put("layout/fragment_contents_0", com.garredex.tv.R.layout.fragment_contents);
      sKeys.put("layout/fragment_event_0", com.garredex.tv.R.layout.fragment_event);
      sKeys.put("layout/fragment_event_list_0", com.garredex.tv.R.layout.fragment_event_list);
      sKeys.put("layout/fragment_event_winner_list_0", com.garredex.tv.R.layout.fragment_event_winner_list);
      sKeys.put("layout/fragment_free_replay_0", com.garredex.tv.R.layout.fragment_free_replay);
      sKeys.put("layout/fragment_live_0", com.garredex.tv.R.layout.fragment_live);
      sKeys.put("layout/fragment_live_detail_0", com.garredex.tv.R.layout.fragment_live_detail);
      sKeys.put("layout/fragment_live_detail_comment_0", com.garredex.tv.R.layout.fragment_live_detail_comment);
      sKeys.put("layout/fragment_live_detail_recommend_channel_0", com.garredex.tv.R.layout.fragment_live_detail_recommend_channel);
      sKeys.put("layout/fragment_live_detail_schedule_0", com.garredex.tv.R.layout.fragment_live_detail_schedule);
      sKeys.put("layout/fragment_main_0", com.garredex.tv.R.layout.fragment_main);
      sKeys.put("layout/fragment_new_vod_0", com.garredex.tv.R.layout.fragment_new_vod);
      sKeys.put("layout/fragment_news_clip_0", com.garredex.tv.R.layout.fragment_news_clip);
      sKeys.put("layout/fragment_news_vod_0", com.garredex.tv.R.layout.fragment_news_vod);
      sKeys.put("layout/fragment_notice_0", com.garredex.tv.R.layout.fragment_notice);
      sKeys.put("layout/fragment_player_0", com.garredex.tv.R.layout.fragment_player);
      sKeys.put("layout/fragment_program_0", com.garredex.tv.R.layout.fragment_program);
      sKeys.put("layout/fragment_program_home_0", com.garredex.tv.R.layout.fragment_program_home);
      sKeys.put("layout/fragment_program_home_clip_0", com.garredex.tv.R.layout.fragment_program_home_clip);
      sKeys.put("layout/fragment_program_home_info_0", com.garredex.tv.R.layout.fragment_program_home_info);
      sKeys.put("layout/fragment_program_home_replay_0", com.garredex.tv.R.layout.fragment_program_home_replay);
      sKeys.put("layout/fragment_program_home_schedule_0", com.garredex.tv.R.layout.fragment_program_home_schedule);
      sKeys.put("layout/fragment_program_list_0", com.garredex.tv.R.layout.fragment_program_list);
      sKeys.put("layout/fragment_search_0", com.garredex.tv.R.layout.fragment_search);
      sKeys.put("layout/fragment_setting_0", com.garredex.tv.R.layout.fragment_setting);
      sKeys.put("layout/fragment_setting_menu_0", com.garredex.tv.R.layout.fragment_setting_menu);
      sKeys.put("layout/fragment_setting_video_0", com.garredex.tv.R.layout.fragment_setting_video);
      sKeys.put("layout/fragment_share_0", com.garredex.tv.R.layout.fragment_share);
      sKeys.put("layout/fragment_theme_clip_0", com.garredex.tv.R.layout.fragment_theme_clip);
      sKeys.put("layout/fragment_theme_vod_0", com.garredex.tv.R.layout.fragment_theme_vod);
      sKeys.put("layout/fragment_tv_clips_0", com.garredex.tv.R.layout.fragment_tv_clips);
      sKeys.put("layout/fragment_video_caption_0", com.garredex.tv.R.layout.fragment_video_caption);
      sKeys.put("layout/fragment_video_quality_0", com.garredex.tv.R.layout.fragment_video_quality);
      sKeys.put("layout/fragment_video_setting_0", com.garredex.tv.R.layout.fragment_video_setting);
      sKeys.put("layout/fragment_vod_0", com.garredex.tv.R.layout.fragment_vod);
      sKeys.put("layout/fragment_vod_detail_0", com.garredex.tv.R.layout.fragment_vod_detail);
      sKeys.put("layout/fragment_weekly_table_0", com.garredex.tv.R.layout.fragment_weekly_table);
      sKeys.put("layout/item_comment_setting_0", com.garredex.tv.R.layout.item_comment_setting);
      sKeys.put("layout/item_playlist_0", com.garredex.tv.R.layout.item_playlist);
      // The landscape tag is the only key in this map that does not begin with layout/. It maps to
      // the same resource id as the default tag on the next line.
      sKeys.put("layout-land/item_setting_menu_0", com.garredex.tv.R.layout.item_setting_menu);
      // The default tag for item_setting_menu. Two keys sharing one value is allowed in a HashMap,
      // which is how this layout has 2 tags but only 1 resource id.
      sKeys.put("layout/item_setting_menu_0", com.garredex.tv.R.layout.item_setting_menu);
      sKeys.put("layout/left_menu_0", com.garredex.tv.R.layout.left_menu);
      sKeys.put("layout/popup_access_authority_0", com.garredex.tv.R.layout.popup_access_authority);
      sKeys.put("layout/popup_notice_0", com.garredex.tv.R.layout.popup_notice);
      sKeys.put("layout/popup_notice_wide_0", com.garredex.tv.R.layout.popup_notice_wide);
      sKeys.put("layout/popup_one_button_0", com.garredex.tv.R.layout.popup_one_button);
      sKeys.put("layout/popup_promotion_big_0", com.garredex.tv.R.layout.popup_promotion_big);
      sKeys.put("layout/popup_promotion_small_0", com.garredex.tv.R.layout.popup_promotion_small);
      sKeys.put("layout/popup_push_agree_0", com.garredex.tv.R.layout.popup_push_agree);
      sKeys.put("layout/popup_push_image_0", com.garredex.tv.R.layout.popup_push_image);
      sKeys.put("layout/popup_two_button_0", com.garredex.tv.R.layout.popup_two_button);
      sKeys.put("layout/popup_two_button_notice_0", com.garredex.tv.R.layout.popup_two_button_notice);
      sKeys.put("layout/popup_two_button_wide_0", com.garredex.tv.R.layout.popup_two_button_wide);
      sKeys.put("layout/popup_unqualify_0", com.garredex.tv.R.layout.popup_unqualify);
      sKeys.put("layout/popup_voucher_buy_0", com.garredex.tv.R.layout.popup_voucher_buy);
      sKeys.put("layout/popup_webview_0", com.garredex.tv.R.layout.popup_webview);
      sKeys.put("layout/pps_0", com.garredex.tv.R.layout.pps);
      sKeys.put("layout/toast_onair_layout_0", com.garredex.tv.R.layout.toast_onair_layout);
      sKeys.put("layout/view_archive_guide_0", com.garredex.tv.R.layout.view_archive_guide);
      sKeys.put("layout/view_clip_program_0", com.garredex.tv.R.layout.view_clip_program);
      sKeys.put("layout/view_comment_0", com.garredex.tv.R.layout.view_comment);
      sKeys.put("layout/view_full_contents_0", com.garredex.tv.R.layout.view_full_contents);
      sKeys.put("layout/view_intro_0", com.garredex.tv.R.layout.view_intro);
      sKeys.put("layout/view_intro_05_0", com.garredex.tv.R.layout.view_intro_05);
      sKeys.put("layout/view_player_0", com.garredex.tv.R.layout.view_player);
      sKeys.put("layout/view_player_common_error_0", com.garredex.tv.R.layout.view_player_common_error);
      sKeys.put("layout/view_player_error_0", com.garredex.tv.R.layout.view_player_error);
      sKeys.put("layout/view_player_playlist_0", com.garredex.tv.R.layout.view_player_playlist);
      sKeys.put("layout/view_player_thumbnail_0", com.garredex.tv.R.layout.view_player_thumbnail);
      sKeys.put("layout/view_program_0", com.garredex.tv.R.layout.view_program);
      sKeys.put("layout/view_program_genre_0", com.garredex.tv.R.layout.view_program_genre);
      sKeys.put("layout/view_service_inspection_0", com.garredex.tv.R.layout.view_service_inspection);
      sKeys.put("layout/view_vod_banner_0", com.garredex.tv.R.layout.view_vod_banner);
      sKeys.put("layout/view_vod_news_0", com.garredex.tv.R.layout.view_vod_news);
      sKeys.put("layout/view_vod_replay_0", com.garredex.tv.R.layout.view_vod_replay);
      sKeys.put("layout/view_vod_theme_replay_0", com.garredex.tv.R.layout.view_vod_theme_replay);
      sKeys.put("layout/webview_0", com.garredex.tv.R.layout.webview);
      // Last of the 172 entries. Once this static block has run, the map is only read, from
      // getLayoutId.
      sKeys.put("layout/widget_wide_0", com.garredex.tv.R.layout.widget_wide);
    }
  }
}
