// Stand-in for com.yanzhenjie.album.api.widget.Widget (Album 2.x): the picker's look; only the title is
// kept, which the stand-in picker shows as the title of the system chooser.
package com.yanzhenjie.album.api.widget;

import android.content.Context;

public class Widget {

    private final String mTitle;

    private Widget(Builder builder) {
        mTitle = builder.mTitle;
    }

    public static Builder newDarkBuilder(Context context) {
        return new Builder();
    }

    public String getTitle() {
        return mTitle;
    }

    public static class Builder {

        private String mTitle;

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        public Widget build() {
            return new Widget(this);
        }
    }
}
