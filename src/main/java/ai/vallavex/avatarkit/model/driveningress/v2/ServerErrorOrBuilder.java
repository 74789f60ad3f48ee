/*
 * Read-only accessors shared by ServerError and its Builder: an integer code plus three strings,
 * each string also readable as UTF-8 bytes.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ServerErrorOrBuilder extends MessageLiteOrBuilder {

   int getCode();

   String getConnectionId();
  
   /**
    * ServerError re-encodes the string on each call.
    */
   ByteString getConnectionIdBytes();

   @Override
   MessageLite getDefaultInstanceForType();

   String getMessage();

   ByteString getMessageBytes();

   String getReqId();
  
   ByteString getReqIdBytes();

    @Override
    boolean isInitialized();
}
