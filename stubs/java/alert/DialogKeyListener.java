// Stand-in for a minified Alipay SDK dialog key listener (a payment service, not rebuilt) that task/MultiTask.kt's dialog branch sets; it handles no key.
package alert;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
