// Stand-in for the minified library class whose shared instance AvatarInitializer.CREATE_PLATFORM passes on.
package V8;

public final class a0_2 {
    public static final a0_2 a = new a0_2();
}
