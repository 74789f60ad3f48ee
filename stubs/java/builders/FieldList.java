package builders;

import java.util.ArrayList;

/** Stand-in for a minified library's list builder: a list that can be made read-only, with a shared empty instance. */
public class FieldList extends ArrayList<Object> {
    public static final FieldList EMPTY = new FieldList(0);

    static {
        EMPTY.readOnly = true;
    }

    public boolean readOnly;

    public FieldList(int capacity) {
        super(capacity);
    }

    public void checkMutable() {
        if (readOnly) throw new UnsupportedOperationException();
    }
}
