/*
 * Supplies RandomProvider callers with the calling thread's ThreadLocalRandom, so each thread gets
 * its own generator.
 */
package app.random

import app.platform.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomProvider: RandomProvider() {
    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
