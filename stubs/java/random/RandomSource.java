// Stand-in for a minified copy of kotlin.random (R8-renamed inside the app) that payment.plugin.LazyProvider's default branch uses.
package random;

import java.util.Random;

public final class RandomSource {
    public static final DefaultRandom DEFAULT = new DefaultRandom();
    public static final Platform platform = new Platform();

    public static final class Platform {
        public Random getRandom() {
            return new Random();
        }
    }
}
