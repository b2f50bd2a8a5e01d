/*
 * Stand-in for the Android support library, whose packages don't resolve here: a bar with a text
 * and an action button at the bottom of the given view's screen, shown on the main thread.
 */
package android.support.design.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
	public static final int LENGTH_INDEFINITE = -2;

	private final View view;
	private final LinearLayout bar;

	private Snackbar(View view, CharSequence text) {
		this.view = view;
		bar = new LinearLayout(view.getContext());
		bar.setBackgroundColor(0xFF323232);
		TextView message = new TextView(view.getContext());
		message.setText(text);
		message.setTextColor(0xFFFFFFFF);
		bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
	}

	/**
	 * The duration is ignored here, so the bar stays until its action is pressed. The support
	 * library instead hides a short or long bar once its time is up.
	 */
	public static Snackbar make(View view, int resId, int duration) {
		return new Snackbar(view, view.getResources().getText(resId));
	}

	public Snackbar setAction(int resId, final View.OnClickListener listener) {
		Button action = new Button(view.getContext());
		action.setText(resId);
		action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ViewGroup) bar.getParent()).removeView(bar);
				listener.onClick(v);
			}
		});
		bar.addView(action);
		return this;
	}

	public void show() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				FrameLayout content = (FrameLayout) view.getRootView().findViewById(android.R.id.content);
				content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
			}
		});
	}
}
