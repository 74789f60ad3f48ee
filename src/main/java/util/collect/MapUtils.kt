package util.collect

import core.EventField

object MapUtils {
    /** A map in the order the fields are given, as the channels' replies are built. */
    @JvmStatic
    fun mapOf(vararg fields: EventField): Map<Any?, Any?> = fields.associate { it.first to it.second }
}
