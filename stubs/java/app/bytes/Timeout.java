// Stand-in for okio's Timeout (no member is called).
package app.bytes;

public class Timeout {
}
