package com.ralmetec.duoduo.bean;

/**
 * The H5 picture-list payload (imgUrlList); one class with JSCallBacnPhoto.
 */
public class PicBean extends JSCallBacnPhoto {
}
