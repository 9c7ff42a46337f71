/*
 * Runs a camera scanning screen that reads Code 128, Data Matrix and QR codes, either from a live
 * SurfaceView preview or from an image picked in the gallery, and acts on the text according to
 * the "type" intent extra. The lifecycle drives the camera: onResume checks the camera permission,
 * then opens the camera at once if the surface exists or waits for surfaceCreated; onPause tears
 * down the capture handler, driver, flash, timeout and autofocus loop and saves the framing size.
 * Every decoded string, from the preview or the album, ends in handleScanResult, which branches by
 * scan type to server checks, a JSON-driven submit, a batch list of serial numbers or a
 * device-bind panel. decodeFormats and the framing size are shared state: the tab indicator
 * changes them and pushes them into the camera manager and the capture handler.
 */
package com.galvofen.ubox.ui.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.oned.Code128Reader;
import com.google.zxing.qrcode.QRCodeReader;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.galvofen.common.widget.SwipeLayout;
import com.galvofen.ubox.R;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.BaseGuideAdapter;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.CodeResultBean;
import com.galvofen.ubox.bean.ProductSNCode;
import com.galvofen.ubox.bean.ScanUserInfo;
import com.galvofen.ubox.bean.SnCodeListForm;
import com.galvofen.ubox.bean.enums.LanguageEnum;
import com.galvofen.ubox.bean.enums.ScanTypeEnum;
import com.galvofen.ubox.bean.eventbus.ScanResultEvent;
import com.galvofen.ubox.bean.form.ProductBomCodeForm;
import com.galvofen.ubox.bean.form.ProductCodeFrom;
import com.galvofen.ubox.bean.form.SnCodeForm;
import com.galvofen.ubox.bean.vo.ProductBaseInfoVo;
import com.galvofen.ubox.ui.scan.qr_codescan.BeepManager;
import com.galvofen.ubox.ui.scan.qr_codescan.CameraManager;
import com.galvofen.ubox.ui.scan.qr_codescan.CaptureHandler;
import com.galvofen.ubox.ui.scan.qr_codescan.InactivityTimer;
import com.galvofen.ubox.ui.scan.qr_codescan.ScreenUtils;
import com.galvofen.ubox.ui.webview.WebsAct;
import com.galvofen.ubox.ui.DialogUtils;
import com.galvofen.ubox.utils.CollectionUtils;
import com.galvofen.ubox.utils.ImageLoaderUtils;
import com.galvofen.ubox.utils.LanguageUtils;
import com.galvofen.ubox.utils.PrefsUtils;
import com.galvofen.ubox.utils.StringUtils;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.widget.CameraIndicator;
import com.galvofen.ubox.widget.ViewfinderView;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import retrofit2.Call;

public class QRCodeScanActivity extends BaseMvpAct<MvpView, LifePresenter<MvpView>> implements SurfaceHolder.Callback, EasyPermissions.PermissionCallbacks {

	/**
	 * EasyPermissions routes this request code back to onPermissionsGranted and
	 * onPermissionsDenied; the camera and storage codes must differ because each one selects the
	 * action that runs after the user answers.
	 */
	private static final int CAMERA_PERMISSION_REQUEST = 101;

	private static final int STORAGE_PERMISSION_REQUEST = 110;

	/**
	 * Request code for the gallery pick; onActivityResult handles only this code, and only when
	 * the result is RESULT_OK.
	 */
	private static final int PICK_PHOTO_REQUEST = 1;

	/**
	 * When ScanUserInfo.getType() equals this value, a QRCODE scan opens the code's path in a web
	 * page instead of submitting it to the server.
	 */
	private static final String SKIP_TYPE = "SKIP";

	private static final String PROXY_TYPE = "PROXY";

	// 自动聚焦间隔(ms)
	public static final int AUTO_FOCUS_INTERVAL_MS = 3000;

	//业务逻辑二维码扫描20秒超时停止视频序列
	public static final int SCAN_TIMEOUT_MS = 20000;

	// 调试标签 TAG
	private static final String TAG = QRCodeScanActivity.class.getSimpleName();

	/**
	 * Static, so every instance and the static decode helpers share it. A value of 1 marks the
	 * first album attempt, where wide images are scaled toward 480x800; any other value marks the
	 * retry. The album loop in onActivityResult resets it to 1 after a success or after the second
	 * attempt.
	 */
	private static int sampleSize = 1;

	@BindView(R.id.ib_flash)
	ImageButton ib_flash;

	@BindView(R.id.vv_viewfinder)
	ViewfinderView vv_viewfinder;

	@BindView(R.id.indicator)
	CameraIndicator indicator;

	@BindView(R.id.sv_camera)
	SurfaceView sv_camera;

	@BindView(R.id.v_point)
	View point;

	@BindView(R.id.tv_scan_tips)
	TextView tips;

	@BindView(R.id.rl_flash_bg)
	RelativeLayout rl_flash_bg;

	/**
	 * These panels are looked up with findViewById in setupRenewWarranty or setupDeviceBind rather
	 * than bound by Butter Knife, so they stay null for the other scan types.
	 */
	LinearLayout snCodeLayout;

	LinearLayout productLayout;

	ImageButton helpButton;

	RelativeLayout helpLayout;

	/**
	 * Adapter for the batch serial list in renew-warranty mode. Each item's number must equal its
	 * 1-based position, because removeItem deletes at getNumber() - 1.
	 */
	BaseGuideAdapter<ProductSNCode, BaseViewHolder> snAdapter;

	/**
	 * Set on the first camera-open failure, so the settings dialog appears at most once per
	 * activity instance; nothing in this class resets it.
	 */
	private boolean permissionDialogShown;

	/**
	 * True between surfaceCreated and surfaceDestroyed. onResume opens the camera immediately only
	 * when this is true; otherwise it waits for surfaceCreated.
	 */
	private boolean hasSurface;

	// 耗电量管理工具
	private InactivityTimer inactivityTimer;

	// 自动对焦 Task
	private AutoFocusTask autoFocusTask;

	// 闪光灯是否开启
	private boolean flashEnabled = false;

	// 设置支持解码的一维码格式
	private Vector<BarcodeFormat> decodeFormats;

	// 设置字符集
	private String characterSet;

	// 提示音处理
	private BeepManager beepManager;

	// 相机管理
	private CameraManager cameraManager;

	// 解码线程及Handler管理
	private CaptureHandler captureHandler;

	// 宽度
	private int viewfinderWidth;

	// 高度
	private int viewfinderHeight;

	// 是否还可以申请相机权限
	private boolean askCameraPermission;

	// SurfaceHolder
	private SurfaceHolder surfaceHolder;

	// 标识是否保存过尺寸
	private boolean hasSavedSize;

	/**
	 * Copy of the "type" extra, compared with each ScanTypeEnum's getScanType() to choose the
	 * layout, the setup and the result handling.
	 */
	private String scanType;

	/**
	 * Fallback code, target and event taken from the intent for QRCODE and unrecognised types;
	 * handleScanResult copies them into the blank fields of a scanned ScanUserInfo.
	 */
	private String presetCode;

	private String presetTarget;

	private String presetEvent;

	/**
	 * Timer and task for the 20-second no-result timeout. stopTimer nulls both so startTimer
	 * builds a fresh pair, because a cancelled java.util.Timer cannot schedule again.
	 */
	private Timer timer;

	private TimerTask timerTask;

	/**
	 * Main-thread handler that runs the repeating AutoFocusTask.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Shows the serial count in renew-warranty mode; assigned in setupRenewWarranty.
	 */
	TextView numberText;

	SwipeMenuRecyclerView recyclerView;

	/**
	 * Panel holding the input, apply or bind buttons. setPull(true) is called when there is
	 * content to show, and a tap on the preview calls setPull(false).
	 */
	SwipeLayout swipeLayout;

	LinearLayout noDataLayout;

