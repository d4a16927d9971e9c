/*
 * Offers a WeChat share of a goods item and, for goods type "7", a download action. After build
 * stores the item, a tap first requires a saved app token and then a saved mobile number, and
 * opens the login or mobile-editing screen when either is missing. The WeChat action loads the
 * goods logo as a Bitmap, shrinks it into a thumbnail, and sends either a video message for type
 * "0" or a mini-program card whose page path depends on the goods type, in both cases to a chat
 * session. The download action only reports "down" to the listener.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obriza.client.R;
import com.obriza.client.activity.EditMobiActivity;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareSdkDialog extends BaseDialog {

    public ShareSdkDialog(Context context) {
        super(context);
    }

    /**
     * Set by build; the WeChat branch returns early while it is null.
     */
    private GoodPaysBean.DataBean mDataBean;

    public ShareSdkDialog build(GoodPaysBean.DataBean dataBean) {
        mDataBean = dataBean;
        // Only goods type "7" offers the download entry.
        if (StringUtils.isEqual(dataBean.getGoodType(), "7")) {
            findViewById(R.id.tv_share_down).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_share_down).setVisibility(View.GONE);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        return this;
    }

    @OnClick({R.id.tv_share_wxin, R.id.tv_share_down})
    public void onViewClicked(View view) {
        // Login is checked before the mobile number, so a user missing both is sent to login
        // first, and either redirect ends the click without sharing.
        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            ActivityUtils.launchActivity(mContext, LoginActivity.class);
            return;
        }
        if (StringUtils.isNull(SPUtils.getString(mContext, "mineMobi", ""))) {
            ActivityUtils.launchActivity(mContext, EditMobiActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_share_wxin:
                if (mDataBean == null) {
                    return;
                }
                showLoading(mContext.getResources().getString(R.string.is_loading));
                // The send happens in onResourceReady, after the dismiss() below has already
                // closed the dialog, and the loading hint is hidden there first.
                Glide.with(mContext).load(mDataBean.getGoodLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        hintLoading();
                        // Type "0" becomes a video message. Every other type becomes a
                        // mini-program card, including types that have no case in shareMini.
                        if (StringUtils.isEqual(mDataBean.getGoodType(), "0")) {
                            shareVideo(resource);
                        } else {
                            shareMini(resource);
                        }
                    }
                });
                dismiss();
                break;
            case R.id.tv_share_down:
                if (mListener != null) {
                    // Downloading is left to the listener inherited from the base dialog, which
                    // receives the string "down"; with no listener the tap only closes the dialog.
                    mListener.onResult("down");
                }
                dismiss();
                break;
        }
    }

    private void shareVideo(Bitmap resource) {
        WXVideoObject video = new WXVideoObject();
        // The video link comes from backNotifyUrl, and the goods name serves as both title and
        // description.
        video.videoUrl = mDataBean.getBackNotifyUrl();
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = mDataBean.getGoodName();
        msg.description = mDataBean.getGoodName();
        msg.thumbData = getThumb(resource);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each request its own transaction string.
        req.transaction = "video" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the message to a chat rather than to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        api.sendReq(req);
    }

    private void shareMini(Bitmap resource) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://about.example/static/aboutUs/index.html";
        // The mini-program type is 0 (release) when Constant.URL equals one fixed API base
        // address, and 2 (preview) otherwise.
        miniProgramObj.miniprogramType = Constant.URL.equals("https://api.example/apis/") ? 0 : 2;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        // The goods type picks the mini-program page and the query key for getGoodCode, so type
        // "3" with code 12 gives "/subPackages/children/setMeal?id=12". Types "9" and "10" also
        // append getOrderId as a second parameter, and any other type leaves path unset.
        switch (mDataBean.getGoodType()) {
            case "1":
                miniProgramObj.path = "/subPackages/children/PlatformSharingPage?cardId=" + mDataBean.getGoodCode();
                break;
            case "2":
                miniProgramObj.path = "/subPackages/children/ExclusiveSharingPage?cardId=" + mDataBean.getGoodCode();
                break;
            case "3":
                miniProgramObj.path = "/subPackages/children/setMeal?id=" + mDataBean.getGoodCode();
                break;
            case "4":
                miniProgramObj.path = "/subPackages/children/luckyDrawSharingPage?id=" + mDataBean.getGoodCode();
                break;
            case "5":   // 邀请有礼
                miniProgramObj.path = "/subPackages/children/PoliteInvitation?recommendCode2=" + mDataBean.getGoodCode();
                break;
            case "6":   // VIP专区
                miniProgramObj.path = "/subPackages/children/VIParea?promotionId=" + mDataBean.getGoodCode();
                break;
            case "7":
                miniProgramObj.path = "/subPackages/children/productDetails?id=" + mDataBean.getGoodCode();
                break;
            case "8":   // 超级VIP
                miniProgramObj.path = "/subPackages/children/superVip?id=" + mDataBean.getGoodCode();
                break;
            case "9":   // ESOP
                miniProgramObj.path = "/subPackages/childrenTwo/esopGoodsDetails?recommendCode2=" +
                        mDataBean.getGoodCode() + "&id=" + mDataBean.getOrderId();
                break;
            case "10":
                miniProgramObj.path = "/subPackages/children/manyPersonGroupGoodsDetails?groupId=" +
                        mDataBean.getGoodCode() + "&goodsPoolId=" + mDataBean.getOrderId();
                break;
            default:
                break;
        }
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = mDataBean.getGoodName();
        msg.description = mDataBean.getGoodName();
        msg.thumbData = getThumb(resource);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        api.sendReq(req);
    }

    /**
     * The logo is scaled to exactly 300 by 240 pixels whatever its shape, so a 600 by 600 logo is
     * squeezed into a 5:4 thumbnail.
     */
    private byte[] getThumb(Bitmap bitmap) {
        // 缩略图
        int THUMB_SIZE_W = 300;
        int THUMB_SIZE_H = 240;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE_W, THUMB_SIZE_H, true);

        return bmpToByte(thumbBmp);
    }

    private byte[] bmpToByte(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // JPEG at quality 100 keeps the most detail but gives the largest byte size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        byte[] bytes = os.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, so the bytes taken above are already
        // complete.
        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_share_sdk;
    }

    @Override
    protected void initView(View view) {
    }
}
