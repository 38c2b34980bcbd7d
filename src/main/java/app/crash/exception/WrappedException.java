/*
 * An unchecked exception that carries another throwable as its cause, so that failures raised
 * inside reporting can be recognised later.
 */
package app.crash.exception;

public class WrappedException extends RuntimeException {

  public WrappedException(Throwable e) {
    super(e);
  }
}
