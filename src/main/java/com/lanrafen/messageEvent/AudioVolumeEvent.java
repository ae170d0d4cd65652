/*
 * The volume heard while recording the frame at position.
 */
package com.lanrafen.messageEvent;

public class AudioVolumeEvent {
    private int position;
    private int volume;

    public AudioVolumeEvent(int position, int volume) {
        this.position = position;
        this.volume = volume;
    }

    public int getPosition() {
        return position;
    }

    public int getVolume() {
        return volume;
    }
}
