/*
 * Accessors shared by AvatarModels and its Builder; unset getters return default instances, so
 * check presence with the has methods.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AvatarModelsOrBuilder extends MessageLiteOrBuilder {
   ResourceHolder getShape();

   boolean hasShape();

   ModelResourceHolder getGs();

   boolean hasGs();

   boolean isInitialized();

   MessageLite getDefaultInstanceForType();
}
