/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.audio.data;

import com.tencent.cloud.soe.entity.ClientException;

/** A source of 16 kHz mono 16-bit PCM. read returns the samples read, or -1 at the end. */
public interface TAIPcmDataSource {
    void start() throws ClientException;

    int read(short[] buffer);

    void stop();
}
