/*
 * Connects the apps screen layout to two variables: a list handed to the grid's adapter and a URL
 * string loaded into the QR image view. Each setter stores its value, ORs its bit into mDirtyFlags
 * under the object lock, raises a property-change notice and requests a rebind. executeBindings
 * later takes and clears the flags and pushes only the values whose bits are set. Bit 0x4 is set
 * by invalidateAll and forces both bindings to run.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public class FragmentAppsBindingImpl extends FragmentAppsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Root view of the layout, taken from binding slot 0.
     */
    private final RelativeLayout mboundView0;
    // dirty flags: 0x1L suporteQrUrl, 0x2L appslist, 0x4L everything
    private long mDirtyFlags = -1;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentAppsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped from the root: 0 is the root layout, 1 the QR image, 2 the grid;
        // the private constructor's casts must read these same indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomGridView_Not_UP) bindings[2]
            , (ImageView) bindings[1]
            );
        this.gvApps.setTag(null);
        this.ivSuporteQrcode.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only the 0x4 bit set, so the first executeBindings pushes both the list and the
        // URL even if neither setter was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than the two handled leave variableSet false, telling the caller this layout
        // has no such variable.
        if (170 == variableId) {
            setSuporteQrUrl((String) variable);
        }
        else if (5 == variableId) {
            setAppslist((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuporteQrUrl(String SuporteQrUrl) {
        this.mSuporteQrUrl = SuporteQrUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setAppslist(List Appslist) {
        this.mAppslist = Appslist;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String suporteQrUrl = mSuporteQrUrl;
        List appslist = mAppslist;
        // Mask 0x6 is the appslist bit plus the full-invalidate bit; e.g. after only
        // setSuporteQrUrl, dirtyFlags is 0x1, 0x1 & 0x6 is 0, and the adapter is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            MyDateBindingMethodUtil.setAppsAdapter(this.gvApps, appslist);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is the URL bit or a full invalidation; the qr_logo drawable is resolved on
            // each such pass and passed alongside the URL.
            MyDateBindingMethodUtil.loadBitmapImage(this.ivSuporteQrcode, suporteQrUrl, AppCompatResources.getDrawable(this.ivSuporteQrcode.getContext(), R.drawable.qr_logo));
        }
    }
}
