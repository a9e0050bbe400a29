/*
 * Presents the history and favourite lists of programs and handles taps on their rows. The three
 * get…Data methods build RxJava pipelines that read records through SeparateProduct or DB_DAO on
 * the io scheduler, merge VOD and series entries, and sort them by name before returning them to
 * the caller. Row taps either delete the record by program name and report the position to mView,
 * or open a detail screen through ARouter. Opening a locked program first shows a password dialog,
 * whose code is kept in SharedPreferences and can be changed from a nested dialog. mView is the
 * only state shared with the view, and it is cleared by onDestroy.
 */
package com.zaltatro.efile.activity.settingsmain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.DB.news.DB_DAO;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.data.productJsonData.Programs;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.utils.SortList;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.MySmDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.schedulers.Schedulers;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @Descrption: 历史，收藏
 */
public class VideoRecordPresenter {

    /**
     * Log tag passed to LogsOut by the history query.
     */
    private static final String TAG = "VideoRecordPresenter";
    /**
     * Values for mCurrentType: 0 selects the history branch and 1 the favourite branch in
     * onItemVideoRecordBeanClicked.
     */
    public static final int TYPE_HISTORY = 0;
    public static final int TYPE_FAVORITE = 1;
    /**
     * Set to null by onDestroy, so every delete callback checks it before calling
     * deleteDataSuccess.
     */
    private IVideoRecordView mView;
    private int mCurrentType;
    /**
     * The type is fixed for the presenter's lifetime and only read when a record row is tapped in
     * delete mode.
     */
    public VideoRecordPresenter(IVideoRecordView view , int type) {
        mView = view;
        mCurrentType = type;
    }

