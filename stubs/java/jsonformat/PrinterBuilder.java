// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package jsonformat;

public class PrinterBuilder {
    public boolean allowTrailingComma;
    public boolean ignoreUnknownKeys;
    public boolean enumAsInt;
    public boolean ignoreNulls;
    public String indent;
    public String classDiscriminator;
    public DiscriminatorMode classDiscriminatorMode;
    public boolean useArrayPolymorphism;
    public Object serializersModule;
}
