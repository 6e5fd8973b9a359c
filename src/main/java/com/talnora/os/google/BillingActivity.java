/*
 * Shows a full-screen landscape purchase confirmation and passes the requested product id to the
 * inherited purchase flow. Order data arrives as Intent extras, which initGoogleOrderBean copies
 * into fields that initSku, initView and the buy handler then read. That method therefore has to
 * run before the others for paramSku, paramMoney and paramWing to hold values. Cancel closes the
 * screen, and buy calls startPurchase with paramSku. Labels are loaded from string resources keyed
 * by the assigned language.
 */
package com.talnora.os.google;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.googlepay.BaseBillActivity;
import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.os.constant.AppUiConfiguration;
import com.talnora.os.control.Controls;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 支付Activity
 *
 */
public class BillingActivity extends BaseBillActivity {

	private TextView moneyTextView;
	private TextView runestoneTextView;
	private LinearLayout cancleLayout;
	private LinearLayout enterLayout;

	/**
	 * Filled only from Intent extras in initGoogleOrderBean, so each stays null until then or when
	 * its extra is absent.
	 */
	private String userId;
	private String creditId;
	private String serverCode;
	private String paramSku;
	private String paramWing;
	private String paramMoney;
	private String efunLevel;
	private String efunRole;
	private String remark;
	private String prefix;


	private TextView txtOne;
	private TextView txtTwo;
	private TextView txtThree;
	private TextView txtFour;
	private TextView btncacle;
	private TextView btnenter;

	/**
	 * Created once per activity and filled in place by initGoogleOrderBean, which returns this
	 * same instance.
	 */
	GoogleOrderBean orderBean = new GoogleOrderBean();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature and flags are set before setContentView, because Android rejects
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


		setContentView(EfunResourceUtil.findLayoutIdByName(BillingActivity.this, "efun_activity_billing"));

		initView();

