package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches a private or package-private member of a library class by its real name, for the merged
 * roles that are copies of that library's own code and touch members no public API gives.
 */
public final class LibraryMembers {
    private LibraryMembers() {
    }

    /** The class of that name, as the library's class loader has it. */
    public static Class<?> type(String className) {
        try {
            // Looks the class up with this class's own loader and initializes it if needed. A
            // missing class becomes an unchecked error.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of the field name that owner declares, read on target (null for a static one). */
    public static Object get(Class<?> owner, Object target, String name) {
        try {
            // Finds only a field declared on owner itself, not an inherited one, so owner must be
            // the declaring class.
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            // For a static field the target is ignored.
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the field name that owner declares on target. */
    public static void set(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls the method name that owner declares with these parameter types on target; an
     * exception the method throws is thrown on unchanged.
     */
    public static Object call(Class<?> owner, Object target, String name, Class<?>[] types, Object... args) {
        Method method;
        try {
            // The types must match the declared parameter types exactly. A primitive parameter
            // needs int.class and the like, not the boxed class.
            method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwraps the reflection wrapper so the caller sees the method's own unchecked
            // exception. A checked one is wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
