/*
 * An empty class used purely as a type signal, with no data.
 */
package com.ralmetec.duoduo.event;

public class SignTaskCompleteEvent {

    //签到任务完成
}
