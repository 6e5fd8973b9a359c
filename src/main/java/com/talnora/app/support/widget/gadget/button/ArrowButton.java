package com.talnora.app.support.widget.gadget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A label with an arrow drawn at the given orientation in degrees: 0 points right, 90 down, 180
 * left (the default, a back arrow), 270 up. Without text the arrow is centred, else it sits
 * before the text. It takes the text colour until setArrowStyle gives one.
 */
public class ArrowButton extends TextView {

	private int orientation = 180;
	private Integer color;
	/**
	 * 0 means there was no text at construction and the arrow is centred. Otherwise it holds the
	 * text size in px, which is the width of the room before the text.
	 */
	private int box;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ArrowButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		setClickable(true);
		// The text is checked only here, so text set later gets no room for the arrow.
		if (getText().length() > 0) {
			// room for the arrow before the text
			box = (int) getTextSize();
			setPadding(getPaddingLeft() + box, getPaddingTop(), getPaddingRight(), getPaddingBottom());
		}
	}

	public void setArrowStyle(int color, int orientation) {
		this.color = color;
		setArrowStyle(orientation);
	}

	public void setArrowStyle(int orientation) {
		this.orientation = orientation;
		invalidate();
	}

	public int getOrientation() {
		return orientation;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With text size 42 px and left padding 52 px, cx = 52 - 21 = 31, the middle of the added
		// room.
		float cx = box == 0 ? getWidth() / 2f : getPaddingLeft() - box / 2f;
		float cy = getHeight() / 2f;
		// Half the chevron's height. For example, box 42 gives 14 px, and without text a 100 x 60
		// view gives 30 / 3 = 10 px.
		float size = (box == 0 ? Math.min(getWidth(), getHeight()) / 2f : box) / 3f;
		paint.setColor(color != null ? color : getCurrentTextColor());
		canvas.save();
		// The path points right. Rotating about its centre turns it to the orientation.
		canvas.rotate(orientation, cx, cy);
		Path path = new Path();
		path.moveTo(cx - size / 2, cy - size);
		path.lineTo(cx + size / 2, cy);
		path.lineTo(cx - size / 2, cy + size);
		canvas.drawPath(path, paint);
		canvas.restore();
	}
}
