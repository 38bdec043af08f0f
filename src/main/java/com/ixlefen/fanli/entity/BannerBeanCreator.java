/*
 * Rebuilds BannerBean objects from a Parcel and allocates BannerBean arrays. The untyped Creator
 * methods only forward to the typed helpers, so all field reading happens in BannerBean's Parcel
 * constructor.
 */
package com.ixlefen.fanli.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>parcel 对象创建实现</p>
 */
final class BannerBeanCreator implements Parcelable.Creator {

    public BannerBean createBanner(Parcel parcel) {
        return new BannerBean(parcel);
    }

    public BannerBean[] newBannerArray(int size) {
        return new BannerBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createBanner(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBannerArray(size);
    }
}
