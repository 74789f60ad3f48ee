/*
 * Holds one mutable PrefsWriter reference in the public field a.
 */
package androidx.lifecycle;

import prefs.PrefsWriter;

public final class M_2 {
    public PrefsWriter a;
}
