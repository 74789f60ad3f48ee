// Stand-in for the Alipay SDK's environment setting (the SDK is not on Maven Central): 1 online, 3 sandbox.
package config;

public final class PayEnv {
    public static int mode = 1;
}
