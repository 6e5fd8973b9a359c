package com.talnora.app.support.fragment;

import com.talnora.app.FragmentContainerManager;

import librarys.http.RequestProxy;
import librarys.http.ResponseProxy;
import librarys.http.request.BaseRequest;
import librarys.http.response.BaseResponse;
import librarys.http.task.Commend;
import librarys.http.task.CommendCallBack;

/**
 * 带加载门的页面: 发送请求, 按请求类型回调 onSuccess / onFailure / onTimeout
 */
public abstract class DoorFragment extends BaseFragment {

	protected Door door;

	/** Whether requestData of this type shuts the door until the answer comes. */
	abstract boolean shutsFor(int reqType);

	/** Whether the door is opened here when the answer of a request comes. */
	abstract boolean opensDoor();

	/**
	 * Request types during which the back key of the container is off (until they are answered).
	 */
	public int[] controllRequest() {
		return new int[0];
	}

	public void requestData(BaseRequest request) {
		// Whether the door shuts depends only on the request type.
		send(request, shutsFor(request.getReqType()));
	}

	/** Sends the request with the door shut over the page until it is answered. */
	public void requestDataWithDoor(BaseRequest request) {
		send(request, true);
	}

	private void send(final BaseRequest request, final boolean withDoor) {
		final int reqType = request.getReqType();
		// Read once at send time. The same value decides when the back key is turned on again.
		final boolean controlled = contains(controllRequest(), reqType);
		if (withDoor) {
			door.shut();
		}
		if (controlled) {
			((FragmentContainerManager) getActivity()).setCanOnBack(false);
		}
		RequestProxy proxy = new RequestProxy(getActivity());
		proxy.setRequestBean(request);
		proxy.execute(new CommendCallBack() {
			@Override
			public void cmdCallBack(Commend command) {
				// the page has been left meanwhile
				if (getActivity() == null) {
					return;
				}
				// The back key and door come back before the callbacks run, so onSuccess and the
				// others can leave the page.
				if (controlled) {
					((FragmentContainerManager) getActivity()).setCanOnBack(true);
				}
				if (opensDoor()) {
					door.open();
				}
				ResponseProxy response = command.getResponse();
				BaseResponse<?> bean = response == null ? null : response.getBaseResponseBean();
				// No response, no bean or an unanswered bean means a timeout. An answer with null
				// data is a failure.
				if (bean == null || !bean.isAnswered()) {
					onTimeout(reqType, request);
				} else if (bean.getData() == null) {
					onFailure(reqType, request);
				} else {
					onSuccess(reqType, bean);
				}
			}
		});
	}

	/** The server answered with data. */
	public void onSuccess(int reqType, BaseResponse<?> response) {
	}

	/** The server answered, but with nothing the page can show. */
	public void onFailure(int reqType, BaseRequest request) {
	}

	/** No answer came (no connection, or the request failed). */
	public void onTimeout(int reqType, BaseRequest request) {
	}

	/**
	 * A linear scan. An empty array always gives false.
	 */
	static boolean contains(int[] types, int reqType) {
		for (int type : types) {
			if (type == reqType) {
				return true;
			}
		}
		return false;
	}
}
