// Stand-in for a minified Play Billing class (billing is not rebuilt) that task/MultiTask.kt kind 7 passes; called members only.
package billing;

public class RequestParams {
}
