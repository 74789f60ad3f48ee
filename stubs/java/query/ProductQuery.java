// Stand-in for a minified Play Billing class (billing is not rebuilt) that task/MultiTask.kt kinds 4 and 6 use; called members only.
package query;

import java.util.List;

public class ProductQuery {
    public List<Object> products;
}
