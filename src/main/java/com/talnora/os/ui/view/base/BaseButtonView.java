/*
 * Builds a button from child views inside a relative layout: an optional middle label or image
 * plus optional left and right icons. Callers set names, sizes, type and flags through the
 * setters, then call invalidateView, which runs init to create and add the children from the
 * values set at that moment. The label's colour and height depend on the colour key, the controls
 * flag and the right-alignment flag. Each icon appears only when the button type, its name and its
 * size all allow it.
 */
package com.talnora.os.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.control.Controls;
import com.talnora.os.util.res.drawable.BitmapUtil;

public class BaseButtonView extends BaseRelativeLayout {

	
	/**
	 * Button types read by init: 1 shows only the left icon, 2 only the right, 3 both; the default
	 * 0 shows neither and gives an image content 2-pixel margins.
	 */
	public static final int BUTTON_TYPE_LEFT=1;
	public static final int BUTTON_TYPE_RIGHT=2;
	public static final int BUTTON_TYPE_ALL=3;
	
	/**
	 * 按钮种类     
	 */	
	private int mBtnType; 
	/**
	 * 左侧图片名称和尺寸
	 */
	private String mLeftName;
	private int[] mLeftSize;
	/**
	 * 右侧图片名称和尺寸
	 */	
	private String mRightName;
	private int[] mRightSize;
	/**
	 * 中间显示图片名称和尺寸
	 */
	private String mContentName;
	/**
	 * Null or empty means wrap content; otherwise elements 0 and 1 are width and height, so a
	 * one-element array fails.
	 */
	private int[] mContentSize;
	
	private ImageView leftIV;
	private ImageView rightIV;
	private TextView contentTV;
	private ImageView contentIm;
	/**
	 * Only its emptiness is checked: any non-empty value sets the label to 12 sp on phones, and
	 * the string itself is never parsed.
	 */
	private String textSize;
	
	 /**
	  * Only its nullness counts: null makes the middle a text label, any non-null value makes it
	  * an image.
	  */
	 private String ImagetoNull ;
	 /**
	  * Matched against "threelogin" and "titlecolor" to pick a colour resource; any other value,
	  * null included, falls to the button colour state list.
	  */
	 private String contentNameColor;

	
	public String getImagetoNull() {
		return ImagetoNull;
	}
	public void setImagetoNull(String imagetoNull) {
		ImagetoNull = imagetoNull;
	}
	public String getTextSize() {
		return textSize;
	}
	public void setTextSize(String textSize) {
		this.textSize = textSize;
	}
	
	public String getContentNameColor() {
		return contentNameColor;
	}
	public void setContentNameColor(String contentNameColor) {
		this.contentNameColor = contentNameColor;
	}

	/**
	 * When true, the label fills the parent's height with centred gravity instead of being centred
	 * by a layout rule.
	 */
	private boolean googleIsRigth = false;
	
	public BaseButtonView(Context context) {
		super(context);
	}
	public BaseButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public BaseButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	 public boolean getGoogleIsRigth() {
         return googleIsRigth;
     }
     public void setGoogleIsRigth(boolean googleIsRigth) {
         this.googleIsRigth = googleIsRigth;
     }

	@Override
	public void invalidateView() {
		init();	
	}
	
	private void init(){
		 // Nothing is drawn in the middle unless a content name has been set.
		 if(mContentName != null){
             if(getImagetoNull() == null){
                 contentTV = new TextView(mContext);
                 contentTV.getPaint().setFakeBoldText(true);
                 contentTV.setText(createString(mContentName));
                 // With the controls flag off, the label is white whatever the colour key says.
                 if(Controls.instance().getTextViewColor()){
                     if("threelogin".equals(getContentNameColor())){
                         contentTV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext, "ui_threelogin")));
                     }else if ("titlecolor".equals(getContentNameColor())) {
                         contentTV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext, "ui_titlecolor")));
                    }else{
                         // A drawable resource named efun_ui_button is loaded as a colour state
                         // list, so the text colour follows the button's state.
                         contentTV.setTextColor(getResources().getColorStateList(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_button")));
                    }
                 }else{
                     contentTV.setTextColor(Color.WHITE);
                 }

                 if(!TextUtils.isEmpty(getTextSize())){
                     if(isPhone){
                         contentTV.setTextSize(12);
                     }
                 }  
                 LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                 if (!getGoogleIsRigth()) {                
                     lp.addRule(CENTER_IN_PARENT);
                 } else {
                     // These params replace the centred ones and get no rule, so the label sits at
                     // the parent's left edge, full height, with gravity centring the text.
                     lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
                     contentTV.setGravity(Gravity.CENTER);                   
                 }
                 addView(contentTV,lp);
             } else {
                 contentIm = new ImageView(mContext);
                 contentIm.setBackgroundResource(BitmapUtil.createDrawable(mContext, mContentName));
                 LayoutParams lp = null;
                 if(mContentSize == null || mContentSize.length ==0){
                     lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                 }else{
                     lp = new LayoutParams(mContentSize[0], mContentSize[1]);
                 }           
                 lp.addRule(CENTER_IN_PARENT);
                 // 0 matches none of the type constants, so only a button with no icons gets this
                 // margin.
                 if(mBtnType == 0)
                     lp.setMargins(2,2,2,2);
                 addView(contentIm,lp);
             }
         }
		
		
		// A missing name or size skips the icon silently, even when the type asks for it.
		if((mBtnType == BUTTON_TYPE_RIGHT || mBtnType == BUTTON_TYPE_ALL ) && mRightName != null && mRightSize != null){
			rightIV = new ImageView(mContext);	
			rightIV.setBackgroundResource(BitmapUtil.createDrawable(mContext, mRightName));
			LayoutParams lp = new LayoutParams(mRightSize[0], mRightSize[1]);
			lp.addRule(ALIGN_PARENT_RIGHT);
			lp.addRule(CENTER_VERTICAL);	
			lp.rightMargin = marginSize;
			
			addView(rightIV,lp);	
		}
		if((mBtnType == BUTTON_TYPE_LEFT || mBtnType == BUTTON_TYPE_ALL ) && mLeftName != null && mLeftSize != null){
			leftIV = new ImageView(mContext);
			leftIV.setBackgroundResource(BitmapUtil.createDrawable(mContext, mLeftName));
			LayoutParams lp = new LayoutParams(mLeftSize[0], mLeftSize[1]);
			lp.addRule(ALIGN_PARENT_LEFT);
			lp.addRule(CENTER_VERTICAL);
			lp.leftMargin = marginSize;
			addView(leftIV,lp);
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
}
