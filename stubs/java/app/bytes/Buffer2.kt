// Stand-in: Buffer2 is the other name the first commit gives okio's Buffer (BufferSource).
package app.bytes

typealias Buffer2 = BufferSource
