package com.solviren.kingmaster.service.notifyclean;

import android.app.ActivityManager;
import android.content.Context;

import com.solviren.master.ReflectHelper;

import java.util.List;

/**
 * Tells NotifyCleanServiceStub whether a caller is the app's main process.
 */
public final class NotifyCleanServiceManager {

	/**
	 * True when pid is a running process of this app whose name is the app's package name.
	 */
	public static boolean isMainProcess(int pid) {
		// Reached by reflection. If there is no application, null is returned and no caller counts
		// as the main process.
		Context app				= (Context) ReflectHelper.invokeNoArgMethodByClassName("android.app.ActivityThread", "currentApplication", null);
		if(app == null)	return false;
		
		ActivityManager manager	= (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		List processes			= manager.getRunningAppProcesses();
		if(processes == null)	return false;
		for(int i = 0; i < processes.size(); i++) {
			ActivityManager.RunningAppProcessInfo info	= (ActivityManager.RunningAppProcessInfo) processes.get(i);
			// Only the process named exactly as the package counts, so a "pkg:remote" process is
			// refused.
			if(info.pid == pid && app.getPackageName().equals(info.processName))	return true;
		}
		return false;
	}
}
