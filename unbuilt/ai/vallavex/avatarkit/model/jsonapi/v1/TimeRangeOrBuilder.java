package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.f5_2;

public interface TimeRangeOrBuilder extends
    // @@protoc_insertion_point(interface_extends:ai.vallavex.avatarkit.model.jsonapi.v1.TimeRange)
    MessageLiteOrBuilder {

  /**
   * An unset start reads as f5_2.e, never null; only hasStart tells the two apart.
   */
  boolean hasStart();
  f5_2 getStart();

  boolean hasEnd();
  f5_2 getEnd();

  @java.lang.Override
  MessageLite getDefaultInstanceForType();

  @java.lang.Override
  boolean isInitialized();
}
