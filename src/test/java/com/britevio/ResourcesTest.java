/*
 * Finds every generated *Binding.java under each module's databinding folder in the app's source
 * tree, loads the class of the same name and calls its static inflate(LayoutInflater) with the
 * inflater of a set-up AppCompatActivity. Errors are collected rather than thrown, so one run
 * lists every broken layout, and a count floor keeps an empty scan from passing.
 */
package com.britevio;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every view binding of the app inflates its layout: each bound view is there, of its type. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        List<String> failed = new ArrayList<>();
        int count = 0;
        // The path is relative to the working directory; listFiles returns null if the folder is
        // not there.
        for (File module : new File("src/main/java/com/britevio").listFiles()) {
            File[] bindings = new File(module, "databinding").listFiles((dir, name) -> name.endsWith("Binding.java"));
            if (bindings == null) continue;
            for (File binding : bindings) {
                String name = "com.britevio." + module.getName() + ".databinding." + binding.getName().replace(".java", "");
                Class<?> type;
                try {
                    type = Class.forName(name);
                } catch (ClassNotFoundException e) {
                    continue; // left out of the build (README)
                }
                count++;
                try {
                    // Reflection wraps what inflate throws in an InvocationTargetException, hence
                    // getCause below.
                    type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (Exception e) {
                    failed.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
                }
            }
        }
        assertTrue(count > 150);
        assertEquals(new ArrayList<String>(), failed);
    }
}
