package app.core

/** Something that holds observable state (FlowHolder). */
interface StateSource

/** The first value put into a FlowHolder. */
class StateInit(@JvmField val value: Int)
