// Stand-in for the minified stdlib list-helper class that ListUtils2 extends.
package util.collect;

public abstract class ListUtilsBase {
}
