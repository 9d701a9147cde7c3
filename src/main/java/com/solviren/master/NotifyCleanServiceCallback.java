/*
 * Callback handed to registerCallback, through which the service reports records added, updated
 * and removed, each call returning an int.
 */
package com.solviren.master;

import android.os.IInterface;
import android.os.RemoteException;

public interface NotifyCleanServiceCallback
extends
IInterface
{
    public int onRecordAdded(NotificationRecord record) throws RemoteException;

    public int onRecordUpdated(NotificationRecord record) throws RemoteException;

    public int onRecordRemoved(NotificationRecord record) throws RemoteException;
}
