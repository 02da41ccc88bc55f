/*
 * Stand-in for a library class that Kotlin keeps private: the sequence that generateSequence builds.
 * initialValue gives the first item, nextValue the next one from the previous;
 * GeneratorIterator walks it.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class GeneratorSequence implements Sequence<Object> {
    public final Function0<Object> initialValue;
    public final Function1<Object, Object> nextValue;

    public GeneratorSequence(Function0<Object> initialValue, Function1<Object, Object> nextValue) {
        this.initialValue = initialValue;
        this.nextValue = nextValue;
    }

    @Override
    public Iterator<Object> iterator() {
        return new GeneratorIterator(this);
    }
}