		// Listeners are attached only after initView, because that is where both layouts are
		// looked up; before it they are still null.
		cancleLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		enterLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null or empty product id aborts with an exception instead of starting a
				// purchase.
				if(StringUtils.isEmpty(paramSku)){
					throw new RuntimeException("paramSku设置错误,不能为null或\"\"");
				}
				startPurchase(paramSku);
			}
		});
	}

	private void initView() {
		txtOne=(TextView) findViewById(EfunResourceUtil.findViewIdByName(BillingActivity.this, "text_one"));
		txtTwo=(TextView) findViewById(EfunResourceUtil.findViewIdByName(BillingActivity.this, "text_two"));
		txtThree=(TextView) findViewById(EfunResourceUtil.findViewIdByName(BillingActivity.this, "text_three"));
		txtFour=(TextView) findViewById(EfunResourceUtil.findViewIdByName(BillingActivity.this, "text_four"));
		btncacle=(TextView) findViewById(EfunResourceUtil.findViewIdByName(BillingActivity.this, "cancel"));
		btnenter=(TextView) findViewById(EfunResourceUtil.findViewIdByName(BillingActivity.this, "enter"));
		btncacle.setTextColor(Color.BLACK);
		btnenter.setTextColor(Color.BLACK);

		// Lower-casing builds the resource keys: an assigned language of "EN" yields names such as
		// "en_text_one" and "en_buy". With an empty prefix the layout's own texts are kept.
		prefix=Controls.instance().getAssignLanguage();
		prefix=prefix.toLowerCase();

		if(StringUtils.isNotEmpty(prefix)){
			txtOne.setText(EfunResourceUtil.findStringIdByName(BillingActivity.this, prefix + "_text_one"));
			txtTwo.setText(EfunResourceUtil.findStringIdByName(BillingActivity.this, prefix + "_text_two"));
			txtThree.setText(EfunResourceUtil.findStringIdByName(BillingActivity.this, prefix + "_text_three"));
			txtFour.setText(EfunResourceUtil.findStringIdByName(BillingActivity.this, prefix + "_text_four"));
			btncacle.setText(EfunResourceUtil.findStringIdByName(BillingActivity.this, prefix + "_cancel"));
			btnenter.setText(EfunResourceUtil.findStringIdByName(BillingActivity.this, prefix + "_buy"));
		}

		moneyTextView = (TextView) findViewById(EfunResourceUtil.findViewIdByName(BillingActivity.this, "money_text_view"));
		// paramMoney and paramWing are shown exactly as received, so initGoogleOrderBean must
		// already have set them or these views get null text.
		moneyTextView.setText(paramMoney);
		runestoneTextView = (TextView) findViewById(EfunResourceUtil.findViewIdByName(BillingActivity.this, "runestone_text_view"));
		runestoneTextView.setText(paramWing);

		cancleLayout = (LinearLayout) findViewById(EfunResourceUtil.findViewIdByName(BillingActivity.this, "cancelLayout"));
		enterLayout = (LinearLayout) findViewById(EfunResourceUtil.findViewIdByName(BillingActivity.this, "enterLayout"));
	}

	@Override
	protected List<String> initSku() {

		// Fixed product ids, plus the requested one when it is missing. With "se.sezs.5usd" the
		// list keeps seven entries, and any other non-empty id makes eight.
		List<String> skuList = new ArrayList<String>();
		skuList.add("se.sezs.1usd");
		skuList.add("se.sezs.5usd");
		skuList.add("se.sezs.10usd");
		skuList.add("se.sezs.20usd");
		skuList.add("se.sezs.50usd");
		skuList.add("se.sezs.100usd");
		skuList.add("se.sezs.5usd.mc");
		// Depends on initGoogleOrderBean having stored paramSku first.
		if(StringUtils.isEmpty(paramSku)){
			throw new RuntimeException("paramSku设置错误,不能为null或\"\"");
		}
		if (!skuList.contains(paramSku)){
			skuList.add(paramSku);
		}

		return skuList;
	}

	@Override
	protected GoogleOrderBean initGoogleOrderBean() {
		EfunLogUtil.logI("execute initOrderBean");
		Bundle b = getIntent().getExtras();
		userId = b.getString("userId");
		creditId = b.getString("creditId");
		serverCode = b.getString("serverCode");
		paramSku = b.getString("paramSku");
		paramWing = b.getString("paramWing");
		paramMoney = b.getString("paramMoney");
		efunLevel = b.getString("efunLevel");
		efunRole = b.getString("efunRole");
		remark = b.getString("remark");
		// Default pay source. It is replaced by the channel value only when the channel is enabled
		// and that value is non-empty.
		String payfrom="efun";
		if(AppUiConfiguration.getChannelEnable(this)){
			payfrom = AppUiConfiguration.getChannelPayFrom(this);
			if(StringUtils.isEmpty(payfrom)){
				payfrom="efun";
			}
		}
		//******初始化orderbean******//
		orderBean.setUserId(userId);
		orderBean.setCreditId(creditId);
		orderBean.setServerCode(serverCode);
		orderBean.setSku(paramSku);
		orderBean.setEfunLevel(efunLevel);
			orderBean.setEfunRole(efunRole);
		orderBean.setPayFrom(payfrom);
		orderBean.setRemark(remark);
		// The language is stored as returned here, not lower-cased as in initView.
		orderBean.setLanguage(Controls.instance().getAssignLanguage());

		EfunLogUtil.logI("userId: " + userId + "  creditId: " + creditId + "  serverCode: " + serverCode + "  paramSku:" + paramSku + "  level:" + efunLevel + "  role:" + efunRole + "  remark:" + remark + "  language  "+Controls.instance().getAssignLanguage());

		return orderBean;
	}

	@Override
	protected WebOrderBean initWebOrderBean() {
		// No web order is offered, so this always returns null.
		return null;
	}
}
