package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.common.v1.CustomAnimation;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Struct;

import java.util.List;

/**
 * Only fields with a has method track presence; id has none, so an empty id cannot be told apart
 * from an unset one.
 */
public interface UpdateAssetGroupRequestOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The id.
   */
  String getId();
  /**
   * @return The bytes for id.
   */
  ByteString getIdBytes();

  /**
   * @return Whether the name field is set.
   */
  boolean hasName();
  /**
   * @return The name.
   */
  String getName();
  /**
   * @return The bytes for name.
   */
  ByteString getNameBytes();

  /**
   * @return Whether the debugInfo field is set.
   */
  boolean hasDebugInfo();
  /**
   * @return The debugInfo.
   */
  Struct getDebugInfo();

  /**
   * @return Whether the taskId field is set.
   */
  boolean hasTaskId();
  /**
   * @return The taskId.
   */
  String getTaskId();
  /**
   * @return The bytes for taskId.
   */
  ByteString getTaskIdBytes();

  /**
   * Valid indexes for getAssets run from 0 to getAssetsCount() - 1; the same holds for bindings
   * and custom animations.
   */
  List<PutAssetRequest>
  getAssetsList();
  PutAssetRequest getAssets(int index);
  int getAssetsCount();

  List<AssetsBinding>
  getBindingsList();
  AssetsBinding getBindings(int index);
  int getBindingsCount();

  /**
   * @return Whether the shapeNpy field is set.
   */
  boolean hasShapeNpy();
  /**
   * @return The shapeNpy.
   */
  ByteString getShapeNpy();

  List<CustomAnimation>
  getCustomAnimationsList();
  CustomAnimation getCustomAnimations(int index);
  int getCustomAnimationsCount();

  /**
   * @return Whether the metadata field is set.
   */
  boolean hasMetadata();
  /**
   * @return The metadata.
   */
  Struct getMetadata();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
