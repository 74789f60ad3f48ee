// Stand-in for a minified Alipay SDK dialog listener (a payment service, not rebuilt) that task/MultiTask.kt's dialog branch sets; called members only.
package alert;

import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public ConfirmClickListener(Runnable task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
