// Stand-in for the maker's Google Play billing library (com.talnora.googlepay): onCreate fills the order
// bean, the SKU list and the web order; startPurchase answers unpaid (RESULT_CANCELED) unless a test has
// called setAnswerPaid(true), when it answers RESULT_OK with the order as extra "order".
package com.talnora.googlepay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;

import java.util.List;

public abstract class BaseBillActivity extends Activity {

	private static boolean answerPaid;

	private GoogleOrderBean googleOrderBean;

	/** For tests only: make startPurchase answer paid. */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		googleOrderBean = initGoogleOrderBean();
		EfunLogUtil.logI("skus: " + initSku() + " web order: " + initWebOrderBean());
	}

	protected abstract GoogleOrderBean initGoogleOrderBean();

	protected abstract List<String> initSku();

	protected abstract WebOrderBean initWebOrderBean();

	protected void startPurchase(String sku) {
		EfunLogUtil.logI("startPurchase " + sku + (answerPaid ? ": paid" : ": unpaid"));
		if (answerPaid) {
			setResult(RESULT_OK, new Intent().putExtra("order", googleOrderBean));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
