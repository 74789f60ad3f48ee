/*
 * Holds one shared PrefsWriter, built with the argument 5, as a public static constant.
 */
package app.config;

import prefs.PrefsWriter;

public abstract class Constants {
    public static final PrefsWriter initialValue = new PrefsWriter(5);
}
