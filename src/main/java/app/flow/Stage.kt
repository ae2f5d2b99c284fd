package app.flow

/** A state of the stored data; [priority] is its version. */
abstract class Stage(@JvmField val priority: Int)

/** The data could not be read, or the store is closed for good; [error] says why. */
class Failure(@JvmField val error: Throwable, priority: Int) : Stage(priority)
