package callback

/** A task with no argument that gives one value back. */
interface ResultSupplier : () -> Any
