package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ClientAudioInput extends GeneratedMessageLite<ClientAudioInput, ClientAudioInput.Builder> implements ClientAudioInputOrBuilder {
   public static final int AUDIO_FIELD_NUMBER = 3;
   public static final int END_FIELD_NUMBER = 2;
   private static volatile Parser PARSER;
   private static final ClientAudioInput DEFAULT_INSTANCE;
   public static final int REQ_ID_FIELD_NUMBER = 1;
   public static final int TRACE_CONTEXT_FIELD_NUMBER = 4;
   private int bitField0_;
   private ByteString audio_;
   private boolean end_;
   private String reqId_;
   private TraceContext traceContext_;

   static {
      ClientAudioInput defaultInstance = new ClientAudioInput();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ClientAudioInput.class, defaultInstance);
   }

   private ClientAudioInput() {
      this.reqId_ = "";
      this.audio_ = ByteString.EMPTY;
   }

   private void clearAudio() {
      this.audio_ = getDefaultInstance().getAudio();
   }

   private void clearEnd() {
      this.end_ = false;
   }

   private void clearReqId() {
      this.reqId_ = getDefaultInstance().getReqId();
   }

   private void clearTraceContext() {
      this.traceContext_ = null;
      this.bitField0_ &= -2;
   }

   public static ClientAudioInput getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeTraceContext(TraceContext value) {
      value.getClass();
      TraceContext current = this.traceContext_;
      if (current != null && current != TraceContext.getDefaultInstance()) {
         this.traceContext_ = (TraceContext)((TraceContext.Builder)TraceContext.newBuilder(this.traceContext_).mergeFrom(value)).buildPartial();
      } else {
         this.traceContext_ = value;
      }

      this.bitField0_ |= 1;
   }

   public static ClientAudioInput.Builder newBuilder() {
      return (ClientAudioInput.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ClientAudioInput parseDelimitedFrom(InputStream input) throws IOException {
      return (ClientAudioInput)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ClientAudioInput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ClientAudioInput)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setAudio(ByteString value) {
      value.getClass();
      this.audio_ = value;
   }

   private void setEnd(boolean value) {
      this.end_ = value;
   }

   private void setReqId(String value) {
      value.getClass();
      this.reqId_ = value;
   }

   private void setReqIdBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.reqId_ = value.toStringUtf8();
   }

   private void setTraceContext(TraceContext value) {
      value.getClass();
      this.traceContext_ = value;
      this.bitField0_ |= 1;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // dispatch on the ordinal of the requested operation
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] fieldNames = new Object[]{"bitField0_", "reqId_", "end_", "audio_", "traceContext_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\n\u0004\u1009\u0000", fieldNames);
         case 3:
            return new ClientAudioInput();
         case 4:
            return new ClientAudioInput.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               // lazily create the parser with double-checked locking
               synchronized (ClientAudioInput.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }

   @Override
   public ByteString getAudio() {
      return this.audio_;
   }

   @Override
   public boolean getEnd() {
      return this.end_;
   }

   @Override
   public String getReqId() {
      return this.reqId_;
   }

   @Override
   public ByteString getReqIdBytes() {
      return ByteString.copyFromUtf8(this.reqId_);
   }

   @Override
   public TraceContext getTraceContext() {
      TraceContext context = this.traceContext_;
      if (context == null) {
         context = TraceContext.getDefaultInstance();
      }

      return context;
   }

   @Override
   public boolean hasTraceContext() {
      boolean result;
      if ((this.bitField0_ & 1) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static ClientAudioInput.Builder newBuilder(ClientAudioInput prototype) {
      return (ClientAudioInput.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static ClientAudioInput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ClientAudioInput)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ClientAudioInput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ClientAudioInput)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ClientAudioInput parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ClientAudioInput)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ClientAudioInput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ClientAudioInput)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ClientAudioInput parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ClientAudioInput)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ClientAudioInput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ClientAudioInput)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ClientAudioInput parseFrom(InputStream input) throws IOException {
      return (ClientAudioInput)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ClientAudioInput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ClientAudioInput)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ClientAudioInput parseFrom(CodedInputStream input) throws IOException {
      return (ClientAudioInput)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ClientAudioInput parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ClientAudioInput)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<ClientAudioInput, Builder> implements ClientAudioInputOrBuilder {
      private Builder() {
         super(ClientAudioInput.DEFAULT_INSTANCE);
      }

      public ClientAudioInput.Builder clearAudio() {
         this.copyOnWrite();
         ((ClientAudioInput)this.instance).clearAudio();
         return this;
      }

      public ClientAudioInput.Builder clearEnd() {
         this.copyOnWrite();
         ((ClientAudioInput)this.instance).clearEnd();
         return this;
      }

      public ClientAudioInput.Builder clearReqId() {
         this.copyOnWrite();
         ((ClientAudioInput)this.instance).clearReqId();
         return this;
      }

      public ClientAudioInput.Builder clearTraceContext() {
         this.copyOnWrite();
         ((ClientAudioInput)this.instance).clearTraceContext();
         return this;
      }

      @Override
      public ByteString getAudio() {
         return ((ClientAudioInput)this.instance).getAudio();
      }

      @Override
      public boolean getEnd() {
         return ((ClientAudioInput)this.instance).getEnd();
      }

      @Override
      public String getReqId() {
         return ((ClientAudioInput)this.instance).getReqId();
      }

      @Override
      public ByteString getReqIdBytes() {
         return ((ClientAudioInput)this.instance).getReqIdBytes();
      }

      @Override
      public TraceContext getTraceContext() {
         return ((ClientAudioInput)this.instance).getTraceContext();
      }

      @Override
      public boolean hasTraceContext() {
         return ((ClientAudioInput)this.instance).hasTraceContext();
      }

      public ClientAudioInput.Builder mergeTraceContext(TraceContext value) {
         this.copyOnWrite();
         ((ClientAudioInput)this.instance).mergeTraceContext(value);
         return this;
      }

      public ClientAudioInput.Builder setAudio(ByteString value) {
         this.copyOnWrite();
         ((ClientAudioInput)this.instance).setAudio(value);
         return this;
      }

      public ClientAudioInput.Builder setEnd(boolean value) {
         this.copyOnWrite();
         ((ClientAudioInput)this.instance).setEnd(value);
         return this;
      }

      public ClientAudioInput.Builder setReqId(String value) {
         this.copyOnWrite();
         ((ClientAudioInput)this.instance).setReqId(value);
         return this;
      }

      public ClientAudioInput.Builder setReqIdBytes(ByteString value) {
         this.copyOnWrite();
         ((ClientAudioInput)this.instance).setReqIdBytes(value);
         return this;
      }

      public ClientAudioInput.Builder setTraceContext(TraceContext.Builder builderForValue) {
         this.copyOnWrite();
         ((ClientAudioInput)this.instance).setTraceContext((TraceContext)builderForValue.build());
         return this;
      }

      public ClientAudioInput.Builder setTraceContext(TraceContext value) {
         this.copyOnWrite();
         ((ClientAudioInput)this.instance).setTraceContext(value);
         return this;
      }
   }
}
