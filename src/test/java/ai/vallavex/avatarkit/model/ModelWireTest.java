/*
 * Checks that the driving-protocol protobuf messages come through binary encoding unchanged. Each
 * test builds a message, sends it through wire, which serializes it, parses it back and asserts
 * equality, and then reads the oneof case and fields from the parsed copy. The first test covers
 * client messages (audio input, session configuration). The second covers server messages
 * (confirmation, animation keyframes, error). The third covers a CharacterAsset with repeated and
 * Struct fields, parsed with its own parseFrom. The tests share no state.
 */
package ai.vallavex.avatarkit.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.vallavex.avatarkit.model.common.v1.CustomAnimation;
import ai.vallavex.avatarkit.model.driveningress.v1.FlameAnimation;
import ai.vallavex.avatarkit.model.driveningress.v2.AudioFormat;
import ai.vallavex.avatarkit.model.driveningress.v2.CharacterAsset;
import ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput;
import ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession;
import ai.vallavex.avatarkit.model.driveningress.v2.Message;
import ai.vallavex.avatarkit.model.driveningress.v2.MessageType;
import ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession;
import ai.vallavex.avatarkit.model.driveningress.v2.ServerError;
import ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation;
import ai.vallavex.avatarkit.model.driveningress.v2.TraceContext;
import com.google.protobuf.ByteString;
import com.google.protobuf.Struct;
import com.google.protobuf.Value;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

public class ModelWireTest {

    /**
     * Serializes with toByteArray, decodes with Message.parseFrom and asserts protobuf value
     * equality before returning the decoded copy, so every later assertion reads decoded data; a
     * field lost in encoding fails here first.
     */
    private static Message wire(Message message) throws Exception {
        Message parsed = Message.parseFrom(message.toByteArray());
        assertEquals(message, parsed);
        return parsed;
    }

    @Test
    public void clientMessagesSurviveTheWire() throws Exception {
        // Both the type enum and the oneof payload are set; the checks below read getDataCase,
        // which comes from the payload setter, and getType, which comes from setType, as separate
        // fields.
        Message audio = wire(Message.newBuilder()
                .setType(MessageType.MESSAGE_CLIENT_AUDIO_INPUT)
                .setClientAudioInput(ClientAudioInput.newBuilder()
                        .setAudio(ByteString.copyFrom(new byte[]{1, 2, 3}))
                        .setReqId("conv-1")
                        .setEnd(true)
                        .setTraceContext(TraceContext.newBuilder().setTraceparent("00-ab-cd-01").build())
                        .build())
                .build());
        assertEquals(Message.DataCase.CLIENT_AUDIO_INPUT, audio.getDataCase());
        assertEquals(MessageType.MESSAGE_CLIENT_AUDIO_INPUT, audio.getType());
        ClientAudioInput in = audio.getClientAudioInput();
        assertEquals("conv-1", in.getReqId());
        assertTrue(in.getEnd());
        // Three bytes go in, so the decoded ByteString must hold exactly three; only the size is
        // compared.
        assertEquals(3, in.getAudio().size());
        assertEquals("00-ab-cd-01", in.getTraceContext().getTraceparent());

        // Session configuration with a 16000 sample rate, Ogg Opus format and a one-entry
        // extra-params map; the map check below uses Map.equals, so entry order plays no part.
        Message configure = wire(Message.newBuilder()
                .setType(MessageType.MESSAGE_CLIENT_CONFIGURE_SESSION)
                .setClientConfigureSession(ClientConfigureSession.newBuilder()
                        .setSampleRate(16000)
                        .setBitrate(1)
                        .setAudioFormat(AudioFormat.AUDIO_FORMAT_OGG_OPUS)
                        .putAllExtraParams(Map.of("voice", "calm"))
                        .build())
                .build());
        assertEquals(Message.DataCase.CLIENT_CONFIGURE_SESSION, configure.getDataCase());
        ClientConfigureSession session = configure.getClientConfigureSession();
        assertEquals(16000, session.getSampleRate());
        assertEquals(AudioFormat.AUDIO_FORMAT_OGG_OPUS, session.getAudioFormat());
        assertEquals(Map.of("voice", "calm"), session.getExtraParamsMap());
    }

