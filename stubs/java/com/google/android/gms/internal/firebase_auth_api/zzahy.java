// Stand-in for Firebase Auth's minified MFA enrollment record (an AAR) that SessionCompatHelper's MFA mapping reads.
package com.google.android.gms.internal.firebase_auth_api;

public class zzahy {
    public long zza() {
        return 0L;
    }

    public Object zzb() {
        return null;
    }

    public String zzc() {
        return null;
    }

    public String zzd() {
        return null;
    }

    public String zze() {
        return null;
    }
}
