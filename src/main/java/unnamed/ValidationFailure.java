package unnamed;

import java.util.List;

/**
 * A config that did not pass its checks, with every problem found.
 */
public final class ValidationFailure extends ValidationResult {
    public final List<String> errors;

    public ValidationFailure(List<String> errors) {
        this.errors = errors;
    }
}
