// Stand-in for the minified Play-services Api options marker interface.
package com.google.android.gms.common.api;

public interface e_2 {
}
