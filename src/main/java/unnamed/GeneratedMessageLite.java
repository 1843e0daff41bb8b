/*
 * Serializes and parses protobuf-lite messages by reflection over their fields, with the subclass
 * answering only the numbered dynamicMethod calls. toByteArray walks the cached, name-sorted
 * fields and writes each non-default value through writeValue. parsePartialFrom makes a fresh
 * mutable instance, lets mergeFrom decode tags into those same fields, builds nested messages from
 * their registered default instances, and then freezes the whole tree with makeImmutable. Two
 * static maps, shared by every thread, hold the default instances and the field arrays. A nested
 * message class without a registered default instance makes parsing throw.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the protobuf-lite messages. A generated message answers {@link #dynamicMethod} for a
 * method numbered from 1 (read back with ProtoUtil.ordinal): {@link #GET_MEMOIZED_IS_INITIALIZED},
 * {@link #SET_MEMOIZED_IS_INITIALIZED}, {@link #BUILD_MESSAGE_INFO},
 * {@link #NEW_MUTABLE_INSTANCE}, {@link #NEW_BUILDER}, {@link #GET_DEFAULT_INSTANCE} and
 * {@link #GET_PARSER}.
 *
 * <p>The info strings of the generated messages are not kept in these sources, so the wire layout
 * comes from the message class: its instance fields, sorted by name, are fields 1, 2, 3 ... of the
 * protobuf wire format. Numbers are varints (float and double fixed width), text, bytes and
 * nested messages are length-delimited, a repeated field writes one entry per element, and
 * fields at their default value are left out. Messages written here read back here.
 */
public abstract class GeneratedMessageLite {
    /**
     * Numbers passed to dynamicMethod; isInitialized, messageClasses, createBuilder and
     * newMutableInstance each send one of them.
     */
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;
    public static final int GET_PARSER = 7;

    /**
     * Wire types, the low three bits of every tag; mergeFrom rejects any other value, such as the
     * group types 3 and 4.
     */
    private static final int WIRE_VARINT = 0;
    private static final int WIRE_FIXED64 = 1;
    private static final int WIRE_LENGTH_DELIMITED = 2;
    private static final int WIRE_FIXED32 = 5;

    /**
     * Filled by registerDefaultInstance and read by getDefaultInstance; a concurrent map so that
     * lookups from several threads need no locking.
     */
    private static final Map<Class<?>, GeneratedMessageLite> defaultInstanceMap = new ConcurrentHashMap<>();
    /**
     * Cache for fields(), one sorted array per message class, so the reflection and the sort run
     * once per class.
     */
    private static final Map<Class<?>, Field[]> fieldsByClass = new ConcurrentHashMap<>();

    /**
     * Transient so that fields() leaves it out; otherwise it would take a wire number of its own
     * and shift the numbers of the fields sorted after it.
     */
    private transient boolean immutable;

    /** Answers the generated method {@code method} (see the class comment). */
    public abstract Object dynamicMethod(int method, GeneratedMessageLite arg);

    /** Records the default instance of a message class; it is read-only from then on. */
    public static void registerDefaultInstance(Class<?> messageClass, GeneratedMessageLite defaultInstance) {
        // Frozen before it is put in the map, so every lookup gets a read-only message.
        defaultInstance.makeImmutable();
        defaultInstanceMap.put(messageClass, defaultInstance);
    }

    /** The default instance of a message class, loading the class if need be. */
    public static GeneratedMessageLite getDefaultInstance(Class<?> messageClass) {
        // A miss may only mean the class is not initialized yet; Class.forName with initialize set
        // runs its static initializer, and the map is read again.
        GeneratedMessageLite instance = defaultInstanceMap.get(messageClass);
        if (instance == null) {
            try {
                Class.forName(messageClass.getName(), true, messageClass.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstanceMap.get(messageClass);
        }
        // Still null when initializing the class registered nothing; readMessage reaches this for
        // a nested message class that never registers.
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + messageClass.getName());
        }
        return instance;
    }

