/*
 * Carries one notification's package name and id across Binder calls as a Parcelable.
 * writeToParcel writes the string and then the int, and CREATOR reads them back in that same
 * order, so changing either side alone would misread every record.
 */
package com.solviren.master;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One notification, named by its package and id, as it travels through the Binder calls.
 */
public final class NotificationRecord
implements
Parcelable
{
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
    {
        public NotificationRecord createFromParcel(Parcel in)
        {
            return new NotificationRecord(in.readString(), in.readInt());
        }

        public NotificationRecord[] newArray(int size)
        {
            return new NotificationRecord[size];
        }
    };

    public final String packageName;
    public final int id;

    public NotificationRecord(String packageName, int id)
    {
        this.packageName = packageName;
        this.id = id;
    }

    public int describeContents()
    {
        // Zero reports that the Parcel holds no file descriptors or other special objects for this
        // record.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(packageName);
        dest.writeInt(id);
    }
}
