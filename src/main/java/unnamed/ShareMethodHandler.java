/*
 * Answers method-channel calls from the app's UI layer for three groups, chosen by the index given
 * at construction. Index 0 handles Douyin product links, authorization and video publishing, index
 * 1 handles Kuaishou app launch, authorization and publishing, and any other index only reports
 * the app's files directory. Each call either answers the MethodResult directly or hands it to a
 * holder that answers later, once the external app reports back: DouyinPendingResult for Douyin,
 * and the activity's pendingKwaiAuthResult for Kuaishou authorization. The activity's
 * douyinSdkInitialized and kwaiSdkInitialized flags make each SDK's setup run once, lazily, on the
 * first call that needs it, and the Douyin setup must run before DouyinSdk.create.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.core.content.FileProvider;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.core.OpenServiceManager;
import com.bytedance.sdk.open.aweme.core.service.OpenDouYinAppService;
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;
import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity;
import com.ecomvideo.ecom_video_app.MainActivity;
import com.kwai.auth.login.kwailogin.applogin.AuthScopes;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Several instances can share one activity, each registered with a different index; the index
 * never changes after construction and picks the branch on every call.
 */
public final class ShareMethodHandler implements MethodCallHandler {
    public final int index;
    /**
     * Supplies the package manager, cache and files directories, and the activity that external
     * apps are launched from; it also carries the init flags and the Kuaishou pending result that
     * calls share.
     */
    public final MainActivity activity;

