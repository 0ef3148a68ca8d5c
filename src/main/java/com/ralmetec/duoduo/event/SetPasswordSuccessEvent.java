/*
 * A stateless marker class; receivers can tell it apart only by its type.
 */
package com.ralmetec.duoduo.event;

public class SetPasswordSuccessEvent {
    // 设置密码成功
}
