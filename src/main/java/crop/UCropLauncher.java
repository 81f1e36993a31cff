/*
 * Launches the uCrop crop screens for one image or for a list of media. buildOptions turns the
 * shared CameraConfig singleton into an option bundle, using theme attributes as fallbacks.
 * startCrop and startMultiCrop work out the input and output URIs, merge that bundle into the
 * intent extras, and start UCropActivity or PictureMultiCuttingActivity for a result. Both
 * launchers do nothing when ImageLoader.isFastClick() reports true, and both show a toast when
 * given nothing to crop.
 */
package crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.priridex.mednews.R;
import com.yalantis.ucrop.PictureMultiCuttingActivity;
import com.yalantis.ucrop.UCropActivity;

import config.CameraConfig;
import config.FileValidator;
import cropoptions.UCropOptions;
import entity.LocalMedia;
import app.media.ImageLoader;
import tools.FileNameUtils;
import tools.FileUtils;
import tools.StringUtils;
import tools.ThemeResolver;
import utils.LoadSirUtils;

import java.io.File;
import java.util.ArrayList;

public final class UCropLauncher {
    /**
     * Each call builds a new UCropOptions from the current config, so config changes made before a
     * launch are picked up.
     */
    public static UCropOptions buildOptions(Context context) {
        CameraConfig config = CameraConfig.InstanceHolder.INSTANCE;
        boolean openWhiteStatusBar = config.whiteStatusBar;
        // A false config flag defers to the theme attribute, so the theme can turn the white
        // status bar on but cannot turn it off.
        if (!openWhiteStatusBar) {
            openWhiteStatusBar = ThemeResolver.getBoolean(context, R.attr.picture_statusFontColor);
        }
        int toolbarColor = config.cropToolbarColor;
        // Zero means unset: a cropToolbarColor of 0 takes the theme's picture_crop_toolbar_bg
        // instead, so a fully transparent color (0) cannot be chosen through the config. The
        // status and title colors below follow the same rule.
        if (toolbarColor == 0) {
            toolbarColor = ThemeResolver.getColor(context, R.attr.picture_crop_toolbar_bg);
        }
        int statusColor = config.cropStatusColor;
        if (statusColor == 0) {
            statusColor = ThemeResolver.getColor(context, R.attr.picture_crop_status_color);
        }
        int titleColor = config.cropTitleColor;
        if (titleColor == 0) {
            titleColor = ThemeResolver.getColor(context, R.attr.picture_crop_title_color);
        }
        UCropOptions options = new UCropOptions();
        Bundle bundle = options.optionBundle;
        bundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", config.circleDimmedLayer);
        bundle.putInt("com.yalantis.ucrop.DimmedLayerColor", config.dimmedLayerColor);
        bundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", config.showCropFrame);
        bundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", config.showCropGrid);
        bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", config.hideBottomControls);
        bundle.putInt("com.yalantis.ucrop.CompressionQuality", config.compressionQuality);
        bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", config.freeStyleCrop);
        float aspect_x = config.aspectRatioX;
        float aspect_y = config.aspectRatioY;
        bundle.putFloat("com.yalantis.ucrop.AspectRatioX", aspect_x);
        bundle.putFloat("com.yalantis.ucrop.AspectRatioY", aspect_y);
        // Both limits must be positive: maxSizeX 1080 with maxSizeY 0 writes neither key.
        if (config.maxSizeX > 0 && config.maxSizeY > 0) {
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", config.maxSizeX);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", config.maxSizeY);
        }
        bundle.putBoolean("com.yalantis.ucrop.openWhiteStatusBar", openWhiteStatusBar);
        bundle.putInt("com.yalantis.ucrop.ToolbarColor", toolbarColor);
        bundle.putInt("com.yalantis.ucrop.StatusBarColor", statusColor);
        bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", titleColor);
        bundle.putString("com.yalantis.ucrop.RenameCropFileName", config.renameCropFileName);
        bundle.putInt("com.yalantis.ucrop.activityOrientation", config.activityOrientation);
        bundle.putBoolean("com.yalantis.ucrop.isCamera", config.isCamera);
        bundle.putBoolean("com.yalantis.ucrop.isWithVideoImage", config.isWithVideoImage);
        bundle.putBoolean(".isMultipleAnimation", config.isMultipleAnimation);
        // 拖动框颜色
        if (config.dimmedLayerBorderColor != 0) {
            // Written only when non-zero; a zero leaves this key out of the bundle.
            bundle.putInt("com.yalantis.ucrop.DimmedLayerBorderColor", config.dimmedLayerBorderColor);
        }

