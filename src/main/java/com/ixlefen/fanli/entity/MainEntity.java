/*
 * Home page data holder combining one MainChannelBean, a product list, a trace_code string and a
 * total product count. Every member is a plain getter or setter, with nothing computed.
 */
package com.ixlefen.fanli.entity;

import com.ixlefen.base.entity.BaseEntity;

import java.util.List;

/**
 * Description : 首页的数据实体类
 */
public class MainEntity extends BaseEntity {

    private MainChannelBean channel_data;
    private List<ProductBean> list_product;

    private String trace_code;
    /**
     * Stored apart from list_product, so it need not equal the number of products held here.
     */
    private int total_prod_num;

    public MainChannelBean getChannel_data() {
        return channel_data;
    }

    public void setChannel_data(MainChannelBean channel_data) {
        this.channel_data = channel_data;
    }

    /**
     * Returns the stored list itself, so edits made through it change this entity.
     */
    public List<ProductBean> getList_product() {
        return list_product;
    }

    public void setList_product(List<ProductBean> list_product) {
        this.list_product = list_product;
    }

    public String getTrace_code() {
        return trace_code;
    }

    public void setTrace_code(String trace_code) {
        this.trace_code = trace_code;
    }

    public int getTotal_prod_num() {
        return total_prod_num;
    }

    public void setTotal_prod_num(int total_prod_num) {
        this.total_prod_num = total_prod_num;
    }
}
