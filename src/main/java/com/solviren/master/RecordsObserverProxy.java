/*
 * Turns each RecordsObserver call into a Parcel and sends it over the remote binder, using a fixed
 * transaction code from 1 to 5 and the observer's interface token. Each method obtains a request
 * Parcel and a reply Parcel, writes the token and then the arguments, and calls transact with
 * flags 0. It then rethrows any exception the remote side wrote into the reply and recycles both
 * Parcels in finally. Methods that return an int read it from the reply only after that exception
 * check.
 */
package com.solviren.master;

import android.os.IBinder;

/**
 * Client side of RecordsObserver. The codes and write order must match RecordsObserverStub.
 */
final class RecordsObserverProxy
implements
RecordsObserver
{
    /**
     * The remote observer's binder, given at construction; every call goes through it, and
     * asBinder hands it back.
     */
    private android.os.IBinder remote;
    public final android.os.IBinder asBinder()
    {
        return remote;
    }

    public final void onRecordsUpdated(java.util.List pkgs, java.util.List datas) throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
            _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.IRecordsObserver");
            // pkgs is written before datas, so the receiving side must read the two lists in that
            // same order.
            _data.writeStringList(pkgs);
            _data.writeStringList(datas);
            // Flags 0 make this a blocking two-way call, so the method returns only after the
            // remote observer has answered.
            remote.transact(1, _data, _reply, 0);
            // Rethrows an exception the remote side reported in the reply, instead of returning as
            // if the call succeeded.
            _reply.readException();
        }
        finally
        {
            // Recycled in finally so both pooled Parcels are returned even when transact or
            // readException throws.
            _reply.recycle();
            _data.recycle();
        }
    }

    public final int getRecordCount() throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try
        {
            _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.IRecordsObserver");
            remote.transact(2, _data, _reply, 0);
            _reply.readException();
            // The count is read only after readException, because otherwise the exception header
            // would be taken as the result.
            _result = _reply.readInt();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public final int queryPackage(String packageName) throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try
        {
            _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.IRecordsObserver");
            _data.writeString(packageName);
            remote.transact(3, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public final void onRecordAdded(NotificationRecord record) throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
            _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.IRecordsObserver");
            // A leading 1 marks that a record follows and a 0 marks null, so a null record is
            // still sent and the receiver can tell the two cases apart.
            if (record != null)
            {
                _data.writeInt(1);
                record.writeToParcel(_data, 0);
            }
            else
            {
                _data.writeInt(0);
            }
            remote.transact(4, _data, _reply, 0);
            _reply.readException();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final void onPackageRemoved(String packageName) throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
            _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.IRecordsObserver");
            _data.writeString(packageName);
            remote.transact(5, _data, _reply, 0);
            _reply.readException();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * Proxy.
     */
    RecordsObserverProxy(IBinder binder)
    {
        remote = binder;
    }

}
