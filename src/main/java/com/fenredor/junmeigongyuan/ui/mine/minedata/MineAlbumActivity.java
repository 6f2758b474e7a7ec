/*
 * Edits a grid of up to six life photos and saves their server URLs through updateAccountReferrer.
 * The adapter's list holds the picture cells followed, while there is room, by one trailing cell
 * with an empty url that acts as the add button; initData, onDel and the upload callback each
 * restore this rule. Tapping the add cell opens the Boxing picker. onActivityResult compresses and
 * uploads the picked images and merges the returned URLs into the grid. The header's right button
 * joins every url and submits the result with the token, id and type. A successful save sets the
 * app value "refresh" and finishes the screen.
 */
package com.fenredor.junmeigongyuan.ui.mine.minedata;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.MineAlbumAdapter;
import com.fenredor.junmeigongyuan.bean.BaseEntity;
import com.fenredor.junmeigongyuan.bean.MineAlbumBean;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
* 相册
*/
public class MineAlbumActivity extends BaseActivity {

    @BindView(R.id.rl_list)
    LRecyclerView rlList;

    /**
     * The grid data lives in this adapter's list, and every rule about the trailing add cell is
     * applied to that list directly.
     */
    private MineAlbumAdapter idAdapter;
    /**
     * Scratch copy of the grid: it is filled from the bundle in initData and, during an upload,
     * holds a copy of the adapter's cells that the success callback edits and then pushes back.
     */
    private List<MineAlbumBean> list;
    private LRecyclerViewAdapter recyclerViewAdapter_Id = null;
    /**
     * Record id taken from the bundle; when it is empty, the save sends an empty id.
     */
    private String id;
    /**
     * The most cells the grid may hold; once six pictures are present, no add cell is kept.
     */
    private int maxIndex = 6;
    /**
     * Request code that links the Boxing picker started in onItem to the matching branch in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PHOTO = 1;
    /**
     * Sent as the "type" field of the save; initView fixes it to 5.
     */
    private Integer type;
    /**
     * Parsed "data" bundle value; the save reads the record id from it when the bundle carries an
     * id.
     */
    private JSONObject jsonObject;
    /**
     * Form fields for updateAccountReferrer, rebuilt on each save.
     */
    private Map<String, String> map;

    @Override
    public void initView() {
        id = getBundle().getString("id");
        type = 5;

        setTitle("生活照片");
        setHeaderLeft(R.drawable.ic_back);
        setHeaderRightTxt(R.string.act_dataverify2_right);
        // The right header view is restyled in code as a white, centred 13sp button with a fixed
        // size and margins, placed at the right end of the Toolbar.
        TextView tv = (TextView) getHeaderRight();
        tv.setBackgroundResource(R.drawable.pay_result_right);
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(getResources().getDimensionPixelSize(R.dimen.x100),
                getResources().getDimensionPixelSize(R.dimen.y54));
        lp.setMargins(
                0,
                getResources().getDimensionPixelSize(R.dimen.y20),
                getResources().getDimensionPixelSize(R.dimen.x20),
                getResources().getDimensionPixelSize(R.dimen.y20));
        lp.gravity = Gravity.RIGHT;
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 0, 0, 0);
        tv.setLayoutParams(lp);


        // Three columns, so six cells fill two rows.
        rlList.setLayoutManager(new GridLayoutManager(context, 3));

        idAdapter = new MineAlbumAdapter(context);
        recyclerViewAdapter_Id = new LRecyclerViewAdapter(idAdapter);
        rlList.setAdapter(recyclerViewAdapter_Id);
        // Refresh and load-more are turned off because the grid is filled locally rather than
        // paged from the server.
        rlList.setPullRefreshEnabled(false);
        rlList.setLoadMoreEnabled(false);
        idAdapter.setOnDelListener(new MineAlbumAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // The picture is removed from the local list only, which drops it from the urls
                // sent by the next save.
                idAdapter.getDataList().remove(pos);
                idAdapter.notifyDataSetChanged();//刷新数据
                // Deleting can leave the grid without an add cell. For example, deleting one of
                // six pictures leaves five picture cells, and because the last cell has a url and
                // five is under six, an empty add cell is appended.
                if (AppUtil.isNoEmpty(idAdapter.getDataList().get(idAdapter.getDataList().size() - 1).url)
                        && idAdapter.getDataList().size() < maxIndex) {
                    idAdapter.getDataList().add(new MineAlbumBean(""));
                }
            }

