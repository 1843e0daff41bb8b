/*
 * Runs one of several unrelated jobs, chosen by an integer id, on the object given to the
 * constructor, and returns the result as a Kotlin Function0. The jobs report an activity as fully
 * drawn, resolve a pair, colour a decoration or texture fragment's preview, build a cache target
 * sized from the app heap, and list class-path roots. For the class-path roots, jar archives found
 * through their manifests are opened and their zip central directory is indexed. Every throwable,
 * checked or not, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;

import androidx.activity.ComponentActivity;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;
import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import okio.BufferedSource;
import okio.FileHandle;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import androidx.core.content.ContextCompat;
import android.util.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each instance is fixed to one id and one input. invoke has no cache, so each call runs the
 * branch again.
 */
public final class WorkRunner implements Function0<Object> {
    /**
     * Ids 0 to 4 have their own branches. Any other value falls to the texture branch.
     */
    public final int $id;
    /**
     * Its runtime type must match the cast in the chosen branch, or invoke throws
     * ClassCastException.
     */
    public final Object $inputJob;

    public WorkRunner(int i, Object obj) {
        this.$id = i;
        this.$inputJob = obj;
    }

    @Override
    public final Object invoke() {
        try {
            // Cleared in case 3 when the cache fraction falls outside [0, 1].
            boolean inRange = true;
            Unit unit = Unit.INSTANCE;
            int id = this.$id;
            Object obj = this.$inputJob;
            switch (id) {
                case 0: {
                    ComponentActivity activity = (ComponentActivity) obj;
                    activity.reportFullyDrawn();
                    // Returns null, not Unit, after reporting the activity as fully drawn.
                    return null;
                }
                case 1:
                    return Coroutines.resolve((Pair) obj);
                case 2: {
                    DecorationBottomSheetFragment decorationBottomSheetFragment = (DecorationBottomSheetFragment) obj;
                    // Uses the first hex string of the decoration's fill. An empty list, or a
                    // string that Color.parseColor cannot read, makes this throw.
                    decorationBottomSheetFragment.getBinding().fillColorView.setBackgroundColor(Color.parseColor((String) decorationBottomSheetFragment.getDecoration().getFill().getHexCode().get(0)));
                    int noFlag = MainActivity.NO_FLAG;
                    BootStateHelper.update(decorationBottomSheetFragment.requireContext());
                    return unit;
                }
                case 3: {
                    BadgeModel badgeModel = (BadgeModel) obj;
                    Context context = badgeModel.context;
                    // Sets the share of the app heap given to the cache: 0.2 normally and 0.15 on
                    // a low-RAM device. If the service lookup fails, 0.2 stays.
                    double d = 0.2d;
                    try {
                        if (((ActivityManager) ContextCompat.getSystemService(context, ActivityManager.class)).isLowRamDevice()) {
                            d = 0.15d;
                        }
                    } catch (Exception unused) {
                    }
                    if (d < 0.0d || d > 1.0d) {
                        inRange = false;
                    }
                    if (inRange) {
                        Lock lock = new Lock();
                        // Heap size in megabytes. It stays 256 if the memory class cannot be read.
                        int heapSize = 256;
                        try {
                            ActivityManager activityManager = (ActivityManager) ContextCompat.getSystemService(context, ActivityManager.class);
                            // When the application's large-heap flag bit is set, the large memory
                            // class is used.
                            if ((context.getApplicationInfo().flags & 1048576) != 0) {
                                heapSize = activityManager.getLargeMemoryClass();
                            } else {
                                heapSize = activityManager.getMemoryClass();
                            }
                        } catch (Exception unused2) {
                        }
                        // Converts megabytes to bytes and applies the fraction. For example, 256
                        // MB at 0.2 gives 0.2 × 268435456 = 53687091 bytes after truncation.
                        long j = (long) (d * (heapSize * 1048576L));
                        MemoryStore store;
                        // A positive size gets a size-limited cache. A zero result, such as from a
                        // memory class of 0, falls back to ResultHolder.
                        if (j > 0L) {
                            WindowHost windowHost = new WindowHost();
                            store = windowHost;
                            windowHost.cache = new LimitedCache(j);
                        } else {
                            store = new ResultHolder(29);
                        }
                        return new SyncTarget(store, lock);
                    }
                    Logger2.throwIllegalArgument("percent must be in the range [0.0, 1.0].");
                    return null;
                }
                case 4: {
                    ClassPathScanner classPathScanner = (ClassPathScanner) obj;
                    ClassLoader classLoader = classPathScanner.classLoader;
                    FileSystem fileSystem = classPathScanner.fileSystem;
                    // Lists the resources named by the empty string. Only file-protocol URLs
                    // become (fileSystem, path) pairs, and any other protocol is dropped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    Iterable<URL> iterable = Collections.list(resources);
                    ArrayList<Pair> arrayList = new ArrayList<>();
                    for (URL url : iterable) {
                        Pair timedValue2 = null;
                        if (LiveEffectUtils.equalsNullable(url.getProtocol(), "file")) {
                            String separator = Path.DIRECTORY_SEPARATOR;
                            // Goes from URL to URI to File to get a platform path string. A
                            // malformed URL makes toURI throw URISyntaxException, which leaves
                            // through sneakyThrow.
                            String filePath = new File(url.toURI()).toString();
                            Path pathRef = Path.get(filePath);
                            timedValue2 = new Pair(fileSystem, pathRef);
                        }
                        if (timedValue2 != null) {
                            arrayList.add(timedValue2);
                        }
                    }
                    // Each manifest URL found inside a jar points at an archive on the class path.
                    // The archive behind it is opened and its central directory is read into a
                    // ZipArchive.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    Iterable<URL> iterable2 = Collections.list(resources2);
                    ArrayList<Pair> arrayList2 = new ArrayList<>();
                    for (URL url2 : iterable2) {
                        Pair timedValue3 = null;
                        String url2Str = url2.toString();
                        // Only URLs that begin with jar:file: produce a pair. All other manifest
                        // URLs are skipped.
                        if (StringPrefixUtils.startsWith(url2Str, "jar:file:", false)) {
                            // The last "!" ends the archive part of the URL.
                            int bangIndex = url2Str.lastIndexOf("!");
                            if (bangIndex != -1) {
                                String separator = Path.DIRECTORY_SEPARATOR;
                                // Drops the 4-character jar: prefix and everything from the last
                                // bang on, leaving a file URL. For example,
                                // jar:file:/app/lib.jar!/META-INF/MANIFEST.MF becomes
                                // file:/app/lib.jar.
                                String archivePath = new File(URI.create(url2Str.substring(4, bangIndex))).toString();
                                FileHandle archive = fileSystem.openReadOnly(Path.get(archivePath));
                                ZipArchive zipArchive;
                                try {
                                    long size = archive.size();
                                    // The end-of-central-directory record takes at least 22 bytes,
                                    // so a shorter file is rejected as not a zip.
                                    long eocdOffset = size - 22L;
                                    if (eocdOffset < 0L) {
                                        throw new IOException("not a zip: size=" + archive.size());
                                    }
                                    // The record's comment length is a 16-bit value of at most
                                    // 65535. The search therefore stops 22 + 65535 = 65558 bytes
                                    // before the end, or at offset 0 for small files.
                                    long minOffset = Math.max(size - 65558L, 0L);
                                    BufferedSource reader;
                                    int diskNumber;
                                    int centralDirDisk;
                                    long entriesOnDisk;
                                    long totalEntries;
                                    // Scan backwards for the end-of-central-directory record
                                    while (true) {
                                        // Opens a fresh buffered source at each candidate offset
                                        // and tests for the little-endian record signature, then
                                        // steps back one byte on a miss. A match leaves that
                                        // reader open for the fields that follow.
                                        reader = Okio.buffer(archive.source(eocdOffset));
                                        try {
                                            if (reader.readIntLe() == 101010256) {
                                                // Each field is an unsigned 16-bit value, masked
                                                // with 0xffff so that large counts don't become
                                                // negative.
                                                diskNumber = reader.readShortLe() & 0xffff;
                                                centralDirDisk = reader.readShortLe() & 0xffff;
                                                entriesOnDisk = reader.readShortLe() & 0xffff;
                                                totalEntries = reader.readShortLe() & 0xffff;
                                                break;
                                            }
                                        } catch (Throwable e) {
                                            reader.close();
                                            throw e;
                                        }
                                        reader.close();
                                        eocdOffset += -1L;
                                        if (eocdOffset < minOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    Directory directory;
                                    int commentLength;
                                    String comment;
                                    try {
                                        // Multi-disk archives are rejected. The two entry counts
                                        // must agree and both disk numbers must be zero.
                                        if (entriesOnDisk != totalEntries || diskNumber != 0 || centralDirDisk != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips the 4-byte central directory size, which is not
                                        // used here.
                                        reader.skip(4L);
                                        // Reads an unsigned 32-bit offset, masked into a long so
                                        // that offsets above 2 GB stay positive.
                                        long centralOffset = reader.readIntLe() & 0xffffffffL;
                                        commentLength = reader.readShortLe() & 0xffff;
                                        // The entry count and central directory offset stored here
                                        // drive the entry loop, unless a zip64 record replaces
                                        // them.
                                        directory = new Directory(commentLength, entriesOnDisk, centralOffset);
                                        // Reads commentLength bytes as UTF-8. The text is passed
                                        // to the resulting ZipArchive.
                                        comment = reader.readUtf8(commentLength);
                                    } catch (Throwable e) {
                                        reader.close();
                                        throw e;
                                    }
                                    reader.close();
                                    // A zip64 locator, if present, sits just before the end record
                                    long locatorOffset = eocdOffset - 20L;
                                    // A locator needs room before the end record, so an end record
                                    // within the first 20 bytes is not checked for one.
                                    if (locatorOffset > 0L) {
                                        BufferedSource locatorReader = Okio.buffer(archive.source(locatorOffset));
                                        try {
                                            // Without the locator signature, the 32-bit directory
                                            // from the end record is kept.
                                            if (locatorReader.readIntLe() == 117853008) {
                                                int recordDisk = locatorReader.readIntLe();
                                                long recordOffset = locatorReader.readLongLe();
                                                // The locator must name disk 0 for the zip64 record
                                                // and a total of exactly one disk.
                                                if (locatorReader.readIntLe() != 1 || recordDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                BufferedSource recordReader = Okio.buffer(archive.source(recordOffset));
                                                Directory zip64Directory;
                                                try {
                                                    int signature = recordReader.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected "
                                                                + ZipSupport.toHex(101075792) + " but was "
                                                                + ZipSupport.toHex(signature));
                                                    }
                                                    // Skips the 8-byte record size and the two 2-byte
                                                    // version fields.
                                                    recordReader.skip(12L);
                                                    int diskNumber64 = recordReader.readIntLe();
                                                    int centralDirDisk64 = recordReader.readIntLe();
                                                    long entriesOnDisk64 = recordReader.readLongLe();
                                                    // Applies the same spanning check as the 32-bit
                                                    // record, using 64-bit counts.
                                                    if (entriesOnDisk64 != recordReader.readLongLe() || diskNumber64 != 0 || centralDirDisk64 != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the 8-byte central directory size.
                                                    recordReader.skip(8L);
                                                    long centralOffset64 = recordReader.readLongLe();
                                                    // Reuses the comment length from the 32-bit end
                                                    // record, because the zip64 record does not carry
                                                    // one.
                                                    zip64Directory = new Directory(commentLength, entriesOnDisk64, centralOffset64);
                                                } catch (Throwable e) {
                                                    // A failure to close is attached as a suppressed
                                                    // exception, so the original error still propagates.
                                                    try {
                                                        recordReader.close();
                                                    } catch (Throwable closeError) {
                                                        e.addSuppressed(closeError);
                                                    }
                                                    throw e;
                                                }
                                                recordReader.close();
                                                directory = zip64Directory;
                                            }
                                        } catch (Throwable e) {
                                            try {
                                                locatorReader.close();
                                            } catch (Throwable closeError) {
                                                e.addSuppressed(closeError);
                                            }
                                            throw e;
                                        }
                                        locatorReader.close();
                                    }
                                    ArrayList<LocalHeader> arrayList3 = new ArrayList<>();
                                    // Reads the entries one after another from a single reader
                                    // that starts at the central directory offset.
                                    BufferedSource entryReader = Okio.buffer(archive.source(directory.centralOffset));
                                    try {
                                        long entryCount = directory.entryCount;
                                        for (long index = 0L; index < entryCount; index += 1L) {
                                            LocalHeader header = ZipSupport.readEntry(entryReader);
                                            // Each entry's local header must lie before the
                                            // central directory, or the whole archive is rejected.
                                            if (header.offset >= directory.centralOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            Path root = ClassPathScanner.ROOT;
                                            // Only names accepted by keepPath are indexed.
                                            // Rejected entries are still read, so the reader moves
                                            // on to the next entry.
                                            if (ClassPathScanner.keepPath(header.fileName)) {
                                                arrayList3.add(header);
                                            }
                                        }
                                    } catch (Throwable e) {
                                        try {
                                            entryReader.close();
                                        } catch (Throwable closeError) {
                                            e.addSuppressed(closeError);
                                        }
                                        throw e;
                                    }
                                    entryReader.close();
                                    // ZipArchive receives the path and fileSystem, not the open
                                    // handle, which is closed next.
                                    zipArchive = new ZipArchive(Path.get(archivePath), fileSystem, ZipSupport.buildIndex(arrayList3), comment);
                                } catch (Throwable e) {
                                    try {
                                        archive.close();
                                    } catch (Throwable closeError) {
                                        e.addSuppressed(closeError);
                                    }
                                    throw e;
                                }
                                // On success, an error while closing is swallowed. The failure
                                // path above adds it as suppressed instead.
                                try {
                                    archive.close();
                                } catch (Throwable ignored) {
                                }
                                // Pairs the archive with ClassPathScanner.ROOT as its starting
                                // path.
                                timedValue3 = new Pair(zipArchive, ClassPathScanner.ROOT);
                            }
                        }
                        if (timedValue3 != null) {
                            arrayList2.add(timedValue3);
                        }
                    }
                    // Returns CollectionUtils.plus of the directory pairs and the archive pairs.
                    return CollectionUtils.plus(arrayList, arrayList2);
                }
                default: {
                    // Any id other than 0 to 4 lands here. It mirrors case 2, using the texture's
                    // first fill colour for the fragment's colour view.
                    TextureBottomSheetFragment textureBottomSheetFragment = (TextureBottomSheetFragment) obj;
                    textureBottomSheetFragment.getBinding().colorView.setBackgroundColor(Color.parseColor((String) textureBottomSheetFragment.getTexture().getFill().getHexCode().get(0)));
                    int noFlag = MainActivity.NO_FLAG;
                    BootStateHelper.update(textureBottomSheetFragment.requireContext());
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException or URISyntaxException leave invoke, which
            // declares none, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable is rethrown as it is. The method never
        // returns normally.
        throw (T) thrown;
    }
}
