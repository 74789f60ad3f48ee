// Stand-in for the minified multi-kind Parcelable.Creator of androidx.activity's parcelables (reading is not rebuilt).
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class y_2<T> implements Parcelable.Creator<T> {
    public final int kind;

    public y_2(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel source) {
        throw new UnsupportedOperationException("creator kind " + kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) new Object[size];
    }
}
