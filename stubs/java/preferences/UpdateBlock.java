// Stand-in for a minified library class that android/support/v4/media/session/SessionCompatHelper.kt (an R8 merge of library helpers) calls: the DataStore update lambda; plainest body.
package preferences;

import kotlin.jvm.functions.Function2;

public class UpdateBlock implements Function2<Object, Object, Object> {
    public UpdateBlock(Function2<?, ?, ?> block, Object continuation) {
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return null;
    }
}
