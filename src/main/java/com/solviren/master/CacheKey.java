/*
 * Key pairing a package name with an int id, used by NotifyCleanRequester to track send times per
 * pair.
 */
package com.solviren.master;

final class CacheKey {
	private String packageName;
	private int id;
	
	public CacheKey(String packageName, int id) {
		this.packageName = packageName;
		this.id = id;
	}
	
	public final boolean equals(Object o) {
		boolean res   = false;
		if(o instanceof CacheKey) {
			CacheKey other = (CacheKey) o;
			if(other.packageName.equals(this.packageName) && other.id == this.id)	res	= true;
		}
		return res;
	}

	/**
	 * Example: id 0 hashes every package to 0, so equals alone separates such keys.
	 */
	public final int hashCode() {
		return this.packageName.hashCode() * this.id;
	}
}
