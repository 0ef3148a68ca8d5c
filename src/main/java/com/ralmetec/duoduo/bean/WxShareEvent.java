/*
 * Declares no fields or methods, so instances carry no data beyond their type.
 */
package com.ralmetec.duoduo.bean;

public class WxShareEvent {
}
