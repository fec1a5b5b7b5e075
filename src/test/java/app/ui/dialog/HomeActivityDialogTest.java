/*
 * Checks that tapping the picture in the home activity dialog passes the very DialogBean the
 * dialog was built with to the listener and then dismisses the dialog.
 */
package app.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfirst.model.DialogBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityDialogTest {

    @Test
    public void pictureTapHandsTheItemToTheListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogBean item = new DialogBean();
        // The link points at a local address; the assertions cover only the click path, not
        // whether the image loads.
        item.picLink = "http://127.0.0.1:18080/img/act_spring.png";
        List<DialogBean> clicked = new ArrayList<>();
        HomeActivityDialog dialog = new HomeActivityDialog(activity, item, clicked::add);
        dialog.show();

        dialog.findViewById(R.id.ivActivityPic).performClick();
        assertSame(item, clicked.get(0));
        assertFalse(dialog.isShowing());
    }
}
