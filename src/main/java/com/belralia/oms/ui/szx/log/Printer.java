package com.belralia.oms.ui.szx.log;

/**
 * Prints String, XML, JSON or other objects to the log.
 */
public interface Printer {

  /**
   * Provides one-time used tag for the log message
   * @param tag The tag
   * @return The Printer that will be used to provide the log message
   */
  Printer t(String tag);

  /**
   * Log a verbose message with optional format args.
   */
  void v(String message, Object... args);

  /**
   * Log a debug message with optional format args.
   */
  void d(String message, Object... args);

  /**
   * Log a debug message for the given object.
   */
  void d(Object object);

  /**
   * Log an info message with optional format args.
   */
  void i(String message, Object... args);

  /**
   * Log a warning message with optional format args.
   */
  void w(String message, Object... args);

  /**
   * Log an error message with optional format args.
   */
  void e(String message, Object... args);

  /**
   * Log an error message with exception and optional format args.
   */
  void e(Throwable throwable, String message, Object... args);

  /**
   * Log an assert message with optional format args.
   */
  void wtf(String message, Object... args);

  /**
   * Logs a JSON string.
   * @param json The json content
   */
  void json(String json);

  /**
   * Logs an XML string.
   * @param xml The xml content
   */
  void xml(String xml);

  /**
   * Print the message directly
   * @param priority The priority of the log message
   * @param tag The tag of the log message
   * @param message The message needs to be logged
   * @param throwable The throwable of the log
   */
  void log(int priority, String tag, String message, Throwable throwable);

  /**
   * Clear all the LogAdapters
   */
  void clearLogAdapters();

  /**
   * Add a log adapter
   * @param adapter The LogAdapter for the Logger
   */
  void addAdapter(LogAdapter adapter);
}
