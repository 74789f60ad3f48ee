/*
 * Wraps one optional byte array; as a data class, equality compares it by reference.
 */
package avatar2

data class AvatarTemplateConfig(
    val unifiedModelData: ByteArray?
)
