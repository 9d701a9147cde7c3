/*
 * Receiving side of RecordsIterator: turns transaction code 1 into onRecordAction on the subclass
 * and leaves other codes to Binder.
 */
package com.solviren.master;

public abstract class RecordsIteratorStub
extends
android.os.Binder
implements
RecordsIterator
{
    public android.os.IBinder asBinder()
    {
        return this;
    }

    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
        switch (code)
        {
            case INTERFACE_TRANSACTION:
            {
                reply.writeString("com.solviren.kingmaster.service.notifyclean.IRecordsIterator");
                return true;
            }

            case 1:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.IRecordsIterator");
                com.solviren.master.NotificationRecord record;
                // pos and action are read after the optional record, so their order must match
                // RecordsIteratorProxy.
                if (0 != data.readInt()) {
                    record = (com.solviren.master.NotificationRecord) com.solviren.master.NotificationRecord.CREATOR.createFromParcel(data);
                } else {
                    record = null;
                }
                int pos = data.readInt();
                int action = data.readInt();
                this.onRecordAction(record, pos, action);
                // Only the no-exception marker is written because onRecordAction returns void.
                reply.writeNoException();
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
