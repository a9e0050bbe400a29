/*
 * Binds the login screen's layout to six variables and decides which of five panels is visible.
 * The constructor maps the inflated view tree into a 43-slot array and hands the views to the
 * superclass. It then calls invalidateAll so that the first executeBindings pass writes every
 * value. Five of the six setters store their value, OR one bit into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, computes visibilities,
 * colors and texts only for the groups whose bits are set, and writes them to the views.
 * mDirtyFlags is the state shared between the setters and the binding pass, so each read and write
 * of it in these methods is synchronized.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The view fields and the m-prefixed variable fields used below are not declared in this class, so
 * they come from ActivityLoginMainBinding.
 */
public class ActivityLoginMainBindingImpl extends ActivityLoginMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that no binding expression touches to their slot in the bindings array
     * (slots 15 to 42). Slots 0 to 14 are not listed here; mapBindings finds those views by the
     * tags the layout gives them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_main, 15);
        sViewsWithIds.put(R.id.view_spile, 16);
        sViewsWithIds.put(R.id.activeCode_eidt, 17);
        sViewsWithIds.put(R.id.btn_activate, 18);
        sViewsWithIds.put(R.id.et_email_name, 19);
        sViewsWithIds.put(R.id.et_email_vercode_red1, 20);
        sViewsWithIds.put(R.id.et_email_vercode, 21);
        sViewsWithIds.put(R.id.bt_email_vercode, 22);
        sViewsWithIds.put(R.id.et_email_vercode_red2, 23);
        sViewsWithIds.put(R.id.et_email_pwd, 24);
        sViewsWithIds.put(R.id.tv_email_pwd, 25);
        sViewsWithIds.put(R.id.et_email_pwd_check, 26);
        sViewsWithIds.put(R.id.et_email_recommed, 27);
        sViewsWithIds.put(R.id.tv_email_recommed, 28);
        sViewsWithIds.put(R.id.et_email_phone, 29);
        sViewsWithIds.put(R.id.et_email_promotecode, 30);
        sViewsWithIds.put(R.id.et_email_username, 31);
        sViewsWithIds.put(R.id.bt_email_regist, 32);
        sViewsWithIds.put(R.id.bt_email_login_login, 33);
        sViewsWithIds.put(R.id.bt_email_toregister, 34);
        sViewsWithIds.put(R.id.et_mail_retrieve_name, 35);
        sViewsWithIds.put(R.id.et_mail_retrieve_vercode, 36);
        sViewsWithIds.put(R.id.bt_mail_retrieve_vercode, 37);
        sViewsWithIds.put(R.id.et_mail_retrieve_pwd, 38);
        sViewsWithIds.put(R.id.bt_mail_retrieve_sure, 39);
        sViewsWithIds.put(R.id.et_mail_renew, 40);
        sViewsWithIds.put(R.id.bt_email_renew, 41);
        sViewsWithIds.put(R.id.version_text, 42);
    }

    public ActivityLoginMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 43 is the length of the bindings array, one slot for each index 0 to 42 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityLoginMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; with none, nothing drives onFieldChange.
        // Each cast picks the view for one superclass field in that field's order, so an index
        // here must match the slot assigned in sViewsWithIds or by the layout tag.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[17]
            , (android.widget.Button) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[36]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[25]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[42]
            , (android.view.View) bindings[16]
            );

        // Clears the lookup tags on the fifteen views found by tag (slots 0 to 14), so those views
        // carry a null tag afterwards; setRootTag then ties this binding to the root view.
        this.btEmailLoginToretrieve.setTag(null);
        this.btEmailTorenew.setTag(null);
        this.btQrcode.setTag(null);
        this.btnTest.setTag(null);
        this.etMailLoginName.setTag(null);
        this.etMailLoginPwd.setTag(null);
        this.ivRegActive.setTag(null);
        this.ivRegEmail.setTag(null);
        this.registerParent.setTag(null);
        this.rlActive.setTag(null);
        this.rlEmail.setTag(null);
        this.rlEmailLogin.setTag(null);
        this.rlMailRenew.setTag(null);
        this.rlMailRetrieve.setTag(null);
        this.tvEmailRenewName.setTag(null);
        setRootTag(root);
        // Runs last so that every view field above is assigned before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the marker 0x40 left by invalidateAll, means some views still
        // wait for a pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 appears in every mask that executeBindings tests (0x42, 0x48, 0x50, 0x60,
            // 0x40, 0x41), so it forces every group to be written. It replaces rather than ORs,
            // because all older bits are covered by it anyway.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so no field change
        // ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id; each id matches the one its setter passes to
        // notifyPropertyChanged. An unknown id returns false so that the caller knows this layout
        // has no such variable. A value of the wrong type throws ClassCastException at the cast.
        if (28 == variableId) {
            setCurrLoginEmailName((String) variable);
        }
        else if (115 == variableId) {
            setIsShowTest1Day((Boolean) variable);
        }
        else if (78 == variableId) {
            setIsHideEmailLogin((Boolean) variable);
        }
        else if (30 == variableId) {
            setCurrLoginViewType((Integer) variable);
        }
        else if (111 == variableId) {
            setIsShowQrbt((Boolean) variable);
        }
        else if (29 == variableId) {
            setCurrLoginEmailPwd((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Dirty bits per variable: name 0x1, isShowTest1Day 0x2, currLoginViewType 0x8, isShowQrbt
     * 0x10, password 0x20.
     */
    public void setCurrLoginEmailName(String CurrLoginEmailName) {
        this.mCurrLoginEmailName = CurrLoginEmailName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // Only schedules executeBindings, so several setters called in a row are written to the
        // views in one pass.
        super.requestRebind();
    }
    public void setIsShowTest1Day(Boolean IsShowTest1Day) {
        this.mIsShowTest1Day = IsShowTest1Day;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setIsHideEmailLogin(Boolean IsHideEmailLogin) {
        // Only stores the value. It sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads mIsHideEmailLogin, so changing it alone updates
        // no view.
        this.mIsHideEmailLogin = IsHideEmailLogin;
    }
    public void setCurrLoginViewType(Integer CurrLoginViewType) {
        this.mCurrLoginViewType = CurrLoginViewType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setIsShowQrbt(Boolean IsShowQrbt) {
        this.mIsShowQrbt = IsShowQrbt;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public void setCurrLoginEmailPwd(String CurrLoginEmailPwd) {
        this.mCurrLoginEmailPwd = CurrLoginEmailPwd;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the bits and zeroes them in one locked step. A setter that runs during
            // this pass sets a fresh bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so that the whole pass works on one set of values, even if a
        // setter changes a field meanwhile.
        java.lang.String currLoginEmailName = mCurrLoginEmailName;
        java.lang.Boolean isShowTest1Day = mIsShowTest1Day;
        java.lang.Integer currLoginViewType = mCurrLoginViewType;
        java.lang.Boolean isShowQrbt = mIsShowQrbt;
        java.lang.String currLoginEmailPwd = mCurrLoginEmailPwd;

        int isShowTest1DayViewVISIBLEViewINVISIBLE = 0;
        int currLoginViewTypeEquals4ViewVISIBLEViewGONE = 0;
        int currLoginViewTypeEquals1ViewVISIBLEViewGONE = 0;
        int currLoginViewTypeEquals5ViewVISIBLEViewGONE = 0;
        int currLoginViewTypeEquals2ViewVISIBLEViewGONE = 0;
        int currLoginViewTypeEquals3ViewVISIBLEViewGONE = 0;
        int currLoginViewTypeEquals1ColorWhiteColorDark = 0;
        int currLoginViewTypeNotEquals1ColorWhiteColorDark = 0;
        int isShowQrbtViewVISIBLEViewGONE = 0;
        boolean utilCheckCurrLoginEmailPwd = false;
        int utilCheckCurrLoginEmailPwdViewGONEViewVISIBLE = 0;

        if((dirtyFlags & 0x42L) != 0) {
            // safeUnbox turns null into false, so a null isShowTest1Day makes btnTest INVISIBLE,
            // which keeps its space in the layout, unlike GONE.
            boolean showTest1Day = ViewDataBinding.safeUnbox(isShowTest1Day);
        // The bits ORed into the local dirtyFlags here and in the branches below (0x80 to
        // 0x4000000) only record which branch was taken. No later mask tests them, so they do not
        // change what gets written.
        if((dirtyFlags & 0x42L) != 0) {
            if(showTest1Day) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }

            isShowTest1DayViewVISIBLEViewINVISIBLE = showTest1Day ? View.VISIBLE : View.INVISIBLE;
        }
        if((dirtyFlags & 0x48L) != 0) {
            // A null currLoginViewType unboxes to 0, which matches none of 1 to 5. That hides all
            // five panels, makes ivRegActive dark and makes ivRegEmail white.
            int viewType = ViewDataBinding.safeUnbox(currLoginViewType);
        if((dirtyFlags & 0x48L) != 0) {
            if(viewType == 4) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        if((dirtyFlags & 0x48L) != 0) {
            if(viewType == 1) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80000L;
            }
        }
        if((dirtyFlags & 0x48L) != 0) {
            if(viewType == 5) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        if((dirtyFlags & 0x48L) != 0) {
            if(viewType == 2) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x48L) != 0) {
            if(viewType != 1) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
        }
        if((dirtyFlags & 0x48L) != 0) {
            if(viewType == 3) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

            // For values 1 to 5, exactly one panel is VISIBLE and the rest are GONE: 1 is
            // rlActive, 2 is rlEmailLogin, 3 is rlEmail, 4 is rlMailRetrieve and 5 is rlMailRenew.
            // For example, viewType 4 sets only the rlMailRetrieve value to VISIBLE.
            currLoginViewTypeEquals4ViewVISIBLEViewGONE = (viewType == 4) ? View.VISIBLE : View.GONE;
            currLoginViewTypeEquals1ViewVISIBLEViewGONE = (viewType == 1) ? View.VISIBLE : View.GONE;
            // The two tab labels swap colors. viewType 1 makes ivRegActive white and ivRegEmail
            // dark; any other value, null included, makes ivRegActive dark and ivRegEmail white.
            // Each color is resolved through the resources of the view that receives it.
            currLoginViewTypeEquals1ColorWhiteColorDark = (viewType == 1) ? getColorFromResource(ivRegActive, R.color.white) : getColorFromResource(ivRegActive, R.color.dark);
            currLoginViewTypeEquals5ViewVISIBLEViewGONE = (viewType == 5) ? View.VISIBLE : View.GONE;
            currLoginViewTypeEquals2ViewVISIBLEViewGONE = (viewType == 2) ? View.VISIBLE : View.GONE;
            currLoginViewTypeNotEquals1ColorWhiteColorDark = (viewType != 1) ? getColorFromResource(ivRegEmail, R.color.white) : getColorFromResource(ivRegEmail, R.color.dark);
            currLoginViewTypeEquals3ViewVISIBLEViewGONE = (viewType == 3) ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 0x50L) != 0) {
            // Null unboxes to false, so btQrcode is GONE unless isShowQrbt is true.
            boolean showQrbt = ViewDataBinding.safeUnbox(isShowQrbt);
        if((dirtyFlags & 0x50L) != 0) {
            if(showQrbt) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

            isShowQrbtViewVISIBLEViewGONE = showQrbt ? View.VISIBLE : View.GONE;
        }
        // isTrimEmpty is true for null, for "" and for text that is only whitespace. A password of
        // "  " therefore hides btEmailTorenew, while "a1" shows it.
        if((dirtyFlags & 0x60L) != 0) {

                // read StringUtils.isTrimEmpty(currLoginEmailPwd)
                utilCheckCurrLoginEmailPwd = StringUtils.isTrimEmpty(currLoginEmailPwd);
            if((dirtyFlags & 0x60L) != 0) {
                if(utilCheckCurrLoginEmailPwd) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read StringUtils.isTrimEmpty(currLoginEmailPwd) ? View.GONE : View.VISIBLE
                utilCheckCurrLoginEmailPwdViewGONEViewVISIBLE = ((utilCheckCurrLoginEmailPwd) ? (View.GONE) : (View.VISIBLE));
        }
        // Each write block runs only when its variable's bit or the all-bit 0x40 is set. For
        // example, after only setIsShowQrbt, dirtyFlags is 0x10, so only the 0x50 block below runs
        // and no other view is touched.
        if ((dirtyFlags & 0x42L) != 0) {

            this.btnTest.setVisibility(isShowTest1DayViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The colors are applied with setTextColor, so these two views are text views even
            // though their names begin with "iv".
            this.ivRegActive.setTextColor(currLoginViewTypeEquals1ColorWhiteColorDark);
            this.ivRegEmail.setTextColor(currLoginViewTypeNotEquals1ColorWhiteColorDark);
            this.rlActive.setVisibility(currLoginViewTypeEquals1ViewVISIBLEViewGONE);
            this.rlEmail.setVisibility(currLoginViewTypeEquals3ViewVISIBLEViewGONE);
            this.rlEmailLogin.setVisibility(currLoginViewTypeEquals2ViewVISIBLEViewGONE);
            this.rlMailRenew.setVisibility(currLoginViewTypeEquals5ViewVISIBLEViewGONE);
            this.rlMailRetrieve.setVisibility(currLoginViewTypeEquals4ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.btQrcode.setVisibility(isShowQrbtViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.btEmailTorenew.setVisibility(utilCheckCurrLoginEmailPwdViewGONEViewVISIBLE);
            // The password field receives the bound value; the adapter leaves the field alone when
            // the text is unchanged, which avoids resetting what the user is typing.
            TextViewBindingAdapter.setText(this.etMailLoginPwd, currLoginEmailPwd);
        }
        // Only the marker bit 0x40 passes this mask, so the forget-password text is set only on
        // the first pass and after each invalidateAll, never because of a setter.
        if ((dirtyFlags & 0x40L) != 0) {

            MyDateBindingMethodUtil.htmlText(this.btEmailLoginToretrieve, this.btEmailLoginToretrieve.getResources().getString(R.string.dialog_forget_password));
        }
        // The name is written to both the login name field and the renew label, so the two always
        // show the same value after a pass.
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.etMailLoginName, currLoginEmailName);
            TextViewBindingAdapter.setText(this.tvEmailRenewName, currLoginEmailName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
