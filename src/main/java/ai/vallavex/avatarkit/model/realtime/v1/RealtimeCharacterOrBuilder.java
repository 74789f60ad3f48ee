/*
 * Read-only accessors for a realtime character message: each string field pairs a String getter
 * with a UTF-8 ByteString getter, the Struct and Timestamp fields carry presence checks, and
 * scenes and asset groups are repeated lists read whole or by index.
 */
package ai.vallavex.avatarkit.model.realtime.v1;

import ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup;

import com.google.protobuf.Struct;
import com.google.protobuf.Timestamp;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

import java.util.List;

public interface RealtimeCharacterOrBuilder extends MessageLiteOrBuilder {
  String getId();

  ByteString getIdBytes();

  String getName();

  ByteString getNameBytes();

  String getDescription();

  ByteString getDescriptionBytes();

  String getModelInfo();

  ByteString getModelInfoBytes();

  /**
   * Tells an unset settings Struct apart from an empty one.
   */
  boolean hasModelSettings();

  Struct getModelSettings();

  boolean hasCharacterSettings();

  Struct getCharacterSettings();

  List<String> getSceneList();

  int getSceneCount();

  /**
   * Valid indexes run from zero to getSceneCount() minus one, and the same range holds for
   * getSceneBytes.
   */
  String getScene(int index);

  ByteString getSceneBytes(int index);

  String getStatus();

  ByteString getStatusBytes();

  String getVersion();

  ByteString getVersionBytes();

  boolean hasUpdatedAt();

  Timestamp getUpdatedAt();

  List<CharacterAssetGroup> getAssetGroupsList();

  CharacterAssetGroup getAssetGroups(int index);

  int getAssetGroupsCount();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
