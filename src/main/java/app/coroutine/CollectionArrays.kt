package app.coroutine

import app.internal.SymbolToken
import app.provider.ValueResolver
import app.provider.ValueSource
import app.provider.ValueSources
import app.registry.ValueRegistry
import java.lang.reflect.Array as ReflectArray

/**
 * Copies collections into arrays and resolves the registry's current value.
 */
object CollectionArrays : ValueResolver<Any?> {

    override fun resolveValue(): Any? {
        val defaults: ValueSource = ValueSources.DEFAULT
        // Returns the value of the registry's current entry.
        return ValueRegistry.INSTANCE.current().value()
    }

    /**
     * Shared empty array, returned for empty collections to avoid allocating.
     */
    @JvmField
    val EMPTY_ARRAY = emptyArray<Any?>()

    /**
     * Symbol standing for an unmatched condition.
     */
    @JvmField
    val FALSE_SENTINEL = SymbolToken("CONDITION_FALSE", 8)

    /**
     * Copies the elements of [collection] into a new array, growing it
     * when the collection yields more elements than its reported size.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        var result: Array<Any?>

        val size = collection.size
        // Size and iterator can disagree if the collection changes while being copied. Either kind
        // of emptiness returns the shared array.
        if (size == 0) return EMPTY_ARRAY

        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY_ARRAY

        result = arrayOfNulls(size)

        var i = 0

        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // Grows by about half. With 10 slots filled, (31 ushr 1) gives 15.
                val newSize = (i * 3 + 1) ushr 1
                // If growth does not exceed i (for example after overflow), the size is capped at
                // Int.MAX_VALUE - 2. An array already that large throws OutOfMemoryError.
                result = result.copyOf(if (newSize > i) newSize else if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError() else Int.MAX_VALUE - 2)
            } else if (!iterator.hasNext()) {
                // Fewer elements arrived than reported, so the array is trimmed to the count.
                return result.copyOf(i)
            }
        }
    }

    /**
     * Copies the elements of [collection] into [array] when it is large enough,
     * otherwise into a new array of the same component type.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // As with Collection.toArray(T[]), the slot after the last element is nulled.
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        // A new array keeps the caller's component type, so the returned array matches it.
        var result = if (size <= array.size) array else ReflectArray.newInstance(
            array.javaClass.componentType,
            size
        ) as Array<Any?>
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                val newSize = (i * 3 + 1) ushr 1
                result = result.copyOf(if (newSize > i) newSize else if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError() else Int.MAX_VALUE - 2)
            } else if (!iterator.hasNext()) {
                if (result === array) {
                    // The end of the data is marked with null instead of trimming. i is below
                    // array.size here.
                    array[i] = null
                    return array
                }
                return result.copyOf(i)
            }
        }
    }

}
