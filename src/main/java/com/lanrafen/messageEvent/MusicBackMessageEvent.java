/*
 * Posted when the clip of a MusicMessageEvent has finished playing.
 */
package com.lanrafen.messageEvent;

public class MusicBackMessageEvent {
    private MusicMessageEvent musicMessageEvent;

    public MusicBackMessageEvent(MusicMessageEvent musicMessageEvent) {
        this.musicMessageEvent = musicMessageEvent;
    }

    public MusicMessageEvent getMusicMessageEvent() {
        return musicMessageEvent;
    }
}
