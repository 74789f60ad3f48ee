// Stand-in for the minified library pair whose two fields ResultHandler's kind 2 reads.
package h8;

public final class t_2 {
    public Object a;
    public Object b;
}
