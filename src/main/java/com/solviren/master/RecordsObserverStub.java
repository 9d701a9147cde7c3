package com.solviren.master;

/**
 * Receiving side of RecordsObserver: onTransact maps codes 1 to 5 to the interface methods on a
 * subclass. Query codes 2 and 3 reply an int, while notification codes 1, 4 and 5 reply only the
 * no-exception marker. With no attachInterface call, queryLocalInterface on it returns null, so
 * NotifyCleanServiceStub wraps even a local instance in a RecordsObserverProxy.
 */
public abstract class RecordsObserverStub
extends
android.os.Binder
implements
com.solviren.master.RecordsObserver
{
    public RecordsObserverStub()
    {
    }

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
                reply.writeString("com.solviren.kingmaster.service.notifyclean.IRecordsObserver");
                return true;
            }

            case 2:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.IRecordsObserver");
                // Code 2 takes no arguments beyond the token.
                int count = this.getRecordCount();
                reply.writeNoException();
                reply.writeInt(count);
                return true;
            }

            case 3:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.IRecordsObserver");
                java.lang.String packageName = data.readString();
                int result = this.queryPackage(packageName);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }

            case 1:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.IRecordsObserver");
                java.util.List pkgs;
                // pkgs is read before datas; either may be null if the sender wrote null.
                pkgs = data.createStringArrayList();
                java.util.List datas;
                datas = data.createStringArrayList();
                this.onRecordsUpdated(pkgs, datas);
                reply.writeNoException();
                return true;
            }

            case 4:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.IRecordsObserver");
                com.solviren.master.NotificationRecord record;
                // A 0 flag means a null record was sent and nothing else is read.
                if (0 != data.readInt()) {
                    record = (com.solviren.master.NotificationRecord) com.solviren.master.NotificationRecord.CREATOR.createFromParcel(data);
                } else {
                    record = null;
                }
                this.onRecordAdded(record);
                reply.writeNoException();
                return true;
            }

            case 5:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.IRecordsObserver");
                java.lang.String packageName = data.readString();
                this.onPackageRemoved(packageName);
                reply.writeNoException();
                return true;
            }
        }
        // Unknown codes fall to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
