/*
 * Screen for typing a barcode by hand. It inflates the entry layout, builds the two rotation
 * animations and passes itself to four package-private listeners, which read and write its fields
 * directly. The listeners share arrowRotated to keep the clear button's rotation in step: the text
 * watcher rotates it forward once the input changes, and the clear listener rotates it back.
 */
package com.hi.barcodeviet.activity.inputbytext;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hi.barcodeviet.R;
import com.hi.barcodeviet.activity.base.BaseActivity;

/**
 * Barcode text input
 */
public class ScanBarCodeByText extends BaseActivity {

	private static final long	ANIMATION_DURATION	= 100;

	EditText					inputField;
	ImageView					clearButton;
	Button						validateButton;
	TextView					infoView;

	RotateAnimation				rotateForward, rotateBackward;
	/**
	 * Records whether rotateForward was the last animation applied; it starts false to match the
	 * unrotated clear button.
	 */
	boolean						arrowRotated		= false;

	/**
	 * Creates rotation animation to be used when showing / hiding clear(x)
	 * button
	 * 
	 * @param reverse
	 *            - animate normal or reverse direction
	 * @return rotation animation
	 */
	private static RotateAnimation createRotation(boolean reverse) {
		// Forward turns from 0 to 45 degrees and reverse from 45 to 0, both about the view's
		// centre; with fillAfter the button keeps its end angle after the 100 ms run.
		final RotateAnimation rotateAnim = new RotateAnimation(reverse ? 45f : 0f, !reverse ? 45f : 0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnim.setStartOffset(0);
		rotateAnim.setDuration(ANIMATION_DURATION);
		rotateAnim.setInterpolator(new DecelerateInterpolator());
		rotateAnim.setFillAfter(true);
		return rotateAnim;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_barcode);

		if (rotateForward == null) {
			rotateForward = createRotation(false);
		}
		if (rotateBackward == null) {
			rotateBackward = createRotation(true);
		}

		inputField = (EditText) findViewById(R.id.edtBarCode);
		clearButton = (ImageView) findViewById(R.id.btnClearText);
		validateButton = (Button) findViewById(R.id.btnValidate);
		infoView = (TextView) findViewById(R.id.tvBarcodeInfo);

		clearButton.setOnClickListener(new ClearInputListener(this));
		validateButton.setOnClickListener(new ValidateClickListener(this));
		infoView.setOnClickListener(new InfoClickListener(this));
		inputField.addTextChangedListener(new InputWatcher(this));
	}
}
