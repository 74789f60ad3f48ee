/*
 * Tests the payment channel: availability checks, WeChat pay, sign-in and mini program launch, and
 * Alipay. Robolectric has neither app installed. WeChatHelper.api is either left null or replaced
 * with InstalledWeChat, which records every request in sent. Answers from WeChat are simulated by
 * starting the wxapi entry activities with JSON extras, then idling the main looper so the posted
 * answers run. Static WeChat state is cleared before and after each test, so a pending result or
 * app id cannot leak into the next test.
 */
package com.telsavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import com.telsavan.host.Console;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.plugin.WeChatHelper;
import wechat.PendingResultHolder;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private static final String CHANNEL = "call com.telsavan/payment ";
    private MainActivity activity;
    private Console console;
    /**
     * Holds the requests captured by InstalledWeChat.sendReq, and call() polls it to learn when a
     * request went out. JUnit makes a new instance per test, so it starts empty each time.
     */
    private final List<BaseReq> sent = new ArrayList<>();

    @Before
    public void boot() {
        WeChatHelper.api = null;
        // windowFocusChanged(true) puts the activity in the focused state before any call is made.
        activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        console = new Console(activity.getFlutterEngine().getDartExecutor(), new PrintStream(new ByteArrayOutputStream()));
    }

    @After
    public void reset() {
        WeChatHelper.api = null;
        WeChatHelper.pendingResult = null;
        PendingResultHolder.appId = null;
    }

    @Test
    public void availabilityOfEachChannel() {
        // The channel name is trimmed and lower-cased, so " WeChat " is answered as wechat.
        console.handle(CHANNEL + "checkAvailability {\"channel\":\" WeChat \"}");
        assertEquals("reply {\"channel\":\"wechat\",\"available\":false,\"reason\":\"not_installed\",\"sandbox\":false}",
                console.awaitLine("reply", 5000));
        console.handle(CHANNEL + "checkAvailability {\"channel\":\"alipay\"}");
        assertEquals("reply {\"channel\":\"alipay\",\"available\":false,\"reason\":\"not_installed\",\"sandbox\":false}",
                console.awaitLine("reply", 5000));
        // Adding Alipay's package to the shadow package manager flips its availability to true.
        install("com.eg.android.AlipayGphone");
        console.handle(CHANNEL + "checkAvailability {\"channel\":\"alipay\"}");
        assertEquals("reply {\"channel\":\"alipay\",\"available\":true,\"reason\":\"available\",\"sandbox\":false}",
                console.awaitLine("reply", 5000));
        // The sandbox looks for Alipay's sandbox app, which is not installed.
        console.handle(CHANNEL + "checkAvailability {\"channel\":\"alipay\",\"sandbox\":true}");
        assertEquals("reply {\"channel\":\"alipay\",\"available\":false,\"reason\":\"not_installed\",\"sandbox\":true}",
                console.awaitLine("reply", 5000));
        // A channel the bridge does not know is answered as unsupported in a normal reply, not as
        // an error.
        console.handle(CHANNEL + "checkAvailability {\"channel\":\"paypal\"}");
        assertEquals("reply {\"channel\":\"paypal\",\"available\":false,\"reason\":\"unsupported\",\"sandbox\":false}",
                console.awaitLine("reply", 5000));
    }

    @Test
    public void wechatPayWithoutWeChatFails() {
        // Without WeChat, wechatPay fails with an error line rather than a reply.
        console.handle(CHANNEL + "wechatPay {\"appId\":\"wx1\",\"prepayId\":\"p1\"}");
        assertEquals("error wechat_not_installed WeChat is not installed.", console.awaitLine("error", 5000));
    }

    @Test
    public void alipayIsCancelledWithoutAlipay() {
        // A missing Alipay is reported as a cancelled payment with code 6001 in a normal reply,
        // which echoes sandbox true.
        console.handle(CHANNEL + "alipay {\"order\":\"app_id=1\",\"sandbox\":true}");
        assertEquals("reply {\"channel\":\"alipay\",\"success\":false,\"canceled\":true,\"code\":\"6001\","
                + "\"message\":\"Alipay is not installed\",\"result\":\"\",\"sandbox\":true}", console.awaitLine("reply", 5000));
    }

    @Test
    public void miniProgramLaunchSendsTheRequest() {
        console.handle(CHANNEL + "launchMiniProgram {\"userName\":\"gh_1\",\"path\":\"pages/a\"}");
        // Without an installed WeChat the launch still replies, with launched false and a code,
        // instead of an error.
        assertEquals("reply {\"launched\":false,\"code\":\"wechat_contract_send_failed\"}", console.awaitLine("reply", 5000));
        WeChatHelper.api = new InstalledWeChat();
        console.handle(CHANNEL + "launchMiniProgram {\"userName\":\"gh_1\",\"path\":\"pages/a\"}");
        assertEquals("reply {\"launched\":true,\"code\":\"launched\"}", console.awaitLine("reply", 5000));
        // The request that reached sendReq carries the userName given in the call.
        assertEquals("gh_1", ((com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram.Req) sent.get(0)).userName);
    }

    @Test
    public void payResultFromWeChatAnswersThePendingPaymentOnce() {
        WeChatHelper.api = new InstalledWeChat();
        // The handler is called directly, so answers to the pending payment can be collected later
        // into a list.
        List<Object> answers = call("wechatPay", Map.of("appId", "wx1", "prepayId", "p1"));
        assertEquals("p1", ((com.tencent.mm.opensdk.modelpay.PayReq) sent.get(0)).prepayId);
        // Nothing is answered until WeChat reports back.
        assertTrue(answers.isEmpty());
        // Two pay results arrive. The first (cancelled, t1) answers the payment; the second finds
        // nothing pending and is dropped.
        console.handle("start .wxapi.WXPayEntryActivity {\"type\":5,\"errCode\":-2,\"errStr\":\"cancel\",\"transaction\":\"t1\"}");
        console.handle("start .wxapi.WXPayEntryActivity {\"type\":5,\"errCode\":0,\"transaction\":\"t2\"}");
        // Idling the main looper runs the answers the entry activity posted.
        shadowOf(Looper.getMainLooper()).idle();
        // errCode -2 becomes the string code "-2", and errStr becomes the message.
        assertEquals(List.of(Map.of("channel", "wechat", "success", false, "canceled", true, "code", "-2",
                "message", "cancel", "transaction", "t1")), answers);
    }

    @Test
    public void cancellingAnswersThePendingWeChatPayOnce() {
        // With no WeChat payment pending, cancelling answers false.
        console.handle(CHANNEL + "cancelWechatPay {\"code\":\"-2\",\"message\":\"left\"}");
        assertEquals("reply false", console.awaitLine("reply", 5000));
        WeChatHelper.api = new InstalledWeChat();
        List<Object> answers = call("wechatPay", Map.of("appId", "wx1", "prepayId", "p1"));
        console.handle(CHANNEL + "cancelWechatPay {\"code\":\"-2\",\"message\":\"left\"}");
        // Cancelling the pending pay answers it with the given code and message, and the cancel
        // itself replies true.
        assertEquals("reply true", console.awaitLine("reply", 5000));
        assertEquals(List.of(Map.of("channel", "wechat", "success", false, "canceled", true, "code", "-2", "message", "left")), answers);
        // The pending result was used up, so a second cancel finds nothing and answers false.
        console.handle(CHANNEL + "cancelWechatPay {\"code\":\"-2\",\"message\":\"again\"}");
        assertEquals("reply false", console.awaitLine("reply", 5000));
    }

    @Test
    public void weChatSignInIsAnsweredForItsOwnState() {
        console.handle(CHANNEL + "wechatLogin {\"appId\":\"wx1\",\"state\":\"s1\"}");
        // Sign-in without WeChat is an error, unlike the mini program launch, which replies.
        assertEquals("error wechat_not_installed WeChat sign-in was not sent.", console.awaitLine("error", 5000));
        WeChatHelper.api = new InstalledWeChat();
        List<Object> answers = call("wechatLogin", Map.of("appId", "wx1", "state", "s1"));
        assertEquals("s1", ((com.tencent.mm.opensdk.modelmsg.SendAuth.Req) sent.get(0)).state);
        // A response whose state does not match the requested s1 is ignored and leaves the sign-in
        // pending.
        console.handle("start .wxapi.WXEntryActivity {\"type\":1,\"errCode\":0,\"code\":\"c0\",\"state\":\"forged\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answers.isEmpty());
        console.handle("start .wxapi.WXEntryActivity {\"type\":1,\"errCode\":0,\"code\":\"c1\",\"state\":\"s1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The matching response answers once, and the absent errStr is given as an empty string.
        assertEquals(List.of(Map.of("errCode", 0, "errStr", "", "code", "c1", "state", "s1")), answers);
    }

    @Test
    public void messageFromWeChatAndMiniProgramReturnBringTheAppToTheFront() {
        // With an app id on record, a message from WeChat (type 4) and a mini program return (type
        // 19) each start MainActivity.
        PendingResultHolder.appId = "wx1";
        for (String extras : new String[] {"{\"type\":4}", "{\"type\":19,\"errCode\":0}"}) {
            console.handle("start .wxapi.WXEntryActivity " + extras);
            Intent front = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), front.getComponent().getClassName());
            // Only the REORDER_TO_FRONT bit is required; other flags may also be set.
            assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        }
    }

    @Test
    public void sandboxOnlyForABooleanTrue() {
        // Only a JSON boolean true turns the sandbox on: the string "true" and the number 1 both
        // give false.
        console.handle(CHANNEL + "alipay {\"order\":\"o\",\"sandbox\":\"true\"}");
        assertTrue(console.awaitLine("reply", 5000).endsWith("\"sandbox\":false}"));
        console.handle(CHANNEL + "checkAvailability {\"channel\":\"wechat\",\"sandbox\":1}");
        assertTrue(console.awaitLine("reply", 5000).endsWith("\"sandbox\":false}"));
    }

    /** Calls the payment channel's registered handler and keeps what it answers, without waiting. */
    private List<Object> call(String method, Object arguments) {
        List<Object> answers = new ArrayList<>();
        MethodChannel.MethodCallHandler handler = (MethodChannel.MethodCallHandler)
                activity.getFlutterEngine().getDartExecutor().getMessageHandler("com.telsavan/payment");
        handler.onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                // Errors are recorded as "error <code>" strings in the same list as successes.
                answers.add("error " + code);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        });
        // Idles the main looper until a request reaches sent or 2 seconds pass; if no request is
        // sent, it returns after the full 2 seconds. Answers that arrive later are still added to
        // the returned list by the Result above.
        long deadline = System.currentTimeMillis() + 2000;
        while (sent.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers;
    }

    /**
     * Registers a bare PackageInfo so that package lookups find the package as installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat as it is on a phone that has it: installed, and every request sent. */
    private final class InstalledWeChat implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            sent.add(req);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Incoming intents go to a real SDK instance for app id wx1, so the entry activities
            // get the SDK's own parsing of what they receive.
            return WXAPIFactory.createWXAPI(activity, "wx1", false).handleIntent(intent, handler);
        }
    }
}
