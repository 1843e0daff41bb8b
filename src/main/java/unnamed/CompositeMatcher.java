package unnamed;

import java.util.List;

/**
 * Matches an object only when every matcher in the list matches it; an empty list matches all.
 */
public final class CompositeMatcher implements ObjectMatcher {
    public final List components;

    public CompositeMatcher(List components) {
        this.components = components;
    }

    @Override
    public boolean matches(Object obj) {
        // Stops at the first matcher that fails; later matchers are not asked.
        for (int i = 0; i < this.components.size(); i++) {
            if (!((ObjectMatcher) this.components.get(i)).matches(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Derived from the list's hash, consistent with equals, which compares the lists alone.
        return this.components.hashCode() + 306654252;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CompositeMatcher) {
            return this.components.equals(((CompositeMatcher) obj).components);
        }
        return false;
    }
}
