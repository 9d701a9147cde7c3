/*
 * Sends a clean request for one package to a separately named service through an explicit Intent.
 * Requests are throttled per package and id pair using a static map of last send times that all
 * callers share.
 */
package com.solviren.master;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import java.util.HashMap;

public final class NotifyCleanRequester {

	/**
	 * Maps CacheKey to the Long time of the last sent request.
	 */
	private static HashMap lastSentTimes	= new HashMap();
	
	/**
	 * Every error, including a failed startService, is caught and dropped, so callers get no
	 * signal.
	 */
	public static void requestClean(Context context, String packageName, int id, int action){
		try {
			long now						= System.currentTimeMillis();
			CacheKey key					= new CacheKey(packageName, id);
			long last						= 0;
			
			try {
				// A missing key makes get return null and the unboxing throw, leaving last at 0 so
				// the first request for a pair always passes.
				last						= ((Long) lastSentTimes.get(key)).longValue();
			} catch (Throwable e) {
			}
			
			// send at most once per hour for the same package and id
			if(Math.abs(last - now) > DateUtils.HOUR_IN_MILLIS){
				// The time is stored before startService, so a failed start still blocks that pair
				// for an hour; abs also lets a request through after the clock moves back over an
				// hour.
				lastSentTimes.put(key, now);
				
				Intent intent			= new Intent();
				intent.setAction(DecryptedStringCache.decryptString("D0E32BC51286F44D3F9EF4DFCF49F8DAFBE6BE5197B61F2796865A35ACBA8885A2C751A6"));
				intent.setPackage(DecryptedStringCache.decryptString("F455A05F56194F01A6248B9AD3BA64F010FFBBC4633E04C5"));
				intent.putExtra("key_pkgs", new String[]{packageName});
				intent.putExtra("key_action", action);
				intent.putExtra("key_time", now);
				intent.putExtra("is_save_now", false);
				intent.putExtra(DecryptedStringCache.decryptString("DA482D41E87FF488525E7299227E351D"), true);
				context.startService(intent);
			}
		} catch (Throwable e) {
		}
	}
}
