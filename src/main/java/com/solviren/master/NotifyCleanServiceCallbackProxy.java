/*
 * Proxy that forwards callback calls over a binder from another process; NotifyCleanServiceStub
 * builds it when the received binder is not a local callback. Each method writes the interface
 * token, a 1 or 0 presence flag, the record if present, then transacts a fixed code that
 * NotifyCleanServiceCallbackStub decodes: 1 for added, 2 for updated, 3 for removed.
 */
package com.solviren.master;

import android.os.IBinder;

final class NotifyCleanServiceCallbackProxy
implements
NotifyCleanServiceCallback
{
    private android.os.IBinder remote;
    public final android.os.IBinder asBinder()
    {
        return remote;
    }

    /**
     * Blocks until the remote side replies; readException rethrows any exception the stub wrote,
     * and the int read afterwards is the remote method's return value.
     */
    public final int onRecordAdded(com.solviren.master.NotificationRecord record) throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try
        {
            // This descriptor must equal the one the stub enforces, or the remote side rejects the
            // call.
            _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
            // The flag tells the receiver whether a record follows, so null can be sent.
            if (record != null)
            {
                _data.writeInt(1);
                record.writeToParcel(_data, 0);
            }
            else
            {
                _data.writeInt(0);
            }
            remote.transact(1, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        }
        finally
        {
            // Both Parcels come from a pool, so they are recycled in finally even when transact or
            // readException throws.
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public final int onRecordUpdated(com.solviren.master.NotificationRecord record) throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try
        {
            _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
            if (record != null)
            {
                _data.writeInt(1);
                record.writeToParcel(_data, 0);
            }
            else
            {
                _data.writeInt(0);
            }
            remote.transact(2, _data, _reply, 0);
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

    public final int onRecordRemoved(com.solviren.master.NotificationRecord record) throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try
        {
            _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
            if (record != null)
            {
                _data.writeInt(1);
                record.writeToParcel(_data, 0);
            }
            else
            {
                _data.writeInt(0);
            }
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

    /**
     * Proxy.
     */
    NotifyCleanServiceCallbackProxy(IBinder binder)
    {
        // asBinder returns this binder so the framework can identify the remote object.
        remote = binder;
    }

}
