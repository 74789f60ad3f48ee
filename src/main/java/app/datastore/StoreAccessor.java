package app.datastore;

import kotlin.jvm.functions.Function2;

public interface StoreAccessor {
    /**
     * Written in continuation-passing form; completion resumes the caller.
     */
    Object updateData(Function2 transform, l8.e_2 completion);
    K8.d_2 getData();
}
