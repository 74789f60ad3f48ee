// Stand-in for a minified copy of kotlin.random (R8-renamed inside the app) that payment.plugin.LazyProvider's default branch uses.
package random;

public class DefaultRandom {
}
