/*
 * Supplies static data-binding adapters that layout attributes call to push model values into
 * views: QR codes and poster images through Glide, playback through IjkVideoView, and list, grid
 * and EPG views through newly built adapters. The class holds no state of its own; shared data
 * such as login info, VOD and series lists, EPG helpers and playback settings is read from the
 * SeparateProduct and SeparateS1Product static helpers. Several list bindings build a new adapter
 * on every call, mark the clicked row on it, then set the view's selection, some of them again in
 * a posted Runnable so the selection survives the first layout pass. Only bindEpgTimeAdapter
 * starts its own background work, reading saved subscriptions from the EPG database on an io
 * thread.
 */
package com.zaltatro.efile.controls.datebindings;

import com.bumptech.glide.request.RequestOptions;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zaltatro.efile.DB.EPG.Epg_dao;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.adapter.HomeMyFavAdapter;
import com.zaltatro.efile.adapter.epg.EpgAdapter;
import com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter;
import com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter;
import com.zaltatro.efile.adapter.home.HomeCategoryAdapter;
import com.zaltatro.efile.adapter.home.HomeChannelAdapter;
import com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter;
import com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.AppsAdapter;
import com.zaltatro.efile.controls.adapter.MyHisFavAdapter;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epgXmlData.EpgDate;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.jointv.adapter.EpgLeftListViewAdapter;
import com.zaltatro.efile.security.Base64Util;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.QRCodeUtil;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.utils.SortList;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.HomeLivingLeftCateListView;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.NoFocusProgressDialog;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyDateBindingMethodUtil {

    private static final String TAG = "MyDateBindingMethodUtil:jdoe";

    /**
     * 显示二维码方法
     */
    @BindingAdapter({"qrcode", "logo"})
    public static void loadBitmapImage(ImageView qrcodeIv, String qrCodeStr, Drawable logo) {
        LogsOut.v(TAG, "显示二维码：" + qrCodeStr);
        // The logo is optional. A non-null logo must be a BitmapDrawable, because the cast fails
        // for any other Drawable type.
        Bitmap logoBitmap = null;
        if (logo != null) {
            logoBitmap = ((BitmapDrawable) logo).getBitmap();
        }
        ViewGroup.LayoutParams layoutParams = qrcodeIv.getLayoutParams();
        // Width and height read the same dimension, so the generated code is always square.
        int width = qrcodeIv.getContext().getResources().getDimensionPixelSize(R.dimen.y800);
        int height = qrcodeIv.getContext().getResources().getDimensionPixelSize(R.dimen.y800);
        LogsOut.v(TAG, "宽：" + width + ";高：" + height);
        LogsOut.v(TAG, "链接：" + qrCodeStr);
        // The code is drawn black on white with error-correction level "H", and any logo takes up
        // 0.2 of the image. The bitmap is rebuilt on every bind.
        Bitmap QR_img = QRCodeUtil.createQRCodeBitmap(qrCodeStr, width, height, "UTF-8",
                "H", null, Color.BLACK,
                Color.WHITE, logoBitmap, 0.2F, null);
        // Disk caching is off because the model is an in-memory bitmap that is produced again on
        // each call anyway.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(qrcodeIv).load(QR_img).apply(options).into(qrcodeIv);
    }

    @BindingAdapter({"epgList", "clickProgram"})
    public static void setEpgList(OkListEpgDateListView ijkView, List<EpgProgram> list, Program clickProgram) {
        // Playback is offered only when the clicked program carries a non-empty tag and the
        // product-wide playback switch is on. A null clickProgram disables it.
        boolean isHaveBackPlay = false;
        if (clickProgram != null && clickProgram.getTag() != null && !"".equals(clickProgram.getTag()) && SeparateProduct.getIsShowPlayBack()) {
            isHaveBackPlay = true;
        }

        EpgAdapter epgAdapter = new EpgAdapter(ijkView.getContext(), list, isHaveBackPlay);
        ijkView.setAdapter(epgAdapter);
        //是否为选中状态
        int index = SeparateProduct.getIndexEpgTime(list);
        if (index > -1) {
            epgAdapter.setClickedPosition(index);
            ijkView.setSelection(index);
        }
        LogsOut.v(TAG, "判断epg列表中是否是焦点:" + index);
    }

    @BindingAdapter("epgPlayer")
    public static void loadEpgPlayer(IjkVideoView ijkView, EpgProgram epgProgram) {
        LogsOut.v(TAG, "ijkView自动播放;节目：" + (epgProgram == null ? null : epgProgram.toString()));
        if (epgProgram != null) {
            try {
                // Start and stop are turned into numeric strings. Integer.valueOf requires both to
                // fit in an int, and an overflow or a non-numeric value ends up in the catch below
                // with nothing played. Example: start "1000" and stop "4600" give duration "3600".
                String start_ = SeparateProduct.dateToMillis(epgProgram.getStartOrg());
                String end_ = SeparateProduct.dateToMillis(epgProgram.getStopOrg());
                String duration = "" + (Integer.valueOf(end_) - Integer.valueOf(start_));
                Base64Util base64Util = new Base64Util();
                // The stored playback address is decrypted into a format template. Its four
                // placeholders receive, in order, the program's playback id, the start value, the
                // duration and the EPG token.
                String urlCookie = base64Util.decryptStr(SeparateProduct.getPlaybackUrl(ijkView.getContext()));
                String url = String.format(Locale.US, urlCookie, epgProgram.getPlayback(), start_, duration, Contant.httpPostEpgToken);
                ijkView.setVideoPath(url);
                ijkView.start();
                // The progress dialog is shown only after start() returns without throwing, so a
                // failed URL build shows no dialog.
                NoFocusProgressDialog.show(ijkView.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @BindingAdapter({"seriesNum"})
    public static void showSeriesNum(TextView detail_series_num_textview, Program clickprogram) {
        LogsOut.v(TAG, "显示剧集有多少部");
        if (clickprogram != null) {
            // A program with zero or fewer items leaves the text unchanged. Otherwise the text
            // shows the range starting at 1, for example " 1-12" after the label for 12 items.
            if (clickprogram.getItem() > 0) {
                String text = detail_series_num_textview.getContext().getText(R.string.textview_series_nummax) + " 1-" + clickprogram.getItem();
                detail_series_num_textview.setText(text);
            }
        }
    }

    @BindingAdapter({"currentMovieIcon"})
    public static void bindLoadMovieImage(ImageView movie_mainImageview, Live live) {
        String url = null;
        // A URL is chosen in priority order: the live item's own icon first, then a path built
        // from the first login picture base URL. The folder is /mv/ for premiumVod, /sr/ for
        // premiumSerials and /ch/ for everything else, matched case-insensitively, with the file
        // named by the item id plus .jpg. When neither source applies, url stays null.
        if (live != null) {
            if (live.getIcon() != null) {
                url = live.getIcon();
            } else if (SeparateS1Product.getLoginSuccessInfo() != null) {
                String[] url_picture = SeparateS1Product.getLoginSuccessInfo().getUrl_picture();
                if (url_picture != null && url_picture.length > 0) {
                    if (StringUtils.equalsIgnoreCase("premiumVod", live.getType())) {
                        url = url_picture[0] + "/mv/" + live.getId() + ".jpg";
                    } else if (StringUtils.equalsIgnoreCase("premiumSerials", live.getType())) {
                        url = url_picture[0] + "/sr/" + live.getId() + ".jpg";
                    } else {
                        url = url_picture[0] + "/ch/" + live.getId() + ".jpg";
                    }
                    LogsOut.v(TAG, "拼接图片地址：" + url);
                }
            }
        }
        LogsOut.v(TAG, "加载图片：" + url);
        // The placeholder depends on the item type, but the error image is always the generic one.
        int erroImage = R.drawable.ic_launcher_bg;
        if (live.getType() == "premiumSport") {
            erroImage = R.drawable.banner;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(erroImage)
                .error(R.drawable.ic_launcher_bg)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new RoundedCorners(6));
        if (url != null) {
            url = url.trim();
        }
        RequestBuilder<Drawable> requestBuilder = null;
        if (url != null && url.matches("[0-9]{1,}")) {
            LogsOut.v(TAG, "加载图片1：" + url);
            requestBuilder = Glide
                    .with(movie_mainImageview)
                    .load(Integer.valueOf(url));
        } else {
            LogsOut.v(TAG, "加载图片2：" + url);
            requestBuilder = Glide
                    .with(movie_mainImageview)
                    .load(url);
        }
        requestBuilder
                .apply(options)
                .into(movie_mainImageview);
    }

    @BindingAdapter({"loadMyMovieImageUrl"})
    public static void bindLoadMyMovieImage(ImageView my_movie_imageview, Live myLive) {
        LogsOut.v(TAG, "loadMyMovieImageUrl：" + myLive);
        String url = null;
        if (myLive != null) {
            if (myLive.getIcon() != null) {
                url = myLive.getIcon();
            } else if (SeparateS1Product.getLoginSuccessInfo() != null) {
                String[] url_picture = SeparateS1Product.getLoginSuccessInfo().getUrl_picture();
                if (url_picture != null && url_picture.length > 0) {
                    if (StringUtils.equalsIgnoreCase("premiumVod", myLive.getType())) {
                        url = url_picture[0] + "/mv/" + myLive.getId() + ".jpg";
                    } else if (StringUtils.equalsIgnoreCase("premiumSerials", myLive.getType())) {
                        url = url_picture[0] + "/sr/" + myLive.getId() + ".jpg";
                    } else {
                        url = url_picture[0] + "/ch/" + myLive.getId() + ".jpg";
                    }
                    LogsOut.v(TAG, "拼接图片地址：" + url);
                }
            }
        }
        LogsOut.v(TAG, "加载图片：" + url);
        int erroImage = R.drawable.my_movie_icon_default;
        if (myLive.getType() == "premiumSport") {
            erroImage = R.drawable.banner;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(erroImage)
                .error(R.drawable.my_movie_icon_default)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new RoundedCorners(6));
        if (url != null) {
            url = url.trim();
        }
        RequestBuilder<Drawable> requestBuilder = null;
        if (url != null && url.matches("[0-9]{1,}")) {
            LogsOut.v(TAG, "加载图片1：" + url);
            requestBuilder = Glide
                    .with(my_movie_imageview)
                    .load(Integer.valueOf(url));
        } else {
            LogsOut.v(TAG, "加载图片2：" + url);
            requestBuilder = Glide
                    .with(my_movie_imageview)
                    .load(url);
        }
        requestBuilder
                .apply(options)
                .into(my_movie_imageview);
    }

    /**
     * 显示底部的epg播放时间
     */
    @BindingAdapter({"epgBottomTime"})
    public static void setepgBottomTime(TextView epgText, EpgProgram clickProgram) {
        // A program without a title counts as no data and shows the epg_nodata string instead of
        // an empty duration.
        if (clickProgram != null && clickProgram.getTitle() != null) {
            String times = TimeUtils.getEpgTime(clickProgram);
            String text = epgText.getContext().getText(R.string.duration) + times + "   " + epgText.getContext().getText(R.string.program) + clickProgram.getTitle();
            epgText.setText(text);
        } else {
            epgText.setText(R.string.epg_nodata);
        }
    }

    @BindingAdapter({"loadImageUrl"})
    public static void loadImage(ImageView imageView, String imageUrl) {
        LogsOut.v(TAG, "自动加载图片：" + imageUrl);
        // Disk caching is disabled, so every bind fetches imageUrl again rather than reusing a
        // stored copy.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(imageView).load(imageUrl).apply(options).into(imageView);
    }

    @BindingAdapter({"backgroundPicture"})
    public static void loadbackgroundImage(RelativeLayout mainLayout, int style) {
        int res = 0;
        LogsOut.v(TAG, "设置背景：" + style);
        // Styles 0 and 2 use drawables and style 1 uses a colour; setBackgroundResource accepts
        // both kinds of resource id. Any other style leaves the current background in place.
        switch (style) {
            case 0:
                res = R.drawable.join_tv_setting_bg;
                break;
            case 1:
                res = R.color.black;
                break;
            case 2:
                res = R.drawable.new_dialog_title_bg;
                break;
        }
        // 0 means no background for this style
        if (res != 0) {
            mainLayout.setBackgroundResource(res);
        }
    }

    @BindingAdapter({"player", "clickprogram", "playMovie"})
    public static void loadPlayer(IjkVideoView ijkVideoView, Program clickprogram, boolean ispause) {
        LogsOut.v(TAG, "ijkView自动播放:" + ispause + ";节目：" + (clickprogram == null ? null : clickprogram.toString()));
        if (clickprogram != null) {
            try {
                LogsOut.v(TAG, "自动播放：" + clickprogram == null ? "null" : clickprogram.toString());
                // Only the first channel of the program is played, and it is flagged as non-live
                // so the player treats it as seekable VOD.
                if (!ListUtil.isEmpty(clickprogram.getChannels())) {
                    ijkVideoView.setIsLive(false);
                    ijkVideoView.setVideoPath(clickprogram.getChannels().get(0).getPlayUrl());
                    ijkVideoView.start();
                    // The saved position is restored only when playMovie is true and a positive
                    // position was stored. Otherwise playback starts from the beginning.
                    if (ispause && clickprogram.getSeekbarCurr() > 0) {
                        ijkVideoView.seekTo(clickprogram.getSeekbarCurr());
                    }
                }
            } catch (Exception e) {
                // Any failure while setting up the player is printed and swallowed, which leaves
                // the view in whatever state it had reached.
                e.printStackTrace();
            }
        }
    }

    @BindingAdapter({"categoryListAdapter", "categoryList", "selectCate"})
    public static void bindHomeCateListAdapter(HomeLivingLeftCateListView listView, List<Categorys> modeCategoryList, Categorys DisCategory) {
        LogsOut.v(TAG, "主页分类列表显示：" + (modeCategoryList == null ? 0 : modeCategoryList.size()));
        // An empty or null list leaves the previous adapter in place.
        if (!ListUtil.isEmpty(modeCategoryList)) {
            HomeCategoryAdapter homeCategoryListAdapter = new HomeCategoryAdapter(modeCategoryList);
            listView.setAdapter(homeCategoryListAdapter);
            // With no selected category, -1 is passed both as the clicked position and as the
            // selection.
            int selected = DisCategory != null ? DisCategory.getIndexCategory() : -1;
            homeCategoryListAdapter.setClickedPosition(selected);
            listView.setSelection(selected);
            // The selection is applied again after the view has been laid out, because a selection
            // set right after setAdapter can be lost once the new adapter's rows are measured.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(selected);
                }
            });
        }
    }

    @BindingAdapter({"channelListAdapter", "categoryList", "selectProgram"})
    public static void bindHomePListAdapter(HomeLivingLeftListView listView, List<Program> modeCategoryList, Program DisCategory) {
        LogsOut.v(TAG, "主页直播节目列表显示：" + (modeCategoryList == null ? 0 : modeCategoryList.size()));
        if (!ListUtil.isEmpty(modeCategoryList)) {
            HomeChannelAdapter channelListAdapter = new HomeChannelAdapter(modeCategoryList);
            listView.setAdapter(channelListAdapter);
            // The stored native index is used only when the selected program belongs to the same
            // category as the list, checked against the first entry's category id. Programs from
            // another category leave no row highlighted (-1).
            int selected = DisCategory != null && DisCategory.getCateId() == modeCategoryList.get(0).getCateId()
                    ? DisCategory.getIndexNative() : -1;
            channelListAdapter.setClickedPosition(selected);
            listView.setSelection(selected);
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(selected);
                }
            });
        }
    }

    @BindingAdapter({"channelListTextView", "categoryList"})
    public static void bindHomePListTitle(MarqueeTextView textView, List modeCategoryList) {
        LogsOut.v(TAG, "绑定epg时间：" + (modeCategoryList == null ? 0 : modeCategoryList.size()));
        // The title is taken from the first program's category name. An empty list keeps the old
        // title. The lock/hide screen binds channels (Live), whose category comes from the live data.
        if (!ListUtil.isEmpty(modeCategoryList)) {
            // The first element decides the branch; an element that is neither Live nor Program
            // fails the cast in the else branch.
            Object first = modeCategoryList.get(0);
            if (first instanceof Live) {
                Category category = SeparateS1Product.getLiveCategoryByID(((Live) first).getCateid());
                textView.setText(category == null ? "" : category.getTitle());
            } else {
                textView.setText(((Program) first).getCateName());
            }
        }
    }

    /**
     * The name line of a history or favourite channel row: its number and title, as the live bars show it.
     */
    public static void bindFavHisText(TextView textView, Live live) {
        // A null channel clears the text rather than leaving stale content in a recycled row.
        if (live == null) {
            textView.setText("");
            return;
        }
        // indexNative is zero-based, so an index of 4 with title "News" shows "5.News".
        textView.setText((live.getIndexNative() + 1) + "." + live.getTitle());
    }

    @BindingAdapter({"gridMyHisViewAdapter", "DataList"})
    public static void bindMyHisListAdapter(CustomGridView_Not_UP gridView, List<Live> modeLiveList) {
        // The grid variant wraps the given list as-is, including null, with no filtering or
        // logging.
        HomeMyFavAdapter homeCategoryListAdapter = new HomeMyFavAdapter(modeLiveList);
        gridView.setAdapter(homeCategoryListAdapter);
    }

    @BindingAdapter({"gridMyHisListView", "DataList"})
    public static void bindMyHisListAdapter(HListView listView, List<Live> allLiveList) {
        LogsOut.v(TAG, "我的历史节目列表显示：" + (allLiveList == null ? 0 : allLiveList.size()));
        MyHisFavAdapter homeCategoryListAdapter = new MyHisFavAdapter(allLiveList);
        listView.setAdapter(homeCategoryListAdapter);
        // Both callbacks are empty, so selecting an item here triggers nothing beyond the view's
        // own behaviour.
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @BindingAdapter({"gridMyHisListView", "allLiveList", "livingType"})
    public static void bindMyHisListAdapter(HListView listView, List<Live> allLiveList, int livingType) {
        LogsOut.v(TAG, "节目类型：" + livingType);
        if (allLiveList == null) {
            return;
        }
        // Only entries whose item type equals livingType are kept, in their original order. For
        // example, with livingType 1 a list of types [1, 2, 1] keeps the first and third entries.
        List<Live> lives = new ArrayList<>();
        for (int i = 0; i < allLiveList.size(); i++) {
            Live live = allLiveList.get(i);
            if (livingType == live.getItemType()) {
                lives.add(live);
            }
        }
        MyHisFavAdapter homeCategoryListAdapter = new MyHisFavAdapter(lives);
        listView.setAdapter(homeCategoryListAdapter);
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // 电影剧集分类列表
    @BindingAdapter({"categoryListAdapter", "categoryList", "selectCate"})
    public static void bindVSCListAdapter(OkListCategoryListView OkListCategoryListView, List<Categorys> categoryList, Categorys selectCate) {
        LogsOut.v(TAG, "显示电影剧集左侧分类列表");
        if (selectCate == null) {
            return;
        }
        List<Categorys> listCategory = new ArrayList<>();
        // The adapter is replaced only for the category whose id is -1. Type 1 uses the movie
        // sub-categories and type 7 the series sub-categories; any other type produces an empty
        // adapter. Other category ids leave the list untouched.
        if (selectCate.getCategoryId() == -1) {
            if (selectCate.getType() == 1) {
                listCategory = SeparateProduct.getmVodCategorySubThreeMovie();
            } else if (selectCate.getType() == 7) {
                listCategory = SeparateProduct.getmVodCategorySubTwoSeries();
            }
            LivingMainCategoryAdapter categoryAdapter = new LivingMainCategoryAdapter(listCategory);
            OkListCategoryListView.setAdapter(categoryAdapter);
        }
    }

    //电影剧集右侧管理节目按钮
    @BindingAdapter({"vSCategoryTextView", "selectCate"})
    public static void bindVSCategory(ImageView vSCategoryTextView, Categorys disCategory) {
        LogsOut.v(TAG, "显示电影剧集右侧管理节目按钮");
        if (disCategory != null) {
            // Types -2 and -1 are the favourites and history pseudo-categories handled in
            // bindVSPListAdapter. The button is shown only for them, and a null category leaves
            // visibility unchanged.
            int visible = (disCategory.getType() == -2 || disCategory.getType() == -1) ? View.VISIBLE : View.GONE;
            vSCategoryTextView.setVisibility(visible);
        }
    }

    //电影剧集右侧节目列表
    @BindingAdapter({"gridVSProgramAdapter", "modeProgramList", "selectCate", "isEdit"})
    public static void bindVSPListAdapter(CustomGridView_Not_UP GridView, List<Program> modeProgramList, Categorys disCategory, boolean isEdit) {
        if (disCategory == null) {
            return;
        }
        LogsOut.v(TAG, "显示电影剧集右侧节目列表:" + disCategory.toString());
        List<Program> vSProgramList = new ArrayList<>();
        SortList sortList = new SortList();
        // History merges the movie list and then the series list. Each program is kept once per
        // name, compared case-insensitively so the first occurrence wins, and only when it has a
        // saved position greater than 0.
        if (disCategory.getType() == -1) {//我看过的
            //循环所有分类下 查找有播放位置的剧集
            for (Program program : SeparateProduct.getVodProgramList()) {//电影的历史纪录
                boolean isSave = false;
                if (!ListUtil.isEmpty(vSProgramList)) {
                    // The duplicate check scans the result built so far, so the cost grows with
                    // the number of programs times the number kept.
                    for (Program saveP : vSProgramList) {
                        if (StringUtils.equalsIgnoreCase(saveP.getProgramName(), program.getProgramName())) {
                            isSave = true;
                            break;
                        }
                    }
                }
                if (!isSave && program.getSeekbarCurr() > 0) {
                    vSProgramList.add(program);
                }
            }
            for (Program program : SeparateProduct.getSeriesProgramList()) {//剧集的历史纪录
                boolean isSave = false;
                if (!ListUtil.isEmpty(vSProgramList)) {
                    for (Program saveP : vSProgramList) {
                        if (StringUtils.equalsIgnoreCase(saveP.getProgramName(), program.getProgramName())) {
                            isSave = true;
                            break;
                        }
                    }
                }
                if (!isSave && program.getSeekbarCurr() > 0) {
                    vSProgramList.add(program);
                }
            }
            // History and favourites are both ordered by sortVSRecordByDate once merging is done.
            // Regular categories keep the order returned by the search.
            sortList.sortVSRecordByDate(vSProgramList);
        } else if (disCategory.getType() != -2) {
            // Any type other than -1 and -2 is treated as a real category and searched among the
            // VOD and series programs.
            vSProgramList = SeparateProduct.seacherVodOrSeriesProgram(disCategory);
        } else { // 我收藏的
            for (Program program : SeparateProduct.getVodProgramList()) {
                boolean isSave = false;
                if (!ListUtil.isEmpty(vSProgramList)) {
                    for (Program saveP : vSProgramList) {
                        if (StringUtils.equalsIgnoreCase(saveP.getProgramName(), program.getProgramName())) {
                            isSave = true;
                            break;
                        }
                    }
                }
                // Favourites use the same name-based merge as history, but keep programs flagged
                // as favourite instead of programs with a saved position.
                if (!isSave && program.getIsFav()) {
                    vSProgramList.add(program);
                }
            }
            for (Program program : SeparateProduct.getSeriesProgramList()) {
                boolean isSave = false;
                if (!ListUtil.isEmpty(vSProgramList)) {
                    for (Program saveP : vSProgramList) {
                        if (StringUtils.equalsIgnoreCase(saveP.getProgramName(), program.getProgramName())) {
                            isSave = true;
                            break;
                        }
                    }
                }
                if (!isSave && program.getIsFav()) {
                    vSProgramList.add(program);
                }
            }
            sortList.sortVSRecordByDate(vSProgramList);
        }
        VodProgramListMainAdapter vodProgramListMainAdapter = new VodProgramListMainAdapter(vSProgramList);
        GridView.setAdapter(vodProgramListMainAdapter);
        // Edit mode is applied after the adapter is attached, so a new adapter does not start out
        // of step with the bound isEdit value.
        vodProgramListMainAdapter.setEditStatus(isEdit);

        // In touch mode a non-empty grid takes focus and selects its first cell after 100 ms,
        // giving the rebuilt grid time to lay out first.
        if (BaseActivity.MODE_IS_TOUCH && !ListUtil.isEmpty(vSProgramList)) {
            GridView.postDelayed(() -> {
                GridView.requestFocusFromTouch();
                GridView.setCustomSelection(0);
            }, 100);
        }
    }

    /**
     * 加入检核是否为空
     */
    @BindingAdapter({"programListAdapter", "programList", "clickProgram"})
    public static void setProgramListInEpg(OkListChannelListView ijkView, List<Program> programs, Program clickProgram) {
        // The adapter is set even for a null or empty list, which clears the previous rows.
        // Selection and focus are applied only when programs exist.
        EpgLeftListViewAdapter programAdapter = new EpgLeftListViewAdapter(ijkView.getContext(), programs, "LIVE");
        ijkView.setAdapter(programAdapter);
        if (!ListUtil.isEmpty(programs)) {
            LogsOut.v(TAG, "节目列表长度：" + programs.size());
            int index = getLivingIndex(clickProgram, programs);
            // getLivingIndex never returns a negative value, so with a non-empty list this branch
            // always runs, and it falls back to row 0 when no name matches.
            if (index >= 0) {
                LogsOut.v(TAG, "左侧节目列表选择：" + index);
                programAdapter.setClickedPosition(index);
                ijkView.setSelection(index);
                ijkView.requestFocus();
            }
        }
    }

    /**
     * 判断节目在节目列表中的index
     */
    private static int getLivingIndex(Program clickProgram, List<Program> programs) {
        // Starts at 0 rather than -1, so the first program is the result both when no name matches
        // and when the list is empty. The names are compared without regard to case, and the first
        // match wins.
        int index = 0;
        if (!ListUtil.isEmpty(programs)) {
            for (int i = 0; i < programs.size(); i++) {
                if (StringUtils.equalsIgnoreCase(clickProgram.getProgramName(), programs.get(i).getProgramName())) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 绑定epg时间
     */
    @BindingAdapter({"epgTimeListTextView", "epgDateList", "clickedPosition"})
    public static void bindEpgTimeAdapter(OkListEpgDateListView ijkView, List<EpgProgram> epgDateList, String clickedPosition) {
        LogsOut.v(TAG, "绑定epg时间：" + (epgDateList == null ? 0 : epgDateList.size()) + ";epgdate=" + clickedPosition);
        // Nothing is rebound when the list is empty or the selected date string is blank, so the
        // previous adapter stays in place.
        if (ListUtil.isEmpty(epgDateList) || StringUtils.isTrimEmpty(clickedPosition)) {
            return;
        }
        // Narrows the full EPG list to the programs of the selected date.
        List<EpgProgram> epgDateList_ = SeparateProduct.getEpgTimeList(epgDateList, clickedPosition);
        String timeZone = "GMT-3";
        // Today is formatted in the fixed GMT-3 zone and compared with each program start to
        // decide whether playback is shown.
        String nowday = SeparateProduct.formatDst(new Date(), timeZone);

        // The subscription query runs on an io thread and is not waited for; the adapter below is
        // attached right away. The playback and subscription flags are written into the same
        // EpgProgram objects that adapter holds.
        Observable.just(1)
                .observeOn(Schedulers.io())
                .map(new Func1<Integer, List<EpgProgram>>() {
                    @Override
                    public List<EpgProgram> call(Integer integer) {
                        Epg_dao epg_dao = Epg_dao.getInstance(ijkView.getContext());
                        List<EpgProgram> epgSubScribe = epg_dao.searchAllSubScribe();
                        return epgSubScribe;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<EpgProgram>>() {
                    @Override
                    public void call(List<EpgProgram> epgSubScribeList) {
                        //显示回看、预约
                        for (EpgProgram epgProgram : epgDateList_) {
                            epgProgram.setIsShowPlayback(SeparateProduct.isPlayBackByTime(nowday, epgProgram.getStartOrg()));
                            //是否订阅
                            if (!ListUtil.isEmpty(epgSubScribeList)) {
                                for (EpgProgram channel_ : epgSubScribeList) {
                                    // A program counts as subscribed when both its channel and its
                                    // original start match a saved subscription, compared without
                                    // regard to case. Flags are only ever set to true here, never
                                    // cleared.
                                    if (StringUtils.equalsIgnoreCase(epgProgram.getChannel(), channel_.getChannel())
                                            && StringUtils.equalsIgnoreCase(epgProgram.getStartOrg(), channel_.getStartOrg())) {
                                        epgProgram.setIsSubscribe(true);
                                    }
                                }
                            }
                        }

                    }
                });
        // The highlighted row is computed from the filtered list and set on the adapter before it
        // is attached. The selection is then applied again after layout.
        int position = SeparateProduct.getIndexEpgTime(epgDateList_);
        final LivingMainEpgTimeAdapter epgTimeAdapter = new LivingMainEpgTimeAdapter(epgDateList_);

        epgTimeAdapter.setClickedPosition(position);
        ijkView.setAdapter(epgTimeAdapter);
        ijkView.post(new Runnable() {
            @Override
            public void run() {
                ijkView.setSelection(position);//设置选中
            }
        });
    }

    /**
     * 绑定epg日期
     */
    @BindingAdapter({"epgDateListTextView", "epgDateList"})
    public static void bindEpgDateAdapter(OkListEpgDateListView ijkView, List<EpgProgram> epgDateList) {
        LogsOut.v(TAG, "绑定epg日期：" + (epgDateList == null ? 0 : epgDateList.size()));
        // Groups the programs into distinct dates and picks the one to highlight. The list is
        // passed on without an empty check.
        List<EpgDate> epgDateList_ = SeparateProduct.getEpgDateList(epgDateList);
        int position = SeparateProduct.getIndexEpgDate(epgDateList_);
        final LivingMainEpgDateAdapter epgDateAdapter = new LivingMainEpgDateAdapter(epgDateList_);
        epgDateAdapter.setClickedPosition(position);
        ijkView.setAdapter(epgDateAdapter);
        ijkView.post(new Runnable() {
            @Override
            public void run() {
                ijkView.setSelection(position);//设置选中
            }
        });
    }

    @BindingAdapter({"curEpgTextView", "selectEpgProgram"})
    public static void setCurEpgInfo(TextView curEpgTextView, EpgProgram selectEpgProgram) {
        // A null program leaves the previous text in place, unlike setepgBottomTime, which shows a
        // no-data message.
        if (selectEpgProgram != null) {
            String time = TimeUtils.getEpgTime(selectEpgProgram);
            String txt = curEpgTextView.getContext().getText(R.string.duration) + time + "   " + curEpgTextView.getContext().getText(R.string.program) + selectEpgProgram.getTitle();
            curEpgTextView.setText(txt);
        }
    }

    @BindingAdapter({"epgDateTextView", "selectEpgDate"})
    public static void setEpgDateInfo(TextView epgDateTextView, EpgDate selectEpgDate) {
        String epgDate = "";
        if (selectEpgDate != null) {
            epgDate = selectEpgDate.getEpgDate();
            // An eight-character value in yyyyMMdd form is rearranged as dd-MM-yyyy. Shorter
            // values are shown unchanged.
            if (!StringUtils.isEmpty(epgDate) && epgDate.length() >= 8) {
                epgDate = epgDate.substring(6) + "-" + epgDate.substring(4, 6) + "-" + epgDate.substring(0, 4);
            }
        }
        epgDateTextView.setText(epgDate);
    }

    @BindingAdapter({"epgWeekTextView", "selectEpgDate"})
    public static void setEpgWeekInfo(TextView epgWeekTextView, EpgDate selectEpgDate) {
        String epgWeek = "";
        if (selectEpgDate != null) {
            String epg_time_ = selectEpgDate.getEpgDate();
            // The weekday is found by moving today's calendar to the EPG month and day, so the
            // current year is kept. The date string must hold at least eight characters, otherwise
            // substring throws.
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            c.set(Calendar.MONTH, Integer.parseInt(epg_time_.substring(4, 6)) - 1);
            c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(epg_time_.substring(6, 8)));
            // Date.toString begins with the three-letter English weekday followed by a space. The
            // first four characters, upper-cased, are what setWeeKDaytoPT receives.
            String day = c.getTime().toString();
            epgWeek = SeparateProduct.setWeeKDaytoPT(epgWeekTextView.getContext(), day.substring(0, 4).toUpperCase(Locale.US));
        }
        epgWeekTextView.setText(epgWeek);
    }

    @BindingAdapter({"bind_clock_timezone"})
    public static void setTextClock(TextClock textClock, int timezone) {
        LogsOut.v(TAG, "给时钟设置时区");
        // The clock always shows GMT-3, the same zone bindEpgTimeAdapter uses to decide today's
        // date.
        textClock.setTimeZone("GMT-3");
    }

    @BindingAdapter({"bindAccountText", "bindAccountData"})
    public static void bindAccount(TextView textView, AccountSuccessInfo accountSuccessInfo) {
        LogsOut.v(TAG, "bindAccount：" + accountSuccessInfo);
        // The label prefers a stored email, then a previously entered device value, then the id
        // derived from the account's serial number.
        String my_account = MySharedPreferences.getStringSec(textView.getContext(), "email_name", "");
        String my_account_mac = MySharedPreferences.getStringSec(textView.getContext(), "register_eidt1", "");
        try {
            String net = "";
            if (!StringUtils.isTrimEmpty(my_account)) {//邮箱
                net = textView.getContext().getString(R.string.account) + ":" + my_account;
            } else {
                if (!StringUtils.isTrimEmpty(my_account_mac)) {//输入过的 mac
                    // The text from the last occurrence of the app_sn string onward is cut off.
                    // When the marker is missing (-1) or sits at position 0, the value is kept
                    // whole; for example, a marker starting at index 6 keeps the first six
                    // characters.
                    int sn_index = my_account_mac.lastIndexOf(textView.getContext().getString(R.string.app_sn) + "");
                    if (my_account_mac.length() > sn_index && sn_index > 0) {
                        my_account_mac = my_account_mac.substring(0, sn_index);
                    }
                    net = textView.getContext().getString(R.string.account) + ":" + my_account_mac;
                } else { //选择的
                    String accountText = Contant.getSnId(textView.getContext(), accountSuccessInfo.getSn());
                    // A blank id leaves the view's current text untouched rather than showing an
                    // empty label.
                    if (StringUtils.isTrimEmpty(accountText)) {
                        return;
                    }
                    int sn_index = accountText.lastIndexOf(textView.getContext().getString(R.string.app_sn) + "");
                    if (accountText.length() > sn_index && sn_index > 0) {
                        accountText = accountText.substring(0, sn_index);
                    }
                    net = textView.getContext().getString(R.string.account) + ":" + accountText;
                }
            }
            textView.setText(net);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter({"appsListAdapter", "appsList"})
    public static void setAppsAdapter(CustomGridView_Not_UP appsList, List presetAppsList) {
        LogsOut.v(TAG, "刷新应用列表----------------------------------：");
        // The raw list is handed straight to AppsAdapter, so its element type is up to that
        // adapter.
        AppsAdapter appsAdapter = new AppsAdapter(presetAppsList);
        appsList.setAdapter(appsAdapter);
    }

    @BindingAdapter({"textHtml"})
    public static void htmlText(TextView textView, String text) {
        LogsOut.v(TAG, "textHtml：" + text);
        // The whole value is wrapped in an underline tag and parsed as HTML, so any markup inside
        // text is rendered too. A null value becomes the underlined word "null".
        String str = "<u>" + text + "</u>";//加下划线html
        textView.setText(Html.fromHtml(str));
    }
}
