/*
 * Recreates JumpBean objects through JumpBean's Parcel constructor and allocates JumpBean arrays.
 * The untyped Creator methods delegate to these typed helpers.
 */
package com.ixlefen.fanli.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class JumpBeanCreator implements Parcelable.Creator {

    public JumpBean createJump(Parcel parcel) {
        return new JumpBean(parcel);
    }

    public JumpBean[] newJumpArray(int size) {
        return new JumpBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createJump(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newJumpArray(size);
    }
}
