package util.collect;

/**
 * Yields a ring buffer's elements from its start slot, wrapping by capacity, using the size and
 * start read at construction. Example: capacity 4, start 3, size 2 visits slots 3 and then 0.
 */
public final class RingIterator extends BufferedIterator {
    public final RingBuffer buffer;
    public int remaining;

    public int head;

    /**
     * Later changes to the buffer's size or start are not seen by an iterator that already exists.
     */
    public RingIterator(RingBuffer buffer) {
        this.remaining = buffer.size;
        this.head = buffer.start;
        this.buffer = buffer;
    }

    @Override
    public final void computeNext() {
        int i = this.remaining;
        if (i != 0) {
            RingBuffer ringBuffer = this.buffer;
            Object[] obj = ringBuffer.elements;
            int i2 = this.head;
            this.nextValue = obj[i2];
            this.state = 1;
            this.head = (i2 + 1) % ringBuffer.capacity;
            this.remaining = i - 1;
            return;
        }
        this.state = 2;
    }
}
