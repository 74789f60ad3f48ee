/*
 * Accessors shared by AvatarTransform and its Builder; scale, x and y have no has methods and read
 * 0 when unset or cleared.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AvatarTransformOrBuilder extends MessageLiteOrBuilder {
   float getScale();

   float getX();

   float getY();

   boolean isInitialized();

   MessageLite getDefaultInstanceForType();
}