            @Override
            public void onItem(int pos) {
                // Only the add cell, whose url is empty, opens the picker; taps on picture cells
                // do nothing here.
                if (!AppUtil.isNoEmpty(idAdapter.getDataList().get(pos).url)) {
                    // The picker starts only when requestCameraPermission returns true, because it
                    // offers a camera entry.
                    if (ComUtil.requestCameraPermission(MineAlbumActivity.this)) {
                        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white);
                        // Limits the pick to what fits: the list size minus the add cell gives the
                        // number of pictures already shown, so with three pictures plus the add
                        // cell the limit is 6 - 3 = 3.
                        config.withMaxCount(maxIndex - (idAdapter.getDataList().size() - 1));
                        Boxing.of(config).withIntent(MineAlbumActivity.this, BoxingActivity.class).start(MineAlbumActivity.this, REQUEST_CODE_PHOTO);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // list starts empty and collects the pictures from the bundle.
        list = new ArrayList<>();
        idAdapter.addAll(list);
        // Without saved data the grid gets a single add cell; the final check below then sees that
        // cell's empty url and adds no second one.
        if (AppUtil.isEmpty(getBundle().getString("data"))) {
            if (idAdapter.getDataList().size() <= 0 || AppUtil.isNoEmpty(idAdapter.getDataList().get(idAdapter.getDataList().size() - 1).url) && idAdapter.getDataList().size() < maxIndex) {
                idAdapter.getDataList().add(new MineAlbumBean(""));
            }
        }
        if (AppUtil.isNoEmpty(getBundle().getString("data"))) {
            //一定不为空
            jsonObject = JSON.parseObject(getBundle().getString("data"));
            // pic holds the saved urls joined by commas; for example, "a.jpg,b.jpg" becomes two
            // picture cells built from those two strings.
            String str = jsonObject.getString("pic");
            if (AppUtil.isNoEmpty(str)) {
                String[] pics = str.split(",");
                for (String pic : Arrays.asList(pics)) {
                    list.add(new MineAlbumBean("", pic));
                }
                idAdapter.addAll(list);
            }
        }
        //ui
        if (idAdapter.getDataList().size() <= 0 || AppUtil.isNoEmpty(idAdapter.getDataList().get(idAdapter.getDataList().size() - 1).url) && idAdapter.getDataList().size() < maxIndex) {
            idAdapter.getDataList().add(new MineAlbumBean(""));
        }
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
        // Collects the url of every cell, skipping the empty add cell, into one comma-joined
        // string.
        String strings = "";
        for (int i = 0; i < idAdapter.getDataList().size(); i++) {
            MineAlbumBean bean = idAdapter.getDataList().get(i);
            if (AppUtil.isNoEmpty(bean.url)) {
                strings += (bean.url + ",");
            }
        }
        if (AppUtil.isNoEmpty(strings)) {
            // Drops the trailing comma, so "a,b," becomes "a,b".
            strings = strings.substring(0, strings.length() - 1);

            map = new HashMap<>();
            map.put("token", myShare.getString("TOKEN"));
            map.put("pic", strings);
            // With no id in the bundle, an empty id is sent; otherwise the id comes from the
            // parsed data object rather than from the id field.
            if (AppUtil.isEmpty(id))
                map.put("id", "");
            else
                map.put("id", jsonObject.getString("id"));
            map.put("type", String.valueOf(type));

            ApiUtil.getApiService()
                    .updateAccountReferrer(map)
                    .compose(compose(this.<String>bindToLifecycle()))
                    .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                        @Override
                        public void onHandleSuccess(String response, String message) {
                            MyToast.show(context, message);
                            // Sets the app-wide "refresh" value to true before the screen closes.
                            getApp().putValue("refresh", true);
                            finish();
                        }
                    });

            // The return skips the prompt below, which shows only when no cell has a url.
            return;
        }
        MyToast.show(context, "请选择上传的图片");
    }

    private void updatePics(List<File> files) {
        Observable
                .just(files)
                .map(new Function<List<File>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<File> files) throws Exception {
                        for (int i = 0; i < files.size(); i++) {
                            File file = files.get(i);
                            File newFile = ComUtil.compressImage(file);
                            files.set(i, newFile);
                        }
                        return files;
                    }
                })
                .switchMap(new Function<List<File>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull final List<File> files) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(@NonNull final ObservableEmitter<String> emitter) throws Exception {
                                List<MultipartBody.Part> parts = new ArrayList<>();
                                for (File file : files) {
                                    parts.add(HttpUtil.parsePart("file", file));
                                }
                                ApiUtil.getApiService()
                                        .uploadImages(parts)
                                        .map(new Function<BaseEntity<String>, String>() {
                                            @Override
                                            public String apply(@NonNull BaseEntity<String> stringBaseEntity) throws Exception {
                                                return stringBaseEntity.getData();
                                            }
                                        })
                                        .subscribe(new Observer<String>() {
                                            @Override
                                            public void onSubscribe(@NonNull Disposable d) {

                                            }

                                            @Override
                                            public void onNext(@NonNull String str) {
                                                emitter.onNext(str);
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
                })
                .flatMap(new Function<String, ObservableSource<BaseEntity<String>>>() {
                    @Override
                    public ObservableSource<BaseEntity<String>> apply(@NonNull String s) throws Exception {
                        Observable<BaseEntity<String>> ob;
                        if (s == null) { // 某一个图片上传失败
                            ob = Observable.error(new Throwable("上传图片失败"));
                        } else {
                            map = new HashMap<>();
                            map.put("token", myShare.getString("TOKEN"));
                            map.put("pic", s);
                            ob = ApiUtil.getApiService().updateAccountReferrer(map);
                        }
                        return ob;
                    }
                })
                .compose(compose(this.<BaseEntity<String>>bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String response, String message) {
                        MyToast.show(context, message);
                        getApp().putValue("refresh", true);
                        finish();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick with the photo request code is handled; a cancelled picker leaves
        // the grid untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PHOTO:
                    List<BaseMedia> medias = Boxing.getResult(data);
                    if (medias != null) {
                        // Copies the current cells into list. The adapter is cleared only in
                        // onHandleSuccess, so a failed upload leaves the grid as it was.
                        list.clear();
                        list.addAll(idAdapter.getDataList());
                        List<File> fileList = new ArrayList<File>();
                        for (BaseMedia media : medias) {
                            // Each selected media item becomes a File built from its local path,
                            // in selection order.
                            fileList.add(new File(media.getPath()));
                        }

                        Observable
                                .just(fileList)
                                .map(new Function<List<File>, List<File>>() {
                                    @Override
                                    public List<File> apply(@NonNull List<File> files) throws Exception {
                                        for (int i = 0; i < files.size(); i++) {
                                            File file = files.get(i);
                                            File newFile = ComUtil.compressImage(file);
                                            files.set(i, newFile);
                                        }
                                        return files;
                                    }
                                })
                                .switchMap(new Function<List<File>, ObservableSource<BaseEntity<String>>>() {
                                    @Override
                                    public ObservableSource<BaseEntity<String>> apply(@NonNull final List<File> files) throws Exception {
                                        return Observable.create(new ObservableOnSubscribe<BaseEntity<String>>() {
                                            @Override
                                            public void subscribe(@NonNull final ObservableEmitter<BaseEntity<String>> emitter) throws Exception {
                                                List<MultipartBody.Part> parts = new ArrayList<>();
                                                for (File file : files) {
                                                    parts.add(HttpUtil.parsePart("file", file));
                                                }
                                                ApiUtil.getApiService()
                                                        .uploadImages(parts)
                                                        .subscribe(new Observer<BaseEntity<String>>() {
                                                            @Override
                                                            public void onSubscribe(@NonNull Disposable d) {

                                                            }

                                                            @Override
                                                            public void onNext(@NonNull BaseEntity<String> str) {
                                                                emitter.onNext(str);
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
                                })
                                .compose(compose(this.<BaseEntity<String>>bindToLifecycle()))
                                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                                    @Override
                                    public void onHandleSuccess(String str, String message) {
                                        // Drops the last cell, which is the add cell because only
                                        // that cell opens the picker, before the new pictures are
                                        // appended.
                                        if (list != null && list.size() != 0) {
                                            list.remove(list.size() - 1);
                                        }
                                        // urls[i] is paired with the i-th selected media item, so
                                        // the reply must list one url per file, in the same order.
                                        String[] urls = str.split(",");
                                        for (int i = 0; i < medias.size(); i++) {
                                            BaseMedia media = medias.get(i);
                                            MineAlbumBean bean = new MineAlbumBean(media.getPath(), urls[i]);
                                            list.add(bean);
                                        }
                                        // Adds the add cell back while there is room. For example,
                                        // two pictures plus three picks gives five cells, so an
                                        // add cell follows; two pictures plus four picks fills all
                                        // six, so none is added.
                                        if (list.size() < maxIndex) {
                                            list.add(new MineAlbumBean(""));
                                        }
                                        idAdapter.clear();
                                        idAdapter.addAll(list);
                                    }
                                });


                    }
                default:
                    break;
            }
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        // Sets the act_minealbum layout and binds rlList, which initView and the grid listeners
        // use.
        setContentView(R.layout.act_minealbum);
        ButterKnife.bind(this);
    }

}
