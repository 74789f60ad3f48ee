/*
 * Supplies list serializers on demand for the lazy holders in the data classes' childSerializers
 * arrays.
 */
package avatar

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** Lazily creates list serializers; `kind` selects the element serializer. */
class SerializerFactory(arity: Int, private val kind: Int) : Lambda<Any>(arity), Function0<Any> {
    /**
     * Kind 0 selects CustomAnimationResourceSerializer elements, and any other kind selects String
     * elements.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ListSerializer(CustomAnimationResourceSerializer)
        else -> ListSerializer(String.serializer())
    }

    companion object {
        /**
         * Shared instances; Animations passes customAnimationList to lazy.
         */
        val customAnimationList = SerializerFactory(0, 0)
        val stringList = SerializerFactory(0, 1)
    }
}
