package com.talnora.app.support.widget.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text field of the customer-service forms; a plain EditText.
 */
public class MaterialEditText extends EditText {

	/**
	 * Layout inflation uses this two-argument constructor.
	 */
	public MaterialEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
