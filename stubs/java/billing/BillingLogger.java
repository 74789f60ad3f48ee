// Stand-in for a minified Play Billing logger (billing is not rebuilt) that task/MultiTask.kt kind 4 calls; it logs nothing.
package billing;

import com.google.android.gms.internal.play_billing.zzie;

public class BillingLogger {
    public void logResult(int code, zzie reason, Object result) {
    }
}
