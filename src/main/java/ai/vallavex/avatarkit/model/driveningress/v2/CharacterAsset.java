package ai.vallavex.avatarkit.model.driveningress.v2;

import ai.vallavex.avatarkit.model.common.v1.CustomAnimation;
import ai.vallavex.avatarkit.model.common.v1.CustomAnimationOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;
import com.google.protobuf.Timestamp;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class CharacterAsset extends GeneratedMessageLite<CharacterAsset, CharacterAsset.Builder> implements CharacterAssetOrBuilder {
    public static final int ANIMATIONS_FIELD_NUMBER = 7;
    public static final int BACKGROUND_FIELD_NUMBER = 8;
    public static final int CAMERA_FIELD_NUMBER = 5;
    public static final int CHARACTER_ID_FIELD_NUMBER = 1;
    public static final int CHARACTER_SETTINGS_FIELD_NUMBER = 9;
    public static final int CREATED_AT_FIELD_NUMBER = 3;
    public static final int CUSTOM_ANIMATIONS_FIELD_NUMBER = 10;
    private static final CharacterAsset DEFAULT_INSTANCE;
    public static final int MODELS_FIELD_NUMBER = 6;
    private static volatile Parser<CharacterAsset> PARSER = null;
    public static final int UPDATED_AT_FIELD_NUMBER = 4;
    public static final int VERSION_FIELD_NUMBER = 2;
    private Animations animations_;
    private ResourceHolder background_;
    private int bitField0_;
    private ResourceHolder camera_;
    private Struct characterSettings_;
    private String characterId_ = "";
    private Internal.ProtobufList<CustomAnimation> customAnimations_ = emptyProtobufList();
    private Timestamp createdAt_;
    private Models models_;
    private Timestamp updatedAt_;
    private String version_ = "";

    private CharacterAsset() {
    }

    @Override
    public boolean hasCreatedAt() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public Timestamp getCreatedAt() {
        Timestamp timestamp = this.createdAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    private void setCreatedAt(Timestamp timestamp) {
        timestamp.getClass();
        this.createdAt_ = timestamp;
        this.bitField0_ |= 1;
    }

    private void mergeCreatedAt(Timestamp timestamp) {
        timestamp.getClass();
        Timestamp current = this.createdAt_;
        if (current == null || current == Timestamp.getDefaultInstance()) {
            this.createdAt_ = timestamp;
        } else {
            Timestamp.Builder builder = Timestamp.newBuilder(current);
            builder.mergeFrom(timestamp);
            this.createdAt_ = builder.buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearCreatedAt() {
        this.createdAt_ = null;
        this.bitField0_ &= -2;
    }

    @Override
    public boolean hasUpdatedAt() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public Timestamp getUpdatedAt() {
        Timestamp timestamp = this.updatedAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    private void setUpdatedAt(Timestamp timestamp) {
        timestamp.getClass();
        this.updatedAt_ = timestamp;
        this.bitField0_ |= 2;
    }

    private void mergeUpdatedAt(Timestamp timestamp) {
        timestamp.getClass();
        Timestamp current = this.updatedAt_;
        if (current == null || current == Timestamp.getDefaultInstance()) {
            this.updatedAt_ = timestamp;
        } else {
            Timestamp.Builder builder = Timestamp.newBuilder(current);
            builder.mergeFrom(timestamp);
            this.updatedAt_ = builder.buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void clearUpdatedAt() {
        this.updatedAt_ = null;
        this.bitField0_ &= -3;
    }

    @Override
    public boolean hasCharacterSettings() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override
    public Struct getCharacterSettings() {
        Struct characterSettings = this.characterSettings_;
        return characterSettings == null ? Struct.getDefaultInstance() : characterSettings;
    }

    private void setCharacterSettings(Struct characterSettings) {
        characterSettings.getClass();
        this.characterSettings_ = characterSettings;
        this.bitField0_ |= 64;
    }

    private void mergeCharacterSettings(Struct characterSettings) {
        characterSettings.getClass();
        Struct current = this.characterSettings_;
        if (current == null || current == Struct.getDefaultInstance()) {
            this.characterSettings_ = characterSettings;
        } else {
            Struct.Builder builder = Struct.newBuilder(current);
            builder.mergeFrom(characterSettings);
            this.characterSettings_ = builder.buildPartial();
        }
        this.bitField0_ |= 64;
    }

    private void clearCharacterSettings() {
        this.characterSettings_ = null;
        this.bitField0_ &= -65;
    }

    @Override
    public boolean hasModels() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public Models getModels() {
        Models models = this.models_;
        return models == null ? Models.getDefaultInstance() : models;
    }

    private void setModels(Models models) {
        models.getClass();
        this.models_ = models;
        this.bitField0_ |= 8;
    }

    private void mergeModels(Models models) {
        models.getClass();
        Models current = this.models_;
        if (current == null || current == Models.getDefaultInstance()) {
            this.models_ = models;
        } else {
            this.models_ = (Models) ((Models.Builder) Models.newBuilder(this.models_).mergeFrom(models)).buildPartial();
        }
        this.bitField0_ |= 8;
    }

    private void clearModels() {
        this.models_ = null;
        this.bitField0_ &= -9;
    }

    @Override
    public boolean hasAnimations() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public Animations getAnimations() {
        Animations animations = this.animations_;
        return animations == null ? Animations.getDefaultInstance() : animations;
    }

    private void setAnimations(Animations animations) {
        animations.getClass();
        this.animations_ = animations;
        this.bitField0_ |= 16;
    }

    private void mergeAnimations(Animations animations) {
        animations.getClass();
        Animations current = this.animations_;
        if (current == null || current == Animations.getDefaultInstance()) {
            this.animations_ = animations;
        } else {
            this.animations_ = (Animations) ((Animations.Builder) Animations.newBuilder(this.animations_).mergeFrom(animations)).buildPartial();
        }
        this.bitField0_ |= 16;
    }

    private void clearAnimations() {
        this.animations_ = null;
        this.bitField0_ &= -17;
    }

    @Override
    public boolean hasBackground() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override
    public ResourceHolder getBackground() {
        ResourceHolder resourceHolder = this.background_;
        return resourceHolder == null ? ResourceHolder.getDefaultInstance() : resourceHolder;
    }

    private void setBackground(ResourceHolder resourceHolder) {
        resourceHolder.getClass();
        this.background_ = resourceHolder;
        this.bitField0_ |= 32;
    }

    private void mergeBackground(ResourceHolder resourceHolder) {
        resourceHolder.getClass();
        ResourceHolder current = this.background_;
        if (current == null || current == ResourceHolder.getDefaultInstance()) {
            this.background_ = resourceHolder;
        } else {
            this.background_ = (ResourceHolder) ((ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.Builder) ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.newBuilder(this.background_).mergeFrom(resourceHolder)).buildPartial();
        }
        this.bitField0_ |= 32;
    }

    private void clearBackground() {
        this.background_ = null;
        this.bitField0_ &= -33;
    }

    @Override
    public boolean hasCamera() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public ResourceHolder getCamera() {
        ResourceHolder resourceHolder = this.camera_;
        return resourceHolder == null ? ResourceHolder.getDefaultInstance() : resourceHolder;
    }

    private void setCamera(ResourceHolder resourceHolder) {
        resourceHolder.getClass();
        this.camera_ = resourceHolder;
        this.bitField0_ |= 4;
    }

    private void mergeCamera(ResourceHolder resourceHolder) {
        resourceHolder.getClass();
        ResourceHolder current = this.camera_;
        if (current == null || current == ResourceHolder.getDefaultInstance()) {
            this.camera_ = resourceHolder;
        } else {
            this.camera_ = (ResourceHolder) ((ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.Builder) ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.newBuilder(this.camera_).mergeFrom(resourceHolder)).buildPartial();
        }
        this.bitField0_ |= 4;
    }

    private void clearCamera() {
        this.camera_ = null;
        this.bitField0_ &= -5;
    }

    @Override
    public String getCharacterId() {
        return this.characterId_;
    }

    @Override
    public ByteString getCharacterIdBytes() {
        return ByteString.copyFromUtf8(this.characterId_);
    }

    private void setCharacterId(String str) {
        str.getClass();
        this.characterId_ = str;
    }

    private void setCharacterIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.characterId_ = byteString.toStringUtf8();
    }

    private void clearCharacterId() {
        this.characterId_ = getDefaultInstance().getCharacterId();
    }

    @Override
    public String getVersion() {
        return this.version_;
    }

    @Override
    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(this.version_);
    }

    private void setVersion(String str) {
        str.getClass();
        this.version_ = str;
    }

    private void setVersionBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.version_ = byteString.toStringUtf8();
    }

    private void clearVersion() {
        this.version_ = getDefaultInstance().getVersion();
    }

    // Replaces the list by a mutable copy unless it can already be modified.
    private void ensureCustomAnimationsIsMutable() {
        Internal.ProtobufList<CustomAnimation> protobufList = this.customAnimations_;
        if (!protobufList.isModifiable()) {
            this.customAnimations_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    @Override
    public List<CustomAnimation> getCustomAnimationsList() {
        return this.customAnimations_;
    }

    public List<? extends CustomAnimationOrBuilder> getCustomAnimationsOrBuilderList() {
        return this.customAnimations_;
    }

    @Override
    public int getCustomAnimationsCount() {
        return this.customAnimations_.size();
    }

    @Override
    public CustomAnimation getCustomAnimations(int i) {
        return (CustomAnimation) this.customAnimations_.get(i);
    }

    public CustomAnimationOrBuilder getCustomAnimationsOrBuilder(int i) {
        return (CustomAnimationOrBuilder) this.customAnimations_.get(i);
    }

    private void setCustomAnimations(int i, CustomAnimation customAnimation) {
        customAnimation.getClass();
        ensureCustomAnimationsIsMutable();
        this.customAnimations_.set(i, customAnimation);
    }

    private void addCustomAnimations(CustomAnimation customAnimation) {
        customAnimation.getClass();
        ensureCustomAnimationsIsMutable();
        this.customAnimations_.add(customAnimation);
    }

    private void addCustomAnimations(int i, CustomAnimation customAnimation) {
        customAnimation.getClass();
        ensureCustomAnimationsIsMutable();
        this.customAnimations_.add(i, customAnimation);
    }

    private void addAllCustomAnimations(Iterable<? extends CustomAnimation> iterable) {
        ensureCustomAnimationsIsMutable();
        AbstractMessageLite.addAll(iterable, this.customAnimations_);
    }

    private void clearCustomAnimations() {
        this.customAnimations_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeCustomAnimations(int i) {
        ensureCustomAnimationsIsMutable();
        this.customAnimations_.remove(i);
    }

    public static CharacterAsset parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (CharacterAsset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static CharacterAsset parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CharacterAsset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static CharacterAsset parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (CharacterAsset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static CharacterAsset parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CharacterAsset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static CharacterAsset parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CharacterAsset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CharacterAsset parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CharacterAsset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CharacterAsset parseFrom(InputStream inputStream) throws IOException {
        return (CharacterAsset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CharacterAsset parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CharacterAsset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CharacterAsset parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (CharacterAsset) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CharacterAsset parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CharacterAsset) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CharacterAsset parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (CharacterAsset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static CharacterAsset parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CharacterAsset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CharacterAsset characterAsset) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(characterAsset);
    }

    public static CharacterAsset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CharacterAsset> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object first, Object second) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new CharacterAsset();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "characterId_", "version_", "createdAt_", "updatedAt_", "camera_", "models_", "animations_", "background_", "characterSettings_", "customAnimations_", CustomAnimation.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\u0001\u0001\n\n\0\u0001\0\u0001\u0208\u0002\u0208\u0003\u1009\0\u0004\u1009\u0001\u0005\u1009\u0002\u0006\u1009\u0003\u0007\u1009\u0004\b\u1009\u0005\t\u1009\u0006\n\u001b", objects);
            case GET_PARSER:
                Parser<CharacterAsset> parser = PARSER;
                if (parser == null) {
                    synchronized (CharacterAsset.class) {
                        Parser<CharacterAsset> current = PARSER;
                        parser = current;
                        if (current == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CharacterAsset>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                // Every other request, including setting the memoized state, is rejected.
                throw null;
        }
    }

    static {
        DEFAULT_INSTANCE = new CharacterAsset();
        GeneratedMessageLite.registerDefaultInstance(CharacterAsset.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CharacterAsset, Builder> implements CharacterAssetOrBuilder {
        private Builder() {
            super(CharacterAsset.DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasCreatedAt() {
            return ((CharacterAsset) this.instance).hasCreatedAt();
        }

        @Override
        public Timestamp getCreatedAt() {
            return ((CharacterAsset) this.instance).getCreatedAt();
        }

        public Builder setCreatedAt(Timestamp timestamp) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setCreatedAt(timestamp);
            return this;
        }

        public Builder setCreatedAt(Timestamp.Builder timestampBuilder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setCreatedAt((Timestamp) timestampBuilder.build());
            return this;
        }

        public Builder mergeCreatedAt(Timestamp timestamp) {
            copyOnWrite();
            ((CharacterAsset) this.instance).mergeCreatedAt(timestamp);
            return this;
        }

        public Builder clearCreatedAt() {
            copyOnWrite();
            ((CharacterAsset) this.instance).clearCreatedAt();
            return this;
        }

        @Override
        public boolean hasUpdatedAt() {
            return ((CharacterAsset) this.instance).hasUpdatedAt();
        }

        @Override
        public Timestamp getUpdatedAt() {
            return ((CharacterAsset) this.instance).getUpdatedAt();
        }

        public Builder setUpdatedAt(Timestamp timestamp) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setUpdatedAt(timestamp);
            return this;
        }

        public Builder setUpdatedAt(Timestamp.Builder timestampBuilder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setUpdatedAt((Timestamp) timestampBuilder.build());
            return this;
        }

        public Builder mergeUpdatedAt(Timestamp timestamp) {
            copyOnWrite();
            ((CharacterAsset) this.instance).mergeUpdatedAt(timestamp);
            return this;
        }

        public Builder clearUpdatedAt() {
            copyOnWrite();
            ((CharacterAsset) this.instance).clearUpdatedAt();
            return this;
        }

        @Override
        public boolean hasCharacterSettings() {
            return ((CharacterAsset) this.instance).hasCharacterSettings();
        }

        @Override
        public Struct getCharacterSettings() {
            return ((CharacterAsset) this.instance).getCharacterSettings();
        }

        public Builder setCharacterSettings(Struct characterSettings) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setCharacterSettings(characterSettings);
            return this;
        }

        public Builder setCharacterSettings(Struct.Builder characterSettingsBuilder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setCharacterSettings((Struct) characterSettingsBuilder.build());
            return this;
        }

        public Builder mergeCharacterSettings(Struct characterSettings) {
            copyOnWrite();
            ((CharacterAsset) this.instance).mergeCharacterSettings(characterSettings);
            return this;
        }

        public Builder clearCharacterSettings() {
            copyOnWrite();
            ((CharacterAsset) this.instance).clearCharacterSettings();
            return this;
        }

        @Override
        public boolean hasModels() {
            return ((CharacterAsset) this.instance).hasModels();
        }

        @Override
        public Models getModels() {
            return ((CharacterAsset) this.instance).getModels();
        }

        public Builder setModels(Models models) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setModels(models);
            return this;
        }

        public Builder setModels(Models.Builder builder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setModels((Models) builder.build());
            return this;
        }

        public Builder mergeModels(Models models) {
            copyOnWrite();
            ((CharacterAsset) this.instance).mergeModels(models);
            return this;
        }

        public Builder clearModels() {
            copyOnWrite();
            ((CharacterAsset) this.instance).clearModels();
            return this;
        }

        @Override
        public boolean hasAnimations() {
            return ((CharacterAsset) this.instance).hasAnimations();
        }

        @Override
        public Animations getAnimations() {
            return ((CharacterAsset) this.instance).getAnimations();
        }

        public Builder setAnimations(Animations animations) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setAnimations(animations);
            return this;
        }

        public Builder setAnimations(Animations.Builder builder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setAnimations((Animations) builder.build());
            return this;
        }

        public Builder mergeAnimations(Animations animations) {
            copyOnWrite();
            ((CharacterAsset) this.instance).mergeAnimations(animations);
            return this;
        }

        public Builder clearAnimations() {
            copyOnWrite();
            ((CharacterAsset) this.instance).clearAnimations();
            return this;
        }

        @Override
        public boolean hasBackground() {
            return ((CharacterAsset) this.instance).hasBackground();
        }

        @Override
        public ResourceHolder getBackground() {
            return ((CharacterAsset) this.instance).getBackground();
        }

        public Builder setBackground(ResourceHolder resourceHolder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setBackground(resourceHolder);
            return this;
        }

        public Builder setBackground(ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.Builder builder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setBackground((ResourceHolder) builder.build());
            return this;
        }

        public Builder mergeBackground(ResourceHolder resourceHolder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).mergeBackground(resourceHolder);
            return this;
        }

        public Builder clearBackground() {
            copyOnWrite();
            ((CharacterAsset) this.instance).clearBackground();
            return this;
        }

        @Override
        public boolean hasCamera() {
            return ((CharacterAsset) this.instance).hasCamera();
        }

        @Override
        public ResourceHolder getCamera() {
            return ((CharacterAsset) this.instance).getCamera();
        }

        public Builder setCamera(ResourceHolder resourceHolder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setCamera(resourceHolder);
            return this;
        }

        public Builder setCamera(ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.Builder builder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setCamera((ResourceHolder) builder.build());
            return this;
        }

        public Builder mergeCamera(ResourceHolder resourceHolder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).mergeCamera(resourceHolder);
            return this;
        }

        public Builder clearCamera() {
            copyOnWrite();
            ((CharacterAsset) this.instance).clearCamera();
            return this;
        }

        @Override
        public String getCharacterId() {
            return ((CharacterAsset) this.instance).getCharacterId();
        }

        @Override
        public ByteString getCharacterIdBytes() {
            return ((CharacterAsset) this.instance).getCharacterIdBytes();
        }

        public Builder setCharacterId(String str) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setCharacterId(str);
            return this;
        }

        public Builder setCharacterIdBytes(ByteString byteString) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setCharacterIdBytes(byteString);
            return this;
        }

        public Builder clearCharacterId() {
            copyOnWrite();
            ((CharacterAsset) this.instance).clearCharacterId();
            return this;
        }

        @Override
        public String getVersion() {
            return ((CharacterAsset) this.instance).getVersion();
        }

        @Override
        public ByteString getVersionBytes() {
            return ((CharacterAsset) this.instance).getVersionBytes();
        }

        public Builder setVersion(String str) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setVersion(str);
            return this;
        }

        public Builder setVersionBytes(ByteString byteString) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setVersionBytes(byteString);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            ((CharacterAsset) this.instance).clearVersion();
            return this;
        }

        @Override
        public List<CustomAnimation> getCustomAnimationsList() {
            return Collections.unmodifiableList(((CharacterAsset) this.instance).getCustomAnimationsList());
        }

        @Override
        public int getCustomAnimationsCount() {
            return ((CharacterAsset) this.instance).getCustomAnimationsCount();
        }

        @Override
        public CustomAnimation getCustomAnimations(int i) {
            return ((CharacterAsset) this.instance).getCustomAnimations(i);
        }

        public Builder setCustomAnimations(int i, CustomAnimation customAnimation) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setCustomAnimations(i, customAnimation);
            return this;
        }

        public Builder setCustomAnimations(int i, ai.vallavex.avatarkit.model.common.v1.CustomAnimation.Builder builder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).setCustomAnimations(i, (CustomAnimation) builder.build());
            return this;
        }

        public Builder addCustomAnimations(CustomAnimation customAnimation) {
            copyOnWrite();
            ((CharacterAsset) this.instance).addCustomAnimations(customAnimation);
            return this;
        }

        public Builder addCustomAnimations(int i, CustomAnimation customAnimation) {
            copyOnWrite();
            ((CharacterAsset) this.instance).addCustomAnimations(i, customAnimation);
            return this;
        }

        public Builder addCustomAnimations(ai.vallavex.avatarkit.model.common.v1.CustomAnimation.Builder builder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).addCustomAnimations((CustomAnimation) builder.build());
            return this;
        }

        public Builder addCustomAnimations(int i, ai.vallavex.avatarkit.model.common.v1.CustomAnimation.Builder builder) {
            copyOnWrite();
            ((CharacterAsset) this.instance).addCustomAnimations(i, (CustomAnimation) builder.build());
            return this;
        }

        public Builder addAllCustomAnimations(Iterable<? extends CustomAnimation> iterable) {
            copyOnWrite();
            ((CharacterAsset) this.instance).addAllCustomAnimations((Iterable) iterable);
            return this;
        }

        public Builder clearCustomAnimations() {
            copyOnWrite();
            ((CharacterAsset) this.instance).clearCustomAnimations();
            return this;
        }

        public Builder removeCustomAnimations(int i) {
            copyOnWrite();
            ((CharacterAsset) this.instance).removeCustomAnimations(i);
            return this;
        }
    }
}
