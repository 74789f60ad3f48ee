package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class AvatarModels extends GeneratedMessageLite<AvatarModels, AvatarModels.Builder> implements AvatarModelsOrBuilder {
   public static final int GS_FIELD_NUMBER = 2;
   public static final int SHAPE_FIELD_NUMBER = 1;
   private static volatile Parser PARSER;
   private static final AvatarModels DEFAULT_INSTANCE = new AvatarModels();
   private int bitField0_;
   // Field names are looked up by the protobuf runtime through the message info below.
   private ResourceHolder shape_;
   private ModelResourceHolder gs_;

   private AvatarModels() {
   }

   private void clearGs() {
      this.gs_ = null;
      this.bitField0_ &= -3;
   }

   private void clearShape() {
      this.shape_ = null;
      this.bitField0_ &= -2;
   }

   public static AvatarModels getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeGs(ModelResourceHolder value) {
      value.getClass();
      if (this.gs_ == null || this.gs_ == ModelResourceHolder.getDefaultInstance()) {
         this.gs_ = value;
      } else {
         this.gs_ = (ModelResourceHolder)((ModelResourceHolder.Builder)ModelResourceHolder.newBuilder(this.gs_).mergeFrom(value)).buildPartial();
      }

      this.bitField0_ |= 2;
   }

   private void mergeShape(ResourceHolder value) {
      value.getClass();
      if (this.shape_ == null || this.shape_ == ResourceHolder.getDefaultInstance()) {
         this.shape_ = value;
      } else {
         this.shape_ = (ResourceHolder)((ResourceHolder.Builder)ResourceHolder.newBuilder(this.shape_).mergeFrom(value)).buildPartial();
      }

      this.bitField0_ |= 1;
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static AvatarModels parseDelimitedFrom(InputStream input) throws IOException {
      return (AvatarModels)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static AvatarModels parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (AvatarModels)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setGs(ModelResourceHolder value) {
      value.getClass();
      this.gs_ = value;
      this.bitField0_ |= 2;
   }

   private void setShape(ResourceHolder value) {
      value.getClass();
      this.shape_ = value;
      this.bitField0_ |= 1;
   }

   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new AvatarModels();
         case NEW_BUILDER:
            return new Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"bitField0_", "shape_", "gs_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(AvatarModels.class) {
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
         case SET_MEMOIZED_IS_INITIALIZED:
         default:
            throw null;
      }
   }

   public ModelResourceHolder getGs() {
      return this.gs_ == null ? ModelResourceHolder.getDefaultInstance() : this.gs_;
   }

   public ResourceHolder getShape() {
      return this.shape_ == null ? ResourceHolder.getDefaultInstance() : this.shape_;
   }

   public boolean hasGs() {
      return (this.bitField0_ & 2) != 0;
   }

   public boolean hasShape() {
      return (this.bitField0_ & 1) != 0;
   }

   public static Builder newBuilder(AvatarModels prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static AvatarModels parseDelimitedFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AvatarModels)parseDelimitedFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AvatarModels parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AvatarModels)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AvatarModels parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (AvatarModels)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AvatarModels parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AvatarModels)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AvatarModels parseFrom(byte[] value) throws InvalidProtocolBufferException {
      return (AvatarModels)parseFrom(DEFAULT_INSTANCE, value);
   }

   public static AvatarModels parseFrom(byte[] value, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AvatarModels)parseFrom(DEFAULT_INSTANCE, value, extensionRegistry);
   }

   public static AvatarModels parseFrom(InputStream input) throws IOException {
      return (AvatarModels)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AvatarModels parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AvatarModels)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AvatarModels parseFrom(CodedInputStream input) throws IOException {
      return (AvatarModels)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AvatarModels parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AvatarModels)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(AvatarModels.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<AvatarModels, Builder> implements AvatarModelsOrBuilder {
      private Builder() {
         super(AvatarModels.DEFAULT_INSTANCE);
      }

      public Builder clearGs() {
         this.copyOnWrite();
         ((AvatarModels)this.instance).clearGs();
         return this;
      }

      public Builder clearShape() {
         this.copyOnWrite();
         ((AvatarModels)this.instance).clearShape();
         return this;
      }

      public ModelResourceHolder getGs() {
         return ((AvatarModels)this.instance).getGs();
      }

      public ResourceHolder getShape() {
         return ((AvatarModels)this.instance).getShape();
      }

      public boolean hasGs() {
         return ((AvatarModels)this.instance).hasGs();
      }

      public boolean hasShape() {
         return ((AvatarModels)this.instance).hasShape();
      }

      public Builder mergeGs(ModelResourceHolder value) {
         this.copyOnWrite();
         ((AvatarModels)this.instance).mergeGs(value);
         return this;
      }

      public Builder mergeShape(ResourceHolder value) {
         this.copyOnWrite();
         ((AvatarModels)this.instance).mergeShape(value);
         return this;
      }

      public Builder setGs(ModelResourceHolder.Builder builderForValue) {
         this.copyOnWrite();
         ((AvatarModels)this.instance).setGs((ModelResourceHolder)builderForValue.build());
         return this;
      }

      public Builder setGs(ModelResourceHolder value) {
         this.copyOnWrite();
         ((AvatarModels)this.instance).setGs(value);
         return this;
      }

      public Builder setShape(ResourceHolder.Builder builderForValue) {
         this.copyOnWrite();
         ((AvatarModels)this.instance).setShape((ResourceHolder)builderForValue.build());
         return this;
      }

      public Builder setShape(ResourceHolder value) {
         this.copyOnWrite();
         ((AvatarModels)this.instance).setShape(value);
         return this;
      }
   }
}
