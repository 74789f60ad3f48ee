// Stand-in: DataState is the name MapFlagLambda gives SuccessState.
package app.datastore

typealias DataState<T> = SuccessState<T>