	@Override
	protected int getLayoutId() {

		// RENEW_WARRANTY and DEVICE_BIND get their own layouts; every other type, including an
		// unrecognised one, gets the default scan layout.
		scanType = getIntent().getStringExtra("type");
		ScanTypeEnum scanTypeEnum = ScanTypeEnum.getScanTypeEnumByType(scanType);

		if (ScanTypeEnum.RENEW_WARRANTY.equals(scanTypeEnum)) {
			return R.layout.activity_scan_two;
		}

		if (ScanTypeEnum.DEVICE_BIND.equals(scanTypeEnum)) {
			return R.layout.activity_scan_device_binding;
		}

		return R.layout.activity_scan;
	}

	@Override
	protected void initEvent() {

		// Read again here so the setup below follows the same extra that chose the layout.
		scanType = getIntent().getStringExtra("type");
		ScanTypeEnum scanTypeEnum = ScanTypeEnum.getScanTypeEnumByType(scanType);

		// Lets initCamera show the permission rationale; answering that dialog either way clears
		// this flag.
		askCameraPermission = true;

		keepScreenOn();

		// initComponents must run first, because it creates cameraManager, which initScanFormat
		// uses to set the framing rectangle.
		initComponents();
		initScanFormat(scanTypeEnum.getScanFormat());

		// MAINTAIN and REPAIR get the barcode / Data Matrix tab bar. QRCODE and any unlisted type
		// hide the tips, indicator and dot and keep the intent presets. Renew-warranty and
		// device-bind build their own panels.
		if (ScanTypeEnum.MAINTAIN.equals(scanTypeEnum)
			|| ScanTypeEnum.REPAIR.equals(scanTypeEnum)) {

			setupTabs();

		} else if (ScanTypeEnum.QRCODE.equals(scanTypeEnum)) {

			tips.setVisibility(View.INVISIBLE);

			presetCode = getIntent().getStringExtra("code");
			presetTarget = getIntent().getStringExtra("target");
			presetEvent = getIntent().getStringExtra("event");
			indicator.setVisibility(View.GONE);
			point.setVisibility(View.GONE);

		} else if (ScanTypeEnum.RENEW_WARRANTY.equals(scanTypeEnum)) {

			setupRenewWarranty();

		} else if (ScanTypeEnum.DEVICE_BIND.equals(scanTypeEnum)) {

			setupDeviceBind();

		} else {
			tips.setVisibility(View.INVISIBLE);

			presetCode = getIntent().getStringExtra("code");
			presetTarget = getIntent().getStringExtra("target");
			presetEvent = getIntent().getStringExtra("event");
			indicator.setVisibility(View.GONE);
			point.setVisibility(View.GONE);
		}
	}

	private void setupDeviceBind() {

		// Same barcode / Data Matrix tabs as MAINTAIN, plus the bind panel; the SN text view is
		// captured here for the bind button.
		setupTabs();

		swipeLayout = findViewById(R.id.sl_code);
		TextView btnInput = swipeLayout.findViewById(R.id.tv_input);
		TextView btnBind = swipeLayout.findViewById(R.id.tv_binding);

		noDataLayout = findViewById(R.id.ll_no_data);
		productLayout = findViewById(R.id.ll_product);
		TextView tvProductSNCode = findViewById(R.id.tv_product_sncode);

		sv_camera.setOnClickListener(v -> onPreviewClick(v));

		btnInput.setOnClickListener(v -> showManualInputDialog(v));

		// The bind button sends whatever text tv_product_sncode holds, which showProductInfo fills
		// after a valid scan; submitProductCode ignores empty text.
		btnBind.setOnClickListener(v -> onBindClick(tvProductSNCode, v));
	}

	private void onPreviewClick(View v) {

		// requestLayout makes the swipe layout measure again so the new pull state takes effect.
		swipeLayout.setPull(false);

		swipeLayout.requestLayout();
	}

	private void showManualInputDialog(View v) {

		// The dialog receives productLayout. On confirm, the product panel replaces the
		// empty-state view and the swipe panel is pulled open.
		DialogUtils.showSnQueryDialog(
			QRCodeScanActivity.this,
			R.string.enter_manually,
			R.string.cancel,
			R.string.confirm,
			productLayout,
			new DialogUtils.ResultCallback() {

				@Override
				public void onOption(int btnId) {

					switch (btnId) {
						case DialogUtils.ResultCallback.CONFIRM: {

							noDataLayout.setVisibility(View.GONE);
							productLayout.setVisibility(View.VISIBLE);

							swipeLayout.setPull(true);
							swipeLayout.requestLayout();

							break;
						}
						default:
							break;
					}
				}
			},
			false
		);
	}

	private void onBindClick(TextView tvProductSNCode, View v) {

		String snCode = tvProductSNCode.getText().toString();
		submitProductCode(snCode);
	}

