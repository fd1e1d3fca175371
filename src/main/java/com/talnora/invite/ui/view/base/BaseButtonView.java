/*
 * Builds a button-like layout from settings that the setters store: a content name, left and right
 * icon names with sizes, and a button type. Calling invalidateView runs init, which turns those
 * fields into child views, so every setter must run before it. The content becomes a bold, centred
 * TextView when the image-to-null value is null, and a centred ImageView whose background comes
 * from BitmapUtil.createDrawable otherwise. A side icon is added only when the button type allows
 * that side and both its name and size are set.
 */
package com.talnora.invite.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.utils.BitmapUtil;

public class BaseButtonView extends BaseRelativeLayout {
	/**
	 * init matches these types: LEFT adds only the left icon, RIGHT only the right icon, ALL both;
	 * any other value, including the unset 0, adds neither.
	 */
	public static final int BUTTON_TYPE_LEFT = 1;
	public static final int BUTTON_TYPE_RIGHT = 2;
	public static final int BUTTON_TYPE_ALL = 3;
	private int mBtnType;
	private String mLeftName;
	private String mRightName;
	private String mContentName;
	/**
	 * Size pairs are read as index 0 for width and index 1 for height of the child's LayoutParams.
	 */
	private int[] mLeftSize;
	private int[] mRightSize;
	private int[] mContentSize;
	private ImageView leftIV;
	private ImageView rightIV;
	private TextView contentTV;
	private ImageView contentIm;
	/**
	 * RGB components passed to Color.rgb in init, each in 0–255; the default gives white text.
	 */
	private int[] textColor = new int[]{255,255,255};
	public int[] getTextColor() {
		return textColor;
	}
 
	public void setTextColor(int[] textColor) {
		this.textColor = textColor;
	}
	private boolean isShow;
	private boolean isright = false;
	/**
	 * Read only as a switch: null makes the content a text label, and any non-null value makes it
	 * an image.
	 */
	private String ImagetoNull;
	private boolean idNomarginSiz;
	
	public boolean isShow() {
		return isShow;
	}
 
	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}
	 
	public boolean isIdNomarginSiz() {
		return idNomarginSiz;
	}
 
	public void setIdNomarginSiz(boolean idNomarginSiz) {
		this.idNomarginSiz = idNomarginSiz;
	}

	public boolean getIsright() {
		return isright;
	}
 
	public void setIsright(boolean isright) {
		this.isright = isright;
	}
 
	public String getImagetoNull() {
		return ImagetoNull;
	}
 
	public void setImagetoNull(String imagetoNull) {
		ImagetoNull = imagetoNull;
	}
	public BaseButtonView(Context context) {
		super(context);
	}

	public BaseButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	} 

	@Override
	public void invalidateView() {
		init();
	}

	private void init() {
		if (mContentName != null) {
			if(getImagetoNull()==null){
				contentTV = new TextView(mContext);
				contentTV.setText(createString(mContentName));
				// isright doubles the left padding: with marginSize 10 the label gets 20 on the
				// left and 10 on the right; idNomarginSiz is checked only when isright is false.
				if(getIsright()){
					contentTV.setPadding(2*marginSize, 0, marginSize, 0);
				}else {
					if(!isIdNomarginSiz()){
						contentTV.setPadding(marginSize, 0, marginSize, 0);
					}
				}
				// On phones the size is fixed at 12 scaled pixels; elsewhere the TextView default
				// size stays.
				if(isPhone){
					contentTV.setTextSize(12);
				}
				contentTV.setTextColor(Color.rgb(textColor[0], textColor[1], textColor[2]));
				contentTV.getPaint().setFakeBoldText(true);   
				LayoutParams params = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				addView(contentTV, params);
			}else{
				contentIm=new ImageView(mContext);
				contentIm.setBackgroundResource(BitmapUtil.createDrawable(
						mContext, mContentName));
				LayoutParams params;
				// A null or empty size array falls back to wrap_content.
				if (mContentSize != null && mContentSize.length != 0) {
					params =new LayoutParams(mContentSize[0], mContentSize[1]);
				} 
				else 
				{
					params =new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				}
				// Only an unset type (0) gives the content image a 2-pixel margin on every side.
				if (mBtnType == 0) {
					params.setMargins(2, 2, 2, 2);
				}
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				addView(contentIm, params);
			}
		}
		if ((mBtnType == BUTTON_TYPE_RIGHT || mBtnType == BUTTON_TYPE_ALL)
				&& mRightName != null && mRightSize != null) {
			rightIV = new ImageView(mContext);
			rightIV.setBackgroundResource(BitmapUtil.createDrawable(mContext,
					mRightName));
			LayoutParams params = new LayoutParams(mRightSize[0], mRightSize[1]);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.rightMargin = marginSize;
			addView(rightIV, params);
		}
		if ((mBtnType == BUTTON_TYPE_LEFT || mBtnType == BUTTON_TYPE_ALL)
				&& mLeftName != null && mLeftSize != null) {
			leftIV = new ImageView(mContext);
			leftIV.setBackgroundResource(BitmapUtil.createDrawable(mContext,
					mLeftName));
			LayoutParams params = new LayoutParams(mLeftSize[0], mLeftSize[1]);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			// The left inset is 80% of marginSize, truncated by the cast: marginSize 15 gives 12,
			// while the right icon uses the full margin.
			params.leftMargin = (int)(marginSize * 0.8);
			addView(leftIV, params);
		}
	}
	
	public void setBtnType(int mBtnType) {
		this.mBtnType = mBtnType;
	}
	public void setLeftSize(int[] mLeftSize) {
		this.mLeftSize = mLeftSize;
	}
	public void setRightSize(int[] mRightSize) {
		this.mRightSize = mRightSize;
	}
	public void setContentSize(int[] mContentSize) {
		this.mContentSize = mContentSize;
	}
	public void setLeftName(String mLeftName) {
		this.mLeftName = mLeftName;
	}
	public void setContentName(String mContentName) {
		this.mContentName = mContentName;
	}
	public void setRightName(String mRightName) {
		this.mRightName = mRightName;
	}
	/**
	 * Stays null unless init has taken the text path.
	 */
	public TextView getContentTV(){
		return contentTV;
	}

}
