/*
 * Drives each app dialog under Robolectric: it builds the dialog on a bare activity, shows it,
 * reads the text of its views or list rows, clicks its controls, and checks what the callbacks
 * recorded and whether the dialog dismissed itself. Every test shares the calls list through
 * record, which appends whatever a dialog hands back. The assertions on calls therefore check both
 * the value passed and how many times a callback fired across several clicks.
 */
package app.ui.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfirst.model.body.CommonDataBean;
import com.dorlaren.kala.tabfour.model.ScoreTransFormsBean;
import com.dorlaren.kala.tabthree.model.SortTypeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own activity and
     * an empty calls list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> calls = new ArrayList<>();
    /**
     * Wraps calls.add in a Kotlin Function1; record::invoke lets the same recorder serve as the
     * listener type each dialog constructor expects.
     */
    private final Function1<Object, Unit> record = x -> { calls.add(x); return Unit.INSTANCE; };

    /**
     * Assumes a view with this id exists and is a TextView; otherwise the cast or getText throws.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Drains pending main-looper work after show so layout and posted setup have run before views
     * are looked up; returning the same dialog allows chaining and reshowing a dismissed one.
     */
    private static <D extends Dialog> D shown(D d) {
        d.show();
        ShadowLooper.idleMainLooper();
        return d;
    }

    @Test
    public void listDialogsShowItemsAndReportTappedPosition() {
        CommonListDialog common = shown(new CommonListDialog(activity,
                Arrays.asList(new CommonDataBean("1", "a"), new CommonDataBean("2", "b")), record::invoke));
        ListView list = common.findViewById(R.id.listView);
        // The adapter renders the second bean's text, "b", at position 1.
        assertEquals("b", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        // The click at position 1 must reach the callback as the integer 1 and dismiss the dialog.
        list.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList(1), calls);
        assertFalse(common.isShowing());
        SortTypeBean sort = new SortTypeBean();
        sort.text = "t";
        SortTypeDialog sortDialog = shown(new SortTypeDialog(activity, Arrays.asList(sort), record::invoke));
        list = sortDialog.findViewById(R.id.listView);
        assertEquals("t", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        // Cancel closes the sort dialog without calling back, so calls still holds only the
        // earlier 1.
        sortDialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(sortDialog.isShowing());
        assertEquals(1, calls.size());
    }

    @Test
    public void scoreListDialogReportsTappedRow() {
        ScoreTransFormsBean a = new ScoreTransFormsBean(), b = new ScoreTransFormsBean();
        b.name = "y";
        ScoreListDialog d = shown(new ScoreListDialog(activity, Arrays.asList(a, b), record::invoke));
        RecyclerView rv = d.findViewById(R.id.recyclerView);
        // The RecyclerView lays out its rows during the looper idle in shown, so child 1 exists
        // and holds b's name; a has no name set.
        assertEquals("y", ((TextView) rv.getChildAt(1).findViewById(R.id.tvContent)).getText().toString());
        rv.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), calls);
        assertFalse(d.isShowing());
    }

    @Test
    public void shareDialogHandsBackTappedTarget() {
        // The listener receives the tapped view, and recording its id shows which target was hit.
        ShareDialog d = shown(new ShareDialog(activity, v -> record.invoke(v.getId())));
        d.findViewById(R.id.llWXCircle).performClick();
        assertEquals(Arrays.asList(R.id.llWXCircle), calls);
        assertFalse(d.isShowing());
        // Reshowing the same dialog and pressing close dismisses it without a callback, so calls
        // keeps one entry.
        shown(d).findViewById(R.id.ivClose).performClick();
        assertFalse(d.isShowing());
        assertEquals(1, calls.size());
    }

    @Test
    public void signAgreementReportsCancelAndConfirm() {
        SignAgreementDialog d = shown(new SignAgreementDialog(activity, "m", v -> calls.add("no"), v -> calls.add("ok")));
        assertEquals("m", text(d, R.id.tvMsg));
        // Back and outside touches must not dismiss this dialog; only its buttons close it.
        assertFalse(shadowOf(d).isCancelable());
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        // The dialog is reshown after cancel, so both callbacks appear in order across the two
        // showings.
        shown(d).findViewById(R.id.tv_confirm).performClick();
        assertEquals(Arrays.asList("no", "ok"), calls);
    }

    @Test
    public void terminalCancelOnlyClosesAndConfirmCallsBack() {
        TerminalDialog d = shown(new TerminalDialog(activity, "m", "c", v -> calls.add("ok")));
        assertEquals("m", text(d, R.id.tvMsg));
        assertEquals("c", text(d, R.id.tvContent));
        // Cancel has no callback here, unlike SignAgreementDialog; only confirm appends "ok".
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        shown(d).findViewById(R.id.tv_confirm).performClick();
        assertEquals(Arrays.asList("ok"), calls);
        assertFalse(d.isShowing());
    }

    @Test
    public void webViewDialogLoadsUrlAndCallsBackOnOk() {
        WebViewDialog d = shown(new WebViewDialog(activity, "http://127.0.0.1/a", v -> calls.add("ok")));
        // The WebView's Robolectric shadow records the URL passed to the dialog as the last one
        // loaded.
        assertEquals("http://127.0.0.1/a", shadowOf((WebView) d.findViewById(R.id.webView)).getLastLoadedUrl());
        d.findViewById(R.id.btn_ok).performClick();
        assertEquals(Arrays.asList("ok"), calls);
        assertFalse(d.isShowing());
        // With a null URL and a null listener, the OK button still dismisses the dialog without
        // throwing.
        d = shown(new WebViewDialog(activity, null, null));
        d.findViewById(R.id.btn_ok).performClick();
        assertFalse(d.isShowing());
    }
}
