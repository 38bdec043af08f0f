/*
 * Banner data that can be passed between Android components as a Parcelable. writeToParcel
 * flattens the five fields, and the Parcel constructor restores them in the same order.
 */
package com.ixlefen.fanli.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlefen.base.entity.BaseEntity;

/**
 * A banner; jump_type gives biz_data its meaning (see FanliUtils.bannerTypeJump).
 */
public class BannerBean extends BaseEntity implements Parcelable {
    private String title;
    private String image;
    private int jump_type;
    private String biz_data;
    /**
     * Held as text here, while MallListEntity keeps its trace_code as an int. It is exposed as
     * getTraceCode.
     */
    private String trace_code;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getBiz_data() {
        return biz_data;
    }

    public void setBiz_data(String biz_data) {
        this.biz_data = biz_data;
    }

    public String getTraceCode() {
        return trace_code;
    }

    public void setTraceCode(String traceCode) {
        this.trace_code = traceCode;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in BannerBean(Parcel).
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeInt(this.jump_type);
        dest.writeString(this.biz_data);
        dest.writeString(this.trace_code);
    }

    public BannerBean() {
    }

    protected BannerBean(Parcel in) {
        // Reads must mirror writeToParcel field by field. A new field has to be added at the same
        // place in both, or every later value shifts.
        this.title = in.readString();
        this.image = in.readString();
        this.jump_type = in.readInt();
        this.biz_data = in.readString();
        this.trace_code = in.readString();
    }

    public static final Creator<BannerBean> CREATOR = new BannerBeanCreator();
}
