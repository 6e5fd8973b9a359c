// Stand-in for the maker's sign-in library (com.talnora.platform.login): the end of a sign-in.
package com.talnora.platform.login.comm.callback;

import com.talnora.core.callback.EfunCallBack;
import com.talnora.platform.login.comm.bean.LoginParameters;

public interface OnEfunLoginListener extends EfunCallBack {

	void onFinishLoginProcess(LoginParameters body);
}
