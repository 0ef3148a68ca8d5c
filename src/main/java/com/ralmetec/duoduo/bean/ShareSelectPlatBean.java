package com.ralmetec.duoduo.bean;

/**
 * The H5 share request (channel, url, image, title, content); one class with SharePicUrlBean.
 */
public class ShareSelectPlatBean extends SharePicUrlBean {
}
