// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package jsonformat;

public class PrinterOptions {
    public final boolean allowTrailingComma;
    public final boolean enumAsInt;
    public final boolean ignoreNulls;
    public final boolean ignoreUnknownKeys;
    public final String indent;
    public final String classDiscriminator;
    public final boolean useArrayPolymorphism;
    public final DiscriminatorMode classDiscriminatorMode;

    public PrinterOptions(boolean allowTrailingComma, boolean enumAsInt, boolean ignoreNulls, boolean ignoreUnknownKeys,
            String indent, String classDiscriminator, boolean useArrayPolymorphism, DiscriminatorMode classDiscriminatorMode) {
        this.allowTrailingComma = allowTrailingComma;
        this.enumAsInt = enumAsInt;
        this.ignoreNulls = ignoreNulls;
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.indent = indent;
        this.classDiscriminator = classDiscriminator;
        this.useArrayPolymorphism = useArrayPolymorphism;
        this.classDiscriminatorMode = classDiscriminatorMode;
    }
}
