// Stand-in for AgentWeb 4.x (com.just.agentweb, androidx): exposes Java objects to the page's JavaScript.
package com.just.agentweb;

public interface JsInterfaceHolder {
    /** Makes obj's @JavascriptInterface methods callable from the page as window.<name>. */
    JsInterfaceHolder addJavaObject(String name, Object obj);
}
