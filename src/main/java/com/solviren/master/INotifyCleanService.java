/*
 * Binder interface of the notification clean service, dispatched by NotifyCleanServiceStub from
 * fixed transaction codes. Its registration methods accept the client-side
 * NotifyCleanServiceCallback, RecordsObserver and RecordsIterator objects, which the stub builds
 * from received binders. The four handleRequest methods take the incoming Parcel itself, so their
 * implementations read any arguments on their own.
 */
package com.solviren.master;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public interface INotifyCleanService
extends
IInterface
{
    /**
     * 初始化
     */
    public int initialize();

    public int release();

    public int registerCallback(NotifyCleanServiceCallback callback) throws RemoteException;

    /**
     * 注册一个观察者
     */
    public int registerObserver(RecordsObserver observer);

    /**
     * 注册一个Itearator
     */
    public int registerIterator(RecordsIterator iterator) throws RemoteException;

    public int setInterval(long skipTime);

    /**
     * 添加一条通知记录
     */
    public int addRecord(NotificationRecord record);

    public int setOptions(Map options);

    public int markPackage(String packageName, int duration);

    public int setEnabled(boolean enabled);

    public boolean isEnabled();

    public boolean addPackages(List list);

    public boolean removePackages(List list);

    /**
     * 服务是否可用?
     */
    public boolean isValid();

    public Map getRecords();

    /**
     * The stub passes the Parcel unread and without an interface token check, so parsing starts at
     * the first written value.
     */
    public int handleRequestOne(Parcel datas);

    /**
     * 获取统计信息
     */
    public Map getStatistics();

    public int handleRequestTwo(Parcel datas);

    public int handleRequestThree(Parcel datas);

    public int handleRequestFour(Parcel datas);
}
