package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Accepts the files whose whole name matches a pattern.
 */
public final class PatternFileFilter implements FilenameFilter {
    public final Pattern pattern;

    public PatternFileFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File dir, String name) {
        // matches() needs the whole name, so ".*\\.txt" does not accept "a.txt.bak". dir is not
        // used.
        return this.pattern.matcher(name).matches();
    }
}
