/*
 * Builds a white invite panel entirely in code: a title bar with a centred title and a close
 * image, then a main area whose arrangement depends on the inherited isPortrait flag. Both
 * constructors run init, which creates every child view, sizes it as a fraction of the inherited
 * mHeight (with marginSize and mWidth), and stores the views callers need in fields that the
 * getters at the end return. In landscape the avatar, share rows and tabs sit side by side; in
 * portrait they stack, and the share rows go inside a scroll view. Each share row is shown or set
 * GONE once, during init, from FBControls flags and the efunLanguage string resource. Click
 * behaviour is not attached anywhere in this class.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.invite.ui.view.base.BaseButtonView;
import com.talnora.invite.ui.view.base.BaseLinearLayout;
import com.talnora.invite.ui.view.base.ChildContent;
import com.talnora.invite.ui.view.line.DashedLineView;
import com.talnora.invite.utils.FBControls;
import com.facebook.efun.EfunProfilePictureView;

/**
 * A LinearLayout subclass whose whole view tree is fixed at construction time. It reads mContext,
 * mHeight, mWidth, marginSize, isPortrait and isPhone, and calls createDrawable and createString,
 * none of which are declared here, so they come from BaseLinearLayout. In both orientations init
 * assigns every field that a getter returns.
 */
public class InviteView extends BaseLinearLayout {
	
	//头像
	private EfunProfilePictureView headIv;

	/**
	 * The title bar's close image. Both getCloseIma and getcloseIma return this same view.
	 */
	private ImageView closeIma;

	// 右边内容
	private ChildContent childContent;

	private LinearLayout leftLinearLayout;
	private LinearLayout rightLinearLayout;
	// 标题
	private RelativeLayout titileRelativeLayout;
	private TextView titleTxt;

	/**
	 * The four tab buttons, placed left to right in rightContentTitleLinearLayout in this order.
	 * send_btn shows the leaderboard string, and email_btn shows the email reward string.
	 */
	private Button invite_btn;
	private Button send_btn;
	private Button task_btn;
	private Button email_btn;

	/**
	 * One underline image per tab, pinned to the bottom of that tab's cell. All four are created
	 * GONE, and init never makes any of them visible.
	 */
	private ImageView invite_ima;
	private ImageView send_ima;
	private ImageView task_ima;
	private ImageView email_ima;

	/**
	 * The labels centred over each share button. In landscape the Facebook, Line and Twitter
	 * labels get a fixed literal; in portrait they get the receive_invite string resource.
	 */
	private TextView fb_textView;
	private TextView line_textView;
	private TextView twi_TextView;
	private TextView kankao_textView;

	/**
	 * The "invited" count text, drawn bold and centred inside a box that has its own background
	 * drawable.
	 */
	private TextView inviteCountPlayer;

	/**
	 * The coloured button images behind each share label. Each one fills its row except for a left
	 * margin equal to the platform icon's width.
	 */
	private ImageView fbShare_img;
	private ImageView lineShare_img;
	private ImageView twitter_img;
	private ImageView kankaoShare_img;

	/**
	 * In landscape this column sits under the avatar row and holds the share rows directly. In
	 * portrait it sits to the right of the avatar column and holds a fixed-size box in which the
	 * rows scroll.
	 */
	private LinearLayout shareRewardLinearLayout;

	private ImageView iconIma;
	// 右边按钮
	private LinearLayout rightContentTitleLinearLayout;
	// 右边内容
	private LinearLayout rightContentLinearLayout;
	private LinearLayout leftInformLinearLayout;
	private LinearLayout iconLinearLayout;
	/**
	 * The praise button. In both orientations it is built as a left-icon BaseButtonView with right
	 * flag on and a single-line content text.
	 */
	private BaseButtonView zanBtn;
	private BaseButtonView inform2Btn ;
	private BaseButtonView inviteBtn;
	private BaseButtonView sentBtn;
	private BaseButtonView taskRewardBtn;
	private BaseButtonView recordRewardBtn;
	
	/**
	 * The value that the lowercased efunLanguage string is compared against. A match hides the
	 * Line rows and shows the Kakao rows; any other value does the reverse.
	 */
	private String kr_language="ko_kr";
	/**
	 * Only the landscape branch assigns this, so it stays null in portrait.
	 * zanOrinformLinearLayout is the portrait counterpart and stays null in landscape.
	 */
	private RelativeLayout zanOrinformRelativeLayout=null;
	private LinearLayout zanOrinformLinearLayout=null;
    private LinearLayout inviteLinearLayout;
	/**
	 * Scratch layout-parameter fields that init reassigns before almost every addView. A fresh
	 * object is created each time because addView keeps the object it is given; changing it after
	 * the call would also change the child already added.
	 */
	private LinearLayout.LayoutParams params=null;
	private RelativeLayout.LayoutParams layoutParams=null;
	/**
	 * Constructor for building the view from code. init runs after the base constructor returns,
	 * so it sees whatever state BaseLinearLayout set up there.
	 */
	public InviteView(Context context) {
		super(context);
		init();
	}

	/**
	 * Constructor used when the view is declared in an XML layout. Like the code-only constructor,
	 * it builds the whole tree immediately through init.
	 */
	public InviteView(Context context, AttributeSet attrs) {
		super(context, attrs);
        init();
	}
	
