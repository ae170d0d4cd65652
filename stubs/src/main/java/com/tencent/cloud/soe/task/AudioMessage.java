/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.task;

/** An item of a task's send queue: a slice (end 0) or the end of recording (end 1). */
public class AudioMessage {
    public final int end;
    private final AudioPcmData audioPcmData;

    public AudioMessage(int end, AudioPcmData audioPcmData) {
        this.end = end;
        this.audioPcmData = audioPcmData;
    }

    /** The slice as little-endian 16-bit bytes, the wire form of the audio; null without a slice. */
    public byte[] getBytePcmData() {
        if (audioPcmData == null || audioPcmData.getData() == null) {
            return null;
        }
        short[] data = audioPcmData.getData();
        int length = Math.min(audioPcmData.getLength(), data.length);
        byte[] bytes = new byte[length * 2];
        for (int i = 0; i < length; i++) {
            bytes[2 * i] = (byte) (data[i] & 0xff);
            bytes[2 * i + 1] = (byte) ((data[i] >> 8) & 0xff);
        }
        return bytes;
    }
}
