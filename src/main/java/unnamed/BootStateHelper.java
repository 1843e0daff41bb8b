/*
 * Gathers static helpers and a small role-based base type. The static helpers cover
 * collection-to-array copying, set algebra, index and state checks with lenient message
 * formatting, coroutine context merging, CPU architecture detection from a native library's ELF
 * header, an HTTP GET with an encoded query, preference lookups and activity or broadcast
 * launches. Instances carry an int state that picks their role: subclasses override the matching
 * role methods, and toString turns the toMap() result into Base64 for state 24, which
 * decodeHashMap turns back into a map. Shared mutable state is limited to the lazily created store
 * in getStore and the static cache fields on SettingsActivity that isDefaultLauncher reads and
 * writes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import androidx.transition.Transition;

import com.welrovan.theme.store.ThemePreviewActivity;
import com.welrovan.theme.store.WallpaperDetailPagerActivity;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.v2.R;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.UndispatchedCoroutine;

/**
 * Base type whose instances differ only by their state value; the shown instance methods either
 * throw UnsupportedOperationException or return a fixed default until a subclass for that role
 * overrides them.
 */
public abstract class BootStateHelper {
    /**
     * Created on the first getStore call and returned afterwards; because the field is public, a
     * value assigned here from elsewhere is what getStore hands out.
     */
    public static BootStateStore instance;
    /**
     * Shared zero-length result of toArrayOrEmpty for empty input; as a zero-length array it has
     * no slots to write, so sharing it is harmless.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final Object MARKER = new Object();
    /**
     * Transition value keys for visibility and center; getCenter reads the int[] stored under the
     * second key.
     */
    public static final String[] VISIBILITY_PROPAGATION_PROPERTIES = {"android:visibilityPropagation:visibility",
            "android:visibilityPropagation:center"};
    public static final IndexedCallback DEFAULT_CALLBACK = new IndexedCallback(9);
    public static final IndexedListener DEFAULT_LISTENER = new IndexedListener(12);
    public static final IndexedProvider DEFAULT_PROVIDER = new IndexedProvider(5);
    /**
     * Fixed at construction; toString checks it for 24, and subclasses use it to tell which role
     * they play.
     */
    public final int state;

    public BootStateHelper(int state) {
        this.state = state;
    }

    /**
     * Copies a collection into the caller's array when it fits, otherwise into a new array of the
     * same component type, in the manner of Collection.toArray(T[]). It trusts the iterator rather
     * than size(), so a collection that yields more or fewer elements than it reported still gives
     * a correctly sized result.
     */
    public static final Object[] toArrayInto(Collection collection, Object[] array) {
        int size = collection.size();
        int i = 0;
        // Empty input: the first slot of a non-empty array is set to null so a caller can see
        // where the contents end, and the array itself is returned.
        if (size == 0) {
            if (array.length > 0) {
                array[0] = (Object) null;
                return array;
            }
        } else {
            Iterator it = collection.iterator();
            if (it.hasNext()) {
                Object[] result;
                if (size <= array.length) {
                    result = array;
                } else {
                    // A new array built by reflection keeps the runtime component type, so passing
                    // a String[] still yields a String[] that the caller can cast.
                    Object newInstance = Array.newInstance(array.getClass().getComponentType(), size);
                    newInstance.getClass();
                    result = (Object[]) newInstance;
                }
                while (true) {
                    int i2 = i + 1;
                    result[i] = it.next();
                    // The array is full; either the iterator is done, or the loop below grows the
                    // array and carries on.
                    if (i2 >= result.length) {
                        if (!it.hasNext()) {
                            return result;
                        }
                        // grow by about half, capped just below Integer.MAX_VALUE
                        int newSize = i2 * 3 + 1 >>> 1;
                        // Worked growth: with i2 = 10 the next size is 31 >>> 1 = 15. Only when i2
                        // * 3 + 1 overflows does newSize come out no larger than i2, and the size
                        // is then pinned at 2147483645, with OutOfMemoryError once that is already
                        // reached.
                        if (newSize <= i2) {
                            newSize = 2147483645;
                            if (i2 >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, newSize);
                    } else if (!it.hasNext()) {
                        if (result == array) {
                            // Into the caller's own array, a null goes right after the last
                            // element so the contents have a visible end; i2 is always below the
                            // length here because this branch runs only when the array was not
                            // full.
                            array[i2] = (Object) null;
                            return array;
                        }
                        // A newly allocated array is trimmed to the i2 elements actually read, so
                        // no trailing nulls remain.
                        return Arrays.copyOf(result, i2);
                    }
                    i = i2;
                }
            }
            // size() was positive but the iterator yielded nothing; this is handled like the empty
            // case.
            if (array.length > 0) {
                array[0] = (Object) null;
            }
        }
        return array;
    }

    /**
     * Returns an immutable snapshot: the shared Kotlin empty list for size 0, a singleton list for
     * size 1, and otherwise an unmodifiable wrapper over a fresh ArrayList copy, so later changes
     * to the input do not show through.
     */
    public static final List unmodifiableCopy(List list) {
        int size = list.size();
        if (size == 0) {
            return CollectionsKt.emptyList();
        } else if (size != 1) {
            return Collections.unmodifiableList(new ArrayList<>(list));
        } else {
            return Collections.singletonList(CollectionUtils.firstOf(list));
        }
    }

    /**
     * Walks from a continuation up its caller frames to find an enclosing UndispatchedCoroutine
     * and, if one is found, has it save the thread context for rawContext and obj. Returns that
     * coroutine, or null when leafNode is not a stack frame, when the context lacks the marker
     * key, or when the walk ends without a match.
     */
    public static final UndispatchedCoroutine attachToParent(Continuation leafNode, CoroutineContext rawContext, Object obj) {
        CoroutineStackFrame treeNode = leafNode instanceof CoroutineStackFrame ? (CoroutineStackFrame) leafNode : null;
        boolean isFrame = treeNode != null;
        UndispatchedCoroutine contextNode = null;
        // The search runs only for a frame node when the context has the undispatched marker. It
        // climbs the caller frames until it finds an UndispatchedCoroutine, reaches a
        // DispatchedCoroutine, or runs out of frames.
        if (isFrame && CoroutineMarkers.UNDISPATCHED != null && rawContext.get(CoroutineMarkers.UNDISPATCHED) != null) {
            while (!(treeNode instanceof DispatchedCoroutine)) {
                treeNode = treeNode.getCallerFrame();
                if (treeNode != null) {
                    if (treeNode instanceof UndispatchedCoroutine) {
                        contextNode = (UndispatchedCoroutine) treeNode;
                        break;
                    }
                } else {
                    break;
                }
            }
            // Only a found coroutine gets the context saved; the caller receives null otherwise
            // and so has nothing to restore.
            if (contextNode != null) {
                contextNode.saveThreadContext(rawContext, obj);
            }
            return contextNode;
        }
        return contextNode;
    }

    /**
     * Adds up the elements' hash codes, counting null as 0, which gives the value that the
     * Set.hashCode contract requires; int overflow simply wraps.
     */
    public static int hashCodeSum(Set set) {
        boolean z;
        Iterator it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            if (next != null) {
                z = true;
            } else {
                z = false;
            }
            i += z ? next.hashCode() : 0;
        }
        return i;
    }

