package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.jsonapi.v1.PaginationRequest;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both the message and its Builder; Builder reads delegate to the instance being
 * built.
 */
public interface ListAssetsRequestOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * The pagination information for paginating through results.
   */
  PaginationRequest getPagination();
  /**
   * The pagination information for paginating through results.
   */
  boolean hasPagination();

  @Override
  boolean isInitialized();
}
