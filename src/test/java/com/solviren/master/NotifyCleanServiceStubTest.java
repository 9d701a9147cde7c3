/*
 * Tests how NotifyCleanServiceStub dispatches transactions by sending raw Parcels, as a remote
 * client would, to a recording Service subclass, then checking what reaches the service and what
 * comes back in the reply. Service logs most calls into one list in arrival order and keeps
 * registered binders in fields, so tests can call through them afterwards and confirm that the
 * proxies reach the client stubs. The call helper writes the interface token only for codes above
 * 6, then rewinds the reply and consumes its exception header before returning it. The last test
 * sets a foreign calling pid to show which codes the stub refuses with SecurityException and how a
 * main-process entry lets them through.
 */
package com.solviren.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class NotifyCleanServiceStubTest {
    private static final String DESCRIPTOR = "com.solviren.kingmaster.service.notifyclean.INotifyCleanService";

    /** The library caller's service: it keeps what reaches it. */
    static class Service extends NotifyCleanServiceStub {
        /**
         * A mixed list of strings, records, longs and maps in call order, so one equality check
         * can compare a whole sequence of calls.
         */
        final List<Object> calls = new ArrayList<>();
        NotifyCleanServiceCallback callback;
        RecordsObserver observer;
        RecordsIterator iterator;
        boolean enabled;

        public int initialize() { calls.add("initialize"); return 0; }
        public int release() { calls.add("release"); return 0; }
        public int registerCallback(NotifyCleanServiceCallback callback) { this.callback = callback; return 0; }
        public int registerObserver(RecordsObserver observer) { this.observer = observer; return 0; }
        public int registerIterator(RecordsIterator iterator) { this.iterator = iterator; return 0; }
        public int setInterval(long skipTime) { calls.add(skipTime); return 0; }
        public int addRecord(NotificationRecord record) { calls.add(record); return 0; }
        public int setOptions(Map options) { calls.add(options); return 0; }
        public int markPackage(String packageName, int duration) { calls.add(packageName + " " + duration); return 0; }
        public int setEnabled(boolean enabled) { this.enabled = enabled; return 0; }
        public boolean isEnabled() { return enabled; }
        public boolean addPackages(List list) { calls.add("add " + list); return true; }
        public boolean removePackages(List list) { calls.add("remove " + list); return true; }
        public boolean isValid() { return true; }
        public Map getRecords() { return Collections.singletonMap("a", 1); }
        /**
         * handleRequestOne and handleRequestTwo read one int and return it plus 1 and plus 2, so
         * the reply shows the argument reached them intact.
         */
        public int handleRequestOne(Parcel datas) { return datas.readInt() + 1; }
        public Map getStatistics() { return Collections.singletonMap("cleaned", 3); }
        public int handleRequestTwo(Parcel datas) { return datas.readInt() + 2; }
        public int handleRequestThree(Parcel datas) { calls.add("three " + datas.readInt()); return 0; }
        public int handleRequestFour(Parcel datas) { calls.add("four " + datas.readInt()); return 0; }
    }

    private final Service service = new Service();

    /** Sends code with its arguments the way a client does; codes from 7 up carry the token. */
    private Parcel call(int code, Consumer<Parcel> args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Codes 1 to 6 are sent without a token, and the stub still reads their arguments
        // correctly from the Parcel's start.
        if (code > 6) data.writeInterfaceToken(DESCRIPTOR);
        args.accept(data);
        service.transact(code, data, reply, 0);
        // Rewinds the reply so reading starts at the exception header the stub wrote.
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    private static Consumer<Parcel> record(String packageName, int id) {
        // The leading 1 marks a non-null record, and the record's fields follow in writeToParcel
        // order.
        return d -> { d.writeInt(1); new NotificationRecord(packageName, id).writeToParcel(d, 0); };
    }

    @Test
    public void addedRecordsReachTheService() throws RemoteException {
        // The reply holds 1 even though addRecord returns 0, so this code's answer is not the
        // service's return value.
        assertEquals(1, call(17, record("com.a", 7)).readInt());
        call(17, record("com.b", 9));
        // A leading 0 delivers null to addRecord, which appears as the third entry in calls.
        call(17, d -> d.writeInt(0));

        NotificationRecord first = (NotificationRecord) service.calls.get(0);
        NotificationRecord second = (NotificationRecord) service.calls.get(1);
        assertEquals("com.a 7 com.b 9", first.packageName + " " + first.id + " " + second.packageName + " " + second.id);
        assertNull(service.calls.get(2));
    }

    @Test
    public void registeredCallbackHearsTheService() throws RemoteException {
        List<String> heard = new ArrayList<>();
        NotifyCleanServiceCallbackStub client = new NotifyCleanServiceCallbackStub() {
            public int onRecordAdded(NotificationRecord r) { heard.add("added " + r.packageName + " " + r.id); return 11; }
            public int onRecordUpdated(NotificationRecord r) { heard.add("updated " + r.packageName); return 12; }
            public int onRecordRemoved(NotificationRecord r) { heard.add("removed " + r); return 13; }
        };
        // Registering answers 1 even though registerCallback returns 0.
        assertEquals(1, call(7, d -> d.writeStrongBinder(client)).readInt());

        assertEquals(11, service.callback.onRecordAdded(new NotificationRecord("com.a", 5)));
        assertEquals(12, service.callback.onRecordUpdated(new NotificationRecord("com.b", 6)));
        // A null record passes through the callback and arrives at the client as null, which gives
        // the "removed null" entry.
        assertEquals(13, service.callback.onRecordRemoved(null));
        assertEquals(Arrays.asList("added com.a 5", "updated com.b", "removed null"), heard);
    }

    @Test
    public void registeredObserverGetsAllCallsThroughItsProxy() throws RemoteException {
        List<Object> heard = new ArrayList<>();
        RecordsObserverStub client = new RecordsObserverStub() {
            public int getRecordCount() { return 4; }
            public int queryPackage(String packageName) { return packageName.length(); }
            public void onRecordAdded(NotificationRecord r) { heard.add(r.packageName + " " + r.id); }
            public void onPackageRemoved(String packageName) { heard.add("removed " + packageName); }
            public void onRecordsUpdated(List pkgs, List datas) { heard.add(pkgs); heard.add(datas); }
        };
        call(8, d -> d.writeStrongBinder(client));
        // The stub wraps the received binder in RecordsObserverProxy, so each observer call below
        // makes a Binder transaction to the client stub.
        assertTrue(service.observer instanceof RecordsObserverProxy);

        service.observer.onRecordsUpdated(Arrays.asList("com.a", "com.b"), Arrays.asList("x"));
        assertEquals(4, service.observer.getRecordCount());
        // The client returns the name's length, so "com.c" gives 5, which shows the string arrived
        // whole.
        assertEquals(5, service.observer.queryPackage("com.c"));
        service.observer.onRecordAdded(new NotificationRecord("com.d", 8));
        service.observer.onPackageRemoved("com.e");
        // The two lists arrive as separate entries in the order they were written, pkgs first and
        // datas second.
        assertEquals(Arrays.asList(Arrays.asList("com.a", "com.b"), Arrays.asList("x"), "com.d 8", "removed com.e"), heard);
    }

    @Test
    public void registeredIteratorGetsRecordPosAndAction() throws RemoteException {
        List<String> heard = new ArrayList<>();
        RecordsIteratorStub client = new RecordsIteratorStub() {
            public void onRecordAction(NotificationRecord r, int pos, int action) { heard.add(r.packageName + " " + r.id + " " + pos + " " + action); }
        };
        // Code 16 registers the iterator; the call below checks that the record, position and
        // action arrive in that order.
        call(16, d -> d.writeStrongBinder(client));

        service.iterator.onRecordAction(new NotificationRecord("com.a", 3), 2, 1);
        assertEquals(Arrays.asList("com.a 3 2 1"), heard);
    }

    @Test
    public void otherCodesReachTheServiceAndAnswer() throws RemoteException {
        // 41 plus 1 gives 42 here, and 10 plus 2 gives 12 below.
        assertEquals(42, call(1, d -> d.writeInt(41)).readInt());
        assertEquals(12, call(2, d -> d.writeInt(10)).readInt());
        call(3, d -> d.writeInt(30));
        call(4, d -> d.writeInt(40));
        call(5, d -> {});
        call(6, d -> {});
        assertEquals(16, call(9, d -> {}).readInt());
        // Code 10 with 1 calls setEnabled(true), so code 11 then reads isEnabled back as 1.
        call(10, d -> d.writeInt(1));
        assertEquals(1, call(11, d -> {}).readInt());
        assertEquals(1, call(12, d -> {}).readInt());
        HashMap<String, Integer> options = new HashMap<>();
        options.put("level", 2);
        call(13, d -> d.writeMap(options));
        assertEquals(Collections.singletonMap("a", 1), call(14, d -> {}).readHashMap(null));
        call(15, d -> { d.writeString("com.a"); d.writeInt(60); });
        // setInterval logs 5000 as a long, yet the reply holds 1 rather than its return value of
        // 0.
        assertEquals(1, call(18, d -> d.writeLong(5000L)).readInt());
        assertEquals(Collections.singletonMap("cleaned", 3), call(19, d -> {}).readHashMap(null));
        call(20, d -> d.writeStringList(Arrays.asList("com.b")));
        call(21, d -> d.writeStringList(Arrays.asList("com.c")));

        // Only codes whose methods log appear here, in the order sent: 3, 4, 5, 6, 13, 15, 18, 20
        // and 21; codes 1, 2, 9, 10, 11, 12, 14 and 19 add nothing.
        assertEquals(Arrays.asList("three 30", "four 40", "initialize", "release", options, "com.a 60", 5000L,
                "add [com.b]", "remove [com.c]"), service.calls);
    }

    @Test
    public void callerCheckRefusesOtherProcesses() throws RemoteException {
        // One more than this process's pid gives a caller that is not this process.
        int otherPid = Process.myPid() + 1;
        ShadowBinder.setCallingPid(otherPid);
        // Code 5, which reaches initialize, is refused with SecurityException for this caller.
        assertRefused(5);

        // Code 11 is refused while no running process has this pid, and it is still refused when
        // that process's name differs from the package name.
        assertRefused(11);
        ShadowActivityManager activityManager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE));
        activityManager.setProcesses(Arrays.asList(process(otherPid, "com.other")));
        assertRefused(11);
        // Once the pid is listed under the app's own package name it counts as the main process,
        // so codes 10 and 11 go through.
        activityManager.setProcesses(Arrays.asList(process(otherPid, RuntimeEnvironment.getApplication().getPackageName())));
        call(10, d -> d.writeInt(1));
        assertEquals(1, call(11, d -> {}).readInt());
    }

    private static ActivityManager.RunningAppProcessInfo process(int pid, String name) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = pid;
        info.processName = name;
        return info;
    }

    private void assertRefused(int code) throws RemoteException {
        try {
            call(code, d -> {});
            // Reaching fail means the stub returned normally; only a SecurityException lets the
            // check pass.
            fail("code " + code + " accepted");
        } catch (SecurityException expected) {
        }
    }
}
