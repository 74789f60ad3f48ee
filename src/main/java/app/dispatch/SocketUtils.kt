package app.dispatch

import android.system.Os
import android.system.OsConstants
import java.io.FileDescriptor

/** Socket options for the traceroute probes. */
object SocketUtils {
    /** Sets the IPv4 time-to-live of the packets the socket sends. */
    @JvmStatic
    fun setTtl(fd: FileDescriptor, ttl: Int) {
        Os.setsockoptInt(fd, OsConstants.IPPROTO_IP, OsConstants.IP_TTL, ttl)
    }
}
