/*
 * Calls app helper classes directly, without any screen, and checks what each hands on: the crash
 * handler and posted-task cancellation, a generator sequence, several roles of ConfigHolder chosen
 * by constructor, UpdateCallback and ScrollRestoreRunnable kinds, a delimiter search, an observer
 * wrapper's equality, a scroll listener's computed values and the centre snap helper. Inputs are
 * built by hand, often as lambdas that record what they receive into small arrays, and laidOut()
 * supplies a measured vertical list for the scroll tests.
 */
package com.paperapp.lenscape;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.crash.CallbackCanceller;
import app.sequence.GeneratorSequence;
import app.crash.HandlerDispatcher;
import app.crash.PreHandlerCrashHandler;
import app.ui.ConfigHolder;
import app.ui.ObserverWrapper;
import app.ui.ScrollRestoreRunnable;
import app.ui.TagScrollListener;
import app.ui.TagSelectionCallback;
import app.ui.UpdateCallback;
import app.ui2.CenterSnapHelper;
import appcompat.AppDialog;
import appcompat.DialogParams;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import engine.ResourceHandle;
import framework.SqlDatabase;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void crashHandlerForwardsNothingOnNewApisAndCancelRemovesThePostedTask() throws Exception {
        List<Throwable> caught = new ArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler is swapped for a recorder and restored after the call, so later
        // tests see the real one; an empty list means nothing was forwarded.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> caught.add(e));
        PreHandlerCrashHandler crash = new PreHandlerCrashHandler();
        crash.forwardToPreHandler(new RuntimeException());
        Thread.setDefaultUncaughtExceptionHandler(old);
        assertTrue(caught.isEmpty());
        // No reflective lookup ran: the field still holds its not-looked-up sentinel.
        java.lang.reflect.Field cache = PreHandlerCrashHandler.class.getDeclaredField("_preHandler");
        cache.setAccessible(true);
        assertSame(crash, cache.get(crash));

        // Two posts: the first is given to the canceller and must be removed, the second must
        // still run when the looper idles.
        boolean[] ran = new boolean[2];
        Handler handler = new Handler(Looper.getMainLooper());
        coroutines.TimeoutTask task = () -> ran[0] = true;
        handler.post(task);
        handler.post(() -> ran[1] = true);
        new CallbackCanceller(new HandlerDispatcher(handler), task).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ran[0]);
        assertTrue(ran[1]);
    }

    @Test
    public void sequenceStopsAtTheFirstNull() {
        GeneratorSequence seq =
                new GeneratorSequence(() -> 1, v -> (Integer) v < 3 ? (Integer) v + 1 : null);
        // The seed gives 1, each step adds one until 3, and the first null ends the sequence,
        // giving 1, 2, 3.
        assertEquals(List.of(1, 2, 3), SequencesKt.toList(seq));
        // A null seed gives an empty sequence; the step function is never called for a value.
        assertFalse(new GeneratorSequence(() -> null, v -> 1).iterator().hasNext());
    }

    @Test
    public void databaseRolesOfConfigHolder() throws Exception {
        ShadowLog.clear();
        // Mixed-case :Memory: and a blank path must be skipped without any log under the
        // SupportSQLite tag, while a real temporary file is deleted.
        ConfigHolder.deleteDatabaseFile(":Memory:");
        ConfigHolder.deleteDatabaseFile(" \t ");
        assertTrue(ShadowLog.getLogsForTag("SupportSQLite").isEmpty());
        File db = File.createTempFile("lib", ".db");
        ConfigHolder.deleteDatabaseFile(db.getPath());
        assertFalse(db.exists());

        // The same holder over a two-item list answers hasMore with true for kind 1 and false for
        // kind 2, so the answer depends on kind, not only on the list.
        ConfigHolder cursor = new ConfigHolder(new ArrayList<>(List.of("a", "b")), 0);
        cursor.kind = 1;
        assertTrue(cursor.hasMore());
        cursor.kind = 2;
        assertFalse(cursor.hasMore());

        Object[] got = new Object[3];
        SqlDatabase raw = new SqlDatabase(null);
        // The lambda records what enqueueRequest hands on: the wrapper's database, then the two
        // ints in order.
        new ConfigHolder((w, o, n) -> {
            got[0] = w.database;
            got[1] = o;
            got[2] = n;
        }, 0).enqueueRequest(raw, 2, 5);
        assertArrayEquals(new Object[]{raw, 2, 5}, got);
    }

    @Test
    public void viewRolesOfConfigHolder() {
        ConfigHolder builder = new ConfigHolder(ctx);
        // The holder built from a Context exposes DialogParams as its target; what is set there
        // must reach the dialog's controller through createDialog.
        DialogParams params = (DialogParams) builder.target;
        params.title = "Title";
        params.adapter = new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, List.of("x", "y"));
        params.isSingleChoice = true;
        params.checkedItem = 1;
        AppDialog dialog = builder.createDialog();
        assertEquals("Title", dialog.controller.title);
        assertSame(params.adapter, dialog.controller.adapter);
        assertEquals(1, dialog.controller.checkedItem);
        // Single choice with item 1 checked must put the controller's list view into single-choice
        // mode.
        assertEquals(ListView.CHOICE_MODE_SINGLE, dialog.controller.listView.getChoiceMode());

        BottomSheetBehavior<View> sheet = new BottomSheetBehavior<>();
        // onClick returns true and moves the sheet to the state given at construction.
        assertTrue(new ConfigHolder(BottomSheetBehavior.STATE_EXPANDED, sheet).onClick(null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());

        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        boolean[] recycled = new boolean[1];
        ResourceHandle in = new ResourceHandle() {
            public Object get() { return bitmap; }
            public void recycle() { recycled[0] = true; }
        };
        // The output is checked only by its first two bytes, the JPEG start marker 0xFF 0xD8, and
        // the input handle must be recycled.
        byte[] bytes = (byte[]) new ConfigHolder(7, true).compressBitmap(in, new load.LoadOptions()).get();
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertTrue(recycled[0]);
    }

    @Test
    public void updateCallbackKindsHandOnToTheirOwners() {
        Object[] told = {"untouched"};
        // The callback calls its lambda with null and returns Unit.
        assertSame(kotlin.Unit.INSTANCE, new UpdateCallback((g5.d_2) c -> told[0] = c, null).invoke(new RuntimeException()));
        assertNull(told[0]);

        h1.r_2 manager = new h1.r_2();
        // A dynamic proxy returning null from every method is enough here; kind 5 must store that
        // same object in the g field of the object given at construction.
        p1.a_2 db = (p1.a_2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{p1.a_2.class}, (p, m, a) -> null);
        new UpdateCallback(5, manager).invoke(db);
        assertSame(db, manager.g);

        // Kind 6 ignores its argument and returns what the Function0 makes.
        assertEquals("made", new UpdateCallback(6, (Function0<Object>) () -> "made").invoke("in"));
    }

    @Test
    public void fastScrollerStateFollowsTheScrollRange() {
        // With kind 1 and a zero scroll the expected values follow from the range: for a range of
        // 1000, l = 250 × 500 / 1000 = 125 and k = 250000 / 1000 = 250. Twenty rows of 120 px
        // overflow the 500 px height, so the range exceeds 500.
        RecyclerView rv = laidOut();
        g1.l_2 scroller = new g1.l_2();
        scroller.a = 10;
        scroller.s = rv;
        scroller.r = 500;
        scroller.q = 300;
        TagScrollListener listener = new TagScrollListener(1, scroller);
        listener.onScrolled(rv, 0, 0);
        int range = rv.computeVerticalScrollRange();
        assertTrue(range > 500);
        assertTrue(scroller.t);
        assertFalse(scroller.u);
        assertEquals((int) (250f * 500 / range), scroller.l);
        assertEquals(250000 / range, scroller.k);
        assertEquals(1, scroller.v);

        // Setting r to the whole range must switch t off and reset v to 0 on the next scroll call.
        scroller.r = range;
        listener.onScrolled(rv, 0, 0);
        assertFalse(scroller.t);
        assertEquals(0, scroller.v);
    }

    @Test
    public void delimiterSearchGivesTheIndexAsAPair() {
        TagSelectionCallback search = new TagSelectionCallback(1, new char[]{',', ';'});
        // In "a,b;c" from index 2 the pair is 3 and 1, matching the position of ';' and its index
        // in the delimiter array; in "a,b" nothing follows index 2, giving null.
        assertEquals(new Pair<>(3, 1), search.invoke("a,b;c", 2));
        assertNull(search.invoke("a,b", 2));
    }

    @Test
    public void scrollRestoreKindsPassThePosition() {
        int[] got = new int[1];
        // Kind 2 hands its first argument, 7, to the callback.
        new ScrollRestoreRunnable(7, 2, (f0.b_2) v -> got[0] = v).run();
        assertEquals(7, got[0]);

        SideSheetBehavior<View> side = new SideSheetBehavior<>();
        // Kind 3 sets the given state on the side sheet.
        new ScrollRestoreRunnable(SideSheetBehavior.STATE_HIDDEN, 3, side).run();
        assertEquals(SideSheetBehavior.STATE_HIDDEN, side.getState());
    }

    @Test
    public void observerWrapperForwardsAndEqualsBySameDelegate() {
        List<Object> seen = new ArrayList<>();
        Function1<Object, Object> delegate = seen::add;
        ObserverWrapper wrapper = new ObserverWrapper(delegate, 0);
        // Null values are forwarded like any other.
        wrapper.onChanged("a");
        wrapper.onChanged(null);
        assertEquals(java.util.Arrays.asList("a", null), seen);
        // Equality and hash code follow the delegate alone: the int, 0 or 3, does not count, and a
        // second seen::add reference is a different object, so not equal.
        assertEquals(wrapper, new ObserverWrapper(delegate, 3));
        assertEquals(wrapper.hashCode(), new ObserverWrapper(delegate, 3).hashCode());
        assertNotEquals(wrapper, new ObserverWrapper(seen::add, 0));
    }

    @Test
    public void centerSnapModeOneFindsTheCentredChildAndFlingCount() {
        RecyclerView rv = laidOut();
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        CenterSnapHelper snap = new CenterSnapHelper(1);
        // Children of 120 px in a 500 px list: the one at 240..360 is nearest the centre 250.
        View centred = snap.findSnapView(lm);
        assertEquals(2, rv.getChildAdapterPosition(centred));
        // The result is 0 across and 50 down: the child's centre 300 lies 50 px below the list
        // centre 250.
        assertArrayEquals(new int[]{0, 50}, snap.calculateDistanceToFinalSnap(lm, centred));

        // Attaching sets up the scroller that the fling estimate reads.
        snap.attachToRecyclerView(rv);
        // For a y velocity of 4000 the count must equal the scroller's final y over the 120 px row
        // height, rounded: a final y of 1800 gives 15.
        int count = snap.findFlingSnapPosition(lm, snap.getVerticalHelper(lm), 0, 4000);
        assertTrue(count > 0);
        assertEquals(Math.round(snap.scroller.getFinalY() / 120f), count);
    }

    /**
     * A 300 by 500 px vertical list of 20 blank rows, 120 px each, measured and laid out by hand
     * without a window, so only the five rows at 0..600 px get views.
     */
    private RecyclerView laidOut() {
        RecyclerView rv = new RecyclerView(ctx);
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View v = new View(ctx);
                v.setLayoutParams(new RecyclerView.LayoutParams(-1, 120));
                return new RecyclerView.ViewHolder(v) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 20;
            }
        });
        rv.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 300, 500);
        return rv;
    }
}
