/*
 * Runs a traceroute to a host name and sends the result back through a Flutter MethodChannel
 * result on the UI thread, as a map with the keys hops, reached and error. The first attempt sends
 * ICMP echo requests with a rising TTL on one ICMP socket shared by all hops, which also gets the
 * replies. Such a datagram socket reads only echo replies, not a router's Time Exceeded, so when
 * that socket cannot be opened or a hop gives no reply, control falls through to the traceroute
 * commands and then to one ping per TTL. Every path builds hop maps with hop, ip, status and,
 * where measured, rttMs, so callers always read the same shape.
 */
package app.audio

import android.system.Os
import android.system.OsConstants
import android.system.StructPollfd
import app.bridge.DatagramSender
import app.dispatch.SocketUtils
import com.telsavan.ai.MainActivity
import io.flutter.plugin.common.MethodChannel
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.regex.Pattern

/**
 * Traces the route to [host]: first with ICMP/UDP sockets, then with the
 * traceroute commands and finally with ping, and replies to [result] on the UI thread.
 */
class TracerouteTask(
    val activity: MainActivity,
    val host: String,
    val maxHops: Int,
    val timeoutMs: Int,
    val result: MethodChannel.Result
) : () -> Unit {
    override fun invoke() {
        // A failed name lookup still returns a map, with error resolve_failed, so it never reaches
        // the fallback. Only a null from traceNative triggers fallbackTrace, and that happens only
        // when the ICMP socket cannot be created or a hop gives no reply.
        val map = traceNative() ?: fallbackTrace()
        activity.runOnUiThread(ResultReplyTask(result, map, 1))
    }

    private fun traceNative(): Map<String, Any?>? {
        val target = try {
            InetAddress.getByName(host)
        } catch (e: Exception) {
            return mapOf("hops" to emptyList<Any>(), "reached" to false, "error" to "resolve_failed")
        }
        // This receive socket is opened once, polled for every hop and closed after the loop.
        val recvSocket = try {
            Os.socket(OsConstants.AF_INET, OsConstants.SOCK_DGRAM, OsConstants.IPPROTO_ICMP)
        } catch (e: Exception) {
            return null
        }
        val hops = mutableListOf<Map<String, Any?>>()
        var reached = false
        // Adds exactly one entry per TTL whatever the outcome, and stops early once a reply marks
        // the destination.
        for (ttl in 1..maxHops) {
            try { SocketUtils.setTtl(recvSocket, ttl) } catch (e: Exception) {}
            // Timing starts just before the send. For example, 12,500,000 ns elapsed gives an
            // rttMs of 12.5.
            val startNs = System.nanoTime()
            val destAddr = InetSocketAddress(target, 0)
            // An echo request (type 8); the kernel fills in the identifier and the checksum.
            try { DatagramSender.sendTo(recvSocket, byteArrayOf(8, 0, 0, 0, 0, 0, 0, ttl.toByte()), destAddr) } catch (e: Exception) {
                hops.add(mapOf("hop" to ttl, "ip" to "*", "status" to "send_failed", "rttMs" to null))
                continue
            }
            val fd = StructPollfd().apply { this.fd = recvSocket; events = OsConstants.POLLIN.toShort() }
            // If poll throws, the result is mapped to -1 and reported below as recv_error. A
            // result of 0 means timeoutMs passed with no data, and the hop becomes timeout.
            val ready = try { Os.poll(arrayOf(fd), timeoutMs) } catch (e: Exception) { -1 }
            if (ready > 0 && fd.revents.toInt() and OsConstants.POLLIN != 0) {
                val buf = ByteArray(512)
                // This address is passed to recvfrom as the source-address holder, and its address
                // is what gets reported as the hop ip.
                val src = InetSocketAddress(target, 0)
                val total = try { Os.recvfrom(recvSocket, buf, 0, buf.size, 0, src) } catch (e: Exception) { -1 }
                if (total > 0) {
                    val rttMs = (System.nanoTime() - startNs) / 1_000_000.0
                    val ip = src.address?.hostAddress ?: "*"
                    // An ICMP datagram socket hands over the ICMP message without the IP header,
                    // so the type is the first byte.
                    val icmpType = buf[0].toInt() and 0xff
                    // ICMP type 0 (echo reply) marks the final hop
                    val status = if (icmpType == 0) "done" else "ok"
                    hops.add(mapOf("hop" to ttl, "ip" to ip, "status" to status, "rttMs" to rttMs))
                    if (icmpType == 0) reached = true
                } else {
                    hops.add(mapOf("hop" to ttl, "ip" to "*", "status" to "recv_error", "rttMs" to null))
                }
            } else {
                // A router's Time Exceeded never reaches this socket, so the commands trace instead.
                if (ready == 0) { Os.close(recvSocket); return null }
                hops.add(mapOf("hop" to ttl, "ip" to "*", "status" to if (ready < 0) "recv_error" else "timeout", "rttMs" to null))
            }
            if (reached) break
        }
        try { Os.close(recvSocket) } catch (e: Exception) {}
        return mapOf("hops" to hops, "reached" to reached, "error" to null)
    }

    private fun fallbackTrace(): Map<String, Any?> {
        // Rounds the timeout up to whole seconds, with a floor of 500 ms. For example, 1500 gives
        // (1500+999)/1000 = 2, and 200 is first raised to 500 and gives 1.
        val waitSeconds = ((maxOf(500, timeoutMs) + 999) / 1000).toString()
        val traceCandidates = listOf(
            listOf("toybox", "traceroute", "-q", "1", "-w", waitSeconds, "-m", maxHops.toString(), host),
            listOf("traceroute", "-q", "1", "-w", waitSeconds, "-m", maxHops.toString(), host),
        )
        var lastError: String? = null
        // Returns on the first command that yields any hop line. lastError keeps only the latest
        // command's error, for use in the final failure map.
        traceCandidates.forEach { cmd ->
            val out = MainActivity.runCommandOutput(cmd)
            lastError = out.error
            val hops = mutableListOf<Map<String, Any?>>()
            var reached = false
            out.lines.forEach { raw ->
                val line = raw.trim()
                val m = Pattern.compile("^(\\d+)").matcher(line)
                if (!m.find()) {
                    return@forEach
                }
                val hopIndex = m.group(1).toIntOrNull() ?: return@forEach
                // Any asterisk marks the whole hop as timeout, even if the line also lists an
                // address.
                if (line.contains("*")) {
                    hops.add(mapOf("hop" to hopIndex, "ip" to "*", "status" to "timeout", "rttMs" to null))
                    return@forEach
                }
                val ipMatcher = Pattern.compile("(\\d+\\.\\d+\\.\\d+\\.\\d+)").matcher(line)
                val ip = if (ipMatcher.find()) ipMatcher.group(1) else line.split(Pattern.compile("\\s+")).getOrElse(1) { "*" }
                val rttMatcher = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*ms").matcher(line)
                val rttMs = if (rttMatcher.find()) rttMatcher.group(1)?.toDoubleOrNull() else null
                // The hop is done when the host text appears anywhere in the line. Entries without
                // a parsed time leave out rttMs instead of holding null.
                val isTarget = line.contains(host)
                val status = if (isTarget) "done" else "ok"
                if (isTarget) reached = true
                val entry = mutableMapOf<String, Any?>("hop" to hopIndex, "ip" to ip, "status" to status)
                if (rttMs != null) entry["rttMs"] = rttMs
                hops.add(entry)
            }
            if (hops.isNotEmpty()) {
                return mapOf("hops" to hops, "reached" to reached, "error" to null)
            }
        }
        val pingHops = mutableListOf<Map<String, Any?>>()
        var reached = false
        for (ttl in 1..maxHops) {
            val out = MainActivity.runCommandOutput(listOf("ping", "-c", "1", "-W", waitSeconds, "-t", ttl.toString(), host))
            val line = out.lines.firstOrNull { it.contains("from", ignoreCase = true) }.orEmpty()
            val ipMatcher = Pattern.compile("(\\d+\\.\\d+\\.\\d+\\.\\d+)").matcher(line)
            val ip = if (ipMatcher.find()) ipMatcher.group(1) else "*"
            val rttMatcher = Pattern.compile("time=(\\d+(?:\\.\\d+)?)").matcher(line)
            val rttMs = if (rttMatcher.find()) rttMatcher.group(1)?.toDoubleOrNull() else null
            // A hop counts only when ping prints a reply or an error line from a hop. Otherwise the
            // hop is timeout.
            val ok = line.isNotEmpty()
            val status = when {
                !ok -> "timeout"
                out.exitCode == 0 || line.contains(host) || ip == host -> {
                    reached = true
                    "done"
                }
                else -> "ok"
            }
            val entry = mutableMapOf<String, Any?>("hop" to ttl, "ip" to ip, "status" to status)
            if (rttMs != null) entry["rttMs"] = rttMs
            pingHops.add(entry)
            if (reached) break
        }
        if (pingHops.isNotEmpty()) {
            return mapOf("hops" to pingHops, "reached" to reached, "error" to null)
        }
        // This map is returned only when every command gave no hops and the ping loop added
        // nothing, which happens when maxHops is below 1.
        return mapOf(
            "hops" to emptyList<Any>(),
            "reached" to false,
            "error" to (lastError ?: "trace_failed")
        )
    }
}
