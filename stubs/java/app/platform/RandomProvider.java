// Stand-in for the minified stdlib base of platform random sources: hands out a java.util.Random.
package app.platform;

import java.util.Random;

public abstract class RandomProvider {
    public abstract Random random();
}
