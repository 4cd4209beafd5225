/*
 * Marker event type that declares no members of its own beyond BaseEvent.
 */
package com.selbedex.administrator.dongproject.common.eventbus;

public class AppointCompleteEvent extends BaseEvent{

}
