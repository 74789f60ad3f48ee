/*
 * Receives intents on creation and on redelivery, and looks up a stored app id. If an id is
 * present, it builds an API for that id and passes the intent along with a result handler wired to
 * bringAppToFront. The activity then finishes.
 */
package com.telsavan.ai.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.notification.NotificationParams as WXResultHandler
import wechat.PendingResultHolder

class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatchIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the redelivered intent means later getIntent calls see the newest one.
        setIntent(intent)
        dispatchIntent(intent)
    }

    fun dispatchIntent(intent: Intent?) {
        if (intent != null) {
            val appId = PendingResultHolder.readString(PendingResultHolder.appId, "")
            // An empty stored id, which is also the default when nothing is stored, means the
            // intent is dropped unhandled.
            if (appId.isNotEmpty()) {
                PendingResultHolder.createApi(applicationContext, appId)
                    .handleIntent(intent, WXResultHandler(::bringAppToFront, 2))
            }
        }
        // The activity finishes on every path, whether or not the intent was handled.
        finish()
    }

    // Brings the app's launcher task back to the front.
    private fun bringAppToFront() {
        // Returns without doing anything when the package has no launcher intent.
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(launchIntent)
    }

}
