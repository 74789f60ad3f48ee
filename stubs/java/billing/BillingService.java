// Stand-in for a minified Play Billing client (billing is not rebuilt) that task/MultiTask.kt kinds 5-7 call; it runs no request.
package billing;

import callbacks.ResponseHandler;
import io.flutter.plugins.inapppurchase.e_2;
import io.flutter.plugins.inapppurchase.f_2;
import query.ProductQuery;

public class BillingService {
    public static void runHandlerTask(BillingService service, ResponseHandler handler, e_2 listener) {
    }

    public static void runQueryTask(BillingService service, ProductQuery query, f_2 listener) {
    }

    public static void runParamsTask(BillingService service, RequestParams params, f_2 listener) {
    }
}
