// Stand-in for libpag (org.libpag, an AAR with native code); called members only.
package org.libpag;

public class PAGFile {
}
