package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes objects as JSON through the encoders registered for their classes: an object encoder
 * writes a JSON object field by field, a value encoder a single JSON value.
 */
public final class JsonWriterContext implements ObjectEncoderContext, ValueEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNulls;

    public JsonWriterContext(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder,
                             boolean ignoreNulls) {
        // The context owns this JsonWriter. Callers supply only the Writer and end with finish().
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    /** Writes one value: null, a number, boolean, string, bytes, a collection, a map or an object. */
    public JsonWriterContext add(Object value) throws IOException {
        // Written as a top-level value, or as the value of the name written just before.
        return write(value, false);
    }

    /**
     * inline only matters for object encoders. Built-in types are tested first, so a registered
     * encoder for String, Number, Collection or Map is never used.
     */
    private JsonWriterContext write(Object value, boolean inline) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        }
        if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
            return this;
        }
        if (value instanceof String) {
            jsonWriter.value((String) value);
            return this;
        }
        if (value instanceof byte[]) {
            // Byte arrays become one Base64 string without line breaks.
            return add((byte[]) value);
        }
        if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection) value) {
                // Elements get their own braces and are never inlined into the array.
                write(item, false);
            }
            jsonWriter.endArray();
            return this;
        }
        if (value instanceof Object[]) {
            jsonWriter.beginArray();
            for (Object item : (Object[]) value) {
                write(item, false);
            }
            jsonWriter.endArray();
            return this;
        }
        if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
                Object key = ((Map.Entry) entry).getKey();
                // JSON names are strings, so any other key type ends encoding with
                // EncodingException.
                if (!(key instanceof String)) {
                    throw new EncodingException("Only String keys are currently supported in maps, got " + key.getClass());
                }
                // Goes through add(name, value), so ignoreNulls also drops entries with null
                // values.
                add((String) key, ((Map.Entry) entry).getValue());
            }
            jsonWriter.endObject();
            return this;
        }
        // The lookup is by exact class. A subclass of a registered class falls through to value
        // encoders, enums or the fallback.
        ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            return writeObject(objectEncoder, value, inline);
        }
        ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(value, this);
            return this;
        }
        // An enum with no registered encoder is written as its constant name.
        if (value instanceof Enum) {
            jsonWriter.value(((Enum) value).name());
            return this;
        }
        if (fallbackEncoder == null) {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return writeObject(fallbackEncoder, value, inline);
    }

    private JsonWriterContext writeObject(ObjectEncoder encoder, Object value, boolean inline) throws IOException {
        // When inline, no braces are written, so the encoder's fields join the object already
        // open.
        if (!inline) {
            jsonWriter.beginObject();
        }
        encoder.encode(value, this);
        if (!inline) {
            jsonWriter.endObject();
        }
        return this;
    }

    /** Ends the output; the writer is flushed. */
    public void finish() throws IOException {
        // Flushes only. Neither the JsonWriter nor the Writer is closed.
        jsonWriter.flush();
    }

    @Override
    public JsonWriterContext add(String name, Object value) throws IOException {
        // Only the Object overload honours ignoreNulls. The primitive overloads always write their
        // name.
        if (ignoreNulls && value == null) {
            return this;
        }
        jsonWriter.name(name);
        return write(value, false);
    }

    @Override
    public JsonWriterContext add(String name, double value) throws IOException {
        jsonWriter.name(name);
        // The name is written first, and the value must follow it at once to keep the JsonWriter
        // in a valid state.
        return add(value);
    }

    @Override
    public JsonWriterContext add(String name, int value) throws IOException {
        jsonWriter.name(name);
        return add(value);
    }

    @Override
    public JsonWriterContext add(String name, long value) throws IOException {
        jsonWriter.name(name);
        return add(value);
    }

    @Override
    public JsonWriterContext add(String name, boolean value) throws IOException {
        jsonWriter.name(name);
        return add(value);
    }

    @Override
    public JsonWriterContext add(FieldDescriptor field, Object value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public JsonWriterContext add(FieldDescriptor field, float value) throws IOException {
        // Floats are widened to double, so 0.1f is written as 0.10000000149011612.
        return add(field.getName(), (double) value);
    }

    @Override
    public JsonWriterContext add(FieldDescriptor field, double value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public JsonWriterContext add(FieldDescriptor field, int value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public JsonWriterContext add(FieldDescriptor field, long value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public JsonWriterContext add(FieldDescriptor field, boolean value) throws IOException {
        return add(field.getName(), value);
    }

    /** Writes the object's fields into the object being written, without an object of its own. */
    @Override
    public JsonWriterContext inline(Object value) throws IOException {
        // A value that is not handled by an object encoder is written just as add(value) would
        // write it.
        return write(value, true);
    }

    @Override
    public ObjectEncoderContext nested(String name) throws IOException {
        // Nested objects are not supported here. Encoders must use add or inline instead.
        throw new EncodingException("nested() is not implemented for the json encoder.");
    }

    @Override
    public ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
        throw new EncodingException("nested() is not implemented for the json encoder.");
    }

    @Override
    public JsonWriterContext add(String value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    @Override
    public JsonWriterContext add(float value) throws IOException {
        // Resolves to the JsonWriter's double overload, so the float is widened as above.
        jsonWriter.value(value);
        return this;
    }

    @Override
    public JsonWriterContext add(double value) throws IOException {
        // Android's JsonWriter rejects NaN and infinities unless it is lenient, which it is not
        // set to be here.
        jsonWriter.value(value);
        return this;
    }

    @Override
    public JsonWriterContext add(int value) throws IOException {
        // Widened to long to use the JsonWriter's integer overload. No value changes.
        jsonWriter.value((long) value);
        return this;
    }

    @Override
    public JsonWriterContext add(long value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    @Override
    public JsonWriterContext add(boolean value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    @Override
    public JsonWriterContext add(byte[] bytes) throws IOException {
        if (bytes == null) {
            // A null array becomes JSON null, not an empty string.
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
        }
        return this;
    }
}
