package util.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

import util.markers.CharRangeSpec;

public abstract class BufferedIterator implements Iterator, CharRangeSpec {
    // 0: nothing computed, 1: value ready, 2: done, 3: computing or failed
    public int state = 0;
    public Object nextValue;

    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        int i = state;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    return false;
                }
            } else {
                return true;
            }
            // This is reached only in state 3, meaning an earlier computeNext returned without
            // setting a result.
            throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
        }
        state = 3;
        computeNext();
        // If computeNext leaves the state at 3, hasNext returns false now and throws on later
        // calls.
        return state == 1;
    }

    @Override
    public final Object next() {
        int i = state;
        if (i != 1) {
            if (i == 2) {
                throw new NoSuchElementException();
            }
            state = 3;
            computeNext();
            if (state == 1) {
                // Resetting to 0 makes the following hasNext or next compute a fresh element.
                state = 0;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            state = 0;
        }
        return nextValue;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
