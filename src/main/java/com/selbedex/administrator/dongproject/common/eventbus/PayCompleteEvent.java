/*
 * EventBus event carrying a payment outcome that is fixed when it is built and cannot change
 * afterwards.
 */
package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * A payment finished; result is true when it succeeded.
 */
public class PayCompleteEvent extends BaseEvent {
    private final boolean result;

    public PayCompleteEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
