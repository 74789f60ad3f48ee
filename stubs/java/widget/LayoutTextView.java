// Stand-in for a minified library class that android/support/v4/media/session/SessionCompatHelper.kt (an R8 merge of library helpers) calls; called members only, plainest bodies.
package widget;

import android.content.Context;
import android.widget.TextView;

public class LayoutTextView extends TextView {
    public LayoutTextView(Context context) {
        super(context);
    }
}
