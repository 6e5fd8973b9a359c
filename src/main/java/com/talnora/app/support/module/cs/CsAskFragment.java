/*
 * Shows a customer-service question form and sends it to the server, with an optional screenshot.
 * On creation it binds the views, preselects the first question type and asks for game info; the
 * reply fills in game, server and role and sets roleId. A screenshot goes through camera or
 * gallery, then a crop screen, then onActivityResult, which hex-encodes the cropped bitmap and
 * uploads it; a successful upload stores imgUrl. Submit checks the typed fields in a fixed order
 * and only then sends the question, built from questionType, roleId and imgUrl. onSuccess handles
 * every server reply and tells them apart by request type.
 */
package com.talnora.app.support.module.cs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.app.support.constant.PlatformConfig;
import com.talnora.app.support.fragment.OptionalDoorFragment;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.app.support.utils.DialogUtil;
import com.talnora.app.support.utils.Transfer;
import com.talnora.app.support.widget.PopWindow;
import com.talnora.app.support.widget.gadget.button.ArrowButton;
import com.talnora.app.support.widget.material.MaterialEditText;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import librarys.http.dao.Request;
import librarys.http.request.BaseRequest;
import librarys.http.request.CsAskRequest;
import librarys.http.request.GameInfosRequest;
import librarys.http.request.PicShotSubmitRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.CsAskResponse;
import librarys.http.response.GameInfosResponse;
import librarys.http.response.PicShotSubmitResponse;
import librarys.utils.Screen;
import librarys.utils.TextToolUtils;
import librarys.utils.ToastUtils;

public class CsAskFragment extends OptionalDoorFragment {

	/**
	 * Question-type codes. Each radio button in addListens maps to one of these seven values, and
	 * QS_UNDEFINE_ERROR_CODE is the default set in create.
	 */
	private static final String OTHER_ERROR_CODE = "107";
	private static final String RECHARGE_ERROR_CODE = "101";
	private static final String ACCOUNT_ERROR_CODE = "102";
	private static final String FEEDBACK_ERROR_CODE = "103";
	private static final String GUIDES_ERROR_CODE = "104";
	private static final String ACTIVITY_ERROR_CODE = "108";
	private static final String QS_UNDEFINE_ERROR_CODE = "111";
	/***
	 * 游戏信息
	 */
	private TextView gameName, gameServer, gameRole;
	/**
	 * 图片相关
	 */
	private TextView addScreenShot;
	private ImageView screenShot;
	/**
	 * 选择异常类型
	 */
	private RadioGroup radioGroup;
	private ArrowButton choseExceptionType;
	private TextView exception;
	/**
	 * 问题相关
	 */
	private MaterialEditText title;
	private MaterialEditText description;
	private MaterialEditText email;

	private TextView submit,submitCopy;

	private RelativeLayout mShotPic;

	private TextView notify;

	/**
	 * Kept so the upload success branch in onSuccess can dismiss it if it is still around.
	 */
	private Dialog photoChoiceDialog;

	/**
	 * Needed inside its own onSelect callback, which dismisses it after a role is picked.
	 */
	private Dialog roleChoiceDialog;

	private PopWindow mPopPic;

	private Bitmap newShotPicBitmap;
	/**
	 * Lowercase hex of the cropped JPEG bytes, filled in onActivityResult just before the upload
	 * request is built.
	 */
	private String encodeFile;
	/**
	 * MD5 of the bitmap's toString, used as the uploaded file's name.
	 */
	private String fileName;
	/**
	 * Set only from a successful upload reply and cleared to "" by delete or a failed upload. It
	 * is sent as-is with the question, so an unset or empty value means no screenshot.
	 */
	private String imgUrl;

	private ArrowButton backArrow;

	private FrameLayout containerView;

	/**
	 * Read from the edit texts on each submit click, before validation, and then used by
	 * createCsAskRequest.
	 */
	private String mtitle, mEmail, content;

	/**
	 * Filled only by the game-info reply or the role dialog. While it is empty, submit stops with
	 * the system-error toast.
	 */
	private String roleId;

