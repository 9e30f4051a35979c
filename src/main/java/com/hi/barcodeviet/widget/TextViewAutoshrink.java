/*
 * A TextView that lowers its font size until the current text fits the inner width. Each fit
 * starts again from the size read at construction, so the text can grow back. Fitting reruns when
 * the width or the text changes.
 */
package com.hi.barcodeviet.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewAutoshrink extends TextView {

	private float originalTextSize;

	public TextViewAutoshrink(Context context) {
		super(context);

		saveOriginalTextSize();
	}

	public TextViewAutoshrink(Context context, AttributeSet attrs) {
		super(context, attrs);

		saveOriginalTextSize();
	}

	public TextViewAutoshrink(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		saveOriginalTextSize();
	}

	private void saveOriginalTextSize() {
		originalTextSize = getTextSize();
	}

	private void shrinkTextToFit(final String text, final int measuredTextWidth) {
		// Before layout the width is 0, so nothing happens here. onSizeChanged refits once a real
		// width arrives.
		if (measuredTextWidth > 0) {
			TextPaint textPaint = new TextPaint();
			textPaint.set(getPaint());

			int fitTextWidth = measuredTextWidth - getPaddingLeft()
					- getPaddingRight();
			// Steps down 1 px per pass from the original size. With an original size of 40 px, a
			// width of 300 and padding of 10 on each side, the text must fit 280 px, and the loop
			// stops at the first size whose measured text is no wider than that.
			float newTextSize = originalTextSize;
			textPaint.setTextSize(newTextSize);
			while (textPaint.measureText(text) > fitTextWidth) {
				newTextSize--;
				textPaint.setTextSize(newTextSize);
			}

			setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
		}
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth,
			int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);

		if (width != oldWidth) {
			shrinkTextToFit(getText().toString(), width);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);

		shrinkTextToFit(text.toString(), getWidth());
	}
}
