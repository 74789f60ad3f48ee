// Stand-in for a minified Kotlin stdlib enum: the coroutine suspension marker.
package m8;

public enum a_2 {
    COROUTINE_SUSPENDED
}
