/*
 * Immutable tag with an id and a name; equality uses both fields, and a fixed false is mixed into
 * hashCode and printed as isSelected by toString.
 */
package app.ui2;

public final class TagFilterItem {
    public final int id;
    public final String name;

    public TagFilterItem(String name, int id) {
        q4.h.e(name, "name");

        this.id = id;
        this.name = name;

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (other instanceof TagFilterItem) {
            TagFilterItem otherItem = (TagFilterItem) other;
            if (this.id == otherItem.id
                    && q4.h.a(this.name, otherItem.name)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Example: id 2 and name "A" give 2*31+65 = 127, then 127*31+1237 = 5174.
        int result = Integer.hashCode(this.id);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "TagFilterItem(id=" + this.id + ", name=" + this.name + ", isSelected=" + false + ')';
    }
}
