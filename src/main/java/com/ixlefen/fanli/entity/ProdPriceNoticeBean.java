/*
 * Rebate rule row with a title, content and two flag ints. It is Parcelable, with the four fields
 * written and read in one fixed order.
 */
package com.ixlefen.fanli.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlefen.base.entity.BaseEntity;

/**
 * One row of the rebate rules.
 */
public class ProdPriceNoticeBean extends BaseEntity implements Parcelable {
    private String title;
    private String content;
    private int show_fanli;     // 1 shows the rebate tag
    private int show_has_fanli; // 1 rebate, 0 no rebate

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isShowFanli() {
        // Only the value 1 counts; 0, a missing value left at 0, or any other number gives false.
        return 1 == show_fanli;
    }

    public boolean isShowHasFanli() {
        return 1 == show_has_fanli;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in ProdPriceNoticeBean(Parcel).
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.show_fanli);
        dest.writeInt(this.show_has_fanli);
    }

    public ProdPriceNoticeBean() {
    }

    protected ProdPriceNoticeBean(Parcel in) {
        // Reads mirror writeToParcel: two strings, then two ints. A change to one order misreads
        // the rest.
        this.title = in.readString();
        this.content = in.readString();
        this.show_fanli = in.readInt();
        this.show_has_fanli = in.readInt();
    }

    public static final Creator<ProdPriceNoticeBean> CREATOR = new ProdPriceNoticeBeanCreator();
}
