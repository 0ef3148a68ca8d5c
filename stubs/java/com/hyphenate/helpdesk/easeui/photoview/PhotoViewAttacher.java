// Stand-in for the Easemob customer-service (kefu) SDK photo view helper: holds the tap listener
// type of PhotoView.
package com.hyphenate.helpdesk.easeui.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
