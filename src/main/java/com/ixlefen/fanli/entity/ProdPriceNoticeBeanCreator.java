/*
 * Unmarshals ProdPriceNoticeBean objects. createFromParcel hands the Parcel to
 * ProdPriceNoticeBean's Parcel constructor, which must read fields in the order they were written.
 * newArray returns a typed array of the requested length.
 */
package com.ixlefen.fanli.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>parcel 对象创建实现</p>
 */
final class ProdPriceNoticeBeanCreator implements Parcelable.Creator {

    public ProdPriceNoticeBean createProdPriceNotice(Parcel parcel) {
        return new ProdPriceNoticeBean(parcel);
    }

    public ProdPriceNoticeBean[] newProdPriceNoticeArray(int size) {
        return new ProdPriceNoticeBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createProdPriceNotice(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newProdPriceNoticeArray(size);
    }
}
