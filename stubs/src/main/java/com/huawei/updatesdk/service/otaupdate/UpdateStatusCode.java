/* Stand-in for the Huawei HMS Core app update SDK (com.huawei.updatesdk, not served here): only the members this app uses. */
package com.huawei.updatesdk.service.otaupdate;

/** Values of the UpdateKey.STATUS extra. */
public class UpdateStatusCode {
    public static final int PARAMER_ERROR = 1;
    public static final int CONNECT_ERROR = 2;
    public static final int NO_UPGRADE_INFO = 3;
    public static final int CANCEL = 4;
    public static final int INSTALL_FAILED = 5;
    public static final int CHECK_FAILED = 6;
    public static final int HAS_UPGRADE_INFO = 7;
    public static final int MARKET_FORBID = 8;
    public static final int IN_MARKET_UPDATING = 9;
}
