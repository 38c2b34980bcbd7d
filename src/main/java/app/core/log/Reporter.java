package app.core.log;

/**
 * Receives a report: a priority and its text.
 */
public interface Reporter {
    void report(int priority, String message);
}