    @Test
    public void serverMessagesSurviveTheWire() throws Exception {
        // Only the oneof payload is set here, with no setType, so the test checks the data case
        // and leaves the type field at its default.
        Message confirm = wire(Message.newBuilder()
                .setServerConfirmSession(ServerConfirmSession.newBuilder().setConnectionId("c-9").build()).build());
        assertEquals(Message.DataCase.SERVER_CONFIRM_SESSION, confirm.getDataCase());
        assertEquals("c-9", confirm.getServerConfirmSession().getConnectionId());

        // The repeated fields get different lengths (2 expression, 3 rotation, 1 translation, 2
        // eye pose), so if two lists were swapped in encoding, a length or value check below would
        // fail.
        FlameAnimation.Keyframe frame = FlameAnimation.Keyframe.newBuilder()
                .addAllExpression(Arrays.asList(0.1f, 0.2f)).addAllRotation(Arrays.asList(1f, 2f, 3f))
                .addAllTranslation(Arrays.asList(4f)).addAllNeckPose(Arrays.asList(5f)).addAllJawPose(Arrays.asList(6f))
                .addAllEyePose(Arrays.asList(7f, 8f)).addAllEyeLid(Arrays.asList(9f)).build();
        // The same frame is added twice, and the test reads index 1 to show the second copy
        // decodes as well as the first.
        Message animation = wire(Message.newBuilder()
                .setServerResponseAnimation(ServerResponseAnimation.newBuilder()
                        .setAvatarId("avatar-1").setReqId("conv-1").setEnd(true)
                        .setAnimation(FlameAnimation.newBuilder().addKeyframes(frame).addKeyframes(frame).build())
                        .build())
                .build());
        assertEquals(Message.DataCase.SERVER_RESPONSE_ANIMATION, animation.getDataCase());
        ServerResponseAnimation data = animation.getServerResponseAnimation();
        assertEquals("avatar-1", data.getAvatarId());
        assertEquals("conv-1", data.getReqId());
        assertTrue(data.getEnd());
        assertEquals(2, data.getAnimation().getKeyframesCount());
        FlameAnimation.Keyframe kf = data.getAnimation().getKeyframes(1);
        // Boxed Float lists are compared with List.equals; exact equality holds because each float
        // value is encoded as its own 32-bit value and read back bit for bit.
        assertEquals(Arrays.asList(0.1f, 0.2f), kf.getExpressionList());
        assertEquals(Arrays.asList(1f, 2f, 3f), kf.getRotationList());
        assertEquals(Arrays.asList(7f, 8f), kf.getEyePoseList());
        assertEquals(Arrays.asList(9f), kf.getEyeLidList());

        // All three error fields are set (reqId, code 404, message), and each is read back
        // separately below.
        Message error = wire(Message.newBuilder()
                .setServerError(ServerError.newBuilder().setReqId("conv-1").setCode(404).setMessage("no avatar").build())
                .build());
        assertEquals(Message.DataCase.SERVER_ERROR, error.getDataCase());
        assertEquals(404, error.getServerError().getCode());
        assertEquals("no avatar", error.getServerError().getMessage());
        assertEquals("conv-1", error.getServerError().getReqId());
    }

    @Test
    public void characterAssetKeepsItsListAndMap() throws Exception {
        // A Struct with one number Value and one string Value, so both Value kinds must survive
        // inside the asset's settings.
        Struct settings = Struct.newBuilder()
                .putFields("scale", Value.newBuilder().setNumberValue(1.5).build())
                .putFields("pose", Value.newBuilder().setStringValue("idle").build())
                .build();
        CharacterAsset asset = CharacterAsset.newBuilder()
                .setCharacterId("char-1")
                .setVersion("3")
                .addCustomAnimations(CustomAnimation.getDefaultInstance())
                .addCustomAnimations(CustomAnimation.getDefaultInstance())
                .setCharacterSettings(settings)
                .build();
        // CharacterAsset is encoded and parsed on its own, without the Message wrapper.
        CharacterAsset parsed = CharacterAsset.parseFrom(asset.toByteArray());
        assertEquals(asset, parsed);
        assertEquals("char-1", parsed.getCharacterId());
        // Two default CustomAnimation instances each encode to an empty body, yet the repeated
        // field still holds two entries after parsing.
        assertEquals(2, parsed.getCustomAnimationsCount());
        // A delta of 0.0 works because 1.5 is exactly representable as a double.
        assertEquals(1.5, parsed.getCharacterSettings().getFieldsOrThrow("scale").getNumberValue(), 0.0);
        assertEquals("idle", parsed.getCharacterSettings().getFieldsOrThrow("pose").getStringValue());
    }
}
