package unnamed;

/**
 * What a customization option is checked against when the picker asks whether the option is the
 * one in use (the theme picker's customization manager).
 */
public interface OptionContext {
}
