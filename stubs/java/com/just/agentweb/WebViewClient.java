// Stand-in for AgentWeb 4.x (com.just.agentweb, androidx): the WebViewClient type handed to AgentWeb; a plain android.webkit.WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
