/*
 * Builds the relation calculator screen: it inflates the layout, wires all thirteen keys to one
 * ButtonListener, and sets key backgrounds from a placeholder flag or the stored theme. The text
 * views, buttons, relation table, current target and reset flag are static, so ButtonListener
 * reads and changes them directly. Keys start disabled; attaching to a window starts an
 * asynchronous load of the relation table, whose result installs the table and enables the keys,
 * and detaching cancels that load.
 */
package com.zenravik.relation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.cal.view.CalKxButton;
import ej.easyjoy.utils.UiLifecycleOwners;
import ej.easyjoy.wxpay.cn.R;

import java.util.Hashtable;

import app.coroutine.LoadJob;

public class RelationCalView extends LinearLayout {

	/**
	 * Static so ButtonListener can reach them; each new instance replaces them, so the listener
	 * updates the most recently built view.
	 */
	static TextView inputView;
	static TextView resultView;
	private static CalKxButton fatherButton;
	private static CalKxButton motherButton;
	private static CalKxButton backButton;
	private static CalKxButton clearButton;
	private static CalKxButton brotherButton;
	private static CalKxButton youngerBrotherButton;
	private static CalKxButton husbandButton;
	private static CalKxButton elderSisterButton;
	private static CalKxButton youngerSisterButton;
	private static CalKxButton wifeButton;
	private static CalKxButton mutualCheckButton;
	private static CalKxButton sonButton;
	private static CalKxButton daughterButton;
	/**
	 * All thirteen keys, used only to enable or disable input around loading; unlike lockButtons,
	 * this includes back and AC.
	 */
	private View[] allButtons;
	BracketSplitter parser = new BracketSplitter();
	/**
	 * Maps a relation name to entry text whose parenthesized parts ButtonListener reads by
	 * position; it is empty until a load result replaces it.
	 */
	static Hashtable<String, String> relationTable = new Hashtable<String, String>();
	/**
	 * Holds the '/'-separated alternatives the chain currently points to, or a too-far or same-sex
	 * message; it starts at 我.
	 */
	static String currentTarget = "我";
	private Context context;
	/**
	 * Set true by ButtonListener after AC, =, and each completed step.
	 */
	static boolean pendingReset = true;
	private LoadJob subscription;

