package com.ralmetec.duoduo.bean;

/**
 * The H5 "open this url" payload; one class with JumpToWebBean.
 */
public class OtherWebBean extends JumpToWebBean {
}