    public ShareMethodHandler(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodResult methodResult) {
        // Unknown indexes fall to the default branch, which only answers appFilesDir and reports
        // every other method as not implemented.
        switch (this.index) {
            case 0: {
                MainActivity mainActivity = this.activity;
                switch (methodCall.method) {
                    case "openProduct": {
                        // A missing or blank url returns false rather than an error, so the caller
                        // only learns whether a link was opened.
                        String url_ = methodCall.argument("url");
                        if (url_ == null || StringChecks.isBlank(url_)) {
                            methodResult.success(false);
                            return;
                        }
                        Uri uri_ = Uri.parse(url_);
                        boolean launched_ = false;
                        // Tries each package in DouyinPackages.ALL in order and stops at the first
                        // one that both resolves and starts. A package that does not resolve, or
                        // that throws on start, is logged and skipped, so launched_ stays false
                        // only when every package failed.
                        for (String packageName : DouyinPackages.ALL) {
                            // Pinning the intent to one package restricts resolution to that
                            // single app, so resolveActivity below tests exactly the package being
                            // tried.
                            Intent intent_ = new Intent(Intent.ACTION_VIEW, uri_);
                            intent_.setPackage(packageName);
                            intent_.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Checking resolution first avoids the exception startActivity throws
                            // when the package is absent or cannot handle the uri.
                            if (intent_.resolveActivity(mainActivity.getPackageManager()) == null) {
                                Log.d("LumenDouyin", "No matching activity in " + packageName + " for " + uri_);
                                continue;
                            }
                            try {
                                mainActivity.startActivity(intent_);
                                Log.d("LumenDouyin", "Opened product link with " + packageName);
                                launched_ = true;
                                break;
                            } catch (Exception error_) {
                                Log.d("LumenDouyin", "Unable to open product link with " + packageName, error_);
                            }
                        }
                        methodResult.success(launched_);
                        return;
                    }
                    case "authorize": {
                        // Runs on the first call only. The handler and client key are installed
                        // when the key is non-empty, and the flag is set either way, so setup is
                        // never retried; the null check below then reports a setup that skipped
                        // the handler.
                        if (!mainActivity.douyinSdkInitialized) {
                            DouyinEventHandler eventHandler_ = new DouyinEventHandler(18);
                            String clientKey_ = "YOUR_DOUYIN_CLIENT_KEY";
                            if (!TextUtils.isEmpty(clientKey_)) {
                                DouyinSdk.eventHandler = eventHandler_;
                                DouYinSdkContext.inst().setClientKey(clientKey_);
                            }
                            mainActivity.douyinSdkInitialized = true;
                        }
                        // eventHandler stays null when setup did not install it, so this check
                        // rejects both this call and every later one with the same error.
                        if (DouyinSdk.eventHandler == null) {
                            methodResult.error("SDK_INIT_FAILED", "抖音 SDK 初始化失败", null);
                            return;
                        }
                        DouyinOpenApi openApi_ = DouyinSdk.create(mainActivity);
                        if (openApi_ == null) {
                            methodResult.error("SDK_INIT_FAILED", "抖音 SDK 初始化失败", null);
                            return;
                        }
                        // A false isAppInstalled does not end the call by itself: authorization
                        // continues if any installed host passes supports(1, 1). Only when no host
                        // passes is DOUYIN_UNAVAILABLE returned, and the host loop below uses that
                        // same test.
                        if (!openApi_.isAppInstalled()) {
                            boolean available_ = false;
                            List<DouyinHost> list_ = DouyinHost.listInstalled(openApi_.activityRef.get());
                            int size_ = list_.size();
                            for (int i_ = 0; i_ < size_; i_++) {
                                if (list_.get(i_).supports(1, 1)) {
                                    available_ = true;
                                    break;
                                }
                            }
                            if (!available_) {
                                methodResult.error("DOUYIN_UNAVAILABLE", "当前设备无法完成抖音授权", null);
                                return;
                            }
                        }
                        Authorization.Request req_ = new Authorization.Request();
                        req_.scope = "user_info";
                        // Each request gets a fresh random state, so replies from earlier attempts
                        // carry a different value.
                        req_.state = UUID.randomUUID().toString();
                        req_.callerLocalEntry = "com.ecomvideo.ecom_video_app.douyinapi.DouYinEntryActivity";
                        boolean canStart_;
                        // Registration happens under the holder's lock and stores this result as
                        // the pending authorization reply; from here on, every outcome is reported
                        // through DouyinPendingResult rather than through methodResult.
                        synchronized (DouyinPendingResult.INSTANCE) {
                            canStart_ = DouyinPendingResult.register(methodResult, DouyinRequestType.AUTHORIZATION);
                        }
                        // When registration refuses, nothing is launched and methodResult is not
                        // answered here.
                        if (!canStart_) {
                            return;
                        }
                        Reference<Activity> activityRef_ = openApi_.activityRef;
                        DouyinTracker.trackInvoke("auth");
                        // Collects the tracking parameters and timed events that travel with the
                        // request. call_host_name is later set to the chosen host's name, or to
                        // sdk on the web path.
                        OpenExtraData openExtraData_ = new OpenExtraData();
                        openExtraData_.done = false;
                        openExtraData_.events = new ArrayList<>();
                        openExtraData_.params = new JSONObject();
                        openExtraData_.put("client_key", openApi_.clientKey);
                        openExtraData_.put("sdk_name", "opensdk-china-external");
                        openExtraData_.put("sdk_version", "0.2.0.10");
                        ExtraDataHelper.appendCommon(openExtraData_, "auth");
                        List<DouyinHost> hosts_ = DouyinHost.listInstalled(activityRef_.get());
                        int hostCount_ = hosts_.size();
                        // Only the first installed host is used that passes supports(1, 1) and is
                        // not the lite host (the lite host is excluded when the request does not
                        // allow lite). The break after the attempt means that if this host fails,
                        // control goes straight to web authorization rather than to the next host.
                        for (int i_ = 0; i_ < hostCount_; i_++) {
                            DouyinHost host = hosts_.get(i_);
                            boolean supportsAuthorization_ = host.supports(1, 1);
                            DouyinHostInfo hostInfo_ = host.info;
                            if (!(TextUtils.equals(hostInfo_.hostName, "douyinLite") && !req_.isSupportLite) && supportsAuthorization_) {
                                String entryActivityName_ = host.entryActivity(1);
                                String hostPackageName_ = hostInfo_.packageName;
                                openExtraData_.put("call_host_name", hostInfo_.hostName);
                                Activity activity_ = activityRef_.get();
                                // Each of these three checks only logs; falling through reaches
                                // the break and then the web fallback.
                                if (activity_ == null) {
                                    SdkLog.warn("AuthImpl", "authorizeNative: activity is null");
                                } else if (TextUtils.isEmpty(hostPackageName_)) {
                                    SdkLog.warn("AuthImpl", "authorizeNative: packageName is ".concat(hostPackageName_));
                                } else if (!req_.checkArgs()) {
                                    SdkLog.warn("AuthImpl", "authorizeNative: checkArgs fail");
                                } else {
                                    openExtraData_.addEvent(new TimedEvent(System.currentTimeMillis(), "sdk_call_host_app"));
                                    openExtraData_.put("auth_type", "sdk");
                                    req_.openExtraData = openExtraData_;
                                    Bundle params_ = new Bundle();
                                    // The request writes its own fields first and the caller keys
                                    // are put afterwards, so for any shared key the values set
                                    // here win.
                                    req_.toBundle(params_);
                                    params_.putString("_bytedance_params_client_key", "YOUR_DOUYIN_CLIENT_KEY");
                                    params_.putString("_bytedance_params_type_caller_package", activity_.getPackageName());
                                    if (TextUtils.isEmpty(req_.callerLocalEntry)) {
                                        params_.putString("_bytedance_params_from_entry", DouyinSdk.componentClassName(activity_.getPackageName(), "douyinapi.DouYinEntryActivity"));
                                    }
                                    params_.putString("_aweme_params_caller_open_sdk_name", "opensdk-china-external");
                                    params_.putString("_aweme_params_caller_open_sdk_version", "0.2.0.10");
                                    Intent authIntent_ = new Intent();
                                    Intent silentProbeIntent_ = new Intent();
                                    silentProbeIntent_.setComponent(new ComponentName(hostPackageName_, "com.ss.android.ugc.aweme.openauthorize.AwemeAuthSilentActivity"));
                                    // MATCH_DEFAULT_ONLY resolution returns null when the host package
                                    // has no such activity, which makes silentSupported_ false.
                                    ActivityInfo silentActivityInfo_ = silentProbeIntent_.resolveActivityInfo(activity_.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
                                    int douyinVersion_ = DouyinSdk.platformVersion(activity_, hostPackageName_, "com.ss.android.ugc.aweme.openauthorize.AwemeAuthSilentActivity");
                                    // The silent path needs three things: the activity resolved,
                                    // it is exported, and the host's reported version is at least
                                    // 10.
                                    boolean silentSupported_ = silentActivityInfo_ != null && silentActivityInfo_.exported && douyinVersion_ >= 10;
                                    boolean onlyUserInfoWithSkip_ = false;
                                    try {
                                        // The check passes only for a scope of exactly two
                                        // comma-separated entries that include user_info and
                                        // skip_auth_confirm, for example
                                        // "user_info,skip_auth_confirm". The single-entry scope
                                        // set above splits into one entry, so the flag stays
                                        // false.
                                        if (req_.scope.split(",").length == 2 && req_.scope.contains("user_info")) {
                                            if (req_.scope.contains("skip_auth_confirm")) {
                                                onlyUserInfoWithSkip_ = true;
                                            }
                                        }
                                    } catch (NullPointerException error_) {
                                        SdkLog.error("AuthImpl", "check onlyUserInfoAndSkip error: " + error_.getMessage());
                                    }
                                    // Missing extras count as not requesting silent auth, so the
                                    // silent component is not chosen.
                                    boolean toBsilent_ = req_.extras != null && req_.extras.getBoolean("tob_silent_auth", false);
                                    // Silent authorization only when the host supports it and the request asks for it
                                    Pair<ComponentName, Boolean> authTarget_ = new Pair<>(silentSupported_ && toBsilent_ && onlyUserInfoWithSkip_ ? (new ComponentName(hostPackageName_, "com.ss.android.ugc.aweme.openauthorize.AwemeAuthSilentActivity")) : (new ComponentName(hostPackageName_, entryActivityName_)), silentSupported_ && toBsilent_ && onlyUserInfoWithSkip_);
                                    authIntent_.setComponent(authTarget_.first);
                                    authIntent_.putExtras(params_);
                                    try {
                                        // A registered OpenDouYinAppService takes over the launch.
                                        // Otherwise the activity starts the host for a result with
                                        // request code 100 and records the launch with the host's
                                        // name.
                                        OpenDouYinAppService appService_ = OpenServiceManager.getInst().getService(OpenDouYinAppService.class);
                                        if (appService_ != null) {
                                            appService_.authWithStartApp(activity_, authIntent_);
                                        } else {
                                            activity_.startActivityForResult(authIntent_, 100);
                                            DouyinTracker.trackAuthLaunch(req_, DouyinTracker.hostNameFor(hostPackageName_));
                                        }
                                        // For a silent launch the activity's transition animation
                                        // is set to none, so no screen change is animated.
                                        if (authTarget_.second) {
                                            activity_.overridePendingTransition(0, 0);
                                        }
                                        DouyinTracker.trackCallHost(hostPackageName_, "auth");
                                        // A successful launch returns here; the registered pending
                                        // result is answered later, when the host replies.
                                        return;
                                    } catch (Exception error_) {
                                        // A launch failure is only logged; the loop's break then
                                        // leads to the web fallback.
                                        SdkLog.warn("AuthImpl", "authorizeNative: fail to startActivityForResult", error_);
                                    }
                                }
                                // Only the first eligible host is tried
                                break;
                            }
                        }
                        // Fall back to web authorization
                        openExtraData_.put("call_host_name", "sdk");
                        // Reached when no host qualified, a check failed, or the native launch
                        // threw; the same request and extra data are reused for the in-app web
                        // page.
                        req_.openExtraData = openExtraData_;
                        Activity activityForWeb_ = activityRef_.get();
                        if (activityForWeb_ == null) {
                            SdkLog.warn("AuthImpl", "authorizeWeb: activity is null");
                        } else if (!req_.checkArgs()) {
                            SdkLog.warn("AuthImpl", "authorizeWeb: checkArgs fail");
                        } else {
                            Bundle webParams_ = new Bundle();
                            req_.toBundle(webParams_);
                            webParams_.putString("_bytedance_params_client_key", "YOUR_DOUYIN_CLIENT_KEY");
                            webParams_.putString("_bytedance_params_type_caller_package", activityForWeb_.getPackageName());
                            // Targets DouYinWebAuthorizeActivity inside this app, so no installed
                            // host is required for this path.
                            Intent webIntent_ = new Intent(activityForWeb_, DouYinWebAuthorizeActivity.class);
                            webIntent_.putExtras(webParams_);
                            webIntent_.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            try {
                                activityForWeb_.startActivity(webIntent_);
                                DouyinTracker.trackAuthLaunch(req_, "H5");
                                return;
                            } catch (Exception error_) {
                                SdkLog.warn("AuthImpl", "authorizeWeb: fail to startActivity", error_);
                            }
                        }
                        // Every path that reaches here failed to start authorization. The error
                        // goes to the result registered above, not to methodResult directly.
                        DouyinPendingResult.INSTANCE.fail("AUTHORIZATION_START_FAILED", "无法打开抖音授权页");
                        return;
                    }
                    case "publishVideo": {
                        String filePath_ = methodCall.argument("filePath");
                        String title_ = methodCall.argument("title");
                        // Missing or blank paths fail before any SDK setup, so a bad argument
                        // never triggers initialization.
                        if (filePath_ == null || StringChecks.isBlank(filePath_)) {
                            methodResult.error("FILE_PATH_REQUIRED", "缺少待发布的视频文件", null);
                            return;
                        }
                        File videoFile_ = new File(filePath_);
                        // isFile is false both for a missing path and for a directory, and both
                        // are reported as FILE_NOT_FOUND.
                        if (!videoFile_.isFile()) {
                            methodResult.error("FILE_NOT_FOUND", "待发布的视频文件不存在", null);
                            return;
                        }
                        // Same one-time setup as in authorize, sharing the activity's flag, so
                        // whichever call comes first does the setup.
                        if (!mainActivity.douyinSdkInitialized) {
                            DouyinEventHandler eventHandler_ = new DouyinEventHandler(18);
                            String clientKey_ = "YOUR_DOUYIN_CLIENT_KEY";
                            if (!TextUtils.isEmpty(clientKey_)) {
                                DouyinSdk.eventHandler = eventHandler_;
                                DouYinSdkContext.inst().setClientKey(clientKey_);
                            }
                            mainActivity.douyinSdkInitialized = true;
                        }
                        if (DouyinSdk.eventHandler == null) {
                            methodResult.error("SDK_INIT_FAILED", "抖音 SDK 初始化失败", null);
                            return;
                        }
                        DouyinOpenApi openApi_ = DouyinSdk.create(mainActivity);
                        if (openApi_ == null) {
                            methodResult.error("SDK_INIT_FAILED", "抖音 SDK 初始化失败", null);
                            return;
                        }
                        // Unlike authorization, publishing has no fallback: it needs
                        // isAppInstalled to be true.
                        if (!openApi_.isAppInstalled()) {
                            methodResult.error("DOUYIN_UNAVAILABLE", "未安装抖音 App", null);
                            return;
                        }
                        // Two separate capability probes run over the installed hosts, and each is
                        // satisfied by any one host. The probe that fails first decides the error
                        // code, so when both would fail the caller sees
                        // DOUYIN_VERSION_UNSUPPORTED.
                        boolean publishPageSupported_ = false;
                        List<DouyinHost> publishList_ = DouyinHost.listInstalled(openApi_.activityRef.get());
                        int publishSize_ = publishList_.size();
                        for (int i_ = 0; i_ < publishSize_; i_++) {
                            if (publishList_.get(i_).supports(2, 10008)) {
                                publishPageSupported_ = true;
                                break;
                            }
                        }
                        if (!publishPageSupported_) {
                            methodResult.error("DOUYIN_VERSION_UNSUPPORTED", "当前抖音版本不支持直接打开发布页", null);
                            return;
                        }
                        boolean fileProviderSupported_ = false;
                        List<DouyinHost> fileProviderList_ = DouyinHost.listInstalled(openApi_.activityRef.get());
                        int fileProviderSize_ = fileProviderList_.size();
                        for (int i_ = 0; i_ < fileProviderSize_; i_++) {
                            if (fileProviderList_.get(i_).supports(2, 10007)) {
                                fileProviderSupported_ = true;
                                break;
                            }
                        }
                        if (!fileProviderSupported_) {
                            methodResult.error("DOUYIN_FILE_PROVIDER_UNSUPPORTED", "当前抖音版本不支持安全文件分享", null);
                            return;
                        }
                        Uri videoUri_;
                        try {
                            // The video is copied into a cache subfolder and shared from there, so
                            // the content uri points at the copy. getUriForFile throws unless a
                            // FileProvider with the authority packageName + ".fileprovider" covers
                            // this folder; the catch turns that, or a failed copy, into
                            // FILE_PROVIDER_FAILED.
                            File sharedDir_ = new File(mainActivity.getCacheDir(), "douyin_video_share");
                            if (!sharedDir_.exists()) {
                                // mkdirs returning false is turned into an exception so it takes
                                // the same FILE_PROVIDER_FAILED path as a failed copy.
                                if (!sharedDir_.mkdirs()) {
                                    throw new IllegalStateException("无法创建抖音临时分享目录");
                                }
                            }
                            // The random prefix keeps repeated shares of the same file apart, for
                            // example two shares of clip.mp4 become two different uuid-clip.mp4
                            // names.
                            File sharedFile_ = new File(sharedDir_, UUID.randomUUID() + "-" + videoFile_.getName());
                            FileUtils.copyTo(videoFile_, sharedFile_);
                            videoUri_ = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".fileprovider", sharedFile_);
                        } catch (Exception error_) {
                            Log.e("LumenDouyin", "Unable to create Douyin FileProvider URI", error_);
                            methodResult.error("FILE_PROVIDER_FAILED", "无法授权抖音读取视频文件", null);
                            return;
                        }
                        // Read access to the uri is granted to every known Douyin package in turn.
                        // A SecurityException for one package is only logged, so publishing
                        // continues even if some grants fail.
                        for (String packageName : DouyinPackages.ALL) {
                            try {
                                mainActivity.grantUriPermission(packageName, videoUri_, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } catch (SecurityException error_) {
                                Log.d("LumenDouyin", "Unable to grant temporary video access to " + packageName, error_);
                            }
                        }
                        VideoObject videoObject_ = new VideoObject();
                        // The media list holds the content uri string, not the file path, which
                        // matches useFileProvider being set below.
                        videoObject_.mVideoPaths = CollectionUtils.arrayListOf(videoUri_.toString());
                        DouyinShareRequest request_ = new DouyinShareRequest();
                        request_.targetScene = 0;
                        // The callerLocalEntry and state follow the same pattern as the
                        // authorization request, with a new random state for each share.
                        request_.requiredVersion = 10003;
                        request_.openPublishPage = true;
                        request_.useFileProvider = true;
                        request_.clientKey = "YOUR_DOUYIN_CLIENT_KEY";
                        request_.callerPackage = mainActivity.getPackageName();
                        request_.state = UUID.randomUUID().toString();
                        request_.callerLocalEntry = "com.ecomvideo.ecom_video_app.douyinapi.DouYinEntryActivity";
                        request_.mediaContent = new MediaContent(videoObject_);
                        // A blank or absent title leaves shareParam unset, so the publish page
                        // opens without a title.
                        if (title_ != null && !StringChecks.isBlank(title_)) {
                            ShareParam shareParam_ = new ShareParam();
                            TitleObject titleObject_ = new TitleObject();
                            // Strip leading and trailing whitespace from the title
                            int startIndex_ = 0;
                            // Trims from both ends in one loop: first advancing startIndex_ past
                            // blanks, then moving endIndex_ back. For "  Hi  " (length 6), start
                            // moves 0 to 2 and finds H, then end moves 5 to 3 and finds i, giving
                            // subSequence(2, 4) = "Hi".
                            int endIndex_ = title_.length() - 1;
                            boolean foundContent_ = false;
                            while (startIndex_ <= endIndex_) {
                                char current_ = title_.charAt(foundContent_ ? endIndex_ : startIndex_);
                                // Both tests are used so that characters counted as space by
                                // either method, including non-breaking spaces, are trimmed.
                                boolean currentIsBlank_ = Character.isWhitespace(current_)
                                        || Character.isSpaceChar(current_);
                                if (foundContent_) {
                                    if (!currentIsBlank_) break;
                                    endIndex_--;
                                } else {
                                    if (currentIsBlank_) {
                                        startIndex_++;
                                    } else {
                                        foundContent_ = true;
                                    }
                                }
                            }
                            // If every character were blank, start would pass end (start = length,
                            // end = length - 1) and this yields an empty title instead of
                            // throwing.
                            titleObject_.title = title_.subSequence(startIndex_, endIndex_ + 1).toString();
                            shareParam_.titleObject = titleObject_;
                            request_.shareParam = shareParam_;
                        }
                        boolean canStart_;
                        // Registration uses the same holder and lock as authorization, with the
                        // PUBLISH type.
                        synchronized (DouyinPendingResult.INSTANCE) {
                            canStart_ = DouyinPendingResult.register(methodResult, DouyinRequestType.PUBLISH);
                        }
                        try {
                            // Three outcomes here. If registration refused, the method returns
                            // without sharing. If share returns true, it returns and leaves the
                            // reply to the registered result. If share returns false, the
                            // registered result is failed below.
                            if (!canStart_ || openApi_.share(request_)) {
                                return;
                            }
                            DouyinPendingResult.INSTANCE.fail("DOUYIN_SHARE_START_FAILED", "无法打开抖音发布页，可能尚未开通分享投稿能力");
                        } catch (Exception error_) {
                            Log.e("LumenDouyin", "Unable to launch Douyin publisher", error_);
                            String message_ = error_.getMessage();
                            if (message_ == null) message_ = "无法打开抖音发布页";
                            DouyinPendingResult.INSTANCE.fail("DOUYIN_SHARE_START_FAILED", message_);
                        }
                        return;
                    }
                    default:
                        methodResult.notImplemented();
                        return;
                }
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                switch (methodCall.method) {
                    case "openApp": {
                        // Tries the two Kuaishou packages in this order and opens the first one
                        // whose launch intent exists and starts.
                        List<String> packageNames = CollectionUtils.listOf("com.smile.gifmaker", "com.kuaishou.nebula");
                        boolean opened_ = false;
                        for (String packageName : packageNames) {
                            // getLaunchIntentForPackage returns null when the package is not
                            // installed or has no launcher entry, so that package is skipped
                            // without an attempt.
                            Intent launchIntent = mainActivity.getPackageManager().getLaunchIntentForPackage(packageName);
                            if (launchIntent == null) continue;
                            try {
                                mainActivity.startActivity(launchIntent);
                                opened_ = true;
                                break;
                            } catch (Exception error_) {
                                Log.w("LumenDouyin", "Unable to open Kuaishou with " + packageName, error_);
                            }
                        }
                        methodResult.success(opened_);
                        return;
                    }
                    case "authorize": {
                        // Only one Kuaishou authorization may be in flight; the slot is filled
                        // just before the request is sent and cleared on the start-failure path.
                        if (mainActivity.pendingKwaiAuthResult != null) {
                            methodResult.error("KUAISHOU_AUTHORIZATION_BUSY", "快手授权正在进行中", null);
                            return;
                        }
                        // Runs on the first authorize only; it stores the application context that
                        // is read below for the app id lookup.
                        if (!mainActivity.kwaiSdkInitialized) {
                            KwaiAuthApi.appContext = mainActivity.getApplication();
                            KwaiAuthApi.instance = new KwaiAuthApi(28, false);
                            mainActivity.kwaiSdkInitialized = true;
                        }
                        AuthScopes scopes_ = new AuthScopes();
                        scopes_.mScopeRequired = "user_info,user_video_publish";
                        String state_ = UUID.randomUUID().toString();
                        String[] protocolSchemes_ = new String[]{"kwai_app", "nebula_app"};
                        URLSerializer request_ = new URLSerializer();
                        // The app id is read from the manifest meta-data KWAI_APP_ID only while it
                        // is still empty; once set, it is cached on KwaiAuthApi for later calls.
                        if (TextUtils.isEmpty(KwaiAuthApi.appId)) {
                            try {
                                Context context_ = KwaiAuthApi.appContext;
                                String metaAppId_;
                                try {
                                    metaAppId_ = context_.getPackageManager().getApplicationInfo(context_.getPackageName(), PackageManager.GET_META_DATA).metaData
                                            .getString("KWAI_APP_ID");
                                } catch (Throwable error_) {
                                    error_.printStackTrace();
                                    metaAppId_ = null;
                                }
                                // Drop the first seven characters of the meta-data value
                                KwaiAuthApi.appId = metaAppId_.substring(7);
                            } catch (Exception error_) {
                                error_.printStackTrace();
                            }
                            if (KwaiAuthApi.appId == null) {
                                throw new NullPointerException("KWAI_APP_ID meta-data cannot be null or empty");
                            }
                        }
                        String appId_ = KwaiAuthApi.appId;
                        if (TextUtils.isEmpty(appId_)) {
                            ArgumentChecks.fail("appId is empty, please set in build.gradle");
                            return;
                        }
                        request_.appId = appId_;
                        if (!scopes_.isValid()) {
                            ArgumentChecks.fail("You must set the required scopes to continue.");
                            return;
                        }
                        request_.scopes = scopes_;
                        if (TextUtils.isEmpty(state_)) {
                            ArgumentChecks.fail("state is empty");
                            return;
                        }
                        request_.state = state_;
                        request_.authMode = 1;
                        request_.responseType = "code";
                        request_.platforms = protocolSchemes_;
                        request_.sdkVersion = "3.1.1-beta1";
                        AuthScopes scope_ = request_.scopes;
                        String joinedScopes_ = null;
                        // Builds the scope string from the required scope and the two optional
                        // ones through appendScope, and passes it to KwaiAuthData; it stays null
                        // when the scopes are invalid.
                        if (scope_ != null && scope_.isValid()) {
                            StringBuilder builder_ = new StringBuilder();
                            URLSerializer.appendScope(builder_, scope_.mScopeRequired);
                            URLSerializer.appendScope(builder_, scope_.mScopeOptional0);
                            URLSerializer.appendScope(builder_, scope_.mScopeOptional1);
                            joinedScopes_ = builder_.toString();
                        }
                        // authData copies the scope, state, response type and SDK version already
                        // on the request, then takes the app id, so it must be built after those
                        // fields are set.
                        request_.authData = new KwaiAuthData(scope_, joinedScopes_, request_.state, request_.responseType, request_.sdkVersion);
                        request_.authData.appId = request_.appId;
                        // The result is stored only now, once the app id and scopes have passed,
                        // and before the request is sent, so the callback given to sendRequest can
                        // find it.
                        mainActivity.pendingKwaiAuthResult = methodResult;
                        boolean started_ = false;
                        try {
                            // KwaiAuthCallback receives the activity so it can answer
                            // pendingKwaiAuthResult later; an exception here counts as a failed
                            // start.
                            started_ = KwaiAuthApi.getInstance().sendRequest(mainActivity, request_, new KwaiAuthCallback(1, mainActivity));
                        } catch (Exception error_) {
                            started_ = false;
                        }
                        if (!started_) {
                            // The slot is cleared before the error is sent, so the next authorize
                            // call is not refused as busy.
                            MethodResult pendingResult_ = mainActivity.pendingKwaiAuthResult;
                            mainActivity.pendingKwaiAuthResult = null;
                            if (pendingResult_ != null) {
                                pendingResult_.error("AUTHORIZATION_START_FAILED", "无法打开快手授权页", null);
                            }
                        }
                        return;
                    }
                    case "publishVideo": {
                        String filePath_ = methodCall.argument("filePath");
                        String coverPath_ = methodCall.argument("coverPath");
                        if (filePath_ == null || StringChecks.isBlank(filePath_)) {
                            methodResult.error("FILE_PATH_REQUIRED", "缺少待发布的视频文件", null);
                            return;
                        }
                        try {
                            // The options ask the SDK to check installation and version, show
                            // loading and use a new task before launching the publisher.
                            KwaiOpenApi openApi_ = new KwaiOpenApi(mainActivity);
                            KwaiApiOptions options_ = new KwaiApiOptions();
                            options_.checkInstalled = true;
                            options_.checkVersion = true;
                            options_.showLoading = true;
                            options_.newTask = true;
                            openApi_.options = options_;
                            KwaiPublishRequest publishRequest_ = new KwaiPublishRequest();
                            publishRequest_.requestType = 3;
                            publishRequest_.appId = openApi_.appId;
                            publishRequest_.transaction = "LumenSingleVideoPublish";
                            publishRequest_.platforms = new String[]{"kwai_app", "nebula_app"};
                            KwaiMediaInfo media_ = new KwaiMediaInfo();
                            // Unlike the Douyin branch, the raw file path is passed on: there is
                            // no file-existence check, copy or uri grant.
                            media_.paths = CollectionUtils.arrayListOf(filePath_);
                            publishRequest_.media = media_;
                            if (coverPath_ != null && !StringChecks.isBlank(coverPath_)) {
                                // The cover is set only when given and not blank.
                                publishRequest_.coverPath = coverPath_;
                            }
                            // The reply is the boolean returned by sendRequest, so a false start
                            // is reported as a successful call with false.
                            methodResult.success(openApi_.sendRequest(publishRequest_, mainActivity));
                        } catch (Exception error_) {
                            Log.e("LumenDouyin", "Unable to launch Kuaishou publisher", error_);
                            String message_ = error_.getMessage();
                            // A null exception message is replaced with a fixed text so the error
                            // always carries a message.
                            if (message_ == null) message_ = "无法打开发布页";
                            methodResult.error("KUAISHOU_PUBLISH_START_FAILED", message_, null);
                        }
                        return;
                    }
                    default:
                        methodResult.notImplemented();
                        return;
                }
            }
            default: {
                // Only appFilesDir is answered; the reply is the absolute path of the activity's
                // internal files directory.
                if (!methodCall.method.equals("appFilesDir")) {
                    methodResult.notImplemented();
                    return;
                } else {
                    methodResult.success(this.activity.getFilesDir().getAbsolutePath());
                    return;
                }
            }
        }
    }
}
