package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.jsonapi.v1.PaginationResponse;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Implemented by both the message and its Builder; the Builder's getAssetsList returns an
 * unmodifiable view, so edits go through its add or set methods.
 */
public interface ListAssetsResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * The assets.
   */
  List<Asset> getAssetsList();
  /**
   * The assets.
   */
  Asset getAssets(int index);
  /**
   * The assets.
   */
  int getAssetsCount();

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * The pagination information for paginating through results.
   */
  PaginationResponse getPagination();
  /**
   * The pagination information for paginating through results.
   */
  boolean hasPagination();

  @Override
  boolean isInitialized();
}
