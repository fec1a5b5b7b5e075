package app.ui.drawable;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateDrawableTest {
    private final Drawable pressed = new ColorDrawable(1), checked = new ColorDrawable(2), disabled = new ColorDrawable(3),
            focused = new ColorDrawable(4), selected = new ColorDrawable(5), normal = new ColorDrawable(6);

    @Test
    public void returnsWhatWasSetForEachState() {
        StateDrawable d = new StateDrawable();
        d.setPressed(pressed);
        d.setChecked(checked);
        d.setDisabled(disabled);
        d.setFocused(focused);
        d.setSelected(selected);
        d.setDefault(normal);
        assertSame(pressed, d.getPressed());
        assertSame(checked, d.getChecked());
        assertSame(disabled, d.getDisabled());
        assertSame(focused, d.getFocused());
        assertSame(selected, d.getSelected());
        assertSame(normal, d.getDefault());
        d.setState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed});
        assertSame(pressed, d.getCurrent());
        d.setState(new int[]{android.R.attr.state_enabled});
        assertSame(normal, d.getCurrent());
    }

    @Test
    public void nullKeepsEarlierDrawableAndOtherArraysAreNotLookedUp() {
        StateDrawable d = new StateDrawable();
        d.setPressed(pressed);
        d.setPressed(null);
        assertSame(pressed, d.getPressed());
        d.addState(new int[]{android.R.attr.state_checked}, checked);
        assertNull(d.getChecked());
    }
}
