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

public final class AvatarTransform extends GeneratedMessageLite<AvatarTransform, AvatarTransform.Builder> implements AvatarTransformOrBuilder {
   public static final int SCALE_FIELD_NUMBER = 1;
   public static final int X_FIELD_NUMBER = 2;
   public static final int Y_FIELD_NUMBER = 3;
   private static volatile Parser PARSER;
   private static final AvatarTransform DEFAULT_INSTANCE = new AvatarTransform();
   private float scale_;
   private float x_;
   private float y_;

   private AvatarTransform() {
   }

   private void clearScale() {
      this.scale_ = 0.0F;
   }

   private void clearX() {
      this.x_ = 0.0F;
   }

   private void clearY() {
      this.y_ = 0.0F;
   }

   public static AvatarTransform getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static AvatarTransform parseDelimitedFrom(InputStream input) throws IOException {
      return (AvatarTransform)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static AvatarTransform parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (AvatarTransform)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setScale(float value) {
      this.scale_ = value;
   }

   private void setX(float value) {
      this.x_ = value;
   }

   private void setY(float value) {
      this.y_ = value;
   }

   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new AvatarTransform();
         case NEW_BUILDER:
            return new Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"scale_", "x_", "y_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0001\u0002\u0001\u0003\u0001", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(AvatarTransform.class) {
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

   public float getScale() {
      return this.scale_;
   }

   public float getX() {
      return this.x_;
   }

   public float getY() {
      return this.y_;
   }

   public static Builder newBuilder(AvatarTransform prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static AvatarTransform parseDelimitedFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AvatarTransform)parseDelimitedFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AvatarTransform parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AvatarTransform)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AvatarTransform parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (AvatarTransform)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AvatarTransform parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AvatarTransform)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AvatarTransform parseFrom(byte[] value) throws InvalidProtocolBufferException {
      return (AvatarTransform)parseFrom(DEFAULT_INSTANCE, value);
   }

   public static AvatarTransform parseFrom(byte[] value, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AvatarTransform)parseFrom(DEFAULT_INSTANCE, value, extensionRegistry);
   }

   public static AvatarTransform parseFrom(InputStream input) throws IOException {
      return (AvatarTransform)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AvatarTransform parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AvatarTransform)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AvatarTransform parseFrom(CodedInputStream input) throws IOException {
      return (AvatarTransform)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AvatarTransform parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AvatarTransform)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(AvatarTransform.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<AvatarTransform, Builder> implements AvatarTransformOrBuilder {
      private Builder() {
         super(AvatarTransform.DEFAULT_INSTANCE);
      }

      public Builder clearScale() {
         this.copyOnWrite();
         ((AvatarTransform)this.instance).clearScale();
         return this;
      }

      public Builder clearX() {
         this.copyOnWrite();
         ((AvatarTransform)this.instance).clearX();
         return this;
      }

      public Builder clearY() {
         this.copyOnWrite();
         ((AvatarTransform)this.instance).clearY();
         return this;
      }

      public float getScale() {
         return ((AvatarTransform)this.instance).getScale();
      }

      public float getX() {
         return ((AvatarTransform)this.instance).getX();
      }

      public float getY() {
         return ((AvatarTransform)this.instance).getY();
      }

      public Builder setScale(float value) {
         this.copyOnWrite();
         ((AvatarTransform)this.instance).setScale(value);
         return this;
      }

      public Builder setX(float value) {
         this.copyOnWrite();
         ((AvatarTransform)this.instance).setX(value);
         return this;
      }

      public Builder setY(float value) {
         this.copyOnWrite();
         ((AvatarTransform)this.instance).setY(value);
         return this;
      }
   }
}
