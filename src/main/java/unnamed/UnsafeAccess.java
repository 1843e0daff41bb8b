/*
 * Abstract base around sun.misc.Unsafe. Subclasses implement typed reads and writes, plain and
 * volatile, of fields at an offset in an object, as well as raw reads from native addresses.
 * Getters take (offset, object) while putters take (object, offset), so callers must follow each
 * signature's argument order.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeAccess {
    public final Unsafe unsafe;

    public UnsafeAccess(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Reads a byte at a native address, with no object involved.
     */
    public abstract byte getByte(long ptr);

    public abstract double getDouble(long offset, Object object);

    /**
     * Volatile variants read and write with volatile memory semantics, so changes are visible
     * across threads.
     */
    public abstract double getDoubleVolatile(long offset, Object object);

    public abstract float getFloat(long offset, Object object);

    public abstract float getFloatVolatile(long offset, Object object);

    public abstract void putBoolean(Object object, long offset, boolean b);

    /**
     * Copies from a native address into a Java byte array. The meaning of the other two arguments
     * is defined by the subclass.
     */
    public abstract void copyMemory(long srcPtr, byte[] dest, long backward, long n);

    public abstract void putByte(Object object, long offset, byte b);

    public abstract void putDouble(Object object, long offset, double value);

    public abstract void putBooleanVolatile(Object object, long offset, boolean b);

    public abstract void putByteVolatile(Object object, long offset, byte b);

    public abstract void putFloat(Object object, long offset, float value);

    public abstract void putDoubleVolatile(Object object, long offset, double value);

    public abstract boolean getBoolean(long offset, Object object);

    public abstract void putFloatVolatile(Object object, long offset, float value);

    public abstract boolean getBooleanVolatile(long offset, Object object);
}
