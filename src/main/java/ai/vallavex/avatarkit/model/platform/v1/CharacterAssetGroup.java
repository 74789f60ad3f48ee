package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.common.v1.CustomAnimation;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;
import com.google.protobuf.Timestamp;
import java.util.List;

/**
 * An asset group as bound to a character.
 * Field numbers follow the order of the getters in its OrBuilder (this project's choice, see README).
 */
public final class CharacterAssetGroup extends GeneratedMessageLite<CharacterAssetGroup, CharacterAssetGroup.Builder> implements CharacterAssetGroupOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MATERIAL_ID_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 3;
    public static final int COVER_URL_FIELD_NUMBER = 4;
    public static final int ASSETS_FIELD_NUMBER = 5;
    public static final int CUSTOM_ANIMATIONS_FIELD_NUMBER = 6;
    public static final int UPDATED_AT_FIELD_NUMBER = 7;
    public static final int CREATED_BY_FIELD_NUMBER = 8;
    public static final int TASK_ID_FIELD_NUMBER = 9;
    public static final int SHAPE_NPY_FIELD_NUMBER = 10;
    public static final int DEBUG_INFO_FIELD_NUMBER = 11;
    public static final int VERSION_FIELD_NUMBER = 12;
    private int bitField0_;
    private String id_ = "";
    private String materialId_ = "";
    private String name_ = "";
    private String coverUrl_ = "";
    private Internal.ProtobufList<Asset> assets_ = emptyProtobufList();
    private Internal.ProtobufList<CustomAnimation> customAnimations_ = emptyProtobufList();
    private Timestamp updatedAt_;
    private String createdBy_ = "";
    private String taskId_ = "";
    private ByteString shapeNpy_ = ByteString.EMPTY;
    private Struct debugInfo_;
    private String version_ = "";
    private static final CharacterAssetGroup DEFAULT_INSTANCE;
    private static volatile Parser<CharacterAssetGroup> PARSER;

    private CharacterAssetGroup() {
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override
    public boolean hasMaterialId() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public String getMaterialId() {
        return this.materialId_;
    }

    @Override
    public ByteString getMaterialIdBytes() {
        return ByteString.copyFromUtf8(this.materialId_);
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public String getCoverUrl() {
        return this.coverUrl_;
    }

    @Override
    public ByteString getCoverUrlBytes() {
        return ByteString.copyFromUtf8(this.coverUrl_);
    }

    @Override
    public List<Asset> getAssetsList() {
        return this.assets_;
    }

    @Override
    public Asset getAssets(int index) {
        return this.assets_.get(index);
    }

    @Override
    public int getAssetsCount() {
        return this.assets_.size();
    }

    @Override
    public List<CustomAnimation> getCustomAnimationsList() {
        return this.customAnimations_;
    }

    @Override
    public CustomAnimation getCustomAnimations(int index) {
        return this.customAnimations_.get(index);
    }

    @Override
    public int getCustomAnimationsCount() {
        return this.customAnimations_.size();
    }

    @Override
    public boolean hasUpdatedAt() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public Timestamp getUpdatedAt() {
        return this.updatedAt_ == null ? Timestamp.getDefaultInstance() : this.updatedAt_;
    }

    @Override
    public boolean hasCreatedBy() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public String getCreatedBy() {
        return this.createdBy_;
    }

    @Override
    public ByteString getCreatedByBytes() {
        return ByteString.copyFromUtf8(this.createdBy_);
    }

    @Override
    public boolean hasTaskId() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public String getTaskId() {
        return this.taskId_;
    }

    @Override
    public ByteString getTaskIdBytes() {
        return ByteString.copyFromUtf8(this.taskId_);
    }

    @Override
    public boolean hasShapeNpy() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public ByteString getShapeNpy() {
        return this.shapeNpy_;
    }

    @Override
    public boolean hasDebugInfo() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override
    public Struct getDebugInfo() {
        return this.debugInfo_ == null ? Struct.getDefaultInstance() : this.debugInfo_;
    }

    @Override
    public String getVersion() {
        return this.version_;
    }

    @Override
    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(this.version_);
    }

    public static CharacterAssetGroup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CharacterAssetGroup prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<CharacterAssetGroup> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CharacterAssetGroup();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000c\u0000\u0001\u0001\u000c\u000c\u0000\u0002\u0000\u0001\u0208\u0002\u1208\u0000\u0003\u0208\u0004\u0208\u0005\u001b\u0006\u001b\u0007\u1009\u0001\u0008\u1208\u0002\u0009\u1208\u0003\n\u100a\u0004\u000b\u1009\u0005\u000c\u0208",
                        new Object[]{"bitField0_", "id_", "materialId_", "name_", "coverUrl_", "assets_", Asset.class, "customAnimations_", CustomAnimation.class, "updatedAt_", "createdBy_", "taskId_", "shapeNpy_", "debugInfo_", "version_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CharacterAssetGroup> parser = PARSER;
                if (parser == null) {
                    synchronized (CharacterAssetGroup.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new CharacterAssetGroup();
        GeneratedMessageLite.registerDefaultInstance(CharacterAssetGroup.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CharacterAssetGroup, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
