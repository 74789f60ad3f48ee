/*
 * Forwards the intent it is created with, and any intent redelivered later, to the API from
 * WeChatHelper with an EventReporter handler. It finishes right after each one.
 */
package com.telsavan.ai.wxapi

import payment.plugin.WeChatHelper
import reporting.EventReporter
import android.app.Activity
import android.content.Intent
import android.os.Bundle

class WXPayEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntent()?.let {
            WeChatHelper.getApi(applicationContext).handleIntent(it, EventReporter(10))
        }
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stored so that getIntent returns the newest intent.
        setIntent(intent)
        intent?.let {
            WeChatHelper.getApi(applicationContext).handleIntent(it, EventReporter(10))
        }
        finish()
    }
}
