// Stand-in for kotlin's Unit, renamed as ProcessFrameCoroutine names it.
package util.core;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
