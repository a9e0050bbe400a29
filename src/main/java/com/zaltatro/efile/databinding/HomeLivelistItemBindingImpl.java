/*
 * Drives a live-list channel row from a Live item: favourite and lock icon visibility, a channel
 * image, the title, a one-based number with a dot, and yellow or white text depending on whether
 * the item is playing. setHomeLiveProgramItem registers the item as observed field 0. Its
 * notifications set dirty bits: 0x1 for a whole-object change, 0x2 for field 83 and 0x4 for field
 * 75, while invalidateAll sets 0x8. executeBindings takes and clears these bits under the lock and
 * rewrites only the view groups whose mask overlaps them.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeLivelistItemBindingImpl extends HomeLivelistItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // program_info and program_playback receive no bound values and are found by id at slots 6 and
    // 7; slots 0 to 5 hold the root and the six views that get values.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.program_info, 6);
    sViewsWithIds.put(R.id.program_playback, 7);
  }

  public HomeLivelistItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HomeLivelistItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[7]
        );
    // The tags of the six bound views are cleared once they have been located.
    this.programFav.setTag(null);
    this.programImg.setTag(null);
    this.programLock.setTag(null);
    this.programName.setTag(null);
    this.programNum.setTag(null);
    this.programParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the one bit shared by the 0xd, 0xb and 0x9 masks, so the first pass sets every
        // view.
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 68 is accepted; other ids return false.
    if (68 == variableId) {
      setHomeLiveProgramItem((com.zaltatro.efile.data.live.Live) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeLiveProgramItem(@Nullable Live HomeLiveProgramItem) {
    // Registering the item as local field 0 is what routes its property notifications through
    // onFieldChange.
    updateRegistration(0, HomeLiveProgramItem);
    this.mHomeLiveProgramItem = HomeLiveProgramItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHomeLiveProgramItem((com.zaltatro.efile.data.live.Live) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeLiveProgramItem(Live HomeLiveProgramItem, int fieldId) {
    // Field id 0 means the whole object changed and sets 0x1, which every view group checks.
    // Fields 83 and 75 set narrower bits, and any other id returns false without a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 83) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 75) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    String homeLiveProgramItemNumberText = null;
    boolean isFav = false;
    com.zaltatro.efile.data.live.Live homeLiveProgramItem = mHomeLiveProgramItem;
    int homeLiveProgramItemIndexNative = 0;
    // Each value written below is computed under the same mask that guards its write, so these
    // starting zeros never reach a view.
    int homeLiveProgramItemIsFavProgramFavAndroidVisibilityVISIBLEProgramFavAndroidVisibilityINVISIBLE = 0;
    boolean isPlaying = false;
    java.lang.String homeLiveProgramItemTitle = null;
    boolean isAdult = false;
    boolean isLocked = false;
    int homeLiveProgramItemIsLockedOrHomeLiveProgramItemIsAdultProgramLockAndroidVisibilityVISIBLEProgramLockAndroidVisibilityINVISIBLE = 0;
    boolean homeLiveProgramItemIsLockedOrHomeLiveProgramItemIsAdult = false;
    int homeLiveProgramItemIsPlayingProgramNameAndroidColorMyYellowProgramNameAndroidColorMywhite2 = 0;
    int homeLiveProgramItemIsPlayingProgramNumAndroidColorMyYellowProgramNumAndroidColorMywhite2 = 0;

    // 0xf is the union of all four dirty bits; if none is set, nothing is read from the item.
    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd covers a whole-object change, field 75 and invalidation, so a field-83 change alone
      // skips the favourite read.
      if ((dirtyFlags & 0xdL) != 0) {


          if (homeLiveProgramItem != null) {
            // read HomeLiveProgramItem.isFav
            isFav = homeLiveProgramItem.getIsFav();
          }
        if((dirtyFlags & 0xdL) != 0) {
          if(isFav) {
                  dirtyFlags |= 0x800L;
          }
          else {
                  dirtyFlags |= 0x400L;
          }
        }


        // read HomeLiveProgramItem.isFav ? View.VISIBLE : View.INVISIBLE
        homeLiveProgramItemIsFavProgramFavAndroidVisibilityVISIBLEProgramFavAndroidVisibilityINVISIBLE = ((isFav) ? (View.VISIBLE) : (View.INVISIBLE));
      }
      // 0xb covers a whole-object change, field 83 and invalidation. For example, isLocked false
      // with isAdult true still shows the lock, because either flag makes it VISIBLE.
      if ((dirtyFlags & 0xbL) != 0) {


          // A null item leaves both flags false, so the lock icon is set INVISIBLE.
          if (homeLiveProgramItem != null) {
            // read HomeLiveProgramItem.isLocked
            isLocked = homeLiveProgramItem.getIsLocked();
            // read HomeLiveProgramItem.isAdult
            isAdult = homeLiveProgramItem.isAdult();
          }


          // read HomeLiveProgramItem.isLocked || HomeLiveProgramItem.isAdult
          homeLiveProgramItemIsLockedOrHomeLiveProgramItemIsAdult = isLocked || isAdult;
        if((dirtyFlags & 0xbL) != 0) {
          if(homeLiveProgramItemIsLockedOrHomeLiveProgramItemIsAdult) {
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x40L;
          }
        }


        // read HomeLiveProgramItem.isLocked || HomeLiveProgramItem.isAdult ? View.VISIBLE : View.INVISIBLE
        homeLiveProgramItemIsLockedOrHomeLiveProgramItemIsAdultProgramLockAndroidVisibilityVISIBLEProgramLockAndroidVisibilityINVISIBLE = ((homeLiveProgramItemIsLockedOrHomeLiveProgramItemIsAdult) ? (View.VISIBLE) : (View.INVISIBLE));
      }
      if ((dirtyFlags & 0x9L) != 0) {


          // With a null item the title is null, the index 0 and isPlaying false, so the row shows
          // "1." in mywhite2 with no title.
          if (homeLiveProgramItem != null) {
            // read HomeLiveProgramItem.isPlaying
            isPlaying = homeLiveProgramItem.isPlaying();
            // read HomeLiveProgramItem.title
            homeLiveProgramItemTitle = homeLiveProgramItem.getTitle();
            // read HomeLiveProgramItem.indexNative
            homeLiveProgramItemIndexNative = homeLiveProgramItem.getIndexNative();
          }
        if((dirtyFlags & 0x9L) != 0) {
          if(isPlaying) {
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x200L;
          }
          else {
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x100L;
          }
        }


          // read HomeLiveProgramItem.isPlaying ? @color/myYellow : @color/mywhite2
          homeLiveProgramItemIsPlayingProgramNameAndroidColorMyYellowProgramNameAndroidColorMywhite2 = ((isPlaying) ? (getColorFromResource(programName, R.color.myYellow)) : (getColorFromResource(programName, R.color.mywhite2)));
          // getColorFromResource resolves each colour through the given view's own context, once
          // for each text view.
          homeLiveProgramItemIsPlayingProgramNumAndroidColorMyYellowProgramNumAndroidColorMywhite2 = ((isPlaying) ? (getColorFromResource(programNum, R.color.myYellow)) : (getColorFromResource(programNum, R.color.mywhite2)));

          // the displayed number is one-based
          int homeLiveProgramItemNumber = homeLiveProgramItemIndexNative + 1;

          // read (HomeLiveProgramItem.indexNative + 1) + "."
          homeLiveProgramItemNumberText = (java.lang.String.valueOf(homeLiveProgramItemNumber)) + (".");
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.programFav.setVisibility(homeLiveProgramItemIsFavProgramFavAndroidVisibilityVISIBLEProgramFavAndroidVisibilityINVISIBLE);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The image helper receives the item even when it is null. It runs only for bits 0x1 or 0x8,
      // so a change to field 75 or 83 does not reload the image.
      com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveImage(this.programImg, homeLiveProgramItem);
      TextViewBindingAdapter.setText(this.programName, homeLiveProgramItemTitle);
      this.programName.setTextColor(homeLiveProgramItemIsPlayingProgramNameAndroidColorMyYellowProgramNameAndroidColorMywhite2);
      TextViewBindingAdapter.setText(this.programNum, homeLiveProgramItemNumberText);
      // For example, indexNative 9 yields "10.", and while the item is playing both name and
      // number take myYellow.
      this.programNum.setTextColor(homeLiveProgramItemIsPlayingProgramNumAndroidColorMyYellowProgramNumAndroidColorMywhite2);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      this.programLock.setVisibility(homeLiveProgramItemIsLockedOrHomeLiveProgramItemIsAdultProgramLockAndroidVisibilityVISIBLEProgramLockAndroidVisibilityINVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): HomeLiveProgramItem
      flag 1 (0x2L): HomeLiveProgramItem field 83, rebinds the lock icon
      flag 2 (0x4L): HomeLiveProgramItem field 75, rebinds the favourite icon
      flag 3 (0x8L): null
  flag mapping end*/

}
