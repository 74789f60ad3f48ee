// Stand-in: StoreState is the name the datastore extension lambdas give State.
package app.datastore

typealias StoreState<T> = State
