/*
 * Shows two payment-code images for one of three coupon types. The type comes from the "type"
 * extra and can be changed from a bottom dialog. initView maps type "1", "2" or "3" to an icon and
 * a label. initData posts getPaymentCode only while mDataBean is null, and a successful reply
 * decodes two Base64 images into the two ImageViews. Picking a type in the dialog updates
 * mCodeType, clears mDataBean and calls initData, so a new request goes out; replies to an earlier
 * type are ignored. initOnesCode and initTwosCode instead draw a barcode and a QR code locally on
 * a background thread.
 */
package com.obriza.client.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CodeInfoBean;
import com.obriza.client.dialog.BottomDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @文件描述: 二维码activity
 */
public class CodeInfoActivity extends BaseActivity {

  @BindView(R.id.iv_code_ones) ImageView mIvCodeOnes;
  @BindView(R.id.iv_code_twos) ImageView mIvCodeTwos;
  @BindView(R.id.iv_code_type) ImageView mIvCodeType;
  @BindView(R.id.tv_code_type) TextView mTvCodeType;
  /**
   * Coupon type as a string, "1" to "3"; it is both the request parameter and the key for the icon
   * and label.
   */
  private String mCodeType;
  /**
   * Last fetched codes; while it is non-null, initData makes no request.
   */
  private CodeInfoBean.DataBean mDataBean;

  @Override
  protected int initLayout() {
    return R.layout.activity_code_info;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    showSuccessBody();
    setBaseMain("付款码");
    setBaseBack(R.drawable.shape_reds_dona);

    mCodeType = getIntent().getStringExtra("type");
    // Any value other than "1", "2" or "3" leaves the icon and label as the layout defines them.
    switch (mCodeType) {
      case "1":
        mIvCodeType.setImageResource(R.drawable.ic_xiao_xian);
        mTvCodeType.setText("直购券");
        break;
      case "2":
        mIvCodeType.setImageResource(R.drawable.ic_xiao_zhes);
        mTvCodeType.setText("抵扣券");
        break;
      case "3":
        mIvCodeType.setImageResource(R.drawable.ic_xiao_zuan);
        mTvCodeType.setText("专享券");
        break;
      default:
    }
  }

  @Override
  protected void initData() {
    super.initData();
    if (mDataBean == null) {
      initCodeInfoData();
    }
  }

  /**
   * 获取二维码信息
   */
  private void initCodeInfoData() {
    String url = Constant.URL + "app/homePage/getPaymentCode";
    Map<String, String> mapTag = new HashMap<>();
    mapTag.put("couponType", mCodeType);
    // Captures the type this request was sent for, so the response can be matched against the
    // current selection.
    final String requestType = mCodeType;
    OkDroid.getInstance()
        .post()
        .url(url)
        .jsonParams(mapTag)
        .tag(this)
        .enqueue(new GsonResHandler<CodeInfoBean>() {
          @Override
          public void onSuccess(int state, CodeInfoBean entity) {
            // If the user picked another type while this request was in flight, the stale reply is
            // discarded and cannot overwrite the newer codes.
            if (isFinishing() || !requestType.equals(mCodeType)) {
              return;
            }
            if (entity.getCode() == 200 && entity.getData() != null) {
              showSuccessBody();
              CodeInfoBean.DataBean data = entity.getData();
              mDataBean = data;

              // 设置二维码
              String one_str = data.getOneCode().split(",")[1];
              // BitmapFactory returns null for bytes it cannot decode, which leaves the ImageView
              // without an image.
              byte[] decode = Base64.decode(one_str, Base64.DEFAULT);
              Bitmap bitmap =
                  BitmapFactory.decodeByteArray(decode, 0, decode.length);
              mIvCodeOnes.setImageBitmap(bitmap);

              String two_str = data.getTwoCode().split(",")[1];
              byte[] decode_two = Base64.decode(two_str, Base64.DEFAULT);
              Bitmap bitmaps =
                  BitmapFactory.decodeByteArray(decode_two, 0, decode_two.length);
              mIvCodeTwos.setImageBitmap(bitmaps);
            } else if (entity.getCode() == 501 || entity.getCode() == 508) {
              showLoginBody();
            } else {
              showErrorBody();
            }
          }

          @Override
          public void onFailed(int state, String msg) {
            if (isFinishing()) {
              return;
            }
            showErrorBody();
          }
        });
  }

  /**
   * 一维码图片
   */
  private void initOnesCode(final String code_info) {
    new AsyncTask<Void, Void, Bitmap>() {
      @Override
      protected Bitmap doInBackground(Void... params) {
        // Barcode size is 300 × 60 dp and its text is 12 sp, all converted to pixels before
        // encoding.
        int codeWidth = CommonUtils.dp2px(mContext, 300);
        int codeHeight = CommonUtils.dp2px(mContext, 60);
        int codeTextSize = CommonUtils.sp2px(mContext, 12);
        return QRCodeEncoder.syncEncodeBarcode(code_info, codeWidth, codeHeight, codeTextSize);
      }

      @Override
      protected void onPostExecute(Bitmap bitmap) {
        // onPostExecute runs on the main thread, so it can hide the loading view and set the
        // bitmap.
        hintLoading();
        mIvCodeOnes.setImageBitmap(bitmap);
      }
    }.execute();
  }

  /**
   * 二维码图片
   */
  private void initTwosCode(final String code_info) {
    new AsyncTask<Void, Void, Bitmap>() {
      @Override
      protected Bitmap doInBackground(Void... params) {
        // The QR code is a 150 dp square, converted to pixels.
        int codeHeight = CommonUtils.dp2px(mContext, 150);
        return QRCodeEncoder.syncEncodeQRCode(code_info, codeHeight);
      }

      @Override
      protected void onPostExecute(Bitmap bitmap) {
        hintLoading();
        mIvCodeTwos.setImageBitmap(bitmap);
      }
    }.execute();
  }

  @OnClick(R.id.ll_code_type)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.ll_code_type) {
      List<String> list = new ArrayList<>();
      list.add("直购券");
      list.add("抵扣券");
      list.add("专享券");
      BottomDialog bottomDialog = new BottomDialog(mContext);
      bottomDialog.build(list, -1);
      bottomDialog.setOnChooseListener(new BottomDialog.OnChooseListener() {
        @Override
        public void onChooseResult(int position, String result) {
          // The dialog's zero-based position becomes the type string: position 0 gives "1" and
          // position 2 gives "3".
          mCodeType = position + 1 + "";

          switch (mCodeType) {
            case "1":
              mIvCodeType.setImageResource(R.drawable.ic_xiao_xian);
              mTvCodeType.setText("直购券");
              break;
            case "2":
              mIvCodeType.setImageResource(R.drawable.ic_xiao_zhes);
              mTvCodeType.setText("抵扣券");
              break;
            case "3":
              mIvCodeType.setImageResource(R.drawable.ic_xiao_zuan);
              mTvCodeType.setText("专享券");
              break;
            default:
          }

          // Clearing the cached codes is what lets initData send a new request for the chosen
          // type.
          mDataBean = null;
          initData();
        }
      });
      bottomDialog.show();
    }
  }
}
