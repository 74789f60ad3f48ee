// Stand-in for a minified Alipay SDK class (a payment service, not rebuilt) that task/MultiTask.kt kind 9 hands to PayTask.a; called members only.
package payment;

public class PayOrder {
}
