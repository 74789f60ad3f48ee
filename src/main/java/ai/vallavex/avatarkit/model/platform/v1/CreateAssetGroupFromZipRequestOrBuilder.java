package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by CreateAssetGroupFromZipRequest and its Builder, whose getters read the
 * builder's current instance. For task_id and material_id, the getters return an empty string both
 * when unset and when set to empty, so only hasTaskId and hasMaterialId tell the two apart.
 */
public interface CreateAssetGroupFromZipRequestOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>string zip_url = 1;</code>
     * 
     * @return The zipUrl.
     */
    String getZipUrl();

    /**
     * <code>string zip_url = 1;</code>
     * 
     * @return The bytes for zipUrl.
     */
    ByteString getZipUrlBytes();

    /**
     * <code>string name = 2;</code>
     * 
     * @return The name.
     */
    String getName();

    /**
     * <code>string name = 2;</code>
     * 
     * @return The bytes for name.
     */
    ByteString getNameBytes();

    /**
     * <code>string user_id = 3;</code>
     * 
     * @return The userId.
     */
    String getUserId();

    /**
     * <code>string user_id = 3;</code>
     * 
     * @return The bytes for userId.
     */
    ByteString getUserIdBytes();

    /**
     * <code>optional string task_id = 4;</code>
     * 
     * @return Whether the taskId field is set.
     */
    boolean hasTaskId();

    /**
     * <code>optional string task_id = 4;</code>
     * 
     * @return The taskId.
     */
    String getTaskId();

    /**
     * <code>optional string task_id = 4;</code>
     * 
     * @return The bytes for taskId.
     */
    ByteString getTaskIdBytes();

    /**
     * <code>optional string material_id = 5;</code>
     * 
     * @return Whether the materialId field is set.
     */
    boolean hasMaterialId();

    /**
     * <code>optional string material_id = 5;</code>
     * 
     * @return The materialId.
     */
    String getMaterialId();

    /**
     * <code>optional string material_id = 5;</code>
     * 
     * @return The bytes for materialId.
     */
    ByteString getMaterialIdBytes();

    /**
     * The request has no required fields, so this always reports true.
     */
    @Override
    boolean isInitialized();
}
