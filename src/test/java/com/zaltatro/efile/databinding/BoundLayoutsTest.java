package com.zaltatro.efile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each processed data-binding layout whose binding is in the build inflates into its binding
 * class with every view field set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoundLayoutsTest {

  private static Object[] row(int layout, Class<? extends ViewDataBinding> binding,
      BiFunction<DataBindingComponent, View, ViewDataBinding> impl) {
    return new Object[] {layout, binding, impl};
  }

  private static final Object[][] LAYOUTS = {
      row(R.layout.activity_appointmernt, ActivityAppointmerntBinding.class, ActivityAppointmerntBindingImpl::new),
      row(R.layout.activity_channellist_manage, ActivityChannellistManageBinding.class, ActivityChannellistManageBindingImpl::new),
      row(R.layout.activity_guide, ActivityGuideBinding.class, ActivityGuideBindingImpl::new),
      row(R.layout.activity_live_epg, ActivityLiveEpgBinding.class, ActivityLiveEpgBindingImpl::new),
      row(R.layout.activity_live_main, ActivityLiveMainBinding.class, ActivityLiveMainBindingImpl::new),
      row(R.layout.dialog_live_epglist, DialogLiveEpglistBinding.class, DialogLiveEpglistBindingImpl::new),
      row(R.layout.dialog_live_epgmenu, DialogLiveEpgmenuBinding.class, DialogLiveEpgmenuBindingImpl::new),
      row(R.layout.dialog_live_inforbar, DialogLiveInforbarBinding.class, DialogLiveInforbarBindingImpl::new),
      row(R.layout.dialog_live_main_oklist, DialogLiveMainOklistBinding.class, DialogLiveMainOklistBindingImpl::new),
      row(R.layout.dialog_movieplay_menu_layout, DialogMovieplayMenuLayoutBinding.class, DialogMovieplayMenuLayoutBindingImpl::new),
      row(R.layout.dialog_update, DialogUpdateBinding.class, DialogUpdateBindingImpl::new),
      row(R.layout.fragment_kids, FragmentKidsBinding.class, FragmentKidsBindingImpl::new),
      row(R.layout.fragment_movie, FragmentMovieBinding.class, FragmentMovieBindingImpl::new),
      row(R.layout.fragment_series, FragmentSeriesBinding.class, FragmentSeriesBindingImpl::new),
      row(R.layout.home_livelist_item, HomeLivelistItemBinding.class, HomeLivelistItemBindingImpl::new),
      row(R.layout.live_main_channel_item, LiveMainChannelItemBinding.class, LiveMainChannelItemBindingImpl::new),
      row(R.layout.live_playback_inforbar, LivePlaybackInforbarBinding.class, LivePlaybackInforbarBindingImpl::new),
      row(R.layout.vod_detail_player_menu, VodDetailPlayerMenuBinding.class, VodDetailPlayerMenuBindingImpl::new),
      row(R.layout.activity_epg_list, ActivityEpgListBinding.class, ActivityEpgListBindingImpl::new),
      row(R.layout.activity_login_main, ActivityLoginMainBinding.class, ActivityLoginMainBindingImpl::new),
      row(R.layout.fragment_apps, FragmentAppsBinding.class, FragmentAppsBindingImpl::new),
      row(R.layout.fragment_channel, FragmentChannelBinding.class, FragmentChannelBindingImpl::new),
      row(R.layout.fragment_my, FragmentMyBinding.class, FragmentMyBindingImpl::new),
      row(R.layout.fragment_profile_remove, FragmentProfileRemoveBinding.class, FragmentProfileRemoveBindingImpl::new),
      row(R.layout.home_my_fav_list_item, HomeMyFavListItemBinding.class, HomeMyFavListItemBindingImpl::new),
      row(R.layout.jointv_channellist_manage, JointvChannellistManageBinding.class, JointvChannellistManageBindingImpl::new),
      row(R.layout.living_main_channel_item, LivingMainChannelItemBinding.class, LivingMainChannelItemBindingImpl::new),
      row(R.layout.living_main_inforbar, LivingMainInforbarBinding.class, LivingMainInforbarBindingImpl::new),
      row(R.layout.living_main_oklist, LivingMainOklistBinding.class, LivingMainOklistBindingImpl::new),
      row(R.layout.my_list_item, MyListItemBinding.class, MyListItemBindingImpl::new),
      row(R.layout.ok_list_item, OkListItemBinding.class, OkListItemBindingImpl::new),
      row(R.layout.search_main, SearchMainBinding.class, SearchMainBindingImpl::new),
      row(R.layout.skip_left_channel_item, SkipLeftChannelItemBinding.class, SkipLeftChannelItemBindingImpl::new),
      row(R.layout.skip_right_channel_item, SkipRightChannelItemBinding.class, SkipRightChannelItemBindingImpl::new),
      row(R.layout.vod_detail_player_inforbar, VodDetailPlayerInforbarBinding.class, VodDetailPlayerInforbarBindingImpl::new),
      row(R.layout.vod_detail_player_recommed, VodDetailPlayerRecommedBinding.class, VodDetailPlayerRecommedBindingImpl::new),
      row(R.layout.vod_detail_recommed_item, VodDetailRecommedItemBinding.class, VodDetailRecommedItemBindingImpl::new),
      row(R.layout.vod_programlist_main_item, VodProgramlistMainItemBinding.class, VodProgramlistMainItemBindingImpl::new),
      row(R.layout.vod_programlist_main_left, VodProgramlistMainLeftBinding.class, VodProgramlistMainLeftBindingImpl::new),
      row(R.layout.activity_tip, ActivityTipBinding.class, ActivityTipBindingImpl::new),
      row(R.layout.apps_item, AppsItemBinding.class, AppsItemBindingImpl::new),
      row(R.layout.fragment_sport, FragmentSportBinding.class, FragmentSportBindingImpl::new),
      row(R.layout.guid_view1, GuidView1Binding.class, GuidView1BindingImpl::new),
      row(R.layout.guid_view2, GuidView2Binding.class, GuidView2BindingImpl::new),
      row(R.layout.home_category_item, HomeCategoryItemBinding.class, HomeCategoryItemBindingImpl::new),
      row(R.layout.home_livelist_category_item, HomeLivelistCategoryItemBinding.class, HomeLivelistCategoryItemBindingImpl::new),
      row(R.layout.jointv_premium_menu_layout, JointvPremiumMenuLayoutBinding.class, JointvPremiumMenuLayoutBindingImpl::new),
      row(R.layout.live_epgdate_item, LiveEpgdateItemBinding.class, LiveEpgdateItemBindingImpl::new),
      row(R.layout.live_epgtime_item, LiveEpgtimeItemBinding.class, LiveEpgtimeItemBindingImpl::new),
      row(R.layout.live_main_category_item, LiveMainCategoryItemBinding.class, LiveMainCategoryItemBindingImpl::new),
      row(R.layout.living_main_category_item, LivingMainCategoryItemBinding.class, LivingMainCategoryItemBindingImpl::new),
      row(R.layout.living_main_channelnumber, LivingMainChannelnumberBinding.class, LivingMainChannelnumberBindingImpl::new),
      row(R.layout.living_main_epgdate_item, LivingMainEpgdateItemBinding.class, LivingMainEpgdateItemBindingImpl::new),
      row(R.layout.living_main_epgtime_item, LivingMainEpgtimeItemBinding.class, LivingMainEpgtimeItemBindingImpl::new),
      row(R.layout.living_main_loading, LivingMainLoadingBinding.class, LivingMainLoadingBindingImpl::new),
      row(R.layout.logining, LoginingBinding.class, LoginingBindingImpl::new),
      row(R.layout.match_matchitem, MatchMatchitemBinding.class, MatchMatchitemBindingImpl::new),
      row(R.layout.match_statusbar, MatchStatusbarBinding.class, MatchStatusbarBindingImpl::new),
      row(R.layout.menu_epgtime_item, MenuEpgtimeItemBinding.class, MenuEpgtimeItemBindingImpl::new),
      row(R.layout.mysm_dialog, MysmDialogBinding.class, MysmDialogBindingImpl::new),
      row(R.layout.mysm_dialog_jointv, MysmDialogJointvBinding.class, MysmDialogJointvBindingImpl::new),
      row(R.layout.p2p_info, P2pInfoBinding.class, P2pInfoBindingImpl::new),
      row(R.layout.settings_main_account, SettingsMainAccountBinding.class, SettingsMainAccountBindingImpl::new),
      row(R.layout.settings_main, SettingsMainBinding.class, SettingsMainBindingImpl::new),
      row(R.layout.settings_main_history_fav, SettingsMainHistoryFavBinding.class, SettingsMainHistoryFavBindingImpl::new),
      row(R.layout.settings_main_qrcode, SettingsMainQrcodeBinding.class, SettingsMainQrcodeBindingImpl::new),
      row(R.layout.settings_main_renew2, SettingsMainRenew2Binding.class, SettingsMainRenew2BindingImpl::new),
      row(R.layout.settings_main_renew, SettingsMainRenewBinding.class, SettingsMainRenewBindingImpl::new),
      row(R.layout.settings_more1, SettingsMore1Binding.class, SettingsMore1BindingImpl::new),
      row(R.layout.sport_leaguelist_item, SportLeaguelistItemBinding.class, SportLeaguelistItemBindingImpl::new),
      row(R.layout.vod_detail_player, VodDetailPlayerBinding.class, VodDetailPlayerBindingImpl::new),
      row(R.layout.vod_detail_player_detail, VodDetailPlayerDetailBinding.class, VodDetailPlayerDetailBindingImpl::new),
      row(R.layout.vod_detail_player_loading, VodDetailPlayerLoadingBinding.class, VodDetailPlayerLoadingBindingImpl::new),
      row(R.layout.vod_detail_player_numbers, VodDetailPlayerNumbersBinding.class, VodDetailPlayerNumbersBindingImpl::new)
  };

  @Test
  @SuppressWarnings("unchecked")
  public void eachLayoutGivesItsBindingWithEveryFieldSet() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    LayoutInflater inflater = LayoutInflater.from(context);
    FrameLayout parent = new FrameLayout(context);
    for (Object[] row : LAYOUTS) {
      int layout = (Integer) row[0];
      Class<?> bindingClass = (Class<?>) row[1];
      String name = context.getResources().getResourceEntryName(layout);
      View root = inflater.inflate(layout, parent, false);
      assertEquals(name, "layout/" + name + "_0", root.getTag());
      ViewDataBinding binding =
          ((BiFunction<DataBindingComponent, View, ViewDataBinding>) row[2]).apply(null, root);
      assertSame(name, root, binding.getRoot());
      for (Field field : bindingClass.getDeclaredFields()) {
        int mod = field.getModifiers();
        if (Modifier.isPublic(mod) && Modifier.isFinal(mod) && !Modifier.isStatic(mod)) {
          assertNotNull(name + "." + field.getName(), field.get(binding));
        }
      }
    }
  }
}
