// Stand-in for a minified library consumer that CollectorAdapter kind 1 hands each value to.
package V;

public interface a_2 {
    void accept(Object value);
}
