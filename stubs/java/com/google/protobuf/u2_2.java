// Stand-in for a minified protobuf-java (not protobuf-javalite) message builder class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.protobuf;

public class u2_2 {
}