    /**
     * Returns the current time when the string is empty or cannot be parsed, so the caller always
     * gets a non-null Date.
     */
    private Date formatDate(String programDate) {
        Date date = new Date();
        String stringDate = programDate;
        if (!TextUtils.isEmpty(stringDate)) {
            // Pattern and Locale.US match strings such as "Mon Jan 05 10:20:30 GMT 2015", with
            // English day and month names whatever the device locale is.
            SimpleDateFormat programDateSdf = new SimpleDateFormat("EEE MMM dd hh:mm:ss z yyyy", Locale.US);
            try {
                date = (Date) programDateSdf.parseObject(stringDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }
    //判断是否存在历史收藏中
    private boolean isExisted(List<Program> list, Program program) {
        // A program counts as present when any entry has the same name, ignoring case; an empty
        // list gives false.
        if(!ListUtil.isEmpty(list)) {
            for (Program tempProgram : list) {
                if (StringUtils.equalsIgnoreCase(tempProgram.getProgramName(), program.getProgramName())) {
                    return true;
                }
            }
        }
        return false;
    }
    //进入详情
    private void startHistoryIntent(Context context,List<Program> list, int position) {
        // Throws if position is outside the list, so callers check the bounds first.
        Program program = list.get(position);
        SharedPreferences sharedPreferences = context.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        // A lock row for the program name decides whether the password dialog is shown before
        // navigating.
        boolean lockFlag =  DB_DAO.getInstance(context).lockDataExist(program.getProgramName());

        if(lockFlag){
            MySmDialog.Builder dialog = new MySmDialog.Builder(context);
            // get the layout inflater
            Activity activity = (Activity) context;
            // The context is cast to Activity, so this path needs an Activity context for the
            // inflater and the display size.
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.jointv_lock_code_input_dialog, null);

                // Tapping the code label opens a second dialog for changing the stored lock code.
                TextView our_b2b=(TextView)view.findViewById(R.id.codeTV);
            our_b2b.setOnClickListener(view1 -> {
                MySmDialog.Builder dialog1 = new MySmDialog.Builder(context);
                Activity activity1 = (Activity) context;
                LayoutInflater inflater1 = activity1.getLayoutInflater();
                final View view2 = inflater1.inflate(R.layout.lock_set_password_code_input_dialog, null);
                final EditText old_passwordET = (EditText) view2.findViewById(R.id.codeET_old);
                final EditText new_passwordET = (EditText) view2.findViewById(R.id.codeET_new);
                final EditText new_passwordET_two = (EditText) view2.findViewById(R.id.codeET_new_two);
                TextView old_passwordTv = (TextView) view2.findViewById(R.id.oldPasswordText);
                old_passwordTv.setText(R.string.root_text);

                dialog1.setContentView(view2);
                dialog1.setTitle(R.string.change_Password);

                dialog1.setPositiveButton(R.string.dialog_ok_str, (dialog12, which) -> {
                    String oldPassword = old_passwordET.getText().toString();
                    String newPassword = new_passwordET.getText().toString();
                    String newTwoPassword = new_passwordET_two.getText().toString();
                    // Each field is checked in order, and the first empty one gets the toast and
                    // the focus, so only one error is reported per press.
                    if (oldPassword.isEmpty()) {
                        Contant.makeTextString(context, context.getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                        old_passwordET.requestFocus();
                        return;
                    }
                    if (newPassword.isEmpty()) {
                        Contant.makeTextString(context, context.getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                        new_passwordET.requestFocus();
                        return;
                    }
                    if (newTwoPassword.isEmpty()) {
                        Contant.makeTextString(context, context.getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                        new_passwordET_two.requestFocus();
                        return;
                    }
                    // The new code is saved only when the old field equals the fixed literal, the
                    // new code differs from it, and both new fields match; each failure focuses
                    // the field at fault.
                    if (oldPassword.equals("7816")) {
                        if (!oldPassword.equals(newPassword)) {
                            if (newTwoPassword.equals(newPassword)) {
                                Contant.makeTextString(context, context.getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                                // commit writes synchronously, so the next unlock attempt at the
                                // read of user_code sees the new value.
                                sharedPreferences.edit().putString("user_code", newPassword).commit();
                                dialog12.dismiss();
                            } else {
                                Contant.makeTextString(context, context.getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                                new_passwordET_two.requestFocus();
                            }
                        } else {
                            Contant.makeTextString(context, context.getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                            new_passwordET.requestFocus();
                        }
                    } else {
                        Contant.makeTextString(context, context.getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
                        old_passwordET.requestFocus();
                    }
                });
                dialog1.setNegativeButton(R.string.dialog_cancel_str, (dialog13, which) -> dialog13.dismiss());
                Dialog dialog13 = dialog1.create();
                dialog13.show();
                // The window attributes are changed after show(), dimming the background to 0.6
                // and sizing the dialog to half the display, e.g. 1920x1080 gives 960x540.
                WindowManager.LayoutParams params = dialog13.getWindow().getAttributes();
                Display mDisplay = activity1.getWindowManager().getDefaultDisplay();
                params.dimAmount = (float) 0.6;
                params.width = (int) (mDisplay.getWidth() * 0.5);
                params.height = (int) (mDisplay.getHeight() * 0.5);
                dialog13.getWindow().setAttributes(params);
                dialog13.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            });
                EditText password = (EditText) view.findViewById(R.id.codeET);
                dialog.setTitle(context.getResources().getString(R.string.dialog_input_password));
                dialog.setContentView(view);
                dialog.setPositiveButton(R.string.dialog_ok_str, (dialog1, which) -> {
                    String inputPassword = password.getText().toString();
                    // Falls back to the literal default when no code has been saved yet under
                    // user_code.
                    String passwordLock = sharedPreferences.getString("user_code", "8888");
                    // An empty entry is rejected before comparing, so it can never match.
                    if (inputPassword.isEmpty()) {
                        Contant.makeTextString(context, context.getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                        password.requestFocus();
                        return;
                    }
                    // Only a match navigates and dismisses; a mismatch keeps the focus on the
                    // field and shows the error toast.
                    if (inputPassword.equals(passwordLock)) {
                        turnToDetail(context, program);
                        dialog1.dismiss();
                    } else {
                        password.requestFocus();
                        Contant.makeTextString(context, context.getString(R.string.toast_password_error), Toast.LENGTH_LONG);
                    }
                });
                dialog.setNegativeButton(R.string.dialog_cancel_str, (dialog12, which) -> dialog12.dismiss());
                Dialog dialogCreate = dialog.create();
                dialogCreate.show();
                WindowManager.LayoutParams params = dialogCreate.getWindow().getAttributes();
                Display mDisplay = activity.getWindowManager().getDefaultDisplay();
                params.dimAmount = (float) 0.6;
                // The unlock dialog is smaller than the change dialog at 40 percent, e.g.
                // 1920x1080 gives 768x432.
                params.width = (int) (mDisplay.getWidth() * 0.4);
                params.height = (int) (mDisplay.getHeight() * 0.4);
                dialogCreate.getWindow().setAttributes(params);
                dialogCreate.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        }else{
            // Programs without a lock row open the detail screen directly.
            turnToDetail(context, program);
        }
    }

    private void turnToDetail(Context context, Program program) {
        // The program is handed to the detail route as a Parcelable under the key currentProgram.
        ARouter.getInstance()
                .build("/ivplayer/voddetail")
                .withParcelable("currentProgram", program)
                .navigation();
    }


    /**
     * 获取收藏列表
     */
    public Observable<List<Program>> getFavoriteData(Context context) {
        // just(1) only starts the chain; the value is ignored, and the DAO reads run on the io
        // scheduler set by subscribeOn.
        return Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(integer -> SeparateProduct.getVodFavProgramByDao(context))
                .map(allFavoriteList -> {
                    // Series favourites are appended to the VOD list returned by the DAO, so that
                    // list is changed in place, and the merged list is then sorted by name.
                    allFavoriteList.addAll(SeparateProduct.getSeriesFavProgramByDao(context));
                    SortList sortList = new SortList();
                    sortList.sortProgramListForName(allFavoriteList);
                    return allFavoriteList;
                });
    }

    public Observable<List<Program>> getHistoryData(Context context) {
        // Same shape as getFavoriteData but for watch records, logging the sizes before and after
        // the series records are merged.
        return Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(integer -> {
                    List<Program> allHistoryList = SeparateProduct.getVodRecordProgramByDao(context);
                    LogsOut.v(TAG, "查询历史记录3getHistoryData：" + allHistoryList.size());
                    return allHistoryList;
                })
                .map(programList -> {
                        LogsOut.v(TAG, "查询历史记录1getHistoryData：" + programList.size());
                        programList.addAll(SeparateProduct.getSeriesRecordProgramByDao(context));
                        SortList sortList = new SortList();
                        sortList.sortProgramListForName(programList);
                        // Logs every merged record, so the log grows with the history size.
                        for(Program pro:programList){
                            LogsOut.v(TAG, "查询到历史记录数据：" + pro.toString());
                        }
                        LogsOut.v(TAG, "查询历史记录2getHistoryData：" + programList.size());

                    return programList;
                });
    }

    public Observable<List<Program>> getRemoveData(Context context) {
        // Turns the stored names from removeSearchAll into Program objects taken from the live
        // channel data held by SeparateProduct.
        return Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(integer -> {
                    List<String> RemoveDataList =  DB_DAO.getInstance(context).removeSearchAll();
                    List<Program> allProgramList = new ArrayList<>();
                    // The label lets a match deep in the nested loops skip straight to the next
                    // stored name.
                    label:
                    for(String programName : RemoveDataList){
                        for(Programs livingPrograms : SeparateProduct.getmLivingPrograms()){
                            for (Program recordBean : livingPrograms.getProgram()){
                                if(StringUtils.equalsIgnoreCase(programName,recordBean.getProgramName())){
                                    allProgramList.add(recordBean);
                                    // At most one program is added per name, and a live match
                                    // skips the adult search.
                                    continue label;
                                }
                            }
                        }
                        // Reached only when no live group matched; break keeps the first adult
                        // match. A name found in neither list adds nothing, so the result can be
                        // shorter than the stored names.
                        for (Program recordBean : SeparateProduct.getAllLivAdult()) {
                            if (StringUtils.equalsIgnoreCase(programName, recordBean.getProgramName())) {
                                allProgramList.add(recordBean);
                                break;
                            }
                        }

                    }
                    SortList sortList = new SortList();
                    sortList.sortProgramListForName(allProgramList);
                    return allProgramList;
                })
                .map(programList -> programList);


    }
    /**
     * After this, delete callbacks no longer reach the view, though the DAO deletes still run.
     */
    public void onDestroy() {
        mView = null;

    }
    public void onItemHistoryClickedWithMore(Context context , List<Program> list, int position) {
        // The last row acts as a "more" entry. With 5 items, positions 0 to 3 open the program and
        // position 4 opens the settings trace screen at tab index 0.
        if(position < list.size() - 1) {
            startHistoryIntent(context,list, position);
        } else {
            ARouter.getInstance()
            .build("/ivplayer/settingstrace")
            .withInt("INTENT_KEY_INDEX", 0)
            .navigation();
        }
    }

    /**
     * In delete mode the stored name is removed, and the view is told only when removeDelete
     * returns true.
     */
    public void onItemVideoRemoveBeanClicked(Context context, List<Program> list, int position, boolean isCanDelete) {
        if(isCanDelete) {
            Program program = list.get(position);

            if(DB_DAO.getInstance(context).removeDelete(program.getProgramName())) {
                if(mView == null) return;
                mView.deleteDataSuccess(position);
            }
        } else {
            list.size();
        }
    }

    /**
     * In delete mode, VOD and SERIES records are deleted by name in both history and favourite
     * mode, and the view is told without checking a result. Other types are ignored.
     */
    public void onItemVideoRecordBeanClicked(Context context , List<Program> list, int position, boolean isCanDelete) {
        if(isCanDelete) {
            Program program = list.get(position);
            if (mCurrentType == TYPE_FAVORITE) {
                if (StringUtils.equalsIgnoreCase(program.getType(), "VOD")) {
                    // A record with an empty name is skipped without touching the database or the
                    // view.
                    if (TextUtils.isEmpty(program.getProgramName())) return;

                    DB_DAO.getInstance(context).deleteByName(program.getProgramName());
                    if (mView == null) return;
                    mView.deleteDataSuccess(position);
                } else if (StringUtils.equalsIgnoreCase(program.getType(), "SERIES")) {
                    if (TextUtils.isEmpty(program.getProgramName())) return;

                    DB_DAO.getInstance(context).deleteByName(program.getProgramName());
                    if (mView == null) return;
                    mView.deleteDataSuccess(position);
                }
            } else if (mCurrentType == TYPE_HISTORY) {
                if (StringUtils.equalsIgnoreCase(program.getType(), "VOD")) {
                    if (TextUtils.isEmpty(program.getProgramName())) return;

                    DB_DAO.getInstance(context).deleteByName(program.getProgramName());
                    if (mView == null) return;
                    mView.deleteDataSuccess(position);
                } else if (StringUtils.equalsIgnoreCase(program.getType(), "SERIES")) {
                    if (TextUtils.isEmpty(program.getProgramName())) return;

                    DB_DAO.getInstance(context).deleteByName(program.getProgramName());
                    if (mView == null) return;
                    mView.deleteDataSuccess(position);
                }
            }
        }else {
            int size = list.size();
            // Outside delete mode a tap opens the program, and the bounds check keeps list.get
            // from throwing.
            if(position < size) {
                startHistoryIntent(context,list, position);
            }
        }
    }


}
