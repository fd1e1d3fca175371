/*
 * Builds a vertical reward-record panel in four stacked parts. At the top is a row with a bold
 * title and three white-on-button labels for invite, share and pay rewards. Below it is a
 * fixed-height table with a five-cell header row and a ListView for the records, then two
 * instruction lines. All sizes come from the orientation, the phone flag and the dimensions the
 * base layout supplies. The header cell for numbers is shown only when the activity-code string
 * resource equals "SerialFbRank". Callers fill the list through getListView and wire the three
 * label views through the numbered getters.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.invite.ui.view.base.BaseButtonView;
import com.talnora.invite.ui.view.base.BaseLinearLayout;

public class RewardRecordView extends BaseLinearLayout {
	private ListView listView;
	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private BaseButtonView ivnite_btn;
	private BaseButtonView share_btn;
	private BaseButtonView chuzhi_btn;
	/**
	 * params and layoutParams are scratch fields. Each is replaced with a fresh instance before
	 * every addView, because a parent keeps the object it was given.
	 */
	private LinearLayout.LayoutParams params;
	private RelativeLayout.LayoutParams layoutParams;
	private TextView shuomingTextView;
	private TextView shuoming1TextView;
	/**
	 * The activity code is read once in init and used only to decide whether the number column
	 * header is visible.
	 */
	private String activitycode = "";

	public RewardRecordView(Context context) {
		super(context);
		init();
	}

	public RewardRecordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * The four parts are added to this vertical layout in the order they appear on screen, so
	 * reordering the addView calls reorders the panel.
	 */
	private void init() {
		this.setOrientation(LinearLayout.VERTICAL);
		activitycode =EfunResourceUtil.findStringByName(mContext, "efun_invite_cmd_rank_activitycode");
		LinearLayout linearLayout = new LinearLayout(mContext);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
//		--------------------------------
		if (isPortrait) {
			// The top row's height is a share of mHeight: 5% in portrait, so 1920 gives 96 px, or
			// a tenth in landscape, so 1080 gives 108 px.
			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(mHeight*0.05));
			
		} else {
			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 10);
		}
		
		params.topMargin=marginSize;
		addView(linearLayout, params);
		
		
		TextView textView = new TextView(mContext);
		textView.setTextColor(Color.rgb(116, 116, 116));
		textView.setText(createString("com_talnora_invite_head_task_invite_your_reward"));
		textView.getPaint().setFakeBoldText(true);
		// The title is 14 sp on phones and 17 sp otherwise, drawn with fake bold on the paint.
		if (isPhone) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		} else {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		}
		
		textView.setGravity(Gravity.CENTER);
		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		linearLayout.addView(textView, params);

		textView2 = new TextView(mContext);
		textView2.setTextColor(Color.WHITE);
		textView2.setGravity(Gravity.CENTER);
		textView2.setBackgroundResource(createDrawable("efun_social_award_check_share_button"));
		textView2.setText(createString("com_talnora_invite_activity_main_head_reward_invite"));
		// Each label's width depends on device and orientation. A landscape phone gets mHeight / 4
		// (1080 → 270 px), a portrait phone gets mHeight × 0.11662 (1920 → 223 px), and other
		// devices get mHeight / 6. The same three-way choice repeats for the share and pay labels.
		if (isPhone) {
			if (!isPortrait) {
				params = new LinearLayout.LayoutParams(mHeight / 4, LayoutParams.MATCH_PARENT);
			} else {
				params = new LinearLayout.LayoutParams((int)(mHeight*0.11662), LayoutParams.MATCH_PARENT);
			}
		} else {
			params = new LinearLayout.LayoutParams(mHeight / 6, LayoutParams.MATCH_PARENT);
		}
		params.leftMargin = marginSize / 2;
		linearLayout.addView(textView2, params);
		
		textView3 = new TextView(mContext);
		textView3.setTextColor(Color.WHITE);
		textView3.setGravity(Gravity.CENTER);
		textView3.setBackgroundResource(createDrawable("efun_social_award_check_share_button"));
		textView3.setText(createString("com_talnora_invite_activity_main_head_reward_share"));
		if (isPhone) {
			if (!isPortrait) {
				params = new LinearLayout.LayoutParams(mHeight / 4, LayoutParams.MATCH_PARENT);
			} else {
				params = new LinearLayout.LayoutParams((int)(mHeight*0.11662), LayoutParams.MATCH_PARENT);
			}
		} else {
			params = new LinearLayout.LayoutParams(mHeight / 6, LayoutParams.MATCH_PARENT);
		}
		params.leftMargin = marginSize / 2;
		linearLayout.addView(textView3, params);
		
		// textView1 is the pay-reward label, while textView2 and textView3 are the invite and
		// share labels, so the getter numbers do not follow the on-screen order.
		textView1 = new TextView(mContext);
		textView1.setTextColor(Color.WHITE);
		textView1.setBackgroundResource(createDrawable("efun_social_award_check_share_button"));
		textView1.setText(createString("com_talnora_invite_activity_main_head_pay_reward"));
		textView1.setGravity(Gravity.CENTER);
		if (isPhone) {
			if (!isPortrait) {
				params = new LinearLayout.LayoutParams(mHeight / 4, LayoutParams.MATCH_PARENT);
			} else {
				params = new LinearLayout.LayoutParams((int)(mHeight*0.11662), LayoutParams.MATCH_PARENT);
			}
		} else {
			params = new LinearLayout.LayoutParams(mHeight / 6, LayoutParams.MATCH_PARENT);
		}
		params.leftMargin = marginSize / 2;
		linearLayout.addView(textView1, params);
