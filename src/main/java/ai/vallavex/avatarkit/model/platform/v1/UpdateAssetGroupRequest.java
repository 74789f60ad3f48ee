package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.common.v1.CustomAnimation;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;
import java.util.List;

/**
 * Request to update an asset group.
 * Field numbers follow the order of the getters in its OrBuilder (this project's choice, see README).
 */
public final class UpdateAssetGroupRequest extends GeneratedMessageLite<UpdateAssetGroupRequest, UpdateAssetGroupRequest.Builder> implements UpdateAssetGroupRequestOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int DEBUG_INFO_FIELD_NUMBER = 3;
    public static final int TASK_ID_FIELD_NUMBER = 4;
    public static final int ASSETS_FIELD_NUMBER = 5;
    public static final int BINDINGS_FIELD_NUMBER = 6;
    public static final int SHAPE_NPY_FIELD_NUMBER = 7;
    public static final int CUSTOM_ANIMATIONS_FIELD_NUMBER = 8;
    public static final int METADATA_FIELD_NUMBER = 9;
    private int bitField0_;
    private String id_ = "";
    private String name_ = "";
    private Struct debugInfo_;
    private String taskId_ = "";
    private Internal.ProtobufList<PutAssetRequest> assets_ = emptyProtobufList();
    private Internal.ProtobufList<AssetsBinding> bindings_ = emptyProtobufList();
    private ByteString shapeNpy_ = ByteString.EMPTY;
    private Internal.ProtobufList<CustomAnimation> customAnimations_ = emptyProtobufList();
    private Struct metadata_;
    private static final UpdateAssetGroupRequest DEFAULT_INSTANCE;
    private static volatile Parser<UpdateAssetGroupRequest> PARSER;

    private UpdateAssetGroupRequest() {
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
    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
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
    public boolean hasDebugInfo() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public Struct getDebugInfo() {
        return this.debugInfo_ == null ? Struct.getDefaultInstance() : this.debugInfo_;
    }

    @Override
    public boolean hasTaskId() {
        return (this.bitField0_ & 4) != 0;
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
    public List<PutAssetRequest> getAssetsList() {
        return this.assets_;
    }

    @Override
    public PutAssetRequest getAssets(int index) {
        return this.assets_.get(index);
    }

    @Override
    public int getAssetsCount() {
        return this.assets_.size();
    }

    @Override
    public List<AssetsBinding> getBindingsList() {
        return this.bindings_;
    }

    @Override
    public AssetsBinding getBindings(int index) {
        return this.bindings_.get(index);
    }

    @Override
    public int getBindingsCount() {
        return this.bindings_.size();
    }

    @Override
    public boolean hasShapeNpy() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public ByteString getShapeNpy() {
        return this.shapeNpy_;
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
    public boolean hasMetadata() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public Struct getMetadata() {
        return this.metadata_ == null ? Struct.getDefaultInstance() : this.metadata_;
    }

    public static UpdateAssetGroupRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UpdateAssetGroupRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<UpdateAssetGroupRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateAssetGroupRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0009\u0000\u0001\u0001\u0009\u0009\u0000\u0003\u0000\u0001\u0208\u0002\u1208\u0000\u0003\u1009\u0001\u0004\u1208\u0002\u0005\u001b\u0006\u001b\u0007\u100a\u0003\u0008\u001b\u0009\u1009\u0004",
                        new Object[]{"bitField0_", "id_", "name_", "debugInfo_", "taskId_", "assets_", PutAssetRequest.class, "bindings_", AssetsBinding.class, "shapeNpy_", "customAnimations_", CustomAnimation.class, "metadata_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateAssetGroupRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateAssetGroupRequest.class) {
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
        DEFAULT_INSTANCE = new UpdateAssetGroupRequest();
        GeneratedMessageLite.registerDefaultInstance(UpdateAssetGroupRequest.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateAssetGroupRequest, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
