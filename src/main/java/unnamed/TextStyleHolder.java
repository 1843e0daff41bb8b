/*
 * Immutable bundle of a style definition, regular and bold font configs, text info and a boxed
 * text size, built once in the constructor.
 */
package unnamed;

public final class TextStyleHolder extends TextStyleBase {
    public final StyleDefinition styleDefinition;
    public final AppSignatureConfig regularFont;
    public final AppSignatureConfig boldFont;
    public final TextInfo textInfo;
    public final Integer textSize;

    public TextStyleHolder(StyleDefinition styleDefinition, AppSignatureConfig regularFont, AppSignatureConfig boldFont, TextInfo textInfo, Integer textSize) {
        this.styleDefinition = styleDefinition;
        this.regularFont = regularFont;
        this.boldFont = boldFont;
        this.textInfo = textInfo;
        this.textSize = textSize;
    }

    @Override
    public final StyleSpec getStyleDefinition() {
        // The stored StyleDefinition is returned as the StyleSpec the base type asks for.
        return this.styleDefinition;
    }

    @Override
    public final TextInfo getTextInfo() {
        return this.textInfo;
    }
}
