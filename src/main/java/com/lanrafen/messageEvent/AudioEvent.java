/*
 * Posted by the recorder when the state of the recording or its playback changes for the frame
 * at mPosition.
 */
package com.lanrafen.messageEvent;

public class AudioEvent {
    private int mStatus;
    private int mPosition;

    public AudioEvent(int status, int position) {
        this.mStatus = status;
        this.mPosition = position;
    }

    public int getmStatus() {
        return mStatus;
    }

    public int getmPosition() {
        return mPosition;
    }
}
