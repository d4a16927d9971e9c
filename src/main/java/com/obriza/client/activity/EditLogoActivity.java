/*
 * Lets the user replace their profile image. They can take a photo with the camera or pick an
 * existing image. Either way the result is uploaded, and the returned path is saved to the
 * profile. Each button first asks for its permission through a fresh PermissionHelper, whose
 * onSuccess starts the PhotoUtils action. PhotoUtils gets its results through onActivityResult and
 * reports a file to the listener set up in initListener. That file flows from initUploadData into
 * initEditLogoData, which finishes the screen once the server returns 200.
 */
package com.obriza.client.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.UploadBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.PermissionHelper;
import com.obriza.client.utils.PhotoUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.ScreenUtils;
import com.obriza.client.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditLogoActivity extends BaseActivity {

    @BindView(R.id.iv_mine_logo)
    ImageView mIvMineLogo;

    /**
     * Replaced on every button tap. onRequestPermissionsResult always forwards to the latest one.
     */
    private PermissionHelper mHelper;
    /**
     * Created once in initListener from initView. The button handlers and onActivityResult both
     * depend on it being set first.
     */
    private PhotoUtils mPhotoUtils;


    @Override
    protected int initLayout() {
        return R.layout.activity_edit_logo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();


        setBaseMain("修改头像");

        // The preview height is set to the screen width in pixels.
        ViewGroup.LayoutParams layoutParams = mIvMineLogo.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth(mContext);
        mIvMineLogo.setLayoutParams(layoutParams);

        // A stored "mineLogo" value is shown as the current image. When it is absent or empty, the
        // bundled default drawable is shown instead.
        String handImg = SPUtils.getString(mContext, "mineLogo", "");

        if(StringUtils.isNull(handImg)){
            GlideUtils.loadWithDefult(R.drawable.ic_mine_logo, mIvMineLogo);
        }else{
            GlideUtils.loadWithDefult(handImg, mIvMineLogo);
        }


        initListener();
    }

    private void initListener(){
        mPhotoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(File file) {
                // Only a non-null file with a non-empty path starts the upload. Cancelling does
                // nothing, so the screen stays as it was.
                if (file != null && !StringUtils.isNull(file.getPath())) {
                    String imageOutPath = file.getPath();
                    initUploadData(imageOutPath);
                }
            }

            @Override
            public void onPhotoCancel() {
            }
        });

    }


    @OnClick({R.id.tv_mine_done, R.id.tv_mine_none})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The done button needs camera permission before it takes a picture. The other button
            // needs storage permission before it opens the picker.
            case R.id.tv_mine_done:
                // 创建请求权限回调
                mHelper = new PermissionHelper(this, new PermissionHelper.OnItemListener() {

                    @Override
                    public String[] getPermissions() {
                        return new String[]{Manifest.permission.CAMERA};
                    }

                    @Override
                    public void onSuccess() {
                        // 已经同意过了
                        mPhotoUtils.takePicture(EditLogoActivity.this);
                    }

                    @Override
                    public void onFailure() {
                        showError("未授予拍照权限");
                    }
                });
                // 请求权限
                mHelper.requestActivity();
                break;
            case R.id.tv_mine_none:
                // 创建请求权限回调
                mHelper = new PermissionHelper(this, new PermissionHelper.OnItemListener() {

                    @Override
                    public String[] getPermissions() {
                        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    }

                    @Override
                    public void onSuccess() {
                        // 已经同意过了
                        mPhotoUtils.selectPicture(EditLogoActivity.this);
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

    /**
     * Uploads the single chosen image. On code 200 with data, it passes the first returned
     * relative URL to initEditLogoData.
     */
    private void initUploadData(String logoPath) {
        String url = Constant.URL + "api/fileupload/multifileupload";

        List<File> list = new ArrayList<>();
        list.add(new File(logoPath));
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .upload()
                .url(url)
                .files("files", list)
                .enqueue(new GsonResHandler<UploadBean>() {
                    @Override
                    public void onSuccess(int statusCode, UploadBean response) {
                        // Skips handling when the screen is already finishing, so a late reply
                        // does not touch closed views.
                        if (isFinishing()) {
                            return;
                        }
                        if (response.getCode() == 200 && response.getData() != null) {
                            hintLoading();
                            List<UploadBean.DataBean> dataBeanList = response.getData();
                            // 编辑上传
                            initEditLogoData(dataBeanList.get(0).getRelative_url());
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

    /**
     * Posts the update for the stored "mineCode" user. Only handImg carries a value, while ptName
     * and sex are sent as empty strings. A 200 reply shows a toast and closes the screen.
     */
    private void initEditLogoData(String handImg) {
        String url = Constant.URL + "app/personCenter/update";
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtils.getString(mContext, "mineCode", ""));
        params.put("handImg", handImg);
        params.put("ptName", "");
        params.put("sex", "");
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
                            showToast("修改成功");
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
        // Only request codes 1, 2 and 3 are forwarded to PhotoUtils. Any other result is ignored,
        // and super is not called.
        if (requestCode == 1 ||
                requestCode == 2 ||
                requestCode == 3) {
            mPhotoUtils.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Forwards the permission result to the helper created by the last button tap, which then
     * starts the camera or picker or shows the denial message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 就在这里添加回调即可
        mHelper.requestPermissionsResult(requestCode, permissions, grantResults);
    }
}
