/*
 * Holds the shared PictureSelector setup and the Glide-backed image engine that the selector
 * displays pictures with.
 */
package com.selvonix.yysc.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class Utils {

    /**
     * 图片选择：只选图片，压缩后返回（调用方读取 getCompressPath）
     */
    public static PictureSelectionModel getPictureSelector(Fragment fragment) {
        // Returns the builder without starting it, so each caller can add its own options and
        // launch it. The gallery lists images only and includes a camera entry.
        return PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .isCamera(true)
                .isCompress(true);
    }

    /**
     * Static field initializers run when the class is initialized, before getPictureSelector can
     * be called, so declaring this field after that method still gives it a non-null engine.
     */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Long images are loaded into the plain ImageView in the same way as the others.
            // longImageView and callback are not used.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    };
}
