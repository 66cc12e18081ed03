/*
 * Copies view references from the inflated print_layout8 hierarchy into the matching
 * package-private fields of a PrintLayout8, and clears them again. bind looks up the layout's view
 * ids one at a time in source through the Finder. It casts each view to the declared type of the
 * field that stores it. unbind sets those same fields back to null. PrintLayout8.init reaches this
 * class through ButterKnife.bind(this), so bind runs after the layout is inflated and before any
 * field is used. PrintLayout8's fields must stay non-private and in this package for these
 * assignments to compile.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

/**
 * The type parameter lets one binder serve PrintLayout8 or any subclass of it, because every
 * assignment targets fields declared on PrintLayout8.
 */
public class PrintLayout8$$ViewBinder<T extends PrintLayout8> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView and holds nothing once bind returns.
    View view;
    // castView takes its target type from the field being assigned, so fields declared as TextView
    // get a TextView cast. A layout element of another type makes the cast fail, and the error
    // message carries the same field description.
    view = finder.findRequiredView(source, R.id.print_layout8_address, "field 'print_layout8_address'");
    target.print_layout8_address = finder.castView(view, R.id.print_layout8_address, "field 'print_layout8_address'");
    view = finder.findRequiredView(source, R.id.print_layout8_title, "field 'print_layout8_title'");
    target.print_layout8_title = finder.castView(view, R.id.print_layout8_title, "field 'print_layout8_title'");
    view = finder.findRequiredView(source, R.id.print_layout8_jsrq, "field 'print_layout8_jsrq'");
    target.print_layout8_jsrq = finder.castView(view, R.id.print_layout8_jsrq, "field 'print_layout8_jsrq'");
    view = finder.findRequiredView(source, R.id.print_layout8_scjz, "field 'print_layout8_scjz'");
    target.print_layout8_scjz = finder.castView(view, R.id.print_layout8_scjz, "field 'print_layout8_scjz'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbry, "field 'print_layout8_dbry'");
    target.print_layout8_dbry = finder.castView(view, R.id.print_layout8_dbry, "field 'print_layout8_dbry'");
    // The dbkd lookups fill the count, amount, piece total and quantity total texts, which setData
    // writes from billNum, billMoney, buyWarehousingNumSum and buyWeightSum.
    view = finder.findRequiredView(source, R.id.print_layout8_dbkd_dan, "field 'print_layout8_dbkd_dan'");
    target.print_layout8_dbkd_dan = finder.castView(view, R.id.print_layout8_dbkd_dan, "field 'print_layout8_dbkd_dan'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbkd_yuan, "field 'print_layout8_dbkd_yuan'");
    target.print_layout8_dbkd_yuan = finder.castView(view, R.id.print_layout8_dbkd_yuan, "field 'print_layout8_dbkd_yuan'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbkd_zjs, "field 'print_layout8_dbkd_zjs'");
    target.print_layout8_dbkd_zjs = finder.castView(view, R.id.print_layout8_dbkd_zjs, "field 'print_layout8_dbkd_zjs'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbkd_zzl, "field 'print_layout8_dbkd_zzl'");
    target.print_layout8_dbkd_zzl = finder.castView(view, R.id.print_layout8_dbkd_zzl, "field 'print_layout8_dbkd_zzl'");
    // This field is declared as MaxRecyclerView, so the view under this id must be that type or a
    // subclass. init then gives it a layout manager and an adapter, and that setup would fail if
    // bind had not run first.
    view = finder.findRequiredView(source, R.id.print_layout8_dbkd_recyclerview, "field 'print_layout8_dbkd_recyclerview'");
    target.print_layout8_dbkd_recyclerview = finder.castView(view, R.id.print_layout8_dbkd_recyclerview, "field 'print_layout8_dbkd_recyclerview'");
    // The *_layout ids are cast to LinearLayout because setData only toggles their visibility,
    // hiding a whole section when its count is zero. Their dan and yuan texts are bound
    // separately.
    view = finder.findRequiredView(source, R.id.print_layout8_dbsk_layout, "field 'print_layout8_dbsk_layout'");
    target.print_layout8_dbsk_layout = finder.castView(view, R.id.print_layout8_dbsk_layout, "field 'print_layout8_dbsk_layout'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbsk_dan, "field 'print_layout8_dbsk_dan'");
    target.print_layout8_dbsk_dan = finder.castView(view, R.id.print_layout8_dbsk_dan, "field 'print_layout8_dbsk_dan'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbsk_yuan, "field 'print_layout8_dbsk_yuan'");
    target.print_layout8_dbsk_yuan = finder.castView(view, R.id.print_layout8_dbsk_yuan, "field 'print_layout8_dbsk_yuan'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbsz_layout, "field 'print_layout8_dbsz_layout'");
    target.print_layout8_dbsz_layout = finder.castView(view, R.id.print_layout8_dbsz_layout, "field 'print_layout8_dbsz_layout'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbsz_dan, "field 'print_layout8_dbsz_dan'");
    target.print_layout8_dbsz_dan = finder.castView(view, R.id.print_layout8_dbsz_dan, "field 'print_layout8_dbsz_dan'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbsz_yuan, "field 'print_layout8_dbsz_yuan'");
    target.print_layout8_dbsz_yuan = finder.castView(view, R.id.print_layout8_dbsz_yuan, "field 'print_layout8_dbsz_yuan'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbhk_layout, "field 'print_layout8_dbhk_layout'");
    target.print_layout8_dbhk_layout = finder.castView(view, R.id.print_layout8_dbhk_layout, "field 'print_layout8_dbhk_layout'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbhk_dan, "field 'print_layout8_dbhk_dan'");
    target.print_layout8_dbhk_dan = finder.castView(view, R.id.print_layout8_dbhk_dan, "field 'print_layout8_dbhk_dan'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbhk_yuan, "field 'print_layout8_dbhk_yuan'");
    target.print_layout8_dbhk_yuan = finder.castView(view, R.id.print_layout8_dbhk_yuan, "field 'print_layout8_dbhk_yuan'");
    // hkyh is the only extra text in the dbhk group; setData fills it from repaymentPreMoney.
    view = finder.findRequiredView(source, R.id.print_layout8_dbhk_hkyh, "field 'print_layout8_dbhk_hkyh'");
    target.print_layout8_dbhk_hkyh = finder.castView(view, R.id.print_layout8_dbhk_hkyh, "field 'print_layout8_dbhk_hkyh'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbjs_layout, "field 'print_layout8_dbjs_layout'");
    target.print_layout8_dbjs_layout = finder.castView(view, R.id.print_layout8_dbjs_layout, "field 'print_layout8_dbjs_layout'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbjs_dan, "field 'print_layout8_dbjs_dan'");
    target.print_layout8_dbjs_dan = finder.castView(view, R.id.print_layout8_dbjs_dan, "field 'print_layout8_dbjs_dan'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbjs_yuan, "field 'print_layout8_dbjs_yuan'");
    target.print_layout8_dbjs_yuan = finder.castView(view, R.id.print_layout8_dbjs_yuan, "field 'print_layout8_dbjs_yuan'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbzc_layout, "field 'print_layout8_dbzc_layout'");
    target.print_layout8_dbzc_layout = finder.castView(view, R.id.print_layout8_dbzc_layout, "field 'print_layout8_dbzc_layout'");
    // The dbzc group binds a bi text where the other groups bind dan; it receives expendNum.
    view = finder.findRequiredView(source, R.id.print_layout8_dbzc_bi, "field 'print_layout8_dbzc_bi'");
    target.print_layout8_dbzc_bi = finder.castView(view, R.id.print_layout8_dbzc_bi, "field 'print_layout8_dbzc_bi'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbzc_yuan, "field 'print_layout8_dbzc_yuan'");
    target.print_layout8_dbzc_yuan = finder.castView(view, R.id.print_layout8_dbzc_yuan, "field 'print_layout8_dbzc_yuan'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbxg, "field 'print_layout8_dbxg'");
    target.print_layout8_dbxg = finder.castView(view, R.id.print_layout8_dbxg, "field 'print_layout8_dbxg'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbzf, "field 'print_layout8_dbzf'");
    target.print_layout8_dbzf = finder.castView(view, R.id.print_layout8_dbzf, "field 'print_layout8_dbzf'");
    view = finder.findRequiredView(source, R.id.print_layout8_xzkh, "field 'print_layout8_xzkh'");
    target.print_layout8_xzkh = finder.castView(view, R.id.print_layout8_xzkh, "field 'print_layout8_xzkh'");
    view = finder.findRequiredView(source, R.id.print_layout8_lkh, "field 'print_layout8_lkh'");
    target.print_layout8_lkh = finder.castView(view, R.id.print_layout8_lkh, "field 'print_layout8_lkh'");
    // dbsy_jisuan receives the formula text built in setData, while dbss below receives the
    // separately supplied netReceiptsMoney.
    view = finder.findRequiredView(source, R.id.print_layout8_dbsy_jisuan, "field 'print_layout8_dbsy_jisuan'");
    target.print_layout8_dbsy_jisuan = finder.castView(view, R.id.print_layout8_dbsy_jisuan, "field 'print_layout8_dbsy_jisuan'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbss, "field 'print_layout8_dbss'");
    target.print_layout8_dbss = finder.castView(view, R.id.print_layout8_dbss, "field 'print_layout8_dbss'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbss_zffs, "field 'print_layout8_dbss_zffs'");
    target.print_layout8_dbss_zffs = finder.castView(view, R.id.print_layout8_dbss_zffs, "field 'print_layout8_dbss_zffs'");
    view = finder.findRequiredView(source, R.id.print_layout8_wxsj_layout, "field 'print_layout8_wxsj_layout'");
    target.print_layout8_wxsj_layout = finder.castView(view, R.id.print_layout8_wxsj_layout, "field 'print_layout8_wxsj_layout'");
    // The second list view is bound the same way as the dbkd one, and init wires it to the
    // additive adapter.
    view = finder.findRequiredView(source, R.id.print_layout8_wxsj_recyclerview, "field 'print_layout8_wxsj_recyclerview'");
    target.print_layout8_wxsj_recyclerview = finder.castView(view, R.id.print_layout8_wxsj_recyclerview, "field 'print_layout8_wxsj_recyclerview'");
    view = finder.findRequiredView(source, R.id.print_layout8_dbsj, "field 'print_layout8_dbsj'");
    target.print_layout8_dbsj = finder.castView(view, R.id.print_layout8_dbsj, "field 'print_layout8_dbsj'");
    view = finder.findRequiredView(source, R.id.print_layout8_czy, "field 'print_layout8_czy'");
    target.print_layout8_czy = finder.castView(view, R.id.print_layout8_czy, "field 'print_layout8_czy'");
    view = finder.findRequiredView(source, R.id.print_layout8_print_time, "field 'print_layout8_print_time'");
    target.print_layout8_print_time = finder.castView(view, R.id.print_layout8_print_time, "field 'print_layout8_print_time'");
    view = finder.findRequiredView(source, R.id.print_layout8_bzqzqy, "field 'print_layout8_bzqzqy'");
    target.print_layout8_bzqzqy = finder.castView(view, R.id.print_layout8_bzqzqy, "field 'print_layout8_bzqzqy'");
    // This is the only ImageView in the binding; setData either places the QR code bitmap here or
    // hides the view.
    view = finder.findRequiredView(source, R.id.print_layout8_erweima, "field 'print_layout8_erweima'");
    target.print_layout8_erweima = finder.castView(view, R.id.print_layout8_erweima, "field 'print_layout8_erweima'");
    // This is the last binding, so once it succeeds every field that setData touches is non-null.
    view = finder.findRequiredView(source, R.id.print_layout8_hint, "field 'print_layout8_hint'");
    target.print_layout8_hint = finder.castView(view, R.id.print_layout8_hint, "field 'print_layout8_hint'");
  }

  /**
   * Reverses bind by dropping each view reference from the target. Any later setData call on the
   * same target would hit null fields until bind runs again.
   */
  @Override
  public void unbind(T target) {
    // The fields cleared here are exactly those assigned in bind. A field added to bind also needs
    // a matching line here, or it keeps its view after unbind.
    target.print_layout8_address = null;
    target.print_layout8_title = null;
    target.print_layout8_jsrq = null;
    target.print_layout8_scjz = null;
    target.print_layout8_dbry = null;
    target.print_layout8_dbkd_dan = null;
    target.print_layout8_dbkd_yuan = null;
    target.print_layout8_dbkd_zjs = null;
    target.print_layout8_dbkd_zzl = null;
    target.print_layout8_dbkd_recyclerview = null;
    target.print_layout8_dbsk_layout = null;
    target.print_layout8_dbsk_dan = null;
    target.print_layout8_dbsk_yuan = null;
    target.print_layout8_dbsz_layout = null;
    target.print_layout8_dbsz_dan = null;
    target.print_layout8_dbsz_yuan = null;
    target.print_layout8_dbhk_layout = null;
    target.print_layout8_dbhk_dan = null;
    target.print_layout8_dbhk_yuan = null;
    target.print_layout8_dbhk_hkyh = null;
    target.print_layout8_dbjs_layout = null;
    target.print_layout8_dbjs_dan = null;
    target.print_layout8_dbjs_yuan = null;
    target.print_layout8_dbzc_layout = null;
    target.print_layout8_dbzc_bi = null;
    target.print_layout8_dbzc_yuan = null;
    target.print_layout8_dbxg = null;
    target.print_layout8_dbzf = null;
    target.print_layout8_xzkh = null;
    target.print_layout8_lkh = null;
    target.print_layout8_dbsy_jisuan = null;
    target.print_layout8_dbss = null;
    target.print_layout8_dbss_zffs = null;
    target.print_layout8_wxsj_layout = null;
    target.print_layout8_wxsj_recyclerview = null;
    target.print_layout8_dbsj = null;
    target.print_layout8_czy = null;
    target.print_layout8_print_time = null;
    target.print_layout8_bzqzqy = null;
    target.print_layout8_erweima = null;
    target.print_layout8_hint = null;
  }
}
