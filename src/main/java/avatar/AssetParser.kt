/*
 * Turns a JSON avatar asset into a CharacterMeta in three stages: it checks that the required
 * sections exist, copies the JSON into an AvatarAsset built through its builder, and then maps
 * that built asset onto the CharacterMeta model. The models and animations sections share
 * parseResource and parseResourceHolder, which turn nested JSON objects into Resource values.
 * toResourceModel converts those Resources back into ResourceRef during the final mapping. A
 * missing required section raises IllegalArgumentException. Text that is not valid JSON makes the
 * JSONObject constructor throw JSONException.
 */
package avatar

import ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations
import ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset
import ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera
import ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation
import ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels
import ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform
import ai.vallavex.avatarkit.model.driveningress.v2.ModelResourceHolder
import ai.vallavex.avatarkit.model.driveningress.v2.Resource
import ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder
import org.json.JSONException
import org.json.JSONObject

object AssetParser {

    /**
     * The checks only test that section keys exist. Keys inside a section fall back to defaults
     * (empty string, 0.0, or 1.0 for scale), so a present but empty 'camera' object passes.
     * avatarId is never read from the JSON; it becomes characterId exactly as passed.
     */
    @Throws(JSONException::class)
    fun parseAsset(content: String, avatarId: String): CharacterMeta {
        val root = JSONObject(content)

        // Basic structure validation
        val models = root.optJSONObject("models")
        // 'models' must be an object, but has() only tests that 'gs' and 'shape' are keys. A value
        // that is not an object passes here, is skipped by optJSONObject later, and ends up as the
        // empty placeholder resource.
        if (models == null) {
            throw IllegalArgumentException("Not an AvatarAsset: missing 'models'")
        }
        if (!models.has("gs")) {
            throw IllegalArgumentException("Not an AvatarAsset: missing 'models.gs' (legacy or unsupported format)")
        }
        if (!models.has("shape")) {
            throw IllegalArgumentException("Invalid AvatarAsset: missing 'models.shape'")
        }

        val animations = root.optJSONObject("animations")
        if (animations == null) {
            throw IllegalArgumentException("Invalid AvatarAsset: missing 'animations'")
        }
        if (!animations.has("frameIdle")) {
            throw IllegalArgumentException("Invalid AvatarAsset: missing 'animations.frameIdle'")
        }

        // camera and transform are checked only for presence, not type. If either is not an
        // object, optJSONObject skips it below and the matching setting in the result is null.
        if (!root.has("camera")) {
            throw IllegalArgumentException("Invalid AvatarAsset: missing 'camera'")
        }
        if (!root.has("transform")) {
            throw IllegalArgumentException("Invalid AvatarAsset: missing 'transform'")
        }

        val builder = AvatarAsset.newBuilder()

        // top-level
        root.optString("version", "").takeIf { it.isNotEmpty() }?.let { builder.version = it }
        // Flags are added in array order. If the array is absent, the flag list stays empty.
        root.optJSONArray("compatibilityFlags")?.let { arr ->
            for (i in 0 until arr.length()) {
                builder.addCompatibilityFlags(arr.getString(i))
            }
        }

        // models
        root.optJSONObject("models")?.let { m ->
            val models = AvatarModels.newBuilder()
            // shape is wrapped in a ResourceHolder whose inner resource is set only when
            // 'resource' is an object.
            m.optJSONObject("shape")?.let { s ->
                models.shape = parseResourceHolder(s)
            }
            // The gs resource and xrResource are parsed independently. Either one can be absent
            // without affecting the other.
            m.optJSONObject("gs")?.let { gs ->
                val gsHolder = ModelResourceHolder.newBuilder()
                gs.optJSONObject("resource")?.let { r -> gsHolder.resource = parseResource(r) }
                gs.optJSONObject("xrResource")?.let { r -> gsHolder.xrResource = parseResource(r) }
                models.gs = gsHolder.build()
            }
            builder.models = models.build()
        }

        // animations
        root.optJSONObject("animations")?.let { a ->
            val anim = AvatarAnimations.newBuilder()
            a.optJSONObject("frameIdle")?.let { fi -> anim.frameIdle = parseResourceHolder(fi) }
            a.optJSONObject("frameFallback")?.let { ff -> anim.frameFallback = parseResourceHolder(ff) }
            a.optJSONArray("customAnimations")?.let { arr ->
                for (i in 0 until arr.length()) {
                    // Entries that are not objects are skipped. Entries without a name get an
                    // empty one and are dropped later by the filter during mapping.
                    val item = arr.optJSONObject(i) ?: continue
                    val custom = AvatarCustomAnimation.newBuilder()
                        .setName(item.optString("name", ""))
                    item.optJSONObject("resource")?.let { r -> custom.resource = parseResource(r) }
                    anim.addCustomAnimations(custom.build())
                }
            }
            builder.animations = anim.build()
        }

        // camera
        root.optJSONObject("camera")?.let { c ->
            val camera = AvatarCamera.newBuilder()
                .setFovXRadians(c.optDouble("fovXRadians", 0.0).toFloat())
                .setFovYRadians(c.optDouble("fovYRadians", 0.0).toFloat())
                .setRotation(c.optDouble("rotation", 0.0).toFloat())
                .setTranslationX(c.optDouble("translationX", 0.0).toFloat())
                .setTranslationY(c.optDouble("translationY", 0.0).toFloat())
                .setTranslationZ(c.optDouble("translationZ", 0.0).toFloat())
            // Each missing camera field defaults to 0.0, and every double is narrowed to Float.
            builder.setCamera(camera.build())
        }

        // transform
        root.optJSONObject("transform")?.let { t ->
            val transform = AvatarTransform.newBuilder()
                .setScale(t.optDouble("scale", 1.0).toFloat())
                .setX(t.optDouble("x", 0.0).toFloat())
                .setY(t.optDouble("y", 0.0).toFloat())
            // scale falls back to 1.0 and the offsets to 0.0, the same fallbacks
            // TransformSettingsSerializer uses.
            builder.setTransform(transform.build())
        }

        val raw = builder.build()

        // updatedAt is read straight from the JSON because it is not copied into the asset. A
        // missing key yields an empty string.
        val json = JSONObject(content)
        val updatedAtStr = json.optString("updatedAt", "")

        // createdAt, camera, background and _cachedModelType are always null here. shape,
        // gsStandard and frameIdle use ResourceRef("", "", "") when their section was not set.
        // Camera and transform settings come out null only if the asset lacks them.
        return CharacterMeta(
            characterId = avatarId,
            version = raw.version,
            createdAt = null,
            updatedAt = updatedAtStr,
            camera = null,
            models = Models(
                shape = raw.models.takeIf { it.hasShape() }?.let {
                    ModelResource(it.shape.resource.toResourceModel())
                } ?: ModelResource(ResourceRef("", "", "")),
                gsStandard = raw.models.takeIf { it.hasGs() }?.let {
                    // gsHigh and gsUltra are not passed, so they keep their null defaults.
                    // xrResource is mapped only when it was set.
                    ModelResource(
                        resource = it.gs.resource.toResourceModel(),
                        xrResource = it.gs.takeIf { gs -> gs.hasXrResource() }?.xrResource?.toResourceModel()
                    )
                } ?: ModelResource(ResourceRef("", "", ""))
            ),
            animations = Animations(
                frameIdle = raw.animations.takeIf { it.hasFrameIdle() }?.let {
                    AnimationResource(it.frameIdle.resource.toResourceModel())
                } ?: AnimationResource(ResourceRef("", "", "")),
                frameFallback = raw.animations.takeIf { it.hasFrameFallback() }?.let {
                    // frameFallback is the only animation left null when absent. Custom animations
                    // are kept only if they have a name, a resource and a non-empty remote. For
                    // example, {"name":"wave","resource":{"remote":""}} is dropped.
                    AnimationResource(it.frameFallback.resource.toResourceModel())
                },
                customAnimations = raw.animations.customAnimationsList
                    .filter { it.name.isNotEmpty() && it.hasResource() && it.resource.remote.isNotEmpty() }
                    .map { CustomAnimationResource(it.name, it.resource.toResourceModel()) }
            ),
            background = null,
            characterSettings = CharacterSettings(
                camera = raw.takeIf { it.hasCamera() }?.let { cam ->
                    CameraSettings(
                        cam.camera.rotation,
                        cam.camera.fovXRadians,
                        cam.camera.fovYRadians,
                        cam.camera.translationX,
                        cam.camera.translationY,
                        cam.camera.translationZ,
                    )
                },
                transform = raw.takeIf { it.hasTransform() }?.let { t ->
                    TransformSettings(
                        t.transform.x,
                        t.transform.y,
                        t.transform.scale
                    )
                }
            ),
            compatibilityFlags = raw.compatibilityFlagsList.toList(),
            _cachedModelType = null
        )
    }

    /**
     * Copies type, local and remote one-to-one into the serializable ResourceRef.
     */
    private fun Resource.toResourceModel(): ResourceRef = ResourceRef(
        type = this.type,
        local = this.local,
        remote = this.remote
    )

    /**
     * Each field missing from the JSON becomes an empty string rather than null.
     */
    private fun parseResource(obj: JSONObject): Resource {
        return Resource.newBuilder()
            .setType(obj.optString("type", ""))
            .setLocal(obj.optString("local", ""))
            .setRemote(obj.optString("remote", ""))
            .build()
    }

    /**
     * The holder's resource stays unset when 'resource' is absent or is not an object.
     */
    private fun parseResourceHolder(obj: JSONObject): ResourceHolder {
        val b = ResourceHolder.newBuilder()
        obj.optJSONObject("resource")?.let { b.resource = parseResource(it) }
        return b.build()
    }
}
