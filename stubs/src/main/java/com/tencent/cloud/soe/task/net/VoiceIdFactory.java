/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.task.net;

import java.util.UUID;

/** A fresh id for each evaluation connection. */
public class VoiceIdFactory {
    public static String voiceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
