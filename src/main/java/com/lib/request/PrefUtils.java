/*
 * Static file helpers for resource handling: copying a stream into a file, extracting a zip
 * archive beside itself, deleting a file tree, reading a text file into one string and building a
 * path under external storage. unzip uses copyStream for each entry. No state is kept between
 * calls.
 */
package com.lib.request;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.ActionBarHelper;
import unnamed.StringPrefixUtils;

public final class PrefUtils {
    public static final class Companion {
        /**
         * Copies source into target in 8 KB chunks until read returns -1, then flushes so the last
         * partial chunk reaches target. Neither stream is closed here; the caller owns both. Any
         * exception is caught and dropped, so the caller gets no signal and target may hold only
         * part of the data.
         */
        public static void copyStream(InputStream source, FileOutputStream target) {
            byte[] buf = new byte[8192];

            int read;
            try {
                BufferedInputStream bis = new BufferedInputStream(source, 8192);
                BufferedOutputStream out = new BufferedOutputStream(target, 8192);

                while ((read = bis.read(buf, 0, 8192)) != -1) {
                    out.write(buf, 0, read);
                }

                out.flush();
            } catch (Exception e) {
            }

        }

        /**
         * Extracts each file entry into a folder beside the archive: for /data/theme.zip the
         * folder is /data/theme, since every match of the pattern ".zip" is removed from the name.
         * Directory entries create nothing themselves; parent folders are made per file, and an
         * existing file at the same path is replaced.
         */
        public static void unzip(File zipFile) throws IOException {
            ZipFile fis = new ZipFile(zipFile);

            Enumeration e = fis.entries();
            File baseDir = zipFile.getParentFile();
            String fileName = zipFile.getName();
            File targetDirectory = new File(baseDir, Pattern.compile(".zip").matcher(fileName).replaceAll(""));

            while (e.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) e.nextElement();
                Log.i("PrefUtils", "unZip: " + entry.getName() + " " + entry.isDirectory());
                if (!entry.isDirectory()) {
                    String entryName = entry.getName();
                    File targetFile = new File(targetDirectory, entryName);
                    // Canonical paths resolve "..", so for target /data/theme an entry "../x.txt"
                    // becomes /data/x.txt, which lacks the prefix /data/theme/ and is skipped.
                    String absolutePath = targetFile.getCanonicalPath();
                    String targetDirPath = targetDirectory.getCanonicalPath();
                    // only touch entries whose path stays inside the target directory
                    if (StringPrefixUtils.startsWith(absolutePath, targetDirPath + File.separator, false)) {
                        if (targetFile.exists()) {
                            targetFile.delete();
                        }

                        File parentDir = targetFile.getParentFile();
                        parentDir.mkdirs();
                        targetFile.createNewFile();
                        InputStream is = fis.getInputStream(entry);
                        FileOutputStream fos = new FileOutputStream(targetFile);
                        copyStream(is, fos);
                        // copyStream leaves fos open, so it is closed here after the copy.
                        fos.close();
                    }
                }
            }
        }

        /**
         * Children are deleted before their directory, since File.delete only removes an empty
         * one. A missing file returns at once, and any Throwable is swallowed, so part of a tree
         * can remain without notice.
         */
        public static void deleteRecursively(File file) {
            try {
                if (!file.exists()) {
                    return;
                }
                if (file.isDirectory()) {
                    for (File childFile : file.listFiles()) {
                        deleteRecursively(childFile);
                    }
                }
                file.delete();
            } catch (Throwable e) {
                //do nothing.
            }

        }

        /**
         * Appends each line from ActionBarHelper.lines with nothing between them. The reader is
         * closed on both the normal and the failing path, and the original Throwable is rethrown.
         */
        public static String readFileToString(File file) throws IOException {
            String content = "";
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(file));
                Iterator iterator = ActionBarHelper.lines(br).iterator();
                while (iterator.hasNext()) {
                    String line = (String) iterator.next();
                    content += line;
                }
            } catch (Throwable th) {
                if (br != null) {
                    br.close();
                }
                throw th;
            }
            br.close();
            return content;
        }

        /**
         * Gives <external files dir>/res/<type>/<fileName>, e.g. type "font" and name "a.ttf" end
         * in res/font/a.ttf. Nothing is created on disk.
         */
        public static File getResFile(Context context, String type, String fileName) {
            File file = new File(context.getExternalFilesDir(null), "res");
            file = new File(file, type);
            return new File(file, fileName);
        }
    }
}
