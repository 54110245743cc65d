/*
 * Draws a toggle as a rounded track with a white knob, blue when open and gray when closed, and
 * flips it on each click. init fixes the drawing size at 50dp by 25dp. onMeasure reports either
 * the size from the measure spec or that default plus padding. open and close redraw only when the
 * state actually changes, while a click always flips the state and redraws.
 */
package com.priralio.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.priralio.common.utils.DisplayUtil;

public class IOSSwitch extends View implements View.OnClickListener {
	//开关是否打开
	private boolean isOpen = true;
	private Paint mPaint;
	private float width;
	private float height;
	private RectF oval;
	private Context mContext;
	public IOSSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public IOSSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public IOSSwitch(Context context) {
		super(context);
		init(context);
	}

	private void init(Context mContext) {
		this.mContext = mContext;
		width = DisplayUtil.dip2px(mContext, 50);
		// The track rectangle is built once here from the 50dp width, so drawing uses this fixed
		// size rather than the measured one.
		height = width/2;
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		setOnClickListener(this);
		oval = new RectF(0, 0, width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isOpen) {
			mPaint.setColor(Color.BLUE);
		} else {
			mPaint.setColor(Color.GRAY);
		}
		mPaint.setStyle(Paint.Style.FILL);

		// 画圆角矩形
		canvas.drawRoundRect(oval, height/2, width / 4, mPaint);

		// Because height is width/2, both corner radii equal height/2 and the track ends are
		// semicircles. The knob sits at the quarter or three-quarter point, with a radius 2dp
		// smaller than half the height.
		mPaint.setColor(Color.WHITE);
		if (isOpen) {
			//画圆
			canvas.drawCircle((width / 4) * 3, height/2, height/2 - DisplayUtil.dip2px(mContext,2), mPaint);
		} else {
			//画圆
			canvas.drawCircle((width / 4), height/2, height/2 - DisplayUtil.dip2px(mContext,2), mPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = measureWidth(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			// EXACTLY takes the spec size. Otherwise the default is 50dp plus horizontal padding,
			// capped by the spec size under AT_MOST and left uncapped when UNSPECIFIED.
			result = DisplayUtil.dip2px(mContext,50) + getPaddingLeft() + getPaddingRight();
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	private int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			// Default height is half the 50dp width in whole pixels, plus vertical padding.
			result = DisplayUtil.dip2px(mContext,50)/2 + getPaddingTop() + getPaddingBottom();
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		isOpen = !isOpen;
		// postInvalidate schedules onDraw, which reads isOpen for both the colour and the knob
		// position.
		postInvalidate();
	}

	public void open(){
		if(!isOpen){
			isOpen = true;
			postInvalidate();
		}
	}

	public void close(){
		if(isOpen){
			isOpen = false;
			postInvalidate();
		}
	}

	public boolean isOpen(){
		return isOpen;
	}
}
