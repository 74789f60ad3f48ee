/*
 * Packs many unrelated adapters into one class: the int kind set by each constructor decides what
 * the two untyped slots, primary and secondary, hold. Each method casts those slots back to the
 * types its matching constructor stored, so calling it on an instance of another kind fails at the
 * cast. The groups include a MediaCodec adapter with loudness registration, protobuf map-field
 * reflection, RTSP describe and pause handling, MPEG-TS section parsing, a file lock shared
 * between processes, an object pool, random sample-cell selection, cached Play services
 * availability checks, handler event posting and an id provider with fallback. State shared across
 * instances is the volatile singleton, the static useExecutor switch and the lazily built
 * EmojiEditableFactory.
 */
package app.mediacodec;

import decoder.DecoderStats;
import decoder.LoudnessRegistry;

import ts.PmtSectionReader;
import ts.SectionAssembler;
import ts.SectionPayloadConsumer;
import ts.TrackIdSource;
import ts.TsStreamExtractor;

import hls.MediaPlaylist;
import hls.MultivariantPlaylist;
import hls.PlaylistParserFactory;

import auth.ActionSettings;
import auth.ActionSettingsBuilder;
import auth.TokenResult;

import authimpl.AccountImpl;

import appcore.AppHandle;

import rtsp.LoaderWrapper;
import rtsp.MediaSection;
import rtsp.PeriodRunnable;
import rtsp.RtspHeaders;
import rtsp.RtspPeriod;
import rtsp.RtspSessionClient;
import rtsp.RtspSource;
import rtsp.RtspTrack;
import rtsp.SdpDescription;
import rtsp.SessionTiming;

import playback.SessionListener;

import source.SampleStore;

import recycler.BoundFlags;
import recycler.BoundsCallback;

import extractor.BitReader;
import extractor.DiscardingTrackSink;
import extractor.ExtractorListener;
import extractor.SeekIndex;
import extractor.StreamExtractor;
import extractor.TrackSink;

import collect.ArrayFrozenList;
import collect.CollectionChecks;
import collect.CollectionGrowth;
import collect.FrozenList;

import media.MediaParseException;
import media.VideoDimensions;

import base.AsciiText;
import base.StateChecks;

import mediautil.ByteReader;
import mediautil.MediaLog;
import mediautil.MediaUtil;
import mediautil.TimestampAligner;

import oaid.IdProvider;
import oaid.IdResult;

import oaidvendor.SupportFlag;
import oaidvendor.VendorIdProvider;

import playservices.PlayServicesAvailability;

import cloudmessaging.MessengerRpc;
import cloudmessaging.ResultContinuation;
import cloudmessaging.SameThreadExecutor;

import taskutil.TaskRegistry;

import app.dispatch.DispatchTask;

import events.EventRunnable;

import extension.ExtensionConstructor;

import exemplar.CellSelector;
import exemplar.SampleCell;

import producer.ItemSource;

import adder.CounterSupport;
import adder.LongCounter;

import counter.AtomicCounter;
import counter.ItemGroup;
import counter.NativeCounter;

import registry.SourceConfig;

import config.SourceSettings;

import model.ElementGroup;

import pool.ObjectStack;

import emoji.EmojiEditableFactory;
import emoji.EmojiTextWatcher;

import audio.AudioEventListener;

import video.FrameRenderListener;
import video.VideoEventListener;

import codec.CodecAdapter;
import codec.FrameRenderBridge;

import decoderinput.CryptoData;

import shared.ValueHolder;

import loading.PayloadParser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.StringAndHashHelper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.w_2;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.FieldAccessor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Z2_2;
import com.google.protobuf.Message;
import com.google.protobuf.t2_2;
import com.google.protobuf.u2_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

// Shared implementation whose behaviour is selected by kind.
public final class TaggedWrapper implements IdProvider, SectionPayloadConsumer, PlaylistParserFactory, Continuation, CodecAdapter, ItemSource, ExtractorListener, CellSelector, FieldAccessor, OnCompleteListener {
    /**
     * Lazily created by getInstance through double-checked locking; volatile makes a fully built
     * instance visible to other threads that skip the lock.
     */
    public static volatile TaggedWrapper INSTANCE;
    /**
     * Global switch read by execute on every call; when false, work runs on the caller's thread
     * instead of being submitted to the executor held in primary.
     */
    public static boolean useExecutor = true;
    /**
     * Set once by the constructor that built the instance; then and toString switch on it to
     * choose their behaviour.
     */
    public final int kind;
    /**
     * Untyped first slot whose type depends on kind, for example a MediaCodec, a FieldDescriptor,
     * a Handler, an ObjectStack or a SparseIntArray cache.
     */
    public Object primary;
    /**
     * Untyped second slot paired with primary; for some kinds it is a lazily filled cache
     * (asUnmodifiableMap) or a lock and flag (newExtractor).
     */
    public Object secondary;

