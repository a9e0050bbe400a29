/*
 * Changes the stored lock code in "elinksmart_preferences". Each OK click reads the stored code,
 * falling back to "8888" when none is saved, rejects an empty old or new field by moving focus to
 * it, and saves the new code only when the old one matches. For example, with nothing stored,
 * entering "8888" as the old code succeeds. On success both fields are cleared; on a mismatch an
 * error toast appears and focus returns to the old field.
 */
package com.zaltatro.efile.jointv.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.Contant;

/**
 * Changes the program lock password kept under "user_code".
 */
public class FragmentParentalControl extends Fragment {

    private void initView(View view) {
        SharedPreferences mLast = requireActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);

        EditText et_old_psd = view.findViewById(R.id.et_old_psd);
        EditText et_new_psd = view.findViewById(R.id.et_new_psd);
        Button bt_ok = view.findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPsd = et_old_psd.getText().toString();
                String newPsd = et_new_psd.getText().toString();
                // Read on every click, so a code saved by an earlier click is the one checked
                // next.
                String ini_psd = mLast.getString("user_code", "8888");
                if (oldPsd.isEmpty()) {
                    Contant.makeTextString(requireActivity(), getString(R.string.toast_password_null), 10);
                    et_old_psd.requestFocus();
                    return;
                }
                if (newPsd.isEmpty()) {
                    Contant.makeTextString(requireActivity(), getString(R.string.toast_password_null), 10);
                    et_new_psd.requestFocus();
                    return;
                }
                if (oldPsd.equals(ini_psd)) {

                    Contant.makeTextString(requireActivity(), getString(R.string.toast_change_Password_complete), 10);
                    // commit writes synchronously; its boolean result is ignored, so the success
                    // toast appears even if the write fails.
                    mLast.edit().putString("user_code", newPsd).commit();
                    et_old_psd.setText("");
                    et_new_psd.setText("");
                } else {
                    // 1、提示密码错误
                    Contant.makeTextString(requireActivity(), getString(R.string.toast_root_password_error), 10);
                    et_old_psd.requestFocus();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_parental_control, container, false);
        // Keeps the soft keyboard hidden when the page opens.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView(view);
        return view;
    }
}
