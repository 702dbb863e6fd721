/*
 * Uploads local images to OSS one at a time while a dialog shows overall progress, and reports the
 * outcome as events on EventBus. upPictures validates the list, works out the remote path each
 * local image will get, and returns the complete list of final URLs at once, before any upload has
 * finished. Entries containing "http" pass through unchanged. The uploads then run as a chain: the
 * handler starts one put, and each success posts a message for the next entry in upList until
 * curNumFinish reaches totalNum. Progress for the chain lives in fields of the singleton, so only
 * one batch should run at a time.
 */
package com.dorveza.wangxs.qiantu.factory.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.http.HttpUtil;
import com.dorveza.wangxs.qiantu.utils.AppUtils;
import com.dorveza.wangxs.qiantu.utils.CalcUtils;
import com.dorveza.wangxs.qiantu.utils.LogUtils;
import com.dorveza.wangxs.qiantu.utils.Md5Utils;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.views.AliyunDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AliyunService {
    private static AliyunService aliyunService;
    private static OSS oss;
    long currentSize1;//每次回调的大小可能不一样
    /**
     * Local paths in upload order. During a batch, curNumFinish is the index of the next one to
     * upload.
     */
    List<String> upList = new ArrayList<>();
    /**
     * Total size in bytes of every local file in the batch, used as the denominator of the
     * progress percentage.
     */
    Long sizeTotal = 0L;
    int totalNum = 0;
    int curNumFinish = 0;
    AliyunDialog dialogPopup;
    /**
     * nowTotal is the total size reported by the latest progress callback of the current file. It
     * is added to nextTotal when that file succeeds, so nextTotal counts the bytes of finished
     * files.
     */
    long nowTotal;
    long nextTotal;
    /**
     * The running upload, kept so the dialog's cancel button can cancel it.
     */
    OSSAsyncTask task;

    /**
     * The first call builds both the singleton and the shared OSS client through init.
     */
    public static AliyunService getInstance() {
        if (aliyunService == null) {
            init();
        }
        return aliyunService;
    }

    private static void init() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.AccessKeyId, Constants.AccessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(999000);//连接超时
        conf.setSocketTimeout(500000);//socket超时
        conf.setMaxConcurrentRequest(10);//最大并发请求数
        //重试最大次数
        conf.setMaxErrorRetry(2);
        // Locally the bucket gets a domain of its own that never resolves (".invalid"), and the local
        // server takes its requests as the proxy.
        if (HttpUtil.getUrlStatus() == HttpUtil.UrlStatus.LOCAL) {
            conf.setProxyHost(android.net.Uri.parse(HttpUtil.HTTP_TOURIST).getHost());
            conf.setProxyPort(android.net.Uri.parse(HttpUtil.HTTP_TOURIST).getPort());
        }
        // The client gets the application context, so the singleton never holds on to an activity.
        // The endpoint is a placeholder in the local setup and Constants.endpoint otherwise.
        oss = new OSSClient(AppUtils.getAppContext().getApplicationContext(),
                HttpUtil.getUrlStatus() == HttpUtil.UrlStatus.LOCAL ? "http://oss.invalid" : Constants.endpoint, credentialProvider, conf);
        aliyunService = new AliyunService();

    }
    /**
     * Resets the per-batch progress counters. totalNum is left alone here because upPictures
     * counts it just before calling this.
     */
    public void initData(){
        curNumFinish =0;
        nowTotal =0;
        nextTotal =0;
        sizeTotal =0l;
        upList.clear();
    }

    /**
     * @param imagePath
     * @param activity
     * @return 本地图片不存在返回null
     */
    public List<String> upPictures(List<String> imagePath, Activity activity) {
        // A null or empty list returns null without showing a dialog. A missing local file also
        // returns null, so callers cannot tell the two cases apart.
        if (imagePath==null||imagePath.size()==0) {
            return null;
        }
        dialogPopup = new AliyunDialog(activity);
        dialogPopup.show();
        totalNum = 0;
        // The first pass only validates. Any local path whose file is missing closes the dialog
        // and aborts before anything is queued or any counter is reset. A path counts as remote if
        // it contains "http" anywhere, not only at its start.
        for (String s : imagePath) {
            if (s.indexOf("http") < 0) {//本地图片
                if (!new File(s).exists()) {
                    //如果这张图片本地找不到就直接返回，不上传
                    dialogPopup.dismiss();
                    return null;
                }
                totalNum++;
            }
        }
        initData();
        List<String> backList = new ArrayList<>();
        for (String s : imagePath) {
            if (s.indexOf("http") < 0) {//本地图片
                sizeTotal += new File(s).length();
                String aliyunPicturePath = getAliyunPicturePath(s);
                backList.add(HttpUtil.upImagePathAll + aliyunPicturePath);
                upList.add(s);
            } else {
                backList.add(s);
            }
        }
        // With no local files nothing is uploaded, but the success event is still posted after a
        // one-second delay, so callers can wait on the same event in both cases.
        if (totalNum == 0) {//都是网络图片
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.ALIYUN_UP_IMAGE_SUCCESS, 0));
                    dialogPopup.dismiss();
                }
            }, 1000);
            return backList;
        }
        // Starts the chain with the first local file. The list returned here is already final,
        // even though its uploads are still pending.
        handler.obtainMessage(0, upList.get(0)).sendToTarget();
        return backList;
    }

    /**
     * Runs on the handler's thread and updates only while the dialog is showing. The numerator
     * combines the bytes of finished files (nextTotal) with the bytes sent so far of the current
     * file (currentSize1), measured against sizeTotal. Any result at or above 100 is shown as 100.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            if (dialogPopup != null && dialogPopup.isShowing()) {
                try {
                    double div = CalcUtils.div(Double.longBitsToDouble((nextTotal + currentSize1) * 100), Double.longBitsToDouble(sizeTotal), 2);
                    if (div >= 100) {
                        div = 100.00;
                    }
                    dialogPopup.setText(div);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * A Handler built without a Looper binds to the thread that constructs this object. new
     * Handler() throws on a thread with no Looper, so the first getInstance and upPictures must
     * run on a Looper thread, normally the main one.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message what 0 carries the local path to upload. It is used for the first file and
            // for each next file posted from onSuccess.
            if (msg.what == 0) {
                final String image = (String) msg.obj;
                String aliyunPicturePath = getAliyunPicturePath(image);
                PutObjectRequest put = new PutObjectRequest(HttpUtil.allimage, aliyunPicturePath, image);
                // Progress callbacks only record the latest sizes and post runnableUi to the
                // handler, rather than touching the dialog themselves.
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        nowTotal = totalSize;
                        currentSize1 = currentSize;
                        handler.post(runnableUi);
                    }
                });
                // The cancel listener is replaced for every file, so it always refers to the
                // newest task. The next file is started only from onSuccess, so cancelling ends
                // the whole batch.
                dialogPopup.getCancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.s("取消");
                        task.cancel();//OSS进行请求取消
                        if (dialogPopup != null) {
                            dialogPopup.dismiss();
                        }
                    }
                });
                task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // curNumFinish is also the index of the next file. After the first of
                        // three files succeeds it is 1, so upList.get(1) goes next. When it equals
                        // totalNum, the batch is done and the success event is posted.
                        curNumFinish++;
                        nextTotal += nowTotal;
                        if (curNumFinish == totalNum) {

                            dialogPopup.dismiss();
                            EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.ALIYUN_UP_IMAGE_SUCCESS, 0));
                        } else {
                            handler.obtainMessage(0, upList.get(curNumFinish)).sendToTarget();
                        }

                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // 请求异常
                        LogUtils.v("onFailure");
                        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.ALIYUN_UP_IMAGE_FAILS, 0));
                        if (dialogPopup != null) {
                            dialogPopup.dismiss();
                        }
                        // 客户端异常，比如网络异常等
                        if (clientException != null) {
                            // 本地异常如网络异常等
                            LogUtils.e("本地=" + clientException.toString());
                            clientException.printStackTrace();
                        }
                        // 服务异常
                        if (serviceException != null) {
                            // 服务异常
                            LogUtils.e("ErrorCode=" + serviceException.getErrorCode());
                            LogUtils.e("RequestId=" + serviceException.getRequestId());
                            LogUtils.e("HostId=" + serviceException.getHostId());
                            LogUtils.e("RawMessage=" + serviceException.getRawMessage());
                        }
                    }
                });
            }
        }
    };

    //路径拼装规则：upImagePath/md5前三位/md5第四到六位/md5(图片文件).文件后缀
    public String getAliyunPicturePath(String picturePath1) {
        // Objects are keyed by the file's MD5, so identical content always maps to the same path.
        // For example, a .jpg whose hash begins abcdef goes to upImagePath + "abc/def/" + hash +
        // ".jpg". A missing file gives an empty string. A name without a dot yields the whole name
        // as the suffix, because lastIndexOf returns -1 and substring then starts at 0.
        File file = new File(picturePath1);
        if (!file.exists()) return "";
        String name = file.getName();
        String suffix = name.substring(name.lastIndexOf(".") + 1);
        //获取文件md5
        String value = Md5Utils.md5(file);
        String top = value.substring(0, 3);//前三位
        String indexValue = value.substring(3, 6);
        return Constants.upImagePath + top + "/" + indexValue + "/" + value + "." + suffix;
    }
}
