/*
 * The VIP page: the VIP productions on sale and the rights VIP gives.
 */
package com.lanrafen.http.data;

import com.lanrafen.bean.Production;
import com.lanrafen.bean.VipRights;

import java.util.List;

public class VipInfo {
    private List<Production> productionList;
    private List<VipRights> rightsList;

    public List<Production> getProductionList() {
        return productionList;
    }

    public List<VipRights> getRightsList() {
        return rightsList;
    }
}
