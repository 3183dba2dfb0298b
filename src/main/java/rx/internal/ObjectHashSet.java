/*
 * Set of objects stored in an open-addressing table whose length is a power of two, using linear
 * probing. add hashes a value, probes from its home slot and stops at an equal entry or an empty
 * slot; reaching maxSize doubles the table and reinserts every entry. removeAt deletes by shifting
 * later entries back, so no probe chain is broken. mask, maxSize and keys always change together
 * when the table grows.
 */
package rx.internal;

public final class ObjectHashSet {
    /**
     * Number of stored values; the table is always larger than this, so probing finds an empty
     * slot.
     */
    public int size;
    public final float loadFactor;
    /**
     * Table length minus one, used as a bitmask to wrap indexes around the table.
     */
    public int mask;
    /**
     * Size at which add grows the table; it is table length times loadFactor, rounded down.
     */
    public int maxSize;
    public Object[] keys;

    public ObjectHashSet() {
        this(16, 0.75f);
    }

    public final void add(Object value) {
        Object[] objArr = this.keys;
        int mask = this.mask;
        // The multiply scrambles the hash, and the xor folds its high half into the low bits, so
        // the mask also sees the upper bits.
        int hash = value.hashCode() * -1640531527;
        int index = (hash ^ hash >>> 16) & mask;
        Object current = objArr[index];
        // An equal value already present leaves the set unchanged; a null value fails in hashCode
        // before this point.
        if (current != null) {
            if (current.equals(value)) {
                return;
            }
            // Linear probing moves one slot at a time and wraps with the mask until an empty slot
            // or an equal value is found.
            while (true) {
                index = (index + 1) & mask;
                current = objArr[index];
                if (current == null) {
                    break;
                }
                if (current.equals(value)) {
                    return;
                }
            }
        }
        objArr[index] = value;
        int newSize = this.size + 1;
        this.size = newSize;
        // Example: the default table of 16 has maxSize 12; the twelfth add makes it 32 slots with
        // maxSize 24.
        if (newSize >= this.maxSize) {
            Object[] oldKeys = this.keys;
            int length = oldKeys.length;
            int newCapacity = length << 1;
            int newMask = newCapacity - 1;
            Object[] newKeys = new Object[newCapacity];
            // Walks the old array from its end, skipping empty slots, until all newSize entries
            // have been moved.
            for (int remaining = newSize; remaining != 0; remaining--) {
                Object entry;
                do {
                    length--;
                    entry = oldKeys[length];
                } while (entry == null);
                int entryHash = entry.hashCode() * -1640531527;
                int slot = (entryHash ^ entryHash >>> 16) & newMask;
                while (newKeys[slot] != null) {
                    slot = (slot + 1) & newMask;
                }
                newKeys[slot] = oldKeys[length];
            }
            this.mask = newMask;
            this.maxSize = (int) (newCapacity * this.loadFactor);
            this.keys = newKeys;
        }
    }

    /**
     * The caller passes the slot of the entry to delete together with the current mask and array;
     * size drops by one at once.
     */
    public final void removeAt(int index, int mask, Object[] objArr) {
        this.size--;
        while (true) {
            int next = index + 1;
            while (true) {
                next &= mask;
                Object entry = objArr[next];
                if (entry == null) {
                    objArr[index] = null;
                    return;
                }
                int hash = entry.hashCode() * -1640531527;
                int slot = (hash ^ hash >>> 16) & mask;
                // Shift the entry back when its home slot lies outside (index, next]
                if (index <= next ? index >= slot || slot > next : index >= slot && slot > next) {
                    objArr[index] = entry;
                    index = next;
                    break;
                }
                next++;
            }
        }
    }

    public ObjectHashSet(int capacity) {
        this(capacity, 0.75f);
    }

    public ObjectHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Rounds capacity up to a power of two: 16 gives numberOfLeadingZeros(15) = 28 and so 16,
        // while 17 gives 27 and so 32.
        int nextPowerOfTwo = 1 << (32 - Integer.numberOfLeadingZeros(capacity - 1));
        this.mask = nextPowerOfTwo - 1;
        this.maxSize = (int) (loadFactor * nextPowerOfTwo);
        this.keys = new Object[nextPowerOfTwo];
    }
}
