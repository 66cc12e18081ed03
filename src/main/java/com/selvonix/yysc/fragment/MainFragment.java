/*
 * Builds a QR code image with a logo from a fixed text, with no logo bitmap passed, and shows it
 * in the bound image view. The click handler, data hooks and onResume do nothing beyond the base
 * class.
 */
package com.selvonix.yysc.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.xuexiang.xqrcode.XQRCode;
import com.selvonix.yysc.R;

public class MainFragment extends BaseMainFragment {

    ImageView f_main_ewm;

    @Override
    public int bindContentView() {
        return R.layout.fragment_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        Bitmap image = XQRCode.createQRCodeWithLogo("测试二维码", null);
        f_main_ewm.setImageBitmap(image);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void doBusiness() {

    }

    public void myClick(View view) {
    }

}