	/**
	 * Camera output target. Its name is computed once, when the fragment instance is created, so
	 * every photo taken in this instance writes to the same file.
	 */
	private File tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());

	/**
	 * Question-type code sent with the question. It changes only through the radio listener and
	 * the default set in create.
	 */
	private String questionType;

	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_cs_ask");
	}

	@Override
	protected void create(@Nullable View rootView, Bundle savedInstanceState) {
		// Assigned before super.create. needDoorViews returns this field, so any call to it during
		// the base setup gets the view and not null.
		containerView = (FrameLayout) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "container"));
		super.create(rootView, savedInstanceState);
		backArrow = (ArrowButton) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "back"));
		backArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Transfer.finishFragment(getActivity());
			}
		});
		
		gameName = (TextView) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "game_name"));
		gameServer = (TextView) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "game_server"));
		gameRole = (TextView) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "game_role"));

		addScreenShot = (TextView) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "add"));
		choseExceptionType = (ArrowButton) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "chose"));
		choseExceptionType.setArrowStyle(getResources().getColor(EfunResourceUtil.findColorIdByName(getActivity(), "efun_pf_blue_darker")), 270);
		exception = (TextView) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "exception"));

		notify = (TextView) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "screen_shot_notify"));

		radioGroup = (RadioGroup) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "radio_group"));

		screenShot = (ImageView) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "screen_shot"));

		mShotPic = (RelativeLayout) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "contaier_relativelayout_1"));

		title = (MaterialEditText) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "question_title"));
		description = (MaterialEditText) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "question_description"));
		email = (MaterialEditText) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "cs_ask_email"));
		
		submit = (TextView) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "submit_question"));
		submitCopy = (TextView) rootView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "submit_question_copy"));
		// The radio listener is not registered yet, so this check fires nothing. questionType is
		// therefore set by hand on the next line to match the first button.
		radioGroup.check(EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_1"));
		questionType = QS_UNDEFINE_ERROR_CODE;
		choseExceptionType.setTextSize(Screen.countTextSize(getActivity(),3));
		choseExceptionType.setArrowStyle(getResources().getColor(EfunResourceUtil.findColorIdByName(getActivity(), "efun_pf_blue_darker")), 270);
		addListens();
		// Starts the game-info request, the only one listed in needDoorTaskId. Its reply sets the
		// labels and roleId that submit needs.
		requestData(createGameInfoRequest());
	}

	private void addListens() {
		// 异常类型选择
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each branch shows the type's label and stores its code. An id that matches no
				// button leaves questionType as it was but still recolors the label and toggles
				// the list.
				if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_1")) {
					exception.setText(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_question_type_qs_undefine"));
					questionType = QS_UNDEFINE_ERROR_CODE;
				} else if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_2")) {
					exception.setText(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_question_type_account"));
					questionType = ACCOUNT_ERROR_CODE;
				} else if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_3")) {
					exception.setText(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_question_type_recharge"));
					questionType = RECHARGE_ERROR_CODE;
				} else if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_4")) {
					exception.setText(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_question_type_guides"));
					questionType = GUIDES_ERROR_CODE;
				} else if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_5")) {
					exception.setText(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_question_type_activity"));
					questionType = ACTIVITY_ERROR_CODE;
				} else if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_6")) {
					exception.setText(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_question_type_feedback"));
					questionType = FEEDBACK_ERROR_CODE;
				} else if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_7")) {
					exception.setText(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_question_type_other"));
					questionType = OTHER_ERROR_CODE;
				}
				exception.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(getActivity(),"efun_pf_blue_darker")));
				// Reuses the arrow's click handler, so picking a type while the list is open
				// collapses it.
				choseExceptionType.performClick();
			}
		});
		choseExceptionType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Arrow orientation acts as the open state: 90 means the list is shown. A click
				// then sets 270 and hides the group, and any other value sets 90 and shows it.
				if (choseExceptionType.getOrientation() == 90) {
					choseExceptionType.setArrowStyle(270);
					radioGroup.setVisibility(View.GONE);
				} else {
					choseExceptionType.setArrowStyle(90);
					radioGroup.setVisibility(View.VISIBLE);
				}
			}
		});
		// 选择图片
		addScreenShot.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button's label is the state. The add label opens the source chooser, and the
				// delete label removes the current screenshot.
				if (addScreenShot.getText().equals(getString(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_cs_pic_add")))) {
					photoChoiceDialog = DialogUtil
							.paramListDialog(
									new String[] { getString(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_cs_shot_photos")),
											getString(EfunResourceUtil.findStringIdByName(getActivity(),"efun_pf_cs_shot_local_photos")) },
									getActivity(),
									EfunResourceUtil.findColorIdByName(getActivity(),"efun_pf_cs_title_bg"),
									EfunResourceUtil.findColorIdByName(getActivity(),"efun_pf_cs_title_low_bg"),
									Color.WHITE, new DialogUtil.OnDialogSelect() {
										
										@Override
										public void onSelect(int position) {
											if (position == 0) {
												// The camera writes the full photo to tempFile,
												// which onActivityResult later hands to the crop
												// step.
												Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
												intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
												// Started from the hosting activity, not the
												// fragment, so the result reaches this fragment's
												// onActivityResult only if the activity passes it
												// on.
												getActivity().startActivityForResult(intent, Request.REQ_PIC_ASK_FROM_PHONE);
											} else if (position == 1) {
												try {
													Intent intentFromGallery = new Intent(Intent.ACTION_PICK,null);
													intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
													getActivity().startActivityForResult(intentFromGallery,Request.REQ_PIC_ASK_FROM_THUMB);
												} catch (Exception e) {
													// If no gallery app can take the pick intent, the
													// exception is caught and a toast is shown instead
													// of crashing.
													ToastUtils
															.toast(getActivity(),
																	EfunResourceUtil.findStringByName(
																			getActivity(),"efun_pf_thumb_error"));
												}
											}
											
										}
										
									});
				} 
				else if (addScreenShot.getText().equals(getString(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_cs_pic_delete")))) {
					addScreenShot.setText(getString(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_cs_pic_add")));
					// Only local state is cleared; nothing is sent to the server. The next submit
					// then carries an empty imgUrl.
					imgUrl = "";
					screenShot.setVisibility(View.GONE);
					notify.setVisibility(View.VISIBLE);
				}
			}
		});
		// 提交问题
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				content = description.getText().toString();
				mtitle = title.getText().toString();
				mEmail = email.getText().toString();
				// The checks run in this order and the first failure shows its toast and stops the
				// rest. Game code, server code and roleId come before the typed fields, so a
				// missing role is reported before an empty title.
				if (EfunStringUtil.isEmpty(getMember().getGameCode())) {
					ToastUtils.toast(getActivity(),
							EfunResourceUtil.findStringByName(getActivity(),"efun_pf_cs_empty_system_error"));
				} else if (EfunStringUtil.isEmpty(getMember().getMemberRole()
						.getServerCode())) {
					ToastUtils.toast(getActivity(),
							EfunResourceUtil.findStringByName(getActivity(),"efun_pf_cs_empty_system_error"));
				} else if (EfunStringUtil.isEmpty(roleId)) {
					ToastUtils.toast(getActivity(),
							EfunResourceUtil.findStringByName(getActivity(),"efun_pf_cs_empty_system_error"));
				} else if (EfunStringUtil.isEmpty(mtitle)) {
					ToastUtils.toast(getActivity(),
							EfunResourceUtil.findStringByName(getActivity(),"efun_pf_cs_empty_title"));
				} else if(!TextToolUtils.isStringLimited(mtitle, 0,100)) {
					ToastUtils.toast(getActivity(),
							EfunResourceUtil.findStringByName(getActivity(),"efun_pf_cs_limited_title"));
				}else if (EfunStringUtil.isEmpty(content)) {
					ToastUtils.toast(getActivity(),
							EfunResourceUtil.findStringByName(getActivity(),"efun_pf_cs_empty_advice"));
				}else if(!TextToolUtils.isStringLimited(content, 0,1500)) {
					ToastUtils.toast(getActivity(),
							EfunResourceUtil.findStringByName(getActivity(),"efun_pf_cs_limited_advice"));
				}else if(!EfunStringUtil.isEmpty(mEmail) && !EfunStringUtil.email(mEmail)) {
					ToastUtils.toast(getActivity(),
							EfunResourceUtil.findStringByName(getActivity(),"efun_pf_cs_error_email"));
				} else if(!EfunStringUtil.isEmpty(mEmail) && !TextToolUtils.isStringLimited(mEmail, 0,100)) {
					ToastUtils.toast(getActivity(),
							EfunResourceUtil.findStringByName(getActivity(),"efun_pf_cs_limited_email"));
				}else {
					// Sent through the door path. Its reply comes back as REQ_CS_ASK, which
					// controllRequest lists.
					requestDataWithDoor(createCsAskRequest());
				}

			}
		});
		
		submitCopy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Both buttons share one handler, so validation and sending live only in submit's
				// listener.
				submit.performClick();
			}
		});
		
		// Only one of the two buttons is visible: submit in portrait, submitCopy otherwise.
		if(Screen.isPortrait(getActivity())){
			submitCopy.setVisibility(View.GONE);
			submit.setVisibility(View.VISIBLE);
		} else {
			submitCopy.setVisibility(View.VISIBLE);
			submit.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSuccess(int requestType, BaseResponse<?> obj) {
		// The base handling runs first for every request type. The branches below then cast obj to
		// the response type that matches requestType.
		super.onSuccess(requestType, obj);
		// REQ_PIC_ASK_FROM_PHONE is both the camera's activity request code and the upload's
		// request type, set in createRequest. So here it always means the upload reply.
		if (requestType == Request.REQ_PIC_ASK_FROM_PHONE) {
			PicShotSubmitResponse response = (PicShotSubmitResponse) obj;
			// Only a code equal to "1000" shows the image and switches the button to its delete
			// label. Any other code clears imgUrl, so the question is sent without a screenshot.
			if (response.getData().getCode().equals("1000")) {
				if (photoChoiceDialog != null) {
					photoChoiceDialog.dismiss();
				}
				imgUrl = response.getData().getImgUrl();
				// The loaded image is cached in memory and on disk. The same placeholder drawable
				// is used while loading, on failure and for an empty URL.
				ImageLoader.getInstance().displayImage(imgUrl, screenShot,
						new DisplayImageOptions.Builder()
								.showImageForEmptyUri(
										EfunResourceUtil.findDrawableIdByName(getActivity(),"efun_pf_game_bg"))
								.showImageOnFail(EfunResourceUtil
										.findDrawableIdByName(getActivity(),
												"efun_pf_game_bg"))
								.showImageOnLoading(EfunResourceUtil
										.findDrawableIdByName(getActivity(),
												"efun_pf_game_bg"))
								.cacheInMemory(true).cacheOnDisk(true).build());
				notify.setVisibility(View.GONE);
				addScreenShot.setText(EfunResourceUtil.findStringIdByName(
						getActivity(), "efun_pf_cs_pic_delete"));
				screenShot.setVisibility(View.VISIBLE);
				ToastUtils.toast(getActivity(),
						EfunResourceUtil.findStringByName(getActivity(),
								"efun_pf_cs_pic_upload_success"));
			} else {
				imgUrl = "";
			}
			// Called in both branches, so the form opens again whether or not the upload
			// succeeded.
			door.open();
		} else if (requestType == Request.REQ_GAME_INFO) {
			// Game info result. With more than one role the player picks from a dialog, and roleId
			// stays unset until then, which blocks submit. With a single role the first entry is
			// used directly; with none, roleId stays unset.
			final GameInfosResponse response = (GameInfosResponse) obj;
			// A code other than "1000" leaves all three labels and roleId untouched.
			if (response.getData().getCode().equals("1000")) {
				gameName.setText(response.getData().getGameName());
				gameServer.setText(response.getData().getServerName());
				if (response.getData().getRoles().size() > 1) {
					String[] roleNames = new String[response.getData().getRoles()
							.size()];
					// Builds the dialog's labels in list order, so position in onSelect indexes
					// the same role list. For example, three roles give positions 0 to 2.
					for (int i = 0; i < response.getData().getRoles().size(); i++) {
						roleNames[i] = response.getData().getRoles().get(i)
								.getName();
					}
					roleChoiceDialog = DialogUtil
							.paramListDialog(
									roleNames,
									getActivity(),
									EfunResourceUtil.findColorIdByName(getActivity(),
											"efun_pf_cs_title_bg"),
									EfunResourceUtil.findColorIdByName(getActivity(),
											"efun_pf_cs_title_low_bg"),
									Color.WHITE, new DialogUtil.OnDialogSelect() {

										@Override
										public void onSelect(int position) {
											roleChoiceDialog.dismiss();
											gameRole.setText(response.getData()
													.getRoles().get(position)
													.getName());
											roleId = response.getData()
													.getRoles().get(position)
													.getRoleid();
										}
									});
				} else if (!response.getData().getRoles().isEmpty()) {
					gameRole.setText(response.getData().getRoles().get(0)
							.getName());
					roleId = response.getData().getRoles().get(0).getRoleid();
				}
			}
		} else if (requestType == Request.REQ_CS_ASK) {
			CsAskResponse response = (CsAskResponse) obj;
			// On success the fragment closes after the toast. Any other code leaves the form open
			// with its contents, so it can be sent again.
			if (response.getData().getCode().equals("1000")) {
				ToastUtils.toast(
						getActivity(),
						EfunResourceUtil.findStringByName(getActivity(),
								"efun_pf_cs_submit_success"));
				door.open();
				Transfer.finishFragment(getActivity());
			}
		}
	}

	@Override
	public void onTimeout(int requestType, BaseRequest request) {
		// Adds nothing to the base handling. It is kept as the place to handle timeouts for this
		// form's requests.
		super.onTimeout(requestType, request);
	}

	@Override
	public void onFailure(int requestType, BaseRequest request) {
		super.onFailure(requestType, request);
	}

	@SuppressLint("SimpleDateFormat")
	private String getPhotoFileName() {
		// The pattern yields the literal IMG, an underscore, eight date digits, an underscore and
		// six time digits, and ".jpg" is then appended.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A camera result is used only when it is RESULT_OK. The photo is read back from tempFile,
		// because the camera intent set EXTRA_OUTPUT.
		if (requestCode == Request.REQ_PIC_ASK_FROM_PHONE && resultCode == Activity.RESULT_OK) {
			startPhotoZoom(Uri.fromFile(tempFile), 200);
		} else if (requestCode == Request.REQ_PIC_ASK_FROM_THUMB) {
			if (data != null) {
				// A gallery pick is cropped from the URI the picker returns. A null intent, as on
				// cancel, is ignored.
				startPhotoZoom(data.getData(), 200);
			}
		} else if (requestCode == Request.REQ_PIC_ASK_CUT && data != null) {
			if (data.getExtras() != null) {
				// The crop intent asked for return-data, so the cropped bitmap arrives in the
				// extras under "data".
				newShotPicBitmap = (Bitmap) data.getExtras().getParcelable("data");
				// The cropped bitmap is JPEG-encoded and then hex-encoded, so the image travels as
				// a text field in the upload request.
				encodeFile = byte2hex(Bitmap2Bytes(newShotPicBitmap));
				fileName = EfunStringUtil.toMd5(newShotPicBitmap.toString(),
						false);
				// The upload goes through the door path. REQ_PIC_ASK_FROM_PHONE is listed in
				// controllRequest, and door.open in onSuccess releases it.
				requestDataWithDoor(createRequest());
			} 
		}
		// Called for every request code, including the three handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void startPhotoZoom(Uri uri, int size) {
		try {
			// Asks a crop activity for a square 1:1 crop scaled to size by size pixels (200 by 200
			// from onActivityResult), returned as a bitmap in the result extras.
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", size);
			intent.putExtra("outputY", size);
			intent.putExtra("noFaceDetection", true);
			intent.putExtra("return-data", true);

			getActivity().startActivityForResult(intent, Request.REQ_PIC_ASK_CUT);
		} catch (Exception e) {
			ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "efun_pf_camera_crop_error"));
		}
	}
	
	 private PicShotSubmitRequest createRequest() {
		// Sends the fields prepared in onActivityResult. The "jpg" extension matches the JPEG
		// format used in Bitmap2Bytes.
		PicShotSubmitRequest request = new PicShotSubmitRequest(
				getMember().getSign(),
				getMember().getTimestamp(),
				getMember().getUid(),
				getMember().getGameCode(),
				fileName,
				"jpg",
				CommonUtil.addPrefixStringByName(getActivity(),"efun_pf_img_upload_platform",getParam("area")),
				PlatformConfig.Version.PACKAGE_VERSION, getParam("KEY_STRING_LANGUAGE"), encodeFile);
		// Uses the same code as the camera request, which is why onSuccess routes this reply to
		// the upload branch.
		request.setReqType(Request.REQ_PIC_ASK_FROM_PHONE);
		return request;
	}
	
	private GameInfosRequest createGameInfoRequest() {
		// Game code and server code come from the current member's role; the reply supplies the
		// role list.
		GameInfosRequest request = new GameInfosRequest(
				getMember().getGameCode(), getMember().getMemberRole()
						.getServerCode(), getMember().getUid(), PlatformConfig.Version.PACKAGE_VERSION,
				getMember().getSign(), getMember().getTimestamp(),
				getParam("KEY_STRING_LANGUAGE"));
		// Routes the reply to the game-info branch of onSuccess. This type is also the one listed
		// in needDoorTaskId.
		request.setReqType(Request.REQ_GAME_INFO);
		return request;
	}

	/**
	 * Request type 52 carries the validated title, content and email, the selected questionType,
	 * the chosen roleId and imgUrl. imgUrl is empty when no screenshot is attached.
	 */
	private CsAskRequest createCsAskRequest() {
		CsAskRequest request = new CsAskRequest(
				questionType,
				CommonUtil.addPrefixStringByName(getActivity(),"efun_pf_platform",getParam("area")),
				getMember().getGameCode(), mtitle, content, getMember()
						.getMemberRole().getServerCode(), "true", "", mEmail,
				"app", roleId, getMember()
						.getUid(), imgUrl, PlatformConfig.Version.PACKAGE_VERSION, getMember().getSign(),
				getMember().getTimestamp(), getParam("KEY_STRING_LANGUAGE"),
				EfunLocalUtil.getDeviceType(), getParam("vipLevel"),
				"android");
		// Routes the reply to the branch of onSuccess that closes the fragment on success.
		request.setReqType(Request.REQ_CS_ASK);
		return request;
	}

	/**
	 * Writes each byte as two lowercase hex digits, treating it as unsigned. For example, {10, -1}
	 * gives "0aff", and the output is always twice the input length.
	 */
	public static String byte2hex(byte[] b) {
		StringBuffer sb = new StringBuffer();
		for (int n = 0; n < b.length; n++) {
			sb.append(String.format("%02x", b[n]));
		}
		return sb.toString();

	}

	/**
	 * Compresses at JPEG quality 100 into an in-memory buffer and returns all of its bytes.
	 */
	public byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}

	@Override
	public ViewGroup[] needDoorViews() {
		// The only view returned here is the container found in create.
		return new ViewGroup[] { containerView };
	}

	@Override
	public int[] needDoorTaskId() {
		// Only the game-info request appears here. The upload and question requests are listed in
		// controllRequest instead.
		return new int[] { Request.REQ_GAME_INFO };
	}

	@Override
	public int[] controllRequest() {
		// Lists the two requests this fragment sends through requestDataWithDoor: the question and
		// the screenshot upload.
		return new int[] { Request.REQ_CS_ASK, Request.REQ_PIC_ASK_FROM_PHONE };
	}

}
