// Stand-in for the minified stdlib ring buffer that RingIterator reads: its slots, capacity, start and size.
package util.collect;

public final class RingBuffer {
    public Object[] elements;
    public int capacity;
    public int start;
    public int size;
}
