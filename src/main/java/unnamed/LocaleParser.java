/*
 * Static wrapper that parses a BCP 47 language tag through Locale.forLanguageTag.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleParser {
  public static Locale forLanguageTag(String languageTag) {
    return Locale.forLanguageTag(languageTag);
  }
}
