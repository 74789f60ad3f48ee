// Stand-in for a minified Play Billing class (billing is not rebuilt) that task/MultiTask.kt kind 5 passes; called members only.
package callbacks;

public class ResponseHandler {
}