    /** A new builder starting from the default message. */
    public final BaseBuilder createBuilder() {
        // The cast holds only if the subclass answers NEW_BUILDER with a BaseBuilder; any other
        // answer throws ClassCastException here.
        return (BaseBuilder) dynamicMethod(NEW_BUILDER, null);
    }

    /** A new message of this type with every field at its default, open to change. */
    public final GeneratedMessageLite newMutableInstance() {
        return (GeneratedMessageLite) dynamicMethod(NEW_MUTABLE_INSTANCE, null);
    }

    public final boolean isMutable() {
        return !immutable;
    }

    /** Makes this message read-only, with its repeated fields and nested messages. */
    public final void makeImmutable() {
        // The flag is set before the fields are walked, so a message reached twice is handled once
        // and the walk cannot loop back through itself.
        if (immutable) {
            return;
        }
        immutable = true;
        for (Field field : fields(getClass())) {
            Object value = get(field, this);
            // Lists are frozen in place and each message inside them is frozen in turn; other
            // field values are left as they are.
            if (value instanceof ProtoList) {
                ProtoList list = (ProtoList) value;
                list.makeImmutable();
                for (Object element : list) {
                    if (element instanceof GeneratedMessageLite) {
                        ((GeneratedMessageLite) element).makeImmutable();
                    }
                }
            } else if (value instanceof GeneratedMessageLite) {
                ((GeneratedMessageLite) value).makeImmutable();
            }
        }
    }

    /** True unless the message says that a required field is missing. */
    public final boolean isInitialized() {
        // Only a memoized Byte of 0 gives false; null or any other answer counts as initialized.
        Object memoized = dynamicMethod(GET_MEMOIZED_IS_INITIALIZED, null);
        return !(memoized instanceof Byte) || ((Byte) memoized).byteValue() != 0;
    }

    /** Throws when the message is not initialized. */
    public static void checkMessageInitialized(GeneratedMessageLite message) throws InvalidProtocolException {
        // A null message passes without a check.
        if (message != null && !message.isInitialized()) {
            throw new InvalidProtocolException("Message was missing required fields.");
        }
    }

    /** Copies every field of {@code from} into {@code to}; read-only lists stay shared. */
    public static void mergeFromInstance(GeneratedMessageLite to, GeneratedMessageLite from) {
        // Every field is overwritten, default values included, so this is a copy rather than a
        // protobuf merge. The same list and message objects are set into to, and to must be an
        // instance of from's class or Field.set throws IllegalArgumentException.
        for (Field field : fields(from.getClass())) {
            set(field, to, get(field, from));
        }
    }

