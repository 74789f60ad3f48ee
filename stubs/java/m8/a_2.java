// Stand-in for kotlin's CoroutineSingletons, minified.
package m8;

public enum a_2 {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}
