/*
 * Observer the service talks to after registerObserver: two queries returning ints and three
 * notifications about added records, removed packages and bulk updates.
 */
package com.solviren.master;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RecordsObserver
extends
IInterface
{
    public int getRecordCount() throws RemoteException;

    public int queryPackage(String packageName) throws RemoteException;

    public void onRecordAdded(NotificationRecord record) throws RemoteException;

    public void onPackageRemoved(String packageName) throws RemoteException;

    public void onRecordsUpdated(List pkgs, List datas) throws RemoteException;
}
