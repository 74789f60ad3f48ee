// Stand-in: DataState is the name MapFlagLambda gives SuccessState, with the type of its value.
package app.datastore

class DataState<T>(value: T, valueHash: Int, version: Int) : SuccessState(value, valueHash, version)
