// Stand-in for AgentWeb 4.x (com.just.agentweb, androidx): calls JavaScript functions of the page.
package com.just.agentweb;

public interface JsAccessEntrace {
    /** Calls method(params...) in the page, each param passed as a JS string. */
    void quickCallJs(String method, String... params);
}
