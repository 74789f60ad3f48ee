/*
 * Packs a kind code and three untyped slots into a Runnable, and run() casts the slots to whatever
 * types the chosen branch expects. A task built with values of the wrong type, or with null where
 * a value is required, fails with a cast error only when it runs. The branches deliver a
 * background call's result through a Handler, download a file into a target directory, replay
 * lifecycle callbacks up to a host's state, start an Intent, handle billing timeouts and requests,
 * run an async executor, make a payment call, send an encrypted JSON POST and report the outcome,
 * and show a warning dialog. Results computed off the Handler's thread go back to it through
 * Handler.post, wrapped in a StateHolder.
 */
package task

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.util.Log
import alert.ConfirmClickListener
import alert.DialogKeyListener
import billing.BillingLogger
import billing.BillingResults
import billing.BillingService
import billing.RequestParams
import callbacks.ResponseHandler
import com.adjust.sdk.scheduler.AsyncTaskExecutor
import com.alipay.sdk.app.PayTask
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.internal.play_billing.zzie
import dispatch.StateHolder
import download.DownloadTarget
import encrypt.EncryptUtils
import host.CallbackHost
import install.DownloadCallback
import io.flutter.plugins.inapppurchase.e_2
import io.flutter.plugins.inapppurchase.f_2
import payment.PayOrder
import query.ProductQuery
import remote.DownloadInfo
import report.EventReporter
import scheme.SchemeLauncher
import sdk.util.KeyValueCodec
import sdk.util.LogUtils
import sdk.util.SdkUtils
import stats.MathUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * Runnable whose work is picked by [kind]; the meaning of [one], [two] and [three]
 * depends on that kind.
 */
