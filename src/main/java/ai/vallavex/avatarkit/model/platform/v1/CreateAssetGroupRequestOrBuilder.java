/*
 * Read accessors for a request that creates an asset group from asset requests, asset bindings and
 * custom animations. It also carries optional metadata and debug structs, optional shape bytes, a
 * name, a version and an optional task id.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.common.v1.CustomAnimation;

import com.google.protobuf.Struct;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

import java.util.List;

public interface CreateAssetGroupRequestOrBuilder extends MessageLiteOrBuilder {
  List<CreateAssetRequest> getAssetsList();

  /**
   * Index i is meant to lie between zero and getAssetsCount minus one.
   */
  CreateAssetRequest getAssets(int i);

  int getAssetsCount();

  boolean hasMetadata();

  Struct getMetadata();

  List<AssetsBinding> getBindingsList();

  AssetsBinding getBindings(int i);

  int getBindingsCount();

  /**
   * hasShapeNpy is the way to tell unset shape bytes apart from bytes that are set.
   */
  boolean hasShapeNpy();

  ByteString getShapeNpy();

  String getName();

  ByteString getNameBytes();

  String getVersion();

  ByteString getVersionBytes();

  boolean hasDebugInfo();

  Struct getDebugInfo();

  List<CustomAnimation> getCustomAnimationsList();

  CustomAnimation getCustomAnimations(int i);

  int getCustomAnimationsCount();

  /**
   * hasTaskId tells an unset task id apart from a set one.
   */
  boolean hasTaskId();

  String getTaskId();

  ByteString getTaskIdBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
