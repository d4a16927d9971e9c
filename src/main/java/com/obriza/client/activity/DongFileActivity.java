/*
 * Lets the user pick local images from the device media store in a three-column grid and hands the
 * picks back to the caller. The media query runs on a worker thread and its results are applied on
 * the UI thread. There, earlier picks passed in the launching intent's "data" extra are marked
 * selected again by file path. Taps move an item in or out of mXuanBeen while keeping every pick
 * the same type, with at most three images or one video. The title-bar action returns the
 * selection wrapped in a DongFileBean, or shows a toast when nothing is picked.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.DongFileAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.bean.DongFileBean;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DongFileActivity extends BaseActivity {

    /**
     * 文件列表
     */
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    /**
     * 暂无数据
     */
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * Every media item shown in the grid, shared with DongFileAdapter; each item's select flag
     * tracks whether it is in mXuanBeen.
     */
    private List<DongFileBean.DataBean> mListBeen = new ArrayList<>();
    private StaggeredGridLayoutManager mManager;
    private DongFileAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;

    private int mCurrentPage = 1;
    private int mTotleCount = 10;

    /**
     * Null until a media load finishes, then points at mListBeen; initData starts a load only
     * while it is null.
     */
    private List<DongFileBean.DataBean> mDataBean;
    /**
     * Picked items in tap order; the first entry's file type decides which kind may be added next.
     */
    private List<DongFileBean.DataBean> mXuanBeen = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_dong_file;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("选择图片");
        initListener();
        initRecyclerView();
    }

    /**
     * 设置Listener
     */
    private void initListener() {
        // The title-bar action refuses an empty selection; otherwise it sets result code 0 with
        // the picks under the "data" extra and closes.
        setBaseMoreListener("选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mXuanBeen == null || mXuanBeen.size() == 0) {
                    showToast("请选择图片");
                    return;
                }
                Intent intent = new Intent();
                DongFileBean dongFileBean = new DongFileBean();
                dongFileBean.setListBeen(mXuanBeen);
                intent.putExtra("data", dongFileBean);
                setResult(0, intent);
                finish();
            }
        });
        mLvListView.setOnRefreshListener(new OnRefreshListener() {     //刷新
            @Override
            public void onRefresh() {
                // Clearing mDataBean is what lets initData load again.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {     //加载更多
            @Override
            public void onLoadMore() {
                // Compares the list size with (mCurrentPage - 1) * 10; the media load never raises
                // mCurrentPage, so this passes only on an empty list. Example: with 25 images
                // loaded, 25 != 0 and the list is marked as having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initDongFileData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    /**
     * 文件列表
     */
    private void initRecyclerView() {
        // Three spans give a three-column grid.
        mManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new DongFileAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // 10 dp converted to pixels for this screen, applied between items and along the edges.
        int space10 = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration mDecoration = new SpaceDecoration(space10);
        mDecoration.setPaddingEdgeSide(true);
        mDecoration.setPaddingHeaderFooter(false);
        mDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(mDecoration);

        // Pull-to-refresh and load-more are both off; the whole media set arrives in a single
        // load.
        mLvListView.setRefreshEnabled(false);
        mLvListView.setLoadMoreEnabled(false);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new DongFileAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // Only taps on iv_dong_more change the selection.
                switch (view.getId()) {
                    case R.id.iv_dong_more:
                        DongFileBean.DataBean dataBean = mListBeen.get(position);
                        // Deselecting clears the flag and removes the first pick with the same
                        // file path.
                        if (dataBean.isSelect()) {
                            dataBean.setSelect(false);
                            for (int i = 0; i < mXuanBeen.size(); i++) {
                                if (mXuanBeen.get(i).getFilePath().equals(dataBean.getFilePath())) {
                                    mXuanBeen.remove(i);
                                    break;
                                }
                            }
                        } else {
                            // Limits are checked against the first pick, since these rules keep
                            // all picks one type. Example: with three images picked, a fourth
                            // image hits the size-3 branch and nothing changes; tapping a video
                            // while any image is picked hits the type mismatch.
                            if (mXuanBeen != null && mXuanBeen.size() != 0) {
                                if (mXuanBeen.get(0).getFileType() != dataBean.getFileType()) {
                                    showError("不能同时选择图片和视频");
                                    return;
                                } else if (mXuanBeen.get(0).getFileType() == 0 && mXuanBeen.size() == 3) {
                                    showError("最多只能选择3张图片");
                                    return;
                                } else if (mXuanBeen.get(0).getFileType() == 1 && mXuanBeen.size() == 1) {
                                    showError("最多只能选择1个视频");
                                    return;
                                }
                            }
                            dataBean.setSelect(true);
                            mXuanBeen.add(dataBean);
                        }
                        // Both the inner adapter and its wrapper are refreshed so the changed
                        // select flags show.
                        mListAdapter.notifyDataSetChanged();
                        mBaseAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads only when nothing has been loaded yet.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initDongFileData();
        }
    }

    /**
     * 本地图片
     */
    private void initDongFileData() {
        // The query runs off the UI thread. Rows are collected in a local list and merged into
        // mListBeen only on the UI thread, so the adapter's list never changes from the worker.
        CommonUtils.runInThread(new Runnable() {
            @Override
            public void run() {
                final List<DongFileBean.DataBean> loaded = new ArrayList<>();
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] mCols = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME};
                // Only the row id and display name are fetched; a null cursor leaves the result
                // empty.
                Cursor mImageCursor = getContentResolver().query(mImageUri, mCols, null, null, null);
                //遍历
                if (mImageCursor != null) {
                    while (mImageCursor.moveToNext()) {
                        //获取对应列的id和名称
                        String mImageId = mImageCursor.getString(mImageCursor.getColumnIndex(mCols[0]));
                        String mImageName = mImageCursor.getString(mImageCursor.getColumnIndex(mCols[1]));
                        //获取完整路径
                        String filePath = mImageUri + "/" + mImageId;
                        loaded.add(new DongFileBean.DataBean(mImageName, filePath, filePath, 0));
                    }
                    mImageCursor.close();
                }
                CommonUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the view updates if the activity closed while the query ran.
                        if (isFinishing())
                            return;
                        mLvListView.refreshComplete(10);
                        showSuccessBody();
                        mListBeen.addAll(loaded);
                        // Storing the list marks the load as done for initData.
                        mDataBean = mListBeen;
                        // The launching intent must carry a DongFileBean under "data" holding the
                        // earlier picks. These are added to mXuanBeen, and grid entries with an
                        // equal file path are flagged selected.
                        DongFileBean data = (DongFileBean) getIntent().getSerializableExtra("data");
                        mXuanBeen.addAll(data.getListBeen());
                        for (DongFileBean.DataBean xuanBean : mXuanBeen) {
                            for (DongFileBean.DataBean dataBean : mListBeen) {
                                if (xuanBean.getFilePath().equals(dataBean.getFilePath())) {
                                    dataBean.setSelect(true);
                                }
                            }
                        }
                        mListAdapter.notifyDataSetChanged();
                        mBaseAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * 本地视频
     */
    private void initDongFileData2() {
        // Video version of the load: the same query against the video collection, adding entries
        // of file type 1 to mListBeen as rows are read.
        CommonUtils.runInThread(new Runnable() {
            @Override
            public void run() {
                Uri mVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] mCols = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME};
                Cursor mVideoCursor = getContentResolver().query(mVideoUri, mCols, null, null, null);
                //遍历
                if (mVideoCursor != null) {
                    while (mVideoCursor.moveToNext()) {
                        //获取对应列的id和名称
                        String mVideoId = mVideoCursor.getString(mVideoCursor.getColumnIndex(mCols[0]));
                        String mVideoName = mVideoCursor.getString(mVideoCursor.getColumnIndex(mCols[1]));
                        //获取完整路径
                        String filePath = mVideoUri + "/" + mVideoId;
                        mListBeen.add(new DongFileBean.DataBean(mVideoName, filePath, filePath, 1));
                    }
                    mVideoCursor.close();
                }
                CommonUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing())
                            return;
                        mLvListView.refreshComplete(10);
                        showSuccessBody();
                        // As in the image load, marks loading done and restores earlier picks from
                        // the "data" extra.
                        mDataBean = mListBeen;
                        DongFileBean data = (DongFileBean) getIntent().getSerializableExtra("data");
                        mXuanBeen.addAll(data.getListBeen());
                        for (DongFileBean.DataBean xuanBean : mXuanBeen) {
                            for (DongFileBean.DataBean dataBean : mListBeen) {
                                if (xuanBean.getFilePath().equals(dataBean.getFilePath())) {
                                    dataBean.setSelect(true);
                                }
                            }
                        }
                        mListAdapter.notifyDataSetChanged();
                        mBaseAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
