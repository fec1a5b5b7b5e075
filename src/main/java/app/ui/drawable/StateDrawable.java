/*
 * Extends StateListDrawable so the drawable set for each of six fixed states can be read back.
 * Each setter calls addState, which registers the drawable with the framework and also records it
 * under the same array, and each getter looks that array up. The framework uses the first matching
 * state set, and setDefault's empty set matches any state, so call it last.
 */
package app.ui.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

public class StateDrawable extends StateListDrawable {

	private static final int[] NO_STATE = {/*none*/};

	private static final int[] PRESSED_STATE = {
		android.R.attr.state_pressed
	};

	private static final int[] CHECKED_STATE = {
		android.R.attr.state_checked
	};

	/**
	 * The negated attribute matches when the view is not enabled.
	 */
	private static final int[] DISABLED_STATE = {
		-android.R.attr.state_enabled
	};

	private static final int[] FOCUSED_STATE = {
		android.R.attr.state_focused
	};

	private static final int[] SELECTED_STATE = {
		android.R.attr.state_selected
	};

	/**
	 * Array keys compare by identity, so getters find only drawables stored under these private
	 * constants by the setters.
	 */
	private final HashMap<int[], Drawable> drawablesByState = new HashMap<int[], Drawable>();

	public Drawable getChecked() {
		return drawablesByState.get(CHECKED_STATE);
	}

	@Override
	public void addState(int[] stateSet, Drawable drawable) {
		super.addState(stateSet, drawable);

		// A null drawable still reaches the framework but keeps any earlier map entry.
		if (drawable == null) return;

		drawablesByState.put(stateSet, drawable);
	}

	public Drawable getDefault() {
		return drawablesByState.get(NO_STATE);
	}

	public Drawable getDisabled() {
		return drawablesByState.get(DISABLED_STATE);
	}

	public Drawable getFocused() {
		return drawablesByState.get(FOCUSED_STATE);
	}

	public Drawable getPressed() {
		return drawablesByState.get(PRESSED_STATE);
	}

	public Drawable getSelected() {
		return drawablesByState.get(SELECTED_STATE);
	}

	public void setChecked(Drawable drawable) {
		addState(CHECKED_STATE, drawable);
	}

	public void setDefault(Drawable drawable) {
		addState(NO_STATE, drawable);
	}

	public void setDisabled(Drawable drawable) {
		addState(DISABLED_STATE, drawable);
	}

	public void setFocused(Drawable drawable) {
		addState(FOCUSED_STATE, drawable);
	}

	public void setPressed(Drawable drawable) {
		addState(PRESSED_STATE, drawable);
	}

	public void setSelected(Drawable drawable) {
		addState(SELECTED_STATE, drawable);
	}
}
