/*
 * Server side of INotifyCleanService: a Binder that checks the calling process, then maps each
 * transaction code to one interface method and writes the reply. The constructor attaches this
 * object under the service descriptor so in-process callers get it back from queryLocalInterface
 * directly. Codes 1 to 6 go to the four handleRequest methods, initialize and release without a
 * token check, while codes 7 to 21 check the token before reading arguments. Registration codes
 * turn a received binder into a local object or a proxy before handing it on.
 */
package com.solviren.master;

import android.os.Binder;

import com.solviren.kingmaster.service.notifyclean.NotifyCleanServiceManager;

public abstract class NotifyCleanServiceStub
extends
android.os.Binder
implements
com.solviren.master.INotifyCleanService
{
    /**
     * 初始化
     */
    public NotifyCleanServiceStub()
    {
        // Lets queryLocalInterface with this descriptor return the object itself, so same-process
        // clients skip Parcel marshalling.
        this.attachInterface(this, "com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
    }

    public android.os.IBinder asBinder()
    {
        return this;
    }

    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
        com.solviren.master.NotificationRecord record;
        com.solviren.master.NotifyCleanServiceCallback callback;
        com.solviren.master.RecordsObserver observer;
        com.solviren.master.RecordsIterator iterator;

        /**
         * 前 6 个调用只允许本进程, 其余调用需通过 NotifyCleanServiceManager 校验.
         * 判断失败, 抛出SecurityException异常
         */
        int pid = android.os.Process.myPid();
        int incomingPid = Binder.getCallingPid();
        // FIRST_CALL_TRANSACTION is 1, so the bound is 7; INTERFACE_TRANSACTION is a large
        // positive code and lands in the second branch. Example: a caller in pid 1234 sending code
        // 5 to a service in pid 5678 is rejected. The checks run before the switch, so unknown
        // codes are gated too.
        if ((code < FIRST_CALL_TRANSACTION + 6) && (pid != incomingPid)) {
            throw new SecurityException("Disallowed caller (pid = " + incomingPid + " )");
        } else if ((code >= FIRST_CALL_TRANSACTION + 6) && (!NotifyCleanServiceManager.isMainProcess(incomingPid))) {
            throw new SecurityException("Private property,Disallowed caller (pid = " + incomingPid + " )");
        }

        switch (code)
        {
            case INTERFACE_TRANSACTION:
            {
                reply.writeString("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                return true;
            }

            // The Parcel reaches handleRequestOne unread and unchecked, and its int result becomes
            // the reply.
            case 1:
            {
                int result = this.handleRequestOne(data);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }

            // writeMap serialises the returned map; a null map is written as size -1.
            case 14:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                java.util.Map records = this.getRecords();
                reply.writeNoException();
                reply.writeMap(records);
                return true;
            }

            // createStringArrayList gives null when the sender wrote a null list; the boolean from
            // addPackages is dropped and 0 is always replied.
            case 20:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                this.addPackages(data.createStringArrayList());
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }

            case 21:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // As with code 20, the boolean from removePackages is dropped and 0 is replied.
                this.removePackages(data.createStringArrayList());
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }

            case 12:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                boolean valid = this.isValid();
                reply.writeNoException();
                // Booleans travel as ints: 1 for true, 0 for false.
                reply.writeInt(valid ? 1 : 0);
                return true;
            }

            case 19:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                java.util.Map statistics = this.getStatistics();
                reply.writeNoException();
                reply.writeMap(statistics);
                return true;
            }

            case 13:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // readHashMap uses this class's ClassLoader to rebuild Parcelable values of app
                // classes before setOptions sees the map.
                this.setOptions(data.readHashMap(getClass().getClassLoader()));
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }

            case 18:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                this.setInterval(data.readLong());
                reply.writeNoException();
                // Replies 1 whatever setInterval returns; several other codes likewise reply a
                // fixed 0 or 1.
                reply.writeInt(1);
                return true;
            }

            case 7:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                android.os.IBinder b = data.readStrongBinder();
                if (b != null)
                {
                    // Returns the object itself only if it lives in this process and attached this
                    // descriptor; otherwise calls go through a proxy wrapping the binder. A null
                    // binder registers null.
                    android.os.IInterface iin = b.queryLocalInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanServiceCallback");
                    if ((iin != null) && (iin instanceof com.solviren.master.NotifyCleanServiceCallback)) {
                        callback = (com.solviren.master.NotifyCleanServiceCallback) iin;
                    } else {
                        callback = new com.solviren.master.NotifyCleanServiceCallbackProxy(b);
                    }
                } else {
                    callback = null;
                }
                this.registerCallback(callback);
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }

            case 10:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // Any nonzero int counts as true.
                this.setEnabled((0 != data.readInt()));
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }

            case 5:
            {
                // The result of initialize is dropped and 0 is always replied.
                this.initialize();
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }

            case 16:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                android.os.IBinder b = data.readStrongBinder();
                if (b != null)
                {
                    // Same lookup as code 7, against the iterator descriptor.
                    android.os.IInterface iin = b.queryLocalInterface("com.solviren.kingmaster.service.notifyclean.IRecordsIterator");
                    if ((iin != null) && (iin instanceof com.solviren.master.RecordsIterator)) {
                        iterator = (com.solviren.master.RecordsIterator) iin;
                    } else {
                        iterator = new com.solviren.master.RecordsIteratorProxy(b);
                    }
                } else {
                    iterator = null;
                }
                this.registerIterator(iterator);
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }

            case 17:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // The flag says whether a record follows, so a null record reaches addRecord.
                if (0 != data.readInt()) {
                    record = (com.solviren.master.NotificationRecord) com.solviren.master.NotificationRecord.CREATOR.createFromParcel(data);
                } else {
                    record = null;
                }
                this.addRecord(record);
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }

            case 2:
            {
                int result = this.handleRequestTwo(data);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }

            case 15:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // Package name then duration, in the order the sender wrote them; swapping the
                // reads would misparse the Parcel.
                java.lang.String packageName = data.readString();
                int duration = data.readInt();
                this.markPackage(packageName, duration);
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }

            case 4:
            {
                // Unlike codes 1 and 2, the result of handleRequestFour is dropped and 0 is
                // replied; code 3 does the same.
                this.handleRequestFour(data);
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }

            case 11:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                boolean enabled = this.isEnabled();
                reply.writeNoException();
                reply.writeInt(enabled ? 1 : 0);
                return true;
            }

            case 3:
            {
                this.handleRequestThree(data);
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }

            case 6:
            {
                // The result of release is dropped and 0 is replied.
                this.release();
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }

            case 9:
            {
                // Calls no interface method: after the token check it replies the constant 16.
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                reply.writeNoException();
                reply.writeInt(16);
                return true;
            }

            case 8:
            {
                data.enforceInterface("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                android.os.IBinder b = data.readStrongBinder();
                if (b != null)
                {
                    // Same lookup as code 7, against the observer descriptor.
                    android.os.IInterface iin = b.queryLocalInterface("com.solviren.kingmaster.service.notifyclean.IRecordsObserver");
                    if ((iin != null) && (iin instanceof com.solviren.master.RecordsObserver)) {
                        observer = (com.solviren.master.RecordsObserver) iin;
                    } else {
                        observer = new com.solviren.master.RecordsObserverProxy(b);
                    }
                } else {
                    observer = null;
                }
                this.registerObserver(observer);
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }
        }

        // Codes outside the switch reach Binder's default handling only after passing the pid
        // checks.
        return super.onTransact(code, data, reply, flags);
    }
}
