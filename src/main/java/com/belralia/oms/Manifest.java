/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.belralia.oms;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.belralia.oms.permission.JPUSH_MESSAGE";
	}
}
