// Stand-in for SwipeRevealLayout's (com.chauthai.swipereveallayout) ViewBinderHelper: remembers, per item
// id, whether its row is open, so recycled SwipeRevealLayouts show each item's own state.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {

    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setOnStateChangeListener(null);
        if (Boolean.TRUE.equals(openStates.get(id))) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setOnStateChangeListener(opened -> openStates.put(id, opened));
    }

    public void closeLayout(String id) {
        openStates.put(id, false);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }
}
