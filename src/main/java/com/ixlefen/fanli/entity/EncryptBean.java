/*
 * Read-only holder for a public_key and secret_key pair, with getters only.
 */
package com.ixlefen.fanli.entity;

import com.ixlefen.base.entity.BaseEntity;

public class EncryptBean extends BaseEntity {
    private String public_key;
    private String secret_key;

    public String getPublic_key() {
        return public_key;
    }

    public String getSecret_key() {
        return secret_key;
    }
}
