/*
 * Read-only user record that holds user_id, mobile and nickname as strings, with getters only.
 */
package com.ixlefen.fanli.entity;

import com.ixlefen.base.entity.BaseEntity;

public class QKUserInfoBean extends BaseEntity {
    private String user_id;
    private String mobile;
    private String nickname;

    public String getUser_id() {
        return user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }
}
