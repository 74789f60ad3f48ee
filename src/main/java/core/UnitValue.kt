package core

/** The value that the Invokable tasks return when they have nothing to give back. */
object UnitValue
