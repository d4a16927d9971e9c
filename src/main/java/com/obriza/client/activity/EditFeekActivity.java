/*
 * Collects a feedback form (text, an optional phone number, an optional email and up to three
 * attached files) and submits it to the server. Attached entries live in mListBeen, which the grid
 * adapter displays and DongFileActivity replaces through onActivityResult. On submit, the fields
 * are checked. With no attachments, the opinion is posted directly. Otherwise a worker thread
 * copies each file and makes its logo. A large first video may be compressed. Then, on the UI
 * thread, initUploadData sends the files and passes the joined server paths to initFeekDoneData,
 * which posts the opinion and finishes the screen on code 200.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditFeekActivity extends BaseActivity {

    @BindView(R.id.et_feek_name)
    ClearEditText mEtFeekName;
    @BindView(R.id.tv_feek_nums)
    TextView mTvFeekNums;
    @BindView(R.id.et_feek_mobi)
    ClearEditText mEtFeekMobi;
    @BindView(R.id.et_feek_yous)
    ClearEditText mEtFeekYous;
    @BindView(R.id.recycler_view)
    RecyclerView mLvListView;

    /**
     * Three-column vertical staggered layout, so attachments wrap into rows of three cells.
     */
    private StaggeredGridLayoutManager mManager;
    private DongAddsAdapter mListAdapter;
    /**
     * Attachment list, owned by this activity and given to the adapter by reference, so every
     * change here must be followed by notifyDataSetChanged. It is also mutated on the worker
     * thread during submit, where file paths and logos are rewritten in place.
     */
    private List<DongFileBean.DataBean> mListBeen = new ArrayList<>();
    /**
     * Held in a field because onRequestPermissionsResult must forward the system callback to
     * whichever helper was created last.
     */
    private PermissionHelper mHelper;


    @Override
    protected int initLayout() {
        return R.layout.activity_edit_feek;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();

        setBaseMain("意见反馈");

        initListener();

        initRecyclerView();
    }

    private void initListener() {
        // Updates the counter as "n/200" on every edit. For example, typing 57 characters shows
        // "57/200", and empty text shows "0/200".
        mEtFeekName.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String text) {

                if (StringUtils.isNull(text)) {
                    mTvFeekNums.setText(String.format("%s%s", "0", "/200"));
                } else {
                    mTvFeekNums.setText(String.format("%s%s", text.length(), "/200"));
                }

                // Reaching exactly 200 characters shows a limit notice. The counter itself does
                // not cap input.
                if (text.length() == 200) {
                    showError("最多输入200字");
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new DongAddsAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mLvListView.setAdapter(mListAdapter);

        // 15dp of gap between cells, converted to pixels for the current screen density.
        int spacingInPixels = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration spaceDecoration = new SpaceDecoration(spacingInPixels);
        spaceDecoration.setPaddingEdgeSide(false);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(spaceDecoration);

        // The adapter reports taps with the tapped child view and its position, and the view id
        // decides whether the tap removes an entry or opens the picker.
        mListAdapter.setOnLookClickListener(new DongAddsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_dong_more:
                        // Removes the tapped attachment in place. Because the adapter shares this
                        // list, the full refresh redraws the grid.
                        mListBeen.remove(position);
                        mListAdapter.notifyDataSetChanged();
                        break;
                    // Storage permission is requested on every tap, and the picker opens only from
                    // onSuccess, after the grant.
                    case R.id.fl_root_view:
                        // 创建请求权限回调
                        mHelper = new PermissionHelper(EditFeekActivity.this, new PermissionHelper.OnItemListener() {

                            @Override
                            public String[] getPermissions() {
                                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            }

                            // A position past the last entry opens the picker with the current
                            // list. For example, with 2 attachments, a tap at position 2 does
                            // this. A tap on an existing entry opens it only when the first entry
                            // has fileType 1; otherwise nothing happens.
                            @Override
                            public void onSuccess() {
                                // 已经同意过了
                                if (position > mListBeen.size() - 1) {
                                    Intent intent = new Intent(mContext, DongFileActivity.class);
                                    DongFileBean fileBean = new DongFileBean();
                                    fileBean.setListBeen(mListBeen);
                                    intent.putExtra("data", fileBean);
                                    // Request code 0 is the value onActivityResult checks to
                                    // accept the returned list.
                                    startActivityForResult(intent, 0);
                                } else {
                                    // Guards mListBeen.get(0) below against an empty list.
                                    if (mListBeen == null || mListBeen.size() == 0) {
                                        return;
                                    }

                                    if (mListBeen.get(0).getFileType() == 1) {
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
                                showError("未授予存储权限");
                            }
                        });
                        // 请求权限
                        mHelper.requestActivity();
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_feek_done)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_feek_done:
                // Content is required. An empty field shows the field's own hint text as the
                // error.
                if (StringUtils.isNull(mEtFeekName.getValue())) {
                    showError(mEtFeekName.getHint().toString());
                    return;
                }
                // Phone and email are optional. Each is validated only when it is filled in, and a
                // failed check stops the submit.
                if (!StringUtils.isNull(mEtFeekMobi.getValue())) {
                    if (!StringUtils.isMobile(mEtFeekMobi.getValue())) {
                        showError("请输入正确手机号");
                        return;
                    }
                }

                if (!StringUtils.isNull(mEtFeekYous.getValue())) {
                    if (!isEmail(mEtFeekYous.getValue())) {
                        showError("请输入正确邮箱账号");
                        return;
                    }
                }

                // With no attachments, there is nothing to upload, so the opinion is posted with
                // an empty imgUrl.
                if (mListBeen == null || mListBeen.size() == 0) {
                    // 直接编辑数据上传
                    initFeekDoneData("");
                    return;
                }

                // More than three attachments blocks the submit with an error.
                if (mListBeen.size() > 3) {
                    showError("最多上传三张");
                    return;
                }

                showLoading("正在压缩");
                // Copying, thumbnailing and compression run off the UI thread. Any result that
                // touches views is posted back through runOnUIThread.
                CommonUtils.runInThread(new Runnable() {
                    @Override
                    public void run() {
                        for (DongFileBean.DataBean dataBean : mListBeen) {
                            // Each file is copied through ShareUtils, and the entry's path is
                            // rewritten to the copy, so later steps read the copy.
                            File outFile = ShareUtils.copyFile(mContext, dataBean.getFileName(), dataBean.getFilePath());
                            dataBean.setFilePath(outFile.getPath());
                            // 判断是否是图片
                            if (dataBean.getFileType() == 0) {
                                dataBean.setFileLogo(outFile.getPath());
                            } else {
                                // 生成jpg的缩略图
                                Bitmap videoThumbnail = ShareUtils.loadLogo(mContext, dataBean.getFilePath(), 0L);
                                File logoFile = ShareUtils.downFile(mContext, dataBean.getFileName(), videoThumbnail);
                                dataBean.setFileLogo(logoFile.getPath());
                            }
                        }

                        // Only the first entry decides the upload path. Type 0 uploads every
                        // entry's file, and any other type takes the compression branch below.
                        DongFileBean.DataBean firstBean = mListBeen.get(0);

                        if (firstBean.getFileType() == 0) {
                            // 直接上传
                            CommonUtils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // An empty logo path makes initUploadData upload every entry's
                                    // file path.
                                    initUploadData("");
                                }
                            });
                        } else {

                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                            try {
                                mmr.setDataSource(firstBean.getFilePath());
                                // Width, height and bitrate are parsed from the file's metadata. A
                                // missing or non-numeric value throws, and the catch below skips
                                // compression while the upload continues.
                                int width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                int height = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                int bitrate = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                                LogUtils.log("视频宽高" + width + "*" + height + "\n原始码率" + bitrate + "\n压缩码率3000000");
                                // Compression happens only above 3,000,000 bps, and it halves both
                                // dimensions. For example, a 1920*1080 video at 8,000,000 bps
                                // becomes 960*540 at 3,000,000. At exactly 3,000,000, the video is
                                // left as is.
                                if (bitrate > 3000000) {
                                    File oupDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                    // The compressed output goes into the app's external pictures
                                    // directory, and the entry's path is switched to it.
                                    String videoPath = SiliCompressor.with(mContext).compressVideo(firstBean.getFilePath(), oupDir.getPath(), width / 2, height / 2, 3000000);
                                    firstBean.setFilePath(videoPath);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    // The retriever is released in finally, on success or failure,
                                    // and a failing release is only logged.
                                    mmr.release();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            CommonUtils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This branch passes the first entry's logo, so initUploadData
                                    // uploads only that single thumbnail file.
                                    initUploadData(firstBean.getFileLogo());
                                }
                            });
                        }

                    }
                });
                break;
        }
    }

    /**
     * Uploads either the one file at logoPath or, when logoPath is empty, every attachment's
     * current path, all under the "files" form field. On success, it chains to initFeekDoneData
     * with the returned paths.
     */
    private void initUploadData(String logoPath) {
        String url = Constant.URL + "api/fileupload/multifileupload";

        List<File> list = new ArrayList<>();
        if (!StringUtils.isNull(logoPath)) {
            list.add(new File(logoPath));
        } else {
            for (int i = 0; i < mListBeen.size(); i++) {
                list.add(new File(mListBeen.get(i).getFilePath()));
            }
        }
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .upload()
                .url(url)
                .files("files", list)
                .enqueue(new GsonResHandler<UploadBean>() {
                    @Override
                    public void onSuccess(int statusCode, UploadBean response) {
                        // The callback may arrive after the screen has started finishing, and
                        // returning early avoids touching views that are going away.
                        if (isFinishing()) {
                            return;
                        }
                        if (response.getCode() == 200 && response.getData() != null) {
                            hintLoading();
                            List<UploadBean.DataBean> dataBeanList = response.getData();
                            String imgPath = "";
                            // Joins the returned relative URLs with commas and no trailing comma.
                            // For example, "a", "b", "c" becomes "a,b,c". An empty data list
                            // yields "".
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                if (i == dataBeanList.size() - 1) {
                                    imgPath = String.format("%s%s", imgPath, dataBeanList.get(i).getRelative_url());
                                } else {
                                    imgPath = String.format("%s%s%s", imgPath, dataBeanList.get(i).getRelative_url(), ",");
                                }
                            }

                            // 编辑接口
                            initFeekDoneData(imgPath);
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            // Codes 501 and 508 are handled apart from other errors by sending the
                            // user to the login flow.
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(error);
                    }
                });
    }

    public static boolean isEmail(String strEmail) {
        if (StringUtils.isNull(strEmail)) {
            return false;
        }
        String strPattern = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]+";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }

    /**
     * Posts the form as JSON. imgUrl carries the comma-joined upload paths, or "" when there are
     * no attachments. A 200 reply closes the screen.
     */
    private void initFeekDoneData(String imgUrls) {
        String url = Constant.URL + "app/personCenter/saveOpinion";
        Map<String, String> params = new HashMap<>();
        // source is sent as the fixed value "1" with every opinion.
        params.put("source", "1");
        params.put("content", mEtFeekName.getValue());
        params.put("userPhone", mEtFeekMobi.getValue());
        params.put("userEmail", mEtFeekYous.getValue());
        params.put("imgUrl", imgUrls);

        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (isFinishing()) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            hintLoading();
                            showToast("提交成功");
                            finish();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 0 and non-null data is accepted. The returned list
        // then replaces the current attachments wholesale, not appending.
        if (requestCode == 0 && resultCode == 0) {
            if (data != null) {
                DongFileBean fileBean = (DongFileBean) data.getSerializableExtra("data");
                mListBeen.clear();
                mListBeen.addAll(fileBean.getListBeen());
                mListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Forwards the system callback to the most recently created PermissionHelper, which then calls
     * its onSuccess or onFailure.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 就在这里添加回调即可
        mHelper.requestPermissionsResult(requestCode, permissions, grantResults);
    }



}
