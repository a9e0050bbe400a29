package com.zaltatro.efile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each processed data-binding layout inflates through DataBindingUtil (the app's mapper) into its
 * binding class with every view field set, included bindings too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoundLayoutsTest {

  private static Object[] row(int layout, Class<? extends ViewDataBinding> binding,
      Class<? extends ViewDataBinding> impl) {
    return new Object[] {layout, binding, impl};
  }

  private static final Object[][] LAYOUTS = {
      row(R.layout.activity_appointmernt, ActivityAppointmerntBinding.class, ActivityAppointmerntBindingImpl.class),
      row(R.layout.activity_channellist_manage, ActivityChannellistManageBinding.class, ActivityChannellistManageBindingImpl.class),
      row(R.layout.activity_epg, ActivityEpgBinding.class, ActivityEpgBindingImpl.class),
      row(R.layout.activity_epg_list, ActivityEpgListBinding.class, ActivityEpgListBindingImpl.class),
      row(R.layout.activity_guide, ActivityGuideBinding.class, ActivityGuideBindingImpl.class),
      row(R.layout.activity_live_epg, ActivityLiveEpgBinding.class, ActivityLiveEpgBindingImpl.class),
      row(R.layout.activity_live_main, ActivityLiveMainBinding.class, ActivityLiveMainBindingImpl.class),
      row(R.layout.activity_login_main, ActivityLoginMainBinding.class, ActivityLoginMainBindingImpl.class),
      row(R.layout.activity_tip, ActivityTipBinding.class, ActivityTipBindingImpl.class),
      row(R.layout.apps_item, AppsItemBinding.class, AppsItemBindingImpl.class),
      row(R.layout.dialog_live_epglist, DialogLiveEpglistBinding.class, DialogLiveEpglistBindingImpl.class),
      row(R.layout.dialog_live_epgmenu, DialogLiveEpgmenuBinding.class, DialogLiveEpgmenuBindingImpl.class),
      row(R.layout.dialog_live_inforbar, DialogLiveInforbarBinding.class, DialogLiveInforbarBindingImpl.class),
      row(R.layout.dialog_live_main_oklist, DialogLiveMainOklistBinding.class, DialogLiveMainOklistBindingImpl.class),
      row(R.layout.dialog_movieplay_menu_layout, DialogMovieplayMenuLayoutBinding.class, DialogMovieplayMenuLayoutBindingImpl.class),
      row(R.layout.dialog_playback_inforbar, DialogPlaybackInforbarBinding.class, DialogPlaybackInforbarBindingImpl.class),
      row(R.layout.dialog_update, DialogUpdateBinding.class, DialogUpdateBindingImpl.class),
      row(R.layout.fragment_apps, FragmentAppsBinding.class, FragmentAppsBindingImpl.class),
      row(R.layout.fragment_channel, FragmentChannelBinding.class, FragmentChannelBindingImpl.class),
      row(R.layout.fragment_home_channel, FragmentHomeChannelBinding.class, FragmentHomeChannelBindingImpl.class),
      row(R.layout.fragment_kids, FragmentKidsBinding.class, FragmentKidsBindingImpl.class),
      row(R.layout.fragment_movie, FragmentMovieBinding.class, FragmentMovieBindingImpl.class),
      row(R.layout.fragment_my, FragmentMyBinding.class, FragmentMyBindingImpl.class),
      row(R.layout.fragment_my2, FragmentMy2Binding.class, FragmentMy2BindingImpl.class),
      row(R.layout.fragment_profile_remove, FragmentProfileRemoveBinding.class, FragmentProfileRemoveBindingImpl.class),
      row(R.layout.fragment_series, FragmentSeriesBinding.class, FragmentSeriesBindingImpl.class),
      row(R.layout.fragment_sport, FragmentSportBinding.class, FragmentSportBindingImpl.class),
      row(R.layout.guid_view1, GuidView1Binding.class, GuidView1BindingImpl.class),
      row(R.layout.guid_view2, GuidView2Binding.class, GuidView2BindingImpl.class),
      row(R.layout.home_category_item, HomeCategoryItemBinding.class, HomeCategoryItemBindingImpl.class),
      row(R.layout.home_livelist_category_item, HomeLivelistCategoryItemBinding.class, HomeLivelistCategoryItemBindingImpl.class),
      row(R.layout.home_livelist_item, HomeLivelistItemBinding.class, HomeLivelistItemBindingImpl.class),
      row(R.layout.home_my_fav_list_item, HomeMyFavListItemBinding.class, HomeMyFavListItemBindingImpl.class),
      row(R.layout.ijkplay_v4, IjkplayV4Binding.class, IjkplayV4BindingImpl.class),
      row(R.layout.jointv_channellist_manage, JointvChannellistManageBinding.class, JointvChannellistManageBindingImpl.class),
      row(R.layout.jointv_media_control, JointvMediaControlBinding.class, JointvMediaControlBindingImpl.class),
      row(R.layout.jointv_premium_menu_layout, JointvPremiumMenuLayoutBinding.class, JointvPremiumMenuLayoutBindingImpl.class),
      row(R.layout.jointv_premium_player, JointvPremiumPlayerBinding.class, JointvPremiumPlayerBindingImpl.class),
      row(R.layout.live_epgdate_item, LiveEpgdateItemBinding.class, LiveEpgdateItemBindingImpl.class),
      row(R.layout.live_epgtime_item, LiveEpgtimeItemBinding.class, LiveEpgtimeItemBindingImpl.class),
      row(R.layout.live_main_category_item, LiveMainCategoryItemBinding.class, LiveMainCategoryItemBindingImpl.class),
      row(R.layout.live_main_channel_item, LiveMainChannelItemBinding.class, LiveMainChannelItemBindingImpl.class),
      row(R.layout.live_playback_inforbar, LivePlaybackInforbarBinding.class, LivePlaybackInforbarBindingImpl.class),
      row(R.layout.living_main, LivingMainBinding.class, LivingMainBindingImpl.class),
      row(R.layout.living_main_category_item, LivingMainCategoryItemBinding.class, LivingMainCategoryItemBindingImpl.class),
      row(R.layout.living_main_channel_item, LivingMainChannelItemBinding.class, LivingMainChannelItemBindingImpl.class),
      row(R.layout.living_main_channelnumber, LivingMainChannelnumberBinding.class, LivingMainChannelnumberBindingImpl.class),
      row(R.layout.living_main_epgdate_item, LivingMainEpgdateItemBinding.class, LivingMainEpgdateItemBindingImpl.class),
      row(R.layout.living_main_epgtime_item, LivingMainEpgtimeItemBinding.class, LivingMainEpgtimeItemBindingImpl.class),
      row(R.layout.living_main_inforbar, LivingMainInforbarBinding.class, LivingMainInforbarBindingImpl.class),
      row(R.layout.living_main_loading, LivingMainLoadingBinding.class, LivingMainLoadingBindingImpl.class),
      row(R.layout.living_main_oklist, LivingMainOklistBinding.class, LivingMainOklistBindingImpl.class),
      row(R.layout.logining, LoginingBinding.class, LoginingBindingImpl.class),
      row(R.layout.match_activity_main, MatchActivityMainBinding.class, MatchActivityMainBindingImpl.class),
      row(R.layout.match_matchitem, MatchMatchitemBinding.class, MatchMatchitemBindingImpl.class),
      row(R.layout.match_matchitem2, MatchMatchitem2Binding.class, MatchMatchitem2BindingImpl.class),
      row(R.layout.match_matchitem3, MatchMatchitem3Binding.class, MatchMatchitem3BindingImpl.class),
      row(R.layout.match_statusbar, MatchStatusbarBinding.class, MatchStatusbarBindingImpl.class),
      row(R.layout.menu_epgtime_item, MenuEpgtimeItemBinding.class, MenuEpgtimeItemBindingImpl.class),
      row(R.layout.my_list_item, MyListItemBinding.class, MyListItemBindingImpl.class),
      row(R.layout.mysm_dialog, MysmDialogBinding.class, MysmDialogBindingImpl.class),
      row(R.layout.mysm_dialog_jointv, MysmDialogJointvBinding.class, MysmDialogJointvBindingImpl.class),
      row(R.layout.ok_list_item, OkListItemBinding.class, OkListItemBindingImpl.class),
      row(R.layout.p2p_info, P2pInfoBinding.class, P2pInfoBindingImpl.class),
      row(R.layout.search_main, SearchMainBinding.class, SearchMainBindingImpl.class),
      row(R.layout.settings_main, SettingsMainBinding.class, SettingsMainBindingImpl.class),
      row(R.layout.settings_main_account, SettingsMainAccountBinding.class, SettingsMainAccountBindingImpl.class),
      row(R.layout.settings_main_history_fav, SettingsMainHistoryFavBinding.class, SettingsMainHistoryFavBindingImpl.class),
      row(R.layout.settings_main_qrcode, SettingsMainQrcodeBinding.class, SettingsMainQrcodeBindingImpl.class),
      row(R.layout.settings_main_renew, SettingsMainRenewBinding.class, SettingsMainRenewBindingImpl.class),
      row(R.layout.settings_main_renew2, SettingsMainRenew2Binding.class, SettingsMainRenew2BindingImpl.class),
      row(R.layout.settings_more1, SettingsMore1Binding.class, SettingsMore1BindingImpl.class),
      row(R.layout.skip_left_channel_item, SkipLeftChannelItemBinding.class, SkipLeftChannelItemBindingImpl.class),
      row(R.layout.skip_right_channel_item, SkipRightChannelItemBinding.class, SkipRightChannelItemBindingImpl.class),
      row(R.layout.sport_activity_main, SportActivityMainBinding.class, SportActivityMainBindingImpl.class),
      row(R.layout.sport_datelist_item, SportDatelistItemBinding.class, SportDatelistItemBindingImpl.class),
      row(R.layout.sport_leaguelist_item, SportLeaguelistItemBinding.class, SportLeaguelistItemBindingImpl.class),
      row(R.layout.video_file_player, VideoFilePlayerBinding.class, VideoFilePlayerBindingImpl.class),
      row(R.layout.vod_detail_player, VodDetailPlayerBinding.class, VodDetailPlayerBindingImpl.class),
      row(R.layout.vod_detail_player_detail, VodDetailPlayerDetailBinding.class, VodDetailPlayerDetailBindingImpl.class),
      row(R.layout.vod_detail_player_inforbar, VodDetailPlayerInforbarBinding.class, VodDetailPlayerInforbarBindingImpl.class),
      row(R.layout.vod_detail_player_loading, VodDetailPlayerLoadingBinding.class, VodDetailPlayerLoadingBindingImpl.class),
      row(R.layout.vod_detail_player_main, VodDetailPlayerMainBinding.class, VodDetailPlayerMainBindingImpl.class),
      row(R.layout.vod_detail_player_menu, VodDetailPlayerMenuBinding.class, VodDetailPlayerMenuBindingImpl.class),
      row(R.layout.vod_detail_player_numbers, VodDetailPlayerNumbersBinding.class, VodDetailPlayerNumbersBindingImpl.class),
      row(R.layout.vod_detail_player_player, VodDetailPlayerPlayerBinding.class, VodDetailPlayerPlayerBindingImpl.class),
      row(R.layout.vod_detail_player_recommed, VodDetailPlayerRecommedBinding.class, VodDetailPlayerRecommedBindingImpl.class),
      row(R.layout.vod_detail_recommed_item, VodDetailRecommedItemBinding.class, VodDetailRecommedItemBindingImpl.class),
      row(R.layout.vod_programlist_main, VodProgramlistMainBinding.class, VodProgramlistMainBindingImpl.class),
      row(R.layout.vod_programlist_main_item, VodProgramlistMainItemBinding.class, VodProgramlistMainItemBindingImpl.class),
      row(R.layout.vod_programlist_main_left, VodProgramlistMainLeftBinding.class, VodProgramlistMainLeftBindingImpl.class)
  };

  @Test
  public void eachLayoutGivesItsBindingWithEveryFieldSet() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    LayoutInflater inflater = LayoutInflater.from(context);
    FrameLayout parent = new FrameLayout(context);
    for (Object[] row : LAYOUTS) {
      int layout = (Integer) row[0];
      Class<?> bindingClass = (Class<?>) row[1];
      String name = context.getResources().getResourceEntryName(layout);
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
      assertNotNull(name, binding);
      assertEquals(name, row[2], binding.getClass());
      assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
      for (Field field : bindingClass.getDeclaredFields()) {
        int mod = field.getModifiers();
        if (Modifier.isPublic(mod) && Modifier.isFinal(mod) && !Modifier.isStatic(mod)) {
          assertNotNull(name + "." + field.getName(), field.get(binding));
        }
      }
    }
  }
}
