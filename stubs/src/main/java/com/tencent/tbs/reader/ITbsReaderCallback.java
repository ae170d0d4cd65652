/* Stand-in for the Tencent TBS file-reader SDK (com.tencent.tbs.reader, not served here): only the members this app calls. The licence is always refused, so the SDK never calls back. */
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
