/* Stand-in for the Huawei HMS Core app update SDK (com.huawei.updatesdk, not served here): only the members this app uses. */
package com.huawei.updatesdk.service.otaupdate;

/** Extra names of the update-check intent. */
public class UpdateKey {
    public static final String STATUS = "status";
    public static final String FAIL_CODE = "failcode";
}