    public TaggedWrapper(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Takes the two values in reverse order.
    public TaggedWrapper(int kind, Object secondary, Object primary, boolean reversed) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Leaves both slots null; only the kind is recorded, and the marker argument is ignored.
     */
    public TaggedWrapper(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * Creates the support flag with argument 3 and keeps the fallback provider that getId and
     * isSupported use when the flag reports no support.
     */
    public TaggedWrapper(VendorIdProvider fallback) {
        this.kind = 4;
        this.secondary = new SupportFlag(3);
        this.primary = fallback;
    }

    /**
     * The owner is used only for its simple class name in toString; primary collects the
     * "name=value" entries that addValue appends.
     */
    public TaggedWrapper(Object owner) {
        this.kind = 23;
        this.secondary = owner;
        this.primary = new ArrayList<>();
    }

    /**
     * Kind 1 holds a map that asUnmodifiableMap copies, kind 24 an availability cache, kind 26 a
     * lock with an insertion-ordered map, and every other kind two executors. getInstance uses
     * kind 0, so it falls into the default branch.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.primary = new HashMap<>();
                return;
            case 24: {
                PlayServicesAvailability availability = PlayServicesAvailability.INSTANCE;
                this.primary = new SparseIntArray();
                this.secondary = availability;
                return;
            }
            case 26:
                this.primary = new ReentrantLock();
                this.secondary = new LinkedHashMap<>();
                return;
            default: {
                // Each factory gets its own counter, so the render and load threads are numbered
                // independently of each other.
                AtomicInteger renderCounter = new AtomicInteger();
                this.primary = Executors.newSingleThreadExecutor(new NamedThreadFactory("pag-render", renderCounter));
                AtomicInteger loadCounter = new AtomicInteger();
                // The load pool is fixed at two threads, while execute submits only to the single
                // render thread kept in primary.
                this.secondary = Executors.newFixedThreadPool(2, new NamedThreadFactory("pag-load", loadCounter));
                return;
            }
        }
    }

    public TaggedWrapper(ElementGroup group) {
        this.kind = 6;
        this.secondary = new ArrayList<>();
        this.primary = group;
    }

    /**
     * Kind 19 builds a pool whose supplier creates objects when the pool is empty; any other kind
     * pairs a counter with a supplier of Random for selectRandom.
     */
    public TaggedWrapper(Supplier supplier, int kind) {
        this.kind = kind;
        switch (kind) {
            case 19: {
                ObjectStack stack = new ObjectStack();
                // Initial capacity of 10; add doubles it when full, so the 11th push grows the
                // array to 20.
                stack.items = new Object[10];
                stack.count = 0;
                this.primary = stack;
                this.secondary = supplier;
                return;
            }
            default:
                // Uses the platform adder when it is available.
                this.primary = CounterSupport.hasNativeAdder ? new NativeCounter(8) : new AtomicCounter(10);
                this.secondary = supplier;
                return;
        }
    }

    /**
     * On API 35 and above, the codec is recorded in the registry's set, but only if there is no
     * controller or the controller accepted it. checkState fails if the same codec was already in
     * the set, because HashSet.add returns false for a duplicate.
     */
    public TaggedWrapper(MediaCodec codec, LoudnessRegistry loudness) {
        this.kind = 11;
        this.primary = codec;
        this.secondary = loudness;
        if (Build.VERSION.SDK_INT >= 35 && loudness != null) {
            LoudnessCodecController controller = (LoudnessCodecController) loudness.controller;
            if (controller == null || controller.addMediaCodec(codec)) {
                StateChecks.checkState(((HashSet) loudness.codecs).add(codec));
            }
        }
    }

    /**
     * The single BoundFlags object is reused and overwritten for every child that
     * findOneViewWithinBounds checks.
     */
    public TaggedWrapper(BoundsCallback callback) {
        this.kind = 16;
        this.primary = callback;
        BoundFlags flags = new BoundFlags();
        flags.flags = 0;
        this.secondary = flags;
    }

    public TaggedWrapper(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 2;
        this.primary = cryptoInfo;
        // A zero pattern (0 encrypted, 0 skipped blocks) is prepared next to the CryptoInfo it
        // belongs with.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * The handler is required only when a listener is given; without a listener primary stays null
     * and the post methods silently do nothing.
     */
    public TaggedWrapper(Handler handler, VideoEventListener listener) {
        this.kind = 20;
        this.primary = listener != null ? Objects.requireNonNull(handler) : null;
        this.secondary = listener;
    }

    /**
     * Same rule as the video variant: a null listener leaves primary null, so a null handler is
     * accepted only in that case.
     */
    public TaggedWrapper(Handler handler, AudioEventListener listener) {
        this.kind = 5;
        this.primary = listener != null ? Objects.requireNonNull(handler) : null;
        this.secondary = listener;
    }

    /**
     * Registers the text watcher and then installs the shared editable factory, so text set later
     * is wrapped by that factory.
     */
    public TaggedWrapper(EditText editText) {
        this.kind = 27;
        this.primary = editText;
        EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation of the process-wide factory under its lock; the watcher class is
        // looked up without initializing it, and a failed lookup still leaves a usable factory.
        if (EmojiEditableFactory.instance == null) {
            synchronized (EmojiEditableFactory.LOCK) {
                if (EmojiEditableFactory.instance == null) {
                    EmojiEditableFactory factory = new EmojiEditableFactory();
                    try {
                        EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                EmojiEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // The platform watcher class is optional.
                    }
                    EmojiEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance);
    }

    public TaggedWrapper(RtspSessionClient client) {
        this.kind = 13;
        this.secondary = client;
        // Primary is a handler from MediaUtil.createHandler with a null callback, paired with the
        // session client that the describe and pause handlers update.
        this.primary = MediaUtil.createHandler(null);
    }

    public TaggedWrapper(TsStreamExtractor extractor) {
        this.kind = 7;
        this.secondary = extractor;
        // A four-byte scratch reader is reused for every four-byte program entry that consume
        // reads.
        this.primary = new BitReader(new byte[4], 4);
    }

    public TaggedWrapper(ExtensionConstructor constructorSource) {
        this.kind = 22;
        this.primary = constructorSource;
        // The flag starts false and doubles as the lock in newExtractor; once set to true the
        // extension is treated as absent for good.
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * The default map entry is fetched reflectively through the message class's static
     * getDefaultInstance. setRepeated and addRepeated convert entries to its class.
     */
    public TaggedWrapper(FieldDescriptor field, Class messageClass) {
        // The default map-entry message stored in secondary is the target type for converting
        // entries and the source of newBuilder.
        this.kind = 25;
        this.primary = field;
        this.secondary = ((GeneratedMessage) GeneratedMessage.invokeOrDie(GeneratedMessage.getMethodOrDie(messageClass, "getDefaultInstance", new Class[0]), null, new Object[0]))
                .internalGetMapFieldReflection(field.proto.number).getMapEntryMessageDefaultInstance();
    }

    /**
     * Blocks in FileChannel.lock until the lock file in the app's files directory is free, then
     * returns a kind 21 holder with the channel as primary and the lock as secondary. On any
     * IOException, Error or overlapping lock it logs, releases whatever was acquired and returns
     * null, so callers must allow for a missing lock.
     */
    public static TaggedWrapper acquireCrossProcessLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new TaggedWrapper(21, channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * The first caller creates a kind 0 instance, whose default constructor branch sets up the
     * render and load executors used by execute.
     */
    public static TaggedWrapper getInstance() {
        if (INSTANCE == null) {
            synchronized (TaggedWrapper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TaggedWrapper(0);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Empties the builder's mutable entry list for this field's number; set calls it before
     * re-adding entries.
     */
    @Override
    public final void clear(t2_2 builder) {
        builder.internalGetMutableMapFieldReflection(((FieldDescriptor) this.primary).proto.number).getMutableList().clear();
    }

    @Override
    public final void releaseOutputBuffer(int index, long renderTimeNs) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, renderTimeNs);
    }

    @Override
    public final int dequeueInputBufferIndex() {
        // A zero timeout makes the call return at once, with a negative index when no input buffer
        // is free, so callers must poll again later.
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    @Override
    public final Object getRaw(GeneratedMessage message) {
        return get(message);
    }

    @Override
    public final int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
        // Loops past INFO_OUTPUT_BUFFERS_CHANGED, so callers see only a real buffer index or
        // another info or try-again code; buffers are fetched per index through getOutputBuffer.
        int index;
        do {
            index = ((MediaCodec) this.primary).dequeueOutputBuffer(info, 0L);
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return index;
    }

    @Override
    public final int getRepeatedCount(t2_2 builder) {
        return builder.internalGetMapFieldReflection(((FieldDescriptor) this.primary).proto.number).getList().size();
    }

    @Override
    public final void endTracks() {
        // Posts the period's follow-up work to its handler instead of running it here, so it runs
        // on that handler's thread.
        RtspPeriod period = (RtspPeriod) this.secondary;
        period.handler.post(new PeriodRunnable(period, 0));
    }

    /**
     * Replaces the entry at index after converting it to the default entry's class where needed;
     * index must already exist in the list, or List.set throws.
     */
    @Override
    public final void setRepeated(Z2_2 builder, int index, Object value) {
        List entries = builder.internalGetMutableMapFieldReflection(((FieldDescriptor) this.primary).proto.number).getMutableList();
        Message entry = (Message) value;
        Message defaultEntry = (Message) this.secondary;
        // An entry of another message class is merged into a fresh builder of the default entry,
        // so the list holds only that class; null passes through unchanged.
        if (entry != null && !defaultEntry.getClass().isInstance(entry)) {
            entry = defaultEntry.toBuilder().mergeFrom(entry).build();
        }
        entries.set(index, entry);
    }

    @Override
    public final int selectCell(SampleCell[] cells, long value) {
        return selectRandom(cells);
    }

    @Override
    public final int getRepeatedCount(GeneratedMessage message) {
        return message.internalGetMapFieldReflection(((FieldDescriptor) this.primary).proto.number).getList().size();
    }

    @Override
    public final Object getRepeated(t2_2 builder, int index) {
        return builder.internalGetMapFieldReflection(((FieldDescriptor) this.primary).proto.number).getList().get(index);
    }

    @Override
    public final ByteBuffer getOutputBuffer(int index) {
        return ((MediaCodec) this.primary).getOutputBuffer(index);
    }

    /**
     * Every track id and type gets the same sample store, so all samples land in one sink.
     */
    @Override
    public final TrackSink track(int id, int type) {
        return (SampleStore) this.primary;
    }

    /**
     * This appends with the same conversion as setRepeated.
     */
    @Override
    public final void addRepeated(t2_2 builder, Object value) {
        // The entry list comes from the mutable map-field view, so appending changes the builder
        // itself.
        List entries = builder.internalGetMutableMapFieldReflection(((FieldDescriptor) this.primary).proto.number).getMutableList();
        Message entry = (Message) value;
        Message defaultEntry = (Message) this.secondary;
        if (entry != null && !defaultEntry.getClass().isInstance(entry)) {
            entry = defaultEntry.toBuilder().mergeFrom(entry).build();
        }
        entries.add(entry);
    }

    @Override
    public final void subscribeToVendorParameters(ArrayList names) {
        ((MediaCodec) this.primary).subscribeToVendorParameters(names);
    }

    /**
     * Map fields have no per-element builders, so this always throws.
     */
    @Override
    public final Message.Builder getRepeatedBuilder(u2_2 builder, int index) {
        throw new UnsupportedOperationException("Map fields cannot be repeated");
    }

    @Override
    public final int selectCell(SampleCell[] cells, double value) {
        return selectRandom(cells);
    }

    @Override
    public final void unsubscribeFromVendorParameters(ArrayList names) {
        ((MediaCodec) this.primary).unsubscribeFromVendorParameters(names);
    }

    /**
     * True when secondary holds a Boolean, including false; false only when it is still null.
     */
    public final boolean hasValue() {
        return ((Boolean) this.secondary) != null;
    }

    /**
     * Builds "name=value" with a presized builder; for example addValue(5, "size") appends
     * "size=5", which toString later joins inside braces.
     */
    public final void addValue(Object value, String name) {
        int nameLength = name.length();
        String text = String.valueOf(value);
        int textLength = text.length();
        String entry = StringAndHashHelper.appendToString(new StringBuilder(nameLength + 1 + textLength), name, "=", text);
        ((ArrayList) this.primary).add(entry);
    }

    // Takes a pooled object, or creates a new one when the pool is empty.
    public final Object pop() {
        // LIFO pool: the top slot is nulled before count drops, so the array no longer refers to
        // the handed-out object.
        ObjectStack stack = (ObjectStack) this.primary;
        int count = stack.count;
        Object obj = null;
        if (count != 0) {
            Object[] items = stack.items;
            int last = count - 1;
            Object top = items[last];
            items[last] = null;
            stack.count = last;
            obj = top;
        }
        // The supplier is called only when the pool is empty; popped objects are returned as they
        // were pooled, without any reset.
        return obj == null ? ((Supplier) this.secondary).get() : obj;
    }

    /**
     * Drops both references; methods that cast the slots fail afterwards or, for the handler-based
     * kinds, skip posting.
     */
    public final void clear() {
        this.primary = null;
        this.secondary = null;
    }

    public final void postDecoderDisabled(DecoderStats stats) {
        // Synchronizing on the stats makes their latest values visible to the handler thread.
        synchronized (stats) {
        }
        // Primary is null when the instance was built without a listener, in which case the event
        // is dropped.
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new DispatchTask(9, this, stats));
        }
    }

    /**
     * Walks from fromIndex toward toIndex (exclusive) in either direction; for example 5 to 0
     * visits 5, 4, 3, 2, 1. The first child matching the preferred flags is returned at once.
     * Otherwise the result is the last child matching the acceptable flags, meaning the one
     * nearest toIndex, or null when none match.
     */
    public final View findOneViewWithinBounds(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        BoundFlags flags = (BoundFlags) this.secondary;
        BoundsCallback callback = (BoundsCallback) this.primary;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptable = null;
        for (; fromIndex != toIndex; fromIndex += step) {
            View child = callback.getChildAt(fromIndex);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            // All four bounds must be loaded into the shared flags before boundsMatch, which reads
            // them together with the flags set just below.
            flags.parentStart = parentStart;
            flags.parentEnd = parentEnd;
            flags.childStart = childStart;
            flags.childEnd = childEnd;
            if (preferredFlags != 0) {
                flags.flags = preferredFlags;
                if (flags.boundsMatch()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                flags.flags = acceptableFlags;
                if (flags.boundsMatch()) {
                    acceptable = child;
                }
            }
        }
        return acceptable;
    }

    public final StreamExtractor newExtractor(Object... constructorArgs) {
        // The flag object is also the monitor, so concurrent callers look up the constructor one
        // at a time. The constructor is fetched again on each call while the extension has not
        // been marked absent.
        AtomicBoolean missing = (AtomicBoolean) this.secondary;
        Constructor constructor = null;
        synchronized (missing) {
            if (!missing.get()) {
                try {
                    constructor = ((ExtensionConstructor) this.primary).getConstructor();
                } catch (ClassNotFoundException e) {
                    // The extension is absent; it is not looked up again.
                    missing.set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        // Null when the extension is known to be absent; callers must treat null as no extractor
        // rather than as an error.
        if (constructor == null) {
            return null;
        }
        try {
            // Arguments pass through unchecked; a wrong count or type surfaces here as
            // IllegalStateException wrapping the reflection error.
            return (StreamExtractor) constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public final IdResult getId(Context context) {
        // Falls back only when a fallback exists and the support flag reports false; otherwise it
        // binds to the platform id service through an explicit intent.
        IdProvider fallback = (IdProvider) this.primary;
        if (fallback != null && !(Boolean) ((SupportFlag) this.secondary).get()) {
            return fallback.getId(context);
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        // The id string comes from the object built around the service intent and a holder of this
        // instance and the context; the result gets code 0 and that id.
        String id = (String) new w_2(context, intent, new ValueHolder(this, context, false)).o();
        IdResult result = new IdResult(0);
        result.id = id;
        return result;
    }

    @Override
    public final boolean isSupported(Context context) {
        IdProvider fallback = (IdProvider) this.primary;
        if (context == null) {
            return false;
        }
        // The flag is asked with this context; when it says false and a fallback exists, the
        // fallback's answer is returned instead.
        Boolean supported = (Boolean) ((SupportFlag) this.secondary).get(context);
        if (fallback != null && !supported) {
            return fallback.isSupported(context);
        }
        return supported;
    }

    /**
     * Takes a snapshot on the first call and caches it in secondary; later changes to the primary
     * map do not show in the returned map.
     */
    public final synchronized Map asUnmodifiableMap() {
        Map map;
        map = (Map) this.secondary;
        if (map == null) {
            map = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
            this.secondary = map;
        }
        return map;
    }

    @Override
    public final Object get(GeneratedMessage message) {
        ArrayList values = new ArrayList();
        for (int i = 0; i < getRepeatedCount(message); i++) {
            values.add(getRepeated(message, i));
        }
        return Collections.unmodifiableList(values);
    }

    /**
     * Handles an RTSP DESCRIBE reply: it parses the SDP range, builds tracks for the supported
     * encodings, starts one loader per track and publishes duration, seekability and liveness. A
     * malformed range or no playable track reports a session failure and returns before any loader
     * starts.
     */
    public final void onDescribeResponse(ValueHolder response) {
        RtspSessionClient client = (RtspSessionClient) this.secondary;
        SessionTiming timing = SessionTiming.DEFAULT;
        // Without a range attribute the default timing is kept; a range that fails to parse aborts
        // the whole response.
        String range = (String) ((SdpDescription) response.value).attributes.get("range");
        if (range != null) {
            try {
                timing = SessionTiming.parse(range);
            } catch (MediaParseException e) {
                client.sessionListener.onSessionFailed("SDP format error.", e);
                return;
            }
        }
        Uri uri = client.uri;
        SessionListener listener = client.sessionListener;
        CollectionChecks.checkNonNegative(4, "initialCapacity");
        Object[] tracks = new Object[4];
        int trackCount = 0;
        ArrayFrozenList descriptions = ((SdpDescription) response.value).mediaDescriptions;
        for (int i = 0; i < descriptions.length; i++) {
            MediaSection section = (MediaSection) descriptions.get(i);
            // Encoding names are upper-cased first, so "h264" matches "H264"; any other encoding
            // drops that media section.
            switch (AsciiText.toUpperCase(section.rtpMap.encoding)) {
                case "MPEG4-GENERIC":
                case "L8":
                case "AC3":
                case "AMR":
                case "L16":
                case "VP8":
                case "VP9":
                case "H264":
                case "H265":
                case "OPUS":
                case "PCMA":
                case "PCMU":
                case "MP4A-LATM":
                case "AMR-WB":
                case "MP4V-ES":
                case "H263-1998":
                case "H263-2000": {
                    RtspTrack track = new RtspTrack((RtspHeaders) response.extra, section, uri);
                    int newCount = trackCount + 1;
                    // Grows the array only when the next slot would overflow; with the initial 4
                    // slots the fifth track triggers a copy into a larger array.
                    int capacity = CollectionGrowth.expandedCapacity(tracks.length, newCount);
                    if (capacity > tracks.length) {
                        tracks = Arrays.copyOf(tracks, capacity);
                    }
                    tracks[trackCount] = track;
                    trackCount = newCount;
                    break;
                }
                default:
                    // Unsupported encodings are skipped.
                    break;
            }
        }
        ArrayFrozenList playable = FrozenList.fromArray(trackCount, tracks);
        if (playable.isEmpty()) {
            listener.onSessionFailed("No playable track.", null);
            return;
        }
        long stopTimeMs = timing.stopTimeMs;
        RtspPeriod period = (RtspPeriod) listener.period;
        for (int i = 0; i < playable.length; i++) {
            RtspTrack track = (RtspTrack) playable.get(i);
            // The loop index becomes the track's index in the period, so the order of tracks
            // follows the SDP media sections that were kept.
            LoaderWrapper wrapper = new LoaderWrapper(period, track, i, period.dataChannelFactory);
            period.loaderWrappers.add(wrapper);
            wrapper.loader.startLoading(wrapper.loadInfo.loadable, period.internalListener, 0);
        }
        RtspSource source = (RtspSource) period.sourceListener.source;
        // The duration is the range length converted to microseconds; for example start 0 and stop
        // 10000 ms give 10,000,000 us.
        source.durationUs = MediaUtil.msToUs(stopTimeMs - timing.startTimeMs);
        // A stop time of -9223372036854775807 means the time is unset, i.e. a live session.
        source.seekable = stopTimeMs != -9223372036854775807L;
        source.live = stopTimeMs == -9223372036854775807L;
        source.placeholder = false;
        // The refresh runs after all four source fields are set, so listeners see consistent
        // values; timelineUpdated is set only after that.
        source.refreshSourceInfo();
        client.timelineUpdated = true;
    }

    @Override
    public final void setParameters(Bundle parameters) {
        ((MediaCodec) this.primary).setParameters(parameters);
    }

    /**
     * Requires the client to be in state 2 and moves it to state 1; a pending seek recorded while
     * pausing restarts playback at that position, converted to milliseconds.
     */
    public final void onPauseResponse() {
        RtspSessionClient client = (RtspSessionClient) this.secondary;
        StateChecks.checkState(client.state == 2);
        client.state = 1;
        client.pausePending = false;
        long pendingSeekUs = client.pendingSeekPositionUs;
        if (pendingSeekUs != -9223372036854775807L) {
            client.startPlayback(MediaUtil.usToMs(pendingSeekUs));
        }
    }

    @Override
    public final boolean has(GeneratedMessage message) {
        // Repeated (map) fields have no presence bit, so this always throws.
        throw new UnsupportedOperationException("hasField() is not supported for repeated fields.");
    }

    public final void execute(Runnable runnable) {
        // When false, the runnable runs synchronously on the calling thread, and any exception
        // reaches the caller instead of the executor.
        if (useExecutor) {
            ((ExecutorService) this.primary).execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Same snapshot behaviour as the message variant, read from the builder's current entries.
     */
    @Override
    public final Object get(t2_2 builder) {
        ArrayList values = new ArrayList();
        for (int i = 0; i < getRepeatedCount(builder); i++) {
            values.add(getRepeated(builder, i));
        }
        return Collections.unmodifiableList(values);
    }

    /**
     * Releases the lock before closing the channel it came from; errors are logged and swallowed,
     * so the call never throws an IOException.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public final void flush() {
        ((MediaCodec) this.primary).flush();
    }

    @Override
    public final void init(TimestampAligner timestampAligner, ExtractorListener output, TrackIdSource idSource) {
    }

    // Picks a cell with a probability that shrinks as more values are seen; -1 means none.
    public final int selectRandom(SampleCell[] cells) {
        // The running count plus one bounds the draw; for example with 3 cells and 9 earlier
        // values the draw is from 0 to 9, so 3 in 10 draws land on a cell.
        LongCounter measurements = (LongCounter) this.primary;
        int count = (int) measurements.sum() + 1;
        // The guard keeps the bound positive if the int cast of the sum overflows, so nextInt
        // never receives zero or a negative bound.
        int index = ((Random) ((Supplier) this.secondary).get()).nextInt(count > 0 ? count : 1);
        measurements.add(1L);
        // Draws at or beyond the cell count mean no cell is chosen for this value.
        if (index < cells.length) {
            return index;
        }
        return -1;
    }

    @Override
    public final boolean has(t2_2 builder) {
        throw new UnsupportedOperationException("hasField() is not supported for repeated fields.");
    }

    /**
     * Doubles the array when full; null is rejected, because pop treats null as an empty pool.
     */
    public final void add(Object obj) {
        ObjectStack stack = (ObjectStack) this.primary;
        if (obj != null) {
            int count = stack.count;
            Object[] items = stack.items;
            if (count == items.length) {
                Object[] grown = new Object[items.length * 2];
                System.arraycopy(items, 0, grown, 0, count);
                stack.items = grown;
            }
            stack.items[stack.count++] = obj;
            return;
        }
        throw new NullPointerException("Null is not permitted as element in the stack");
    }

    @Override
    public final void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.primary).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Returns the store paired with the first matching track type; an unknown type is logged and
     * gets a sink that throws the data away, so extraction continues.
     */
    public final TrackSink getRendererOutput(int type) {
        int[] types = (int[]) this.primary;
        for (int i = 0; i < types.length; i++) {
            if (type == types[i]) {
                return ((SampleStore[]) this.secondary)[i];
            }
        }
        MediaLog.error("BaseMediaChunkOutput", "Unmatched track of type: " + type);
        return new DiscardingTrackSink();
    }

    @Override
    public final Object getRepeated(GeneratedMessage message, int index) {
        return message.internalGetMapFieldReflection(((FieldDescriptor) this.primary).proto.number).getList().get(index);
    }

    /**
     * Dropped silently when no listener was given, because primary is then null.
     */
    public final void postVideoSizeChange(VideoDimensions size) {
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new EventRunnable(11, this, size));
        }
    }

    @Override
    public final MediaFormat getOutputFormat() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    /**
     * Clients that do not need Play services always get 0. Otherwise results are cached per
     * minimum APK version, with -1 standing for absent in the first lookup.
     */
    public final int getClientAvailability(Context context, com.google.android.gms.common.api.Api.Client client) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(client);
        int result = 0;
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        SparseIntArray cache = (SparseIntArray) this.primary;
        int cached;
        synchronized (cache) {
            cached = cache.get(minApkVersion, -1);
        }
        // A cached answer is returned without re-checking; the cache is never cleared by this
        // class.
        if (cached != -1) {
            return cached;
        }
        synchronized (cache) {
            // Example: with {20: 0} cached, asking for 15 finds key 20 available and stores 0
            // without checking; asking for 25 finds no larger key and calls checkAvailability.
            int i = 0;
            while (true) {
                if (i >= cache.size()) {
                    result = -1;
                    break;
                }
                // A newer version already known to be available covers this one.
                int key = cache.keyAt(i);
                if (key > minApkVersion && cache.get(key) == 0) {
                    break;
                }
                i++;
            }
            if (result == -1) {
                result = ((PlayServicesAvailability) this.secondary).checkAvailability(context, minApkVersion);
            }
            // Whatever was computed, whether borrowed from a newer version or freshly checked, is
            // stored for this version.
            cache.put(minApkVersion, result);
            return result;
        }
    }

    @Override
    public final void detachOutputSurface() {
        ((MediaCodec) this.primary).detachOutputSurface();
    }

    /**
     * Replaces all entries: it clears first, then appends each entry through addRepeated so each
     * gets the same class conversion.
     */
    @Override
    public final void set(t2_2 builder, Object value) {
        clear(builder);
        for (Object entry : (List) value) {
            addRepeated(builder, entry);
        }
    }

    @Override
    public final void setVideoScalingMode(int mode) {
        ((MediaCodec) this.primary).setVideoScalingMode(mode);
    }

    @Override
    public final void onComplete(Task task) {
        // Removes the completed source from the registry's pending set under the registry's own
        // lock, matching how other code guards that set.
        TaskRegistry registry = (TaskRegistry) this.primary;
        TaskCompletionSource source = (TaskCompletionSource) this.secondary;
        synchronized (registry.lock) {
            registry.pending.remove(source);
        }
    }

    @Override
    public final void seekMap(SeekIndex seekIndex) {
    }

    /**
     * An empty list yields the shared empty list and a single group returns that group's
     * collection as given; only for several groups is a new unmodifiable concatenation built.
     */
    @Override
    public final Collection collectAll() {
        ArrayList groups = (ArrayList) this.primary;
        if (groups.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        SourceSettings settings = ((SourceConfig) this.secondary).settings;
        if (groups.size() == 1) {
            return ((ItemGroup) groups.get(0)).items();
        }
        ArrayList items = new ArrayList();
        for (ItemGroup group : (ArrayList<ItemGroup>) groups) {
            items.addAll(group.items());
        }
        return Collections.unmodifiableList(items);
    }

    @Override
    public final PayloadParser createParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousPlaylist) {
        return new ValueHolder(((PlaylistParserFactory) this.primary).createParser(multivariantPlaylist, previousPlaylist), (List) this.secondary);
    }

    /**
     * Calls stop only on API levels 30 to 32; the finally block makes sure the loudness entry is
     * unregistered on API 35 and above and that the codec is released even if stop throws.
     */
    @Override
    public final void release() {
        LoudnessRegistry loudness = (LoudnessRegistry) this.secondary;
        MediaCodec codec = (MediaCodec) this.primary;
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 30 && sdk < 33) {
                codec.stop();
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && loudness != null) {
                loudness.unregister(codec);
            }
            codec.release();
        }
    }

    @Override
    public final void reset() {
        ((LongCounter) this.primary).reset();
    }

    @Override
    public final ByteBuffer getInputBuffer(int index) {
        return ((MediaCodec) this.primary).getInputBuffer(index);
    }

    @Override
    public final void setOutputSurface(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    /**
     * Kind 9 resends the request through the RPC when the first result bundle carries the
     * "google.messenger" key, and otherwise passes the task through. Every other kind treats the
     * result as a token and continues the auth action with it.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 9: {
                MessengerRpc rpc = (MessengerRpc) this.primary;
                Bundle request = (Bundle) this.secondary;
                if (task.isSuccessful()) {
                    Bundle result = (Bundle) task.getResult();
                    if (result != null && result.containsKey("google.messenger")) {
                        task = rpc.send(request).onSuccessTask(SameThreadExecutor.INSTANCE, ResultContinuation.INSTANCE);
                    }
                }
                return task;
            }
            default: {
                // getResult throws if the task failed, so this path expects a successful task with
                // a non-null, non-empty token.
                TokenResult result = (TokenResult) task.getResult();
                FirebaseAuth auth = FirebaseAuth.getInstance(AppHandle.byName(((AccountImpl) this.secondary).appName));
                ActionSettings settings = (ActionSettings) this.primary;
                String token = result.token;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(token);
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(token);
                String languageCode = auth.i;
                // A language code from the auth instance is copied into the settings; when no
                // settings were given, a default set is created just to carry it.
                if (languageCode != null) {
                    if (settings == null) {
                        settings = new ActionSettings(new ActionSettingsBuilder());
                    }
                    settings.languageCode = languageCode;
                }
                return auth.e.zza(auth.a, settings, token);
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 23: {
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList entries = (ArrayList) this.primary;
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) entries.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public final PayloadParser createParser() {
        // Same wrapping as the two-argument variant, for a parser built without playlists.
        return new ValueHolder(((PlaylistParserFactory) this.primary).createParser(), (List) this.secondary);
    }

    @Override
    public final Message.Builder getBuilder(t2_2 builder) {
        throw new UnsupportedOperationException("Nested builder not supported for map fields.");
    }

    /**
     * Passing false returns the buffer to the codec without rendering it to the surface.
     */
    @Override
    public final void releaseOutputBuffer(int index) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, false);
    }

    @Override
    public final Message.Builder newBuilder() {
        return ((Message) this.secondary).newBuilderForType();
    }

    @Override
    public final void setOnFrameRenderedListener(FrameRenderListener listener, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener(new FrameRenderBridge(this, listener, 1), handler);
    }

    @Override
    public final void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(index, 0, cryptoData.platformInfo, presentationTimeUs, flags);
    }

    /**
     * Reads a program association section: each four-byte entry holds a 16-bit program number, 3
     * skipped bits and a 13-bit PID. Each new program PID gets a section reader and increments the
     * extractor's count of pending program map tables.
     */
    @Override
    public final void consume(ByteReader sectionData) {
        TsStreamExtractor extractor = (TsStreamExtractor) this.secondary;
        SparseArray readers = extractor.sectionReaders;
        BitReader scratch = (BitReader) this.primary;
        // Only a table id of 0 whose next byte has the top bit set is handled.
        if (sectionData.readUnsignedByte() == 0 && (sectionData.readUnsignedByte() & 0x80) != 0) {
            // Skips the six header bytes after the first two; what remains is split into four-byte
            // entries, and a trailing partial entry is ignored by the integer division.
            sectionData.skipBytes(6);
            int entryCount = sectionData.bytesLeft() / 4;
            for (int i = 0; i < entryCount; i++) {
                sectionData.readBytes(0, scratch.data, 4);
                scratch.setPosition(0);
                int programNumber = scratch.readBits(16);
                scratch.skipBits(3);
                // Program number 0 carries no program map PID here, so its 13 bits are skipped
                // without registering a reader.
                if (programNumber == 0) {
                    scratch.skipBits(13);
                } else {
                    // Example: entry bytes 00 01 E1 00 give program 1 and PID 0x100, so a reader
                    // is added at key 256 unless one already exists there.
                    int pid = scratch.readBits(13);
                    // An existing reader for the PID is kept, so repeated sections do not register
                    // duplicates or inflate the pending count.
                    if (readers.get(pid) == null) {
                        readers.put(pid, new SectionAssembler(new PmtSectionReader(extractor, pid)));
                        extractor.remainingPmts++;
                    }
                }
            }
            if (extractor.mode != 2) {
                // Unless mode is 2, the reader at key 0 is dropped, so later sections on that PID
                // are no longer parsed.
                readers.remove(0);
            }
        }
    }
}