//		--------------------------------
		LinearLayout biaogeLinearLayout = new LinearLayout(mContext);
		biaogeLinearLayout.setOrientation(LinearLayout.VERTICAL);
		// The table has a fixed height: 26% of mHeight in portrait (1920 → 499 px) or 35% in
		// landscape (1080 → 378 px). The header row and the list below share that height.
		if (isPortrait) {
			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(mHeight*0.26));
		} else {
			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(mHeight*0.35));
		}
		params.topMargin = marginSize;
		params.rightMargin = marginSize;
		addView(biaogeLinearLayout, params);
//		--------------------------
		LinearLayout tabletitleLinearLayout = new LinearLayout(mContext);
		// The header row takes mHeight / 12 in landscape and mHeight / 18 in portrait (1920 → 106
		// px). The ListView, added last with MATCH_PARENT, fills what is left of the table, about
		// 393 px in that portrait example.
		if (!isPortrait) {
			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 12);
		} else {
			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 18);
		}
		biaogeLinearLayout.addView(tabletitleLinearLayout, params);
		RelativeLayout relativeLayout = new RelativeLayout(mContext);
		relativeLayout.setBackgroundResource(createDrawable("efun_social_award_check_cell_header"));
		// Every header cell has weight 1, so the visible cells split the row width equally.
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f);
		tabletitleLinearLayout.addView(relativeLayout, params);
//		-----------------------relativeLayout-----------------------------
		TextView timeTextView = new TextView(mContext);
		timeTextView.setTextColor(Color.WHITE);
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		timeTextView.setText(createString("com_talnora_invite_activity_main_head_reward_time"));
		timeTextView.setGravity(Gravity.CENTER);
		relativeLayout.addView(timeTextView, params);
		// A white vertical separator is pinned to the right edge of each cell except the last,
		// drawing the column lines between headers.
		ImageView imageView = new ImageView(mContext);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		imageView.setBackgroundResource(createDrawable("efun_social_award_check_vertical_seperator_white"));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayout.addView(imageView, layoutParams);

		RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
		relativeLayout1.setBackgroundResource(createDrawable("efun_social_award_check_cell_header"));
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f);
		tabletitleLinearLayout.addView(relativeLayout1, params);
//		-----------------------relativeLayout1-----------------------------
		
		TextView nameTextView = new TextView(mContext);
		nameTextView.setTextColor(Color.WHITE);
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		nameTextView.setText(createString("com_talnora_invite_activity_main_head_reward_name"));
		nameTextView.setGravity(Gravity.CENTER);
		relativeLayout1.addView(nameTextView, params);
		
		ImageView imageView1 = new ImageView(mContext);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		imageView1.setBackgroundResource(createDrawable("efun_social_award_check_vertical_seperator_white"));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayout1.addView(imageView1, layoutParams);

		RelativeLayout relativeLayout2 = new RelativeLayout(mContext);
		relativeLayout2.setBackgroundResource(createDrawable("efun_social_award_check_cell_header"));
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f);
		tabletitleLinearLayout.addView(relativeLayout2, params);
