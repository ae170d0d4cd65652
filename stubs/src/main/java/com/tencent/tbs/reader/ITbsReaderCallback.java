/* Stand-in for the Tencent TBS file-reader SDK (com.tencent.tbs.reader, not served here): only the members this app calls. The document renderer is not here: the reader shows the file name and size in a plain view. */
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
