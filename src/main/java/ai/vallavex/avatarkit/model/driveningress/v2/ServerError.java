package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ServerError extends GeneratedMessageLite<ServerError, ServerError.Builder> implements ServerErrorOrBuilder {
   
   public static final int CODE_FIELD_NUMBER = 3;
   public static final int CONNECTION_ID_FIELD_NUMBER = 1;
   public static final int MESSAGE_FIELD_NUMBER = 4;
   private static volatile Parser PARSER;
   public static final int REQ_ID_FIELD_NUMBER = 2;
   private static final ServerError DEFAULT_INSTANCE = new ServerError();
   private int code_;
   private String connectionId_ = "";
   private String reqId_ = "";
   private String message_ = "";


   private ServerError() {
   }

   private void clearCode() {
      this.code_ = 0;
   }

   private void clearConnectionId() {
      this.connectionId_ = getDefaultInstance().getConnectionId();
   }

   private void clearMessage() {
      this.message_ = getDefaultInstance().getMessage();
   }

   private void clearReqId() {
      this.reqId_ = getDefaultInstance().getReqId();
   }

    public static ServerError getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
   }

   public static ServerError parseDelimitedFrom(InputStream input) throws IOException {
      return (ServerError)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

 
   public static ServerError parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ServerError)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

  
   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setCode(int value) {
      this.code_ = value;
   }

   private void setConnectionId(String value) {
      value.getClass();
      this.connectionId_ = value;
   }

   private void setConnectionIdBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.connectionId_ = value.toStringUtf8();
   }

   private void setMessage(String value) {
      value.getClass();
      this.message_ = value;
   }

   private void setMessageBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.message_ = value.toStringUtf8();
   }

   private void setReqId(String value) {
      value.getClass();
      this.reqId_ = value;
   }

   private void setReqIdBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.reqId_ = value.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new ServerError();
         case NEW_BUILDER:
            return new ServerError.Builder();
         case BUILD_MESSAGE_INFO:
            // The runtime resolves these field names reflectively.
            Object[] objects = new Object[]{"connectionId_", "reqId_", "code_", "message_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0208", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(ServerError.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         default:
            throw null;
      }
   }

   @Override
   public int getCode() {
      return this.code_;
   }

   @Override
   public String getConnectionId() {
      return this.connectionId_;
   }
  
   @Override
   public ByteString getConnectionIdBytes() {
      return ByteString.copyFromUtf8(this.connectionId_);
   }

   @Override
   public String getMessage() {
      return this.message_;
   }

   @Override
   public ByteString getMessageBytes() {
      return ByteString.copyFromUtf8(this.message_);
   }

   @Override
   public String getReqId() {
      return this.reqId_;
   }
 
   @Override
   public ByteString getReqIdBytes() {
      return ByteString.copyFromUtf8(this.reqId_);
   }

   public static Builder newBuilder(ServerError prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
   }
   public static ServerError parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ServerError)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ServerError parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ServerError)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ServerError parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ServerError)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ServerError parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ServerError)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ServerError parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ServerError)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ServerError parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ServerError)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ServerError parseFrom(InputStream input) throws IOException {
      return (ServerError)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ServerError parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ServerError)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ServerError parseFrom(CodedInputStream input) throws IOException {
      return (ServerError)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ServerError parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ServerError)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(ServerError.class, DEFAULT_INSTANCE);
   }


  
   public static final class Builder extends GeneratedMessageLite.Builder<ServerError, Builder> implements ServerErrorOrBuilder {
       private Builder() {
         super(ServerError.DEFAULT_INSTANCE);
      }

      public ServerError.Builder clearCode() {
         this.copyOnWrite();
         ((ServerError)this.instance).clearCode();
         return this;
      }

      public ServerError.Builder clearConnectionId() {
         this.copyOnWrite();
         ((ServerError)this.instance).clearConnectionId();
         return this;
      }

      public ServerError.Builder clearMessage() {
         this.copyOnWrite();
         ((ServerError)this.instance).clearMessage();
         return this;
      }

      public ServerError.Builder clearReqId() {
         this.copyOnWrite();
         ((ServerError)this.instance).clearReqId();
         return this;
      }

      @Override
      public int getCode() {
         return ((ServerError)this.instance).getCode();
      }

      @Override
      public String getConnectionId() {
         return ((ServerError)this.instance).getConnectionId();
      }

    
      @Override
      public ByteString getConnectionIdBytes() {
         return ((ServerError)this.instance).getConnectionIdBytes();
      }

      @Override
      public String getMessage() {
         return ((ServerError)this.instance).getMessage();
      }

      @Override
      public ByteString getMessageBytes() {
         return ((ServerError)this.instance).getMessageBytes();
      }

      @Override
      public String getReqId() {
         return ((ServerError)this.instance).getReqId();
      }
     
      @Override
      public ByteString getReqIdBytes() {
         return ((ServerError)this.instance).getReqIdBytes();
      }

      public ServerError.Builder setCode(int value) {
         this.copyOnWrite();
         ((ServerError)this.instance).setCode(value);
         return this;
      }

      public ServerError.Builder setConnectionId(String value) {
         this.copyOnWrite();
         ((ServerError)this.instance).setConnectionId(value);
         return this;
      }

     
      public ServerError.Builder setConnectionIdBytes(ByteString value) {
         this.copyOnWrite();
         ((ServerError)this.instance).setConnectionIdBytes(value);
         return this;
      }

      public ServerError.Builder setMessage(String value) {
         this.copyOnWrite();
         ((ServerError)this.instance).setMessage(value);
         return this;
      }

     
      public ServerError.Builder setMessageBytes(ByteString value) {
         this.copyOnWrite();
         ((ServerError)this.instance).setMessageBytes(value);
         return this;
      }

      public ServerError.Builder setReqId(String value) {
         this.copyOnWrite();
         ((ServerError)this.instance).setReqId(value);
         return this;
      }

  
      public ServerError.Builder setReqIdBytes(ByteString value) {
         this.copyOnWrite();
         ((ServerError)this.instance).setReqIdBytes(value);
         return this;
      }
   }
}