        // 圆形边框宽度
        if (config.circleStrokeWidth > 0) {
            bundle.putInt("com.yalantis.ucrop.CircleStrokeWidth", config.circleStrokeWidth);
        }
        bundle.putBoolean("com.yalantis.ucrop.DragCropFrame", config.dragCropFrame);
        bundle.putBoolean("com.yalantis.ucrop.scale", config.scale);
        bundle.putBoolean("com.yalantis.ucrop.rotate", config.rotate);
        bundle.putInt("com.yalantis.ucrop.FreeStyleCropMode", config.freeStyleCropMode);
        bundle.putBoolean("com.yalantis.ucrop.DragSmoothToCenter", config.dragSmoothToCenter);
        bundle.putBoolean("com.yalantis.ucrop.skip_multiple_crop", config.skipMultipleCrop);
        bundle.putInt("com.yalantis.ucrop.WindowAnimation", R.anim.picture_anim_exit);
        if (!TextUtils.isEmpty(config.compressionFormatName)) {
            // Bitmap.CompressFormat.valueOf is case-sensitive and throws IllegalArgumentException
            // for unknown names: "PNG" is stored as "PNG", while "png" throws here.
            bundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.valueOf(config.compressionFormatName).name());
        }
        return options;
    }

    /**
     * path must be non-empty for a launch, and mimeType must be non-null because replace is called
     * on it without a check.
     */
    public static void startCrop(Activity activity, String path, String mimeType) {
        // When isFastClick() reports true, the method returns with no crop and no toast.
        if (!ImageLoader.isFastClick()) {
            if (TextUtils.isEmpty(path)) {
                LoadSirUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.picture_not_crop_data));
            } else {
                CameraConfig config = CameraConfig.InstanceHolder.INSTANCE;
                boolean isHttp = FileValidator.isUrl(path);
                // "image/jpeg" becomes ".jpeg", the extension for the generated file name.
                String suffix = mimeType.replace("image/", ".");
                // A configured renameCropFileName is used unchanged, so repeated crops write to
                // the same output file. Otherwise a name is created with the IMG_CROP_ prefix plus
                // the suffix.
                String allName = TextUtils.isEmpty(config.renameCropFileName) ? StringUtils.createFileName("IMG_CROP_") + suffix : config.renameCropFileName;
                File file = new File(FileUtils.getDirectory(activity.getApplicationContext()), allName);
                Uri inputUri = !isHttp && !FileValidator.isContent(path) ? Uri.fromFile(new File(path)) : Uri.parse(path);
                UCropOptions options = buildOptions(activity);
                Uri outputUri = Uri.fromFile(file);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.yalantis.ucrop.InputUri", inputUri);
                bundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
                // buildOptions writes neither URI key, so putAll adds the options without
                // replacing the input and output URIs.
                bundle.putAll(options.optionBundle);
                intent.setClass(activity, UCropActivity.class);
                intent.putExtras(bundle);
                // The caller's onActivityResult must check request code 69 to receive this crop
                // result.
                activity.startActivityForResult(intent, 69);
                activity.overridePendingTransition(R.anim.picture_anim_enter, R.anim.ucrop_anim_fade_in);
            }
        }
    }

    /**
     * Starts PictureMultiCuttingActivity at one item of the list, and the whole list travels in
     * the extras under the cuts key.
     */
    public static void startMultiCrop(Activity activity, ArrayList<LocalMedia> list) {
        if (!ImageLoader.isFastClick()) {
            if (list != null && list.size() != 0) {
                CameraConfig config = CameraConfig.InstanceHolder.INSTANCE;
                UCropOptions options = buildOptions(activity);
                // This is the options' own bundle, so the list added below is part of what putAll
                // copies later.
                Bundle bundle = options.optionBundle;
                bundle.putParcelableArrayList("com.yalantis.ucrop.cuts", list);
                int count = list.size();
                int position = 0;
                // In single selection with mixed media, when the first item is a video, the first
                // item that is not a video becomes the start position.
                if (config.selectionMode == 0 && config.isWithVideoImage) {
                    // Example: [video, video, image] gives position 2; if the first item is an
                    // image, or if no item is an image, position stays 0.
                    String firstMimeType = count > 0 ? list.get(0).getMimeType() : "";
                    if (FileValidator.isVideoFile(firstMimeType)) {
                        for (int i = 0; i < count; ++i) {
                            LocalMedia media = list.get(i);
                            if (media != null && !FileValidator.isVideoMedia(media.getMimeType())) {
                                position = i;
                                break;
                            }
                        }
                    }
                }

                if (position < count) {
                    LocalMedia media = list.get(position);
                    boolean isHttp = FileValidator.isUrl(media.path);
                    Uri inputUri;
                    // A media that already has a cutPath is cropped again from that file instead
                    // of from its original path.
                    if (TextUtils.isEmpty(media.cutPath)) {
                        inputUri = isHttp || FileValidator.isContent(media.path)
                                ? Uri.parse(media.path)
                                : Uri.fromFile(new File(media.path));
                    } else {
                        inputUri = Uri.fromFile(new File(media.cutPath));
                    }
                    String mimeType = media.getMimeType();
                    String suffix = mimeType.replace("image/", ".");
                    String allName;
                    // With renameCropFileName "avatar.jpg", isCamera false and three items, the
                    // name comes from FileNameUtils.generateUniqueName. With one item, or when
                    // isCamera is true, "avatar.jpg" is used as is.
                    if (TextUtils.isEmpty(config.renameCropFileName)) {
                        allName = StringUtils.createFileName("IMG_CROP_") + suffix;
                    } else if (!config.isCamera && count != 1) {
                        allName = FileNameUtils.generateUniqueName(config.renameCropFileName);
                    } else {
                        allName = config.renameCropFileName;
                    }

                    // The output goes into FileUtils.getDirectory for this activity, under the
                    // name chosen above.
                    Uri outputUri = Uri.fromFile(new File(FileUtils.getDirectory(activity), allName));
                    Intent intent = new Intent();
                    Bundle cropBundle = new Bundle();
                    cropBundle.putParcelable("com.yalantis.ucrop.InputUri", inputUri);
                    cropBundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
                    // The URIs go in first, then the options bundle with the media list is copied
                    // after them.
                    cropBundle.putAll(bundle);
                    intent.setClass(activity, PictureMultiCuttingActivity.class);
                    intent.putExtras(cropBundle);
                    // Request code 609 tells this result apart from the single-crop request code
                    // 69.
                    activity.startActivityForResult(intent, 609);
                    activity.overridePendingTransition(R.anim.picture_anim_enter, R.anim.ucrop_anim_fade_in);
                }
            } else {
                // A null or empty list only shows the no-crop-data toast.
                LoadSirUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.picture_not_crop_data));
            }
        }
    }
}
