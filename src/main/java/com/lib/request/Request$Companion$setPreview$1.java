/*
 * Accepts only file names starting with "nullv", matched case-sensitively; a null name is
 * rejected.
 */
package com.lib.request;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.StringsKt;

public final class Request$Companion$setPreview$1 implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        return name != null ? StringsKt.startsWith(name, "nullv", false) : false;
    }
}
