/*
 * Adapts a Request.Builder to a Consumer, so each accepted string becomes another header under the
 * fixed name.
 */
package app.headers

import java.util.function.Consumer

import okhttp3.Request

class HeaderConsumer(
    @JvmField val builder: Request.Builder,
    @JvmField val name: String
) : Consumer<String> {
    override fun accept(value: String) {
        builder.addHeader(name, value)
    }
}
