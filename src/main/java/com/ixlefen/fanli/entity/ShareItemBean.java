/*
 * Describes one share target as a platform string, a name and an int icon value. All three are set
 * together by the constructor and can be changed afterwards.
 */
package com.ixlefen.fanli.entity;

import com.ixlefen.base.entity.BaseEntity;

public class ShareItemBean extends BaseEntity {
    private String plat;
    private String name;
    private int    icResid;

    /**
     * The constructor's icRes argument is stored as icResid.
     */
    public ShareItemBean(String plat, String name, int icRes) {
        this.plat = plat;
        this.name = name;
        this.icResid = icRes;
    }

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcResid() {
        return icResid;
    }

    public void setIcResid(int icResid) {
        this.icResid = icResid;
    }
}
