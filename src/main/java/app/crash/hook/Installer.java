/*
 * A single install operation implemented by the hook classes.
 */
package app.crash.hook;

public interface Installer {
  void install();
}
