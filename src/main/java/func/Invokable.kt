package func

/** A task with no argument that gives one value back. */
interface Invokable : () -> Any?
