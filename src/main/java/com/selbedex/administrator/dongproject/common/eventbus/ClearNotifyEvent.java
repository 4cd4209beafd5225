/*
 * Event type with no fields of its own; receivers distinguish it by its class alone.
 */
package com.selbedex.administrator.dongproject.common.eventbus;

public class ClearNotifyEvent extends BaseEvent {

}
