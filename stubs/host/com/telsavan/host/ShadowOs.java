// Stand-in for the device's socket policy under Robolectric: the app may not open sockets through
// android.system.Os (as on a device whose ping group leaves the app out), so traceroute falls back
// to the system's traceroute command.
package com.telsavan.host;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import java.io.FileDescriptor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Os.class)
public class ShadowOs {
    @Implementation
    protected static FileDescriptor socket(int domain, int type, int protocol) throws ErrnoException {
        throw new ErrnoException("socket", OsConstants.EACCES);
    }
}
