/*
 * Checks StateDrawable as a store of one drawable per view state. Each setter's value must come
 * back from the matching getter, a null set must leave the earlier drawable in place, and a
 * drawable added through addState with a raw state array must not be found by getChecked.
 */
package app.ui.drawable;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateDrawableTest {
    /**
     * Six distinct ColorDrawables let assertSame tell each state's slot apart.
     */
    private final Drawable a = new ColorDrawable(1), b = new ColorDrawable(2), c = new ColorDrawable(3),
            d = new ColorDrawable(4), e = new ColorDrawable(5), f = new ColorDrawable(6);

    @Test
    public void returnsWhatWasSetForEachState() {
        StateDrawable s = new StateDrawable();
        s.setPressed(a);
        s.setChecked(b);
        s.setDisabled(c);
        s.setFocused(d);
        s.setSelected(e);
        s.setDefault(f);
        assertSame(a, s.getPressed());
        assertSame(b, s.getChecked());
        assertSame(c, s.getDisabled());
        assertSame(d, s.getFocused());
        assertSame(e, s.getSelected());
        assertSame(f, s.getDefault());
    }

    @Test
    public void nullKeepsEarlierDrawableAndOtherArraysAreNotLookedUp() {
        StateDrawable s = new StateDrawable();
        s.setPressed(a);
        s.setPressed(null);
        assertSame(a, s.getPressed());
        s.addState(new int[]{android.R.attr.state_checked}, b);
        assertNull(s.getChecked());
    }
}
