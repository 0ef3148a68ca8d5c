// Stand-in for AgentWeb 4.x (com.just.agentweb, androidx): passes the page's lifecycle on to the WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
