// Stand-in for DKPlayer 3.x's (com.dueeeke.videoplayer) RenderViewFactory: makes the render view a VideoView
// draws its video on.
package com.dueeeke.videoplayer.render;

import android.content.Context;

public abstract class RenderViewFactory {

    public abstract IRenderView createRenderView(Context context);
}
