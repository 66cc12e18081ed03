/*
 * Shows one image centred in a dialog and closes the dialog when the image is tapped.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.utils.GlideUtils;

public class ImgPreviewDialog extends BaseDialog {

    /**
     * Package-private so the generated binder can assign it; it stays null until onCreate binds
     * it.
     */
    ImageView img_preview_imageview;

    private Context mContext;

    public ImgPreviewDialog(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_img_preview);
        ButterKnife.bind(this);
        showCenter();
    }


    /**
     * 关闭窗口
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.img_preview_imageview:
                dismiss();
                break;
        }
    }


    public void showDialog(String imgUrl) {
        // show() must come first because its first call runs onCreate, which binds
        // img_preview_imageview; loading before it would pass a null view.
        show();
        GlideUtils.loadImageViewSaveC2(mContext,imgUrl,img_preview_imageview,R.mipmap.img_bg);
    }


}
