package ai.vallavex.avatarkit.model.realtime.v1;

import ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;
import com.google.protobuf.Timestamp;
import java.util.List;

/**
 * A character of the realtime service with its asset groups.
 * Field numbers follow the order of the getters in its OrBuilder (this project's choice, see README).
 */
public final class RealtimeCharacter extends GeneratedMessageLite<RealtimeCharacter, RealtimeCharacter.Builder> implements RealtimeCharacterOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int MODEL_INFO_FIELD_NUMBER = 4;
    public static final int MODEL_SETTINGS_FIELD_NUMBER = 5;
    public static final int CHARACTER_SETTINGS_FIELD_NUMBER = 6;
    public static final int SCENE_FIELD_NUMBER = 7;
    public static final int STATUS_FIELD_NUMBER = 8;
    public static final int VERSION_FIELD_NUMBER = 9;
    public static final int UPDATED_AT_FIELD_NUMBER = 10;
    public static final int ASSET_GROUPS_FIELD_NUMBER = 11;
    private int bitField0_;
    private String id_ = "";
    private String name_ = "";
    private String description_ = "";
    private String modelInfo_ = "";
    private Struct modelSettings_;
    private Struct characterSettings_;
    private Internal.ProtobufList<String> scene_ = emptyProtobufList();
    private String status_ = "";
    private String version_ = "";
    private Timestamp updatedAt_;
    private Internal.ProtobufList<CharacterAssetGroup> assetGroups_ = emptyProtobufList();
    private static final RealtimeCharacter DEFAULT_INSTANCE;
    private static volatile Parser<RealtimeCharacter> PARSER;

    private RealtimeCharacter() {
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
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public String getDescription() {
        return this.description_;
    }

    @Override
    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(this.description_);
    }

    @Override
    public String getModelInfo() {
        return this.modelInfo_;
    }

    @Override
    public ByteString getModelInfoBytes() {
        return ByteString.copyFromUtf8(this.modelInfo_);
    }

    @Override
    public boolean hasModelSettings() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public Struct getModelSettings() {
        return this.modelSettings_ == null ? Struct.getDefaultInstance() : this.modelSettings_;
    }

    @Override
    public boolean hasCharacterSettings() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public Struct getCharacterSettings() {
        return this.characterSettings_ == null ? Struct.getDefaultInstance() : this.characterSettings_;
    }

    @Override
    public List<String> getSceneList() {
        return this.scene_;
    }

    @Override
    public String getScene(int index) {
        return this.scene_.get(index);
    }

    @Override
    public ByteString getSceneBytes(int index) {
        return ByteString.copyFromUtf8(this.scene_.get(index));
    }

    @Override
    public int getSceneCount() {
        return this.scene_.size();
    }

    @Override
    public String getStatus() {
        return this.status_;
    }

    @Override
    public ByteString getStatusBytes() {
        return ByteString.copyFromUtf8(this.status_);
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
    public boolean hasUpdatedAt() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public Timestamp getUpdatedAt() {
        return this.updatedAt_ == null ? Timestamp.getDefaultInstance() : this.updatedAt_;
    }

    @Override
    public List<CharacterAssetGroup> getAssetGroupsList() {
        return this.assetGroups_;
    }

    @Override
    public CharacterAssetGroup getAssetGroups(int index) {
        return this.assetGroups_.get(index);
    }

    @Override
    public int getAssetGroupsCount() {
        return this.assetGroups_.size();
    }

    public static RealtimeCharacter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RealtimeCharacter prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<RealtimeCharacter> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RealtimeCharacter();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0002\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u1009\u0000\u0006\u1009\u0001\u0007\u021a\u0008\u0208\u0009\u0208\n\u1009\u0002\u000b\u001b",
                        new Object[]{"bitField0_", "id_", "name_", "description_", "modelInfo_", "modelSettings_", "characterSettings_", "scene_", "status_", "version_", "updatedAt_", "assetGroups_", CharacterAssetGroup.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RealtimeCharacter> parser = PARSER;
                if (parser == null) {
                    synchronized (RealtimeCharacter.class) {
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
        DEFAULT_INSTANCE = new RealtimeCharacter();
        GeneratedMessageLite.registerDefaultInstance(RealtimeCharacter.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RealtimeCharacter, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
