/*
 * Gives existing classes extra names in this package; an alias is the same type as its target, so
 * values pass between the names freely, and any change to the target class reaches every alias.
 */
package app.avatar

// One thing under several names: the SDK object (AvatarSDK in DeviceProfile.kt) and its logger (AvatarTracker).
internal typealias DeviceProfile = AvatarSDK
internal typealias AvatarSdk = AvatarSDK
internal typealias Logger = AvatarTracker
internal typealias Logger2 = AvatarTracker
internal typealias AvatarConfig = AvatarAsset2
internal typealias CloudSession = DrivingSocketSession
internal typealias AudioFormatResolver = OpusConfigValidator
/**
 * The platform view answers to three names.
 */
internal typealias EventHub = AvatarPlatformView
internal typealias JsonEventChannel = AvatarPlatformView
internal typealias ControllerHolder = AvatarPlatformView
internal typealias MessageFactory = ConversationController
internal typealias StringAttribute = StringValue
internal typealias BooleanAttribute = BooleanValue
internal typealias LongAttribute = LongValue
internal typealias DoubleAttribute = DoubleValue
