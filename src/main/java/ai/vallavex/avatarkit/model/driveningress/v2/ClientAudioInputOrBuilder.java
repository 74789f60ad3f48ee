/*
 * Read-only view implemented by both ClientAudioInput and its Builder, so callers can read the
 * request id, end flag, audio bytes and trace context from either.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ClientAudioInputOrBuilder extends MessageLiteOrBuilder {
   ByteString getAudio();

   @Override
   MessageLite getDefaultInstanceForType();

   boolean getEnd();

   String getReqId();

   ByteString getReqIdBytes();

   /**
    * In ClientAudioInput an unset trace context reads as the default instance, so use
    * hasTraceContext to tell unset from empty.
    */
   TraceContext getTraceContext();

   boolean hasTraceContext();

   @Override
   boolean isInitialized();
}
