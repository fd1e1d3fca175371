/*
 * Builds a reward row as a RelativeLayout: a bordered box along the bottom holding a single-line
 * scrolling reward name, two right-aligned containers holding a yellow claim button and a blue
 * invite button, and a reward icon. Every child is created and sized once in the constructor from
 * the orientation and device flags and the sizes the base layout supplies. Callers use the getters
 * to fill in the name text and to wire the claim button, the invite button and the second
 * container.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.ui.view.base.BaseButtonView;
import com.talnora.invite.ui.view.base.BaseRelativeLayout;
import com.talnora.invite.utils.FBControls;

public class RewardInviteView extends BaseRelativeLayout {

	/**
	 * A new LayoutParams instance is built for every child before it is added, because each
	 * addView keeps the instance it was given; editing the previous one in place would resize a
	 * view that is already attached.
	 */
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutParams params;

	private MarqueeTextView textView;
    private RelativeLayout linearLayout;
    private RelativeLayout inviteLinearLayout;
    private BaseButtonView buttonView;
    private ImageView imageView2;
    private ImageView imageView;
    private TextView threeTextView;
    private BaseButtonView invitebuttonView;



	public RewardInviteView(Context context) {
		super(context);
		init();
	}

	/**
	 * Children are added in this order: text box, claim container, invite container, icon.
	 * RelativeLayout draws later children above earlier ones, so this order decides which view
	 * shows where views overlap.
	 */
	private void init() {
		linearLayout = new RelativeLayout(mContext);
		linearLayout.setBackgroundResource(createDrawable("efun_social_reward_box_reward_border"));
		if(isPortrait){
			// Portrait sizes are fractions of mHeight. For example, with mHeight 1920 the box is
			// 1920 × 0.428070 = 821 px wide and 1920 × 0.0408625 = 78 px tall after int
			// truncation.
			layoutParams = new RelativeLayout.LayoutParams((int)(mHeight * 0.428070),
	                (int)(mHeight * 0.0408625));
	        layoutParams.bottomMargin = (int) (marginSize*0.10222222);
		}else{
			// In landscape the box is wider and taller. With mHeight 1080 it is 756 px wide and
			// 1080 / 16 = 67 px tall, because integer division drops the half pixel.
			layoutParams = new RelativeLayout.LayoutParams((int)(mHeight * 0.7),
	                mHeight / 16);
	        layoutParams.bottomMargin = (int) (marginSize*0.30222222);
		}
	       layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	       layoutParams.leftMargin = marginSize;//最左边隔开多少
	       addView(linearLayout, layoutParams);
	       //-----------
	       layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
           layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	       layoutParams.leftMargin = marginSize*2;//最左边隔开多少
	       // TextView runs marquee scrolling only on a single-line view that is focused or
	       // selected, so the focus and horizontal-scrolling flags below are what let a long
	       // reward name scroll instead of being cut.
	       textView = new MarqueeTextView(mContext);
	       textView.setTextColor(Color.BLACK);
		   textView.setText(createString("efun_invite_task_one_phase_default_reward"));
           textView.setSingleLine(true);
           textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
           textView.setFocusableInTouchMode(true);
           textView.setFocusable(true);
           textView.setHorizontallyScrolling(true);
		   if(isPhone){
			   textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		   }
	       linearLayout.setClickable(true);
	       linearLayout.addView(textView,layoutParams);
	       
	       //---------------------
	       linearLayout = new RelativeLayout(mContext);
	       if(isPortrait){
			   layoutParams = new RelativeLayout.LayoutParams(mHeight / 16, LayoutParams.MATCH_PARENT);
		   }else{
			   layoutParams = new RelativeLayout.LayoutParams(mHeight / 10, LayoutParams.MATCH_PARENT);
		   }
	       layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	       // The quarter-margin top offset pushes the button container down, so the button lines
	       // up with the bordered box rather than the top edge.
	       layoutParams.topMargin = marginSize/ 4;
	       addView(linearLayout, layoutParams);
	       //----------
	       buttonView = new BaseButtonView(mContext);
	       buttonView.setIdNomarginSiz(true);
	       buttonView.setBackgroundResource(createDrawable("efun_social_reward_box_cell_yellow"));
	       buttonView.setContentName("com_talnora_invite_reward_claim");
		   buttonView.invalidateView();
		   //--------
	       if(isPortrait){
			   layoutParams = new RelativeLayout.LayoutParams(mHeight / 16, LayoutParams.MATCH_PARENT);
		   }else{
			   layoutParams = new RelativeLayout.LayoutParams(mHeight / 10, LayoutParams.MATCH_PARENT);
		   }
		   layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	       linearLayout.addView(buttonView, layoutParams);
	       
	     //---------------------
	       inviteLinearLayout = new RelativeLayout(mContext);
			if(isPortrait){
				layoutParams = new RelativeLayout.LayoutParams(mHeight / 16, LayoutParams.MATCH_PARENT);
			}else{
				layoutParams = new RelativeLayout.LayoutParams(mHeight / 10, LayoutParams.MATCH_PARENT);
			}
		   layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	       layoutParams.topMargin = marginSize/ 4;
	       addView(inviteLinearLayout, layoutParams);
	       //----------
	       invitebuttonView = new BaseButtonView(mContext);
	       invitebuttonView.setIdNomarginSiz(true);
	       invitebuttonView.setBackgroundResource(createDrawable("efun_social_reward_box_cell_blue"));
	       invitebuttonView.setContentName("com_talnora_invite_head_task_invite");
	       invitebuttonView.invalidateView();

		   if (isPhone){
			   String language = FBControls.instance().getLanguageBean();
			   // Only on phones whose language value lowercases to "en_id" is the invite label
			   // shrunk to 9 sp. setTextSize(float) uses scaled-pixel units.
			   if (language.toLowerCase().equals("en_id")){
				   invitebuttonView.getContentTV().setTextSize(9);

			   }
		   }
		   //--------
	       if(isPortrait){
			   layoutParams = new RelativeLayout.LayoutParams(mHeight / 16, LayoutParams.MATCH_PARENT);
		   }else{
			   layoutParams = new RelativeLayout.LayoutParams(mHeight / 10, LayoutParams.MATCH_PARENT);
		   }
		   layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	       inviteLinearLayout.addView(invitebuttonView, layoutParams);
	       
	       //--------
	       imageView = new ImageView(mContext);
			if(isPortrait){
				layoutParams = new RelativeLayout.LayoutParams(mHeight / 14, LayoutParams.MATCH_PARENT);
			}else{
				layoutParams = new RelativeLayout.LayoutParams(mHeight / 10, LayoutParams.MATCH_PARENT);
			}
	       imageView.setBackgroundResource(createDrawable("efun_social_reward_box_reward"));
	       // The icon gets no alignment rule, so RelativeLayout places it at the top-left corner.
	       addView(imageView, layoutParams);
	}
	
	public TextView getRewardNameTxt() {
		return textView;
	}
	public BaseButtonView getRewardCliam(){
		return buttonView;
	}
	public RelativeLayout getlinearLayout(){
		return linearLayout;
	}
	public BaseButtonView getInvitebuttonView(){
		return invitebuttonView;
	}
}
