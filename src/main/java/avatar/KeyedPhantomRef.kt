/*
 * Keeps the referent's id alongside a phantom reference, because get() on a phantom reference
 * always returns null.
 */
package avatar

import app.avatar.AvatarAsset2
import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

class KeyedPhantomRef(referent: AvatarAsset2, queue: ReferenceQueue<in AvatarAsset2>) :
    PhantomReference<AvatarAsset2>(referent, queue) {
    val key: String = referent.id
}
