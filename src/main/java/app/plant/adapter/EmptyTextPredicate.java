/*
 * Supplies one shared raw Predicate over PlantKey objects, used by SnInputAdapter.hasEmptySn on
 * newer platform versions.
 */
package app.plant.adapter;

import java.util.function.Predicate;

import app.plant.model.PlantKey;

/**
 * Matches keys that are null or empty.
 */
public final class EmptyTextPredicate implements Predicate
{
    public static final EmptyTextPredicate INSTANCE = new EmptyTextPredicate();

    @Override public final boolean test(Object o)
    {
            // Any argument that is not a PlantKey fails the cast with ClassCastException.
            String key = ((PlantKey) o).key;

            return key == null ||key.isEmpty();
    }
}
