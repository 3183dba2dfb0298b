/*
 * Fixed-capacity storage with head and tail indices and an element count, all starting at zero.
 */
package app.util;

public final class RingBuffer {

    public Object[] elements;
    public int count;
    public int head;
    public int tail;
    public int maxSize;

    public RingBuffer(int maxSize) throws IllegalArgumentException {
        // Make sure the maxSize argument is a positive integer.
        if (maxSize < 1)
            throw new IllegalArgumentException("The maxSize argument (" +
                    maxSize + ") is not a positive integer.");

        this.maxSize = maxSize;
        this.elements = new Object[maxSize];
        this.head = 0;
        this.tail = 0;
        this.count = 0;
    }

    /**
     * Copies the capacity, indices, count and array slots into a new array; the stored objects
     * themselves are shared with the model.
     */
    public RingBuffer(RingBuffer model) {
        maxSize = model.maxSize;
        elements = new Object[maxSize];
        System.arraycopy(model.elements, 0, elements, 0, maxSize);
        tail = model.tail;
        head = model.head;
        count = model.count;
    }

}
