package com.solviren.master;

/**
 * Stand-in that decodes nothing: the real decoder of the hidden strings is not part of this
 * library. It hands each string back unchanged.
 */
final class DecryptedStringCache {

	static String decryptString(String encoded) {
		return encoded;
	}
}
