/*
 * Checks ReflectHelper against a nested Target class with private members. The tests read instance
 * and static fields by class name and call private methods chosen by their parameter types. They
 * also call no-argument static and instance methods, and check that null comes back instead of an
 * exception when a class, field or method cannot be found.
 */
package com.solviren.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReflectHelperTest {
    /**
     * The binary name uses $ because Target is a nested class, which is the form Class.forName
     * expects.
     */
    private static final String TARGET = "com.solviren.master.ReflectHelperTest$Target";

    static class Target {
        private static int count = 7;
        private final String name;

        Target(String name) { this.name = name; }

        private String greet(String other, int times) { return name + " greets " + other + " " + times; }
        private String greet(String other) { return name + " greets " + other; }
        private static String kind() { return "target"; }
        private String name() { return name; }
    }

    @Test
    public void readsFields() {
        // Even with null as the first argument, the field is read from the Target instance passed
        // last.
        assertEquals("first", ReflectHelper.getFieldValue(null, TARGET, "name", new Target("first")));
        assertEquals(7, ReflectHelper.getStaticFieldValue(RuntimeEnvironment.getApplication(), TARGET, "count"));
        assertEquals(7, ReflectHelper.getStaticFieldValueByClassName(TARGET, "count"));
    }

    @Test
    public void callsMethods() {
        Target target = new Target("first");
        assertEquals("first greets second 2", ReflectHelper.invokeMethod(TARGET, "greet",
                new Class[]{String.class, int.class}, target, new Object[]{"second", 2}));
        // Two greet overloads exist, so the parameter-type array decides which one runs: one
        // String picks the short form.
        assertEquals("first greets third", ReflectHelper.invokeMethod(TARGET, "greet",
                new Class[]{String.class}, target, new Object[]{"third"}));
        assertEquals("target", ReflectHelper.invokeNoArgMethodByClassName(TARGET, "kind", null));
        assertEquals("first", ReflectHelper.invokeNoArgMethod(Target.class, "name", target));
    }

    @Test
    public void failuresGiveNull() {
        assertNull(ReflectHelper.getStaticFieldValueByClassName("com.solviren.master.Missing", "count"));
        assertNull(ReflectHelper.getFieldValue(null, TARGET, "missing", new Target("first")));
        assertNull(ReflectHelper.invokeMethod(TARGET, "missing", new Class[0], null, new Object[0]));
        // greet has no no-argument form, so the lookup fails and null comes back instead of an
        // exception.
        assertNull(ReflectHelper.invokeNoArgMethod(Target.class, "greet", new Target("first")));
    }
}
