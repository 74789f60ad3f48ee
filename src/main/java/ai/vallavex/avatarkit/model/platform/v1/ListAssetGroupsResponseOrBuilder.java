/*
 * Read-only accessors shared by the asset-group list response and its builder: an indexed list of
 * groups plus optional pagination.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.jsonapi.v1.PaginationResponse;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ListAssetGroupsResponseOrBuilder extends MessageLiteOrBuilder {
    AssetGroup getAssetGroups(int i);

    int getAssetGroupsCount();

    List<AssetGroup> getAssetGroupsList();

    @Override
    MessageLite getDefaultInstanceForType();

    PaginationResponse getPagination();

    /**
     * Tells a set pagination apart from the default instance that getPagination returns when
     * unset.
     */
    boolean hasPagination();

    @Override
    boolean isInitialized();
}
