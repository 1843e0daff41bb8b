/*
 * Deserializes objects, looking up each class named in the stream through the class loader that
 * loaded this class.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public final class ClassLoaderObjectInputStream extends ObjectInputStream {

    @Override
    public Class resolveClass(ObjectStreamClass streamClass) throws IOException, ClassNotFoundException {
        String className = streamClass.getName();
        // Passing false loads the class without running its static initializers during lookup.
        Class cls = Class.forName(className, false, ClassLoaderObjectInputStream.class.getClassLoader());
        return cls != null ? cls : super.resolveClass(streamClass);
    }

    public ClassLoaderObjectInputStream(InputStream stream) throws IOException {
        super(stream);
    }
}
