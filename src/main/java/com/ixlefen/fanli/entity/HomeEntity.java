/*
 * Home page data holder: a banner list, a top channel group, categories, products, new and total
 * product counts, and a trace_code string. HomeTopChannelEntity keeps exactly four BannerBean
 * slots as separate fields rather than a list, so each slot is read by its own getter. All members
 * are plain getters and setters with no derived values.
 */
package com.ixlefen.fanli.entity;

import com.ixlefen.base.entity.BaseEntity;

import java.util.List;

public class HomeEntity extends BaseEntity {
    private List<BannerBean> list_banner;
    /**
     * One object holding four fixed slots. It is null until set.
     */
    private HomeTopChannelEntity top_channel;
    private List<CategoryBean> list_category;
    private List<ProductBean> list_product;
    /**
     * Both counts are stored apart from list_product, so neither needs to match that list's size.
     */
    private int new_prod_num;
    private int total_prod_num;
    /**
     * Stored and returned as given; nothing here reads or builds it.
     */
    private String trace_code;

    /**
     * Returns the stored list itself, so changes made through it change this entity.
     */
    public List<BannerBean> getList_banner() {
        return list_banner;
    }

    public void setList_banner(List<BannerBean> list_banner) {
        this.list_banner = list_banner;
    }

    public HomeTopChannelEntity getTop_channel() {
        return top_channel;
    }

    public void setTop_channel(HomeTopChannelEntity top_channel) {
        this.top_channel = top_channel;
    }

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

    /**
     * Static nested class, so it can be built without a HomeEntity. Any slot left unset stays
     * null.
     */
    public static class HomeTopChannelEntity extends BaseEntity {
        private BannerBean channel_1;
        private BannerBean channel_2;
        private BannerBean channel_3;
        private BannerBean channel_4;

        public BannerBean getChannel_1() {
            return channel_1;
        }

        public void setChannel_1(BannerBean channel_1) {
            this.channel_1 = channel_1;
        }

        public BannerBean getChannel_2() {
            return channel_2;
        }

        public void setChannel_2(BannerBean channel_2) {
            this.channel_2 = channel_2;
        }

        public BannerBean getChannel_3() {
            return channel_3;
        }

        public void setChannel_3(BannerBean channel_3) {
            this.channel_3 = channel_3;
        }

        public BannerBean getChannel_4() {
            return channel_4;
        }

        public void setChannel_4(BannerBean channel_4) {
            this.channel_4 = channel_4;
        }
    }

}
