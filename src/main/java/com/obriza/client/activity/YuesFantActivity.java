/*
 * Lets the user file a rebate request: pick a platform, enter an order number, attach up to three
 * files and submit. Files are chosen in DongFileActivity, opened for a result after a storage
 * permission check, and are kept in mListBeen, which the grid adapter displays. On submit, a
 * worker thread copies the files, makes covers and may compress a video. The upload then runs on
 * the UI thread, its returned relative URLs are joined with commas, and that string is posted to
 * the save endpoint with the platform and order number. The screen stays on its loading body until
 * the channel request made in initData answers.
 */
package com.obriza.client.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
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
import com.obriza.client.bean.HomeCateBean;
import com.obriza.client.bean.UploadBean;
import com.obriza.client.dialog.YuesFansDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.builder.UploadBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.LogUtils;
import com.obriza.client.utils.PermissionHelper;
import com.obriza.client.utils.ShareUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功    能：申请返利
 */
public class YuesFantActivity extends BaseActivity {

    //订单号
    @BindView(R.id.et_yues_code)
    ClearEditText mEtYuesCode;
    //返利平台
    @BindView(R.id.tv_yues_type)
    TextView mTvYuesType;
    //列表图片
    @BindView(R.id.recycler_view)
    RecyclerView mLvListView;

    //文件缓存
    private List<DongFileBean.DataBean> mListBeen = new ArrayList<>();
    /**
     * Created on each file-slot tap and kept so onRequestPermissionsResult can pass the result
     * back to that same helper.
     */
    private PermissionHelper mHelper;
    /**
     * Channel list from the first request; while it is null, initData requests it.
     */
    private List<HomeCateBean.DataBean> mDataBean;

    private DongAddsAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;

