/*
 * A bound function reference acts as a one-argument function whose behaviour is picked by kind.
 * Kind 0 takes a Context and returns WeChatHelper.getApi's IWXAPI; any other kind passes a
 * Throwable to an ErrorReceiver and returns Unit.
 */
package payment.plugin

import android.content.Context
import async.ErrorReceiver
import kotlin.jvm.internal.FunctionReferenceImpl

class ChannelFunctionRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Neither the argument nor the receiver is checked against kind, so a mismatch raises
        // ClassCastException.
        when (kind) {
            0 -> {
                val context = p1 as Context
                return (receiver as WeChatHelper).getApi(context)
            }
            else -> {
                val throwable = p1 as Throwable
                (receiver as ErrorReceiver).onError(throwable)
                return Unit
            }
        }
    }
}
