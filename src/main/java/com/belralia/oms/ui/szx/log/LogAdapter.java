/*
 * A log sink that decides per priority and tag, then writes.
 */
package com.belralia.oms.ui.szx.log;

public interface LogAdapter {

  boolean isLoggable(int priority, String tag);

  void log(int priority, String tag, String message);
}
