/*
 * Sends a whole byte array as one datagram to the address's host and port through Os.sendto, with
 * no flags.
 */
package app.bridge

import android.system.Os
import java.io.FileDescriptor
import java.net.InetSocketAddress

/** Sends one datagram from a socket. */
object DatagramSender {
    @JvmStatic
    fun sendTo(fd: FileDescriptor, bytes: ByteArray, address: InetSocketAddress): Int =
        Os.sendto(fd, bytes, 0, bytes.size, 0, address.address, address.port)
}
