/*
 * Switches the current thread into a coroutine context's thread-local state and back:
 * prepareThreadContext counts the ThreadContextElement entries with CountElements, applies them
 * and returns an old-state value, and that value is later passed with the same context to
 * updateThreadContext to undo the change. The value takes one of three forms: NO_THREAD_ELEMENTS
 * when there are no such elements, the single element's saved value when there is one, or a
 * ThreadState holding every element and its saved value when there are two or more.
 */
package app.coroutine

import app.internal.SymbolToken
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = SymbolToken("NO_THREAD_ELEMENTS", 8)

fun updateThreadContext(context: CoroutineContext, oldState: Any?) {
    if(oldState === NO_THREAD_ELEMENTS) {
        return
    }
    if(oldState is ThreadState) {
        // Restore in reverse order of the updates
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        return
    }
    // Single-element case: oldState is that element's saved value, so the first
    // ThreadContextElement in the context is found again and asked to restore it.
    val threadState = context.fold(null, FindThreadElement) as ThreadContextElement<Any?>
    threadState.restoreThreadContext(context, oldState)
}

/**
 * Fold step that yields 0 for no matching elements, the element itself for exactly one, and a
 * count for two or more. Starting from 0, the first match returns the element; the second sees a
 * non-Int, treats it as 1 and returns 2; the third returns 3.
 */
private object CountElements : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if(element is ThreadContextElement<*>) {
            val i = (countOrElement as? Int) ?: 1
            if(i == 0) {
                return element
            }
            return i + 1
        }
        return countOrElement
    }

}

private object FindThreadElement : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(found: Any?, element: CoroutineContext.Element): Any? {
        val previous = found as ThreadContextElement<*>?
        val result = if(previous != null) {
            previous
        } else {
            if(element is ThreadContextElement<*>) element else null
        }
        return result
    }

}

/**
 * Applies each thread element in fold order and stores the element and its previous value at the
 * same index, so updateThreadContext can restore them in pairs.
 */
private object UpdateThreadState : (ThreadState, CoroutineContext.Element) -> ThreadState {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if(element is ThreadContextElement<*>) {
           val oldValue = element.updateThreadContext(state.context)
            state.values[state.i] = oldValue
            state.elements[state.i++] = element as ThreadContextElement<Any?>
        }
        return state
    }

}


/**
 * Updates the thread context elements of this context on the current thread
 * and returns the state to hand to [updateThreadContext] afterwards.
 * A context with a single element is handled without a [ThreadState].
 */
fun CoroutineContext.prepareThreadContext(oldState: Any?): Any? {
    val state = if(oldState == null) fold(0, CountElements)!! else oldState
    if(state == 0) {
        return NO_THREAD_ELEMENTS
    }
    if(state is Int) {
        val threadState = ThreadState(this, state)
        return fold(threadState, UpdateThreadState)
    } else {
        state as ThreadContextElement<*>
        return state.updateThreadContext(this)
    }
}
