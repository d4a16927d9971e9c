/*
 * Product review screen: the user sets a star rating, writes text and can attach pictures or a
 * video before submitting. The three-column grid shows mListBeen through DongAddsAdapter. Tapping
 * a cell asks for storage permission and opens DongFileActivity, whose result replaces mListBeen
 * in onActivityResult, and the remove button drops an item. On submit, onViewClick validates the
 * input and either posts the review directly or, on a background thread, copies each file, builds
 * thumbnails for non-image entries and recompresses a high-bitrate video. It then hops back to the
 * UI thread for initUploadData, whose comma-joined returned URLs go to initPinsInfoData, which
 * posts the review and closes the screen.
 */
package com.obriza.client.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.iceteck.silicompressorr.SiliCompressor;
import com.obriza.client.R;
import com.obriza.client.adapter.DongAddsAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DongFileBean;
import com.obriza.client.bean.UploadBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.builder.UploadBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.LogUtils;
import com.obriza.client.utils.PermissionHelper;
import com.obriza.client.utils.ShareUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;
import com.obriza.client.widget.StarBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinsInfoActivity extends BaseActivity {

    @BindView(R.id.sb_pins_star)
    StarBarView mSbPinsStar;
    @BindView(R.id.et_pins_text)
    ClearEditText mEtPinsText;
    @BindView(R.id.recycler_view)
    RecyclerView mLvListView;

    /**
     * Attached files, shared by the adapter, the picker round trip and the submit path; during
     * submit, each entry's paths are rewritten in place.
     */
    private List<DongFileBean.DataBean> mListBeen = new ArrayList<>();
    private StaggeredGridLayoutManager mManager;
    private DongAddsAdapter mListAdapter;

    /**
     * Kept as a field so onRequestPermissionsResult can forward the system's answer to the helper
     * created by the most recent tap.
     */
    private PermissionHelper mHelper;

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("商品评价");

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Three columns, scrolling vertically.
        mManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new DongAddsAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mLvListView.setAdapter(mListAdapter);
        int spacingInPixels = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration itemDecoration = new SpaceDecoration(spacingInPixels);
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(itemDecoration);

        mListAdapter.setOnLookClickListener(new DongAddsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // Dispatches on which child view inside the item was clicked.
                switch (view.getId()) {
                    case R.id.fl_root_view:
                        // A new helper is created on each tap, and the picker opens only after
                        // storage permission is granted.
                        mHelper = new PermissionHelper(PinsInfoActivity.this,
                                new PermissionHelper.OnItemListener() {
                                    @Override
                                    public String[] getPermissions() {
                                        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,};
                                    }

                                    @Override
                                    public void onSuccess() {
                                        //选择动态图片
                                        if (position > mListBeen.size() - 1) {
                                            Intent intent = new Intent(mContext, DongFileActivity.class);
                                            DongFileBean mFileBean = new DongFileBean();
                                            mFileBean.setListBeen(mListBeen);
                                            intent.putExtra("data", mFileBean);
                                            // Request code 0 matches the check in
                                            // onActivityResult.
                                            startActivityForResult(intent, 0);
                                        } else {
                                            if (mListBeen != null && mListBeen.size() != 0) {
                                                // Tapping an existing entry reopens the picker only
                                                // when the first entry has file type 1; for other
                                                // types the tap does nothing.
                                                if (mListBeen.get(0).getFileType() == 1) {
                                                    Intent intent = new Intent(mContext, DongFileActivity.class);
                                                    DongFileBean mFileBean = new DongFileBean();
                                                    mFileBean.setListBeen(mListBeen);
                                                    intent.putExtra("data", mFileBean);
                                                    startActivityForResult(intent, 0);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure() {
                                        showError("未授予存储权限");
                                    }
                                });
                        mHelper.requestActivity();
                        break;
                    case R.id.iv_dong_more:
                        // Removes the entry and redraws the whole list.
                        mListBeen.remove(position);
                        mListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_pins_done})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pins_done:
                // A rating of zero stars blocks submission.
                if (mSbPinsStar.getStarRating() == 0) {
                    showError("请先对商品进行星级评价");
                    return;
                }
                if (StringUtils.isNull(mEtPinsText.getValue())) {
                    // Empty text reuses the field's hint as the error message.
                    showError(mEtPinsText.getHint().toString());
                    return;
                }
                //未添加图片
                if (mListBeen == null || mListBeen.size() == 0) {
                    // With nothing attached, the review is posted with an empty image string,
                    // skipping copying, compression and upload.
                    initPinsInfoData("");
                } else {
                    showLoading("正在压缩");

                    // File copying and compression run off the UI thread, and each network call is
                    // started back on the UI thread through runOnUIThread.
                    CommonUtils.runInThread(new Runnable() {
                        @Override
                        public void run() {
                            //复制
                            for (DongFileBean.DataBean bean : mListBeen) {
                                // Each file is copied and the entry now points at the copy. Type 0
                                // uses the copy as its own logo; other types save a bitmap from
                                // loadLogo and use that file's path as the logo.
                                String path = ShareUtils.copyFile(mContext, bean.getFileName(), bean.getFilePath()).getPath();
                                //更换路径
                                bean.setFilePath(path);
                                if (bean.getFileType() == 0) {
                                    bean.setFileLogo(path);
                                } else {
                                    Bitmap bitmap = ShareUtils.loadLogo(mContext, bean.getFilePath(), 0);
                                    String logo = ShareUtils.downFile(mContext, bean.getFileName(), bitmap).getPath();
                                    bean.setFileLogo(logo);
                                }
                            }

                            // Only the first entry's type picks the branch: type 0 uploads every
                            // entry's file, while any other type goes through the video path.
                            final DongFileBean.DataBean bean = mListBeen.get(0);
                            //图片
                            if (bean.getFileType() == 0)
                                CommonUtils.runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty logo argument makes initUploadData upload every
                                        // entry's file path.
                                        initUploadData("");
                                    }
                                });
                            else {//视频
                                MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();//更改视频尺寸
                                try {
                                    mRetriever.setDataSource(bean.getFilePath());
                                    // Width, height and bitrate come from the file's metadata; a
                                    // missing or unparsable value jumps to the catch block and
                                    // leaves the copied file unchanged.
                                    int width = Integer.parseInt(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));

                                    int height = Integer.parseInt(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

                                    int bitRate = Integer.parseInt(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));

                                    //属性
                                    LogUtils.log("视频宽高" + width + "*" + height + "\n原始码率" + bitRate + "\n压缩码率3000000");

                                    // Only videos above 3,000,000 bps are recompressed, at half of
                                    // each dimension and 3,000,000 bps; for example, 1920x1080 at
                                    // 8,000,000 bps becomes 960x540.
                                    if (bitRate > 3000000) {
                                        File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                        String path = SiliCompressor.with(mContext).compressVideo(bean.getFilePath(), externalFilesDir.getPath(),
                                                width / 2, height / 2, 3000000);
                                        //更改压缩后的路径
                                        bean.setFilePath(path);
                                    }
                                } catch (Exception e) {
                                    // Failures are only printed, and the upload below still runs.
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        // Released in finally so the retriever is freed whether or
                                        // not the metadata read succeeded.
                                        mRetriever.release();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                CommonUtils.runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A non-empty thumbnail path makes initUploadData send
                                        // that one file.
                                        initUploadData(bean.getFileLogo());
                                    }
                                });
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 上传
     */
    private void initUploadData(String fileLogo) {
        String url = Constant.URL + "api/fileupload/multifileupload";

        List<File> listFile = new ArrayList<>();
        // A non-empty fileLogo produces a one-file list; otherwise each entry's filePath is added
        // in list order.
        if (!StringUtils.isNull(fileLogo))
            listFile.add(new File(fileLogo));
        else
            for (int i = 0; i < mListBeen.size(); i++)
                listFile.add(new File(mListBeen.get(i).getFilePath()));

        showLoading(getResources().getString(R.string.is_loading));

        // All files go in one multipart request under the field name "files".
        UploadBuilder mUpload = OkDroid.getInstance().upload().url(url).files("files", listFile);
        mUpload.enqueue(new GsonResHandler<UploadBean>() {
            @Override
            public void onSuccess(int statusCode, UploadBean response) {
                // Callbacks are ignored once the activity is finishing, so no dialogs are shown on
                // a closing screen.
                if (isFinishing())//判断 Activity 是否存在
                    return;
                // Success needs both code 200 and a non-null data list.
                if (response.getCode() == 200 && response.getData() != null) {
                    hintLoading();

                    List<UploadBean.DataBean> listFile = response.getData();
                    String path = "";
                    // Joins the returned relative URLs with commas and no trailing comma; for
                    // example, results "a" and "b" give "a,b".
                    for (int i = 0; i < listFile.size(); i++) {
                        if (i == listFile.size() - 1)
                            path = String.format("%s%s", path, listFile.get(i).getRelative_url());
                        else
                            path = String.format("%s%s%s", path, listFile.get(i).getRelative_url(), ",");
                    }
                    //评价信息
                    initPinsInfoData(path);
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    // Codes 501 and 508 send the user to login instead of showing an error.
                    showLogin();
                } else {
                    showError(response.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (isFinishing())//判断 Activity 是否存在
                    return;
                showError(message);
            }
        });
    }

    /**
     * 商品评价
     */
    private void initPinsInfoData(String imgs) {
        // Posts the review with the order id and review type from the intent extras "id" and
        // "type", plus the rating, the text and the uploaded image URLs.
        String url = Constant.URL + "app/personCenter/saveUserComment";

        Map<String, Object> params = new HashMap<>();
        params.put("orderId", getIntent().getStringExtra("id"));//订单id
        params.put("commentType", getIntent().getStringExtra("type"));//评价类型
        // The star rating is rounded to zero decimal places before sending.
        params.put("commentStart", BigDecimalUtils.round(mSbPinsStar.getStarRating(), 0));//几星
        params.put("commentContent", mEtPinsText.getValue());
        params.put("commentImgs", imgs);

        showLoading(getResources().getString(R.string.is_loading));

        PostBuilder mBuilder = OkDroid.getInstance().post().url(url)
                .jsonParams(params).tag(this);
        mBuilder.enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean response) {
                if (isFinishing())
                    return;
                if (response.getCode() == 200) {
                    hintLoading();
                    showToast("评价成功");

                    // The screen closes only after the server confirms with code 200.
                    finish();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLogin();
                } else {
                    showError(response.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (isFinishing())//判断 Activity 是否存在
                    return;
                showError(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with both codes equal to 0 and non-null data is accepted; its list
        // replaces the current selection and the grid is redrawn.
        if (requestCode == 0 && resultCode == 0 && data != null) {//选择文件
            DongFileBean bean = (DongFileBean) data.getSerializableExtra("data");
            mListBeen.clear();
            mListBeen.addAll(bean.getListBeen());
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwards the result to the helper from the last cell tap; mHelper is assigned only in
        // that tap handler.
        mHelper.requestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected int initLayout() {
        // Layout providing the star bar, the text field, the recycler view and tv_pins_done.
        return R.layout.activity_pins_info;
    }
}
