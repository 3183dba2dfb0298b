/*
 * Appends values into a chain of arrays that each hold capacity values plus one slot linking to
 * the next array. head stays at the first array, while tail and size follow the array now being
 * filled.
 */
package rx.internal;

public final class ChunkedArrayBuffer {
    /**
     * Counts values in the tail array only, not in the whole buffer.
     */
    public int size;
    public final int capacity;
    public final Object[] head;
    public Object[] tail;

    public ChunkedArrayBuffer(int capacity) {
        this.capacity = capacity;
        Object[] objArr = new Object[capacity + 1];
        this.head = objArr;
        this.tail = objArr;
    }

    public final void add(Object value) {
        int index = this.size;
        int capacity = this.capacity;
        // Example with capacity 2: adding a and b fills slots 0 and 1; adding c finds size 2,
        // links a new array from tail[2], puts c in slot 0 and sets size to 1.
        if (index == capacity) {
            // The last slot of a full chunk links to the next chunk
            Object[] objArr = new Object[capacity + 1];
            this.tail[capacity] = objArr;
            this.tail = objArr;
            index = 0;
        }
        this.tail[index] = value;
        this.size = index + 1;
    }
}
