// Stand-in for a Play Billing internal enum (an AAR on Google Maven, not Central; billing is not rebuilt) that task/MultiTask.kt kind 4 passes; called members only.
package com.google.android.gms.internal.play_billing;

public enum zzie {
    EXECUTE_ASYNC_TIMEOUT
}
