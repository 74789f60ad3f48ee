// Stand-in for the device around the app, under Robolectric: the location fix, the permission
// dialog, the system document picker and the motion sensors. The console's "device" lines set it up;
// on each idle turn it answers what the app started (a permission request, a document activity).
package com.telsavan.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSensor;

public final class StandInDevice {
    private static final String[] LOCATION = {
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private final Activity activity;
    private final File storage;
    private boolean dialogAllows = true;
    private String scoHeadset = "none";
    private boolean scoAnswered;

    public StandInDevice(Activity activity) {
        this.activity = activity;
        this.storage = new File(activity.getCacheDir().getParentFile(), "device_storage");
        storage.mkdirs();
    }

    /** Puts the app's cache directory in place of {cache} in a console line. */
    public String expand(String line) {
        return line.replace("{cache}", activity.getCacheDir().getPath());
    }

    /**
     * device location <lat> <lon> | device permission location on|off | device dialog allow|deny
     * | device headset none|wired|bluetooth|sco|sco-unanswered | device file <name> <text> | device sensors <accelerometer|gyroscope|rotation>... | device sensor <name> <v>...
     */
    public String command(String line) throws IOException {
        String[] words = line.split("\\s+", line.startsWith("device file") ? 4 : 0);
        switch (words[1]) {
            case "location": {
                LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    shadowOf(manager).setProviderEnabled(provider, true);
                    Location fix = new Location(provider);
                    fix.setLatitude(Double.parseDouble(words[2]));
                    fix.setLongitude(Double.parseDouble(words[3]));
                    // Both providers get a fix at exactly the given point, with a fixed accuracy
                    // of 5 m for GPS and 30 m for network, whereas a device's fixes drift and
                    // report changing accuracy.
                    fix.setAccuracy(provider.equals(LocationManager.GPS_PROVIDER) ? 5f : 30f);
                    fix.setTime(System.currentTimeMillis());
                    fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                    shadowOf(manager).simulateLocation(fix);
                }
                return null;
            }
            case "permission":
                if (words[3].equals("on")) {
                    shadowOf(activity.getApplication()).grantPermissions(LOCATION);
                } else {
                    shadowOf(activity.getApplication()).denyPermissions(LOCATION);
                }
                return null;
            case "dialog":
                dialogAllows = words[2].equals("allow");
                return null;
            case "file": {
                File file = new File(activity.getCacheDir(), words[2]);
                write(file, words.length > 3 ? words[3] : "");
                return "device file " + file.getPath();
            }
            case "headset": {
                AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                scoHeadset = words[2];
                shadowOf(audio).setIsBluetoothScoAvailableOffCall(words[2].startsWith("sco"));
                shadowOf(audio).setAvailableCommunicationDevices(new ArrayList<>());
                if (words[2].equals("bluetooth") || words[2].equals("wired")) {
                    shadowOf(audio).addAvailableCommunicationDevice(AudioDeviceInfoBuilder.newBuilder().setType(words[2].equals("wired")
                            ? AudioDeviceInfo.TYPE_WIRED_HEADSET : AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build(), false);
                }
                return null;
            }
            case "sensors": {
                SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
                for (int i = 2; i < words.length; i++) {
                    shadowOf(manager).addSensor(ShadowSensor.newInstance(sensorType(words[i])));
                }
                return null;
            }
            case "sensor": {
                SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
                float[] values = new float[words.length - 3];
                for (int i = 3; i < words.length; i++) {
                    values[i - 3] = Float.parseFloat(words[i]);
                }
                Sensor sensor = manager.getDefaultSensor(sensorType(words[2]));
                shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(sensor).setValues(values).setTimestamp(System.nanoTime()).build());
                return null;
            }
            default:
                throw new IllegalArgumentException("unknown device command " + words[1]);
        }
    }

    /** Answers a waiting permission request as the dialog would, and a document activity as the system picker would. */
    public void idle() throws IOException {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The headset connects as soon as the app enters communication mode, and only CONNECTED is
        // broadcast, whereas on a device SCO comes up only after the app requests it;
        // sco-unanswered here never connects.
        if (audio.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
            scoAnswered = false;
        } else if (scoHeadset.equals("sco") && !scoAnswered) {
            scoAnswered = true;
            audio.setBluetoothScoOn(true);
            activity.sendBroadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                    .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));
        }
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.peekNextStartedActivityForResult();
        if (started == null) {
            return;
        }
        String action = started.intent.getAction();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(action)) {
            shadow.getNextStartedActivityForResult();
            String[] names = started.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            int[] results = new int[names.length];
            if (dialogAllows) {
                shadowOf(activity.getApplication()).grantPermissions(names);
            }
            // Every requested permission gets the one answer set by the dialog line, whereas the
            // system dialog can grant some and deny others, for example approximate location only.
            Arrays.fill(results, dialogAllows ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        } else if (Intent.ACTION_CREATE_DOCUMENT.equals(action)) {
            shadow.getNextStartedActivityForResult();
            // The title is used as the file name unchanged, a file already there is emptied, and
            // there is no cancel, whereas the system picker lets the user rename the file or
            // cancel.
            File document = new File(storage, started.intent.getStringExtra(Intent.EXTRA_TITLE));
            write(document, "");
            shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(document(document)));
        } else if (Intent.ACTION_OPEN_DOCUMENT.equals(action)) {
            shadow.getNextStartedActivityForResult();
            // The picker always answers with notes.txt, plus report.pdf when several files are
            // allowed, and ignores the requested types, whereas the system picker returns what the
            // user chose or cancels.
            File first = new File(storage, "notes.txt");
            write(first, "picked on the device\n");
            Intent data = new Intent().setData(document(first));
            if (started.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                File second = new File(storage, "report.pdf");
                write(second, "%PDF-1.4\n");
                ClipData clip = ClipData.newRawUri("", document(first));
                clip.addItem(new ClipData.Item(document(second)));
                data.setClipData(clip);
            }
            shadow.receiveResult(started.intent, Activity.RESULT_OK, data);
        }
    }

    /** The picker's content URI for a file in the device's storage, readable and writable through the app's resolver. */
    private Uri document(File file) {
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/" + Uri.encode(file.getName()));
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        resolver.registerOutputStreamSupplier(uri, () -> {
            try {
                return new FileOutputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    private static int sensorType(String name) {
        switch (name) {
            case "accelerometer":
                return Sensor.TYPE_ACCELEROMETER;
            case "gyroscope":
                return Sensor.TYPE_GYROSCOPE;
            case "rotation":
                return Sensor.TYPE_ROTATION_VECTOR;
            default:
                throw new IllegalArgumentException("unknown sensor " + name);
        }
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
