// Stand-in for the R8 switch map that turns a protobuf-lite method kind into the switch index of a message's h(int).
package enums;

public final class EnumOrdinals {
    public static int ordinal(int kind) {
        return kind;
    }
}