	public RelationCalView(Context context, boolean placehold) {
		super(context);
		this.context = context;
		// One listener serves all keys of this view, so its chain lists belong to this instance
		// while the display state is static and shared.
		ButtonListener listener = new ButtonListener(context);
		LayoutInflater.from(context).inflate(R.layout.guanxi_cal, this);
		inputView = findViewById(R.id.input);
		resultView = findViewById(R.id.result);
		fatherButton = findViewById(R.id.fu);
		motherButton = findViewById(R.id.mu);
		backButton = findViewById(R.id.back);
		clearButton = findViewById(R.id.clear);
		brotherButton = findViewById(R.id.xiong);
		youngerBrotherButton = findViewById(R.id.di);
		husbandButton = findViewById(R.id.zhangfu);
		elderSisterButton = findViewById(R.id.jie);
		youngerSisterButton = findViewById(R.id.mei);
		wifeButton = findViewById(R.id.qi);
		mutualCheckButton = findViewById(R.id.hucha);
		sonButton = findViewById(R.id.er);
		daughterButton = findViewById(R.id.nv);

		motherButton.setOnClickListener(listener);
		fatherButton.setOnClickListener(listener);
		backButton.setOnClickListener(listener);
		clearButton.setOnClickListener(listener);
		brotherButton.setOnClickListener(listener);
		youngerBrotherButton.setOnClickListener(listener);
		husbandButton.setOnClickListener(listener);
		elderSisterButton.setOnClickListener(listener);
		youngerSisterButton.setOnClickListener(listener);
		wifeButton.setOnClickListener(listener);
		mutualCheckButton.setOnClickListener(listener);
		sonButton.setOnClickListener(listener);
		daughterButton.setOnClickListener(listener);
		// placehold selects the dark backgrounds; otherwise the 互查 key's background follows the
		// stored USER_THEME value 1, 2 or 3, and any other value uses the same background as the
		// dark set.
		if (placehold) {
			motherButton.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
			fatherButton.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
			brotherButton.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
			youngerBrotherButton.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
			husbandButton.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
			elderSisterButton.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
			youngerSisterButton.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
			wifeButton.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
			sonButton.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);
			daughterButton.setBackgroundResource(R.drawable.cal_num_button_bg_dark_1);

			clearButton.setBackgroundResource(R.drawable.cal_num_button_bg_3_2);
			backButton.setBackgroundResource(R.drawable.cal_num_button_bg_3_2);

			mutualCheckButton.setBackgroundResource(R.drawable.cal_num_button_bg_5_1);


		} else {
			motherButton.setBackgroundResource(R.drawable.cal_num_button_bg_1);
			fatherButton.setBackgroundResource(R.drawable.cal_num_button_bg_1);
			brotherButton.setBackgroundResource(R.drawable.cal_num_button_bg_1);
			youngerBrotherButton.setBackgroundResource(R.drawable.cal_num_button_bg_1);
			husbandButton.setBackgroundResource(R.drawable.cal_num_button_bg_1);
			elderSisterButton.setBackgroundResource(R.drawable.cal_num_button_bg_1);
			youngerSisterButton.setBackgroundResource(R.drawable.cal_num_button_bg_1);
			wifeButton.setBackgroundResource(R.drawable.cal_num_button_bg_1);
			sonButton.setBackgroundResource(R.drawable.cal_num_button_bg_1);
			daughterButton.setBackgroundResource(R.drawable.cal_num_button_bg_1);

			clearButton.setBackgroundResource(R.drawable.cal_num_button_bg_3_1);
			backButton.setBackgroundResource(R.drawable.cal_num_button_bg_3_1);
			if (DataShare.getValue("USER_THEME") == 2) {
				mutualCheckButton.setBackgroundResource(R.drawable.cal_num_button_bg_5_2);
			} else if (DataShare.getValue("USER_THEME") == 1) {
				mutualCheckButton.setBackgroundResource(R.drawable.cal_num_button_bg_5_3);
			} else if (DataShare.getValue("USER_THEME") == 3) {
				mutualCheckButton.setBackgroundResource(R.drawable.cal_num_button_bg_5_4);
			} else {
				mutualCheckButton.setBackgroundResource(R.drawable.cal_num_button_bg_5_1);
			}
		}
		findViewById(R.id.input_layout).setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Copies the input and result lines, separated by a newline, and returns true so
				// the long click is consumed.
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(ClipData.newPlainText("text", inputView.getText().toString() + "\n" + resultView.getText().toString()));
				Toast.makeText(context, context.getString(R.string.al_copy), Toast.LENGTH_SHORT).show();
				return true;
			}
		});

		inputView.setText("我");
		resultView.setVisibility(View.GONE);

		// Must be filled before setInputEnabled, which loops over it.
		allButtons = new View[]{fatherButton, motherButton, backButton, clearButton, brotherButton, youngerBrotherButton, husbandButton, elderSisterButton, youngerSisterButton, wifeButton,
				mutualCheckButton, sonButton, daughterButton};
		// buttons stay disabled until the relation table has been loaded
		setInputEnabled(false);
	}

	/**
	 * Locks the ten relation keys and 互查 through setState; back and AC are not touched, so the
	 * user can still undo or reset.
	 */
	public static void lockButtons() {
		fatherButton.setState(false);
		motherButton.setState(false);
		husbandButton.setState(false);
		wifeButton.setState(false);
		brotherButton.setState(false);
		youngerBrotherButton.setState(false);
		elderSisterButton.setState(false);
		youngerSisterButton.setState(false);
		sonButton.setState(false);
		daughterButton.setState(false);
		mutualCheckButton.setState(false);

	}

	/**
	 * Reverses lockButtons over the same eleven keys.
	 */
	public static void unlockButtons() {
		fatherButton.setState(true);
		motherButton.setState(true);
		husbandButton.setState(true);
		wifeButton.setState(true);
		brotherButton.setState(true);
		youngerBrotherButton.setState(true);
		elderSisterButton.setState(true);
		youngerSisterButton.setState(true);
		sonButton.setState(true);
		daughterButton.setState(true);
		mutualCheckButton.setState(true);
	}

	private void onRelationTableLoaded(Hashtable<String, String> data) {
		// The load can finish after the view is detached; its result is then dropped, and the
		// table and keys stay as they were.
		if (!isAttachedToWindow()) {
			return;
		}
		relationTable = data;
		setInputEnabled(true);
	}

	/**
	 * setEnabled is separate from the setState calls in lockButtons and unlockButtons, so enabling
	 * here does not undo a lock.
	 */
	private void setInputEnabled(boolean enabled) {
		for (View view : allButtons) {
			view.setEnabled(enabled);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		LifecycleOwner lifecycleOwner = UiLifecycleOwners.from(getContext());
		// Without a lifecycle owner no load starts and the keys stay disabled; a new load starts
		// on every attach.
		if (lifecycleOwner == null) {
			return;
		}
		subscription = RelationshipData.load(lifecycleOwner, getContext(), this::onRelationTableLoaded);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancels the pending load so its callback does not run for a detached view; clearing the
		// field lets the next attach start fresh.
		if (subscription != null) {
			subscription.cancel(null);
		}
		subscription = null;
		super.onDetachedFromWindow();
	}
}