    /**
     * Substitutes arguments into each %s in order and never throws because of an argument's
     * toString. Example: ("%s and %s", 1) gives "1 and %s", while ("x", 1, 2) gives "x [1, 2]",
     * since arguments left over are listed in brackets at the end.
     */
    public static String lenientFormat(String str, Object... objArr) {
        String str2;
        int length;
        int i = 0;
        while (true) {
            length = objArr.length;
            if (i >= length) {
                break;
            }
            Object obj = objArr[i];
            // A null argument becomes the text "null" and is not dereferenced.
            if (obj == null) {
                str2 = "null";
            } else {
                try {
                    str2 = obj.toString();
                } catch (Exception e) {
                    // When toString throws, the placeholder becomes "<ClassName@hexIdentity threw
                    // ExceptionClass>", and the failure is logged at WARNING rather than passed
                    // on.
                    String str3 = StringUtils.concat(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str3), e);
                    str2 = StringUtils.concat("<", str3, " threw ", e.getClass().getName(), ">");
                }
            }
            // The argument array is overwritten in place with the string forms, so a caller that
            // passes its own array sees it changed afterwards.
            objArr[i] = str2;
            i++;
        }
        // Initial capacity guesses 16 characters per argument on top of the template length; the
        // builder still grows past that if needed.
        StringBuilder sb2 = new StringBuilder(length * 16 + str.length());
        int i2 = 0;
        int i3 = 0;
        while (i3 < objArr.length) {
            // Placeholders are found left to right starting after the previous one; literal text
            // between them is copied unchanged.
            int indexOf = str.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            sb2.append(str, i2, indexOf);
            sb2.append(objArr[i3]);
            i3++;
            i2 = indexOf + 2;
        }
        // Whatever follows the last substituted placeholder is copied as is, including any %s that
        // had no argument.
        sb2.append(str, i2, str.length());
        if (i3 < objArr.length) {
            sb2.append(" [");
            sb2.append(objArr[i3]);
            for (int i4 = i3 + 1; i4 < objArr.length; i4++) {
                sb2.append(", ");
                sb2.append(objArr[i4]);
            }
            sb2.append(']');
        }
        return sb2.toString();
    }

    /**
     * Turns the output of the state-24 toString back into a map: default Base64 flags, then Java
     * object deserialization. Returns null for null or empty input and for IO or class-lookup
     * failures, which are only logged.
     */
    public static HashMap decodeHashMap(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return (HashMap) new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str.getBytes(), 0))).readObject();
            }
        } catch (IOException | ClassNotFoundException unused) {
            Log.d("t62", "decode object failure");
        }
        return null;
    }

    /**
     * Throws StateCheckException carrying the message when the condition is false, and does
     * nothing otherwise.
     */
    public static void checkState(String message, boolean z) throws StateCheckException {
        if (!z) {
            throw new StateCheckException(message);
        }
    }

    // Doubles a 16-byte block in GF(2^128): shift left by one bit, reduce with 0x87.
    public static byte[] doubleBlock(byte[] bArr) {
        if (bArr.length == 16) {
            byte[] result = new byte[16];
            for (int i = 0; i < 16; i++) {
                // Doubling a byte drops its overflow bit, and the mask clears bit 0 so the carry
                // from the next byte can be ORed in.
                result[i] = (byte) (((byte) (bArr[i] + bArr[i])) & 254);
                if (i < 15) {
                    // bArr[i + 1] >> 7 sign-extends to -1 or 0, so masking with 1 leaves just the
                    // next byte's top bit, which becomes this byte's low bit.
                    result[i] = (byte) ((byte) (bArr[i + 1] >> 7) & 1 | result[i]);
                }
            }
            byte b = result[15];
            // If the top bit of byte 0 was set, the last byte is XORed with 135 (0x87). For
            // example, a block of 0x80 followed by fifteen zeros doubles to fifteen zeros followed
            // by 0x87.
            result[15] = (byte) ((byte) (bArr[0] >> 7) & 135 ^ b);
            return result;
        }
        // Any length other than 16 is logged and gives null instead of throwing.
        Log2.log("value must be a block.");
        return null;
    }

    /**
     * Picks a CPU architecture code, trying first the ELF header of a bundled .so and then the
     * device ABI. Codes, as the label mapping at the end shows: 1 UNSUPPORTED, 3 ARM7, 5 X86, 6
     * ARM64, 7 X86_64, 8 RISCV64. The chosen label is reported under event 5018 before the code is
     * returned.
     */
    public static final int detectArchitecture(Context context, EventReporter reporter) {
        int i;
        File file = new File(new File(context.getApplicationInfo().dataDir), "lib");
        // 1000 means no native library could be inspected; the device ABI is used instead
        if (!file.exists()) {
            reporter.report(5017, 0, null, null, "No lib/");
            i = 1000;
        } else {
            // Flag 2 is Pattern.CASE_INSENSITIVE, so ".SO" also matches; listFiles gives no order
            // guarantee, so whichever match comes first is the one inspected.
            File[] listFiles = file.listFiles(new PatternFileFilter(Pattern.compile(".*\\.so$", 2)));
            if (listFiles == null || listFiles.length == 0) {
                reporter.report(5017, 0, null, null, "No .so");
                i = 1000;
            } else {
                try (FileInputStream fileInputStream = new FileInputStream(listFiles[0])) {
                    byte[] bArr = new byte[20];
                    // Fewer than 20 header bytes read from the file counts as unsupported rather
                    // than falling back to the device ABI.
                    if (fileInputStream.read(bArr) != 20) {
                        i = 1;
                    } else if (bArr[5] == 2) {
                        // big-endian ELF
                        dumpArchInfo(bArr, null, reporter);
                        i = 1;
                    } else {
                        // e_machine field of the ELF header, stored little-endian
                        byte[] bArr2 = {0, 0};
                        // The two bytes are swapped into a big-endian buffer because ByteBuffer
                        // reads big-endian by default. Example: bytes 18 and 19 holding 0xB7 and
                        // 0x00 give 0x00B7 = 183, which maps to 6 (ARM64).
                        bArr2[0] = bArr[19];
                        bArr2[1] = bArr[18];
                        short s = ByteBuffer.wrap(bArr2).getShort();
                        // e_machine 3 maps to 5, 40 to 3, 62 to 7, 183 to 6 and 243 to 8; any
                        // other value is dumped for diagnosis and treated as unsupported.
                        if (s == 3) {
                            i = 5;
                        } else if (s == 40) {
                            i = 3;
                        } else if (s != 62) {
                            if (s == 183) {
                                i = 6;
                            } else if (s != 243) {
                                dumpArchInfo(bArr, null, reporter);
                                i = 1;
                            } else {
                                i = 8;
                            }
                        } else {
                            i = 7;
                        }
                    }
                } catch (IOException e) {
                    // A read failure is reported with the exception text and also counts as
                    // unsupported; it does not fall back to the device ABI.
                    dumpArchInfo(null, e.toString(), reporter);
                    i = 1;
                }
            }
        }
        if (i == 1000) {
            // os.arch is used directly only when it is one of these two values; anything else
            // sends the lookup to the platform ABI fields.
            HashSet hashSet = new HashSet(Arrays.asList(new String[]{"i686", "armv71"}));
            String property = System.getProperty("os.arch");
            if (TextUtils.isEmpty(property) || !hashSet.contains(property)) {
                boolean z2 = false;
                try {
                    // SUPPORTED_ABIS is read through reflection, and its first entry is taken as
                    // the primary ABI; if the lookup fails or the array is empty, z2 stays false.
                    String[] strArr = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
                    if (strArr != null && strArr.length > 0) {
                        property = strArr[0];
                        z2 = true;
                    }
                } catch (NoSuchFieldException e2) {
                    reporter.reportError(2024, 0, e2);
                } catch (IllegalAccessException e3) {
                    reporter.reportError(2024, 0, e3);
                }
                if (!z2) {
                    // Legacy fallback: CPU_ABI is used, or CPU_ABI2 when CPU_ABI is null.
                    property = Build.CPU_ABI;
                    if (property == null) {
                        property = Build.CPU_ABI2;
                    }
                }
            }
            if (TextUtils.isEmpty(property)) {
                dumpArchInfo(null, "Empty dev arch", reporter);
                i = 1;
            } else if (property.equalsIgnoreCase("i686") || property.equalsIgnoreCase("x86")) {
                i = 5;
            } else if (property.equalsIgnoreCase("x86_64")) {
                i = 7;
            } else if (property.equalsIgnoreCase("arm64-v8a")) {
                i = 6;
            } else if (property.equalsIgnoreCase("armeabi-v7a") || property.equalsIgnoreCase("armv71")) {
                i = 3;
            } else if (property.equalsIgnoreCase("riscv64")) {
                i = 8;
            } else {
                dumpArchInfo(null, property, reporter);
                i = 1;
            }
        }
        // By this point i is always one of 1, 3, 5, 6, 7 or 8, since every path above assigns one
        // of them.
        String str = "null";
        if (i == 1) {
            str = "UNSUPPORTED";
        } else if (i == 3) {
            str = "ARM7";
        } else if (i != 5) {
            if (i == 6) {
                str = "ARM64";
            } else if (i != 7) {
                if (i == 8) {
                    str = "RISCV64";
                }
            } else {
                str = "X86_64";
            }
        } else {
            str = "X86";
        }
        reporter.report(5018, 0, null, null, str);
        return i;
    }

    /**
     * Both sets are checked for null up front, so a bad argument fails here instead of later on
     * first use of the container.
     */
    public static SetPairContainer unionView(Set set, SetFactory other) {
        Objects.requireNonNull(set, "set1");
        Objects.requireNonNull(other, "set2");
        return new SetPairContainer(set, other);
    }

    /**
     * Wraps a set in a filtered view and keeps sortedness by choosing FilteredSortedSet for
     * SortedSet input.
     */
    public static FilteredSet filter(Set set, ObjectMatcher objectMatcher) {
        if (!(set instanceof SortedSet)) {
            // If the input is already a filtered view, its backing set is used and both matchers
            // are combined, so repeated filtering gives a single wrapper instead of a chain of
            // nested views.
            if (set instanceof FilteredSet) {
                FilteredSet filteredSet = (FilteredSet) set;
                ObjectMatcher objectMatcher2 = filteredSet.matcher;
                objectMatcher2.getClass();
                return new FilteredSet((Set) filteredSet.set, new CompositeMatcher(Arrays.asList(new ObjectMatcher[]{objectMatcher2, objectMatcher})));
            }
            return new FilteredSet((Set) Objects.requireNonNull(set), objectMatcher);
        } else if (set instanceof FilteredSet) {
            FilteredSet filteredSet2 = (FilteredSet) ((SortedSet) set);
            ObjectMatcher objectMatcher3 = filteredSet2.matcher;
            objectMatcher3.getClass();
            return new FilteredSortedSet((SortedSet) filteredSet2.set, new CompositeMatcher(Arrays.asList(new ObjectMatcher[]{objectMatcher3, objectMatcher})));
        } else {
            return new FilteredSortedSet((SortedSet) set, objectMatcher);
        }
    }

    /**
     * Builds a semicolon-separated line of os.arch, the supported ABIs when reflection succeeds,
     * CPU_ABI and CPU_ABI2, plus the ELF bytes and debug text when they are given, and reports it
     * under event 4007.
     */
    public static final void dumpArchInfo(byte[] bArr, String str, EventReporter reporter) {
        StringBuilder sb = new StringBuilder();
        sb.append("os.arch:");
        sb.append(System.getProperty("os.arch"));
        sb.append(";");
        try {
            String[] strArr = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
            if (strArr != null) {
                sb.append("supported_abis:");
                sb.append(Arrays.toString(strArr));
                sb.append(";");
            }
        } catch (NoSuchFieldException unused) {
        } catch (IllegalAccessException unused2) {
        }
        sb.append("CPU_ABI:");
        sb.append(Build.CPU_ABI);
        sb.append(";CPU_ABI2:");
        sb.append(Build.CPU_ABI2);
        sb.append(";");
        if (bArr != null) {
            sb.append("ELF:");
            sb.append(Arrays.toString(bArr));
            sb.append(";");
        }
        if (str != null) {
            sb.append("dbg:");
            sb.append(str);
            sb.append(";");
        }
        reporter.report(4007, 0, null, null, sb.toString());
    }

    /**
     * Set equality by the Set.equals contract: identical objects, or a Set of the same size that
     * contains every element of the other.
     */
    public static boolean setEquals(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set2 = (Set) obj;
            try {
                if (set.size() == set2.size()) {
                    if (set.containsAll(set2)) {
                        return true;
                    }
                }
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
            }
        }
        return false;
    }

    /**
     * Removes every element of collection from target and reports whether target changed;
     * collection.getClass() makes a null argument fail at once.
     */
    public static boolean removeAllOf(BaseCollection target, Collection collection) {
        collection.getClass();
        // Choice of strategy: unless collection is a Set larger than target, each of its elements
        // is removed one by one. Otherwise target is scanned once and each member is checked with
        // the set's contains. Example: target of 3 and a set of 1000 gives 3 lookups instead of
        // 1000 removals.
        if (!(collection instanceof Set) || collection.size() <= target.size()) {
            boolean z = false;
            for (Object obj : collection) {
                z |= target.remove(obj);
            }
            return z;
        }
        boolean z2 = false;
        Iterator it = target.iterator();
        while (it.hasNext()) {
            if (collection.contains(it.next())) {
                it.remove();
                z2 = true;
            }
        }
        return z2;
    }

    /**
     * Queries a string from the default EGL display and tests it with a plain substring search, so
     * a name that is a prefix of a longer listed name also matches.
     */
    public static boolean hasEglExtension(String str) {
        EGLDisplay eglGetDisplay = EGL14.eglGetDisplay(0);
        String eglQueryString = EGL14.eglQueryString(eglGetDisplay, 12373);
        if (eglQueryString == null || !eglQueryString.contains(str)) {
            return false;
        }
        return true;
    }

    /**
     * Message for a value outside 0..size: the negative case is checked first. Example: (5, 3,
     * "start index") gives "start index (5) must not be greater than size (3)".
     */
    public static String indexMessage(int i, int i2, String str) {
        if (i < 0) {
            return lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        } else if (i2 >= 0) {
            return lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        } else {
            Log2.log(StringUtils.concat("negative size: ", i2));
            return null;
        }
    }

    /**
     * Accepts 0 <= i < i2 and otherwise throws IndexOutOfBoundsException with a message naming the
     * bound that failed. Example: (3, 3) gives "index (3) must be less than size (3)".
     */
    public static void checkIndex(int i, int i2) {
        String format;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                format = lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 >= 0) {
                format = lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            } else {
                Log2.log(StringUtils.concat("negative size: ", i2));
                return;
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    /**
     * Like checkIndex, but the size itself is allowed, so (3, 3) passes and (4, 3) throws.
     */
    public static void checkIndexInclusive(int i, int i2) {
        String str;
        if (i < 0 || i > i2) {
            str = indexMessage(i, i2, "index");
        } else {
            return;
        }
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * Requires 0 <= start <= end <= size. The message checks the start first, then the end, and
     * only then their order. Example: (4, 2, 10) gives "end index (2) must not be less than start
     * index (4)".
     */
    public static void checkRange(int i, int i2, int i3) {
        String str;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                str = indexMessage(i, i3, "start index");
            } else if (i2 < 0 || i2 > i3) {
                str = indexMessage(i2, i3, "end index");
            } else {
                str = lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * Deletes depth-first so that a directory is empty by the time its own delete runs.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // A directory that cannot be listed gives false, and nothing inside it is deleted.
            if (listFiles == null) {
                return false;
            }
            boolean z = true;
            for (File deleteRecursively : listFiles) {
                // Every child is tried even after one fails; z only records whether all of them
                // succeeded so far.
                if (!deleteRecursively(deleteRecursively) || !z) {
                    z = false;
                } else {
                    z = true;
                }
            }
            // File.delete() runs before the && test, so the directory delete is attempted even if
            // a child failed (it will normally fail on a non-empty directory).
            return file.delete() && z;
        }
        // For a plain file the delete result is ignored and true is returned.
        file.delete();
        return true;
    }

    /**
     * Wraps a resolver in ResolverWrapper unless it is already a SafeResolver or a
     * ResolverWrapper, so calling this again never adds a second wrapper.
     */
    public static final Resolver ensureSafe(Resolver resolver) {
        if (resolver instanceof SafeResolver) {
            return resolver;
        }
        if (resolver instanceof ResolverWrapper) {
            return resolver;
        }
        return new ResolverWrapper(resolver);
    }

    /**
     * Merges two coroutine contexts. Each side is first folded with IntKeyHolder(4) into a flag;
     * when neither flag is set the result is plain plus. Otherwise the first context is re-folded
     * from the empty context with IntKeyHolder(2), the second is re-folded with IntKeyHolder(3)
     * only if its own flag was set, and the results are added together.
     */
    public static final CoroutineContext combineContexts(CoroutineContext coroutineContext, CoroutineContext coroutineContext2, boolean z) {
        Object other = coroutineContext2;
        boolean bool = ((Boolean) coroutineContext.fold(Boolean.FALSE, new IntKeyHolder(4))).booleanValue();
        boolean bool2 = ((Boolean) coroutineContext2.fold(Boolean.FALSE, new IntKeyHolder(4))).booleanValue();
        if (!bool && !bool2) {
            return coroutineContext.plus(coroutineContext2);
        }
        IntKeyHolder intKeyHolder = new IntKeyHolder(2);
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        Object fold = coroutineContext.fold(empty, intKeyHolder);
        if (bool2) {
            other = coroutineContext2.fold(empty, new IntKeyHolder(3));
        }
        return ((CoroutineContext) fold).plus((CoroutineContext) other);
    }

    /**
     * Performs a blocking GET on str with the bundle's entries as the query and returns the body
     * with line breaks removed, since readLine strips them. Keys are appended unencoded; a key
     * whose value is not a String or is missing appears as "key=" with no value.
     */
    public static String fetchWithParams(String str, Bundle bundle) throws IOException {
        StringBuilder urlBuilder = StringUtils.newBuilder(str);
        Iterator<String> it = bundle.keySet().iterator();
        if (it.hasNext()) {
            urlBuilder.append("?");
        }
        while (it.hasNext()) {
            String next = it.next();
            urlBuilder.append(next);
            urlBuilder.append("=");
            String string = bundle.getString(next);
            if (string != null) {
                String str2 = null;
                try {
                    str2 = URLEncoder.encode(string, "UTF-8");
                } catch (UnsupportedEncodingException unused) {
                }
                if (str2 != null) {
                    // RFC 3986 form: '*' and spaces escaped, '~' left as is
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < str2.length(); i++) {
                        char charAt = str2.charAt(i);
                        if (charAt == '*') {
                            sb.append("%2A");
                        } else if (charAt == '+') {
                            sb.append("%20");
                        } else if (charAt != '%' || i + 1 >= str2.length() || str2.charAt(i + 1) != '7' || str2.charAt(i + 2) != 'E') {
                            sb.append(charAt);
                        } else {
                            sb.append('~');
                            i += 2;
                        }
                    }
                    str2 = sb.toString();
                } else {
                    str2 = "";
                }
                urlBuilder.append(str2);
            }
            if (it.hasNext()) {
                urlBuilder.append("&");
            }
        }
        // 30-second connect and read timeouts, and no-cache headers, so intermediate caches do not
        // serve a stale response.
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlBuilder.toString()).openConnection();
        urlConnection.setConnectTimeout(30000);
        urlConnection.setReadTimeout(30000);
        urlConnection.addRequestProperty("Cache-Control", "no-cache,max-age=0");
        urlConnection.addRequestProperty("Pragma", "no-cache");
        urlConnection.setRequestMethod("GET");
        urlConnection.connect();
        InputStream inputStream = urlConnection.getInputStream();
        if (inputStream == null) {
            return "";
        }
        String sb3;
        try {
            StringBuilder sb2 = new StringBuilder();
            // The body is decoded as UTF-8 whatever charset the server declares.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb2.append(readLine);
                }
            }
            sb3 = sb2.toString();
        } catch (Throwable th) {
            try {
                inputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        inputStream.close();
        return sb3;
    }

    /**
     * Fits a source of size (i, i2) inside a target of (i3, i4), scaling down only, never up,
     * keeping the aspect ratio and centering it. Returns the placement in target coordinates.
     */
    public static Rect computeFitRect(int i, int i2, int i3, int i4) {
        // Infinity marks an axis that already fits, so that axis never limits the scale.
        double scaleX = i3 < i ? ((double) i3) / ((double) i) : Double.POSITIVE_INFINITY;
        double scaleY = i4 < i2 ? ((double) i4) / ((double) i2) : Double.POSITIVE_INFINITY;
        double height;
        double width;
        // Both axes fit, so the size is kept. Example: 50x50 in 100x100 gives Rect(25, 25, 75,
        // 75).
        if (scaleX == Double.POSITIVE_INFINITY && scaleY == Double.POSITIVE_INFINITY) {
            height = i2;
            width = i;
        } else if (scaleX <= scaleY) {
            width = i3;
            height = i2 * width / i;
        } else {
            height = i4;
            width = i * height / i2;
        }
        double targetWidth = i3;
        int round = 0;
        int round2;
        if (width == targetWidth) {
            round2 = (int) Math.round((i4 - height) / 2.0d);
        } else {
            double targetHeight = i4;
            if (height == targetHeight) {
                round = (int) Math.round((targetWidth - width) / 2.0d);
                round2 = 0;
            } else {
                round = (int) Math.round((targetWidth - width) / 2.0d);
                round2 = (int) Math.round((targetHeight - height) / 2.0d);
            }
        }
        // Size is rounded up with ceil while offsets use round, so the rectangle may be one pixel
        // larger than the exact scaled size.
        return new Rect(round, round2, (int) Math.ceil(width) + round, (int) Math.ceil(height) + round2);
    }

    /**
     * Returns the stored private-folder app list, reading first from the "hide_apps_pref_name"
     * store and then from default SharedPreferences when that is empty. Both reads default to "",
     * and getClass() makes a null value fail with NullPointerException.
     */
    public static String getPrivateFolderApps(Context context) {
        context.getClass();
        String string = PreferenceHelper.getInstance(context).getString("hide_apps_pref_name", "pref_common_enable_private_folder_apps", "");
        if (TextUtils.isEmpty(string)) {
            string = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_enable_private_folder_apps", "");
        }
        string.getClass();
        return string;
    }

    /**
     * Returns the edge effect's distance on API 31 and later; on older platforms it always reports
     * 0.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * Reads the hidden-apps list from the "hide_apps_pref_name" store, falling back to the store
     * named by PreferenceHelper.getPrefsName when that is empty.
     */
    public static String getHiddenApps(Context context) {
        context.getClass();
        String string = PreferenceHelper.getInstance(context).getString("hide_apps_pref_name", "pref_hide_apps", "");
        if (TextUtils.isEmpty(string)) {
            string = PreferenceHelper.getInstance(context).getString(PreferenceHelper.getPrefsName(context), "pref_hide_apps", "");
        }
        string.getClass();
        return string;
    }

    /**
     * Lazily creates the shared store on first use and returns the same object afterwards.
     */
    public static BootStateStore getStore() {
        if (instance == null) {
            instance = new BootStateStore();
        }
        return instance;
    }

    /**
     * Returns coordinate i of the center stored by the visibility propagation, or -1 when there
     * are no transition values or no center entry.
     */
    public static int getCenter(androidx.transition.TransitionValues transitionData, int i) {
        if (transitionData != null) {
            int[] iArr = (int[]) transitionData.values.get("android:visibilityPropagation:center");
            if (iArr != null) {
                return iArr[i];
            }
        }
        return -1;
    }

    /**
     * Tells whether this app resolves as the HOME activity. A positive
     * SettingsActivity.noRequestValue means an earlier answer is cached in nightModeFlag and is
     * returned without querying the package manager.
     */
    public static boolean isDefaultLauncher(Context context) {
        context.getClass();
        if (SettingsActivity.noRequestValue > 0) {
            return SettingsActivity.nightModeFlag;
        }
        // The lock on Launcher.class keeps concurrent callers from interleaving their writes to
        // the two static cache fields.
        synchronized (Launcher.class) {
            Intent addCategory = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
            ResolveInfo resolveInfo;
            try {
                resolveInfo = context.getPackageManager().resolveActivity(addCategory, 0);
            } catch (RuntimeException unused) {
                SettingsActivity.nightModeFlag = false;
                SettingsActivity.noRequestValue = 1;
                return false;
            }
            if ((resolveInfo != null ? resolveInfo.activityInfo : null) != null) {
                // Resolving to the "android" package means no default HOME app is chosen. This
                // answer is not cached because noRequestValue is left unchanged, so the next call
                // resolves again.
                if (LiveEffectUtils.equalsNullable(resolveInfo.activityInfo.packageName, "android")) {
                    String noDefault = context.getResources().getString(R.string.more_no_default_selected);
                    noDefault.getClass();
                    // Returns true only when the app_name string equals the "no default selected"
                    // string resource.
                    if (LiveEffectUtils.equalsNullable(context.getResources().getString(R.string.app_name), noDefault)) {
                        SettingsActivity.nightModeFlag = true;
                        return true;
                    }
                    SettingsActivity.nightModeFlag = false;
                    return false;
                }
                // Compares against the app's own package name as a fixed string, so a build under
                // a different package id would resolve here as not default.
                if (TextUtils.equals("launcher.novel.launcher.app.v2", resolveInfo.activityInfo.packageName)) {
                    SettingsActivity.nightModeFlag = true;
                    SettingsActivity.noRequestValue = 1;
                    return true;
                }
                SettingsActivity.nightModeFlag = false;
                SettingsActivity.noRequestValue = 1;
                return false;
            } else {
                SettingsActivity.nightModeFlag = false;
                SettingsActivity.noRequestValue = 1;
            }
        }
        return false;
    }

    /**
     * Merges the scope's context with extraContext, then adds Dispatchers.Default unless the
     * result is that dispatcher or already has an element under ContinuationInterceptor.Key, so
     * code launched with it always has a dispatcher.
     */
    public static final CoroutineContext withDispatcher(CoroutineScope scopeOwner, CoroutineContext extraContext) {
        CoroutineContext combineContexts = combineContexts(scopeOwner.getCoroutineContext(), extraContext, true);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The default dispatcher is added only when the combined context has no element under
        // ContinuationInterceptor.Key.
        if (combineContexts != dispatcher && combineContexts.get(ContinuationInterceptor.Key) == null) {
            return combineContexts.plus(dispatcher);
        }
        return combineContexts;
    }

    /**
     * Applies a pull to the edge effect. On API 31 and later it returns what
     * EdgeEffectApi31.onPull returns; on older platforms the compat pull is applied and the
     * requested delta f comes back unchanged.
     */
    public static float pullEdge(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPull(edgeEffect, f, f2);
        }
        androidx.core.widget.EdgeEffectCompat.onPull(edgeEffect, f, f2);
        return f;
    }

    /**
     * Sends the "UPDATE_ICONS" broadcast to this app's receivers only, because of the explicit
     * package.
     */
    public static void sendUpdateIconsBroadcast(Context context) {
        Intent intent = new Intent("UPDATE_ICONS");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Redraws the icon editor's preview after one of its settings changed; other contexts have
     * no preview to redraw.
     */
    public static void update(Context context) {
        if (context instanceof com.galnerel.edit.studio.MainActivity) {
            ((com.galnerel.edit.studio.MainActivity) context).refreshIcons();
        }
    }

    public static void startThemePreview(Context context, ThemeItem themeItem) {
        // getClass() on each argument makes a null context or item fail at once with
        // NullPointerException.
        context.getClass();
        themeItem.getClass();
        // The theme item travels in the intent under the key "theme_data".
        Intent putExtra = new Intent(context, ThemePreviewActivity.class).putExtra("theme_data", themeItem);
        putExtra.getClass();
        context.startActivity(putExtra);
    }

    /**
     * Opens the wallpaper detail screen with the item under "extra_bean". Any failure to start the
     * activity, such as a missing activity, is swallowed silently.
     */
    public static void startWallpaperDetail(Context context, IconItem iconItem) {
        context.getClass();
        Intent intent = new Intent(context, WallpaperDetailPagerActivity.class);
        int defaultIndex = WallpaperDetailPagerActivity.DEFAULT_INDEX;
        intent.putExtra("extra_bean", iconItem);
        try {
            context.startActivity(intent);
        } catch (Throwable unused) {
        }
    }

    /**
     * Same copying scheme as toArrayInto but always into a plain Object[]. Empty input, by size or
     * by iterator, returns the shared EMPTY_ARRAY instead of allocating.
     */
    public static final Object[] toArrayOrEmpty(Collection collection) {
        int size = collection.size();
        if (size == 0) {
            return EMPTY_ARRAY;
        }
        Iterator it = collection.iterator();
        if (!it.hasNext()) {
            return EMPTY_ARRAY;
        }
        Object[] objArr = new Object[size];
        int i = 0;
        while (true) {
            int i2 = i + 1;
            objArr[i] = it.next();
            if (i2 >= objArr.length) {
                if (!it.hasNext()) {
                    return objArr;
                }
                // grow by about half, capped just below Integer.MAX_VALUE
                int newSize = i2 * 3 + 1 >>> 1;
                if (newSize <= i2) {
                    newSize = 2147483645;
                    if (i2 >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                objArr = Arrays.copyOf(objArr, newSize);
            } else if (!it.hasNext()) {
                return Arrays.copyOf(objArr, i2);
            }
            i = i2;
        }
    }

    /**
     * The values of a state record (state 24) as a map; its subclasses supply it. The methods
     * below belong each to one role of this class and are supplied by that role's subclass; an
     * instance of another role has none of them.
     */
    public HashMap toMap() {
        throw new UnsupportedOperationException("toMap");
    }

    /**
     * Default role answer: every list base is accepted unless a subclass narrows it.
     */
    public boolean accepts(ListBase listBase) {
        return true;
    }

    public Object getValue() {
        throw new UnsupportedOperationException("getValue");
    }

    /**
     * Start delay for a transition's propagation; only the propagation role's subclass supplies
     * it.
     */
    public long getStartDelay(ViewGroup viewGroup, Transition transition, androidx.transition.TransitionValues startValues, androidx.transition.TransitionValues endValues) {
        throw new UnsupportedOperationException("getStartDelay");
    }

    @Override
    public String toString() {
        // Only state 24 gets special text; every other state falls back to Object.toString.
        // decodeHashMap reverses the state-24 output, since both use default Base64 flags and Java
        // serialization.
        switch (this.state) {
            case 24: {
                // serialized toMap() as Base64, or null on failure
                String obj = null;
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                    // toMap() runs here, so for state 24 a subclass that does not override it
                    // makes toString throw UnsupportedOperationException; that exception is not an
                    // IOException and is not caught.
                    objectOutputStream.writeObject(toMap());
                    objectOutputStream.close();
                    obj = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                } catch (IOException unused) {
                }
                return obj;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Meant to return an object carrying the given setting key and function; only the role's
     * subclass implements it.
     */
    public BootStateHelper withSetting(String key, Function1 function) {
        throw new UnsupportedOperationException("withSetting");
    }

    /** Measures a text (TextWidthMeasurer). */
    public void measure(String str) {
        // Only the text-measuring role's subclass supplies this.
        throw new UnsupportedOperationException("measure");
    }
}