    /**
     * Platform code chosen in the dialog and sent as orderSource; while it is empty, submit is
     * blocked.
     */
    private String mYuesType = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_yues_fant;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("申请返利");
        //初始化RecyclerView
        initRecyclerView();
    }

    /**
     * 初始化 文件列表
     */
    private void initRecyclerView() {
        // Three columns, laid out vertically.
        mManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
        mListAdapter = new DongAddsAdapter(mContext, mListBeen);
        //设置瀑布流布局
        mLvListView.setLayoutManager(mManager);
        //设置适配器
        mLvListView.setAdapter(mListAdapter);
        //设置间隔
        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(false);
        mLvListView.addItemDecoration(decoration);
        //设置监听
        mListAdapter.setOnLookClickListener(new DongAddsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_dong_more: // 移除文件
                        // Removes the file at the tapped index and redraws the whole list.
                        mListBeen.remove(position);
                        mListAdapter.notifyDataSetChanged();
                        break;

                    case R.id.fl_root_view: // 选择文件
                        mHelper = new PermissionHelper(YuesFantActivity.this, new PermissionHelper.OnItemListener() {
                            @Override
                            public String[] getPermissions() {
                                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            }

                            @Override
                            public void onSuccess() {
                                // A position past the last file is treated as the add slot, so the
                                // picker opens with the current list so it can be extended.
                                if (position > mListBeen.size() - 1) {
                                    //新建
                                    Intent intent = new Intent(mContext, DongFileActivity.class);
                                    DongFileBean fileBean = new DongFileBean();
                                    fileBean.setListBeen(mListBeen);
                                    intent.putExtra("data", fileBean);
                                    startActivityForResult(intent, 0);
                                } else {
                                    // For an existing file, the picker opens only when the first
                                    // file has type 1; with any other first type, tapping an
                                    // existing file does nothing.
                                    if (mListBeen != null && mListBeen.size() != 0 && mListBeen.get(0).getFileType() == 1) {
                                        //新建
                                        Intent intent = new Intent(mContext, DongFileActivity.class);
                                        DongFileBean fileBean = new DongFileBean();
                                        fileBean.setListBeen(mListBeen);
                                        intent.putExtra("data", fileBean);
                                        startActivityForResult(intent, 0);
                                    }
                                }
                            }

                            @Override
                            public void onFailure() {
                                // A denied permission only shows a message and leaves the list
                                // unchanged.
                                showError("未授予存储权限");
                            }
                        });
                        // The helper gets the outcome through onRequestPermissionsResult below.
                        mHelper.requestActivity();
                        break;

                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //初始化首页数据
        if (mDataBean == null) {
            // mDataBean stays null after a failed reply, so a later call of initData asks again.
            initHomeCateData();
        }
    }

    /**
     * 获取首页分类数据
     */
    private void initHomeCateData() {
        String url = Constant.URL + "app/homePage/getChannel";
        Map<String, Object> params = new HashMap<>();
        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<HomeCateBean>() {

            @Override
            public void onSuccess(int statusCode, HomeCateBean response) {
                // Skips UI updates once the activity is finishing, since the reply can arrive
                // after the user has left.
                if (isFinishing()) {
                    return;
                }
                // Only a 200 code with data reveals the form; 501 and 508 show the login body, and
                // any other code shows the error body.
                if (response.getCode() == 200 && response.getData() != null) {
                    showSuccessBody();
                    mDataBean = response.getData();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String response) {
                if (isFinishing()) {
                    return;
                }
                showErrorBody();
            }
        });
    }

    /**
     * 选择文件返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request 0 with result code 0 and data present. The list is cleared and
        // refilled rather than replaced because it is the object handed to the adapter.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            DongFileBean fileBean = (DongFileBean) data.getSerializableExtra("data");
            mListBeen.clear();
            mListBeen.addAll(fileBean.getListBeen());
            mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards to the helper created on the last file-slot tap.
        mHelper.requestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_yues_type, R.id.tv_yues_done})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yues_type: // 选择类型
                new YuesFansDialog(mContext).setListener(new YuesFansDialog.OnItemListener() {
                    @Override
                    public void onItem(int position, String type) {
                        // The dialog's type string is stored separately from the label, and the
                        // label shown depends only on the position.
                        mYuesType = type;
                        // Positions other than 0 to 2 store the type but leave the label as it
                        // was.
                        switch (position) {
                            case 0:
                                mTvYuesType.setText("京东");
                                break;

                            case 1:
                                mTvYuesType.setText("拼多多 ");
                                break;

                            case 2:
                                mTvYuesType.setText("淘宝");
                                break;

                        }
                    }
                }).show();
                break;

            case R.id.tv_yues_done: // 确认申请

                //验证数据
                if (StringUtils.isNull(mYuesType)) {
                    // Checks run in this order: platform, order number, at least one file, at most
                    // three files. The first check that fails shows its message and stops; for
                    // example, four files with everything else filled gives "最多上传三张".
                    showError("请选择返利平台");
                    return;
                }
                if (StringUtils.isNull(mEtYuesCode.getValue())) {
                    // The input's hint doubles as the error text.
                    showError(mEtYuesCode.getHint().toString());
                    return;
                }
                if (mListBeen == null || mListBeen.size() == 0) {
                    showError("请上传订单图片");
                    return;
                }
                if (mListBeen.size() > 3) {
                    showError("最多上传三张");
                    return;
                }
                //压缩图片视频
                showLoading("正在压缩");
                // Copying, cover making and compression are file and codec work, so they run off
                // the UI thread; the upload is posted back with runOnUIThread.
                CommonUtils.runInThread(new Runnable() {
                    @Override
                    public void run() {
                        for (final DongFileBean.DataBean listBean : mListBeen) {
                            // Each file is copied first, and its bean is switched to the copy's
                            // path before anything else reads it.
                            String filePath = ShareUtils.copyFile(mContext, listBean.getFileName(), listBean.getFilePath()).getPath();
                            listBean.setFilePath(filePath);
                            // A type 0 file serves as its own cover; other types get a cover
                            // bitmap drawn from the file and saved as a separate file.
                            if (listBean.getFileType() == 0) {
                                //记录Logo数值
                                listBean.setFileLogo(filePath);
                            } else {
                                Bitmap bitmap = ShareUtils.loadLogo(mContext, listBean.getFilePath(), 0);
                                listBean.setFileLogo(ShareUtils.downFile(mContext, listBean.getFileName(), bitmap).getPath());
                            }
                        }
                        // Only the first file decides the path: type 0 uploads every file, while
                        // any other type goes through the video step and uploads only the first
                        // file's cover.
                        final DongFileBean.DataBean bean = mListBeen.get(0);
                        if (bean.getFileType() == 0) {
                            CommonUtils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    initUploadData("");
                                }
                            });
                        } else {
                            MediaMetadataRetriever media = new MediaMetadataRetriever();
                            try {
                                //获取视频来源
                                media.setDataSource(bean.getFilePath());
                                //获取视频的宽和高
                                int width = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                // extractMetadata can return null, which makes parseInt throw; the
                                // catch then keeps the uncompressed path, and the upload still
                                // goes ahead.
                                int height = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                int bitRate = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                                LogUtils.log("视频宽高" + width + "*" + height + "\n原始码率" + bitRate + "\n压缩码率3000000");
                                // Above 3000000 bits per second the video is re-encoded at half
                                // size and that rate; for example, 1920*1080 at 8000000 becomes
                                // 960*540 at 3000000. At or below the limit, the copy is kept.
                                if (bitRate > 3000000) {
                                    // Compressed output goes to the app's external pictures
                                    // directory.
                                    File mPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                    String compressPath = SiliCompressor.with(mContext).compressVideo(bean.getFilePath(), mPath.getPath(), width / 2, height / 2, 3000000);
                                    bean.setFilePath(compressPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    // release sits in finally so the retriever is freed whether
                                    // reading or compressing failed; a failure of release itself
                                    // is only logged.
                                    media.release();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            //上传文件
                            CommonUtils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the cover path is passed, so initUploadData sends that
                                    // single file.
                                    initUploadData(bean.getFileLogo());
                                }
                            });
                        }
                    }
                });
                break;

        }
    }

    /**
     * 上传图片
     */
    private void initUploadData(final String fileLogo) {
        String uploadBiz = Constant.URL + "api/fileupload/multifileupload";
        List<File> list = new ArrayList<>();
        // A non-empty fileLogo means the video branch and uploads only that cover; an empty one
        // uploads the path of every file in mListBeen.
        if (!StringUtils.isNull(fileLogo)) {
            //如果是视频 图片是Logo
            list.add(new File(fileLogo));
        } else {
            //如果是图片 上传多个
            for (int i = 0; i < mListBeen.size(); i++) {
                list.add(new File(mListBeen.get(i).getFilePath()));
            }
        }
        showLoading(getResources().getString(R.string.is_loading));
        // All files go in one multipart request under the field name "files".
        OkDroid.getInstance().upload().url(uploadBiz).files("files", list).enqueue(new GsonResHandler<UploadBean>() {

            @Override
            public void onSuccess(int statusCode, UploadBean response) {
                // Once the activity is finishing, the reply is dropped and no save request
                // follows.
                if (isFinishing()) {
                    return;
                }
                if (response.getCode() == 200 && response.getData() != null) {
                    hintLoading();
                    List<UploadBean.DataBean> list = response.getData();
                    // Relative URLs are joined in reply order, with a comma between them and none
                    // after the last; for example, a, b and c give "a,b,c". An empty data list
                    // gives "", and the save request still runs.
                    String url = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (i == list.size() - 1) {
                            url = String.format("%s%s", url, list.get(i).getRelative_url());
                        } else {
                            url = String.format("%s%s%s", url, list.get(i).getRelative_url(), ",");
                        }
                    }
                    //开始请求
                    initYuesFantData(url);
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    // 501 and 508 lead to the login prompt, and other codes show the server
                    // message; either way the chain stops without a save request.
                    showLogin();
                } else {
                    showError(response.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (isFinishing()) {
                    return;
                }
                showError(msg);
            }
        });
    }

    /**
     * 开始申请
     */
    private void initYuesFantData(String url) {
        String saveUrl = Constant.URL + "app/personCenter/saveRebate";
        Map<String, Object> params = new HashMap<>();
        // orderSource carries the dialog's type code, not the label shown on screen.
        params.put("orderSource", mYuesType);
        params.put("orderOn", mEtYuesCode.getValue());
        // source is always sent as "1".
        params.put("source", "1");
        params.put("url", url);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(saveUrl).jsonParams(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {

            @Override
            public void onSuccess(int statusCode, BaseBean response) {
                if (isFinishing()) {
                    return;
                }
                // Only code 200 closes the screen; 501 and 508 prompt login, and other codes show
                // the server message while the form stays filled for another try.
                if (response.getCode() == 200) {
                    hintLoading();
                    showToast("申请成功");
                    finish();
                } else if (response.getCode() == 501 || response.getCode() == 508) {
                    showLogin();
                } else {
                    showError(response.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (isFinishing()) {
                    return;
                }
                showError(msg);
            }
        });
    }

}