	private void setupRenewWarranty() {

		// Renew-warranty uses barcode / QR tabs instead of the barcode / Data Matrix pair used by
		// setupTabs.
		setupRenewTabs();

		swipeLayout = findViewById(R.id.sl_code);
		TextView btnInput = swipeLayout.findViewById(R.id.tv_input);
		TextView btnSubmit = swipeLayout.findViewById(R.id.tv_apply);
		numberText = swipeLayout.findViewById(R.id.tv_number);

		noDataLayout = findViewById(R.id.ll_no_data);
		snCodeLayout = findViewById(R.id.ll_sn_code);

		helpButton = findViewById(R.id.ib_help);
		helpLayout = findViewById(R.id.rl_help);

		//韩语隐藏帮助
		String code = LanguageUtils.getLanguageCode();
		// The help entry is hidden when the app language code equals the Korean code.
		if (LanguageEnum.KO.getCode().equals(code)) {
			helpLayout.setVisibility(View.GONE);
		}

		btnInput.setOnClickListener(v -> showSnInputDialog(v));

		helpButton.setOnClickListener(v -> onHelpClick(v));

		sv_camera.setOnClickListener(v -> onPreviewTapped(v));

		btnSubmit.setOnClickListener(v -> onApplyClick(v));

		try {

			// Any exception while wiring the list is printed and swallowed, which leaves snAdapter
			// unset.
			recyclerView = swipeLayout.findViewById(R.id.recyclerView);

			recyclerView.setLayoutManager(new LinearLayoutManager(this));

			snAdapter = new BaseGuideAdapter<ProductSNCode, BaseViewHolder>(R.layout.item_code) {

				@Override
				public void initEmpty(TextView mTvEmpty, TextView mBtnEmpty) {

				}

				@Override
				protected ViewGroup.LayoutParams getLceLayoutParams() {

					return null;
				}

				@Override
				protected void convert(BaseViewHolder helper, ProductSNCode item) {

					// Each row shows the scan time, the serial and its 1-based number with a
					// trailing dot, for example "3.".
					helper.setText(R.id.tv_time, item.getTime());
					helper.setText(R.id.tvBody, item.getCode());
					helper.setText(R.id.tv_number, item.getNumber() + ".");
					helper.setOnClickListener(R.id.tv_delete, v -> removeItem(item, v));
				}

				private void removeItem(ProductSNCode item, View v) {

					// The position comes from the item's number: the item numbered 3 sits at index
					// 2. The remaining rows are then renumbered 1..n so the next delete still
					// finds the right position. For example, deleting row 2 of three renumbers the
					// old row 3 to 2, and the counter text shows 2.
					snAdapter.remove(item.getNumber() - 1);

					List<ProductSNCode> data = snAdapter.getData();

					for (int i = 0; i < data.size(); i++) {

						ProductSNCode productSNCode = data.get(i);
						productSNCode.setNumber(i + 1);
					}
					snAdapter.notifyDataSetChanged();

					numberText.setText(String.valueOf(data.size()));
				}
			};

			recyclerView.setAdapter(snAdapter);

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	private void showSnInputDialog(View v) {

		// The adapter and the counter are handed to the dialog itself; on confirm, this callback
		// only swaps the empty-state view for the serial list.
		DialogUtils.showEditSnDialog(
			QRCodeScanActivity.this,
			R.string.enter_manually,
			R.string.cancel,
			R.string.confirm,
			snAdapter,
			numberText,
			new DialogUtils.ResultCallback() {

				@Override
				public void onOption(int btnId) {

					switch (btnId) {
						case DialogUtils.ResultCallback.CONFIRM: {

							noDataLayout.setVisibility(View.GONE);
							snCodeLayout.setVisibility(View.VISIBLE);
							break;
						}
						default:
							break;
					}
				}
			},
			false
		);
	}

	private void onHelpClick(View v) {

		DialogUtils.showHelpDialog(this);
	}

	private void onPreviewTapped(View v) {

		swipeLayout.setPull(false);

		swipeLayout.requestLayout();
	}

	private void onApplyClick(View v) {

		// Collects the serial strings in list order and submits them as one batch; the screen
		// closes when a response arrives.
		List<ProductSNCode> data = snAdapter.getData();
		List<String> snCodeList = new ArrayList<>();

		for (ProductSNCode productSNCode : data) {
			snCodeList.add(productSNCode.getCode());
		}

		submitSnCodeList(snCodeList);
	}

	@OnClick(value = {R.id.ib_back, R.id.ib_flash, R.id.ib_album})
	@SuppressLint("RestrictedApi")
	public void onClick(View view) {

		// Butter Knife routes the back, flash and album buttons here.
		switch (view.getId()) {
			case R.id.ib_back: {

				// The flash flag is cleared before finishing so no later surface callback turns
				// the flash back on.
				flashEnabled = false;
				finish();
				break;
			}
			case R.id.ib_album: {

				// On Android 10 (Q) and later the picker opens without storage permissions. Older
				// versions first request read and write storage, and onPermissionsGranted opens
				// the album once both are granted.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

					openAlbum();

				} else {

					if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

						PermissionHelper.newInstance(this).directRequestPermissions(STORAGE_PERMISSION_REQUEST, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

					} else {

						openAlbum();
					}

				}
				break;
			}
			case R.id.ib_flash: {

				// The button and its background toggle together; the resulting selected state
				// decides whether the flash goes on or off. flashEnabled records it so
				// surfaceChanged can re-apply it.
				ib_flash.setSelected(!ib_flash.isSelected());
				rl_flash_bg.setSelected(!rl_flash_bg.isSelected());

				if (ib_flash.isSelected()) {

					cameraManager.openFlashLight();
					flashEnabled = true;

				} else {

					cameraManager.closeFlashLight();
					flashEnabled = false;
				}
				break;
			}
		}
	}

	public void openAlbum() {

		// Picks from the external image store; the choice comes back to onActivityResult under
		// PICK_PHOTO_REQUEST.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		Log.i(TAG, "openPhotos");
		startActivityForResult(intent, PICK_PHOTO_REQUEST);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled pick returns here, so data.getData() below is read only for a successful
		// pick.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
			case PICK_PHOTO_REQUEST:

				Result rawResult = null;
				// The file path is resolved once. It is used only below Android Q, where images
				// are decoded from a path; Q and later read through the content URI.
				String path = getRealPathFromUri(this, data.getData());
				Log.i(TAG, "picturePath: " + path);

				// Makes up to two decode attempts. The first uses sampleSize 1; a null bitmap or a
				// failed decode raises sampleSize to 2 for the retry. For example, a 3000x4000
				// photo is first decoded at the calculated scale of 5 and then at a fixed 2.
				// sampleSize goes back to 1 on success or at the end of the second pass, so the
				// next pick starts fresh.
				for (int i = 1; i <= 2; i++) {

					Bitmap bitmap;

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

						Log.i(TAG, "scan from album, Q, uri = " + data.getData());
						bitmap = decodeUriBitmap(this, data.getData());

					} else {

						Log.i(TAG, "scan from album, path = " + path);
						bitmap = decodeFileBitmap(path);
					}

					if (bitmap != null) {

						rawResult = decodeBitmap(bitmap);

						if (rawResult != null) {

							sampleSize = 1;
							break;

						} else {

							sampleSize++;
						}

					} else {

						sampleSize++;
					}

					if (2 == i) {

						sampleSize = 1;
					}
				}

				// No code was found in either attempt. scanEnabled is cleared, which keeps
				// restartTimer from arming the timeout, and the dialog offers retry or manual
				// entry; retry sets scanEnabled again and reruns onResume.
				if (rawResult == null) {

					scanEnabled = false;

					DialogUtils.showAskDialog(
						QRCodeScanActivity.this,
						R.string.no_code,
						0,
						R.string.retry,
						R.string.enter_manually,
						choice -> onNoCodeFromDecode(choice),
						true
					);

					break;
				}

				String text = rawResult.getText();
				// A code that decodes to empty text gets the same retry-or-manual dialog.
				if (text.equals("")) {

					scanEnabled = false;

					DialogUtils.showAskDialog(
						QRCodeScanActivity.this,
						R.string.no_code,
						0,
						R.string.retry,
						R.string.enter_manually,
						choice -> onNoCodeFromEmpty(choice),
						true
					);

					break;
				}

				// Non-empty text joins the same path as live preview results.
				handleScanResult(text);
				break;
			default:
				break;
		}
	}

	/**
	 * Confirm opens the manual-input web page and closes this screen; cancel re-enables scanning
	 * and reruns onResume to restart the preview work.
	 */
	private void onNoCodeFromDecode(int btnId) {

		switch (btnId) {
			case DialogUtils.ResultCallback.CONFIRM: {

				WebsAct.start(this, "https://app.example/apph5/#/pages/support/warrantySearch/manualInput/manualInput");
				finish();
				break;
			}
			case DialogUtils.ResultCallback.CANCEL:

				scanEnabled = true;
				onResume();
				break;
			default:
				break;
		}
	}

	/**
	 * Same two choices as onNoCodeFromDecode, for the empty-text case.
	 */
	private void onNoCodeFromEmpty(int btnId) {

		switch (btnId) {
			case DialogUtils.ResultCallback.CONFIRM: {

				WebsAct.start(this, "https://app.example/apph5/#/pages/support/warrantySearch/manualInput/manualInput");
				finish();
				break;
			}
			case DialogUtils.ResultCallback.CANCEL:

				scanEnabled = true;
				onResume();
				break;
			default:
				break;
		}
	}

	/**
	 * For a URI with no scheme or a file scheme, returns the URI's own path. For a content scheme,
	 * returns the MediaStore DATA column of the first row. A null URI, any other scheme, a null
	 * cursor, an empty cursor or a missing column all give null.
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {

		if (uri == null) {
			return null;
		}

		String scheme = uri.getScheme();
		String path = null;

		if (scheme == null) {

			path = uri.getPath();

		} else if (ContentResolver.SCHEME_FILE.equals(scheme)) {

			path = uri.getPath();

		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {

			String[] proj = {MediaStore.Images.ImageColumns.DATA};
			Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);

			if (cursor != null) {

				if (cursor.moveToFirst()) {

					int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

					if (index > -1) {

						path = cursor.getString(index);
					}
				}

				// The cursor is closed whether or not a row was found.
				cursor.close();
			}
		}

		return path;
	}

	public static Bitmap decodeUriBitmap(Context context, Uri uri) {

		if (uri == null) {
			return null;
		}

		// Decodes in two passes: the first fills only outWidth and outHeight, and the second
		// decodes pixels with the chosen inSampleSize.
		BitmapFactory.Options opts = new BitmapFactory.Options();

		//该属性被设置为true,将不创建位图
		opts.inJustDecodeBounds = true;

		// 读取图像的大小
		FileDescriptor fileDescriptor = null;

		try {

			// Opened read-only. If the file is not found, the exception is printed and
			// fileDescriptor stays null, so the method returns null and the caller counts a failed
			// attempt.
			ParcelFileDescriptor mInput = context.getContentResolver().openFileDescriptor(uri, "r");

			fileDescriptor = mInput.getFileDescriptor();

			BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);

		} catch (FileNotFoundException e) {

			e.printStackTrace();
		}

		if (fileDescriptor == null) {
			return null;
		}

		// Images up to 1080 pixels wide decode at the current sampleSize: 1 first, 2 on retry.
		// Wider images use calculateInSampleSize toward 480x800 on the first attempt and a fixed 2
		// on the retry; for example, a 4000-wide image decodes at about 2000 on the retry.
		if (opts.outWidth <= 1080) {

			//该值表明缩放的倍数，SDK中建议其值是2的指数值,值越大会导致图片不清晰
			opts.inSampleSize = sampleSize;
			opts.inJustDecodeBounds = false;

			return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);

		} else {

			if (1 == sampleSize) {

				opts.inSampleSize = calculateInSampleSize(opts, 480, 800);

			} else {

				opts.inSampleSize = 2;
			}

			opts.inJustDecodeBounds = false;

			return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);
		}
	}

	/**
	 * File-path counterpart of decodeUriBitmap for versions below Q, with the same width rule and
	 * sampleSize handling; the path comes from getRealPathFromUri.
	 */
	public static Bitmap decodeFileBitmap(String path) {

		BitmapFactory.Options opts = new BitmapFactory.Options();

		//该属性被设置为true,将不创建位图
		opts.inJustDecodeBounds = true;

		// 读取图像的大小
		BitmapFactory.decodeFile(path, opts);

		if (opts.outWidth <= 1080) {

			//该值表明缩放的倍数，SDK中建议其值是2的指数值,值越大会导致图片不清晰
			opts.inSampleSize = sampleSize;
			opts.inJustDecodeBounds = false;

			return BitmapFactory.decodeFile(path, opts);

		} else {

			if (1 == sampleSize) {

				opts.inSampleSize = calculateInSampleSize(opts, 480, 800);

			} else {

				opts.inSampleSize = 2;
			}

			opts.inJustDecodeBounds = false;

			return BitmapFactory.decodeFile(path, opts);
		}
	}

	/**
	 * Returns the smaller of the rounded height and width ratios, so the decoded image stays at
	 * least about the requested size on one side; returns 1 when the image already fits both
	 * limits. Example: 3000 wide by 4000 high against 480x800 gives a width ratio of round(6.25) =
	 * 6 and a height ratio of 5, so the result is 5.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}

	public Result decodeBitmap(Bitmap bitmap) {

		// The UTF-8 character set hint is passed to all three readers.
		Hashtable<DecodeHintType, String> hints = new Hashtable<>();
		hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

		Code128Reader reader128 = new Code128Reader();
		DataMatrixReader readerDM = new DataMatrixReader();
		QRCodeReader readerQR = new QRCodeReader();

		Result result;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// One ARGB int per pixel; a 1080x1920 bitmap needs 2,073,600 ints, about 8 MB.
		int[] data = new int[width * height];
		bitmap.getPixels(data, 0, width, 0, 0, width, height);
		RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), data);
		// The binarized bitmap is built once and reused by each reader.
		BinaryBitmap bb = new BinaryBitmap(new HybridBinarizer(source));
		// Readers are tried in a fixed order, Code 128, then Data Matrix, then QR, and every
		// Throwable moves on to the next one; the result is null only when all three fail. An
		// image holding several code types therefore returns the first type in this order that
		// decodes.
		try {
			result = reader128.decode(bb, hints);

		} catch (Throwable e) {

			Log.i(TAG, "decode: 抛异常了");
			e.printStackTrace();

			try {
				result = readerDM.decode(bb, hints);

			} catch (Throwable e1) {

				Log.i(TAG, "decode: 抛异常了");
				e1.printStackTrace();

				try {
					result = readerQR.decode(bb, hints);

				} catch (Throwable e2) {

					Log.i(TAG, "decode: 二维码解析异常");
					e2.printStackTrace();

					result = null;
				}
			}
		}

		return result;
	}

	@Override
	@SuppressLint("ResourceType")
	protected void onResume() {

		super.onResume();
		Log.i(TAG, "QRCodeScanActivity的onResume: 执行了");

		// Tells the inactivity timer that the user is active again.
		inactivityTimer.onActivity();

		// 设置作用范围
		vv_viewfinder.setCameraManager(cameraManager);

		// 处理自动对焦任务
		mainHandler.removeCallbacks(autoFocusTask);
		// removeCallbacks runs before the new task is posted, so repeated resumes never start two
		// focus loops; the task reposts itself every 3000 ms until onPause or onDestroy removes
		// it.
		autoFocusTask = new AutoFocusTask();
		mainHandler.postDelayed(autoFocusTask, AUTO_FOCUS_INTERVAL_MS);

		// The holder must be stored before initCamera, because openCamera throws
		// IllegalStateException when surfaceHolder is null.
		surfaceHolder = sv_camera.getHolder();

		// 重置取景框
		resumeViewfinder();

		// If the surface already exists, the camera opens now. Otherwise this activity registers
		// as the surface callback and surfaceCreated calls initCamera; onPause unregisters it only
		// when the surface never appeared.
		if (hasSurface) {

			initCamera(surfaceHolder);

		} else {

			// 重置回调，等待surfaceCreated()来初始化Camera
			Log.i(TAG, "onResume: hasSurface------------>" + hasSurface);
			surfaceHolder.addCallback(this);
		}

		beepManager.loadBeepSound(R.raw.beep);
		inactivityTimer.onResume();

		// The 20-second timeout runs only in MAINTAIN mode, and only when the camera is already
		// open at this point.
		if (ScanTypeEnum.MAINTAIN.getScanType().equals(scanType)) {
			if (cameraManager.isOpen()) {
				Log.i(TAG, "onResume: 相机已经初始化，开始定时......");
				restartTimer();
			}
		}
	}

	private void keepScreenOn() {

		Log.i(TAG, "initSetting: 扫描功能开启，保持屏幕处于点亮状态");
		// The screen stays on while scanning; onDestroy turns this off again.
		ScreenUtils.setKeepScreenOn(this, true);
	}

	private void initComponents() {

		// hasSurface starts false, so the first onResume waits for surfaceCreated.
		hasSurface = false;

		// 耗电量管理
		inactivityTimer = new InactivityTimer(this);

		// 提示音处理
		beepManager = new BeepManager(this, R.raw.beep);

		// The camera manager is built with the application context.
		cameraManager = new CameraManager(getApplication());
	}

	public void setupTabs() {

		// Tab 0 selects the Code 128 strip frame and tab 1 the square Data Matrix frame; index 0
		// is selected first.
		TabItem tabItem1 = new TabItem(getString(R.string.barcode));
		TabItem tabItem2 = new TabItem(getString(R.string.qr_code));
		CameraIndicator.Tab tabs[] = {tabItem1, tabItem2};
		indicator.setTabs(tabs);
		indicator.setCurrentIndex(0);

		indicator.setOnSelectedChangedListener(new CameraIndicator.OnSelectedChangedListener() {

			@Override
			public void onSelected(int index, CameraIndicator.Tab tag) {

				if (index == 0) {
					switchToBarcode();
				} else {
					switchToDataMatrix();
				}
			}
		});
	}

	public void setupRenewTabs() {

		// In renew-warranty mode, tab 1 selects QR instead of Data Matrix.
		TabItem tabItem1 = new TabItem(getString(R.string.barcode));
		TabItem tabItem2 = new TabItem(getString(R.string.qr_code));
		CameraIndicator.Tab tabs[] = {tabItem1, tabItem2};
		indicator.setTabs(tabs);
		indicator.setCurrentIndex(0);

		indicator.setOnSelectedChangedListener(new CameraIndicator.OnSelectedChangedListener() {

			@Override
			public void onSelected(int index, CameraIndicator.Tab tag) {

				if (index == 0) {
					switchToBarcode();
				} else {
					switchToQrCode();
				}
			}
		});
	}

	private void switchToBarcode() {

		// Each switch method changes the shared decodeFormats in place and pushes it to a live
		// captureHandler. With no handler yet, openCamera later passes the same vector to the new
		// CaptureHandler.
		decodeFormats.clear();
		decodeFormats.add(BarcodeFormat.CODE_128);

		if (captureHandler != null) {

			captureHandler.setDecodeFormats(decodeFormats);
		}

		DisplayMetrics dm = getResources().getDisplayMetrics();

		// Code 128 frame: 75% of the screen width by 7.3% of its height; a 1080x2400 screen gives
		// 810x175.
		int width = viewfinderWidth = (int) (dm.widthPixels * 0.75);
		int height = viewfinderHeight = (int) (dm.heightPixels * 0.073);
		cameraManager.setManualFramingRect(width, height);
		vv_viewfinder.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.one_code_scan_frame));
		vv_viewfinder.refreshDrawableState();

		// In MAINTAIN mode a tab change restarts the 20-second timeout, so each format gets the
		// full time.
		if (ScanTypeEnum.MAINTAIN.getScanType().equals(scanType)) {
			restartTimer();
		}
	}

	private void switchToDataMatrix() {

		decodeFormats.clear();
		decodeFormats.add(BarcodeFormat.DATA_MATRIX);

		if (captureHandler != null) {

			captureHandler.setDecodeFormats(decodeFormats);
		}

		DisplayMetrics dm = getResources().getDisplayMetrics();

		// Square frame with both sides at 35% of the screen width, whatever the height; a
		// 1080-wide screen gives 378x378.
		int width = viewfinderWidth = (int) (dm.widthPixels * 0.35);
		int height = viewfinderHeight = (int) (dm.widthPixels * 0.35);
		cameraManager.setManualFramingRect(width, height);
		vv_viewfinder.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.two_code_scan_frame));
		vv_viewfinder.refreshDrawableState();

		if (ScanTypeEnum.MAINTAIN.getScanType().equals(scanType)) {
			restartTimer();
		}
	}

	/**
	 * Same square frame as Data Matrix, but it does not restart the timeout.
	 */
	private void switchToQrCode() {

		decodeFormats.clear();
		decodeFormats.add(BarcodeFormat.QR_CODE);

		if (captureHandler != null) {

			captureHandler.setDecodeFormats(decodeFormats);
		}

		DisplayMetrics dm = getResources().getDisplayMetrics();

		int width = viewfinderWidth = (int) (dm.widthPixels * 0.35);
		int height = viewfinderHeight = (int) (dm.widthPixels * 0.35);
		cameraManager.setManualFramingRect(width, height);
		vv_viewfinder.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.two_code_scan_frame));
		vv_viewfinder.refreshDrawableState();
	}


	/**
	 * Sets the starting format from the scan type; the vector's capacity of 7 is only an initial
	 * size, and it holds exactly one format here.
	 */
	protected void initScanFormat(BarcodeFormat type) {

		Log.i(TAG, "initView: 初始化视图");

		// 设置支持解码的一维码格式
		decodeFormats = new Vector<>(7);
		decodeFormats.clear();
		decodeFormats.add(type);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// CODE_128 gets a narrow strip, and QR_CODE gets full width by 70% height with the drawn
		// rectangle hidden. Other formats keep the current size, which is 0x0 on the first call.
		switch (type) {
			case CODE_128:

				viewfinderWidth = (int) (dm.widthPixels * 0.75);
				viewfinderHeight = (int) (dm.heightPixels * 0.073);
				break;
			case QR_CODE:

				viewfinderWidth = dm.widthPixels;
				viewfinderHeight = (int) (dm.heightPixels * 0.70);
				vv_viewfinder.setShowRect(false);
				break;
			default:
				break;
		}

		cameraManager.setManualFramingRect(viewfinderWidth, viewfinderHeight);// 影响取景框大小
		vv_viewfinder.refreshDrawableState();
	}

	/**
	 * 重置取景框
	 */
	public void resetViewfinder() {

		// Clears the result bitmap drawn in the viewfinder.
		vv_viewfinder.clearResultBitmap();
	}

	/**
	 * 重置取景框
	 */
	private void resumeViewfinder() {

		vv_viewfinder.setVisibility(View.VISIBLE);

		// The saved framing size is restored after the viewfinder is made visible.
		restoreCameraSize();
	}

	/**
	 * 重置相机大小
	 */
	private void restoreCameraSize() {

		// 同步解码格式
		if (captureHandler != null) {

			// Pushes the current formats to the handler if one is alive.
			captureHandler.setDecodeFormats(decodeFormats);
		}

		// 记忆取景框尺寸
		if (hasSavedSize) {

			viewfinderWidth = PrefsUtils.getInt(
				"width",
				0
			);

			viewfinderHeight = PrefsUtils.getInt(
				"height",
				0
			);

			cameraManager.setManualFramingRect(viewfinderWidth, viewfinderHeight);// 影响取景框大小
			vv_viewfinder.refreshDrawableState();
		}
	}

	/**
	 * 初始化相机 ：先检查申请权限，showCameraPermissionRationale弹框提示
	 *
	 * @param surfaceHolder holder
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {

		Log.i(TAG, "initCamera: 进入initCamera");

		// With permission granted the camera opens; without it, the rationale appears only while
		// askCameraPermission is still true.
		if (EasyPermissions.hasPermissions(this,
			Manifest.permission.CAMERA)) {

			Log.i(TAG, "initCamera: 相机已经授权，打开相机");
			openCamera();

		} else {

			Log.i(TAG, "initCamera: 相机还未授权，无法打开相机");

			if (askCameraPermission) {

				showCameraPermissionRationale();
			}
		}
	}

	/**
	 * 打开相机
	 */
	private void openCamera() {

		// openCamera needs the holder stored by onResume.
		if (surfaceHolder == null) {

			throw new IllegalStateException("No SurfaceHolder provided");
		}

		// Camera 已经打开，中断并事后再试
		if (cameraManager.isOpen()) {

			Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
			return;
		}

		try {

			// 打开 Camera 硬件设备
			cameraManager.openDriver(surfaceHolder);
			Log.i(TAG, "openCamera: 打开相机驱动并初始化硬件参数。");

			// onPause nulls the handler, so each fresh open gets a new CaptureHandler built with
			// the current decodeFormats.
			if (captureHandler == null) {

				captureHandler = new CaptureHandler(this, decodeFormats, characterSet, cameraManager);
			}

		} catch (IOException ioe) {

			// Both IOException and RuntimeException from opening the driver lead to the settings
			// dialog.
			Log.w(TAG, ioe);

			// 显示设置dialog
			showCameraPermissionDenied();

		} catch (RuntimeException e) {

			Log.w(TAG, "Unexpected error initializing camera", e);

			// 显示设置dialog
			showCameraPermissionDenied();
		}
	}

	/**
	 * 显示权限弹框
	 */
	private void showCameraPermissionDenied() {

		if (!permissionDialogShown) {

			// The flag is set before showing the dialog, so later failures in the same instance
			// show nothing.
			permissionDialogShown = true;

			DialogUtils.showAskDialog(
				QRCodeScanActivity.this,
				R.string.tip,
				R.string.photo_authority,
				R.string.close,
				R.string.to_setting,
				new DialogUtils.ResultCallback() {

					@Override
					public void onOption(int btnId) {

						switch (btnId) {
							case DialogUtils.ResultCallback.CONFIRM: {

								// Confirm opens the app's system settings and finishes, so the
								// camera check runs again when the screen is next opened.
								openAppSettings();
								finish();

								break;
							}
							default:
								break;
						}
					}
				},
				false
			);
		}
	}

	/**
	 * 打开设置界面
	 */
	private void openAppSettings() {

		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// A package URI selects this app's details page.
		intent.setData(Uri.fromParts("package", getPackageName(), null));
		startActivity(intent);
	}

	/**
	 * 询问权限
	 */
	@SuppressLint("RestrictedApi")
	public void showCameraPermissionRationale() {

		DialogUtils.showAskDialog(
			QRCodeScanActivity.this,
			R.string.tip,
			R.string.photo_authority,
			R.string.cancel,
			R.string.confirm,
			choice -> onCameraRationaleChoice(choice),
			false
		);
	}

	/**
	 * Confirm asks the system for the camera through PermissionHelper; the outcome arrives through
	 * onRequestPermissionsResult, then EasyPermissions, then the granted or denied callback.
	 * Either answer clears askCameraPermission, so later resumes do not ask again.
	 */
	private void onCameraRationaleChoice(int btnId) {

		switch (btnId) {
			case DialogUtils.ResultCallback.CONFIRM: {

				Log.i(TAG, "showCameraPermissionInstructionDialog: 申请相机权限");
				PermissionHelper.newInstance(this).directRequestPermissions(CAMERA_PERMISSION_REQUEST, Manifest.permission.CAMERA);

				askCameraPermission = false;
				break;
			}
			case DialogUtils.ResultCallback.CANCEL: {

				askCameraPermission = false;
				break;
			}
			default:
				break;
		}
	}

	@Override
	protected void onPause() {

		Log.i(TAG, "onPause: 执行了... ...1");
		// The handler is quit and nulled before the driver closes, so openCamera creates a fresh
		// one on the next resume.
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}

		// 取消自动聚焦
		mainHandler.removeCallbacks(autoFocusTask);

		// 耗电检测
		inactivityTimer.onPause();
		cameraManager.closeDriver();

		// The callback is removed only if the surface never arrived. When the surface exists, it
		// stays registered so surfaceDestroyed can still clear hasSurface.
		if (!hasSurface) {

			SurfaceView surfaceView = findViewById(R.id.sv_camera);
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}

		// The flash, its flag and both buttons are reset, so the next resume starts with the flash
		// off.
		cameraManager.closeFlashLight();

		flashEnabled = false;
		ib_flash.setSelected(false);
		rl_flash_bg.setSelected(false);

		Log.i(TAG, "onPause: 执行了... ...2");
		Log.i(TAG, "onPause: 执行了... ...3");
		// Cancels any pending scan timeout.
		stopTimer();

		Log.i(TAG, "onPause: 执行了... ...4");
		// 保存尺寸
		PrefsUtils.saveInt(
			"width",
			viewfinderWidth
		);
		PrefsUtils.saveInt(
			"height",
			viewfinderHeight
		);
		// Marks the sizes just saved as valid; restoreCameraSize reads them back on the next
		// resume.
		hasSavedSize = true;

		super.onPause();

		Log.i(TAG, "onPause: 执行了... ...5");
	}

	@Override
	protected void onDestroy() {

		Log.i(TAG, "onDestroy: 执行了... ...");
		super.onDestroy();

		// Shuts down the inactivity timer when the activity is destroyed.
		inactivityTimer.shutdown();

		ScreenUtils.setKeepScreenOn(this, false);

		cameraManager.closeFlashLight();
		flashEnabled = false;
		mainHandler.removeCallbacks(autoFocusTask);
	}

	@Override
	protected void onStop() {

		super.onStop();

		// Dismisses any dialog opened through DialogUtils when the screen stops.
		DialogUtils.dismissCurrentDialog();
	}

	@Override
	@NonNull
	public LifePresenter<MvpView> createPresenter() {

		// Plain presenter; this screen keeps all of its logic in the activity.
		return new LifePresenter<>();
	}

	/**
	 * 解码结果回调
	 */
	public void handleDecodeResult(final Result rawResult, final Bitmap barcode, final float scaleFactor) {

		// Live preview results reset the inactivity timer and then take the same handleScanResult
		// path as album picks.
		inactivityTimer.onActivity();

		String text = rawResult.getText();
		Log.i(TAG, "text:" + text);
		handleScanResult(text);
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {

		// A null holder is only logged; the code below still proceeds.
		if (holder == null) {

			Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
		}

		// Only the first creation since the last surfaceDestroyed calls initCamera; hasSurface is
		// set before the call so a later onResume opens the camera directly.
		if (!hasSurface) {

			Log.i(TAG, "surfaceCreated: hasSurface1---------->" + hasSurface);
			hasSurface = true;
			Log.i(TAG, "surfaceCreated: hasSurface2---------->" + hasSurface);
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {

		// Re-applies the flash after a surface change when the user had it on and a camera
		// instance exists.
		if (flashEnabled) {

			if (cameraManager != null) {

				if (CameraManager.getCamera() != null) {

					cameraManager.openFlashLight();
				}
			}
		}
	}

	@Override
	public void surfaceDestroyed(final SurfaceHolder holder) {

		// Cleared here so the next onResume registers the callback and waits for a new surface.
		hasSurface = false;
	}

	/**
	 * get ViewfinderView
	 *
	 * @return ViewfinderView
	 */
	public ViewfinderView getViewfinderView() {
		return vv_viewfinder;
	}

	/**
	 * get Handler
	 *
	 * @return Handler
	 */
	public Handler getCaptureHandler() {
		// Null between onPause and the next successful openCamera.
		return captureHandler;
	}

	/**
	 * get CameraManager
	 *
	 * @return CameraManager
	 */
	public CameraManager getCameraManager() {
		return cameraManager;
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();

		// The flag is cleared after the default back handling.
		flashEnabled = false;
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

		// Runs the action that was waiting on the permission: opening the camera or the album.
		switch (requestCode) {
			case CAMERA_PERMISSION_REQUEST: {

				openCamera();
				break;
			}
			case STORAGE_PERMISSION_REQUEST: {

				openAlbum();
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

		switch (requestCode) {
			case CAMERA_PERMISSION_REQUEST: {

				// The denial dialog receives the permission's label as a literal string, and its
				// confirm choice opens system settings.
				DialogUtils.showPermissionDialog(
					QRCodeScanActivity.this,
					R.string.to_setting,
					R.string.close,
					choice -> onCameraSettingsChoice(choice),
					"相机",
					false
				);
				break;
			}
			case STORAGE_PERMISSION_REQUEST: {

				DialogUtils.showPermissionDialog(
					QRCodeScanActivity.this,
					R.string.to_setting,
					R.string.close,
					choice -> onStorageSettingsChoice(choice),
					"存储",
					false
				);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Confirm opens the app settings; unlike showCameraPermissionDenied, the screen stays open.
	 */
	private void onCameraSettingsChoice(int btnId) {

		switch (btnId) {
			case DialogUtils.ResultCallback.CONFIRM: {

				openAppSettings();
				break;
			}
			default:
				break;
		}
	}

	private void onStorageSettingsChoice(int btnId) {

		switch (btnId) {
			case DialogUtils.ResultCallback.CONFIRM: {

				openAppSettings();
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
		// onPermissionsDenied.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	// 处理自动对焦 Task
	public class AutoFocusTask implements Runnable {

		@Override
		public void run() {

			// The camera comes from a static accessor. Focus is requested with no callback, and
			// the task reposts itself even when no camera exists, so the loop runs until a
			// removeCallbacks call stops it.
			Camera camera = CameraManager.getCamera();

			if (camera != null) {

				camera.autoFocus(null);
			}

			mainHandler.postDelayed(this, AUTO_FOCUS_INTERVAL_MS);
		}
	}

	/**
	 * 启动定时器
	 */
	public void startTimer() {

		// Creates the timer and task lazily and schedules a single run after 20000 ms; the task
		// sends message 1 from the timer thread to timeoutHandler.
		if (timer == null) {
			timer = new Timer();
		}

		if (timerTask == null) {
			timerTask = new TimerTask() {

				@Override
				public void run() {

					Message message = new Message();
					message.what = 1;
					timeoutHandler.sendMessage(message);
				}
			};
		}

		if (timer != null && timerTask != null) {

			timer.schedule(timerTask, SCAN_TIMEOUT_MS);
		}
	}

	/**
	 * 停止定时器
	 */
	public void stopTimer() {

		// Cancels and nulls both objects so startTimer can create a new pair.
		if (timer != null) {

			timer.cancel();
			timer = null;
		}

		if (timerTask != null) {

			timerTask.cancel();  //将原任务从队列中移除
			timerTask = null;
		}

		if (timer != null) {

			timer.cancel();
			timer = null;
		}

		if (timerTask != null) {

			timerTask.cancel();  //将原任务从队列中移除
			timerTask = null;
		}
	}

	public void restartTimer() {

		stopTimer();

		// The timeout is armed again only while the camera is open and scanning is enabled; an
		// album failure clears scanEnabled, so no timeout fires while its dialog is showing.
		if (cameraManager.isOpen() && scanEnabled) {

			Log.i(TAG, "startTimer: 开始计时。。。。。。");
			startTimer();
		}
	}

	/**
	 * The handler is created while the activity is being constructed, so it binds to that thread's
	 * looper; message 1 is the only one it handles.
	 */
	private Handler timeoutHandler = new Handler(Looper.myLooper()) {

		@Override
		public void handleMessage(@NonNull Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
				case 1: {

					DialogUtils.showAskDialog(
						QRCodeScanActivity.this,
						R.string.no_code,
						0,
						R.string.retry,
						R.string.enter_manually,
						choice -> handleNoCodeChoice(choice),
						true
					);

					// onPause is called directly to release the handler, driver, flash and timer
					// while the dialog shows; the retry choice calls onResume to bring them back.
					onPause();
					break;
				}
			}
		}

		// Confirm opens the manual-input web page and finishes; cancel calls onResume, which
		// restarts the preview and, in MAINTAIN mode, the timeout.
		private void handleNoCodeChoice(int btnId) {

			switch (btnId) {
				case DialogUtils.ResultCallback.CONFIRM: {

					WebsAct.start(QRCodeScanActivity.this, "https://app.example/apph5/#/pages/support/warrantySearch/manualInput/manualInput");
					finish();
					break;
				}
				case DialogUtils.ResultCallback.CANCEL: {

					onResume();
					break;
				}
				default:
					break;
			}
		}
	};

	/**
	 * Gates restartTimer; the album-failure dialogs clear it and their retry choice sets it again.
	 */
	private boolean scanEnabled = true;

	public void handleScanResult(String scanResult) {

		// MAINTAIN, REPAIR and DEVICE_BIND check the serial with the server, QRCODE parses JSON,
		// and RENEW_WARRANTY appends to the batch list; an unlisted type only gets the delayed
		// resume at the end.
		if (ScanTypeEnum.MAINTAIN.getScanType().equals(scanType)) {

			checkWarrantyCode(scanResult);

		} else if (ScanTypeEnum.REPAIR.getScanType().equals(scanType)) {

			checkRepairCode(scanResult);

		} else if (ScanTypeEnum.QRCODE.getScanType().equals(scanType)) {

			Gson gson = new Gson();
			ScanUserInfo scanUserInfo = null;
			// Text that Gson rejects, or for which it returns null, becomes an all-null
			// ScanUserInfo, so only the intent presets remain.
			try {
				scanUserInfo = gson.fromJson(scanResult, ScanUserInfo.class);
			} catch (JsonSyntaxException e) {
				// 不是 JSON 的码按不含任何值处理
			}
			if (scanUserInfo == null) {
				scanUserInfo = new ScanUserInfo(null, null, null, null, null);
			}

			// Only null or empty fields from the code are replaced by the intent presets; scanned
			// values take priority.
			if (scanUserInfo.getCode() == null || "".equals(scanUserInfo.getCode())) {
				scanUserInfo.setCode(presetCode);
			}

			if (scanUserInfo.getEvent() == null || "".equals(scanUserInfo.getEvent())) {
				scanUserInfo.setEvent(presetEvent);
			}

			if (scanUserInfo.getTarget() == null || "".equals(scanUserInfo.getTarget())) {
				scanUserInfo.setTarget(presetTarget);
			}

			// SKIP opens the code's path and closes the screen. Anything else needs both a code
			// and a target, or the code_error toast shows and no request is sent.
			if (SKIP_TYPE.equals(scanUserInfo.getType())) {

				WebsAct.start(this, scanUserInfo.getPath());
				finish();

			} else {

				if (StringUtils.isEmpty(scanUserInfo.getCode()) || StringUtils.isEmpty(scanUserInfo.getTarget())) {

					ToastUtils.showText(getString(R.string.code_error));

				} else {

					submitScanUserInfo(scanUserInfo);
				}
			}

		} else if (ScanTypeEnum.RENEW_WARRANTY.getScanType().equals(scanType)) {

			List<String> wrongSnList = new ArrayList<>();
			List<String> duplicateSnList = new ArrayList<>();
			List<String> successSnList = new ArrayList<>();
			List<ProductSNCode> scanResultList = new ArrayList<>();

			// Splits on CRLF so one code can carry several serials; text with no CRLF yields a
			// single entry.
			String[] split = scanResult.split("\r\n");
			List<String> productSnList = Arrays.asList(split);

			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String timeDate = dateFormat.format(System.currentTimeMillis());

			List<ProductSNCode> data = snAdapter.getData();

			// New numbers continue after the existing rows: with 4 rows, the next serial gets 5,
			// which keeps number equal to position + 1.
			int number = data.size() + 1;
			List<String> snCodeList = new ArrayList<>();

			// Duplicates are checked only against the rows that were in the list before this scan.
			for (ProductSNCode snCode : data) {

				snCodeList.add(snCode.getCode());
			}

			for (String sn : productSnList) {

				// Accepts exactly 20 characters whose 12th to 14th characters are digits: 11 of
				// any kind, 3 digits, then 6 of any kind. "ABCDEFGHIJK123ABCDEF" passes; a
				// 19-character string fails.
				if (sn.matches("^.{11}\\d{3}.{6}$")) {

					if (!snCodeList.contains(sn)) {

						ProductSNCode result = new ProductSNCode(sn, number++, timeDate);
						scanResultList.add(result);

						successSnList.add(sn);

					} else {

						duplicateSnList.add(sn);
					}

				} else {

					wrongSnList.add(sn);
				}
			}

			noDataLayout.setVisibility(View.GONE);
			snCodeLayout.setVisibility(View.VISIBLE);

			snAdapter.addData(scanResultList);

			// A failure toast shows when no serial was new and none was a duplicate; a success
			// toast when none was invalid or duplicate. Otherwise a warning lists the first two
			// messages, invalid ones first, and adds "..." when there are more. Example: 1 invalid
			// and 2 duplicates make 3 messages, shown as the invalid line, a newline, the first
			// duplicate, then "...".
			if (CollectionUtils.isEmpty(successSnList) && CollectionUtils.isEmpty(duplicateSnList)) {

				ToastUtils.showScanResult(getString(R.string.scan_failed), R.mipmap.icon_scan_error);

			} else if (CollectionUtils.isEmpty(wrongSnList) && CollectionUtils.isEmpty(duplicateSnList)) {

				ToastUtils.showScanResult(getString(R.string.scan_successful), R.mipmap.icon_scan_success);

			} else {

				StringBuilder toastText = new StringBuilder();
				List<String> message = new ArrayList<>();

				for (String sn : wrongSnList) {

					// The sn_invalid and sn_duplicate strings contain the placeholder "SN1", which
					// is replaced by the serial.
					String invalid = getString(R.string.sn_invalid);
					invalid = invalid.replace("SN1", sn);
					message.add(invalid);
				}

				for (String sn : duplicateSnList) {

					String duplicate = getString(R.string.sn_duplicate);
					duplicate = duplicate.replace("SN1", sn);
					message.add(duplicate);
				}

				if (message.size() > 0) {

					toastText.append(message.get(0));

					if (message.size() > 1) {

						toastText.append("\n");
						toastText.append(message.get(1));

						if (message.size() > 2) {

							toastText.append("...");
						}
					}
				}

				ToastUtils.showScanResult(toastText.toString(), R.mipmap.icon_scan_warn);
			}

			// Updates the counter from the adapter's list.
			numberText.setText(String.valueOf(data.size()));

		} else if (ScanTypeEnum.DEVICE_BIND.getScanType().equals(scanType)) {

			checkDeviceBindCode(scanResult);
		}

		// When a capture handler is alive, live preview and decoding resume 3000 ms after each
		// result is handled.
		if (captureHandler != null) {

			// 3秒后恢复预览解码
			captureHandler.postDelayed(
				() -> resumeCaptureHandler(),
				3000
			);
		}
	}

	private void resumeCaptureHandler() {

		if (captureHandler != null) {

			captureHandler.restartPreviewAndDecode();
		}
	}

	/**
	 * Submits the whole batch in one request and finishes on the response.
	 */
	private void submitSnCodeList(List<String> snCodeList) {

		SnCodeListForm snCodeListForm = new SnCodeListForm();
		snCodeListForm.setSnCodeList(snCodeList);

		ApiClient.getService().submitMaintainExtend(snCodeListForm).enqueue(new BaseCallback<DataResponse>() {

			@Override
			public void onResponse(Call<DataResponse> call, DataResponse result) {

				finish();
			}
		});
	}

	/**
	 * If the server accepts the serial, the results web page opens with the serial appended as its
	 * SN query parameter and the screen closes; otherwise an invalid-code toast shows at offset 0,
	 * 650.
	 */
	private void checkWarrantyCode(String scanResult) {

		ApiClient.peekService().checkSnCode(new SnCodeForm(scanResult)).enqueue(new BaseCallback<DataResponse<CodeResultBean>>() {

			@Override
			public void onResponse(Call<DataResponse<CodeResultBean>> call, DataResponse<CodeResultBean> result) {

				if (result.data.getResult()) {

					WebsAct.start(QRCodeScanActivity.this, "https://app.example/apph5/#/pages/support/warrantySearch/scanResult/scanResult?SN=" + scanResult);
					finish();

				} else {

					// 证明无效二维码,请换一个二维码
					ToastUtils.showTextWithOffset(QRCodeScanActivity.this.getString(R.string.invalid_code), 0, 650);
				}
			}
		});
	}

	/**
	 * A valid REPAIR serial is posted on the default EventBus as a ScanResultEvent tagged with the
	 * REPAIR type, and then the screen closes.
	 */
	private void checkRepairCode(String scanResult) {

		ApiClient.peekService().checkSnCode(new SnCodeForm(scanResult)).enqueue(new BaseCallback<DataResponse<CodeResultBean>>() {

			@Override
			public void onResponse(Call<DataResponse<CodeResultBean>> call, DataResponse<CodeResultBean> result) {

				if (result.data.getResult()) {

					EventBus.getDefault().post(new ScanResultEvent(ScanTypeEnum.REPAIR.getScanType(), scanResult));
					finish();

				} else {

					// 证明无效二维码,请换一个二维码
					ToastUtils.showTextWithOffset(QRCodeScanActivity.this.getString(R.string.invalid_code), 0, 650);
				}
			}
		});
	}

	/**
	 * A valid serial reveals the product panel and starts the product lookup; an invalid one shows
	 * the sncode_error confirm dialog, whose button does nothing else.
	 */
	private void checkDeviceBindCode(String scanResult) {

		ApiClient.getService().checkSnCode(new SnCodeForm(scanResult)).enqueue(new BaseCallback<DataResponse<CodeResultBean>>() {

			@Override
			public void onResponse(Call<DataResponse<CodeResultBean>> call, DataResponse<CodeResultBean> result) {

				if (result.data.getResult()) {

					noDataLayout.setVisibility(View.GONE);
					productLayout.setVisibility(View.VISIBLE);

					getProductInfoByBomCode(scanResult);

				} else {

					DialogUtils.showConfirmDialog(
						QRCodeScanActivity.this,
						"GONE",
						QRCodeScanActivity.this.getString(R.string.sncode_error),
						"GONE",
						QRCodeScanActivity.this.getString(R.string.confirm),
						(v, option) -> {
						}
					);
				}
			}
		});
	}

	private void getProductInfoByBomCode(String scanResult) {

		// Characters at indices 2 to 9, eight in all, form the product code, so the serial must
		// have at least 10 characters; for example, "AB12345678XYZ" gives "12345678".
		ApiClient.peekService().getAnyProductInfosByCode(new ProductBomCodeForm(scanResult.substring(2, 10)))
			.enqueue(new BaseCallback<DataResponse<List<ProductBaseInfoVo>>>() {

				@Override
				public void onResponse(Call<DataResponse<List<ProductBaseInfoVo>>> call,
									   DataResponse<List<ProductBaseInfoVo>> result) {

					// Only the first product is shown; an empty list leaves the panel as it is.
					if (CollectionUtils.isNotEmpty(result.data)) {

						showProductInfo(result.data.get(0), scanResult);
					}
				}
			});
	}

	private void submitScanUserInfo(ScanUserInfo scanResult) {

		ApiClient.peekService().scanCodeTarget(scanResult).enqueue(new BaseCallback<DataResponse>() {

			@Override
			public void onResponse(Call<DataResponse> call, DataResponse result) {

				ToastUtils.showText(QRCodeScanActivity.this.getString(R.string.success));
			}
		});
	}

	private void showProductInfo(ProductBaseInfoVo productInfo, String scanResult) {

		// productLayout is set only in device-bind mode, so this does nothing for other scan
		// types.
		if (productLayout != null) {

			RelativeLayout rlNoProductImage = productLayout.findViewById(R.id.rl_no_product_image);
			ImageView ivProductImage = productLayout.findViewById(R.id.iv_product);
			TextView tvProductName = productLayout.findViewById(R.id.tv_product_name);
			TextView tvProductSNCode = productLayout.findViewById(R.id.tv_product_sncode);

			// 设置图片
			if (URLUtil.isValidUrl(productInfo.getMasterImage())) {

				ivProductImage.setVisibility(View.VISIBLE);
				rlNoProductImage.setVisibility(View.GONE);

				ImageLoaderUtils.loadImage(ivProductImage, productInfo.getMasterImage());
			}

			tvProductName.setText(productInfo.getProductName());
			tvProductSNCode.setText(scanResult);

			// Pulls the panel open so the user can press the bind button.
			swipeLayout.setPull(true);
			swipeLayout.requestLayout();
		}
	}

	/**
	 * Empty text sends no request; a response closes the screen.
	 */
	private void submitProductCode(String barCode) {
		if (StringUtils.isEmpty(barCode)){
			return;
		}
		ApiClient.getService().bindDevice(new ProductCodeFrom(barCode)).enqueue(new BaseCallback<DataResponse>() {

			@Override
			public void onResponse(Call<DataResponse> call, DataResponse result) {

				finish();
			}
		});
	}

	/**
	 * Minimal tab for CameraIndicator that only supplies its title text.
	 */
	class TabItem implements CameraIndicator.Tab {

		String text;

		public TabItem(String text) {

			this.text = text;
		}

		@Override
		public String getTitle() {

			return text;
		}
	}
}
