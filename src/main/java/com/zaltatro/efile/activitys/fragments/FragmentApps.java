/*
 * Shows the device's launchable apps in a five-column grid and opens a small action menu for the
 * focused app. onActivityCreated configures the grid and starts loading the app list on a worker
 * thread. It also attaches click, selection and key listeners, and registers a package receiver
 * that reloads the list on any install, removal or change; onDestroy unregisters that receiver.
 * getAllResolveInfos merges phone launcher and TV launcher activities, and getAllApps turns each
 * entry into an ApplicationInfo with an icon and background. currApplicationInfo holds the
 * selected cell so the menu key can act on it.
 */
package com.zaltatro.efile.activitys.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.apps.ApplicationInfo;
import com.zaltatro.efile.databinding.FragmentAppsBinding;
import com.zaltatro.efile.utils.IconUtil;
import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class FragmentApps extends Fragment {
    private static final String TAG = "FragmentApps";


    private FragmentAppsBinding binding;

    /**
     * Written by the grid's selection listener and read by createMenuDialog; null when the
     * selected view has no tag.
     */
    private ApplicationInfo currApplicationInfo = null;

    /**
     * Any package add, remove or change rebuilds the whole list rather than patching one entry.
     */
    private BroadcastReceiver appReceiver = new BroadcastReceiver() {//监听app的安装卸载
        @Override
        public void onReceive(Context context, Intent intent) {
                LogsOut.v(TAG,"onReceive："+intent.getAction());
                initData();
        }
    };

    /**
     * Backgrounds for apps that keep their own icon; getAllApps picks one with nextInt(5), which
     * gives indices 0 to 4.
     */
    private static int itembgs[] = {R.drawable.home_apps_item_bg1,R.drawable.home_apps_item_bg2,
            R.drawable.home_apps_item_bg3,R.drawable.home_apps_item_bg4,R.drawable.home_apps_item_bg5,
            R.drawable.home_apps_item_bg6};


    public static FragmentApps newInstance() {
        return new FragmentApps();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apps, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are configured before data and listeners arrive, and the receiver is registered
        // only after the first load has started.
        super.onActivityCreated(savedInstanceState);
        LogsOut.i(TAG,"onActivityCreated");
        initView();
        initData();
        initListener();
        registBroadCast();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG," apps  onDestroy：");
        // Removes the receiver that registBroadCast added through the same context.
        if(appReceiver != null)
            getContext().unregisterReceiver(appReceiver);
    }

    private void registBroadCast() {
        IntentFilter app_intent = new IntentFilter();
        app_intent.addAction(Intent.ACTION_PACKAGE_ADDED);//应用被安装上
        app_intent.addAction(Intent.ACTION_PACKAGE_REMOVED);//应用被卸载完成执行
        app_intent.addAction(Intent.ACTION_PACKAGE_CHANGED);//应用被更新，先卸载在安装完成后执行
        // Package broadcasts carry a "package:" URI, so the filter needs this scheme to match any
        // of them.
        app_intent.addDataScheme("package");
        getContext().registerReceiver(appReceiver,app_intent);
    }

    private void initView() {
        binding.gvApps.setNumColumns(5);
        binding.gvApps.setSelector(R.drawable.anim11);
        binding.gvApps.setMySelector(R.drawable.apps_item_selbg);
        binding.gvApps.setMyScaleValues(1.1f,1.1f);
    }

    private void initData() {
        LogsOut.i(TAG,"initData");

        // Package queries and icon loading run on a new thread. A null context means the fragment
        // has detached, so the load is dropped. getAllApps can return null, and that null reaches
        // the binding unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                if (context == null) {
                    return;
                }
                binding.setAppslist(getAllApps(context));
                binding.setSuporteQrUrl("https://www.vendor-support.example/institucional/termos-da-garantia--18");
            }
        }).start();
    }

    private void initListener() {
        //添加监听器
        binding.gvApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each grid cell's tag holds its ApplicationInfo, and only tagged cells launch
                // anything.
                if (view != null) {
                    if (view.getTag() != null)
                        startActivitySafely(getContext(),((ApplicationInfo)view.getTag()).intent);
                }
            }
        });
        binding.gvApps.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                LogsOut.v(TAG,"子元素选择事件");
                currApplicationInfo = (view!=null&&view.getTag()!=null)?(ApplicationInfo)view.getTag():null;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.gvApps.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only a menu-key press opens the app menu; returning false lets the grid keep
                // handling every key, including that one.
                if(keyEvent.getAction() == KeyEvent.ACTION_DOWN){
                    if(i == KeyEvent.KEYCODE_MENU){
                        createMenuDialog();
                    }
                }
                return false;

            }
        });


    }
    /**
     * Offers three actions for the selected app: start it, uninstall it, or open its system
     * details page. Nothing opens unless a selection with a component name exists.
     */
    private void createMenuDialog() {
        if (currApplicationInfo != null && currApplicationInfo.componentName != null) {

        } else {
            return;
        }


        // Captured once so all three button listeners act on the package chosen when the dialog
        // opened.
        final String pkgname = currApplicationInfo.componentName.getPackageName();
        // Packages that StringUtils.isTrimEmpty accepts get no menu.
        if ( StringUtils.isTrimEmpty(pkgname)) {
            return;
        }
        final Dialog dialog = new Dialog(getContext(), R.style.dialogNoBg);
        View viewMenDialig = LayoutInflater.from(getContext()).inflate(R.layout.menu_dialog,null);

        ((TextView)viewMenDialig.findViewById(R.id.tv_menu_title)).setText(currApplicationInfo.title);
        viewMenDialig.findViewById(R.id.app_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitySafely(getContext(),currApplicationInfo.intent);
                dialog.dismiss();
            }
        });
        viewMenDialig.findViewById(R.id.app_uninstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager packageManager = getContext().getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(pkgname, 16384);
                    // Apps with FLAG_SYSTEM set get only a failure toast; others go to the
                    // platform uninstall screen.
                    if( 0 != (packageInfo.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM)) {
                        ToastUtils.showLong(R.string.toast_uninstall_failure);
                    } else {
                        Intent intent = new Intent();
                        Uri uri = Uri.parse("package:"+pkgname);
                        intent.setAction(Intent.ACTION_DELETE);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                    dialog.dismiss();
                } catch (PackageManager.NameNotFoundException e) {
                    // When the package is no longer installed, the error is printed and the dialog
                    // stays open.
                    e.printStackTrace();
                }

            }
        });
        viewMenDialig.findViewById(R.id.app_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + pkgname));
                getContext().startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setContentView(viewMenDialig);
        dialog.show();
    }

    /**
     * Gives null unless more than three distinct entries result: three launchable apps, for
     * example, yield null. Packages listed in icons_home get their bundled home icon, with
     * isFullIV set and no background; the rest keep their own icon on a random background.
     * Duplicates are dropped through ApplicationInfo.equals.
     */
    public static List<ApplicationInfo> getAllApps(Context mContext) {
        LogsOut.v(TAG,"获得系统中所有带图标的app");

        List<ApplicationInfo> list = new ArrayList<ApplicationInfo>();

        PackageManager manager = mContext.getPackageManager();

        List<ResolveInfo> resolveInfos = getAllResolveInfos(mContext);
        // getAllResolveInfos returns null below four entries, which leaves this list empty and
        // makes this method return null as well.
        if (resolveInfos != null) {
            for (ResolveInfo resolveInfor : resolveInfos) {
                if (resolveInfor != null &&
                        resolveInfor.activityInfo != null &&
                        resolveInfor.activityInfo.applicationInfo != null) {

                    ApplicationInfo appInfo1 = new ApplicationInfo();
                    appInfo1.title = resolveInfor.loadLabel(manager);

                    appInfo1.setActivity(new ComponentName(
                            resolveInfor.activityInfo.applicationInfo.packageName,
                            resolveInfor.activityInfo.name
                    ), Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    // 获得应用程序图标
                    String pkName = resolveInfor.activityInfo.applicationInfo.packageName;
                    // -1 means no replacement; IconUtil is consulted only for packages found in
                    // icons_home.
                    int homeIconId = isNeedReplaceIconHomeShortcut(pkName)?IconUtil.getHomeIcon(pkName):-1;
                    boolean isFullBg = false;
                    if(homeIconId == -1) {
                        appInfo1.icon = resolveInfor.activityInfo.loadIcon(manager);
                        appInfo1.background = mContext.getResources().getDrawable(itembgs[new Random().nextInt(5)]);
                    } else {
                        appInfo1.icon = mContext.getResources().getDrawable(homeIconId);
                        isFullBg = true;
                    }
                    appInfo1.isFullIV = isFullBg;
                    if (!list.contains(appInfo1)) {
                        list.add(appInfo1);
                    }
                }
            }
        }

        if (list.size() > 3) {
            LogsOut.v(TAG,"系统中带图标的应用的数量："+list.size());
            return list;
        }

        LogsOut.v(TAG,"系统中带图标的应用获取异常，重新获取");
        return null;
    }

    /**
     * 获取系统中所有应用的ResolveInfo列表  过滤部分无用集合
     */
    public static List<ResolveInfo> getAllResolveInfos(Context mContext) {
        LogsOut.v(TAG,"获取系统中带桌面属性的应用");
        // Every TV launcher entry is kept, and a phone launcher entry only when no TV entry shares
        // its package name, compared ignoring case. A package offering both kinds therefore
        // appears only through its TV activity. The merged list is sorted by display name and
        // returned only when it holds more than three entries; otherwise the result is null.
        PackageManager pm = mContext.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);//过滤 带有 CATEGORY_LAUNCHER 值
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 131072);

        /**
         * 过滤电视盒子同手机一样的应用
         */
        Intent intentBox = new Intent(Intent.ACTION_MAIN, null);
        intentBox.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        List<ResolveInfo> listBox = pm.queryIntentActivities(intentBox, 131072);
        List<ResolveInfo> listAll = new ArrayList<>();
        listAll.addAll(listBox);
        for (int i = 0; i < list.size();i++) {
            ResolveInfo resolveInfo = list.get(i);
            boolean isSame = true;
            String pkName = resolveInfo.activityInfo.packageName;
            for (int j =0;j<listBox.size();j++){
                String pkNameBox = listBox.get(j).activityInfo.packageName;
                if (pkNameBox != null && pkName != null && pkNameBox.equalsIgnoreCase(pkName)) {
                    isSame = false;
                    break;
                }
            }
            if (isSame) {
                listAll.add(resolveInfo);
            }
        }

        if (listAll.size() > 3) {
            Collections.sort(listAll, new ResolveInfo.DisplayNameComparator(pm));
            LogsOut.v(TAG,"系统中带桌面属性的应用的数量："+listAll.size());
            return listAll;
        }
        LogsOut.v(TAG,"重新获得系统中带桌面属所有应用列表");
        return null;
    }

    /**
     * 是否需要替换icon
     */
    public static boolean isNeedReplaceIconHomeShortcut(String pkName) {
        // Membership is an exact, case-sensitive match of the package name against the icons_home
        // resource array.
        String[] homeIcons = StringUtils.getStringArray(R.array.icons_home);
        return homeIcons.length > 0 && Arrays.asList(homeIcons).contains(pkName);
    }


    /**
     * 启动应用，忽略启动失败
     */
    public void startActivitySafely(Context context, Intent intent) {
        // setFlags replaces any flags already on the intent with NEW_TASK alone. Any exception
        // from the launch, such as no matching activity or a null context, is swallowed with no
        // message.
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
