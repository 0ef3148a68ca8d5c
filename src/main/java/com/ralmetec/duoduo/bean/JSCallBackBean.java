package com.ralmetec.duoduo.bean;

/**
 * The H5 page-jump payload (type, jumpUrl) as WuFuActivity names it; one class with JSCallBackWeb.
 */
public class JSCallBackBean extends JSCallBackWeb {
}
