/*
 * An empty marker type with no fields; only its class carries meaning.
 */
package com.ralmetec.duoduo.event;

public class PlayAdEvent {
}
