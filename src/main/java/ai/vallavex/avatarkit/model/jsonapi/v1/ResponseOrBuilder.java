package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Any;

/**
 * Implemented by Response and its Builder. The Builder's list getters return unmodifiable views,
 * so lists change only through Builder methods. Indexed getters need an index from zero up to, but
 * not including, the count.
 */
public interface ResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:ai.vallavex.avatarkit.model.jsonapi.v1.Response)
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Response data.
   * </pre>
   */
  java.util.List<Any> 
      getDataList();
  /**
   * <pre>
   * Response data.
   * </pre>
   */
  int getDataCount();/**
   * <pre>
   * Response data.
   * </pre>
   */
  Any getData(int index);

  /**
   * <pre>
   * Error object(s).
   * </pre>
   *
   * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
   */
  java.util.List<ErrorObject> 
      getErrorsList();
  /**
   * <pre>
   * Error object(s).
   * </pre>
   *
   * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
   */
  int getErrorsCount();/**
   * <pre>
   * Error object(s).
   * </pre>
   *
   * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
   */
  ErrorObject getErrors(int index);

  @java.lang.Override
  MessageLite getDefaultInstanceForType();

  /**
   * Response always reports true here.
   */
  @java.lang.Override
  boolean isInitialized();
}
