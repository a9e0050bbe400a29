/*
 * Hosts three profile pages (history, favorites, my list) in one container and the code prompts
 * shown over them. Button clicks and the starting intent both lead to selectTab, which creates
 * each page fragment once and afterwards only hides and shows them, so the three fragment fields
 * also act as a cache. Digit keys can open a code prompt that makes the hidden my-list button
 * visible again. The public dialog methods report a picked row or a correct code back through
 * IDialogListener. Entered codes are checked against a value in a private preferences file, and
 * the change-code dialog rewrites that value.
 */
package com.zaltatro.efile.jointv.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.jointv.adapter.SortAdapter;
import com.zaltatro.efile.jointv.fragment.FragmentProfileFavorite;
import com.zaltatro.efile.jointv.fragment.FragmentProfileHistory;
import com.zaltatro.efile.jointv.fragment.FragmentProfileMyList;
import com.zaltatro.efile.utils.BackHandlerHelper;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MySmDialog;

import java.util.Arrays;
import java.util.List;

public class ProfileHistoryFavActivity extends FragmentActivity implements View.OnClickListener {
    private static final String TAG = "ProfileHistoryFavActivi";
    /**
     * Tab indices shared by selectTab and by callers passing INTENT_KEY_INDEX; a value outside 0
     * to 2 selects no page.
     */
    public static final int INDEX_HISTORY = 0;
    public static final int INDEX_FAVORITE = 1;
    public static final int INDEX_MY_LIST = 2;
    /**
     * Intent extra naming the page to open first; when it is absent, the history index 0 is used.
     */
    public static final String INTENT_KEY_INDEX = "INTENT_KEY_INDEX";

    private Button mBtnHistory;
    private Button mBtnFavorite;
    private Button mBtnMyList;

