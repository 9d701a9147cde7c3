/*
 * Receiving side of the callback interface: subclasses implement the three methods and this Binder
 * turns incoming transactions into calls on them, mirroring NotifyCleanServiceCallbackProxy. No
 * attachInterface call is made, so queryLocalInterface on it returns null and
 * NotifyCleanServiceStub wraps even an in-process instance in a proxy.
 */
package com.solviren.master;

public abstract class NotifyCleanServiceCallbackStub
extends
android.os.Binder
implements
com.solviren.master.NotifyCleanServiceCallback
{
    public android.os.IBinder asBinder()
    {
        return this;
    }

    /**
     * Codes 1 to 3 each check the token, rebuild the optional record and reply with the
     * no-exception marker plus the int result; other codes go to Binder's default handling.
     */
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
        switch (code)
        {
            case INTERFACE_TRANSACTION:
            {
                // Answers descriptor queries with the same string the proxy writes as its token.
                reply.writeString("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                return true;
            }

            case 3:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                com.solviren.master.NotificationRecord record;
                // A 0 flag means the sender passed null, so no record is read from the Parcel.
                if (0 != data.readInt()) {
                    record = (com.solviren.master.NotificationRecord) com.solviren.master.NotificationRecord.CREATOR.createFromParcel(data);
                } else {
                    record = null;
                }
                int result = this.onRecordRemoved(record);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }

            case 2:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                com.solviren.master.NotificationRecord record;
                if (0 != data.readInt()) {
                    record = (com.solviren.master.NotificationRecord) com.solviren.master.NotificationRecord.CREATOR.createFromParcel(data);
                } else {
                    record = null;
                }
                int result = this.onRecordUpdated(record);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }

            case 1:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                com.solviren.master.NotificationRecord record;
                if (0 != data.readInt()) {
                    record = (com.solviren.master.NotificationRecord) com.solviren.master.NotificationRecord.CREATOR.createFromParcel(data);
                } else {
                    record = null;
                }
                int result = this.onRecordAdded(record);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
