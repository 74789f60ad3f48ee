// Stand-in for the minified library class that AvatarInitializer.CREATE_PLATFORM builds (constructor only; nothing calls CREATE_PLATFORM).
package V8;

public final class E_2 {
    public final a0_2 source;

    public E_2(a0_2 source) {
        this.source = source;
    }
}
