package event

/** An app event posted on EventBus: its code and, for some codes, a value. */
class EventMessage<T>(val code: Int, val data: T? = null)
