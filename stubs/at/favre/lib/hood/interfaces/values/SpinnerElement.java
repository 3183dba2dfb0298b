/*
 * Stand-in for hood's spinner element (at.favre.lib.hood.interfaces.values.SpinnerElement, not served): an id
 * and the name shown for it; equal when the ids are.
 */
package at.favre.lib.hood.interfaces.values;

public class SpinnerElement {
    private final String id;
    private final String name;

    public SpinnerElement(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpinnerElement && (id == null ? ((SpinnerElement) o).id == null : id.equals(((SpinnerElement) o).id));
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
