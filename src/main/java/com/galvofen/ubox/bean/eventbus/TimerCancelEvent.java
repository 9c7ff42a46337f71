/*
 * Event carrying one boolean cancel flag, set when the event is created.
 */
package com.galvofen.ubox.bean.eventbus;

public class TimerCancelEvent {
    private final boolean cancel;

    public TimerCancelEvent(boolean cancel) {
        this.cancel = cancel;
    }
}
