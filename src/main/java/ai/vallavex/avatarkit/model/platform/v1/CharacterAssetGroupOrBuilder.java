package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.common.v1.CustomAnimation;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This is the read view of a character asset group. Fields with a has method track presence, so an
 * empty value can be told apart from an unset one. id, name, coverUrl and version lack has
 * methods, so for them an empty value cannot be told apart from unset.
 */
public interface CharacterAssetGroupOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The id.
   */
  public String getId();
  /**
   * @return The bytes for id.
   */
  public ByteString
      getIdBytes();

  /**
   * @return Whether the materialId field is set.
   */
  public boolean hasMaterialId();
  /**
   * @return The materialId.
   */
  public String getMaterialId();
  /**
   * @return The bytes for materialId.
   */
  public ByteString
      getMaterialIdBytes();

  /**
   * @return The name.
   */
  public String getName();
  /**
   * @return The bytes for name.
   */
  public ByteString
      getNameBytes();

  /**
   * @return The coverUrl.
   */
  public String getCoverUrl();
  /**
   * @return The bytes for coverUrl.
   */
  public ByteString
      getCoverUrlBytes();

  /**
   * Valid indexes for getAssets run from 0 to getAssetsCount() - 1.
   */
  java.util.List<Asset> 
      getAssetsList();
  Asset getAssets(int index);
  int getAssetsCount();

  /**
   * Valid indexes for getCustomAnimations run from 0 to getCustomAnimationsCount() - 1.
   */
  java.util.List<CustomAnimation> 
      getCustomAnimationsList();
  CustomAnimation getCustomAnimations(int index);
  int getCustomAnimationsCount();

  /**
   * @return Whether the updatedAt field is set.
   */
  public boolean hasUpdatedAt();
  /**
   * @return The updatedAt.
   */
  public com.google.protobuf.Timestamp getUpdatedAt();

  /**
   * @return Whether the createdBy field is set.
   */
  public boolean hasCreatedBy();
  /**
   * @return The createdBy.
   */
  public String getCreatedBy();
  /**
   * @return The bytes for createdBy.
   */
  public ByteString
      getCreatedByBytes();

  /**
   * @return Whether the taskId field is set.
   */
  public boolean hasTaskId();
  /**
   * @return The taskId.
   */
  public String getTaskId();
  /**
   * @return The bytes for taskId.
   */
  public ByteString
      getTaskIdBytes();

  /**
   * @return Whether the shapeNpy field is set.
   */
  public boolean hasShapeNpy();
  /**
   * @return The shapeNpy.
   */
  public ByteString getShapeNpy();

  /**
   * @return Whether the debugInfo field is set.
   */
  public boolean hasDebugInfo();
  /**
   * @return The debugInfo.
   */
  public com.google.protobuf.Struct getDebugInfo();

  /**
   * @return The version.
   */
  public String getVersion();
  /**
   * @return The bytes for version.
   */
  public ByteString
      getVersionBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
