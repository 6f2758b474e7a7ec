/*
 * Builds a report against an account described by the JSON in the launch bundle: a reason picked
 * from a popup, a required description, and up to five uploaded images. The image grid always ends
 * with a ReportBean("") placeholder while fewer than five images are held, and tapping the
 * placeholder opens the Boxing picker. Picked files are compressed and uploaded in one multipart
 * request. The comma-separated URLs that come back are paired with the local paths by index.
 * Submit joins the stored URLs and sends them with the reason text and description to saveReport.
 */
package com.fenredor.junmeigongyuan.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.ReportAdapter;
import com.fenredor.junmeigongyuan.bean.BaseEntity;
import com.fenredor.junmeigongyuan.bean.ReportBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.HttpUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.ComUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MultipartBody;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity {

	/**
	 * Ties the picker launch to its result in onActivityResult.
	 */
	private static final int REQUEST_CODE_PHOTO = 1;
	@BindView(R.id.iv_head)
	ImageView ivHead;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_accounts)
	TextView tvAccounts;
	@BindView(R.id.tv_reason)
	TextView tvReason;
	@BindView(R.id.ll_reason)
	LinearLayout llReason;
	@BindView(R.id.et_desc)
	EditText etDesc;
	@BindView(R.id.rl_list)
	LRecyclerView rlList;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;

	/**
	 * Parsed from the bundle in initData; supplies the display fields and, at submit, the
	 * accountId.
	 */
	JSONObject jsonObject;
	private ReportAdapter reportAdapter;
	private LRecyclerViewAdapter recyclerViewAdapter = null;
	private ArrayList<ReportBean> list;

	@Override
	public void initView() {
		setTitle("举报");
		setHeaderLeft(R.drawable.ic_back);
		// Four image slots per row.
		rlList.setLayoutManager(new GridLayoutManager(context, 4));
		reportAdapter = new ReportAdapter(context);
		recyclerViewAdapter = new LRecyclerViewAdapter(reportAdapter);
		rlList.setAdapter(recyclerViewAdapter);
		rlList.setPullRefreshEnabled(false);
		rlList.setLoadMoreEnabled(false);

		reportAdapter.setOnDelListener(new ReportAdapter.onSwipeListener() {
			@Override
			public void onDel(int pos) {
				// If the list was full (five images, no placeholder), removing one leaves a last
				// item with a path and size 4, so a placeholder is appended again; if a
				// placeholder was already last, nothing is added.
				reportAdapter.getDataList().remove(pos);
				reportAdapter.notifyDataSetChanged();
				if (AppUtil.isNoEmpty(reportAdapter.getDataList().get(reportAdapter.getDataList().size()-1).path)
						&& reportAdapter.getDataList().size() < 5){
					reportAdapter.getDataList().add(new ReportBean(""));
				}
			}

			@Override
			public void onItem(int pos) {
				// Only the empty placeholder opens the picker; taps on filled slots are ignored.
				if (AppUtil.isNoEmpty(reportAdapter.getDataList().get(pos).path)){
					return;
				}
				if (AppUtil.isNoEmpty(reportAdapter.getDataList().get(reportAdapter.getDataList().size()-1).path)
						&& reportAdapter.getDataList().size() >= 5){
					MyToast.show(context,"最多只能选择5张图片");
				}else {
					// onRequestPermissionsResult repeats this same picker setup under request code
					// 2001.
					if (ComUtil.requestCameraPermission(ReportActivity.this)){
						BoxingConfig multiImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
								.needCamera(R.drawable.ic_boxing_camera_white);
						// The size includes the placeholder, so e.g. 2 images plus placeholder
						// gives size 3 and allows 5-(3-1)=3 more picks.
						multiImgConfig.withMaxCount(5-(reportAdapter.getDataList().size()-1));
						Boxing.of(multiImgConfig).withIntent(ReportActivity.this, BoxingActivity.class).start(ReportActivity.this, REQUEST_CODE_PHOTO);//上传图片
					}
				}
			}
		});
	}

	@Override
	public void initData() {
		// The grid starts with only the add placeholder.
		list = new ArrayList<>();
		list.add(new ReportBean(""));
		reportAdapter.addAll(list);

		// The bundle JSON must carry headPic, nickName, id and accountId; all four are read from
		// here.
		jsonObject = JSON.parseObject(getBundle().getString("json"));
		Glide.with(ivHead.getContext())
				.load(ApiUtil.getMediaUrl() + jsonObject.getString("headPic"))
				.bitmapTransform(new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
				.placeholder(R.drawable.default_2)
				.centerCrop()
				.into(ivHead);

		String name = jsonObject.getString("nickName");
		// A missing nickname is shown as "no nickname set".
		if (AppUtil.isEmpty(name)){
			name = "未设昵称";
		}

		tvName.setText(name);
		tvAccounts.setText("ID:"+jsonObject.getString("id"));
	}

	@OnClick({R.id.ll_reason, R.id.tv_submit})
	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.ll_reason:
				setPopupWindow();
				break;
			case R.id.tv_submit:
				// Validation order: the description is checked first, then at least one uploaded
				// URL must exist.
				String remarks = etDesc.getText().toString();
				if (AppUtil.isEmpty(remarks)){
					MyToast.show(context,"请填写具体描述");
					return;
				}
				String url = "";
				// The placeholder has no url and is skipped; two images give "a,b," and the
				// trailing comma is cut to "a,b".
				for (ReportBean bean : reportAdapter.getDataList()){
					if (AppUtil.isNoEmpty(bean.url)){
						url += bean.url + ",";
					}
				}
				if (AppUtil.isEmpty(url)){
					MyToast.show(context,"请选择要上传的图片");
					return;
				}
				url = url.substring(0,url.length()-1);
				// The reason sent is the text shown in tvReason, as set by the popup.
				ApiUtil.getApiService().saveReport(jsonObject.getString("accountId"),tvReason.getText().toString(),remarks,url).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
					@Override
					public void onHandleSuccess(String json, String message) {
						MyToast.show(context,message);
						finish();
					}
				});
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker changes nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case REQUEST_CODE_PHOTO:
				final List<BaseMedia> medias = Boxing.getResult(data);
				if (medias == null) {
					return;
				}
				List<File> fileList = new ArrayList<>( );
				for (BaseMedia media : medias){
					fileList.add(new File(media.getPath()));
				}

				// map compresses each file in place; switchMap wraps the multipart upload in an
				// Observable so the lifecycle binding and BaseObserver wrap the upload result.
				Observable.just(fileList).map(new Function<List<File>, List<File>>() {
					@Override
					public List<File> apply(@NonNull List<File> files) throws Exception {
						for (int i = 0; i < files.size(); i++) {
							File file = files.get(i);
							// The compressed file replaces the original at the same index, keeping
							// order aligned with medias.
							files.set(i, ComUtil.compressImage(file));
						}
						return files;
					}
				}).switchMap(new Function<List<File>, ObservableSource<BaseEntity<String>>>() {
					@Override
					public ObservableSource<BaseEntity<String>> apply(@NonNull final List<File> files) throws Exception {
						return Observable.create(new ObservableOnSubscribe<BaseEntity<String>>() {
							@Override
							public void subscribe(@NonNull final ObservableEmitter<BaseEntity<String>> emitter) throws Exception {
								List<MultipartBody.Part> parts = new ArrayList<>();
								for (File file : files) {
									// Every image is sent under the same form field name "file".
									parts.add(HttpUtil.parsePart("file", file));
								}
								// Forwards each event of the upload to the outer emitter, so its
								// result and errors reach BaseObserver.
								ApiUtil.getApiService().uploadImages(parts).subscribe(new Observer<BaseEntity<String>>() {
									@Override
									public void onSubscribe(@NonNull Disposable d) {

									}

									@Override
									public void onNext(@NonNull BaseEntity<String> fileBaseEntity) {
										emitter.onNext(fileBaseEntity);
									}

									@Override
									public void onError(@NonNull Throwable e) {
										emitter.onError(e);
									}

									@Override
									public void onComplete() {
										emitter.onComplete();
									}
								});

							}
						});
					}
				}).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
					@Override
					public void onHandleSuccess(String json, String message) {
						// Rebuilds the grid: the current items are copied, the trailing
						// placeholder is dropped, and each picked media is added with the URL at
						// its own index. E.g. 1 image plus placeholder, pick 2: 1+2=3 items, and
						// since 3<5 a placeholder is added back.
						list.clear();
						list.addAll(reportAdapter.getDataList());
						reportAdapter.clear();

						if (list != null && list.size() != 0) list.remove(list.size() - 1);
						// The response is expected to hold at least as many comma-separated URLs
						// as media were picked, in the same order.
						String[] path = json.split(",");
						for (int i = 0; i < medias.size(); i++) {
							BaseMedia media = medias.get(i);
							list.add(new ReportBean(media.getPath(),path[i]));
						}
						if (list.size() < 5) list.add(new ReportBean(""));
						reportAdapter.addAll(list);
					}
				});
				break;
		}
	}

	/**
	 * 显示举报原因选择弹窗
	 */
	private PopupWindow mPopupWindow;
	/**
	 * Shows the reason menu as a focusable drop-down under llReason.
	 */
	private void setPopupWindow(){
		View contentView = getPopupWindowContentView();
		mPopupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setOutsideTouchable(true);
		// A background drawable together with outside-touchable lets a tap outside close the
		// popup.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

		// 需要先测量，PopupWindow还未弹出时，宽高为0
		contentView.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED));
		mPopupWindow.showAsDropDown(llReason,0,0);
	}

	private View getPopupWindowContentView(){
		// 一个自定义的布局，作为显示的内容
		int layoutId = R.layout.popup_report_layout;  // 布局ID
		View contentView = LayoutInflater.from(this).inflate(layoutId, null);
		View.OnClickListener menuItemOnClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (mPopupWindow != null) {
					mPopupWindow.dismiss();
				}
				// The chosen item's text and tag are copied to tvReason; the text is what submit
				// sends.
				tvReason.setText(((TextView) v).getText());
				tvReason.setTag(v.getTag());
			}
		};
		// All six reason items share one listener, which reads the clicked view's own text.
		contentView.findViewById(R.id.menu_item1).setOnClickListener(menuItemOnClickListener);
		contentView.findViewById(R.id.menu_item2).setOnClickListener(menuItemOnClickListener);
		contentView.findViewById(R.id.menu_item3).setOnClickListener(menuItemOnClickListener);
		contentView.findViewById(R.id.menu_item4).setOnClickListener(menuItemOnClickListener);
		contentView.findViewById(R.id.menu_item5).setOnClickListener(menuItemOnClickListener);
		contentView.findViewById(R.id.menu_item6).setOnClickListener(menuItemOnClickListener);
		return contentView;
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			// On grant this opens the same picker that onItem would; it sizes the pick limit the
			// same way.
			case 2001:
				if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
					BoxingConfig multiImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
							.needCamera(R.drawable.ic_boxing_camera_white);
					multiImgConfig.withMaxCount(5-(reportAdapter.getDataList().size()-1));
					Boxing.of(multiImgConfig).withIntent(ReportActivity.this, BoxingActivity.class).start(ReportActivity.this, REQUEST_CODE_PHOTO);//上传图片
				} else {
					MyToast.show(context, "您没有文件存储权限，请去权限管理中心开启");
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState, Intent intent) {
		// The layout must be set before ButterKnife.bind so the @BindView ids can be found.
		setContentView(R.layout.act_report);
		ButterKnife.bind(this);
	}
}
