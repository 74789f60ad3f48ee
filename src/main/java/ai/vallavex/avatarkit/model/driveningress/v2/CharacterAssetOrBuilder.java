/*
 * Read-only accessors over a character asset: id and version strings alongside their byte forms,
 * sub-messages for models, settings, animations, background, camera and creation and update
 * timestamps whose presence is reported by has methods, and an indexed list of custom animations.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import ai.vallavex.avatarkit.model.common.v1.CustomAnimation;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.Struct;

import java.util.List;

public interface CharacterAssetOrBuilder extends MessageLiteOrBuilder {
   String getCharacterId();

   ByteString getCharacterIdBytes();

   boolean hasModels();

   Models getModels();

   boolean hasCharacterSettings();

   Struct getCharacterSettings();

   boolean hasAnimations();

   Animations getAnimations();

   List<CustomAnimation> getCustomAnimationsList();

   /**
    * Takes an index from 0 up to getCustomAnimationsCount minus one, matching positions in
    * getCustomAnimationsList.
    */
   CustomAnimation getCustomAnimations(int index);

   int getCustomAnimationsCount();

   boolean hasBackground();

   ResourceHolder getBackground();

   boolean hasCamera();

   ResourceHolder getCamera();

   String getVersion();

   ByteString getVersionBytes();

   boolean hasCreatedAt();

   Timestamp getCreatedAt();

   boolean hasUpdatedAt();

   Timestamp getUpdatedAt();

   boolean isInitialized();

   MessageLite getDefaultInstanceForType();
}
