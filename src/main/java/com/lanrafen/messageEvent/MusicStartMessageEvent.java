/*
 * Posted when the clip of a MusicMessageEvent starts playing.
 */
package com.lanrafen.messageEvent;

public class MusicStartMessageEvent {
    private MusicMessageEvent musicMessageEvent;

    public MusicStartMessageEvent(MusicMessageEvent musicMessageEvent) {
        this.musicMessageEvent = musicMessageEvent;
    }

    public MusicMessageEvent getMusicMessageEvent() {
        return musicMessageEvent;
    }
}
