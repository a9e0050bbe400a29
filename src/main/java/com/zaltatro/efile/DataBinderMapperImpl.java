/*
 * Turns a layout resource id plus an inflated view into the matching binding object, and answers
 * the reverse and naming lookups that go with it. A layout id is first translated through a sparse
 * table into a small private code from 1 to 91. A switch on that code then checks the view's tag
 * against the one expected string for that layout and constructs that layout's binding class.
 * getLayoutId runs the other way, from a tag string back to the layout id, and convertBrIdToString
 * turns a numeric property id into its name. All tables are static, filled once when their class
 * is initialized and only read afterwards, so the lookups agree only while the constants, put
 * calls, switch cases and tag strings are kept in step.
 */
package com.zaltatro.efile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.databinding.ActivityAppointmerntBindingImpl;
import com.zaltatro.efile.databinding.ActivityChannellistManageBindingImpl;
import com.zaltatro.efile.databinding.ActivityEpgBindingImpl;
import com.zaltatro.efile.databinding.ActivityEpgListBindingImpl;
import com.zaltatro.efile.databinding.ActivityGuideBindingImpl;
import com.zaltatro.efile.databinding.ActivityLiveEpgBindingImpl;
import com.zaltatro.efile.databinding.ActivityLiveMainBindingImpl;
import com.zaltatro.efile.databinding.ActivityLoginMainBindingImpl;
import com.zaltatro.efile.databinding.ActivityTipBindingImpl;
import com.zaltatro.efile.databinding.AppsItemBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveEpglistBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveEpgmenuBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveInforbarBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveMainOklistBindingImpl;
import com.zaltatro.efile.databinding.DialogMovieplayMenuLayoutBindingImpl;
import com.zaltatro.efile.databinding.DialogPlaybackInforbarBindingImpl;
import com.zaltatro.efile.databinding.DialogUpdateBindingImpl;
import com.zaltatro.efile.databinding.FragmentAppsBindingImpl;
import com.zaltatro.efile.databinding.FragmentChannelBindingImpl;
import com.zaltatro.efile.databinding.FragmentHomeChannelBindingImpl;
import com.zaltatro.efile.databinding.FragmentKidsBindingImpl;
import com.zaltatro.efile.databinding.FragmentMovieBindingImpl;
import com.zaltatro.efile.databinding.FragmentMy2BindingImpl;
import com.zaltatro.efile.databinding.FragmentMyBindingImpl;
import com.zaltatro.efile.databinding.FragmentProfileRemoveBindingImpl;
import com.zaltatro.efile.databinding.FragmentSeriesBindingImpl;
import com.zaltatro.efile.databinding.FragmentSportBindingImpl;
import com.zaltatro.efile.databinding.GuidView1BindingImpl;
import com.zaltatro.efile.databinding.GuidView2BindingImpl;
import com.zaltatro.efile.databinding.HomeCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.HomeLivelistCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.HomeLivelistItemBindingImpl;
import com.zaltatro.efile.databinding.HomeMyFavListItemBindingImpl;
import com.zaltatro.efile.databinding.IjkplayV4BindingImpl;
import com.zaltatro.efile.databinding.JointvChannellistManageBindingImpl;
import com.zaltatro.efile.databinding.JointvMediaControlBindingImpl;
import com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBindingImpl;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBindingImpl;
import com.zaltatro.efile.databinding.LiveEpgdateItemBindingImpl;
import com.zaltatro.efile.databinding.LiveEpgtimeItemBindingImpl;
import com.zaltatro.efile.databinding.LiveMainCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.LiveMainChannelItemBindingImpl;
import com.zaltatro.efile.databinding.LivePlaybackInforbarBindingImpl;
import com.zaltatro.efile.databinding.LivingMainBindingImpl;
import com.zaltatro.efile.databinding.LivingMainCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.LivingMainChannelItemBindingImpl;
import com.zaltatro.efile.databinding.LivingMainChannelnumberBindingImpl;
import com.zaltatro.efile.databinding.LivingMainEpgdateItemBindingImpl;
import com.zaltatro.efile.databinding.LivingMainEpgtimeItemBindingImpl;
import com.zaltatro.efile.databinding.LivingMainInforbarBindingImpl;
import com.zaltatro.efile.databinding.LivingMainLoadingBindingImpl;
import com.zaltatro.efile.databinding.LivingMainOklistBindingImpl;
import com.zaltatro.efile.databinding.LoginingBindingImpl;
import com.zaltatro.efile.databinding.MatchActivityMainBindingImpl;
import com.zaltatro.efile.databinding.MatchMatchitem2BindingImpl;
import com.zaltatro.efile.databinding.MatchMatchitem3BindingImpl;
import com.zaltatro.efile.databinding.MatchMatchitemBindingImpl;
import com.zaltatro.efile.databinding.MatchStatusbarBindingImpl;
import com.zaltatro.efile.databinding.MenuEpgtimeItemBindingImpl;
import com.zaltatro.efile.databinding.MyListItemBindingImpl;
import com.zaltatro.efile.databinding.MysmDialogBindingImpl;
import com.zaltatro.efile.databinding.MysmDialogJointvBindingImpl;
import com.zaltatro.efile.databinding.OkListItemBindingImpl;
import com.zaltatro.efile.databinding.P2pInfoBindingImpl;
import com.zaltatro.efile.databinding.SearchMainBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainAccountBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainHistoryFavBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainQrcodeBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainRenew2BindingImpl;
import com.zaltatro.efile.databinding.SettingsMainRenewBindingImpl;
import com.zaltatro.efile.databinding.SettingsMore1BindingImpl;
import com.zaltatro.efile.databinding.SkipLeftChannelItemBindingImpl;
import com.zaltatro.efile.databinding.SkipRightChannelItemBindingImpl;
import com.zaltatro.efile.databinding.SportActivityMainBindingImpl;
import com.zaltatro.efile.databinding.SportDatelistItemBindingImpl;
import com.zaltatro.efile.databinding.SportLeaguelistItemBindingImpl;
import com.zaltatro.efile.databinding.VideoFilePlayerBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerDetailBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerInforbarBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerLoadingBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerMainBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerMenuBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerNumbersBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerPlayerBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerRecommedBindingImpl;
import com.zaltatro.efile.databinding.VodDetailRecommedItemBindingImpl;
import com.zaltatro.efile.databinding.VodProgramlistMainBindingImpl;
import com.zaltatro.efile.databinding.VodProgramlistMainItemBindingImpl;
import com.zaltatro.efile.databinding.VodProgramlistMainLeftBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown layout ids are answered with null or 0 rather than an exception. A known id with an
 * absent or wrong tag throws instead, so callers must be ready for both outcomes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as not one of this mapper's layouts. A constant of 0 would
   * make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMERNT = 1;

  /**
   * Codes rise by one in the same order as the put calls and switch cases below. The order carries
   * no meaning, but each value must be unique: two layouts sharing a code would land in one case,
   * and one of them would always fail its tag check.
   */
  private static final int LAYOUT_ACTIVITYCHANNELLISTMANAGE = 2;

  private static final int LAYOUT_ACTIVITYEPG = 3;

  private static final int LAYOUT_ACTIVITYEPGLIST = 4;

  private static final int LAYOUT_ACTIVITYGUIDE = 5;

  private static final int LAYOUT_ACTIVITYLIVEEPG = 6;

  private static final int LAYOUT_ACTIVITYLIVEMAIN = 7;

  private static final int LAYOUT_ACTIVITYLOGINMAIN = 8;

  private static final int LAYOUT_ACTIVITYTIP = 9;

  private static final int LAYOUT_APPSITEM = 10;

  private static final int LAYOUT_DIALOGLIVEEPGLIST = 11;

  private static final int LAYOUT_DIALOGLIVEEPGMENU = 12;

  private static final int LAYOUT_DIALOGLIVEINFORBAR = 13;

  private static final int LAYOUT_DIALOGLIVEMAINOKLIST = 14;

  private static final int LAYOUT_DIALOGMOVIEPLAYMENULAYOUT = 15;

  private static final int LAYOUT_DIALOGPLAYBACKINFORBAR = 16;

  private static final int LAYOUT_DIALOGUPDATE = 17;

  private static final int LAYOUT_FRAGMENTAPPS = 18;

  private static final int LAYOUT_FRAGMENTCHANNEL = 19;

  private static final int LAYOUT_FRAGMENTHOMECHANNEL = 20;

  private static final int LAYOUT_FRAGMENTKIDS = 21;

  private static final int LAYOUT_FRAGMENTMOVIE = 22;

  /**
   * FRAGMENTMY takes 23 and FRAGMENTMY2 takes 24, while the imports list the My2 binding first.
   * Only the pairing of constant, put call and case matters, not where a name sorts.
   */
  private static final int LAYOUT_FRAGMENTMY = 23;

  private static final int LAYOUT_FRAGMENTMY2 = 24;

  private static final int LAYOUT_FRAGMENTPROFILEREMOVE = 25;

  private static final int LAYOUT_FRAGMENTSERIES = 26;

  private static final int LAYOUT_FRAGMENTSPORT = 27;

  private static final int LAYOUT_GUIDVIEW1 = 28;

  private static final int LAYOUT_GUIDVIEW2 = 29;

  private static final int LAYOUT_HOMECATEGORYITEM = 30;

  private static final int LAYOUT_HOMELIVELISTCATEGORYITEM = 31;

  private static final int LAYOUT_HOMELIVELISTITEM = 32;

  private static final int LAYOUT_HOMEMYFAVLISTITEM = 33;

  private static final int LAYOUT_IJKPLAYV4 = 34;

  private static final int LAYOUT_JOINTVCHANNELLISTMANAGE = 35;

  private static final int LAYOUT_JOINTVMEDIACONTROL = 36;

  private static final int LAYOUT_JOINTVPREMIUMMENULAYOUT = 37;

  private static final int LAYOUT_JOINTVPREMIUMPLAYER = 38;

  private static final int LAYOUT_LIVEEPGDATEITEM = 39;

  private static final int LAYOUT_LIVEEPGTIMEITEM = 40;

  private static final int LAYOUT_LIVEMAINCATEGORYITEM = 41;

  private static final int LAYOUT_LIVEMAINCHANNELITEM = 42;

  private static final int LAYOUT_LIVEPLAYBACKINFORBAR = 43;

  /**
   * living_main and its related layouts take codes 44 to 52. Each still needs its own case,
   * because the switch matches exact values, not ranges.
   */
  private static final int LAYOUT_LIVINGMAIN = 44;

  private static final int LAYOUT_LIVINGMAINCATEGORYITEM = 45;

  private static final int LAYOUT_LIVINGMAINCHANNELITEM = 46;

  private static final int LAYOUT_LIVINGMAINCHANNELNUMBER = 47;

  private static final int LAYOUT_LIVINGMAINEPGDATEITEM = 48;

  private static final int LAYOUT_LIVINGMAINEPGTIMEITEM = 49;

  private static final int LAYOUT_LIVINGMAININFORBAR = 50;

  private static final int LAYOUT_LIVINGMAINLOADING = 51;

  private static final int LAYOUT_LIVINGMAINOKLIST = 52;

  private static final int LAYOUT_LOGINING = 53;

  private static final int LAYOUT_MATCHACTIVITYMAIN = 54;

  /**
   * The three match item layouts take 55, 56 and 57 and are told apart only by these codes and by
   * their distinct tag strings.
   */
  private static final int LAYOUT_MATCHMATCHITEM = 55;

  private static final int LAYOUT_MATCHMATCHITEM2 = 56;

  private static final int LAYOUT_MATCHMATCHITEM3 = 57;

  private static final int LAYOUT_MATCHSTATUSBAR = 58;

  private static final int LAYOUT_MENUEPGTIMEITEM = 59;

  private static final int LAYOUT_MYLISTITEM = 60;

  private static final int LAYOUT_MYSMDIALOG = 61;

  private static final int LAYOUT_MYSMDIALOGJOINTV = 62;

  private static final int LAYOUT_OKLISTITEM = 63;

  private static final int LAYOUT_P2PINFO = 64;

  private static final int LAYOUT_SEARCHMAIN = 65;

  private static final int LAYOUT_SETTINGSMAIN = 66;

  private static final int LAYOUT_SETTINGSMAINACCOUNT = 67;

  private static final int LAYOUT_SETTINGSMAINHISTORYFAV = 68;

  private static final int LAYOUT_SETTINGSMAINQRCODE = 69;

  private static final int LAYOUT_SETTINGSMAINRENEW = 70;

  private static final int LAYOUT_SETTINGSMAINRENEW2 = 71;

  private static final int LAYOUT_SETTINGSMORE1 = 72;

  private static final int LAYOUT_SKIPLEFTCHANNELITEM = 73;

  private static final int LAYOUT_SKIPRIGHTCHANNELITEM = 74;

  private static final int LAYOUT_SPORTACTIVITYMAIN = 75;

  private static final int LAYOUT_SPORTDATELISTITEM = 76;

  private static final int LAYOUT_SPORTLEAGUELISTITEM = 77;

  private static final int LAYOUT_VIDEOFILEPLAYER = 78;

  /**
   * vod_detail_player and its eight related layouts take 79 through 87, with
   * vod_detail_recommed_item at 88. They are as independent of one another as any other pair of
   * codes.
   */
  private static final int LAYOUT_VODDETAILPLAYER = 79;

  private static final int LAYOUT_VODDETAILPLAYERDETAIL = 80;

  private static final int LAYOUT_VODDETAILPLAYERINFORBAR = 81;

  private static final int LAYOUT_VODDETAILPLAYERLOADING = 82;

  private static final int LAYOUT_VODDETAILPLAYERMAIN = 83;

  private static final int LAYOUT_VODDETAILPLAYERMENU = 84;

  private static final int LAYOUT_VODDETAILPLAYERNUMBERS = 85;

  private static final int LAYOUT_VODDETAILPLAYERPLAYER = 86;

  private static final int LAYOUT_VODDETAILPLAYERRECOMMED = 87;

  private static final int LAYOUT_VODDETAILRECOMMEDITEM = 88;

  private static final int LAYOUT_VODPROGRAMLISTMAIN = 89;

  private static final int LAYOUT_VODPROGRAMLISTMAINITEM = 90;

  /**
   * The highest code, 91, equals the number of layouts handled. A new layout would take 92 and
   * need its own put call and case. Both tables' capacities of 91 would then only be hints, since
   * both collections grow on demand.
   */
  private static final int LAYOUT_VODPROGRAMLISTMAINLEFT = 91;

  /**
   * Read by both getDataBinder overloads. A layout id with no entry here reads back as 0 and is
   * treated as unknown. The capacity of 91 matches the number of put calls in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(91);

  static {
    // Runs once when DataBinderMapperImpl is initialized, before any of its methods can read the
    // table. Each put pairs a layout's resource id with its local code. If a layout were left out
    // here, its switch case would become unreachable, and getDataBinder would return null for it
    // even with a correct tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointmernt, LAYOUT_ACTIVITYAPPOINTMERNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channellist_manage, LAYOUT_ACTIVITYCHANNELLISTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epg, LAYOUT_ACTIVITYEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epg_list, LAYOUT_ACTIVITYEPGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_epg, LAYOUT_ACTIVITYLIVEEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_main, LAYOUT_ACTIVITYLIVEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tip, LAYOUT_ACTIVITYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apps_item, LAYOUT_APPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_epglist, LAYOUT_DIALOGLIVEEPGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_epgmenu, LAYOUT_DIALOGLIVEEPGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_inforbar, LAYOUT_DIALOGLIVEINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_main_oklist, LAYOUT_DIALOGLIVEMAINOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_movieplay_menu_layout, LAYOUT_DIALOGMOVIEPLAYMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_playback_inforbar, LAYOUT_DIALOGPLAYBACKINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel, LAYOUT_FRAGMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_channel, LAYOUT_FRAGMENTHOMECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kids, LAYOUT_FRAGMENTKIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie, LAYOUT_FRAGMENTMOVIE);
    // fragment_my and fragment_my2 are separate keys with codes 23 and 24. Swapping the two
    // constants here would route each layout into the other's case, where the tag check would then
    // throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my2, LAYOUT_FRAGMENTMY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_remove, LAYOUT_FRAGMENTPROFILEREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series, LAYOUT_FRAGMENTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport, LAYOUT_FRAGMENTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guid_view1, LAYOUT_GUIDVIEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guid_view2, LAYOUT_GUIDVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_category_item, LAYOUT_HOMECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_livelist_category_item, LAYOUT_HOMELIVELISTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_livelist_item, LAYOUT_HOMELIVELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_my_fav_list_item, LAYOUT_HOMEMYFAVLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ijkplay_v4, LAYOUT_IJKPLAYV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jointv_channellist_manage, LAYOUT_JOINTVCHANNELLISTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jointv_media_control, LAYOUT_JOINTVMEDIACONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jointv_premium_menu_layout, LAYOUT_JOINTVPREMIUMMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jointv_premium_player, LAYOUT_JOINTVPREMIUMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_epgdate_item, LAYOUT_LIVEEPGDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_epgtime_item, LAYOUT_LIVEEPGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_main_category_item, LAYOUT_LIVEMAINCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_main_channel_item, LAYOUT_LIVEMAINCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_playback_inforbar, LAYOUT_LIVEPLAYBACKINFORBAR);
    // The living_main puts from here on are ordinary separate entries. SparseIntArray keeps its
    // keys sorted internally, so put order has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main, LAYOUT_LIVINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_category_item, LAYOUT_LIVINGMAINCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_channel_item, LAYOUT_LIVINGMAINCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_channelnumber, LAYOUT_LIVINGMAINCHANNELNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_epgdate_item, LAYOUT_LIVINGMAINEPGDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_epgtime_item, LAYOUT_LIVINGMAINEPGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_inforbar, LAYOUT_LIVINGMAININFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_loading, LAYOUT_LIVINGMAINLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_oklist, LAYOUT_LIVINGMAINOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logining, LAYOUT_LOGINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_activity_main, LAYOUT_MATCHACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_matchitem, LAYOUT_MATCHMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_matchitem2, LAYOUT_MATCHMATCHITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_matchitem3, LAYOUT_MATCHMATCHITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_statusbar, LAYOUT_MATCHSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_epgtime_item, LAYOUT_MENUEPGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_list_item, LAYOUT_MYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mysm_dialog, LAYOUT_MYSMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mysm_dialog_jointv, LAYOUT_MYSMDIALOGJOINTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_list_item, LAYOUT_OKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p2p_info, LAYOUT_P2PINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_main, LAYOUT_SEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main, LAYOUT_SETTINGSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main_account, LAYOUT_SETTINGSMAINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main_history_fav, LAYOUT_SETTINGSMAINHISTORYFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main_qrcode, LAYOUT_SETTINGSMAINQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main_renew, LAYOUT_SETTINGSMAINRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main_renew2, LAYOUT_SETTINGSMAINRENEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_more1, LAYOUT_SETTINGSMORE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skip_left_channel_item, LAYOUT_SKIPLEFTCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skip_right_channel_item, LAYOUT_SKIPRIGHTCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_activity_main, LAYOUT_SPORTACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_datelist_item, LAYOUT_SPORTDATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_leaguelist_item, LAYOUT_SPORTLEAGUELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_file_player, LAYOUT_VIDEOFILEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player, LAYOUT_VODDETAILPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_detail, LAYOUT_VODDETAILPLAYERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_inforbar, LAYOUT_VODDETAILPLAYERINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_loading, LAYOUT_VODDETAILPLAYERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_main, LAYOUT_VODDETAILPLAYERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_menu, LAYOUT_VODDETAILPLAYERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_numbers, LAYOUT_VODDETAILPLAYERNUMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_player, LAYOUT_VODDETAILPLAYERPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_recommed, LAYOUT_VODDETAILPLAYERRECOMMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_recommed_item, LAYOUT_VODDETAILRECOMMEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_programlist_main, LAYOUT_VODPROGRAMLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_programlist_main_item, LAYOUT_VODPROGRAMLISTMAINITEM);
    // After this last put the table holds 91 entries, one per constant. A repeated key replaces
    // the earlier value without error, so two puts for the same layout id would leave only the
    // later code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_programlist_main_left, LAYOUT_VODPROGRAMLISTMAINLEFT);
  }

  /**
   * Builds the binding for a single inflated view. The layout id selects a case, and the view's
   * tag must equal that layout's expected string; on a match a new binding object is built from
   * the component and view on every call. Returns null when the id is not in the lookup table.
   * Throws RuntimeException when the tag is missing, and IllegalArgumentException when the tag is
   * any other value.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0, the SparseIntArray default. Known and unknown
    // ids are therefore told apart without a separate containsKey call.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes enter the tag check. For 0 the method goes straight to the final return
    // null without reading the view, so an unknown id never throws even when the view has no tag.
    if(localizedLayoutId > 0) {
      // Only the given view's own tag is read; tags on its children play no part in choosing the
      // binding.
      final Object tag = view.getTag();
      // A missing tag gets its own RuntimeException with a fixed message, distinct from the
      // IllegalArgumentException a wrong tag gets below. Both stop the call instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is one case for each of the 91 codes and no default. Every case either returns or
      // throws, so for a code between 1 and 91 control never leaves the switch normally.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_appointmernt yields code 1 and lands here. A tag of
        // exactly "layout/activity_appointmernt_0" builds the binding; any other string, including
        // one with a different suffix, reaches the throw below.
        case  LAYOUT_ACTIVITYAPPOINTMERNT: {
          // equals is called on the literal rather than on tag, so a tag that is not a String
          // simply compares false. It then falls through to the exception instead of causing a
          // ClassCastException.
          if ("layout/activity_appointmernt_0".equals(tag)) {
            return new ActivityAppointmerntBindingImpl(component, view);
          }
          // The message concatenates the received tag, so a non-String tag is shown through its
          // toString. The layout name in the message identifies which of the 91 checks failed.
          throw new IllegalArgumentException("The tag for activity_appointmernt is invalid. Received: " + tag);
        }
        // Code 2. Like every case, this block ends in either a return or a throw, so no case can
        // fall through into the next.
        case  LAYOUT_ACTIVITYCHANNELLISTMANAGE: {
          if ("layout/activity_channellist_manage_0".equals(tag)) {
            return new ActivityChannellistManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channellist_manage is invalid. Received: " + tag);
        }
        // Code 3. activity_epg and activity_epg_list (code 4) differ only in the tag's ending.
        // "layout/activity_epg_list_0" arriving with this id does not equal
        // "layout/activity_epg_0" and throws.
        case  LAYOUT_ACTIVITYEPG: {
          if ("layout/activity_epg_0".equals(tag)) {
            return new ActivityEpgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_epg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEPGLIST: {
          if ("layout/activity_epg_list_0".equals(tag)) {
            return new ActivityEpgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_epg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEEPG: {
          if ("layout/activity_live_epg_0".equals(tag)) {
            return new ActivityLiveEpgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_epg is invalid. Received: " + tag);
        }
        // Code 7. A view tagged "layout/living_main_0" but passed with
        // R.layout.activity_live_main's id throws here, because only this layout's own tag is
        // accepted.
        case  LAYOUT_ACTIVITYLIVEMAIN: {
          if ("layout/activity_live_main_0".equals(tag)) {
            return new ActivityLiveMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMAIN: {
          if ("layout/activity_login_main_0".equals(tag)) {
            return new ActivityLoginMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIP: {
          if ("layout/activity_tip_0".equals(tag)) {
            return new ActivityTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSITEM: {
          if ("layout/apps_item_0".equals(tag)) {
            return new AppsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apps_item is invalid. Received: " + tag);
        }
        // Codes 11 through 17 cover the dialog_ layouts. Each is matched by its whole tag, so
        // dialog_live_epglist (11) and dialog_live_epgmenu (12), which share a long prefix, cannot
        // be mistaken for one another.
        case  LAYOUT_DIALOGLIVEEPGLIST: {
          if ("layout/dialog_live_epglist_0".equals(tag)) {
            return new DialogLiveEpglistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_epglist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEEPGMENU: {
          if ("layout/dialog_live_epgmenu_0".equals(tag)) {
            return new DialogLiveEpgmenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_epgmenu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEINFORBAR: {
          if ("layout/dialog_live_inforbar_0".equals(tag)) {
            return new DialogLiveInforbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_inforbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEMAINOKLIST: {
          if ("layout/dialog_live_main_oklist_0".equals(tag)) {
            return new DialogLiveMainOklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_main_oklist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOVIEPLAYMENULAYOUT: {
          if ("layout/dialog_movieplay_menu_layout_0".equals(tag)) {
            return new DialogMovieplayMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_movieplay_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYBACKINFORBAR: {
          if ("layout/dialog_playback_inforbar_0".equals(tag)) {
            return new DialogPlaybackInforbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_playback_inforbar is invalid. Received: " + tag);
        }
        // Code 17, the last of the dialog_ group. The message below names dialog_update, which
        // sets this failure apart from the other 90 tag checks.
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPS: {
          if ("layout/fragment_apps_0".equals(tag)) {
            return new FragmentAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNEL: {
          if ("layout/fragment_channel_0".equals(tag)) {
            return new FragmentChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECHANNEL: {
          if ("layout/fragment_home_channel_0".equals(tag)) {
            return new FragmentHomeChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKIDS: {
          if ("layout/fragment_kids_0".equals(tag)) {
            return new FragmentKidsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kids is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIE: {
          if ("layout/fragment_movie_0".equals(tag)) {
            return new FragmentMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie is invalid. Received: " + tag);
        }
        // Code 23. The expected tag "layout/fragment_my_0" shares its start with fragment_my2's
        // tag, but equals compares whole strings. A view tagged for fragment_my2 therefore throws
        // here rather than being bound as fragment_my.
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        // Code 24, the counterpart of the previous case. A tag of "layout/fragment_my_0" arriving
        // with this id is rejected by the same whole-string comparison.
        case  LAYOUT_FRAGMENTMY2: {
          if ("layout/fragment_my2_0".equals(tag)) {
            return new FragmentMy2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEREMOVE: {
          if ("layout/fragment_profile_remove_0".equals(tag)) {
            return new FragmentProfileRemoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIES: {
          if ("layout/fragment_series_0".equals(tag)) {
            return new FragmentSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_series is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPORT: {
          if ("layout/fragment_sport_0".equals(tag)) {
            return new FragmentSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDVIEW1: {
          if ("layout/guid_view1_0".equals(tag)) {
            return new GuidView1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guid_view1 is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDVIEW2: {
          if ("layout/guid_view2_0".equals(tag)) {
            return new GuidView2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guid_view2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECATEGORYITEM: {
          if ("layout/home_category_item_0".equals(tag)) {
            return new HomeCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVELISTCATEGORYITEM: {
          if ("layout/home_livelist_category_item_0".equals(tag)) {
            return new HomeLivelistCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_livelist_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVELISTITEM: {
          if ("layout/home_livelist_item_0".equals(tag)) {
            return new HomeLivelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_livelist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMYFAVLISTITEM: {
          if ("layout/home_my_fav_list_item_0".equals(tag)) {
            return new HomeMyFavListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_my_fav_list_item is invalid. Received: " + tag);
        }
        // Code 34. The expected tag is the layout name with the same "layout/" prefix and "_0"
        // suffix that every other case uses.
        case  LAYOUT_IJKPLAYV4: {
          if ("layout/ijkplay_v4_0".equals(tag)) {
            return new IjkplayV4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ijkplay_v4 is invalid. Received: " + tag);
        }
        case  LAYOUT_JOINTVCHANNELLISTMANAGE: {
          if ("layout/jointv_channellist_manage_0".equals(tag)) {
            return new JointvChannellistManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jointv_channellist_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_JOINTVMEDIACONTROL: {
          if ("layout/jointv_media_control_0".equals(tag)) {
            return new JointvMediaControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jointv_media_control is invalid. Received: " + tag);
        }
        // Codes 35 to 38 cover the jointv_ layouts. Each case builds its binding with the same two
        // arguments, component and view, in that order.
        case  LAYOUT_JOINTVPREMIUMMENULAYOUT: {
          if ("layout/jointv_premium_menu_layout_0".equals(tag)) {
            return new JointvPremiumMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jointv_premium_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_JOINTVPREMIUMPLAYER: {
          if ("layout/jointv_premium_player_0".equals(tag)) {
            return new JointvPremiumPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jointv_premium_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEEPGDATEITEM: {
          if ("layout/live_epgdate_item_0".equals(tag)) {
            return new LiveEpgdateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_epgdate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEEPGTIMEITEM: {
          if ("layout/live_epgtime_item_0".equals(tag)) {
            return new LiveEpgtimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_epgtime_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEMAINCATEGORYITEM: {
          if ("layout/live_main_category_item_0".equals(tag)) {
            return new LiveMainCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_main_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEMAINCHANNELITEM: {
          if ("layout/live_main_channel_item_0".equals(tag)) {
            return new LiveMainChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_main_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPLAYBACKINFORBAR: {
          if ("layout/live_playback_inforbar_0".equals(tag)) {
            return new LivePlaybackInforbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_playback_inforbar is invalid. Received: " + tag);
        }
        // Code 44, the first of the living_main group running to 52. The group's cases differ only
        // in code, tag string and binding class. A further related layout would need all three,
        // plus its constant and its put call.
        case  LAYOUT_LIVINGMAIN: {
          if ("layout/living_main_0".equals(tag)) {
            return new LivingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGMAINCATEGORYITEM: {
          if ("layout/living_main_category_item_0".equals(tag)) {
            return new LivingMainCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_main_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGMAINCHANNELITEM: {
          if ("layout/living_main_channel_item_0".equals(tag)) {
            return new LivingMainChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_main_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGMAINCHANNELNUMBER: {
          if ("layout/living_main_channelnumber_0".equals(tag)) {
            return new LivingMainChannelnumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_main_channelnumber is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGMAINEPGDATEITEM: {
          if ("layout/living_main_epgdate_item_0".equals(tag)) {
            return new LivingMainEpgdateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_main_epgdate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGMAINEPGTIMEITEM: {
          if ("layout/living_main_epgtime_item_0".equals(tag)) {
            return new LivingMainEpgtimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_main_epgtime_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGMAININFORBAR: {
          if ("layout/living_main_inforbar_0".equals(tag)) {
            return new LivingMainInforbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_main_inforbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGMAINLOADING: {
          if ("layout/living_main_loading_0".equals(tag)) {
            return new LivingMainLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_main_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGMAINOKLIST: {
          if ("layout/living_main_oklist_0".equals(tag)) {
            return new LivingMainOklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_main_oklist is invalid. Received: " + tag);
        }
        // Code 53. The tag checked here is the same string InnerLayoutIdLookup maps back to
        // R.layout.logining, so getLayoutId("layout/logining_0") and this case agree on one
        // layout.
        case  LAYOUT_LOGINING: {
          if ("layout/logining_0".equals(tag)) {
            return new LoginingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logining is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHACTIVITYMAIN: {
          if ("layout/match_activity_main_0".equals(tag)) {
            return new MatchActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_activity_main is invalid. Received: " + tag);
        }
        // Codes 55 to 57 are the three match item layouts. Their tags end in matchitem_0,
        // matchitem2_0 and matchitem3_0, so a view can only be bound under the id whose tag it
        // carries.
        case  LAYOUT_MATCHMATCHITEM: {
          if ("layout/match_matchitem_0".equals(tag)) {
            return new MatchMatchitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_matchitem is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHMATCHITEM2: {
          if ("layout/match_matchitem2_0".equals(tag)) {
            return new MatchMatchitem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_matchitem2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHMATCHITEM3: {
          if ("layout/match_matchitem3_0".equals(tag)) {
            return new MatchMatchitem3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_matchitem3 is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHSTATUSBAR: {
          if ("layout/match_statusbar_0".equals(tag)) {
            return new MatchStatusbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_statusbar is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUEPGTIMEITEM: {
          if ("layout/menu_epgtime_item_0".equals(tag)) {
            return new MenuEpgtimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_epgtime_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTITEM: {
          if ("layout/my_list_item_0".equals(tag)) {
            return new MyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_list_item is invalid. Received: " + tag);
        }
        // Code 61. mysm_dialog and mysm_dialog_jointv (62) have separate tags and separate binding
        // classes, so the second cannot be bound through this case.
        case  LAYOUT_MYSMDIALOG: {
          if ("layout/mysm_dialog_0".equals(tag)) {
            return new MysmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mysm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSMDIALOGJOINTV: {
          if ("layout/mysm_dialog_jointv_0".equals(tag)) {
            return new MysmDialogJointvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mysm_dialog_jointv is invalid. Received: " + tag);
        }
        case  LAYOUT_OKLISTITEM: {
          if ("layout/ok_list_item_0".equals(tag)) {
            return new OkListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ok_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_P2PINFO: {
          if ("layout/p2p_info_0".equals(tag)) {
            return new P2pInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p2p_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHMAIN: {
          if ("layout/search_main_0".equals(tag)) {
            return new SearchMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_main is invalid. Received: " + tag);
        }
        // Code 66, the first of the settings_ cases running to 72. Each compares against its own
        // full tag, so settings_main's tag is not accepted for settings_main_account or any other
        // longer name.
        case  LAYOUT_SETTINGSMAIN: {
          if ("layout/settings_main_0".equals(tag)) {
            return new SettingsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMAINACCOUNT: {
          if ("layout/settings_main_account_0".equals(tag)) {
            return new SettingsMainAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_main_account is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMAINHISTORYFAV: {
          if ("layout/settings_main_history_fav_0".equals(tag)) {
            return new SettingsMainHistoryFavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_main_history_fav is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMAINQRCODE: {
          if ("layout/settings_main_qrcode_0".equals(tag)) {
            return new SettingsMainQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_main_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMAINRENEW: {
          if ("layout/settings_main_renew_0".equals(tag)) {
            return new SettingsMainRenewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_main_renew is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMAINRENEW2: {
          if ("layout/settings_main_renew2_0".equals(tag)) {
            return new SettingsMainRenew2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_main_renew2 is invalid. Received: " + tag);
        }
        // Code 72. The tag keeps the digit from the layout name, "layout/settings_more1_0", so
        // both the digit and the trailing "_0" must be present.
        case  LAYOUT_SETTINGSMORE1: {
          if ("layout/settings_more1_0".equals(tag)) {
            return new SettingsMore1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_more1 is invalid. Received: " + tag);
        }
        case  LAYOUT_SKIPLEFTCHANNELITEM: {
          if ("layout/skip_left_channel_item_0".equals(tag)) {
            return new SkipLeftChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skip_left_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SKIPRIGHTCHANNELITEM: {
          if ("layout/skip_right_channel_item_0".equals(tag)) {
            return new SkipRightChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skip_right_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTACTIVITYMAIN: {
          if ("layout/sport_activity_main_0".equals(tag)) {
            return new SportActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTDATELISTITEM: {
          if ("layout/sport_datelist_item_0".equals(tag)) {
            return new SportDatelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_datelist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTLEAGUELISTITEM: {
          if ("layout/sport_leaguelist_item_0".equals(tag)) {
            return new SportLeaguelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_leaguelist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOFILEPLAYER: {
          if ("layout/video_file_player_0".equals(tag)) {
            return new VideoFilePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_file_player is invalid. Received: " + tag);
        }
        // Code 79 begins the vod_detail_ cases, which run through 88. The tag comparison is
        // case-sensitive, so a tag differing only in letter case would throw.
        case  LAYOUT_VODDETAILPLAYER: {
          if ("layout/vod_detail_player_0".equals(tag)) {
            return new VodDetailPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_detail_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VODDETAILPLAYERDETAIL: {
          if ("layout/vod_detail_player_detail_0".equals(tag)) {
            return new VodDetailPlayerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_detail_player_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VODDETAILPLAYERINFORBAR: {
          if ("layout/vod_detail_player_inforbar_0".equals(tag)) {
            return new VodDetailPlayerInforbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_detail_player_inforbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VODDETAILPLAYERLOADING: {
          if ("layout/vod_detail_player_loading_0".equals(tag)) {
            return new VodDetailPlayerLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_detail_player_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VODDETAILPLAYERMAIN: {
          if ("layout/vod_detail_player_main_0".equals(tag)) {
            return new VodDetailPlayerMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_detail_player_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VODDETAILPLAYERMENU: {
          if ("layout/vod_detail_player_menu_0".equals(tag)) {
            return new VodDetailPlayerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_detail_player_menu is invalid. Received: " + tag);
        }
        // Code 85. On success the binding is returned straight from the case, so nothing after the
        // switch runs for a matched layout.
        case  LAYOUT_VODDETAILPLAYERNUMBERS: {
          if ("layout/vod_detail_player_numbers_0".equals(tag)) {
            return new VodDetailPlayerNumbersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_detail_player_numbers is invalid. Received: " + tag);
        }
        case  LAYOUT_VODDETAILPLAYERPLAYER: {
          if ("layout/vod_detail_player_player_0".equals(tag)) {
            return new VodDetailPlayerPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_detail_player_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VODDETAILPLAYERRECOMMED: {
          if ("layout/vod_detail_player_recommed_0".equals(tag)) {
            return new VodDetailPlayerRecommedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_detail_player_recommed is invalid. Received: " + tag);
        }
        case  LAYOUT_VODDETAILRECOMMEDITEM: {
          if ("layout/vod_detail_recommed_item_0".equals(tag)) {
            return new VodDetailRecommedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_detail_recommed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VODPROGRAMLISTMAIN: {
          if ("layout/vod_programlist_main_0".equals(tag)) {
            return new VodProgramlistMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_programlist_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VODPROGRAMLISTMAINITEM: {
          if ("layout/vod_programlist_main_item_0".equals(tag)) {
            return new VodProgramlistMainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_programlist_main_item is invalid. Received: " + tag);
        }
        // Code 91, the last case. A code above 91 would find no case, leave the switch and reach
        // return null, even though the lookup table knew the id.
        case  LAYOUT_VODPROGRAMLISTMAINLEFT: {
          if ("layout/vod_programlist_main_left_0".equals(tag)) {
            return new VodProgramlistMainLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_programlist_main_left is invalid. Received: " + tag);
        }
      }
    }
    // Null is the answer for any id outside INTERNAL_LAYOUT_ID_LOOKUP, including 0 and negative
    // ids. It is not an error here, and callers must check for it before using the result.
    return null;
  }

  /**
   * Variant for a binding built from several views. It rejects null or empty arrays, then applies
   * the same id lookup and missing-tag check as the single-view overload, using only the first
   * view's tag. Its switch lists no cases, so no path through it constructs a binding: the result
   * is null unless an exception is raised first.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // These checks come before the lookup so that views[0] below is never read from an empty
    // array. Either case returns null at once, even for a known layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the id is not one of the 91 layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is consulted; the tags of later views are not read.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first view lacks a tag throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control leaves the switch at once for codes 1 to 91 and falls to the
      // return below.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here, so callers of this overload receive null for all
    // 91 layouts.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: a tag such as "layout/settings_main_0" gives back
   * R.layout.settings_main. A null tag, or any string not among the 91 keys, gives 0, so a result
   * of 0 means not one of this mapper's layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An exact, case-sensitive string match. "layout/settings_main" without the "_0" suffix, for
    // example, is absent and yields 0. The first use of InnerLayoutIdLookup here triggers its
    // class initialization, which fills the map before get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so a missing key becomes 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric property id into its name from InnerBrLookup, for example 75 into "isFav" and
   * 0 into "_all". Ids outside 0 to 183, negative ones included, have no entry; their null comes
   * back unchanged, with no default substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. This read also triggers InnerBrLookup's
    // initialization on first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers consulted for layouts this one does not know. Each is constructed fresh on
   * every call. The adapter-helper library (BRVAH 3.0.14) holds no mapper of its own, so only the
   * data-binding adapters' one is listed.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added below. The list itself is new on each call, so a
    // caller changing it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one.
    // An unqualified DataBinderMapperImpl here would resolve to this class and produce a mapper
    // that lists a copy of itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the property-id-to-name table in its own nested class, so its 184 put calls run only
   * when sKeys is first touched, which within this class happens only in convertBrIdToString. The
   * JVM finishes class initialization before any thread can read the table, and nothing here
   * writes to it afterwards.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 184 matches the ids 0 to 183 put below. SparseArray grows if more are added, so the
     * figure only avoids resizing during the fill.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(184);

    static {
      // Id 0 is "_all". The remaining ids follow the names in plain character-code order, where
      // capitals sort before lower case, which is why "Matches" takes 1 ahead of "accountInfo".
      sKeys.put(0, "_all");
      sKeys.put(1, "Matches");
      // accountInfo and accountinfo are separate entries with ids 2 and 3. The names differ only
      // in case, so any comparison of these strings must be case-sensitive to keep them apart.
      sKeys.put(2, "accountInfo");
      sKeys.put(3, "accountinfo");
      sKeys.put(4, "allProList");
      sKeys.put(5, "appslist");
      sKeys.put(6, "audioList");
      sKeys.put(7, "categoryAdapter");
      sKeys.put(8, "categorys");
      sKeys.put(9, "channelAdapter");
      sKeys.put(10, "currAccountTitle");
      sKeys.put(11, "currAccountViewType");
      sKeys.put(12, "currAudio");
      sKeys.put(13, "currCategory");
      sKeys.put(14, "currChannelListTitle");
      sKeys.put(15, "currDate");
      sKeys.put(16, "currEmailName");
      sKeys.put(17, "currEmailPwd");
      sKeys.put(18, "currEpgData");
      sKeys.put(19, "currEpgDate");
      sKeys.put(20, "currEpgInfo");
      sKeys.put(21, "currEpgProgram");
      sKeys.put(22, "currEpgTime");
      sKeys.put(23, "currEpgTimeListTitle");
      sKeys.put(24, "currHomeCategory");
      sKeys.put(25, "currHomeEpg");
      sKeys.put(26, "currHomeProgram");
      sKeys.put(27, "currLive");
      sKeys.put(28, "currLoginEmailName");
      sKeys.put(29, "currLoginEmailPwd");
      sKeys.put(30, "currLoginViewType");
      sKeys.put(31, "currPlaybackProgress");
      sKeys.put(32, "currPlayingEpgProgram");
      sKeys.put(33, "currProgram");
      sKeys.put(34, "currQrUrl");
      sKeys.put(35, "currSearchListAdapter");
      sKeys.put(36, "currSearchProgram");
      sKeys.put(37, "currSearchText");
      sKeys.put(38, "currSelectEpgData");
      sKeys.put(39, "currShowingEpgProgram");
      sKeys.put(40, "currSubtitle");
      sKeys.put(41, "currType");
      sKeys.put(42, "currUrl");
      sKeys.put(43, "currVersion");
      sKeys.put(44, "currVodProgram");
      sKeys.put(45, "date");
      sKeys.put(46, "datelist");
      sKeys.put(47, "epgAllList");
      sKeys.put(48, "epgDataList");
      sKeys.put(49, "epgDateAdapter");
      sKeys.put(50, "epgDateList");
      sKeys.put(51, "epgInfo");
      sKeys.put(52, "epgList");
      sKeys.put(53, "epgSelectDate");
      sKeys.put(54, "epgSelectProgram");
      sKeys.put(55, "epgTimeAdapter");
      sKeys.put(56, "epgTimeItem");
      sKeys.put(57, "epgTimeList");
      sKeys.put(58, "favList");
      // focusableItem1 to focusableItem6 take consecutive ids 59 to 64, so item n has id 58 plus
      // n. This holds only while no other name sorts between them.
      sKeys.put(59, "focusableItem1");
      sKeys.put(60, "focusableItem2");
      sKeys.put(61, "focusableItem3");
      sKeys.put(62, "focusableItem4");
      sKeys.put(63, "focusableItem5");
      sKeys.put(64, "focusableItem6");
      sKeys.put(65, "hisList");
      sKeys.put(66, "homeCateList");
      sKeys.put(67, "homeCategorys");
      sKeys.put(68, "homeLiveProgramItem");
      sKeys.put(69, "homeProgramItem");
      sKeys.put(70, "homeProgramList");
      sKeys.put(71, "indexEpgPage");
      sKeys.put(72, "inforBarClick");
      sKeys.put(73, "isDelStatus");
      sKeys.put(74, "isEditMode");
      sKeys.put(75, "isFav");
      sKeys.put(76, "isHidden");
      sKeys.put(77, "isHideAppMobile");
      sKeys.put(78, "isHideEmailLogin");
      sKeys.put(79, "isHideExpTip");
      sKeys.put(80, "isHideRenew");
      sKeys.put(81, "isHideSupport");
      sKeys.put(82, "isLock");
      sKeys.put(83, "isLocked");
      sKeys.put(84, "isPhone");
      sKeys.put(85, "isPlayContinue");
      sKeys.put(86, "isPlaying");
      sKeys.put(87, "isSeries");
      sKeys.put(88, "isShowCategoryIcon");
      sKeys.put(89, "isShowCategoryList");
      sKeys.put(90, "isShowChannelList");
      sKeys.put(91, "isShowCodeView");
      sKeys.put(92, "isShowDetails");
      sKeys.put(93, "isShowEpgInforbar");
      sKeys.put(94, "isShowEpgList");
      sKeys.put(95, "isShowEpgNoDate");
      sKeys.put(96, "isShowIndex");
      sKeys.put(97, "isShowIndexAndName");
      sKeys.put(98, "isShowInforbar");
      // isShowItem takes 99, and isShowItem1 to isShowItem6 take 100 to 105, because a name sorts
      // before any longer name that begins with it.
      sKeys.put(99, "isShowItem");
      sKeys.put(100, "isShowItem1");
      sKeys.put(101, "isShowItem2");
      sKeys.put(102, "isShowItem3");
      sKeys.put(103, "isShowItem4");
      sKeys.put(104, "isShowItem5");
      sKeys.put(105, "isShowItem6");
      // isShowLoading (106) and isshowloading (123) are distinct entries. The lower-case s sorts
      // after every capital, which puts the second one 17 places later.
      sKeys.put(106, "isShowLoading");
      sKeys.put(107, "isShowNumbers");
      sKeys.put(108, "isShowOkList");
      sKeys.put(109, "isShowPlayTrailer");
      sKeys.put(110, "isShowPlayback");
      sKeys.put(111, "isShowQrbt");
      sKeys.put(112, "isShowRecommeds");
      sKeys.put(113, "isShowSearchView");
      sKeys.put(114, "isShowSubList");
      sKeys.put(115, "isShowTest1Day");
      sKeys.put(116, "isShowVodInforbar");
      sKeys.put(117, "isShowVodLoading");
      sKeys.put(118, "isShowVodMenu");
      sKeys.put(119, "isSkip");
      sKeys.put(120, "isSub");
      sKeys.put(121, "isSubscribe");
      sKeys.put(122, "isVodFav");
      sKeys.put(123, "isshowloading");
      sKeys.put(124, "itemVodList");
      sKeys.put(125, "league");
      sKeys.put(126, "leaguelist");
      sKeys.put(127, "loadingFlowRate");
      sKeys.put(128, "mac");
      sKeys.put(129, "matchlist");
      sKeys.put(130, "maxEpgPage");
      sKeys.put(131, "maxPlaybackProgress");
      sKeys.put(132, "maxSize");
      sKeys.put(133, "menutype");
      sKeys.put(134, "minuteCurr");
      sKeys.put(135, "moreList");
      sKeys.put(136, "movie");
      sKeys.put(137, "myAppsItem");
      sKeys.put(138, "myEpgData");
      sKeys.put(139, "myEpgDate1");
      sKeys.put(140, "myEpgDate2");
      sKeys.put(141, "myEpgDate3");
      sKeys.put(142, "myEpgDate4");
      sKeys.put(143, "myPlayingProgram");
      sKeys.put(144, "myProgram");
      sKeys.put(145, "myShowingProgram");
      sKeys.put(146, "nextEpgData");
      sKeys.put(147, "okListCategory");
      sKeys.put(148, "okListClick");
      sKeys.put(149, "okListLive");
      sKeys.put(150, "playIndex");
      sKeys.put(151, "playTrailerPath");
      sKeys.put(152, "programList");
      sKeys.put(153, "recCate1");
      sKeys.put(154, "recCate2");
      sKeys.put(155, "recCate3");
      sKeys.put(156, "recCatelist");
      sKeys.put(157, "reclist");
      sKeys.put(158, "recommedAdapter");
      sKeys.put(159, "recordtime");
      sKeys.put(160, "removeAdaptor");
      // seekBarCurrValue, seekBarMaxValue and seekBarText (161 to 163) come before seekbarCurr and
      // seekbarMax (164, 165) because capital B sorts before lower-case b.
      sKeys.put(161, "seekBarCurrValue");
      sKeys.put(162, "seekBarMaxValue");
      sKeys.put(163, "seekBarText");
      sKeys.put(164, "seekbarCurr");
      sKeys.put(165, "seekbarMax");
      sKeys.put(166, "skipAllProgramItem");
      sKeys.put(167, "skipProList");
      sKeys.put(168, "skipProgramItem");
      sKeys.put(169, "subtitleList");
      sKeys.put(170, "suporteQrUrl");
      sKeys.put(171, "textProList");
      sKeys.put(172, "textSkipList");
      sKeys.put(173, "type");
      sKeys.put(174, "updateInfo");
      sKeys.put(175, "updateSizeCurr");
      sKeys.put(176, "updateSizeMax");
      sKeys.put(177, "updateSizePer");
      sKeys.put(178, "urlPlay");
      sKeys.put(179, "videoIndex");
      sKeys.put(180, "videoName");
      sKeys.put(181, "vodCategoryAdapter");
      sKeys.put(182, "vodProgramListAdapter");
      // 183 is the highest id, so convertBrIdToString(184) finds no entry and returns null.
      sKeys.put(183, "vodRecommedItemProgram");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId, kept in its own nested class so it is filled on first
   * use rather than when the outer class loads. Its keys are the same 91 strings the switch in
   * getDataBinder accepts, so a tag that passes there maps back here to the id that selected its
   * case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 91 rounds up to a table
     * of 128 buckets with a resize threshold of 96. The 91 puts below therefore complete without
     * rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(91);

    static {
      // Each key is the layout name wrapped in "layout/" and "_0". The value is the public
      // R.layout id, not the local code, because getLayoutId hands back resource ids.
      sKeys.put("layout/activity_appointmernt_0", R.layout.activity_appointmernt);
      sKeys.put("layout/activity_channellist_manage_0", R.layout.activity_channellist_manage);
      sKeys.put("layout/activity_epg_0", R.layout.activity_epg);
      sKeys.put("layout/activity_epg_list_0", R.layout.activity_epg_list);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_live_epg_0", R.layout.activity_live_epg);
      sKeys.put("layout/activity_live_main_0", R.layout.activity_live_main);
      sKeys.put("layout/activity_login_main_0", R.layout.activity_login_main);
      sKeys.put("layout/activity_tip_0", R.layout.activity_tip);
      sKeys.put("layout/apps_item_0", R.layout.apps_item);
      sKeys.put("layout/dialog_live_epglist_0", R.layout.dialog_live_epglist);
      sKeys.put("layout/dialog_live_epgmenu_0", R.layout.dialog_live_epgmenu);
      sKeys.put("layout/dialog_live_inforbar_0", R.layout.dialog_live_inforbar);
      sKeys.put("layout/dialog_live_main_oklist_0", R.layout.dialog_live_main_oklist);
      sKeys.put("layout/dialog_movieplay_menu_layout_0", R.layout.dialog_movieplay_menu_layout);
      sKeys.put("layout/dialog_playback_inforbar_0", R.layout.dialog_playback_inforbar);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_apps_0", R.layout.fragment_apps);
      sKeys.put("layout/fragment_channel_0", R.layout.fragment_channel);
      sKeys.put("layout/fragment_home_channel_0", R.layout.fragment_home_channel);
      sKeys.put("layout/fragment_kids_0", R.layout.fragment_kids);
      sKeys.put("layout/fragment_movie_0", R.layout.fragment_movie);
      // fragment_my and fragment_my2 are separate keys. HashMap matches whole strings, so neither
      // tag can return the other's id.
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_my2_0", R.layout.fragment_my2);
      sKeys.put("layout/fragment_profile_remove_0", R.layout.fragment_profile_remove);
      sKeys.put("layout/fragment_series_0", R.layout.fragment_series);
      sKeys.put("layout/fragment_sport_0", R.layout.fragment_sport);
      sKeys.put("layout/guid_view1_0", R.layout.guid_view1);
      sKeys.put("layout/guid_view2_0", R.layout.guid_view2);
      sKeys.put("layout/home_category_item_0", R.layout.home_category_item);
      sKeys.put("layout/home_livelist_category_item_0", R.layout.home_livelist_category_item);
      sKeys.put("layout/home_livelist_item_0", R.layout.home_livelist_item);
      sKeys.put("layout/home_my_fav_list_item_0", R.layout.home_my_fav_list_item);
      sKeys.put("layout/ijkplay_v4_0", R.layout.ijkplay_v4);
      sKeys.put("layout/jointv_channellist_manage_0", R.layout.jointv_channellist_manage);
      sKeys.put("layout/jointv_media_control_0", R.layout.jointv_media_control);
      sKeys.put("layout/jointv_premium_menu_layout_0", R.layout.jointv_premium_menu_layout);
      sKeys.put("layout/jointv_premium_player_0", R.layout.jointv_premium_player);
      sKeys.put("layout/live_epgdate_item_0", R.layout.live_epgdate_item);
      sKeys.put("layout/live_epgtime_item_0", R.layout.live_epgtime_item);
      sKeys.put("layout/live_main_category_item_0", R.layout.live_main_category_item);
      sKeys.put("layout/live_main_channel_item_0", R.layout.live_main_channel_item);
      sKeys.put("layout/live_playback_inforbar_0", R.layout.live_playback_inforbar);
      // living_main and its related layouts are all separate keys. A lookup for
      // "layout/living_main_0" returns only R.layout.living_main, never one of the longer names.
      sKeys.put("layout/living_main_0", R.layout.living_main);
      sKeys.put("layout/living_main_category_item_0", R.layout.living_main_category_item);
      sKeys.put("layout/living_main_channel_item_0", R.layout.living_main_channel_item);
      sKeys.put("layout/living_main_channelnumber_0", R.layout.living_main_channelnumber);
      sKeys.put("layout/living_main_epgdate_item_0", R.layout.living_main_epgdate_item);
      sKeys.put("layout/living_main_epgtime_item_0", R.layout.living_main_epgtime_item);
      sKeys.put("layout/living_main_inforbar_0", R.layout.living_main_inforbar);
      sKeys.put("layout/living_main_loading_0", R.layout.living_main_loading);
      sKeys.put("layout/living_main_oklist_0", R.layout.living_main_oklist);
      sKeys.put("layout/logining_0", R.layout.logining);
      sKeys.put("layout/match_activity_main_0", R.layout.match_activity_main);
      sKeys.put("layout/match_matchitem_0", R.layout.match_matchitem);
      sKeys.put("layout/match_matchitem2_0", R.layout.match_matchitem2);
      sKeys.put("layout/match_matchitem3_0", R.layout.match_matchitem3);
      sKeys.put("layout/match_statusbar_0", R.layout.match_statusbar);
      sKeys.put("layout/menu_epgtime_item_0", R.layout.menu_epgtime_item);
      sKeys.put("layout/my_list_item_0", R.layout.my_list_item);
      sKeys.put("layout/mysm_dialog_0", R.layout.mysm_dialog);
      sKeys.put("layout/mysm_dialog_jointv_0", R.layout.mysm_dialog_jointv);
      sKeys.put("layout/ok_list_item_0", R.layout.ok_list_item);
      sKeys.put("layout/p2p_info_0", R.layout.p2p_info);
      sKeys.put("layout/search_main_0", R.layout.search_main);
      sKeys.put("layout/settings_main_0", R.layout.settings_main);
      sKeys.put("layout/settings_main_account_0", R.layout.settings_main_account);
      sKeys.put("layout/settings_main_history_fav_0", R.layout.settings_main_history_fav);
      sKeys.put("layout/settings_main_qrcode_0", R.layout.settings_main_qrcode);
      sKeys.put("layout/settings_main_renew_0", R.layout.settings_main_renew);
      sKeys.put("layout/settings_main_renew2_0", R.layout.settings_main_renew2);
      sKeys.put("layout/settings_more1_0", R.layout.settings_more1);
      sKeys.put("layout/skip_left_channel_item_0", R.layout.skip_left_channel_item);
      sKeys.put("layout/skip_right_channel_item_0", R.layout.skip_right_channel_item);
      sKeys.put("layout/sport_activity_main_0", R.layout.sport_activity_main);
      sKeys.put("layout/sport_datelist_item_0", R.layout.sport_datelist_item);
      sKeys.put("layout/sport_leaguelist_item_0", R.layout.sport_leaguelist_item);
      sKeys.put("layout/video_file_player_0", R.layout.video_file_player);
      sKeys.put("layout/vod_detail_player_0", R.layout.vod_detail_player);
      sKeys.put("layout/vod_detail_player_detail_0", R.layout.vod_detail_player_detail);
      sKeys.put("layout/vod_detail_player_inforbar_0", R.layout.vod_detail_player_inforbar);
      sKeys.put("layout/vod_detail_player_loading_0", R.layout.vod_detail_player_loading);
      sKeys.put("layout/vod_detail_player_main_0", R.layout.vod_detail_player_main);
      sKeys.put("layout/vod_detail_player_menu_0", R.layout.vod_detail_player_menu);
      sKeys.put("layout/vod_detail_player_numbers_0", R.layout.vod_detail_player_numbers);
      sKeys.put("layout/vod_detail_player_player_0", R.layout.vod_detail_player_player);
      sKeys.put("layout/vod_detail_player_recommed_0", R.layout.vod_detail_player_recommed);
      sKeys.put("layout/vod_detail_recommed_item_0", R.layout.vod_detail_recommed_item);
      sKeys.put("layout/vod_programlist_main_0", R.layout.vod_programlist_main);
      sKeys.put("layout/vod_programlist_main_item_0", R.layout.vod_programlist_main_item);
      // The last of the 91 entries. A layout added to the switch but not here would still bind by
      // id, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/vod_programlist_main_left_0", R.layout.vod_programlist_main_left);
    }
  }
}