//		-----------------------relativeLayout2-----------------------------
		
		TextView itemsTextView = new TextView(mContext);
		itemsTextView.setTextColor(Color.WHITE);
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		itemsTextView.setText(createString("com_talnora_invite_activity_main_head_reward_items"));
		itemsTextView.setGravity(Gravity.CENTER);
		relativeLayout2.addView(itemsTextView, params);
		ImageView imageView2 = new ImageView(mContext);	
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		imageView2.setBackgroundResource(createDrawable("efun_social_award_check_vertical_seperator_white"));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayout2.addView(imageView2, layoutParams);  
		
		RelativeLayout relativeLayout3 = new RelativeLayout(mContext);
		relativeLayout3.setBackgroundResource(createDrawable("efun_social_award_check_cell_header"));
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f);
		tabletitleLinearLayout.addView(relativeLayout3, params);
//		-----------------------relativeLayout3-----------------------------
		if(!activitycode.equals("SerialFbRank")){
			relativeLayout3.setVisibility(View.GONE);
		}
		
		TextView numberTextView = new TextView(mContext);
		numberTextView.setTextColor(Color.WHITE);
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		numberTextView.setText(createString("com_talnora_invite_activity_main_head_reward_number"));
		numberTextView.setGravity(Gravity.CENTER);
		relativeLayout3.addView(numberTextView, params);
		ImageView imageView3 = new ImageView(mContext);	
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		imageView3.setBackgroundResource(createDrawable("efun_social_award_check_vertical_seperator_white"));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayout3.addView(imageView3, layoutParams);

		RelativeLayout relativeLayout4 = new RelativeLayout(mContext);
		relativeLayout4.setBackgroundResource(createDrawable("efun_social_award_check_cell_header"));
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f);
		tabletitleLinearLayout.addView(relativeLayout4, params);
//		-----------------------relativeLayout4-----------------------------
		
		TextView operateTextView = new TextView(mContext);
		operateTextView.setTextColor(Color.WHITE);
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		operateTextView.setText(createString("com_talnora_invite_activity_main_head_reward_operate"));
		operateTextView.setGravity(Gravity.CENTER);
		relativeLayout4.addView(operateTextView, params);
		
		// The list only gets its look here: a horizontal-separator drawable as the divider,
		// marginSize / 6 tall (30 → 5 px). Its rows come from whatever adapter a caller sets
		// through getListView.
		listView = new ListView(mContext);
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		listView.setDivider(getResources().getDrawable(createDrawable("efun_social_award_check_horizotal_seperator")));
		listView.setDividerHeight(marginSize / 6);
		
		biaogeLinearLayout.addView(listView, params);
		
		//说明文字	
		LinearLayout shuomingLinearLayout = new LinearLayout(mContext);
		shuomingLinearLayout.setOrientation(LinearLayout.VERTICAL);
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(shuomingLinearLayout, params);
		
		shuomingTextView=new TextView(mContext);
		shuomingTextView.setTextColor(Color.rgb(62, 62, 62));
		params=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		shuomingTextView.setText(createString("com_talnora_invite_activity_main_head_reward_instructions1"));
		shuomingTextView.getPaint().setFakeBoldText(true);
		shuomingLinearLayout.addView(shuomingTextView,params);
		
		shuoming1TextView=new TextView(mContext);
		shuoming1TextView.setTextColor(Color.rgb(62, 62, 62));
		params=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		shuoming1TextView.setText(createString("com_talnora_invite_activity_main_head_reward_instructions2"));
		shuoming1TextView.getPaint().setFakeBoldText(true);
		shuomingLinearLayout.addView(shuoming1TextView,params);
	}
	
	public ListView getListView(){
		return listView;
	}
	public TextView getTextView1(){
		return textView1;
	}
	public TextView getTextView2(){
		return textView2;
	}
	public TextView getTextView3(){
		return textView3;
	}
}
