// Stand-in for a minified in_app_purchase plug-in listener (billing is not rebuilt) that task/MultiTask.kt kind 5 passes; called members only.
package io.flutter.plugins.inapppurchase;

public interface e_2 {
}
