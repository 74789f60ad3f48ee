// Stand-in for a minified library value that CollectorAdapter's default kind stores (no member is called).
package i6;

public interface m_2 {
}
