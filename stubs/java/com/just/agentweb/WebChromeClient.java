// Stand-in for AgentWeb 4.x (com.just.agentweb, androidx): the WebChromeClient type handed to AgentWeb; a plain android.webkit.WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
