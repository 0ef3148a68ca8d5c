/*
 * Another field-less marker class whose meaning lies only in its type.
 */
package com.ralmetec.duoduo.event;

public class VideoCloseEvent {
    //视频关闭
}
