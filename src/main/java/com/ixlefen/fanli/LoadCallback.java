/*
 * Receives the outcome of one page load: the API response and its items.
 */
package com.ixlefen.fanli;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.entity.BaseEntity;

import java.util.List;

public interface LoadCallback<T extends BaseEntity> {

    void onPageLoaded(ApiEntity result, List<T> itemList);

}
