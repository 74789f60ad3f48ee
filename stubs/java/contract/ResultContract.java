// Stand-in for androidx.activity's result contract (an AAR on Google's Maven only).
package contract;

public abstract class ResultContract {
}
