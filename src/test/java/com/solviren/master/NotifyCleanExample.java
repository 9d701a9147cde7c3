/*
 * Shows the library end to end under Robolectric. A minimal service subclass keeps records in a
 * map and forwards each one to a registered callback, while the test drives it with raw Binder
 * transactions the way a client would. It registers a callback stub with code 7, adds two records
 * with code 17 and reads the whole map back with code 14. It then asks NotifyCleanRequester for a
 * clean and prints the extras of the service Intent that was started. Results are printed to
 * standard output rather than asserted.
 */
package com.solviren.master;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library in use: run with mvn -q test -Dtest=NotifyCleanExample
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyCleanExample {
    private static final String DESCRIPTOR = "com.solviren.kingmaster.service.notifyclean.INotifyCleanService";

    /** The app's service: keeps the records it is given and tells its callback of each. */
    static class RecordsService extends NotifyCleanServiceStub {
        /**
         * Keyed by package name, so a second record for the same package replaces the earlier id.
         */
        private final Map<String, Integer> records = new HashMap<>();
        private NotifyCleanServiceCallback callback;

        public int registerCallback(NotifyCleanServiceCallback callback) { this.callback = callback; return 0; }
        public int addRecord(NotificationRecord record) {
            records.put(record.packageName, record.id);
            try {
                // Hands back the callback's answer; with no callback registered, or when the
                // callback call throws, the answer is 0.
                return callback == null ? 0 : callback.onRecordAdded(record);
            } catch (RemoteException e) {
                return 0;
            }
        }
        public Map getRecords() { return records; }

        public int initialize() { return 0; }
        public int release() { return 0; }
        public int registerObserver(RecordsObserver observer) { return 0; }
        public int registerIterator(RecordsIterator iterator) { return 0; }
        public int setInterval(long skipTime) { return 0; }
        public int setOptions(Map options) { return 0; }
        public int markPackage(String packageName, int duration) { return 0; }
        public int setEnabled(boolean enabled) { return 0; }
        public boolean isEnabled() { return true; }
        public boolean addPackages(List list) { return false; }
        public boolean removePackages(List list) { return false; }
        public boolean isValid() { return true; }
        public int handleRequestOne(Parcel datas) { return 0; }
        public Map getStatistics() { return null; }
        public int handleRequestTwo(Parcel datas) { return 0; }
        public int handleRequestThree(Parcel datas) { return 0; }
        public int handleRequestFour(Parcel datas) { return 0; }
    }

    @Test
    public void run() throws RemoteException {
        RecordsService service = new RecordsService();
        NotifyCleanServiceCallbackStub client = new NotifyCleanServiceCallbackStub() {
            public int onRecordAdded(NotificationRecord record) {
                System.out.println("client heard: added " + record.packageName + " #" + record.id);
                return 1;
            }
            public int onRecordUpdated(NotificationRecord record) { return 0; }
            public int onRecordRemoved(NotificationRecord record) { return 0; }
        };

        Parcel data = Parcel.obtain();
        // Each transaction here begins with the service's interface token, ahead of its arguments.
        data.writeInterfaceToken(DESCRIPTOR);
        // The callback stub travels as a binder, and code 7 registers it with the service, so each
        // later addRecord reaches onRecordAdded here.
        data.writeStrongBinder(client);
        service.transact(7, data, Parcel.obtain(), 0);
        addRecord(service, new NotificationRecord("com.example.chat", 3));
        addRecord(service, new NotificationRecord("com.example.mail", 8));

        data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        Parcel reply = Parcel.obtain();
        service.transact(14, data, reply, 0);
        // The reply is rewound because the service wrote into it and left its position at the end.
        reply.setDataPosition(0);
        // Consumes the exception header the stub writes ahead of the result, and throws if the
        // service reported a failure.
        reply.readException();
        // Prints the map from getRecords, which holds chat with id 3 and mail with id 8.
        System.out.println("records: " + reply.readHashMap(null));

        Application app = RuntimeEnvironment.getApplication();
        // Asks for a clean of chat id 3 with action 1; as NotifyCleanRequesterTest shows, this
        // starts a service whose extras carry the package, the action, a time and is_save_now.
        NotifyCleanRequester.requestClean(app, "com.example.chat", 3, 1);
        Intent started = shadowOf(app).getNextStartedService();
        for (String key : new String[]{"key_pkgs", "key_action", "key_time", "is_save_now"}) {
            Object value = started.getExtras().get(key);
            // key_pkgs holds a String array, so it is joined with commas to print its contents
            // rather than the array's identity.
            System.out.println(key + " = " + (value instanceof String[] ? String.join(",", (String[]) value) : value));
        }
    }

    private static void addRecord(RecordsService service, NotificationRecord record) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // A 1 ahead of the record's fields tells the stub that a record follows; a 0 would deliver
        // null, as NotifyCleanServiceStubTest shows.
        data.writeInt(1);
        record.writeToParcel(data, 0);
        service.transact(17, data, Parcel.obtain(), 0);
    }
}