	// 初始化界面组件
	public void init() {
		// Vertical orientation stacks the title bar above the main area added later.
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.WHITE);
        //最上面标题
		LinearLayout layout = new LinearLayout(mContext);
		// Title bar height: 6.94% of mHeight in portrait and one eighth of it in landscape. With
		// mHeight = 1080, that is (int) 74.95 = 74 px in portrait and 135 px in landscape.
		if (isPortrait) {
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					(int) (mHeight * 0.0694));
		} else {
			params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 8);
		}
		addView(layout, params);
		//增加标题
		titileRelativeLayout = new RelativeLayout(mContext);
		titileRelativeLayout
				.setBackgroundResource(createDrawable("efun_social_title_view_background"));
		// The RelativeLayout fills the title strip so that the centring and right-alignment rules
		// below are measured against the full bar.
		params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		layout.addView(titileRelativeLayout, params);

		titleTxt = new TextView(mContext);

		// Fake bold thickens the glyphs through the Paint, so it works even when the typeface has
		// no bold variant.
		titleTxt.getPaint().setFakeBoldText(true);
		titleTxt.setTextColor(Color.WHITE);
		titleTxt.setText(createString("com_talnora_invite_title"));
		// 绝对定位
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT centres the title across the whole bar; the close image on the right
		// does not push it to one side.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		titileRelativeLayout.addView(titleTxt, layoutParams);

		closeIma = new ImageView(mContext);
		closeIma.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_title_close_selecter"));

		// 标题上的右上角的关闭按钮
		if (isPortrait) {
			// Close image size in portrait: with mHeight = 1920, (int) (1920 × 0.0438647) = 84 px
			// square, with half-margin insets. In landscape, with mHeight = 1080, it is 1080 / 15
			// = 72 px square, with full-margin insets.
			layoutParams = new RelativeLayout.LayoutParams((int) (mHeight * 0.0438647),
					(int) (mHeight * 0.0438647));
			layoutParams.setMargins(0, marginSize/2, marginSize/2, 0);
		} else {
			layoutParams = new RelativeLayout.LayoutParams(mHeight / 15,
					mHeight / 15);
			layoutParams.setMargins(0, marginSize, marginSize, 0);
		}
		// Combined with the top and right margins set above, this keeps the close image inset from
		// the top-right corner of the bar.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		titileRelativeLayout.addView(closeIma, layoutParams);

		// 主界面
		inviteLinearLayout = new LinearLayout(mContext);
		inviteLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		inviteLinearLayout.setBackgroundResource(createDrawable("efun_social_main_view_bg"));
		params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		addView(inviteLinearLayout, params);

		// Landscape: a fixed-width left column (avatar, praise and info buttons, share rows) ends
		// with a thin separator. To its right, rightLinearLayout holds the tabs and the content
		// list.
		if (!isPortrait) {
			// 左边
			LinearLayout layout2 = new LinearLayout(mContext);
			layout2.setOrientation(LinearLayout.HORIZONTAL);
			// The outer left column is slightly wider than the inner leftLinearLayout. Example:
			// with mHeight = 1080, 545 px against 525 px. The difference leaves room for the
			// marginSize / 8 wide separator added to layout2 after the share buttons.
			params = new LayoutParams((int) (mHeight * 0.5046676),
					LayoutParams.MATCH_PARENT);
			inviteLinearLayout.addView(layout2, params);

			// 按钮等
			leftLinearLayout = new LinearLayout(mContext);
			leftLinearLayout.setOrientation(LinearLayout.VERTICAL);
			// Inner column width is 48.676% of mHeight, for example 525 px when mHeight is 1080.
			params = new LayoutParams((int) (mHeight * 0.48676),
					LayoutParams.MATCH_PARENT);
			layout2.addView(leftLinearLayout, params);

			// zan,info,icon
			leftInformLinearLayout = new LinearLayout(mContext);
			leftInformLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			// Avatar row height is (int) (mHeight × 0.2518), which is 271 px for mHeight = 1080.
			// The square avatar and the praise/info stack sit side by side in it.
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					(int) (mHeight * 0.2518));
			params.setMargins(marginSize / 2, 0, marginSize / 2, 0);
			leftLinearLayout.addView(leftInformLinearLayout, params);

			// 制作头像
			iconLinearLayout = new LinearLayout(mContext);
			// The avatar box is square: both sides are (int) (1080 × 0.20857) = 225 px when
			// mHeight is 1080.
			params = new LayoutParams((int) (mHeight * 0.20857),
					(int) (mHeight * 0.20857));
			params.setMargins(marginSize / 2, marginSize, marginSize / 2, 0);
			leftInformLinearLayout.addView(iconLinearLayout, params);

			
			headIv=new EfunProfilePictureView(mContext);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			// Quarter margins on three sides leave a thin frame around the profile picture inside
			// its square box.
			params.setMargins(marginSize/4, marginSize/4, marginSize/4, 0);
			iconLinearLayout.addView(headIv, params);
			
			//zanandinform
			zanOrinformRelativeLayout=new RelativeLayout(mContext);
			// This fills the rest of the avatar row, so the two buttons placed in it get all the
			// width left after the avatar box.
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			params.setMargins(0, marginSize / 2, marginSize / 2, marginSize / 2);
			leftInformLinearLayout.addView(zanOrinformRelativeLayout, params);

			// 点赞按钮
			zanBtn = new BaseButtonView(mContext);
			zanBtn.setBackgroundResource(createDrawable("efun_social_left_button_praise_bg"));
			zanBtn.setContentName("com_talnora_invite_head_comment");
			zanBtn.setTextColor(new int[] { 139, 140, 139 });
			zanBtn.setIsright(true);
			zanBtn.setBtnType(BaseButtonView.BUTTON_TYPE_LEFT);
			// Praise icon is mHeight / 22 on each side, which is 49 px for mHeight = 1080; the
			// portrait branch uses the smaller mHeight / 35.
			zanBtn.setLeftSize(new int[]{mHeight/22,mHeight/22});
			zanBtn.setLeftName("efun_social_left_button_praise");
			// In both orientations, every setter runs before invalidateView, and single-line is
			// applied to getContentTV() only after it.
			zanBtn.invalidateView();
			zanBtn.getContentTV().setSingleLine();
			// Both buttons are (int) (mHeight × 0.064563) tall, which is 69 px for mHeight = 1080.
			// The praise button is centred vertically, and the info button below is pinned to the
			// bottom edge.
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (mHeight * 0.064563));
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			zanOrinformRelativeLayout.addView(zanBtn, layoutParams);

			// 按钮功能介绍
			inform2Btn = new BaseButtonView(mContext);
			inform2Btn.setIdNomarginSiz(true);
			inform2Btn.setBackgroundResource(createDrawable("efun_social_left_label_function"));
			inform2Btn.setContentName("com_talnora_invite_taglist_info");
			inform2Btn.setTextColor(new int[] { 139, 140, 139 });
			inform2Btn.invalidateView();
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (mHeight * 0.064563));
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			zanOrinformRelativeLayout.addView(inform2Btn, layoutParams);
			// 分享奖励
			shareRewardLinearLayout = new LinearLayout(mContext);
			shareRewardLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, 0);
			leftLinearLayout.addView(shareRewardLinearLayout, params);

			// 虚线
			DashedLineView dashed_ImageView = new DashedLineView(mContext);
			// A zero height with mWidth as the width is the pairing used for every horizontal
			// dashed separator here, each placed in a strip marginSize / 10 tall.
			dashed_ImageView.setmHeight(0);
			dashed_ImageView.setmWidth(mWidth);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					marginSize / 10);
			shareRewardLinearLayout.addView(dashed_ImageView, params);

			// 被邀请人数
			LinearLayout inviteCountPlayerLinearLayout = new LinearLayout(
					mContext);
			inviteCountPlayerLinearLayout.setOrientation(LinearLayout.VERTICAL);
			inviteCountPlayerLinearLayout.setBackgroundResource(createDrawable("efun_social_left_label_register_bg"));
			// The count box is mHeight / 12 tall, which is 90 px for mHeight = 1080, with
			// asymmetric margins: a full margin on the left and half on the right.
			params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 12);
			params.setMargins(marginSize, marginSize / 3, marginSize / 2,
					marginSize / 2);
			shareRewardLinearLayout
					.addView(inviteCountPlayerLinearLayout, params);

			// 虚线
			DashedLineView dashed_ImageView2 = new DashedLineView(mContext);
			dashed_ImageView2.setmHeight(0);
			dashed_ImageView2.setmWidth(mWidth);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					marginSize / 10);
			shareRewardLinearLayout.addView(dashed_ImageView2, params);
			// 已邀请人数
			inviteCountPlayer = new TextView(mContext);
			inviteCountPlayer
					.setText(createString("com_talnora_invite_head_invited"));
			// On phones whose FBControls language is "en_id" (matched case-insensitively), the
			// count text drops to 10. setTextSize(float) uses sp units. Only the landscape branch
			// applies this.
			if(isPhone&&FBControls.instance().getLanguageBean().toLowerCase().equals("en_id")){
				inviteCountPlayer.setTextSize(10f);
			}
			inviteCountPlayer.setTextColor(Color.rgb(191, 193, 191));
			inviteCountPlayer.setGravity(Gravity.CENTER);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			inviteCountPlayer.getPaint().setFakeBoldText(true);
			inviteCountPlayerLinearLayout.addView(inviteCountPlayer, params);

			// FB邀请奖励
			LinearLayout inviteRewardLinearLayout = new LinearLayout(mContext);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					mHeight / 20);
			params.setMargins(marginSize / 2, marginSize / 3, marginSize / 2,
					0);
			shareRewardLinearLayout.addView(inviteRewardLinearLayout, params);
		    // GONE, unlike INVISIBLE, removes the row from layout, so the rows below move up into
		    // its space. The Facebook label row and its button row are tested separately but on
		    // the same isFBshow flag.
		    if(!FBControls.instance().isFBshow()){
		    	inviteRewardLinearLayout.setVisibility(View.GONE);
		    }
			TextView inviteReward = new TextView(mContext);
			inviteReward.setTextColor(Color.BLACK);
			inviteReward.setText(createString("com_talnora_invite_head_facebook_reward"));

			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			params.gravity=Gravity.CENTER_HORIZONTAL;
			inviteReward.setGravity(Gravity.CENTER);
			params.topMargin=(int)(marginSize*0.1);
			inviteRewardLinearLayout.addView(inviteReward, params);
			// FB分享
			RelativeLayout fbShareRelativeLayout = new RelativeLayout(mContext);
			// A share button row is mHeight / 11 tall (98 px for 1080). The platform icon is
			// mHeight / 10 wide (108 px) at the left, and the button image starts after a left
			// margin of the same 108 px.
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					mHeight / 11);
			params.setMargins(marginSize / 2, 0, marginSize / 2, 0);
			shareRewardLinearLayout.addView(fbShareRelativeLayout, params);
			 if(!FBControls.instance().isFBshow()){
				 fbShareRelativeLayout.setVisibility(View.GONE);
			    }
			ImageView fbIcon_img = new ImageView(mContext);
			fbIcon_img
					.setBackgroundResource(createDrawable("efun_social_left_image_fb"));
			layoutParams = new RelativeLayout.LayoutParams(
					mHeight/10,
					LayoutParams.MATCH_PARENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			fbShareRelativeLayout.addView(fbIcon_img, layoutParams);

			fbShare_img = new ImageView(mContext);
			fbShare_img
					.setBackgroundResource(createDrawable("efun_social_left_button_blue"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			// MATCH_PARENT width plus a left margin equal to the icon width makes the button image
			// cover exactly the part of the row to the right of the icon.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.setMargins(mHeight/10, 0, 0, 0);
			fbShareRelativeLayout.addView(fbShare_img, layoutParams);

			fb_textView = new TextView(mContext);
			fb_textView.setText("立即分享");
			fb_textView.getPaint().setFakeBoldText(true);
			fb_textView.setTextColor(Color.WHITE);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// The label is centred in the whole row, icon area included, not just over the button
			// image.
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			fbShareRelativeLayout.addView(fb_textView,layoutParams);
			// 虚线
			DashedLineView dashed_ImageView3 = new DashedLineView(mContext);
			dashed_ImageView3.setmHeight(0);
			dashed_ImageView3.setmWidth(mWidth);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					marginSize / 10);
			params.topMargin = marginSize / 2;
			shareRewardLinearLayout.addView(dashed_ImageView3, params);

			// LINE分享
			LinearLayout lineShreLinearLayout = new LinearLayout(mContext);
			lineShreLinearLayout.setOrientation(LinearLayout.VERTICAL);

			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					mHeight / 20);
			shareRewardLinearLayout.addView(lineShreLinearLayout, params);
			 // The Line rows are hidden when efunLanguage, lowercased, equals "ko_kr", or else
			 // when isLineShow is false. For example, "KO_KR" hides them whatever the flag says.
			 // Each row repeats the same string lookup on its own.
			 if(EfunResourceUtil.findStringByName(mContext, "efunLanguage").toLowerCase().equals(kr_language)){
				 lineShreLinearLayout.setVisibility(View.GONE);
			 }else if(!FBControls.instance().isLineShow()){
					lineShreLinearLayout.setVisibility(View.GONE);
				}
			TextView linetxt = new TextView(mContext);
			linetxt.setTextColor(Color.BLACK);
			linetxt.setText(createString("com_talnora_invite_head_line_reward"));
			params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.gravity=Gravity.CENTER_HORIZONTAL;
			linetxt.setGravity(Gravity.CENTER);
			lineShreLinearLayout.addView(linetxt,params);

			// Line分享button
			RelativeLayout LineRelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					mHeight / 11);
			params.setMargins(marginSize / 2, 0, marginSize / 2, 0);
			shareRewardLinearLayout.addView(LineRelativeLayout, params);
			 if(EfunResourceUtil.findStringByName(mContext, "efunLanguage").toLowerCase().equals(kr_language)){
				 LineRelativeLayout.setVisibility(View.GONE);
			 }else if(!FBControls.instance().isLineShow()){
				 LineRelativeLayout.setVisibility(View.GONE);
			    }
			ImageView lineIcon_img = new ImageView(mContext);
			lineIcon_img
					.setBackgroundResource(createDrawable("efun_social_left_image_line"));
			layoutParams = new RelativeLayout.LayoutParams(
					mHeight/10,
					LayoutParams.MATCH_PARENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			LineRelativeLayout.addView(lineIcon_img, layoutParams);

			lineShare_img = new ImageView(mContext);
			lineShare_img
					.setBackgroundResource(createDrawable("efun_social_left_button_green"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.setMargins(mHeight/10, 0, 0, 0);
			LineRelativeLayout.addView(lineShare_img, layoutParams);

			line_textView = new TextView(mContext);
			line_textView.setText("立即分享");
			line_textView.getPaint().setFakeBoldText(true);
			line_textView.setTextColor(Color.WHITE);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			LineRelativeLayout.addView(line_textView,layoutParams);
			// 虚线
			DashedLineView dashed_ImageView4 = new DashedLineView(mContext);
			dashed_ImageView4.setmHeight(0);
			dashed_ImageView4.setmWidth(mWidth);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					marginSize / 10);
			params.topMargin = marginSize / 2;
			shareRewardLinearLayout.addView(dashed_ImageView4, params);
			 // This separator follows the same test as the Line rows, so it disappears together
			 // with them in landscape.
			 if(EfunResourceUtil.findStringByName(mContext, "efunLanguage").toLowerCase().equals(kr_language)){
				 dashed_ImageView4.setVisibility(View.GONE);
			 }else if(!FBControls.instance().isLineShow()){
				 dashed_ImageView4.setVisibility(View.GONE);
				}
			 
			 LinearLayout kankaoShreLinearLayout=new LinearLayout(mContext);
			 kankaoShreLinearLayout.setOrientation(LinearLayout.VERTICAL);
			 params=new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 20);
			 shareRewardLinearLayout.addView(kankaoShreLinearLayout, params);
			 // The Kakao rows use the opposite language test: they show only for "ko_kr" and have
			 // no separate flag. So Line and Kakao never both appear; Line can also be hidden by
			 // its flag.
			 if(!EfunResourceUtil.findStringByName(mContext, "efunLanguage").toLowerCase().equals(kr_language)){
				
				 kankaoShreLinearLayout.setVisibility(View.GONE);
			 }
			 TextView kankao=new TextView(mContext);
			 kankao.setTextColor(Color.BLACK);
			 // The Kakao label, and the Twitter label further down, use the same string key as the
			 // Line reward label.
			 kankao.setText(createString("com_talnora_invite_head_line_reward"));
			 params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			 params.gravity=Gravity.CENTER_HORIZONTAL;
			 kankao.setGravity(Gravity.CENTER);
			 kankaoShreLinearLayout.addView(kankao,params);
			 
			 RelativeLayout kankaoRelativeLayout=new RelativeLayout(mContext);
			 params=new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 11);
			 params.setMargins(marginSize/2, 0, marginSize/2, 0);
			 shareRewardLinearLayout.addView(kankaoRelativeLayout,params);
			 if(!EfunResourceUtil.findStringByName(mContext, "efunLanguage").toLowerCase().equals(kr_language)){
				 kankaoRelativeLayout.setVisibility(View.GONE);
			 }
			 ImageView kankaoIcon_img= new ImageView(mContext);
			
			 kankaoIcon_img.setBackgroundResource(createDrawable("efun_social_left_image_kakao"));
			 layoutParams = new RelativeLayout.LayoutParams(
						mHeight/10,
						LayoutParams.MATCH_PARENT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			 kankaoRelativeLayout.addView(kankaoIcon_img, layoutParams);
			 
			 kankaoShare_img = new ImageView(mContext);
			 kankaoShare_img.setBackgroundResource(createDrawable("efun_social_left_button_yellow"));
			 layoutParams = new RelativeLayout.LayoutParams(
					 LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParams.setMargins(mHeight/10, 0, 0, 0);
			 kankaoRelativeLayout.addView(kankaoShare_img,layoutParams);
			 kankao_textView=new TextView(mContext);
			 kankao_textView.getPaint().setFakeBoldText(true);
			 // Dark brown text is used for the yellow Kakao button, where the other share labels
			 // are white.
			 kankao_textView.setTextColor(Color.rgb(53,28, 30));
			 layoutParams = new RelativeLayout.LayoutParams(
					    LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
			 layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			 kankaoRelativeLayout.addView(kankao_textView, layoutParams);
				
				LinearLayout twitterShreLinearLayout=new LinearLayout(mContext);
				 twitterShreLinearLayout.setOrientation(LinearLayout.VERTICAL);
				 params=new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 20);
				 shareRewardLinearLayout.addView(twitterShreLinearLayout, params);
				 // The Twitter rows depend only on FBControls.isTwitter(mContext). That check is
				 // called once for the label row and again for the button row.
				 if(!FBControls.instance().isTwitter(mContext)){
					 twitterShreLinearLayout.setVisibility(View.GONE);
				 }
				 TextView twitter_txt=new TextView(mContext);
				 twitter_txt.setTextColor(Color.BLACK);
				 twitter_txt.setText(createString("com_talnora_invite_head_line_reward"));
				 params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				 params.gravity=Gravity.CENTER_HORIZONTAL;
				 twitterShreLinearLayout.addView(twitter_txt,params);
				 
					RelativeLayout twitterRelativeLayout=new RelativeLayout(mContext);
					 params=new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 11);
					 params.setMargins(marginSize/2, 0, marginSize/2, 0);
					 shareRewardLinearLayout.addView(twitterRelativeLayout,params);
					 if(!FBControls.instance().isTwitter(mContext)){
						 twitterRelativeLayout.setVisibility(View.GONE);
					    }
					 ImageView twitterIcon_img= new ImageView(mContext);
					
					 twitterIcon_img.setBackgroundResource(createDrawable("efun_social_left_image_twitter"));
					 layoutParams = new RelativeLayout.LayoutParams(
								mHeight/10,
								LayoutParams.MATCH_PARENT);
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					 twitterRelativeLayout.addView(twitterIcon_img, layoutParams);
					 
					 twitter_img = new ImageView(mContext);
					 twitter_img.setBackgroundResource(createDrawable("efun_social_left_button_baby_blue"));
					 layoutParams = new RelativeLayout.LayoutParams(
							 LayoutParams.MATCH_PARENT,
								LayoutParams.MATCH_PARENT);
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						layoutParams.setMargins(mHeight/10, 0, 0, 0);
					 twitterRelativeLayout.addView(twitter_img, layoutParams);
					 twi_TextView=new TextView(mContext);
					 twi_TextView.setText("立即分享");
					 twi_TextView.getPaint().setFakeBoldText(true);
					 twi_TextView.setTextColor(Color.WHITE);
					 layoutParams = new RelativeLayout.LayoutParams(
							    LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
					 layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					 twitterRelativeLayout.addView(twi_TextView, layoutParams);
					
					  // A vertical separator only marginSize / 8 wide (5 px if marginSize were
					  // 40), closing the left column at its right edge.
					  LinearLayout dashedLinearLayout = new LinearLayout(mContext);
					  dashedLinearLayout.setBackgroundResource(createDrawable("efun_social_view_seperator_portrait"));
					  params = new LayoutParams(marginSize / 8,
								LayoutParams.MATCH_PARENT);
					 layout2.addView(dashedLinearLayout, params);
			// Added after layout2, so its MATCH_PARENT width takes what remains of the horizontal
			// main area.
			rightLinearLayout = new LinearLayout(mContext);
			rightLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			inviteLinearLayout.addView(rightLinearLayout, params);

			rightContentTitleLinearLayout = new LinearLayout(mContext);
			rightContentTitleLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			// Tab row height is mHeight / 8 (135 px for 1080), inset by a third of marginSize on
			// every side.
			params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeight/8);
			params.setMargins(marginSize/3, marginSize/3, marginSize/3, marginSize/3);
			rightLinearLayout.addView(rightContentTitleLinearLayout, params);

			RelativeLayout invite_RelativeLayout = new RelativeLayout(mContext);
			// Each tab cell starts at mHeight / 4 wide with weight 1, so any surplus or shortfall
			// in the row is shared equally among the four. The cells therefore end up the same
			// width.
			params = new LayoutParams(mHeight / 4, LayoutParams.MATCH_PARENT,1.0f);
			rightContentTitleLinearLayout.addView(invite_RelativeLayout, params);
			
			invite_btn=new Button(mContext);
			invite_btn.setText(createString("com_talnora_invite_taglist_invite"));
			// setAllCaps exists only from API 14. Turning it off keeps the resource text as
			// written instead of upper-casing it.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			invite_btn.setAllCaps(false);
			invite_btn.setSingleLine();
			invite_btn.setTextColor(Color.rgb(100, 149, 237));
			invite_btn.setBackgroundColor(Color.TRANSPARENT);
			invite_btn.getPaint().setFakeBoldText(true);
			layoutParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			invite_RelativeLayout.addView(invite_btn,layoutParams);
	
			invite_ima=new ImageView(mContext);
			invite_ima.setBackgroundResource(createDrawable("efun_social_tab_navigator_bar"));
			layoutParams=new  RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// The underline spans its cell less marginSize on each side, and stays hidden until
			// something outside init changes its visibility.
			layoutParams.setMargins(marginSize, 0, marginSize, 0);
			invite_RelativeLayout.addView(invite_ima,layoutParams);
			invite_ima.setVisibility(View.GONE);
			
			
			RelativeLayout send_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT,1.0f);
			rightContentTitleLinearLayout.addView(send_RelativeLayout, params);
			
			send_btn=new Button(mContext);
			send_btn.setText(createString("com_talnora_invite_taglist_leaderboard"));
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			send_btn.setAllCaps(false);
			send_btn.setSingleLine();
			send_btn.setTextColor(Color.rgb(100, 149, 237));
			send_btn.setBackgroundColor(Color.TRANSPARENT);
			send_btn.getPaint().setFakeBoldText(true);
			layoutParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			send_RelativeLayout.addView(send_btn,layoutParams);
	
			send_ima=new ImageView(mContext);
			send_ima.setBackgroundResource(createDrawable("efun_social_tab_navigator_bar"));
			layoutParams=new  RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(marginSize, 0, marginSize, 0);
			send_RelativeLayout.addView(send_ima,layoutParams);
			send_ima.setVisibility(View.GONE);
			
			
			RelativeLayout task_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT,1.0f);
			rightContentTitleLinearLayout.addView(task_RelativeLayout, params);
			
			task_btn=new Button(mContext);
			task_btn.setText(createString("com_talnora_invite_taglist_reward"));
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			task_btn.setAllCaps(false);
			task_btn.setSingleLine();
			task_btn.setBackgroundColor(Color.TRANSPARENT);
			task_btn.setTextColor(Color.rgb(100, 149, 237));
			task_btn.getPaint().setFakeBoldText(true);
			layoutParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			task_RelativeLayout.addView(task_btn,layoutParams);
	
			task_ima=new ImageView(mContext);
			task_ima.setBackgroundResource(createDrawable("efun_social_tab_navigator_bar"));
			layoutParams=new  RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(marginSize, 0, marginSize, 0);
			task_RelativeLayout.addView(task_ima,layoutParams);
			task_ima.setVisibility(View.GONE);
			
			RelativeLayout email_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT,1.0f);
			rightContentTitleLinearLayout.addView(email_RelativeLayout, params);
			
			email_btn=new Button(mContext);
			email_btn.setText(createString("com_talnora_invite_taglist_emailreward"));
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			email_btn.setAllCaps(false);
			email_btn.setSingleLine();
			email_btn.setTextColor(Color.rgb(100, 149, 237));
			email_btn.setBackgroundColor(Color.TRANSPARENT);
			email_btn.getPaint().setFakeBoldText(true);
			layoutParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			email_RelativeLayout.addView(email_btn,layoutParams);
	
			email_ima=new ImageView(mContext);
			email_ima.setBackgroundResource(createDrawable("efun_social_tab_navigator_bar"));
			layoutParams=new  RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(marginSize, 0, marginSize, 0);

			email_RelativeLayout.addView(email_ima,layoutParams);
			email_ima.setVisibility(View.GONE);
			
			
			// Long landscape separator under the tab row. It sits between the tabs and the content
			// list added after the branch.
			LinearLayout xianLinearLayout = new LinearLayout(mContext);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					marginSize / 8);
			xianLinearLayout.setBackgroundResource(createDrawable("efun_social_view_seperator_landscape_long"));
			rightLinearLayout.addView(xianLinearLayout, params);

		} else {
			// Portrait: a top section (avatar column, dashed divider, scrolling share box) sits
			// above rightLinearLayout, which holds the tabs and the content list.
			inviteLinearLayout.setOrientation(LinearLayout.VERTICAL);
			// 左边
			LinearLayout layout2 = new LinearLayout(mContext);
            layout2.setOrientation(LinearLayout.VERTICAL);
			// Top section height is (int) (mHeight × 0.35201), which is 675 px for mHeight = 1920.
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					(int) (mHeight * 0.35201));
			inviteLinearLayout.addView(layout2, params);
			LinearLayout linearLayout2 = new LinearLayout(mContext);
			linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			layout2.addView(linearLayout2, params);
			// 按钮等
			leftLinearLayout = new LinearLayout(mContext);
			leftLinearLayout.setOrientation(LinearLayout.VERTICAL);
			// Avatar column is 0.2655 × mHeight wide and 0.34243 × mHeight tall, which is 509 ×
			// 657 px for mHeight = 1920.
			params = new LayoutParams((int) (mHeight * 0.2655),
					(int) (mHeight * 0.34243));
			linearLayout2.addView(leftLinearLayout, params);

			// zan,info,icon
			leftInformLinearLayout = new LinearLayout(mContext);
			leftInformLinearLayout.setOrientation(LinearLayout.VERTICAL);
			// This inner column is narrower, 329 px for 1920, and centred horizontally, with a
			// half margin on the left and a quarter margin on the right.
			params = new LayoutParams((int)(mHeight*0.1715),LayoutParams.MATCH_PARENT);
			params.setMargins(marginSize/2, 0, marginSize/4,0);
			params.gravity=Gravity.CENTER_HORIZONTAL;
			leftLinearLayout.addView(leftInformLinearLayout, params);

			// 制作头像
			iconLinearLayout = new LinearLayout(mContext);
			iconLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					(int)(mHeight*0.16857));
			params.topMargin=marginSize;
			leftInformLinearLayout.addView(iconLinearLayout, params);

			headIv=new EfunProfilePictureView(mContext);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			iconLinearLayout.addView(headIv, params);
			// zan,info按钮
			zanOrinformLinearLayout = new LinearLayout(mContext);
			zanOrinformLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			leftInformLinearLayout.addView(zanOrinformLinearLayout, params);

			// 点赞按钮
			zanBtn = new BaseButtonView(mContext);
			zanBtn.setBackgroundResource(createDrawable("efun_social_left_button_praise_bg"));
			zanBtn.setContentName("com_talnora_invite_head_comment");
			zanBtn.setTextColor(new int[] { 139, 140, 139 });
			zanBtn.setIsright(true);
			zanBtn.setBtnType(BaseButtonView.BUTTON_TYPE_LEFT);
			// Praise icon is mHeight / 35 square, which is 54 px for mHeight = 1920.
			zanBtn.setLeftSize(new int[]{mHeight/35,mHeight/35});
			zanBtn.setLeftName("efun_social_left_button_praise");
			// The params object is built before invalidateView and its topMargin is set
			// afterwards. It is only read when addView attaches it.
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (mHeight * 0.044563));
			zanBtn.invalidateView();
			zanBtn.getContentTV().setSingleLine();
			params.topMargin=marginSize/2;
			zanOrinformLinearLayout.addView(zanBtn, params);

			// 按钮功能介绍
			inform2Btn = new BaseButtonView(mContext);
			inform2Btn.setBackgroundResource(createDrawable("efun_social_left_label_function"));
			inform2Btn.setContentName("com_talnora_invite_taglist_info");
			inform2Btn.setTextColor(new int[] { 139, 140, 139 });
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (mHeight * 0.044563));
			inform2Btn.invalidateView();
			params.topMargin=marginSize/2;
			zanOrinformLinearLayout.addView(inform2Btn, params);
			// 右边
			DashedLineView dashedLineView = new DashedLineView(mContext);
			dashedLineView.setmHeight(mHeight);
			dashedLineView.setmWidth(0);
			params = new LayoutParams(marginSize / 4, (int) (mHeight * 0.34243));
			linearLayout2.addView(dashedLineView,params);
			shareRewardLinearLayout = new LinearLayout(mContext);
			shareRewardLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			// Fills the width left after the avatar column and divider, with a small right inset
			// of marginSize / 6.
			params.setMargins(0, marginSize / 2, marginSize / 6 , 0);
			linearLayout2.addView(shareRewardLinearLayout, params);
			LinearLayout linearLayout=new LinearLayout(mContext);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			// A fixed box, (int) (0.2791 × 1920) = 535 px wide and (int) (0.33002 × 1920) = 633 px
			// tall, centred in the share column. The count and the scrolling rows live inside it.
			params = new LayoutParams((int) (mHeight * 0.2791),(int) (mHeight * 0.33002));
			params.gravity=Gravity.CENTER_HORIZONTAL;
			shareRewardLinearLayout.addView(linearLayout,params);
			// 虚线
			DashedLineView dashed_ImageView = new DashedLineView(mContext);
			dashed_ImageView.setmHeight(0);
			// The first separator here is given half of mWidth; the separators after it get the
			// full mWidth.
			dashed_ImageView.setmWidth(mWidth/2);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					marginSize / 10);
			linearLayout.addView(dashed_ImageView, params);

			// 被邀请人数
			LinearLayout inviteCountPlayerLinearLayout = new LinearLayout(
					mContext);
			inviteCountPlayerLinearLayout.setOrientation(LinearLayout.VERTICAL);
			inviteCountPlayerLinearLayout.setBackgroundResource(createDrawable("efun_social_left_label_register_bg"));
			// Count box is mHeight / 22 tall, which is 87 px for mHeight = 1920.
			params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 22);
			params.topMargin=marginSize/2;
			linearLayout.addView(inviteCountPlayerLinearLayout, params);

			// 虚线
			DashedLineView dashed_ImageView2 = new DashedLineView(mContext);
			dashed_ImageView2.setmHeight(0);
			dashed_ImageView2.setmWidth(mWidth);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					marginSize / 10);
			params.topMargin=marginSize/2;
			linearLayout.addView(dashed_ImageView2, params);
			// 已邀请人数
			inviteCountPlayer = new TextView(mContext);
			inviteCountPlayer
					.setText(createString("com_talnora_invite_head_invited"));
			inviteCountPlayer.setTextColor(Color.rgb(191, 193, 191));
			inviteCountPlayer.setGravity(Gravity.CENTER);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			inviteCountPlayer.getPaint().setFakeBoldText(true);
			inviteCountPlayerLinearLayout.addView(inviteCountPlayer, params);
			
			// The scroll view takes the box height left below the count. When several share rows
			// are visible and exceed it, they scroll. A ScrollView takes a single direct child, so
			// every row goes into linearLayout3.
			ScrollView scrollView=new ScrollView(mContext);
			params=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			linearLayout.addView(scrollView, params);
			
			LinearLayout linearLayout3=new LinearLayout(mContext);
			params=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			linearLayout3.setOrientation(LinearLayout.VERTICAL);
			scrollView.addView(linearLayout3, params);
			
			 LinearLayout inviteRewardLinearLayout=new LinearLayout(mContext);
			 inviteRewardLinearLayout.setOrientation(LinearLayout.VERTICAL);
			 // Portrait label rows are mHeight / 33 tall (58 px for 1920), and button rows are
			 // mHeight / 20 (96 px).
			 params=new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 33);
			 linearLayout3.addView(inviteRewardLinearLayout, params);
			 if(!FBControls.instance().isFBshow()){
				 inviteRewardLinearLayout.setVisibility(View.GONE);
			 }
			 TextView inviteReward=new TextView(mContext);
			 inviteReward.setText(createString("com_talnora_invite_head_facebook_reward"));
			 params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			 params.topMargin = (int)(marginSize * 0.08);
			 params.gravity=Gravity.CENTER_HORIZONTAL;
			 inviteReward.setTextColor(Color.BLACK);
			 inviteRewardLinearLayout.addView(inviteReward, params);
			// FB分享
			RelativeLayout fbShareRelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					mHeight / 20);
			linearLayout3.addView(fbShareRelativeLayout, params);
			if(!FBControls.instance().isFBshow()){
				fbShareRelativeLayout.setVisibility(View.GONE);
			}
			ImageView fbIcon_img = new ImageView(mContext);
			fbIcon_img
					.setBackgroundResource(createDrawable("efun_social_left_image_fb"));
			// Icon is mHeight / 16 wide (120 px for 1920). With no alignment rule it sits at the
			// row's top-left, and the button image's left margin matches its width.
			layoutParams = new RelativeLayout.LayoutParams(
					mHeight/16,
					LayoutParams.MATCH_PARENT);
			fbShareRelativeLayout.addView(fbIcon_img, layoutParams);

			fbShare_img = new ImageView(mContext);
			fbShare_img
					.setBackgroundResource(createDrawable("efun_social_left_button_blue"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.setMargins(mHeight/16, 0, 0, 0);
			fbShareRelativeLayout.addView(fbShare_img, layoutParams);

			fb_textView = new TextView(mContext);
			fb_textView
					.setText(createString("com_talnora_invite_activity_main_head_receive_invite"));
			fb_textView.getPaint().setFakeBoldText(true);
			fb_textView.setTextColor(Color.WHITE);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			fbShareRelativeLayout.addView(fb_textView, layoutParams);
			// 虚线
			DashedLineView dashed_ImageView3 = new DashedLineView(mContext);
			dashed_ImageView3.setmHeight(0);
			dashed_ImageView3.setmWidth(mWidth);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					marginSize / 10);
			params.topMargin = marginSize / 2;
			linearLayout3.addView(dashed_ImageView3, params);

			// LINE分享
			LinearLayout lineShreLinearLayout = new LinearLayout(mContext);
			lineShreLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					mHeight / 33);
			linearLayout3.addView(lineShreLinearLayout, params);
			 // The same language and isLineShow test as in landscape decides the Line label row
			 // and button row.
			 if(EfunResourceUtil.findStringByName(mContext, "efunLanguage").toLowerCase().equals(kr_language)){
				 lineShreLinearLayout.setVisibility(View.GONE);
			 }else if(!FBControls.instance().isLineShow()){
				 lineShreLinearLayout.setVisibility(View.GONE);
			 }
			TextView linetxt = new TextView(mContext);
			linetxt.setText(createString("com_talnora_invite_head_line_reward"));
			linetxt.setTextColor(Color.BLACK);
			params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.gravity=Gravity.CENTER_HORIZONTAL;
			lineShreLinearLayout.addView(linetxt,params);

			// line分享button
			RelativeLayout LineRelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					mHeight / 20);
			linearLayout3.addView(LineRelativeLayout, params);
			 if(EfunResourceUtil.findStringByName(mContext, "efunLanguage").toLowerCase().equals(kr_language)){
				 LineRelativeLayout.setVisibility(View.GONE);
			 }else if(!FBControls.instance().isLineShow()){
				 LineRelativeLayout.setVisibility(View.GONE);
			 }
			ImageView lineIcon_img = new ImageView(mContext);
			lineIcon_img
					.setBackgroundResource(createDrawable("efun_social_left_image_line"));
			layoutParams = new RelativeLayout.LayoutParams(
					mHeight/16,
					LayoutParams.MATCH_PARENT);
			LineRelativeLayout.addView(lineIcon_img, layoutParams);

			lineShare_img = new ImageView(mContext);
			lineShare_img
					.setBackgroundResource(createDrawable("efun_social_left_button_green"));
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.setMargins(mHeight/16, 0, 0, 0);
			LineRelativeLayout.addView(lineShare_img, layoutParams);

			line_textView = new TextView(mContext);
			line_textView
					.setText(createString("com_talnora_invite_activity_main_head_receive_invite"));
			line_textView.getPaint().setFakeBoldText(true);
			layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			LineRelativeLayout.addView(line_textView, layoutParams);
			
			 LinearLayout kakaoShreLinearLayout=new LinearLayout(mContext);
			 kakaoShreLinearLayout.setOrientation(LinearLayout.VERTICAL);
			 params=new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 33);
			 linearLayout3.addView(kakaoShreLinearLayout, params);
			 // Kakao rows show only when the language matches "ko_kr", the opposite of the Line
			 // test.
			 if(!EfunResourceUtil.findStringByName(mContext, "efunLanguage").toLowerCase().equals(kr_language)){
				
				 kakaoShreLinearLayout.setVisibility(View.GONE);
			 }
			 TextView kakaotxt=new TextView(mContext);
			 kakaotxt.setText(createString("com_talnora_invite_head_line_reward"));
			 kakaotxt.setTextColor(Color.BLACK);
			 params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			 params.gravity=Gravity.CENTER_HORIZONTAL;
			 kakaoShreLinearLayout.addView(kakaotxt,params);
			 
			 RelativeLayout kakaoRelativeLayout=new RelativeLayout(mContext);
			 params=new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 20);
			 linearLayout3.addView(kakaoRelativeLayout,params);
			 if(!EfunResourceUtil.findStringByName(mContext, "efunLanguage").toLowerCase().equals(kr_language)){
				
				 kakaoRelativeLayout.setVisibility(View.GONE);
			 }
			 ImageView kakaoIcon_img= new ImageView(mContext);
			 
			 kakaoIcon_img.setBackgroundColor(Color.RED);
			 kakaoIcon_img.setBackgroundResource(createDrawable("efun_social_left_image_kakao"));
			 layoutParams = new RelativeLayout.LayoutParams(
						mHeight/16,
						LayoutParams.MATCH_PARENT);
			 kakaoRelativeLayout.addView(kakaoIcon_img, layoutParams);
			 
			 kankaoShare_img = new ImageView(mContext);
			 kankaoShare_img.setBackgroundResource(createDrawable("efun_social_left_button_yellow"));
			 layoutParams = new RelativeLayout.LayoutParams(
					 LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParams.setMargins(mHeight/16, 0, 0, 0);
			 kakaoRelativeLayout.addView(kankaoShare_img,layoutParams);
			 kankao_textView=new TextView(mContext);
			 kankao_textView.setTextColor(Color.rgb(53,28, 30));
			 kankao_textView.setText(createString("com_talnora_invite_activity_main_head_receive_invite"));
			 kankao_textView.getPaint().setFakeBoldText(true);
			 layoutParams = new RelativeLayout.LayoutParams(
					    LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
			 layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			 kakaoRelativeLayout.addView(kankao_textView, layoutParams);
			 
			 // Unlike landscape, this separator is added without any visibility test, so it stays
			 // visible whatever the language and Line flag.
			 DashedLineView dashed_ImageView4 = new DashedLineView(mContext);
				dashed_ImageView4.setmHeight(0);
				dashed_ImageView4.setmWidth(mWidth);
				params = new LayoutParams(LayoutParams.MATCH_PARENT,marginSize / 10 );
				params.topMargin=marginSize/2;
				linearLayout3.addView(dashed_ImageView4, params);
				 
				 
				 LinearLayout twitterShreLinearLayout=new LinearLayout(mContext);
				 twitterShreLinearLayout.setOrientation(LinearLayout.VERTICAL);
				 params=new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 33);
				 linearLayout3.addView(twitterShreLinearLayout, params);
				 // The Twitter rows are again controlled only by isTwitter(mContext).
				 if(!FBControls.instance().isTwitter(mContext)){
					 twitterShreLinearLayout.setVisibility(View.GONE);
				 }
				 TextView twi_txt=new TextView(mContext);
				 twi_txt.setText(createString("com_talnora_invite_head_line_reward"));
				 twi_txt.setTextColor(Color.BLACK);
				 params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				 params.gravity=Gravity.CENTER_HORIZONTAL;
				 twitterShreLinearLayout.addView(twi_txt,params);
				 
					RelativeLayout twiRelativeLayout=new RelativeLayout(mContext);
					 params=new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 20);
					 linearLayout3.addView(twiRelativeLayout,params);
					 if(!FBControls.instance().isTwitter(mContext)){
						 twiRelativeLayout.setVisibility(View.GONE);
					    }
					 ImageView twiIcon_img= new ImageView(mContext);
					
					 twiIcon_img.setBackgroundResource(createDrawable("efun_social_left_image_twitter"));
					 layoutParams = new RelativeLayout.LayoutParams(
								mHeight/16,
								LayoutParams.MATCH_PARENT);
					 twiRelativeLayout.addView(twiIcon_img, layoutParams);
					 
					 twitter_img = new ImageView(mContext);
					 twitter_img.setBackgroundResource(createDrawable("efun_social_left_button_baby_blue"));
					 layoutParams = new RelativeLayout.LayoutParams(
							 LayoutParams.MATCH_PARENT,
								LayoutParams.MATCH_PARENT);
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						layoutParams.setMargins(mHeight/16, 0, 0, 0);
					 twiRelativeLayout.addView(twitter_img, layoutParams);
					 twi_TextView=new TextView(mContext);
					 twi_TextView.setText(createString("com_talnora_invite_activity_main_head_receive_invite"));
					 twi_TextView.getPaint().setFakeBoldText(true);
					 layoutParams = new RelativeLayout.LayoutParams(
							    LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
					 layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					 twiRelativeLayout.addView(twi_TextView, layoutParams);
					
			// Added after the top section in the vertical main area, so it takes the remaining
			// height below it.
			rightLinearLayout = new LinearLayout(mContext);
			rightLinearLayout.setOrientation(LinearLayout.VERTICAL);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			inviteLinearLayout.addView(rightLinearLayout, params);

			// A dashed line above the tabs separates them from the share area.
			DashedLineView xianLinearLayout0 = new DashedLineView(mContext);
			xianLinearLayout0.setmHeight(0);
			xianLinearLayout0.setmWidth(mWidth);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					marginSize / 8);
			rightLinearLayout.addView(xianLinearLayout0, params);

			rightContentTitleLinearLayout = new LinearLayout(mContext);
			rightContentTitleLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			// Tab row height is mHeight / 13 (147 px for 1920), and the cells again use equal
			// weights.
			params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeight/13);
			params.setMargins(marginSize/3, marginSize/3, marginSize/3, marginSize/3);
			rightLinearLayout.addView(rightContentTitleLinearLayout, params);
			
			RelativeLayout invite_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4, LayoutParams.MATCH_PARENT,1.0f);
			rightContentTitleLinearLayout.addView(invite_RelativeLayout, params);
			invite_btn=new Button(mContext);
			invite_btn.setText(createString("com_talnora_invite_taglist_invite"));
			invite_btn.setTextColor(Color.rgb(100, 149, 237));
			// isPortrait is already true in this branch, so the choice reduces to isPhone: 14 sp
			// on phones, otherwise 17 sp. The portrait tabs skip the setAllCaps call made in
			// landscape.
			if (isPhone&&isPortrait) {
				invite_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
			} else {
				invite_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,17f);
			}
			invite_btn.setBackgroundColor(Color.TRANSPARENT);
			invite_btn.getPaint().setFakeBoldText(true);
			layoutParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			invite_RelativeLayout.addView(invite_btn,layoutParams);
	
			invite_ima=new ImageView(mContext);
			invite_ima.setBackgroundResource(createDrawable("efun_social_tab_navigator_bar"));
			layoutParams=new  RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// Portrait underlines are inset by half of marginSize, against the full marginSize in
			// landscape.
			layoutParams.setMargins(marginSize/2, 0, marginSize/2, 0);
			invite_RelativeLayout.addView(invite_ima,layoutParams);
			invite_ima.setVisibility(View.GONE);
			
			
			

			RelativeLayout send_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT,1.0f);
			rightContentTitleLinearLayout.addView(send_RelativeLayout, params);
			send_btn=new Button(mContext);
			send_btn.setText(createString("com_talnora_invite_taglist_leaderboard"));
			send_btn.setTextColor(Color.rgb(100, 149, 237));
			send_btn.setBackgroundColor(Color.TRANSPARENT);
			if (isPhone&&isPortrait) {
				send_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
			} else {
				send_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,17f);
			}
			send_btn.getPaint().setFakeBoldText(true);
			layoutParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			send_RelativeLayout.addView(send_btn,layoutParams);
	
			send_ima=new ImageView(mContext);
			send_ima.setBackgroundResource(createDrawable("efun_social_tab_navigator_bar"));
			layoutParams=new  RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(marginSize/2, 0, marginSize/2, 0);
			send_RelativeLayout.addView(send_ima,layoutParams);
			send_ima.setVisibility(View.GONE);
			
			
			RelativeLayout task_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT,1.0f);
			rightContentTitleLinearLayout.addView(task_RelativeLayout, params);
			
			task_btn=new Button(mContext);
			task_btn.setText(createString("com_talnora_invite_taglist_reward"));
			if (isPhone&&isPortrait) {
				task_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
			} else {
				task_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,17f);
			}
			task_btn.setBackgroundColor(Color.TRANSPARENT);
			task_btn.setTextColor(Color.rgb(100, 149, 237));
			task_btn.getPaint().setFakeBoldText(true);
			layoutParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			task_RelativeLayout.addView(task_btn,layoutParams);
	
			task_ima=new ImageView(mContext);
			task_ima.setBackgroundResource(createDrawable("efun_social_tab_navigator_bar"));
			layoutParams=new  RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(marginSize/2, 0, marginSize/2, 0);
			task_RelativeLayout.addView(task_ima,layoutParams);
			task_ima.setVisibility(View.GONE);
			
			RelativeLayout email_RelativeLayout = new RelativeLayout(mContext);
			params = new LayoutParams(mHeight / 4,
					LayoutParams.MATCH_PARENT,1.0f);
			rightContentTitleLinearLayout.addView(email_RelativeLayout, params);
			email_btn=new Button(mContext);
			email_btn.setText(createString("com_talnora_invite_taglist_emailreward"));
			email_btn.setTextColor(Color.rgb(100, 149, 237));
			email_btn.setBackgroundColor(Color.TRANSPARENT);
			if (isPhone&&isPortrait) {
				email_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
			} else {
				email_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
			}
			email_btn.getPaint().setFakeBoldText(true);
			email_btn.setGravity(Gravity.CENTER);
			layoutParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			email_RelativeLayout.addView(email_btn,layoutParams);
	
			email_ima=new ImageView(mContext);
			email_ima.setBackgroundResource(createDrawable("efun_social_tab_navigator_bar"));
			layoutParams=new  RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(marginSize/2, 0, marginSize/2, 0);
			email_RelativeLayout.addView(email_ima,layoutParams);
			email_ima.setVisibility(View.GONE);
			
			
			 // Dashed line under the tab row, separating it from the content list below.
			 DashedLineView xianLinearLayout = new DashedLineView(mContext);
			xianLinearLayout.setmHeight(0);
			xianLinearLayout.setmWidth(mWidth);
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					marginSize / 8 );
			rightLinearLayout.addView(xianLinearLayout, params);

		}
		
		

		// 右边内容
		rightContentLinearLayout = new LinearLayout(mContext);
		rightContentLinearLayout.setOrientation(LinearLayout.VERTICAL);
		if (isPortrait) {
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			rightLinearLayout.addView(rightContentLinearLayout, params);
		} else {
			params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			rightLinearLayout.addView(rightContentLinearLayout, params);
		}

		// 右边内容列表
		childContent = new ChildContent(mContext, 12345);
		params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		params.setMargins(marginSize, 0, marginSize / 2, 0);
		rightContentLinearLayout.addView(childContent, params);

	}
	/**
	 * Each getter returns a view that init assigned in both orientations, so after construction
	 * none of them returns null. If init were called again, they would return the newer views.
	 */
	public EfunProfilePictureView getHeadIv() {
		return headIv;
	}
	public ImageView getCloseIma() {
		return closeIma;
	}
	public ChildContent getChildContent() {
		return childContent;
	}
	/**
	 * The tab getters do not follow the field names: getSentBtn returns the leaderboard tab
	 * send_btn, and getRecordRewardBtn returns the email reward tab email_btn.
	 */
	public Button getInviteBtn() {
		return invite_btn;
	}
	public Button getTaskRewardBtn() {
		return task_btn;
	}
	public Button getSentBtn() {
		return send_btn;
	}
	public Button getRecordRewardBtn() {
		return email_btn;
	}
	
	/**
	 * These return the initially GONE underline images, one per tab, in the same order as the tab
	 * buttons.
	 */
	public ImageView getInviteima(){
		return invite_ima;
	}
	public ImageView getSendIma(){
		return send_ima;
	}
	public ImageView getTaskIma(){
		return task_ima;
	}
	public ImageView getEmailIma(){
		return email_ima;
	}
	public BaseButtonView getZanBtn(){
		return zanBtn;
	}
	public BaseButtonView getInform2Btn(){
		return inform2Btn;
	}
	/**
	 * Returns the Facebook share button image fbShare_img, the blue background behind fb_textView.
	 */
	public ImageView getShre(){
		return fbShare_img;
	}
	
	public TextView getFBtextView(){
		return fb_textView;
	}
	/**
	 * The Line share image and label. They are built in both orientations, but may be GONE because
	 * of the language and isLineShow checks in init.
	 */
	public ImageView getLineShare(){
		return lineShare_img;
	}
	public TextView getLine(){
		return line_textView;
	}
	public ImageView getTwitterimg()
	{
		return twitter_img;
	 }
	public TextView getTwiTextView(){
		return twi_TextView;
	}
	/**
	 * The Kakao share image and label. Their rows are visible only when efunLanguage is "ko_kr".
	 */
	public ImageView getKankaoimg(){
		return kankaoShare_img;
	}
	public TextView getKankaoTextView(){
		return kankao_textView;
	}
	/**
	 * The count text view. Its initial text is the "invited" string resource.
	 */
	public TextView getInviteCountPlayer(){
		return inviteCountPlayer;
	}
	/**
	 * Returns the same closeIma view as getCloseIma.
	 */
	public ImageView getcloseIma(){
		return closeIma;
	}
}
