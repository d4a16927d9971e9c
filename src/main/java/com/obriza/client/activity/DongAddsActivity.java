/*
 * Composes and publishes a post made of text, a category, an optional place and the selected
 * images or video held in mListBeen. The action registered with setBaseMoreListener checks the
 * text and the list first. It then copies each file into app storage on a worker thread, sets each
 * item's cover path and, for a video, may re-encode it at a lower bitrate. Image posts go straight
 * to initDongAddsData with an empty icon. A video first goes through initUploadData, which uploads
 * its cover and passes the returned URLs on as the icon. The category, the place and the file list
 * come from picker activities, and onActivityResult writes their results into the fields read at
 * publish time.
 */
package com.obriza.client.activity;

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
import com.obriza.client.bean.DongFileBean;
import com.obriza.client.bean.UploadBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.UploadBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.LogUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.ShareUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DongAddsActivity extends BaseActivity {

    @BindView(R.id.et_quan_text)
    ClearEditText mEtQuanText;

    @BindView(R.id.tv_quan_type)
    TextView mTvQuanType;

    @BindView(R.id.tv_quan_addr)
    TextView mTvQuanAddr;

    @BindView(R.id.recycler_view)
    RecyclerView mLvListView;

    private DongAddsAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * Selected media, shared by the adapter, the picker results, the background preparation and
     * both requests. The type of item 0 decides image or video handling for the whole post.
     */
    private List<DongFileBean.DataBean> mListBeen = new ArrayList<>();
    private List<DongFileBean.DataBean> mDataBean;

    /**
     * Category id returned by DongCateActivity for request 2 and sent as cate_id; it stays empty
     * until a category is picked.
     */
    private String mDongIdid = "";
    /**
     * Longitude and latitude kept as text and sent as lng and lat. Both stay "0" until
     * DongAddrActivity returns a place, after which each holds String.valueOf of a double, e.g.
     * "0.0" when the extra is missing.
     */
    private String mDongLngs = "0";
    private String mDongLats = "0";
    /**
     * Address text from DongAddrActivity, sent as location and shown in mTvQuanAddr.
     */
    private String mDongAddr = "";

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        showSuccessBody();
        setBaseMain("发布动态");
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        setBaseMoreListener("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is required first. The input's hint doubles as the error toast, so changing
                // the hint changes that message.
                if (StringUtils.isNull(mEtQuanText.getValue())) {
                    showToast(mEtQuanText.getHint().toString());
                    return;
                }
                // At least one image or video must be selected before any work starts.
                if (mListBeen == null || mListBeen.size() == 0) {
                    showToast("请添加图片或视频");
                    return;
                }

                showLoading("正在压缩");
                // Copying, cover extraction and video compression run off the UI thread. Each step
                // that touches views or starts a request is posted back with runOnUIThread.
                CommonUtils.runInThread(new Runnable() {
                    @Override
                    public void run() {
                        for (DongFileBean.DataBean item : mListBeen) {
                            /** step 1：copy选中的文件至项目路径*/
                            File path = ShareUtils.copyFile(mContext, item.getFileName(), item.getFilePath());
                            // The copy made by ShareUtils.copyFile replaces the item's path, so
                            // every later step and both uploads read the app-local copy.
                            String filePath = path.getPath();
                            item.setFilePath(filePath);
                            // Type 0 is an image and serves as its own cover. Any other type is
                            // treated as a video: a frame at time 0 is loaded, saved to a file,
                            // and that file becomes the cover.
                            if (item.getFileType() == 0) {
                                item.setFileLogo(filePath);
                            } else {
                                /** step 3：生成并保存视频封面图*/
                                Bitmap bitmap = ShareUtils.loadLogo(mContext, item.getFilePath(), 0L);
                                File file = ShareUtils.downFile(mContext, item.getFileName(), bitmap);
                                item.setFileLogo(file.getPath());
                            }
                        }

                        /** step 4：判断是否为图片*/
                        final DongFileBean.DataBean dataBean = mListBeen.get(0);
                        // Only the first item's type is checked. An image post skips compression
                        // and the cover upload and publishes with an empty icon.
                        if (dataBean.getFileType() == 0) {
                            CommonUtils.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    initDongAddsData("");
                                }
                            });
                            // Returning here keeps image posts out of the video steps below.
                            return;
                        }

                        /** step 5：判断视频*/
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            // A failure while reading the file or parsing its metadata lands in
                            // the catch. For example, a null value passed to Integer.parseInt
                            // throws there, and the video is then published uncompressed.
                            retriever.setDataSource(dataBean.getFilePath());

                            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                            int bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                            LogUtils.log("视频宽高" + width + "*" + height + "\n原始码率" + bitrate + "\n压缩码率" + 3000000);
                            // Videos above 3,000,000 bits per second are re-encoded at half width
                            // and height with that bitrate; for example, 1920x1080 at 8,000,000
                            // becomes 960x540 at 3,000,000. The path SiliCompressor returns
                            // replaces the item's path, and clips at or below the threshold are
                            // kept as they are.
                            if (bitrate > 3000000) {
                                File file = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                String out = SiliCompressor.with(mContext).compressVideo(dataBean.getFilePath(), file.getPath(), width / 2, height / 2, 3000000);
                                dataBean.setFilePath(out);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // The retriever is released on every path, and an error during
                                // release is only printed, so the upload still starts.
                                retriever.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        CommonUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // The cover is uploaded first so that its server URL can be sent
                                // as the post's icon.
                                initUploadData(dataBean.getFileLogo());
                            }
                        });
                    }
                });
            }
        });
    }

    private void initRecyclerView() {
        // A four-column vertical grid backed directly by mListBeen, so any change to that list
        // shows after notifyDataSetChanged.
        mManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new DongAddsAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mLvListView.setAdapter(mListAdapter);

        // Sets a 5dp gap between cells, converted to pixels. Edge, header/footer and start padding
        // are turned off, so only the inner gaps get spacing.
        int space = CommonUtils.dip2px(mContext, 5);
        SpaceDecoration decoration = new SpaceDecoration(space);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingHeaderFooter(false);
        decoration.setPaddingStart(false);
        mLvListView.addItemDecoration(decoration);
        mListAdapter.setOnLookClickListener(new DongAddsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_root_view:
                        // A position past the last list entry opens the media picker with the
                        // current selection. It uses request 0, so the result replaces the list.
                        if (position > (mListBeen.size() - 1)) {
                            Intent intent = new Intent(mContext, DongFileActivity.class);
                            DongFileBean bean = new DongFileBean();
                            bean.setListBeen(mListBeen);
                            intent.putExtra("data", bean);
                            startActivityForResult(intent, 0);
                        } else if (mListBeen != null && mListBeen.size() != 0 && mListBeen.get(0).getFileType() == 1) {
                            Intent intent = new Intent(mContext, DongFileActivity.class);
                            DongFileBean bean = new DongFileBean();
                            bean.setListBeen(mListBeen);
                            intent.putExtra("data", bean);
                            startActivityForResult(intent, 0);
                        }
                        break;

                    case R.id.iv_dong_more:
                        // Removes the tapped item and then refreshes the whole adapter rather than
                        // a single position.
                        mListBeen.remove(position);
                        mListAdapter.notifyDataSetChanged();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Opens the category picker (request 2) or the place picker (request 3). These codes select
     * the branch in onActivityResult.
     */
    @OnClick({R.id.tv_quan_type, R.id.tv_quan_addr})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_quan_type:
                startActivityForResult(new Intent(mContext, DongCateActivity.class), 2);
                break;

            case R.id.tv_quan_addr:
                startActivityForResult(new Intent(mContext, DongAddrActivity.class), 3);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only when resultCode is 0, the code DongCateActivity passes to
        // setResult, and an intent came back. Anything else leaves the state unchanged.
        if (resultCode != 0 || data == null) {
            return;
        }

        switch (requestCode) {
            case 0://本地图片
                // The picker's list is copied into the same list object the adapter holds,
                // replacing the old selection.
                DongFileBean fileBean = (DongFileBean) data.getSerializableExtra("data");
                mListBeen.clear();
                mListBeen.addAll(fileBean.getListBeen());
                mListAdapter.notifyDataSetChanged();

                break;

            case 1://视频封面
                String logo = data.getStringExtra("dong_logo");
                // Request 1 sets the cover of item 0, the item used as the video cover. It expects
                // the list to be non-empty.
                DongFileBean.DataBean bean = mListBeen.get(0);
                bean.setFileLogo(logo);
                mListAdapter.notifyDataSetChanged();

                break;

            case 2://动态分区
                mDongIdid = data.getStringExtra("dong_id");
                String name = data.getStringExtra("dong_name");
                mTvQuanType.setText(name);

                break;

            case 3://动态地址
                // Coordinates arrive as doubles, defaulting to 0, and are stored as text ready for
                // the request map.
                mDongLngs = String.valueOf(data.getDoubleExtra("lngs", 0d));
                mDongLats = String.valueOf(data.getDoubleExtra("lats", 0d));
                mDongAddr = data.getStringExtra("addr");
                mTvQuanAddr.setText(mDongAddr);


            default:
                break;
        }
    }

    /**
     * 上传文件
     */
    private void initUploadData(String logo) {
        // Uploads either the single cover at logo or, when logo is null or empty, every selected
        // file. The files are sent as parts named "files".
        String url = Constant.URL + "admin/fileupload/multifileupload";
        List<File> files = new ArrayList<>();
        if (!StringUtils.isNull(logo)) {
            files.add(new File(logo));
        } else {
            for (int i = 0; i < mListBeen.size(); i++) {
                files.add(new File(mListBeen.get(i).getFilePath()));
            }
        }
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().upload()
                .url(url)
                .files("files", files)
                .enqueue(new GsonResHandler<UploadBean>() {
                    @Override
                    public void onSuccess(int statusCode, UploadBean response) {
                        if (isFinishing()) {
                            return;
                        }

                        // On code 200 with data, the returned relative URLs are joined with commas
                        // in response order and passed as the icon to the publish request. For
                        // example, "a.jpg" and "b.jpg" give "a.jpg,b.jpg", and a single entry
                        // gives just its URL.
                        if (response.getCode() == 200 && response.getData() != null) {
                            hintLoading();
                            List<UploadBean.DataBean> data = response.getData();
                            String download_url = "";
                            for (int i = 0; i < data.size(); i++) {
                                if (i == (data.size() - 1)) {
                                    download_url = String.format("%s%s", download_url, data.get(i).getRelative_url());
                                } else {
                                    download_url = String.format("%s%s%s", download_url, data.get(i).getRelative_url(), ",");
                                }
                            }
                            initDongAddsData(download_url);

                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String response) {
                        // Callbacks that arrive after the activity has started finishing do
                        // nothing, so no dialog is shown on a closing screen.
                        if (isFinishing()) {
                            return;
                        }
                        showError(response);
                    }
                });
    }

    /**
     * 发布动态
     */
    private void initDongAddsData(String icon) {
        // Sends one multipart request. The text fields come from the picked category, the text and
        // the place, and every selected file is attached as file[0], file[1] and so on, in list
        // order.
        String url = Constant.URL + "community/publish";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("cate_id", mDongIdid);
        params.put("title", "发布动态");
        params.put("content", mEtQuanText.getValue());
        // The post type follows item 0: an image gives "2" and a video gives "3". The publish
        // check guarantees the list is non-empty by this point.
        params.put("type", mListBeen.get(0).getFileType() == 0 ? "2" : "3");
        params.put("lng", mDongLngs);
        params.put("lat", mDongLats);
        params.put("location", mDongAddr);
        params.put("status", "1");
        // Empty for image posts; for video posts, the comma-joined cover URLs from initUploadData.
        params.put("icon", icon);

        Map<String, File> files = new HashMap<>();
        for (int i = 0; i < mListBeen.size(); i++) {
            files.put("file[" + i + "]", new File(mListBeen.get(i).getFilePath()));
        }
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().upload()
                .url(url)
                .params(params)
                .files(files)
                .enqueue(new GsonResHandler<UploadBean>() {
                    @Override
                    public void onSuccess(int statusCode, UploadBean response) {
                        if (isFinishing()) {
                            return;
                        }

                        // On success, the screen opens DongMineActivity and finishes itself.
                        if (response.getCode() == 200) {
                            showSuccess(response.getMsg());
                            ActivityUtils.launchActivity(mContext, DongMineActivity.class);
                            finish();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String response) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(response);
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_dong_adds;
    }
}
