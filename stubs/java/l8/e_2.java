// Stand-in for a minified Kotlin stdlib type (a continuation) that the decompiled event emitters pass around.
package l8;

public interface e_2 {
}
