/*
 * Stand-in for a shortened library name: Kotlin's generated sequence. b gives the first item (a
 * Function0), c the next one from the previous (a Function1); w4.c_2 walks it.
 */
package w4;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class d_2 implements Sequence<Object> {
    public final Object b;
    public final Object c;

    public d_2(a.s_2 first, a4.c_2 next) {
        this.b = first;
        this.c = next;
    }

    @Override
    public Iterator<Object> iterator() {
        return new c_2(this);
    }
}
