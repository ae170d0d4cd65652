/* Stand-in for the Huawei HMS Core app update SDK (com.huawei.updatesdk, not served here): only the members this app uses. */
package com.huawei.updatesdk.service.otaupdate;

/** Values of the UpdateKey.STATUS extra. */
public class UpdateStatusCode {
    public static final int NO_UPGRADE_INFO = 3;
    public static final int HAS_UPGRADE_INFO = 7;
}
