/*
 * One-method callback through which the service passes a client a record, its position and an
 * action code.
 */
package com.solviren.master;

import android.os.IInterface;
import android.os.RemoteException;

public interface RecordsIterator
extends
IInterface
{
    public void onRecordAction(NotificationRecord record, int pos, int action) throws RemoteException;
}