    /**
     * Each page fragment is null until its page is first selected, then kept for the activity's
     * life and only hidden or shown.
     */
    private Fragment mFgHistory;
    private Fragment mFgFavorite;
    private Fragment mFgMyList;
    private LinearLayout mLayoutLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jointv_activity_profile_history_fav);
        initView();
    }

    private void initView() {
        mBtnHistory = (Button) findViewById(R.id.btn_phf_history);
        mBtnFavorite = findViewById(R.id.btn_phf_favorite);
        mBtnMyList = findViewById(R.id.btn_phf_my_list);
        mLayoutLeft = findViewById(R.id.layout_left);

        mBtnHistory.setOnClickListener(this);
        mBtnFavorite.setOnClickListener(this);
        mBtnMyList.setOnClickListener(this);

        // The starting intent decides the first page; when there is no intent, no page is selected
        // and the container stays empty until a button is clicked.
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra("type");
            // A type extra of "MY" hides the my-list button with INVISIBLE rather than GONE, so it
            // keeps its layout slot; onKeyDown checks for exactly INVISIBLE before it opens the
            // code prompt.
            if (type != null && type.equals("MY")) {
                mBtnMyList.setVisibility(View.INVISIBLE);
            }

            int index = intent.getIntExtra(INTENT_KEY_INDEX, INDEX_HISTORY);
            LogsOut.i("DUH", "index = " + index);
            // Opening straight on the my-list page collapses the left layout with GONE, so it
            // takes no space on screen.
            if (index == INDEX_MY_LIST) {
                mLayoutLeft.setVisibility(View.GONE);
            }

            selectTab(index);
        }

    }

    @Override
    public void onBackPressed() {
        // BackHandlerHelper gets the first chance at the back press; only when it reports the
        // press as not handled does the default back behaviour run.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Maps the clicked button's id to a page index; any other view returns early, so selectTab
        // is not called for it.
        int index = 0;
        switch (view.getId()) {
            case R.id.btn_phf_history:
                index = INDEX_HISTORY;
                break;
            case R.id.btn_phf_favorite:
                index = INDEX_FAVORITE;
                break;
            case R.id.btn_phf_my_list:
                index = INDEX_MY_LIST;
                break;
            default:
                return;
        }

        selectTab(index);
    }

    private void selectTab(int index) {
        // All page changes go into one transaction: every existing page is hidden, then the chosen
        // one is shown or added, so at most one page is visible after the commit. Example: history
        // is showing and favorites is clicked for the first time, so history is hidden and a new
        // FragmentProfileFavorite is added in the same commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);

        switch (index) {
            case INDEX_HISTORY:
                // Focus moves to the matching button, so the focused button follows the page even
                // when the page was chosen through the intent.
                mBtnHistory.requestFocus();
                if (mFgHistory != null) {
                    transaction.show(mFgHistory);
                } else {
                    mFgHistory = new FragmentProfileHistory();
                    transaction.add(R.id.fragment_container, mFgHistory);
                }
                break;
            case INDEX_FAVORITE:
                mBtnFavorite.requestFocus();
                if (mFgFavorite != null) {
                    transaction.show(mFgFavorite);
                } else {
                    mFgFavorite = new FragmentProfileFavorite();
                    transaction.add(R.id.fragment_container, mFgFavorite);
                }
                break;
            case INDEX_MY_LIST:
                mBtnMyList.requestFocus();
                if (mFgMyList != null) {
                    transaction.show(mFgMyList);
                } else {
                    mFgMyList = new FragmentProfileMyList();
                    transaction.add(R.id.fragment_container, mFgMyList);
                }
                break;
        }

        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, though such a change may not be restored later. An index outside 0 to 2
        // still commits, which leaves every page hidden.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides only pages that already exist; a page that was never selected has no fragment yet.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (mFgHistory != null) {
            fragmentTransaction.hide(mFgHistory);
        }

        if (mFgFavorite != null) {
            fragmentTransaction.hide(mFgFavorite);
        }

        if (mFgMyList != null) {
            fragmentTransaction.hide(mFgMyList);
        }
    }

    /**
     * Asks for the stored code and, on a match, makes the my-list button visible again without
     * changing the current page. The shared layout's codeTV is made invisible here, so this prompt
     * gives no way into the change-code dialog.
     */
    private void verifypassword() {
        SharedPreferences sharedPrefs = getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        MySmDialog.Builder builder = new MySmDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.jointv_lock_code_input_dialog, null);
        TextView codeTV = layout.findViewById(R.id.codeTV);
        codeTV.setVisibility(View.INVISIBLE);
        EditText currentpassword = layout.findViewById(R.id.codeET);

        builder.setTitle(getResources().getString(R.string.dialog_input_password));// 输入解锁密码

        builder.setContentView(layout);
        // confirm password
        builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String pass = currentpassword.getText().toString();
                // The code is read at click time, so a value just saved by the change-code dialog
                // applies at once; when no code has been stored, a fixed fallback code is used.
                final String password = sharedPrefs.getString("user_code", "8888");

                // An empty entry is rejected before any comparison, and the dialog keeps focus on
                // the field; a wrong code does the same with a different message.
                if (pass.isEmpty()) {
                    Contant.makeTextString(ProfileHistoryFavActivity.this, getString(R.string.toast_password_null), 1);// 密码不能为空

                    currentpassword.requestFocus();
                } else {
                    if (pass.equals(password)) {
                        mBtnMyList.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    } else {
                        currentpassword.requestFocus();
                        Contant.makeTextString(ProfileHistoryFavActivity.this, getString(R.string.toast_password_error), 1);// 密码错误
                    }
                }
            }
        });
        builder.setNegativeButton(R.string.dialog_cancel_str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        dialog.show();

        // The size is set after show, from the display size: 40% of each side, so a 1920x1080
        // display gives a 768x432 dialog. FLAG_DIM_BEHIND makes the 0.6 dim amount take effect.
        WindowManager m = getWindowManager(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参值
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        p.dimAmount = 0.6f;         //背景透明度，范围0-1
        p.width = (int) (d.getWidth() * 0.4);    // 宽度设置为屏幕的0.4
        p.height = (int) (d.getHeight() * 0.4); // 高度设置为屏幕的0.4
        dialog.getWindow().setAttributes(p);     // 设置生效
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * At most one select dialog and one unlock dialog are tracked; each show method dismisses a
     * previous one that is still showing before it stores the new one.
     */
    AlertDialog menuDialog;
    MySmDialog unlockDialog;

    /**
     * Only TYPE_DIALOG_LIVELIST fills the list, from the sort_profile_his array, so any other type
     * shows an empty list. A tapped row passes its item, the given type and object to
     * listener.iSelectDialog, and then the dialog closes.
     */
    public void showSelectDialog(final int type, final IDialogListener listener, final Object object) {
        LogsOut.v(TAG, "打开了多选框");
        View view = LayoutInflater.from(this).inflate(R.layout.sort_dialog, null);
        ListView sortListView = (ListView) view.findViewById(R.id.sort_list);

        if (type == TYPE_DIALOG_LIVELIST) {
            String[] sorts = getResources().getStringArray(R.array.sort_profile_his);
            List<String> list = Arrays.asList(sorts);
            SortAdapter sortAdapter = new SortAdapter(this, list);
            sortListView.setAdapter(sortAdapter);
            sortListView.setSelection(0);
            sortAdapter.setIndex(-1);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.function_selection);
        builder.setView(view);
        // An older select dialog that is still showing is dismissed before menuDialog is
        // overwritten, so only one stays on screen.
        stopSelectDialog();
        menuDialog = builder.create();
        menuDialog.show();

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed even when listener is null, so a tap always closes it.
                LogsOut.v(TAG, "打开了多选框->position=" + position);
                if (listener != null) {
                    listener.iSelectDialog(type, parent.getItemAtPosition(position), object);
                }
                menuDialog.dismiss();
            }
        });
    }

    /**
     * Clears the field only while the dialog is showing; a dialog that has already closed stays
     * referenced until the next show replaces it.
     */
    public void stopSelectDialog() {
        if (isSelectDialogShowing()) {
            menuDialog.dismiss();
            menuDialog = null;
        }
    }

    public boolean isSelectDialogShowing() {
        if (menuDialog != null && menuDialog.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Number keys 0 to 9 are always consumed here and never reach the default handling. Only
        // while the my-list button is INVISIBLE does one of them open the code prompt.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (mBtnMyList.getVisibility() == View.INVISIBLE) {
                verifypassword();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for the stored code and calls listener.iUnlockSuccess with type_unlock and object on a
     * match. Unlike verifypassword, this prompt leaves codeTV visible, and clicking it opens a
     * second dialog that replaces the stored code.
     */
    public void showUnlockDialog(int type_unlock, IDialogListener listener, Object object) {
        SharedPreferences sharedPrefs = getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);

        MySmDialog.Builder builder = new MySmDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.jointv_lock_code_input_dialog, null);

        TextView codeTV = layout.findViewById(R.id.codeTV);
        codeTV.setOnClickListener(v -> {
            MySmDialog.Builder passwordBuilder = new MySmDialog.Builder(this);
            LayoutInflater inflater1 = getLayoutInflater();
            View passwordLayout = inflater1.inflate(R.layout.lock_set_password_code_input_dialog, null);

            EditText oldCodeET = passwordLayout.findViewById(R.id.codeET_old);
            EditText newCodeET = passwordLayout.findViewById(R.id.codeET_new);
            EditText newCodeETTwo = passwordLayout.findViewById(R.id.codeET_new_two);
            final TextView oldPasswordText = passwordLayout.findViewById(R.id.oldPasswordText);
            oldPasswordText.setText(R.string.root_text);
            passwordBuilder.setContentView(passwordLayout);
            passwordBuilder.setTitle(R.string.change_Password);

            passwordBuilder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String oldPS = oldCodeET.getText().toString();
                    String newPS = newCodeET.getText().toString();
                    String newPSTwo = newCodeETTwo.getText().toString();

                    // Checks run in this order, each stopping at the first failure with a message
                    // and focus on that field: old empty, new empty, repeat empty, old not equal
                    // to the fixed root code, new equal to old, repeat different from new. The new
                    // code is saved only when every check passes.
                    if (!oldPS.isEmpty() ) {
                        if (newPS.isEmpty()) {
                            Contant.makeTextString(ProfileHistoryFavActivity.this, getString(R.string.toast_password_null), 1);//密码不能为空
                            newCodeET.requestFocus();
                        } else {
                            if (newPSTwo.isEmpty()) {
                                Contant.makeTextString(ProfileHistoryFavActivity.this, getString(R.string.toast_password_null), 1);//密码不能为空
                                newCodeETTwo.requestFocus();
                            }else{
                                // The first field is compared with a fixed code written here, not
                                // with the stored user code.
                                if (oldPS.equals("7816")) {
                                    if (!oldPS.equals(newPS)) {
                                        if (newPSTwo.equals(newPS)) {//两次密码一致  存密码并提示
                                            Contant.makeTextString(ProfileHistoryFavActivity.this, getString(R.string.toast_change_Password_complete), 1);//设置成功

                                            // commit writes before returning, and the prompts read
                                            // user_code on each click. Example: the root code,
                                            // then 1234 entered twice, stores 1234, and the next
                                            // prompt accepts 1234.
                                            sharedPrefs.edit().putString("user_code", newPS).commit();

                                            dialog.dismiss();
                                        } else {
                                            Contant.makeTextString(ProfileHistoryFavActivity.this, getString(R.string.toast_two_new_different), 1);// 两次密码不一致
                                            newCodeETTwo.requestFocus();
                                        }
                                    } else {
                                        Contant.makeTextString(ProfileHistoryFavActivity.this, getString(R.string.toast_root_new_same_error), 1);//ROOT密码与新密码相同
                                        newCodeET.requestFocus();
                                    }
                                } else {
                                    Contant.makeTextString(ProfileHistoryFavActivity.this, getString(R.string.toast_root_password_error), 1);//ROOT密码错误
                                    oldCodeET.requestFocus();
                                }
                            }
                        }
                    } else {
                        Contant.makeTextString(ProfileHistoryFavActivity.this, getString(R.string.toast_password_null), 1);//密码不能为空
                        oldCodeET.requestFocus();
                    }
                }
            });
            passwordBuilder.setNegativeButton(R.string.dialog_cancel_str, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            Dialog passwordDialog = passwordBuilder.create();
            passwordDialog.show();

            WindowManager m = getWindowManager(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = passwordDialog.getWindow().getAttributes(); // 获取对话框当前的参值
            Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
            p.dimAmount = 0.6f;         //背景透明度，范围0-1
            // This dialog is larger, half of each side: a 1920x1080 display gives a 960x540
            // dialog.
            p.width = (int) (d.getWidth() * 0.5);    // 宽度设置为屏幕的0.5
            p.height = (int) (d.getHeight() * 0.5); // 高度设置为屏幕的0.5
            passwordDialog.getWindow().setAttributes(p);     // 设置生效
            passwordDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        });

        final EditText codeET = layout.findViewById(R.id.codeET);
        builder.setTitle(getResources().getString(R.string.dialog_input_password));

        builder.setContentView(layout);
        // confirm password
        builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String pass = codeET.getText().toString();
                // Read on each click, so a code changed through codeTV while this prompt is open
                // is checked at once.
                final String password = sharedPrefs.getString("user_code", "8888");

                if (pass.isEmpty()) {
                    Contant.makeTextString(ProfileHistoryFavActivity.this, getString(R.string.toast_password_null), 1);// 密码不能为空

                    codeET.requestFocus();
                } else {
                    if (pass.equals(password)) {
                        // With a null listener, a correct code still closes the dialog, only
                        // without a callback.
                        if (listener != null) {
                            listener.iUnlockSuccess(type_unlock, object);
                        }

                        dialog.dismiss();
                    } else {
                        codeET.requestFocus();
                        Contant.makeTextString(ProfileHistoryFavActivity.this, getString(R.string.toast_password_error), 1);// 密码错误
                    }
                }
            }
        });
        builder.setNegativeButton(R.string.dialog_cancel_str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // An unlock dialog that is still showing is dismissed before unlockDialog is overwritten.
        stopUnlockDialog();

        unlockDialog = builder.create();
        unlockDialog.show();

        WindowManager m = getWindowManager(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = unlockDialog.getWindow().getAttributes(); // 获取对话框当前的参值
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        p.dimAmount = 0.6f;         //背景透明度，范围0-1
        p.width = (int) (d.getWidth() * 0.4);    // 宽度设置为屏幕的0.4
        p.height = (int) (d.getHeight() * 0.4); // 高度设置为屏幕的0.4
        unlockDialog.getWindow().setAttributes(p);     // 设置生效
        unlockDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Clears the field only while the dialog is showing, in the same way as stopSelectDialog.
     */
    public void stopUnlockDialog() {
        if (isShowingUnlockDialog()) {
            unlockDialog.dismiss();
            unlockDialog = null;
        }
    }

    public boolean isShowingUnlockDialog() {
        if (unlockDialog != null && unlockDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * The only type value that showSelectDialog fills with items.
     */
    public static final int TYPE_DIALOG_LIVELIST = 0;
}