    /** The message in the wire format. */
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Field[] fields = fields(getClass());
        // Field index i is wire number i + 1. For example, a class with fields count = 5 and name
        // = "" writes only count, as field 1: tag 1 << 3 | 0 = 0x08, then 0x05; the empty name is
        // left out.
        for (int i = 0; i < fields.length; i++) {
            Object value = get(fields[i], this);
            // Every list element is written, zeros included, as its own tagged entry; an empty
            // list writes nothing, and a null list is skipped as a default.
            if (value instanceof List) {
                for (Object element : (List) value) {
                    writeValue(out, i + 1, element);
                }
            } else if (!isDefault(value)) {
                writeValue(out, i + 1, value);
            }
        }
        return out.toByteArray();
    }

    /** The message in the wire format, as a byte string. */
    public final ByteString toByteString() {
        return ByteString.copyFrom(toByteArray());
    }

    /** Reads a message of the default instance's type from bytes in the wire format. */
    public static GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, ByteString data, SingletonHolder registry) throws InvalidProtocolException {
        // Decoding goes into a fresh mutable instance that is frozen only once complete, so a
        // failed parse never hands out a half-filled message.
        GeneratedMessageLite message = defaultInstance.newMutableInstance();
        byte[] bytes = data.toByteArray();
        // Input cut short makes readVarint or readFixed run off the array; that exception becomes
        // the protocol exception here.
        try {
            message.mergeFrom(bytes, 0, bytes.length);
        } catch (IndexOutOfBoundsException e) {
            throw new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly.");
        }
        message.makeImmutable();
        return message;
    }

    /**
     * Decodes tagged entries from bytes[start, end) into this message's fields. pos is a
     * one-element array so the read helpers can advance the shared position. Nested messages run
     * it again on their own slice.
     */
    private void mergeFrom(byte[] bytes, int start, int end) throws InvalidProtocolException {
        Field[] fields = fields(getClass());
        List<Class<?>> elementClasses = null;
        int[] pos = {start};
        while (pos[0] < end) {
            // A tag is number << 3 | wire type: the byte 0x12, for example, is field 2 with wire
            // type 2, length-delimited.
            int tag = (int) readVarint(bytes, pos);
            int number = tag >>> 3;
            int wireType = tag & 7;
            if (number < 1) {
                throw new InvalidProtocolException("Protocol message contained an invalid tag (zero).");
            }
            long raw = 0;
            int from = 0;
            int length = 0;
            switch (wireType) {
                case WIRE_VARINT:
                    raw = readVarint(bytes, pos);
                    break;
                case WIRE_FIXED64:
                    raw = readFixed(bytes, pos, 8);
                    break;
                case WIRE_FIXED32:
                    raw = readFixed(bytes, pos, 4);
                    break;
                // The length is checked against end rather than the array, so an entry cannot run
                // past the enclosing message's slice; pos then skips the payload, which is decoded
                // below from from and length.
                case WIRE_LENGTH_DELIMITED:
                    length = (int) readVarint(bytes, pos);
                    from = pos[0];
                    if (length < 0 || from + length > end) {
                        throw new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly.");
                    }
                    pos[0] = from + length;
                    break;
                default:
                    throw new InvalidProtocolException("Protocol message tag had invalid wire type.");
            }
            // Numbers beyond the class's fields are dropped; their payload was already skipped
            // above, so parsing goes on at the next tag.
            if (number > fields.length) {
                continue;
            }
            Field field = fields[number - 1];
            Class<?> type = field.getType();
            if (List.class.isAssignableFrom(type)) {
                // Built lazily, once per call and only when a list field is met, since it asks the
                // subclass for its message info.
                if (elementClasses == null) {
                    elementClasses = messageClasses();
                }
                Object element;
                Type elementType = elementTypeOf(field);
                // A length-delimited element is one nested message when its list has a message
                // class, bytes for a ByteString list, and UTF-8 text otherwise.
                if (wireType == WIRE_LENGTH_DELIMITED) {
                    Class<?> elementClass = elementClassOf(field, fields, elementClasses);
                    element = elementClass != null
                            ? readMessage(elementClass, bytes, from, length)
                            : elementType == ByteString.class
                            ? ByteString.copyFrom(bytes, from, length)
                            : new String(bytes, from, length, StandardCharsets.UTF_8);
                } else if (wireType == WIRE_FIXED32) {
                    // Fixed-width entries become Float or Double whatever the list's declared
                    // type; varints become Integer, Boolean or, for any other type, Long.
                    element = Float.intBitsToFloat((int) raw);
                } else if (wireType == WIRE_FIXED64) {
                    element = Double.longBitsToDouble(raw);
                } else if (elementType == Integer.class) {
                    element = (int) raw;
                } else if (elementType == Boolean.class) {
                    element = raw != 0;
                } else {
                    element = raw;
                }
                Object current = get(field, this);
                ProtoList list;
                // Only a mutable ProtoList is appended to in place; a frozen or other list, such
                // as one shared from the default instance, is copied into a new ProtoList, so the
                // shared one is never changed.
                if (current instanceof ProtoList && ((ProtoList) current).isMutable) {
                    list = (ProtoList) current;
                } else {
                    list = new ProtoList(10);
                    if (current instanceof List) {
                        list.addAll((List) current);
                    }
                    set(field, this, list);
                }
                list.add(element);
            } else if (wireType == WIRE_LENGTH_DELIMITED) {
                if (type == String.class) {
                    set(field, this, new String(bytes, from, length, StandardCharsets.UTF_8));
                } else if (type == ByteString.class) {
                    set(field, this, ByteString.copyFrom(bytes, from, length));
                } else if (GeneratedMessageLite.class.isAssignableFrom(type)) {
                    set(field, this, readMessage(type, bytes, from, length));
                }
            } else if (type == boolean.class) {
                set(field, this, raw != 0);
            } else if (type == int.class) {
                set(field, this, (int) raw);
            } else if (type == long.class) {
                set(field, this, raw);
            } else if (type == short.class) {
                set(field, this, (short) raw);
            } else if (type == byte.class) {
                set(field, this, (byte) raw);
            } else if (type == char.class) {
                set(field, this, (char) raw);
            } else if (type == float.class) {
                set(field, this, Float.intBitsToFloat((int) raw));
            } else if (type == double.class) {
                set(field, this, Double.longBitsToDouble(raw));
            }
        }
    }

    /** The message classes named in the message info, in order. */
    private List<Class<?>> messageClasses() {
        // Keeps, in order, only the info entries that are message classes; any other answer gives
        // an empty list, so every list field then reads text or bytes.
        List<Class<?>> classes = new ArrayList<>();
        Object info = dynamicMethod(BUILD_MESSAGE_INFO, null);
        if (info instanceof RawMessageInfo && ((RawMessageInfo) info).objects != null) {
            for (Object object : ((RawMessageInfo) info).objects) {
                if (object instanceof Class && GeneratedMessageLite.class.isAssignableFrom((Class<?>) object)) {
                    classes.add((Class<?>) object);
                }
            }
        }
        return classes;
    }

    /** The n-th list field of the message takes the n-th message class of its info, if any. */
    private static Class<?> elementClassOf(Field field, Field[] fields, List<Class<?>> elementClasses) {
        // Counts the list fields before field in name order. For example, with sorted fields a
        // (list), b (int), c (list) and info classes [X], a takes X and c takes null, so c's
        // entries are read as text or bytes.
        int index = 0;
        for (Field f : fields) {
            if (f == field) {
                return index < elementClasses.size() ? elementClasses.get(index) : null;
            }
            if (List.class.isAssignableFrom(f.getType())) {
                index++;
            }
        }
        return null;
    }

    /** The declared element type of a list field, or null when the field is not parameterized. */
    private static Type elementTypeOf(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            return args.length == 1 ? args[0] : null;
        }
        return null;
    }

    private static GeneratedMessageLite readMessage(Class<?> type, byte[] bytes, int from, int length) throws InvalidProtocolException {
        // Needs a registered default instance for type, or getDefaultInstance throws. The nested
        // message stays mutable here; parsePartialFrom freezes it along with its parent.
        GeneratedMessageLite message = getDefaultInstance(type).newMutableInstance();
        message.mergeFrom(bytes, from, from + length);
        return message;
    }

    /**
     * Seven bits per byte, lowest group first, with the high bit set on every byte but the last:
     * AC 02 gives 0x2C | 2 << 7 = 300. After ten bytes that all have the high bit set, the varint
     * is rejected; running off the array throws out of bounds instead.
     */
    private static long readVarint(byte[] bytes, int[] pos) throws InvalidProtocolException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = bytes[pos[0]++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolException("CodedInputStream encountered a malformed varint.");
    }

    /**
     * Little-endian: the bytes 00 00 80 3F give 0x3F800000, the bit pattern of 1.0f.
     */
    private static long readFixed(byte[] bytes, int[] pos, int size) {
        long result = 0;
        for (int i = 0; i < size; i++) {
            result |= (long) (bytes[pos[0]++] & 0xFF) << (8 * i);
        }
        return result;
    }

    /**
     * Decides which singular values toByteArray leaves out. Floats and doubles count by raw bits,
     * so only +0.0 is default and -0.0 is written; messages and other objects are never default
     * unless null.
     */
    private static boolean isDefault(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Boolean) {
            return !((Boolean) value);
        }
        if (value instanceof Float) {
            return Float.floatToRawIntBits((Float) value) == 0;
        }
        if (value instanceof Double) {
            return Double.doubleToRawLongBits((Double) value) == 0;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue() == 0;
        }
        if (value instanceof Character) {
            return (Character) value == 0;
        }
        if (value instanceof String) {
            return ((String) value).isEmpty();
        }
        if (value instanceof ByteString) {
            return ((ByteString) value).isEmpty();
        }
        return false;
    }

    /**
     * The encoding follows the value's class: Boolean, Float, Double and other numbers or chars go
     * as varint or fixed width; text, bytes and messages go as length-delimited. Any other value
     * writes nothing. Integers go through longValue, so a negative int is sign-extended to ten
     * varint bytes and comes back through the int cast on reading.
     */
    private static void writeValue(ByteArrayOutputStream out, int number, Object value) {
        if (value instanceof Boolean) {
            writeVarint(out, number << 3 | WIRE_VARINT);
            writeVarint(out, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float) {
            writeVarint(out, number << 3 | WIRE_FIXED32);
            writeFixed(out, Float.floatToRawIntBits((Float) value), 4);
        } else if (value instanceof Double) {
            writeVarint(out, number << 3 | WIRE_FIXED64);
            writeFixed(out, Double.doubleToRawLongBits((Double) value), 8);
        } else if (value instanceof Number || value instanceof Character) {
            long number64 = value instanceof Character ? (Character) value : ((Number) value).longValue();
            writeVarint(out, number << 3 | WIRE_VARINT);
            writeVarint(out, number64);
        } else if (value instanceof String) {
            writeBytes(out, number, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof ByteString) {
            writeBytes(out, number, ((ByteString) value).toByteArray());
        } else if (value instanceof GeneratedMessageLite) {
            writeBytes(out, number, ((GeneratedMessageLite) value).toByteArray());
        }
    }

    /**
     * Tag, length varint, then payload: the text "hi" as field 3 is 1A 02 68 69.
     */
    private static void writeBytes(ByteArrayOutputStream out, int number, byte[] bytes) {
        writeVarint(out, number << 3 | WIRE_LENGTH_DELIMITED);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // The unsigned shift lets a negative value end after ten bytes; 300 becomes AC 02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    /**
     * Lowest byte first, the order readFixed expects.
     */
    private static void writeFixed(ByteArrayOutputStream out, long value, int size) {
        for (int i = 0; i < size; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }

    /** The instance fields of a message class, sorted by name: the fields 1, 2, 3 ... */
    private static Field[] fields(Class<?> messageClass) {
        // Computed once per class and cached; if two threads race, both compute it and the later
        // put stores an equal array.
        Field[] fields = fieldsByClass.get(messageClass);
        if (fields == null) {
            List<Field> list = new ArrayList<>();
            // Only static, transient and synthetic fields are left out; private fields are opened
            // with setAccessible.
            for (Field field : messageClass.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    list.add(field);
                }
            }
            // Numbers follow name order, so adding or renaming a field renumbers every field
            // sorted after it and changes the bytes written and read.
            Collections.sort(list, new Comparator<Field>() {
                @Override
                public int compare(Field a, Field b) {
                    return a.getName().compareTo(b.getName());
                }
            });
            fields = list.toArray(new Field[0]);
            fieldsByClass.put(messageClass, fields);
        }
        return fields;
    }

    /**
     * Reflection failures become unchecked exceptions, since fields() already opened every field.
     */
    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
