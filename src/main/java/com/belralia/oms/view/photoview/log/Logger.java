/*
 * Declares a logging contract of five method names, each with two overloads: tag and message, or
 * tag, message and Throwable. Every overload returns an int.
 */
package com.belralia.oms.view.photoview.log;

public interface Logger {
	public int d(String tag, String msg);

	public int d(String tag, String msg, Throwable tr);

	public int e(String tag, String msg);

	public int e(String tag, String msg, Throwable tr);

	public int i(String tag, String msg);

	public int i(String tag, String msg, Throwable tr);

	public int v(String tag, String msg);

	public int v(String tag, String msg, Throwable tr);

	public int w(String tag, String msg);

	public int w(String tag, String msg, Throwable tr);
}
