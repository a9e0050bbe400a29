/*
 * IjkVideoView sizes the view through setVideoSize once the player is prepared and passes one of
 * the AR_ values to setAspectRatio.
 */
package com.zaltatro.efile.controls.ijk;

import android.view.View;

/**
 * The view a player draws into. IjkVideoView holds one as its child, laid out with
 * FrameLayout.LayoutParams, which the screens resize for the aspect ratio.
 */
public interface IRenderView {
    int AR_ASPECT_FIT_PARENT = 0;
    int AR_ASPECT_WRAP_CONTENT = 1;
    int AR_16_9_FIT_PARENT = 2;
    int AR_4_3_FIT_PARENT = 3;

    View getView();

    void setVideoSize(int videoWidth, int videoHeight);

    void setAspectRatio(int aspectRatio);
}
