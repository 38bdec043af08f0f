/*
 * Brand data that is Parcelable, so it can travel in Intents or Bundles. The id and five text
 * fields are written and read back in one fixed order.
 */
package com.ixlefen.fanli.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlefen.base.entity.BaseEntity;

/**
 * A brand.
 */
public class BrandBean extends BaseEntity implements Parcelable {
    private int id;
    private String title;
    private String image;       // banner image
    private String brand_icon;  // logo
    private String discount;    // discount text
    private String category_name;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getBrand_icon() {
        return brand_icon;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        // category_name is the only field with a setter, so it is the only one callers can change
        // after creation.
        this.category_name = category_name;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in BrandBean(Parcel).
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.brand_icon);
        dest.writeString(this.discount);
        dest.writeString(this.category_name);
    }

    public BrandBean() {
    }

    protected BrandBean(Parcel in) {
        // Reads mirror writeToParcel: the id first, then the five strings. Changing one order
        // without the other misreads every later field.
        this.id = in.readInt();
        this.title = in.readString();
        this.image = in.readString();
        this.brand_icon = in.readString();
        this.discount = in.readString();
        this.category_name = in.readString();
    }

    public static final Creator<BrandBean> CREATOR = new BrandBeanCreator();
}