class MultiTask private constructor(
    val kind: Int,
    var one: Any? = null,
    var two: Any? = null,
    var three: Any? = null,
) : Runnable {
    /**
     * Yields kind 0 with every slot null, so the slots must be filled before run(), because
     * casting null to the non-null BackgroundCall type throws.
     */
    constructor() : this(kind = 0)

    /**
     * The flag is ignored; the three values go into one, two and three in the order given.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, first: Any?, second: Any?, third: Any?, flag: Boolean) : this(
        kind = kind,
        one = first,
        two = second,
        three = third,
    )

    // the value for [three] comes first here
    constructor(last: Any?, first: Any?, second: Any?, kind: Int) : this(
        kind = kind,
        one = first,
        two = second,
        three = last,
    )

    /**
     * Always kind 8: the arguments go in one, the executor in two and the result Handler in three;
     * the cast only changes the array's declared element type.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(task: AsyncTaskExecutor<*, *>, args: Array<out Any?>, handler: Handler) : this(
        kind = 8,
        one = args as Array<Any?>,
        two = task,
        three = handler,
    )

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch returns after its work, and any kind outside 0 to 10, negative ones
        // included, falls through to the dialog branch at the end.
        when (kind) {
            0 -> {
                val q = one as BackgroundCall<Any?>
                var res: Any? = null
                // An exception from call() is swallowed, so res stays null and the callback is
                // still given a result.
                try {
                    res = q.call()
                } catch (e: Exception) {
                }
                val b = two as ResultCallback<Any?>
                // three must be a non-null Handler; posting StateHolder code 17 delivers the
                // result on that Handler's thread instead of the current one.
                var handler: Any = three!!
                (handler as Handler).post(StateHolder(17, b, res))
                return
            }

            1 -> {
                val b = three as DownloadTarget
                val dirPath = b.path
                val file = File(dirPath)
                // Deletes any existing directory and then recreates it, so nothing from an earlier
                // download is left; mkdir makes only the last path segment.
                if (file.exists()) KeyValueCodec.deletePath(dirPath)
                file.mkdir()

                val q = one as DownloadInfo
                val string: String = q.url

                var zipPath = "${b.path}/downloading.zip"
                val callback = two as DownloadCallback
                try {
                    val connection = URL(string).openConnection() as HttpURLConnection
                    connection.connect()
                    // Any status other than 200, redirects included, becomes an IOException and
                    // goes to the catch below.
                    if (connection.responseCode != 200) {
                        throw IOException("Server returned HTTP ${connection.responseCode}")
                    } else {
                        connection.contentLength

                        val file = File(zipPath)
                        // Removes any older file of the same name before the new copy is written.
                        if (file.exists()) file.delete()
                        val inputStream = connection.inputStream
                        // both streams are closed whether the copy succeeds or fails
                        inputStream.use {
                            FileOutputStream(file).use { fileOutputStream ->
                                val buffer = ByteArray(4096)
                                // Copies in 4096-byte chunks until read returns -1; for example, a
                                // 10000-byte body is written as 4096, 4096 and 1808 bytes.
                                while (true) {
                                    val read = inputStream.read(buffer)
                                    if (read == -1) break
                                    fileOutputStream.write(buffer, 0, read)
                                }
                                // Runs while both streams are still open; they are closed only
                                // after it returns.
                                callback.onComplete()
                            }
                        }
                    }
                } catch (th: Throwable) {
                    LogUtils.error(th)

                    // On any failure onComplete is not called; the callback's target, cast to
                    // DownloadTarget, is marked as no longer downloading.
                    val b = callback.target
                    (b as DownloadTarget).isDownloading = false
                }
                return
            }

            2 -> {
                val activity = one as LifecycleCallback
                val lifecycle: CallbackHost = three as CallbackHost
                // Replays callbacks in order up to the host's state: state 3 gives onCreate,
                // onStart and onResume, and a state of 0 or less calls nothing. onCreate gets the
                // saved sub-bundle under key two, or null when no state was saved.
                if (lifecycle.state > 0) {
                    activity.onCreate((lifecycle.savedState as Bundle?)?.getBundle(two as String))
                }
                if (lifecycle.state >= 2) {
                    activity.onStart()
                }
                if (lifecycle.state >= 3) {
                    activity.onResume()
                }
                if (lifecycle.state >= 4) {
                    activity.onStop()
                }
                if (lifecycle.state >= 5) {
                    activity.onDestroy()
                }
                return
            }

            3 -> {
                try {
                    // The Activity is preferred; when it is null the session context is used, and
                    // if that is null too no Intent is started and no waiter is notified.
                    val activity: Activity? = (three as SchemeLauncher).activity
                    if (activity != null) {
                        activity.startActivity(one as Intent)
                    } else {
                        SdkUtils.putLogValue(
                            (three as SchemeLauncher).session,
                            "biz",
                            "ErrActNull2",
                            ""
                        )
                        val context = (three as SchemeLauncher).session.context
                        if (context != null) {
                            context.startActivity(one as Intent)
                        }
                    }
                } catch (th: Throwable) {
                    // Only an exception from starting the Intent reaches the notify below; it is
                    // first logged and tracked.
                    SdkUtils.putThrowableValue(
                        (three as SchemeLauncher).session,
                        "biz",
                        "ErrActEx2",
                        th
                    )
                    MathUtil.trackActivity(
                        (three as SchemeLauncher).session,
                        (three as SchemeLauncher).activity,
                        "startActivityEx"
                    )
                    // wakes the thread waiting for the scheme result
                    synchronized(two!!) {
                        // notify() must run while holding the monitor of two; otherwise it throws
                        // IllegalMonitorStateException, which this catch logs.
                        try {
                            (three as SchemeLauncher).result = "scheme_failed"
                            (two as java.lang.Object).notify()
                        } catch (e: Throwable) {
                            SdkUtils.putThrowableValue(
                                (three as SchemeLauncher).session,
                                "biz",
                                "BSAResultEx",
                                e
                            )
                        }
                    }
                }
                return
            }

            // Logs a timeout result, then gives the service-timeout result and the query's
            // products to the listener.
            4 -> {
                (one as BillingLogger).logResult(
                    4, zzie.EXECUTE_ASYNC_TIMEOUT, BillingResults.serviceTimeout
                )
                (two as f_2).f(BillingResults.serviceTimeout, (three as ProductQuery).products)
                return
            }

            5 -> {
                // Kinds 5 to 7 pass the slots in order (service, request, listener) to static
                // BillingService helpers.
                BillingService.runHandlerTask(one as BillingService, two as ResponseHandler, three as e_2)
                return
            }

            6 -> {
                BillingService.runQueryTask(one as BillingService, two as ProductQuery, three as f_2)
                return
            }

            7 -> {
                BillingService.runParamsTask(one as BillingService, two as RequestParams, three as f_2)
                return
            }

            8 -> {
                // doInBackground runs on the current thread with the spread arguments; the result
                // is posted with code 29 and this task, so the receiver gets both.
                val result = (two as AsyncTaskExecutor<Any?, Any?>).doInBackground(*(one as Array<out Any?>))
                val handler = three as Handler
                handler.post(StateHolder(29, this, result, false))
                return
            }

            9 -> {
                // Passes the PayTask, the order and the string to the static PayTask helper.
                PayTask.a(three as PayTask, one as PayOrder, two as String)
                return
            }

            10 -> {
                // Stays empty unless the catch below can read a log id header from the response.
                var logId = ""
                // one is passed to the reporter, and str is both the debug log tag and the second
                // argument of the encryption helper.
                val context = one as String
                val properties = two as JSONObject
                val str = three as String

                var httpCon: HttpURLConnection? = null
                var outputStream: OutputStream? = null
                var inputStream: InputStream? = null
                val url = "https://analytics.oceanengine.com/sdk/app/"

                try {
                    httpCon = URL(url).openConnection() as HttpURLConnection
                    httpCon.requestMethod = "POST"
                    httpCon.useCaches = false
                    // Connecting and reading each give up after 5000 ms and throw, which leads to
                    // the failure report.
                    httpCon.connectTimeout = 5000
                    httpCon.readTimeout = 5000
                    // Marks the body as encrypted; it is the EncryptUtils result serialized as
                    // UTF-8 JSON.
                    httpCon.setRequestProperty("enable-encrypt", "1")
                    httpCon.setRequestProperty("Content-Type", "application/json")
                    httpCon.doOutput = true
                    httpCon.doInput = true
                    httpCon.connect()
                    outputStream = httpCon.outputStream

                    outputStream.write(EncryptUtils.doInClient(properties, str).toString().toByteArray(Charsets.UTF_8))
                    outputStream.close()
                    inputStream = httpCon.inputStream
                    // The response body must parse as JSON; a parse error goes to the catch and is
                    // reported as a failure.
                    val response = JSONObject(String(inputStream.readBytes(), Charsets.UTF_8))
                    inputStream.close()

                    // A status of 400 or more makes getInputStream throw first, so those cases
                    // reach the catch, and this check only sees other codes.
                    val responseCode = httpCon.responseCode
                    val headerField = httpCon.getHeaderField("X-Tt-Logid") ?: ""
                    if (b_2.settings.debug) {
                        Log.d(str, "post: response: $responseCode\t${httpCon.getHeaderField("X-Tt-Logid")}")
                    }
                    if (responseCode != 200) {
                        // Reports only when a reporter is configured, with failure code 5 and the
                        // response body as the exception message.
                        if (b_2.settings.reporter as EventReporter? != null) {
                            EventReporter.reportFailure(context, 5, headerField, Exception(response.toString()))
                        }
                    } else if (b_2.settings.reporter as EventReporter? != null) {
                        EventReporter.reportSuccess(context, headerField)
                    }
                } catch (e: Exception) {
                    // report the failure with the log id of the response, if one came
                    if (httpCon != null) {
                        try {
                            // Reading the header can itself throw, so it is guarded and logId
                            // stays empty on error.
                            val headerField = httpCon.getHeaderField("X-Tt-Logid")
                            if (headerField != null) {
                                logId = headerField
                            }
                        } catch (e2: Exception) {
                        }
                    }
                    if (b_2.settings.reporter as EventReporter? != null) {
                        EventReporter.reportFailure(context, 5, logId, e)
                    }
                    if (b_2.settings.debug) {
                        Log.d(str, "request error" + e.message)
                    }
                } finally {
                    // Releases the connection on every path, then closes any stream that was
                    // opened.
                    httpCon?.disconnect()
                    outputStream?.close()
                    inputStream?.close()
                }
                return
            }

            else -> {
                val activity = one as Activity
                // The click listener is given this task; the button is added only when its label
                // is not empty.
                val listener = ConfirmClickListener(this)
                val builder = AlertDialog.Builder(activity)
                TextUtils.isEmpty(null)
                if (!TextUtils.isEmpty("\u786e\u5b9a")) {
                    builder.setNegativeButton("\u786e\u5b9a", listener)
                }
                builder.setTitle("\u5b89\u5168\u8b66\u544a")
                builder.setMessage("\u5b89\u5168\u8fde\u63a5\u8bc1\u4e66\u6821\u9a8c\u65e0\u6548\uff0c\u5c06\u65e0\u6cd5\u4fdd\u8bc1\u8bbf\u95ee\u6570\u636e\u7684\u5b89\u5168\u6027\uff0c\u8bf7\u5b89\u88c5\u652f\u4ed8\u5b9d\u540e\u91cd\u8bd5\u3002")
                val dialog: Dialog = builder.create()
                // Touching outside cannot dismiss the dialog, and key events go to
                // DialogKeyListener.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setOnKeyListener(DialogKeyListener())
                try {
                    // show() can throw, for example when the Activity's window is gone; the error
                    // is logged with the mspl tag and otherwise swallowed.
                    dialog.show()
                } catch (e: Throwable) {
                    LogUtils.info("mspl", "showDialog ")
                    val writer = StringWriter()
                    e.printStackTrace(PrintWriter(writer))
                    writer.toString()
                }
                return
            }
        }
    }
}
