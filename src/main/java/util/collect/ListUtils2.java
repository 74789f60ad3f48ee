package util.collect;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ListUtils2 extends ListUtilsBase{
    public static void sortList(Comparator comparator, List list) {
        // With fewer than two elements the comparator is never called and the list is never
        // written.
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
