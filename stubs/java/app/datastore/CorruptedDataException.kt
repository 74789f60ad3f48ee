// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): the stored data could not be read.
package app.datastore

import java.io.IOException

class CorruptedDataException(message: String) : IOException(message)
