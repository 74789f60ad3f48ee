/*
 * Read accessors shared by AvatarAsset and its Builder, so callers can read either; the Builder
 * forwards each call to the message it wraps.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

import java.util.List;

public interface AvatarAssetOrBuilder extends MessageLiteOrBuilder {
   AvatarAnimations getAnimations();

   AvatarCamera getCamera();

   String getCompatibilityFlags(int index);

   ByteString getCompatibilityFlagsBytes(int index);

   int getCompatibilityFlagsCount();

   /**
    * AvatarAsset returns its backing list here, while the Builder returns an unmodifiable view of
    * it.
    */
   List<String> getCompatibilityFlagsList();

   @Override
   MessageLite getDefaultInstanceForType();

   AvatarModels getModels();

   AvatarTransform getTransform();

   Timestamp getUpdatedAt();

   String getVersion();

   ByteString getVersionBytes();

   /**
    * Presence is reported separately because the getters return the default instance when a field
    * is unset.
    */
   boolean hasAnimations();

   boolean hasCamera();

   boolean hasModels();

   boolean hasTransform();

   boolean hasUpdatedAt();

   @Override
   boolean isInitialized();
}
