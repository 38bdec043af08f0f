/*
 * Groups one product-list response: a time window, new and total product counts, a trace code, a
 * banner image, brand details, a category list and a product list. Every member is a plain field
 * with a direct getter and setter, with no validation or derived values.
 */
package com.ixlefen.fanli.entity;

import java.util.List;

import com.ixlefen.base.entity.BaseEntity;

/**
 * <p>产品列表分类实体</p>
 */
public class ProductListEntity extends BaseEntity {
    /**
     * Held as long, unlike the int start_time in ProductBean, so values beyond the int range fit.
     */
    private long   start_time;
    private long   end_time;
    private int    new_prod_num;
    private int    total_prod_num;
    private String trace_code;
    private String banner_image;
    private BrandBean brand_info;
    private List<CategoryBean> list_category;
    private List<ProductBean>  list_product;

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * entity. It is null until set.
     */
    public List<CategoryBean> getList_category() {
        return list_category;
    }

    public void setList_category(List<CategoryBean> list_category) {
        this.list_category = list_category;
    }

    public List<ProductBean> getList_product() {
        return list_product;
    }

    public void setList_product(List<ProductBean> list_product) {
        this.list_product = list_product;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getNew_prod_num() {
        return new_prod_num;
    }

    public void setNew_prod_num(int new_prod_num) {
        this.new_prod_num = new_prod_num;
    }

    public int getTotal_prod_num() {
        return total_prod_num;
    }

    public void setTotal_prod_num(int total_prod_num) {
        this.total_prod_num = total_prod_num;
    }

    public String getTrace_code() {
        return trace_code;
    }

    public void setTrace_code(String trace_code) {
        this.trace_code = trace_code;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public BrandBean getBrand_info() {
        return brand_info;
    }

    public void setBrand_info(BrandBean brand_info) {
        this.brand_info = brand_info;
    }
}
