/*
 * Channel data for the home page: image_yyg, image_tsh and image_cf strings plus a tip_fanli
 * string. Each has a plain setter and getter, with no derived logic or defaults.
 */
package com.ixlefen.fanli.entity;

import com.ixlefen.base.entity.BaseEntity;

/**
 * Description : 首页的频道信息
 */
public class MainChannelBean extends BaseEntity {
    /**
     * All four values stay null until set and are returned exactly as stored.
     */
    private String image_yyg;
    private String image_tsh;
    private String tip_fanli;
    private String image_cf;

    public void setImage_yyg(String image_yyg) {
        this.image_yyg = image_yyg;
    }

    public void setImage_tsh(String image_tsh) {
        this.image_tsh = image_tsh;
    }

    public void setTip_fanli(String tip_fanli) {
        this.tip_fanli = tip_fanli;
    }

    public void setImage_cf(String image_cf) {
        this.image_cf = image_cf;
    }

    public String getImage_yyg() {
        return image_yyg;
    }

    public String getImage_tsh() {
        return image_tsh;
    }

    public String getTip_fanli() {
        return tip_fanli;
    }

    public String getImage_cf() {
        return image_cf;
    }
}
