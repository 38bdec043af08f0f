/*
 * Read-only holder of a user id and a session token, with getters only.
 */
package com.ixlefen.fanli.entity;

import com.ixlefen.base.entity.BaseEntity;

public class UserInfoBean extends BaseEntity {
    private String userid;
    private String session_token;

    public String getUserid() {
        return userid;
    }

    public String getSession_token() {
        return session_token;
    }
}
