/*
 * Marker interface declaring no methods; it serves only as a type.
 */
package app.core.data.model;

public interface MessageSink {
}
