/*
 * Declares no fields or methods, so instances carry no data and differ only by their class.
 */
package com.ralmetec.duoduo.bean;

public class ConvertSuccessEvent {
}
