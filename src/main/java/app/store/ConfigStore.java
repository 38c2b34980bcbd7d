/*
 * Holds one process-wide mutable string map, shared through a static field.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    public static Map<String, String> cache = new HashMap<>();
}
