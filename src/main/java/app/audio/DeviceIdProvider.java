/*
 * Answers device-identifier requests behind IdSource and picks its backing service by the mode set
 * at construction. Mode 2 checks for and binds the advertising-ID service, and every other mode
 * binds a vendor device-ID service. queryVmsId reads identifiers straight from a vendor content
 * provider. A failed bind replies with an empty string through the sender's MethodChannel result.
 * A static helper with no link to identifiers rates image MIME types against the running SDK
 * level.
 */
package app.audio;

import app.bridge.SupportFlags;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

import format.MimeUtils;
import format.TrackFormat;
import idconnection.GoogleAdIdConnection;
import idconnection.SamsungIdConnection;
import idsource.IdSource;
import media.AudioConstants;

public final class DeviceIdProvider implements IdSource {
    /**
     * Chooses the branch in fetchIds and isAvailable: 2 selects the advertising-ID path, and any
     * other value selects the vendor service path.
     */
    public final int mode;
    public Context context;

    /**
     * Context stays null here, so until it is set the lookups in fetchIds, isAvailable and
     * queryVmsId fail inside their catch blocks.
     */
    public DeviceIdProvider() {
        this.mode = 4;
    }

    /**
     * Returns all-zero flags for a null or non-image MIME type, flags led by 4 for image types
     * supported at this SDK level, and flags led by 1 for other image types. For example,
     * image/heif on SDK 25 skips its return, leaves the switch and yields 1.
     */
    public static int imageFormatFlags(TrackFormat trackFormat) {
        String str = trackFormat.mimeType;
        if (str == null || !MimeUtils.isImageType(str)) {
            return SupportFlags.create(0, 0, 0, 0);
        }
        String str2 = trackFormat.mimeType;
        String str3 = AudioConstants.DEVICE_INFO;
        str2.getClass();
        switch (str2) {
            case "image/avif":
                if (Build.VERSION.SDK_INT >= 34) {
                    return SupportFlags.create(4, 0, 0, 0);
                }
                break;
            case "image/heic":
            case "image/heif":
                if (Build.VERSION.SDK_INT >= 26) {
                    return SupportFlags.create(4, 0, 0, 0);
                }
                break;
            case "image/bmp":
            case "image/jpeg":
            case "image/png":
            case "image/webp":
                return SupportFlags.create(4, 0, 0, 0);
        }
        return SupportFlags.create(1, 0, 0, 0);
    }

    /**
     * Maps types 0 to 5 onto fixed content URIs, appending appId for types 1, 2 and 4, then reads
     * the value column of the first row. It returns null for an unknown type, a null or empty
     * cursor, or any exception, and the finally block closes the cursor on every path.
     */
    public String queryVmsId(int type, String appId) {
        Uri uri;
        switch (type) {
            case 0:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                break;
            case 1:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + appId);
                break;
            case 2:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + appId);
                break;
            case 3:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
                break;
            case 4:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + appId);
                break;
            case 5:
                uri = Uri.parse("content://com.vivo.abe.exidentifier/guid");
                break;
            default:
                uri = null;
                break;
        }
        if (uri == null) {
            return null;
        }
        String value = null;
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    value = cursor.getString(cursor.getColumnIndex("value"));
                }
            } else {
                Log.d("VMS_SDK_DB", "return cursor is null,return");
            }
        } catch (Exception e) {
            Log.e("VMS_SDK_DB", "return cursor is error");
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    @Override
    public void fetchIds(OaidResultSender oaidResultSender) {
        switch (this.mode) {
            case 2:
                MethodChannel.Result result = oaidResultSender.result;
                if (!isAvailable()) {
                    new RuntimeException("Google Play services not available");
                    result.success("");
                    return;
                }
                Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
                intent.setPackage("com.google.android.gms");
                try {
                    // Flag 1 is Context.BIND_AUTO_CREATE. A successful bind sends no reply here,
                    // because the sender goes to the connection object. A false return is turned
                    // into an exception so that both kinds of failure share the catch that replies
                    // with an empty string.
                    if (this.context.bindService(intent, new GoogleAdIdConnection(this, oaidResultSender, 0), 1)) {
                        return;
                    }
                    throw new RuntimeException("Google Play Service bind failed");
                } catch (Throwable unused) {
                    result.success("");
                    return;
                }
            // Modes 1 and 4, set by the constructors, come here too: this path binds by explicit
            // component name and does not call isAvailable first.
            default:
                Intent intent2 = new Intent();
                intent2.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
                try {
                    if (this.context.bindService(intent2, new SamsungIdConnection(this, oaidResultSender), 1)) {
                        return;
                    }
                    throw new RuntimeException("Samsung DeviceIdService bind failed");
                } catch (Throwable unused2) {
                    oaidResultSender.result.success("");
                    return;
                }
        }
    }

    @Override
    public boolean isAvailable() {
        // A missing package makes getPackageInfo throw, and that exception is caught and read as
        // false.
        switch (this.mode) {
            case 2: {
                boolean z = false;
                try {
                    if (this.context.getPackageManager().getPackageInfo("com.android.vending", 0) != null) {
                        z = true;
                    }
                } catch (Throwable unused) {
                }
                return z;
            }
            default: {
                boolean z = false;
                try {
                    if (this.context.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", 0) != null) {
                        z = true;
                    }
                } catch (Throwable unused2) {
                }
                return z;
            }
        }
    }

    public DeviceIdProvider(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    /**
     * getClass throws NullPointerException for a null context before the field is set.
     */
    public DeviceIdProvider(Context context) {
        this.mode = 1;
        context.getClass();
        this.context = context;
    }
}
