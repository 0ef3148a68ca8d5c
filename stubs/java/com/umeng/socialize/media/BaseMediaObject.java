// Stand-in for the Umeng Share media base (title, description, thumbnail). The share platforms are
// not rebuilt here, so the content is taken and not kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
