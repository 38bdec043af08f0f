/*
 * Fetches one page, numbered from 1, and reports it through callback.
 */
package com.ixlefen.fanli;

import com.ixlefen.base.entity.BaseEntity;

public interface PageLoader<T extends BaseEntity> {

    void load(int page, LoadCallback<T> callback);

}
