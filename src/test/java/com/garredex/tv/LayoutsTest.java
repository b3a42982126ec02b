/*
 * Reads the generated data-binding mapper's private layout table by reflection and inflates each
 * layout in it inside a TestActivity. It checks that each binding has the class derived from the
 * layout's resource name, then walks the binding's view and nested-binding fields, recursing into
 * the nested ones. Failures are collected rather than thrown, so one run reports every broken
 * layout.
 */
package com.garredex.tv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.main.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout that DataBinderMapperImpl names inflates through DataBindingUtil into its binding
 * class, with every view field of the binding (and of the bindings it includes) bound.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // If the generated field had another name, this would throw NoSuchFieldException and the
        // whole test would error out.
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) lookup.get(null);
        List<String> failures = new ArrayList<>();
        // Only the keys, which are layout ids, are used. The mapped values are ignored.
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = activity.getResources().getResourceEntryName(layoutId);
            // Example: fragment_setting_video gives
            // com.garredex.tv.databinding.FragmentSettingVideoBinding.
            String bindingName = "com.garredex.tv.databinding." + pascal(name) + "Binding";
            try {
                // The parent is passed without attaching, so root layout params resolve as they
                // would in a real container.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(activity), false);
                assertNotNull(name, binding);
                assertTrue(name, Class.forName(bindingName).isInstance(binding));
                checkFields(name, binding, failures);
            } catch (Throwable t) {
                failures.add(name + ": " + t);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static void checkFields(String name, ViewDataBinding binding, List<String> failures) throws IllegalAccessException {
        // Stops before ViewDataBinding, so only the generated binding classes' own fields are
        // checked, including those declared in a superclass.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Only fields that hold a view or an included binding count, and static fields are
                // skipped.
                boolean bound = View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType());
                if (!bound || Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                Object value = f.get(binding);
                if (value == null) {
                    failures.add(name + ": " + f.getName() + " is null");
                } else if (value instanceof ViewDataBinding) {
                    // The path names the include, for example a layout name followed by "/" and
                    // the field name, so a null inside the include points to it.
                    checkFields(name + "/" + f.getName(), (ViewDataBinding) value, failures);
                }
            }
        }
    }

    private static String pascal(String layout) {
        StringBuilder s = new StringBuilder();
        // Upper-cases the first character of each underscore part. A name with an empty part, such
        // as two underscores in a row, makes charAt throw, and this call runs outside the
        // per-layout try.
        for (String part : layout.split("_")) {
            s.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return s.toString();
    }
}
