/*
 * Event carrying one string message, final and set at construction.
 */
package com.selbedex.administrator.dongproject.utils;

public class MessageEvent {
    public final String message;

    public MessageEvent(String message){
        this.message = message;
    }
}
