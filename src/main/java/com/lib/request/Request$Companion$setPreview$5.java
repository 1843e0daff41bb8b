/*
 * Filename filter that accepts names beginning with "nullv", case-sensitive, and rejects a null
 * name.
 */
package com.lib.request;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.StringsKt;

public final class Request$Companion$setPreview$5 implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        return name != null ? StringsKt.startsWith(name, "nullv", false) : false;
    }
}
