package app.bytes;

/** Stand-in for a minified I/O-library class: a set of byte strings to select from, encoded as a trie. */
public final class SelectOptions {
    public int[] directory;
}
