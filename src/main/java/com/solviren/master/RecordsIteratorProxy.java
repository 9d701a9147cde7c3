/*
 * Forwards onRecordAction over a binder from another process; NotifyCleanServiceStub builds it for
 * iterator binders that are not local.
 */
package com.solviren.master;

import android.os.IBinder;

final class RecordsIteratorProxy
implements
RecordsIterator
{
    private android.os.IBinder remote;
    public final android.os.IBinder asBinder()
    {
        return remote;
    }

    /**
     * Writes token, presence flag, record, pos and action in the order RecordsIteratorStub reads
     * them, transacts code 1, and only checks the reply for a remote exception since nothing is
     * returned.
     */
    public final void onRecordAction(NotificationRecord record, int pos, int action) throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
            _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.IRecordsIterator");
            if (record != null)
            {
                _data.writeInt(1);
                record.writeToParcel(_data, 0);
            }
            else
            {
                _data.writeInt(0);
            }
            _data.writeInt(pos);
            _data.writeInt(action);
            remote.transact(1, _data, _reply, 0);
            _reply.readException();
        }
        finally
        {
            // Recycled in finally so pooled Parcels return even when transact throws.
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * Proxy.
     */
    RecordsIteratorProxy(IBinder binder)
    {
        remote = binder;
    }

}
