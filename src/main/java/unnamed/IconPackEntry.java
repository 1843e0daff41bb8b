package unnamed;

import androidx.documentfile.provider.DocumentFile;

/**
 * An icon pack the icon studio can take logos from: its file name ("Default" for the apps' own
 * icons, else a zip of the icon_studio/iconpack folder) and the file.
 */
public final class IconPackEntry {
    public final String name;
    public final DocumentFile file;

    public IconPackEntry(String name, DocumentFile file) {
        this.name = name;
        this.file = file;
    }

    @Override
    public String toString() {
        // Returns the name, so the entry shows as its name wherever it is turned into text, such
        // as an adapter of strings.
        return this.name;
    }
}
