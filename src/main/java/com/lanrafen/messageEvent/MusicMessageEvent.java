/*
 * A request to play the clip from start to end (seconds) of an mp3, optionally for a frame.
 */
package com.lanrafen.messageEvent;

import android.net.Uri;

import com.lanrafen.bean.Frame;

public class MusicMessageEvent {
    private String mp3Name;
    private Uri mp3Uri;
    private double start;
    private double end;
    private Frame frame;

    public MusicMessageEvent(String mp3Name, Uri mp3Uri, double start, double end) {
        this.mp3Name = mp3Name;
        this.mp3Uri = mp3Uri;
        this.start = start;
        this.end = end;
    }

    public String getMp3Name() {
        return mp3Name;
    }

    public Uri getMp3Uri() {
        return mp3Uri;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public Frame getFrame() {
        return frame;
    }

    public void setFrame(Frame frame) {
        this.frame = frame;
    }
}
