/*
 * Recreates BrandBean objects through BrandBean's Parcel constructor and allocates BrandBean
 * arrays. The untyped Creator methods delegate to these typed helpers.
 */
package com.ixlefen.fanli.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class BrandBeanCreator implements Parcelable.Creator {
    public BrandBean createBrand(Parcel parcel) {
        return new BrandBean(parcel);
    }

    public BrandBean[] newBrandArray(int size) {
        return new BrandBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createBrand(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBrandArray(size);
    }
}
