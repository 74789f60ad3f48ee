// Stand-in for a minified in_app_purchase plug-in listener (billing is not rebuilt) that task/MultiTask.kt kinds 4, 6 and 7 call; called members only.
package io.flutter.plugins.inapppurchase;

import java.util.List;

public interface f_2 {
    void f(Object billingResult, List<Object> products);
}
