package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

public interface TimeRangeOrBuilder extends
    // @@protoc_insertion_point(interface_extends:ai.vallavex.avatarkit.model.jsonapi.v1.TimeRange)
    MessageLiteOrBuilder {

  /**
   * An unset start reads as Timestamp.getDefaultInstance(), never null; only hasStart tells the two apart.
   */
  boolean hasStart();
  Timestamp getStart();

  boolean hasEnd();
  Timestamp getEnd();

  @java.lang.Override
  MessageLite getDefaultInstanceForType();

  @java.lang.Override
  boolean isInitialized();
}
