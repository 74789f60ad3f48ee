package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class AvatarAsset extends GeneratedMessageLite<AvatarAsset, AvatarAsset.Builder> implements AvatarAssetOrBuilder {
   public static final int ANIMATIONS_FIELD_NUMBER = 4;
   public static final int CAMERA_FIELD_NUMBER = 5;
   public static final int COMPATIBILITY_FLAGS_FIELD_NUMBER = 2;
   private static final AvatarAsset DEFAULT_INSTANCE;
   public static final int MODELS_FIELD_NUMBER = 3;
   private static volatile Parser<AvatarAsset> PARSER;
   public static final int TRANSFORM_FIELD_NUMBER = 6;
   public static final int UPDATED_AT_FIELD_NUMBER = 1000;
   public static final int VERSION_FIELD_NUMBER = 1;
   private AvatarAnimations animations_;
   private int bitField0_;
   private AvatarCamera camera_;
   private Internal.ProtobufList<String> compatibilityFlags_;
   private AvatarModels models_;
   private AvatarTransform transform_;
   private Timestamp updatedAt_;
   private String version_;

   static {
      AvatarAsset defaultInstance = new AvatarAsset();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(AvatarAsset.class, defaultInstance);
   }

   private AvatarAsset() {
      this.version_ = "";
      this.compatibilityFlags_ = emptyProtobufList();
   }

   private void addAllCompatibilityFlags(Iterable<String> values) {
      this.ensureCompatibilityFlagsIsMutable();
      AbstractMessageLite.addAll(values, this.compatibilityFlags_);
   }

   private void addCompatibilityFlags(String value) {
      value.getClass();
      this.ensureCompatibilityFlagsIsMutable();
      this.compatibilityFlags_.add(value);
   }

   private void addCompatibilityFlagsBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.ensureCompatibilityFlagsIsMutable();
      this.compatibilityFlags_.add(value.toStringUtf8());
   }

   private void clearAnimations() {
      this.animations_ = null;
      this.bitField0_ &= -3;
   }

   private void clearCamera() {
      this.camera_ = null;
      this.bitField0_ &= -5;
   }

   private void clearCompatibilityFlags() {
      this.compatibilityFlags_ = emptyProtobufList();
   }

   private void clearModels() {
      this.models_ = null;
      this.bitField0_ &= -2;
   }

   private void clearTransform() {
      this.transform_ = null;
      this.bitField0_ &= -9;
   }

   private void clearUpdatedAt() {
      this.updatedAt_ = null;
      this.bitField0_ &= -17;
   }

   private void clearVersion() {
      this.version_ = getDefaultInstance().getVersion();
   }

   private void ensureCompatibilityFlagsIsMutable() {
      Internal.ProtobufList list = this.compatibilityFlags_;
      if (!list.isModifiable()) {
         this.compatibilityFlags_ = mutableCopy(list);
      }

   }

   public static AvatarAsset getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeAnimations(AvatarAnimations value) {
      value.getClass();
      AvatarAnimations current = this.animations_;
      if (current != null && current != AvatarAnimations.getDefaultInstance()) {
         AvatarAnimations.Builder builder = AvatarAnimations.newBuilder(this.animations_);
         this.animations_ = (AvatarAnimations)builder.mergeFrom(value).buildPartial();
      } else {
         this.animations_ = value;
      }

      this.bitField0_ |= 2;
   }

   private void mergeCamera(AvatarCamera value) {
      value.getClass();
      AvatarCamera current = this.camera_;
      if (current != null && current != AvatarCamera.getDefaultInstance()) {
         AvatarCamera.Builder builder = AvatarCamera.newBuilder(this.camera_);
         this.camera_ = (AvatarCamera)builder.mergeFrom(value).buildPartial();
      } else {
         this.camera_ = value;
      }

      this.bitField0_ |= 4;
   }

   private void mergeModels(AvatarModels value) {
      value.getClass();
      AvatarModels current = this.models_;
      if (current != null && current != AvatarModels.getDefaultInstance()) {
         AvatarModels.Builder builder = AvatarModels.newBuilder(this.models_);
         this.models_ = (AvatarModels)builder.mergeFrom(value).buildPartial();
      } else {
         this.models_ = value;
      }

      this.bitField0_ |= 1;
   }

   private void mergeTransform(AvatarTransform value) {
      value.getClass();
      AvatarTransform current = this.transform_;
      if (current != null && current != AvatarTransform.getDefaultInstance()) {
         AvatarTransform.Builder builder = AvatarTransform.newBuilder(this.transform_);
         this.transform_ = (AvatarTransform)builder.mergeFrom(value).buildPartial();
      } else {
         this.transform_ = value;
      }

      this.bitField0_ |= 8;
   }

   private void mergeUpdatedAt(Timestamp value) {
      value.getClass();
      Timestamp current = this.updatedAt_;
      if (current != null && current != Timestamp.getDefaultInstance()) {
         Timestamp.Builder builder = Timestamp.newBuilder(current);
         builder.mergeFrom(value);
         this.updatedAt_ = builder.buildPartial();
      } else {
         this.updatedAt_ = value;
      }

      this.bitField0_ |= 16;
   }

   public static AvatarAsset.Builder newBuilder() {
      return (AvatarAsset.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static AvatarAsset.Builder newBuilder(AvatarAsset asset) {
      return (AvatarAsset.Builder)DEFAULT_INSTANCE.createBuilder(asset);
   }

   public static AvatarAsset parseDelimitedFrom(InputStream stream) throws IOException {
      return (AvatarAsset)parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static AvatarAsset parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AvatarAsset)parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static AvatarAsset parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return (AvatarAsset)parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static AvatarAsset parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AvatarAsset)parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static AvatarAsset parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (AvatarAsset)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AvatarAsset parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AvatarAsset)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AvatarAsset parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (AvatarAsset)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AvatarAsset parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AvatarAsset)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AvatarAsset parseFrom(InputStream stream) throws IOException {
      return (AvatarAsset)parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static AvatarAsset parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AvatarAsset)parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static AvatarAsset parseFrom(CodedInputStream input) throws IOException {
      return (AvatarAsset)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AvatarAsset parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AvatarAsset)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Parser<AvatarAsset> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setAnimations(AvatarAnimations value) {
      value.getClass();
      this.animations_ = value;
      this.bitField0_ |= 2;
   }

   private void setCamera(AvatarCamera value) {
      value.getClass();
      this.camera_ = value;
      this.bitField0_ |= 4;
   }

   private void setCompatibilityFlags(int index, String value) {
      value.getClass();
      this.ensureCompatibilityFlagsIsMutable();
      this.compatibilityFlags_.set(index, value);
   }

   private void setModels(AvatarModels value) {
      value.getClass();
      this.models_ = value;
      this.bitField0_ |= 1;
   }

   private void setTransform(AvatarTransform value) {
      value.getClass();
      this.transform_ = value;
      this.bitField0_ |= 8;
   }

   private void setUpdatedAt(Timestamp value) {
      value.getClass();
      this.updatedAt_ = value;
      this.bitField0_ |= 16;
   }

   private void setVersion(String value) {
      value.getClass();
      this.version_ = value;
   }

   private void setVersionBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.version_ = value.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // dispatch on the position of the requested operation
      switch(method.ordinal()) {
      case 2:
         // message info
         Object[] fieldNames = new Object[]{"bitField0_", "version_", "compatibilityFlags_", "models_", "animations_", "camera_", "transform_", "updatedAt_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0001\u0001\u03e8\u0007\u0000\u0001\u0000\u0001\u0208\u0002\u021a\u0003\u1009\u0000\u0004\u1009\u0001\u0005\u1009\u0002\u0006\u1009\u0003\u03e8\u1009\u0004", fieldNames);
      case 0:
         // memoized initialization state
         return (byte)1;
      case 5:
         // default instance
         return DEFAULT_INSTANCE;
      case 4:
         // new builder
         return new AvatarAsset.Builder();
      case 3:
         // new mutable instance
         return new AvatarAsset();
      case 6:
         // lazily created parser
         Parser parser = PARSER;
         Parser result = parser;
         if (parser == null) {
            synchronized(AvatarAsset.class) {
               parser = PARSER;
               result = parser;
               if (parser == null) {
                  GeneratedMessageLite.DefaultInstanceBasedParser created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = created;
                  result = created;
               }
            }
         }

         return result;
      default:
         throw null;
      }
   }

   @Override
   public AvatarAnimations getAnimations() {
      AvatarAnimations animations = this.animations_;
      if (animations == null) {
         animations = AvatarAnimations.getDefaultInstance();
      }

      return animations;
   }

   @Override
   public AvatarCamera getCamera() {
      AvatarCamera camera = this.camera_;
      if (camera == null) {
         camera = AvatarCamera.getDefaultInstance();
      }

      return camera;
   }

   @Override
   public String getCompatibilityFlags(int index) {
      return (String)this.compatibilityFlags_.get(index);
   }

   @Override
   public ByteString getCompatibilityFlagsBytes(int index) {
      return ByteString.copyFromUtf8((String)this.compatibilityFlags_.get(index));
   }

   @Override
   public int getCompatibilityFlagsCount() {
      return this.compatibilityFlags_.size();
   }

   @Override
   public List<String> getCompatibilityFlagsList() {
      return this.compatibilityFlags_;
   }

   @Override
   public AvatarModels getModels() {
      AvatarModels models = this.models_;
      if (models == null) {
         models = AvatarModels.getDefaultInstance();
      }

      return models;
   }

   @Override
   public AvatarTransform getTransform() {
      AvatarTransform transform = this.transform_;
      if (transform == null) {
         transform = AvatarTransform.getDefaultInstance();
      }

      return transform;
   }

   @Override
   public Timestamp getUpdatedAt() {
      Timestamp updatedAt = this.updatedAt_;
      if (updatedAt == null) {
         updatedAt = Timestamp.getDefaultInstance();
      }

      return updatedAt;
   }

   @Override
   public String getVersion() {
      return this.version_;
   }

   @Override
   public ByteString getVersionBytes() {
      return ByteString.copyFromUtf8(this.version_);
   }

   @Override
   public boolean hasAnimations() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public boolean hasCamera() {
      boolean present;
      if ((this.bitField0_ & 4) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public boolean hasModels() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public boolean hasTransform() {
      boolean present;
      if ((this.bitField0_ & 8) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public boolean hasUpdatedAt() {
      boolean present;
      if ((this.bitField0_ & 16) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<AvatarAsset, Builder> implements AvatarAssetOrBuilder {
      private Builder() {
         super(AvatarAsset.DEFAULT_INSTANCE);
      }

      public AvatarAsset.Builder addAllCompatibilityFlags(Iterable<String> values) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).addAllCompatibilityFlags(values);
         return this;
      }

      public AvatarAsset.Builder addCompatibilityFlags(String value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).addCompatibilityFlags(value);
         return this;
      }

      public AvatarAsset.Builder addCompatibilityFlagsBytes(ByteString value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).addCompatibilityFlagsBytes(value);
         return this;
      }

      public AvatarAsset.Builder clearAnimations() {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).clearAnimations();
         return this;
      }

      public AvatarAsset.Builder clearCamera() {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).clearCamera();
         return this;
      }

      public AvatarAsset.Builder clearCompatibilityFlags() {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).clearCompatibilityFlags();
         return this;
      }

      public AvatarAsset.Builder clearModels() {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).clearModels();
         return this;
      }

      public AvatarAsset.Builder clearTransform() {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).clearTransform();
         return this;
      }

      public AvatarAsset.Builder clearUpdatedAt() {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).clearUpdatedAt();
         return this;
      }

      public AvatarAsset.Builder clearVersion() {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).clearVersion();
         return this;
      }

      @Override
      public AvatarAnimations getAnimations() {
         return ((AvatarAsset)this.instance).getAnimations();
      }

      @Override
      public AvatarCamera getCamera() {
         return ((AvatarAsset)this.instance).getCamera();
      }

      @Override
      public String getCompatibilityFlags(int index) {
         return ((AvatarAsset)this.instance).getCompatibilityFlags(index);
      }

      @Override
      public ByteString getCompatibilityFlagsBytes(int index) {
         return ((AvatarAsset)this.instance).getCompatibilityFlagsBytes(index);
      }

      @Override
      public int getCompatibilityFlagsCount() {
         return ((AvatarAsset)this.instance).getCompatibilityFlagsCount();
      }

      @Override
      public List<String> getCompatibilityFlagsList() {
         return Collections.unmodifiableList(((AvatarAsset)this.instance).getCompatibilityFlagsList());
      }

      @Override
      public AvatarModels getModels() {
         return ((AvatarAsset)this.instance).getModels();
      }

      @Override
      public AvatarTransform getTransform() {
         return ((AvatarAsset)this.instance).getTransform();
      }

      @Override
      public Timestamp getUpdatedAt() {
         return ((AvatarAsset)this.instance).getUpdatedAt();
      }

      @Override
      public String getVersion() {
         return ((AvatarAsset)this.instance).getVersion();
      }

      @Override
      public ByteString getVersionBytes() {
         return ((AvatarAsset)this.instance).getVersionBytes();
      }

      @Override
      public boolean hasAnimations() {
         return ((AvatarAsset)this.instance).hasAnimations();
      }

      @Override
      public boolean hasCamera() {
         return ((AvatarAsset)this.instance).hasCamera();
      }

      @Override
      public boolean hasModels() {
         return ((AvatarAsset)this.instance).hasModels();
      }

      @Override
      public boolean hasTransform() {
         return ((AvatarAsset)this.instance).hasTransform();
      }

      @Override
      public boolean hasUpdatedAt() {
         return ((AvatarAsset)this.instance).hasUpdatedAt();
      }

      public AvatarAsset.Builder mergeAnimations(AvatarAnimations value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).mergeAnimations(value);
         return this;
      }

      public AvatarAsset.Builder mergeCamera(AvatarCamera value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).mergeCamera(value);
         return this;
      }

      public AvatarAsset.Builder mergeModels(AvatarModels value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).mergeModels(value);
         return this;
      }

      public AvatarAsset.Builder mergeTransform(AvatarTransform value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).mergeTransform(value);
         return this;
      }

      public AvatarAsset.Builder mergeUpdatedAt(Timestamp value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).mergeUpdatedAt(value);
         return this;
      }

      public AvatarAsset.Builder setAnimations(AvatarAnimations value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).setAnimations(value);
         return this;
      }

      public AvatarAsset.Builder setAnimations(AvatarAnimations.Builder builder) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).setAnimations((AvatarAnimations)builder.build());
         return this;
      }

      public AvatarAsset.Builder setCamera(AvatarCamera value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).setCamera(value);
         return this;
      }

      public AvatarAsset.Builder setCamera(AvatarCamera.Builder builder) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).setCamera((AvatarCamera)builder.build());
         return this;
      }

      public AvatarAsset.Builder setCompatibilityFlags(int index, String value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).setCompatibilityFlags(index, value);
         return this;
      }

      public AvatarAsset.Builder setModels(AvatarModels value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).setModels(value);
         return this;
      }

      public AvatarAsset.Builder setModels(AvatarModels.Builder builder) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).setModels((AvatarModels)builder.build());
         return this;
      }

      public AvatarAsset.Builder setTransform(AvatarTransform value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).setTransform(value);
         return this;
      }

      public AvatarAsset.Builder setTransform(AvatarTransform.Builder builder) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).setTransform((AvatarTransform)builder.build());
         return this;
      }

      public AvatarAsset.Builder setUpdatedAt(Timestamp value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).setUpdatedAt(value);
         return this;
      }

      public AvatarAsset.Builder setUpdatedAt(Timestamp.Builder builder) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).setUpdatedAt((Timestamp)builder.build());
         return this;
      }

      public AvatarAsset.Builder setVersion(String value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).setVersion(value);
         return this;
      }

      public AvatarAsset.Builder setVersionBytes(ByteString value) {
         this.copyOnWrite();
         ((AvatarAsset)this.instance).setVersionBytes(value);
         return this;
      }
   }
}
