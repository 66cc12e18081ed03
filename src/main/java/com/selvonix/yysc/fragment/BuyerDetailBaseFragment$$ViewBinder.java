/*
 * Connects a BuyerDetailBaseFragment's view fields to the views in its inflated layout, sends taps
 * on four date-related views to its onMyClick, and clears those fields again on unbind. bind finds
 * each id through the ButterKnife Finder with findRequiredView, checks the type with castView and
 * stores the result on the target. The views buyer_detail_kssj, buyer_detail_kssj_clear,
 * buyer_detail_jssj and buyer_detail_jssj_clear also get a DebouncingOnClickListener. unbind nulls
 * every field that bind assigned. bind has to run before the fragment reads any of these fields.
 */
package com.selvonix.yysc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.selvonix.yysc.R;
import com.selvonix.yysc.view.MClearEditText;

/**
 * The type parameter lets this binder fill any subclass of the fragment, because every field it
 * writes is declared on the base class with package access in this same package.
 */
public class BuyerDetailBaseFragment$$ViewBinder<T extends BuyerDetailBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field in that error. castView repeats the id and description so that a view of the wrong
    // type is reported against the same field.
    target.buyer_detail_gongji = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.buyer_detail_gongji, "field 'buyer_detail_gongji'"), R.id.buyer_detail_gongji,
        "field 'buyer_detail_gongji'");
    target.buyer_detail_heji = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.buyer_detail_heji, "field 'buyer_detail_heji'"), R.id.buyer_detail_heji,
        "field 'buyer_detail_heji'");
    target.item_buyzxmjlist_mjxm = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.item_buyzxmjlist_mjxm, "field 'item_buyzxmjlist_mjxm'"), R.id.item_buyzxmjlist_mjxm,
        "field 'item_buyzxmjlist_mjxm'");
    target.item_buyzxmjlist_mjdh = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.item_buyzxmjlist_mjdh, "field 'item_buyzxmjlist_mjdh'"), R.id.item_buyzxmjlist_mjdh,
        "field 'item_buyzxmjlist_mjdh'");
    target.item_buyzxmjlist_zcsq1 = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.item_buyzxmjlist_zcsq1, "field 'item_buyzxmjlist_zcsq1'"), R.id.item_buyzxmjlist_zcsq1,
        "field 'item_buyzxmjlist_zcsq1'");
    target.item_buyzxmjlist_zcsq2 = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.item_buyzxmjlist_zcsq2, "field 'item_buyzxmjlist_zcsq2'"), R.id.item_buyzxmjlist_zcsq2,
        "field 'item_buyzxmjlist_zcsq2'");
    target.item_buyzxmjlist_zhxf1 = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.item_buyzxmjlist_zhxf1, "field 'item_buyzxmjlist_zhxf1'"), R.id.item_buyzxmjlist_zhxf1,
        "field 'item_buyzxmjlist_zhxf1'");
    target.item_buyzxmjlist_zhxf2 = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.item_buyzxmjlist_zhxf2, "field 'item_buyzxmjlist_zhxf2'"), R.id.item_buyzxmjlist_zhxf2,
        "field 'item_buyzxmjlist_zhxf2'");
    target.item_buyzxmjlist_zddnum = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.item_buyzxmjlist_zddnum, "field 'item_buyzxmjlist_zddnum'"), R.id.item_buyzxmjlist_zddnum,
        "field 'item_buyzxmjlist_zddnum'");
    target.item_buyzxmjlist_zddmoney = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.item_buyzxmjlist_zddmoney, "field 'item_buyzxmjlist_zddmoney'"), R.id.item_buyzxmjlist_zddmoney,
        "field 'item_buyzxmjlist_zddmoney'");
    target.item_buyzxmjlist_sqnum = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.item_buyzxmjlist_sqnum, "field 'item_buyzxmjlist_sqnum'"), R.id.item_buyzxmjlist_sqnum,
        "field 'item_buyzxmjlist_sqnum'");
    target.item_buyzxmjlist_sqmoney = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.item_buyzxmjlist_sqmoney, "field 'item_buyzxmjlist_sqmoney'"), R.id.item_buyzxmjlist_sqmoney,
        "field 'item_buyzxmjlist_sqmoney'");
    // The refresh layout and recycler view bound here carry all order loading in the fragment, so
    // a missing id fails at bind time rather than at the first refresh.
    target.buyer_detail_refreshlayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source,
        R.id.buyer_detail_refreshlayout, "field 'buyer_detail_refreshlayout'"), R.id.buyer_detail_refreshlayout,
        "field 'buyer_detail_refreshlayout'");
    target.buyer_detail_recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
        R.id.buyer_detail_recyclerview, "field 'buyer_detail_recyclerview'"), R.id.buyer_detail_recyclerview,
        "field 'buyer_detail_recyclerview'");
    target.buyer_detail_ssph = (MClearEditText) finder.castView((View) finder.findRequiredView(source,
        R.id.buyer_detail_ssph, "field 'buyer_detail_ssph'"), R.id.buyer_detail_ssph,
        "field 'buyer_detail_ssph'");
    // For clickable views the lookup is done once and reused for both the cast and the listener.
    // The description names both the field and onMyClick, so a missing view reports both uses.
    View view = (View) finder.findRequiredView(source, R.id.buyer_detail_kssj,
        "field 'buyer_detail_kssj' and method 'onMyClick'");
    target.buyer_detail_kssj = (TextView) finder.castView(view, R.id.buyer_detail_kssj, "field 'buyer_detail_kssj'");
    // DebouncingOnClickListener drops further clicks until the reset it posts after the first
    // click has run, so a fast double tap calls onMyClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so onMyClick can switch on its id to tell the four
        // views apart.
        target.onMyClick(clicked);
      }
    });
    View view1 = (View) finder.findRequiredView(source, R.id.buyer_detail_kssj_clear,
        "field 'buyer_detail_kssj_clear' and method 'onMyClick'");
    target.buyer_detail_kssj_clear = (ImageView) finder.castView(view1, R.id.buyer_detail_kssj_clear,
        "field 'buyer_detail_kssj_clear'");
    // The clear icon shares onMyClick with the date text, and its id selects the branch that
    // empties the start date.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMyClick(clicked);
      }
    });
    View view2 = (View) finder.findRequiredView(source, R.id.buyer_detail_jssj,
        "field 'buyer_detail_jssj' and method 'onMyClick'");
    target.buyer_detail_jssj = (TextView) finder.castView(view2, R.id.buyer_detail_jssj,
        "field 'buyer_detail_jssj'");
    // Same wiring for the end-date text. Its tap opens endTimePickerView, so that picker must have
    // been built before the first tap.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMyClick(clicked);
      }
    });
    View view3 = (View) finder.findRequiredView(source, R.id.buyer_detail_jssj_clear,
        "field 'buyer_detail_jssj_clear' and method 'onMyClick'");
    target.buyer_detail_jssj_clear = (ImageView) finder.castView(view3, R.id.buyer_detail_jssj_clear,
        "field 'buyer_detail_jssj_clear'");
    // The end-date clear icon resets queryOrderDTO.endDate through onMyClick.
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMyClick(clicked);
      }
    });
    // The spinner gets no listener here; its selection listener is set in doQBSQYHKZFBusiness.
    target.buyer_detail_huozhu = (MaterialSpinner) finder.castView((View) finder.findRequiredView(source,
        R.id.buyer_detail_huozhu, "field 'buyer_detail_huozhu'"), R.id.buyer_detail_huozhu,
        "field 'buyer_detail_huozhu'");
  }

  /**
   * unbind takes no Finder because it only drops the references that bind stored.
   */
  @Override
  public void unbind(T target) {
    // Nulling each field lets the fragment outlive its view without holding views. Any later use
    // of these fields before the next bind throws a NullPointerException.
    target.buyer_detail_gongji = null;
    target.buyer_detail_heji = null;
    target.item_buyzxmjlist_mjxm = null;
    target.item_buyzxmjlist_mjdh = null;
    target.item_buyzxmjlist_zcsq1 = null;
    target.item_buyzxmjlist_zcsq2 = null;
    target.item_buyzxmjlist_zhxf1 = null;
    target.item_buyzxmjlist_zhxf2 = null;
    target.item_buyzxmjlist_zddnum = null;
    target.item_buyzxmjlist_zddmoney = null;
    target.item_buyzxmjlist_sqnum = null;
    target.item_buyzxmjlist_sqmoney = null;
    target.buyer_detail_refreshlayout = null;
    target.buyer_detail_recyclerview = null;
    target.buyer_detail_ssph = null;
    target.buyer_detail_kssj = null;
    target.buyer_detail_kssj_clear = null;
    target.buyer_detail_jssj = null;
    target.buyer_detail_jssj_clear = null;
    target.buyer_detail_huozhu = null;
  }
}
