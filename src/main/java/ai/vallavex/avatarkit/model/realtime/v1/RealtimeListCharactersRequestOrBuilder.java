/*
 * Read-only view shared by RealtimeListCharactersRequest and its Builder: optional pagination with
 * a presence check, plus a repeated list of character status strings.
 */
package ai.vallavex.avatarkit.model.realtime.v1;

import ai.vallavex.avatarkit.model.jsonapi.v1.PaginationRequest;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

import java.util.List;

public interface RealtimeListCharactersRequestOrBuilder extends MessageLiteOrBuilder {
  /**
   * Only this separates a set pagination from an absent one.
   */
  boolean hasPagination();

  PaginationRequest getPagination();

  List<String> getCharacterStatusList();

  int getCharacterStatusCount();

  String getCharacterStatus(int index);

  ByteString getCharacterStatusBytes(int index);

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
