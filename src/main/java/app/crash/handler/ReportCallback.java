/*
 * Empty marker type for the reporter's callback; dispatch casts it to ActivityCallbacks.Reporter
 * before calling report.
 */
package app.crash.handler;

public interface ReportCallback {}
