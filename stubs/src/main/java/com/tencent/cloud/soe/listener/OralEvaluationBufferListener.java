/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.listener;

import com.tencent.cloud.soe.task.AudioPcmData;

/** Receives each recorded slice; returns false when the slice was not taken. */
public interface OralEvaluationBufferListener {
    boolean onSliceComplete(AudioPcmData audioPcmData);
}
