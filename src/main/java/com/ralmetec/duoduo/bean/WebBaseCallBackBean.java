package com.ralmetec.duoduo.bean;

/**
 * The H5 bridge envelope (type, data) as it comes from the page; one class with WebCallJsBaseBean.
 */
public class WebBaseCallBackBean extends WebCallJsBaseBean {
}
