package app.audio

import io.flutter.plugin.common.MethodChannel

/** The call that a device-id lookup (DeviceIdProvider.fetchIds) answers. */
class OaidResultSender(@JvmField val result: MethodChannel.Result)
