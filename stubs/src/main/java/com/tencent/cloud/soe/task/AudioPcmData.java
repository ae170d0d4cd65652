/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.task;

/** One recorded slice of 16-bit PCM. */
public class AudioPcmData {
    private final short[] data;
    private final int length;

    public AudioPcmData(short[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public short[] getData() {
        return data;
    }

    public int getLength() {
        return length;
    }
}
