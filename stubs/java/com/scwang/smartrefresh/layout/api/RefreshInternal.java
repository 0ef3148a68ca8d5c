// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh): the part shared by refresh headers and footers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    /** The view the refresh layout shows for this header or footer. */
    View getView();
}
