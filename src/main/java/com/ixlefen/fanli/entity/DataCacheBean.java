/*
 * Generic cache record holding a list or a single T, plus an optional flag and Bundle, stamped
 * with a time in milliseconds. isInvalid measures the age of that stamp against a five-minute
 * window. updateCacheTime restarts the window, so callers refresh it after reloading data.
 */
package com.ixlefen.fanli.entity;

import android.os.Bundle;

import com.ixlefen.base.entity.BaseEntity;

import java.util.List;

/**
 * Description : 缓存数据的实体类
 */
public class DataCacheBean<T> extends BaseEntity {
    /**
     * In seconds: 5 * 60 = 300.
     */
    private final int INVALID_TIME = 5 * 60;//缓存数据失效时间，单位秒
    /**
     * 数据标记
     */
    private String flag;

    /**
     * 额外的数据
     */
    private Bundle otherData;

    /**
     * 列表数据
     */
    private List<T> listData;

    /**
     * 单一实体数据
     */
    private T cacheData;

    /**
     * 缓存的时间
     */
    private long cacheTime;

    public DataCacheBean() {
        // The window starts at construction, not when data is set.
        cacheTime = System.currentTimeMillis();
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Bundle getOtherData() {
        return otherData;
    }

    public void setOtherData(Bundle otherData) {
        this.otherData = otherData;
    }

    public List<T> getListData() {
        return listData;
    }

    public void setListData(List<T> listData) {
        this.listData = listData;
    }

    /**
     * 返回当前的数据是否已经过期
     */
    public boolean isInvalid() {
        // Integer division truncates to whole seconds. At 300,999 ms the age is 300, which is not
        // over 300, so the data is still valid. At 301,000 ms the age is 301, so it has expired.
        long cha = System.currentTimeMillis() - cacheTime;
        cha = cha / 1000;
        return cha > INVALID_TIME;
    }

    /**
     * 更新缓存时间
     */
    public void updateCacheTime() {
        this.cacheTime = System.currentTimeMillis();
    }

    public T getCacheData() {
        return cacheData;
    }

    public void setCacheData(T cacheData) {
        this.cacheData = cacheData;
    }
}
