/*
 * A SurfaceView that sizes itself in onMeasure from a stored video size and an aspect-ratio mode.
 * setVideoSize and setAspectRatio only store values and call requestLayout, so a change takes
 * effect on the next layout pass. The fixed-ratio modes shrink one side to fit, wrap mode caps
 * each side at the video's size, and any other mode fills the given space.
 */
package com.zaltatro.efile.controls.ijk;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

/**
 * The render view of IjkVideoView: a SurfaceView measured to the video's size and aspect ratio.
 */
public class SurfaceRenderView extends SurfaceView implements IRenderView {
    private int mVideoWidth;
    private int mVideoHeight;
    private int mAspectRatio = AR_ASPECT_FIT_PARENT;

    public SurfaceRenderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Zero or negative sizes are ignored and the previous video size is kept, so wrap mode
        // never measures against an empty size.
        if (videoWidth > 0 && videoHeight > 0) {
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            requestLayout();
        }
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getSize gives the offered size whatever the spec mode; the branches below treat it as
        // the most that may be used.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        float ratio;
        switch (mAspectRatio) {
            case AR_16_9_FIT_PARENT:
                ratio = 16f / 9f;
                break;
            case AR_4_3_FIT_PARENT:
                ratio = 4f / 3f;
                break;
            case AR_ASPECT_WRAP_CONTENT:
                // Each side takes the offered size capped at the video size, or the video size
                // when that side is offered 0. Example: 1920x1080 offered and a 640x360 video give
                // 640x360.
                if (mVideoWidth > 0 && mVideoHeight > 0) {
                    width = Math.min(width == 0 ? mVideoWidth : width, mVideoWidth);
                    height = Math.min(height == 0 ? mVideoHeight : height, mVideoHeight);
                }
                setMeasuredDimension(width, height);
                return;
            default:
                // Other modes, including the default fit-parent, keep the full offered size and
                // ignore the video size.
                setMeasuredDimension(width, height);
                return;
        }
        // Shrinks the side that is too long for the ratio. Example: 1920x1200 at 16:9: 1920 is not
        // more than 1200*1.78=2133, so height becomes 1920/1.78=1080.
        if (width > 0 && height > 0) {
            if (width > height * ratio) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
        }
        setMeasuredDimension(width, height);
    }
}
