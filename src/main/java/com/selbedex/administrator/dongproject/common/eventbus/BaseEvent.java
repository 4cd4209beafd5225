/*
 * Common base for the EventBus event classes; each subclass adds its own fields and shares the msg
 * outcome string.
 */
package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * Superclass of the app's EventBus events. msg carries an outcome such as "success" or "fail".
 */
public class BaseEvent {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
