// Stand-in for a minified Play Billing class (billing is not rebuilt) that task/MultiTask.kt kind 4 reads; called members only.
package billing;

public class BillingResults {
    public static Object serviceTimeout;
}
