/*
 * Data holder for a brand listing: a category list, a brand list and a total brand count, each
 * with a plain getter and setter.
 */
package com.ixlefen.fanli.entity;

import com.ixlefen.base.entity.BaseEntity;

import java.util.List;

public class BrandEntity extends BaseEntity {
    private List<CategoryBean> list_category;
    private List<BrandBean> list_brand;
    /**
     * Stored separately from list_brand, so it need not equal that list's size.
     */
    private int total_brand_num;

    public List<CategoryBean> getList_category() {
        return list_category;
    }

    public void setList_category(List<CategoryBean> list_category) {
        this.list_category = list_category;
    }

    public List<BrandBean> getList_brand() {
        return list_brand;
    }

    public void setList_brand(List<BrandBean> list_brand) {
        this.list_brand = list_brand;
    }

    public int getTotal_brand_num() {
        return total_brand_num;
    }

    public void setTotal_brand_num(int total_brand_num) {
        this.total_brand_num = total_brand_num;
    }
}
