package wechat

/** What WeChat's "open the app" request runs: bring the app to the front. */
typealias OpenCallback = () -> Unit
