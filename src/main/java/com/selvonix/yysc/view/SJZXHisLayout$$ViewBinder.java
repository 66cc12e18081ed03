/*
 * Connects an SJZXHisLayout to its inflated child views through the ButterKnife library. bind
 * looks up 29 views by resource id, stores them in the target's package-private fields, and then
 * attaches debounced click listeners to 18 more views. Every listener forwards to the target's
 * single myClick method, which tells the taps apart by view id. unbind clears the same 29 fields.
 * bind must run after the layout has been inflated into the source, because every lookup is
 * required and throws when the id is absent.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

/**
 * The type bound T lets this binder serve SJZXHisLayout or any subclass of it. The fields it
 * writes have no access modifier, so this class must stay in the same package as the layout.
 */
public class SJZXHisLayout$$ViewBinder<T extends SJZXHisLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not found. castView converts the view to the
        // field's declared type. In both cases the quoted description names the field in the
        // error, so a bad layout fails at bind time rather than at first use.
        target.sjzx_his_accountbook_time = finder.castView(finder.findRequiredView(source, R.id.sjzx_his_accountbook_time, "field 'sjzx_his_accountbook_time'"), R.id.sjzx_his_accountbook_time, "field 'sjzx_his_accountbook_time'");
        target.sjzx_dbss_tv = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbss_tv, "field 'sjzx_dbss_tv'"), R.id.sjzx_dbss_tv, "field 'sjzx_dbss_tv'");
        target.sjzx_dbss_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbss_money, "field 'sjzx_dbss_money'"), R.id.sjzx_dbss_money, "field 'sjzx_dbss_money'");
        // The RecyclerView is only looked up here. The layout sets its layout manager and adapter
        // right after binding, so this assignment has to happen first.
        target.sjzx_recyclerview = finder.castView(finder.findRequiredView(source, R.id.sjzx_recyclerview, "field 'sjzx_recyclerview'"), R.id.sjzx_recyclerview, "field 'sjzx_recyclerview'");
        // This money field is filled from the same server response as the one three lines up, even
        // though it is looked up apart from them.
        target.sjzx_dbsj_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbsj_money, "field 'sjzx_dbsj_money'"), R.id.sjzx_dbsj_money, "field 'sjzx_dbsj_money'");

        // Each count field from here to the blank line is paired with a money field for the same
        // item, except the last two, which are counts only.
        target.sjzx_dbkd_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbkd_num, "field 'sjzx_dbkd_num'"), R.id.sjzx_dbkd_num, "field 'sjzx_dbkd_num'");
        target.sjzx_dbkd_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbkd_money, "field 'sjzx_dbkd_money'"), R.id.sjzx_dbkd_money, "field 'sjzx_dbkd_money'");
        target.sjzx_dbsk_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbsk_num, "field 'sjzx_dbsk_num'"), R.id.sjzx_dbsk_num, "field 'sjzx_dbsk_num'");
        target.sjzx_dbsk_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbsk_money, "field 'sjzx_dbsk_money'"), R.id.sjzx_dbsk_money, "field 'sjzx_dbsk_money'");
        target.sjzx_dbsq_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbsq_num, "field 'sjzx_dbsq_num'"), R.id.sjzx_dbsq_num, "field 'sjzx_dbsq_num'");
        target.sjzx_dbsq_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbsq_money, "field 'sjzx_dbsq_money'"), R.id.sjzx_dbsq_money, "field 'sjzx_dbsq_money'");
        target.sjzx_dbhk_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbhk_num, "field 'sjzx_dbhk_num'"), R.id.sjzx_dbhk_num, "field 'sjzx_dbhk_num'");
        target.sjzx_dbhk_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbhk_money, "field 'sjzx_dbhk_money'"), R.id.sjzx_dbhk_money, "field 'sjzx_dbhk_money'");
        target.sjzx_dbzc_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbzc_num, "field 'sjzx_dbzc_num'"), R.id.sjzx_dbzc_num, "field 'sjzx_dbzc_num'");
        target.sjzx_dbzc_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbzc_money, "field 'sjzx_dbzc_money'"), R.id.sjzx_dbzc_money, "field 'sjzx_dbzc_money'");
        target.sjzx_dbxg_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbxg_num, "field 'sjzx_dbxg_num'"), R.id.sjzx_dbxg_num, "field 'sjzx_dbxg_num'");
        target.sjzx_dbzf_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_dbzf_num, "field 'sjzx_dbzf_num'"), R.id.sjzx_dbzf_num, "field 'sjzx_dbzf_num'");

        // Each lookup is independent, so the order of these groups has no effect on behaviour. A
        // renamed id only breaks its own line.
        target.sjzx_hkjs_num = finder.castView(finder.findRequiredView(source, R.id.sjzx_hkjs_num, "field 'sjzx_hkjs_num'"), R.id.sjzx_hkjs_num, "field 'sjzx_hkjs_num'");
        target.sjzx_hkjs_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_hkjs_money, "field 'sjzx_hkjs_money'"), R.id.sjzx_hkjs_money, "field 'sjzx_hkjs_money'");
        target.sjzx_lkhdd_renshu = finder.castView(finder.findRequiredView(source, R.id.sjzx_lkhdd_renshu, "field 'sjzx_lkhdd_renshu'"), R.id.sjzx_lkhdd_renshu, "field 'sjzx_lkhdd_renshu'");
        target.sjzx_lkhdd_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_lkhdd_money, "field 'sjzx_lkhdd_money'"), R.id.sjzx_lkhdd_money, "field 'sjzx_lkhdd_money'");
        target.sjzx_xkhdd_renshu = finder.castView(finder.findRequiredView(source, R.id.sjzx_xkhdd_renshu, "field 'sjzx_xkhdd_renshu'"), R.id.sjzx_xkhdd_renshu, "field 'sjzx_xkhdd_renshu'");
        target.sjzx_xkhdd_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_xkhdd_money, "field 'sjzx_xkhdd_money'"), R.id.sjzx_xkhdd_money, "field 'sjzx_xkhdd_money'");

        // The total field and the five payment fields after it each have a matching clickable
        // container, bound further down.
        target.sjzx_heji_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_heji_money, "field 'sjzx_heji_money'"), R.id.sjzx_heji_money, "field 'sjzx_heji_money'");
        target.sjzx_xianjin_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_xianjin_money, "field 'sjzx_xianjin_money'"), R.id.sjzx_xianjin_money, "field 'sjzx_xianjin_money'");
        target.sjzx_weixin_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_weixin_money, "field 'sjzx_weixin_money'"), R.id.sjzx_weixin_money, "field 'sjzx_weixin_money'");
        target.sjzx_zhifubao_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_zhifubao_money, "field 'sjzx_zhifubao_money'"), R.id.sjzx_zhifubao_money, "field 'sjzx_zhifubao_money'");
        target.sjzx_yinlian_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_yinlian_money, "field 'sjzx_yinlian_money'"), R.id.sjzx_yinlian_money, "field 'sjzx_yinlian_money'");
        // This is the last of the 29 fields; unbind clears the same 29.
        target.sjzx_qita_money = finder.castView(finder.findRequiredView(source, R.id.sjzx_qita_money, "field 'sjzx_qita_money'"), R.id.sjzx_qita_money, "field 'sjzx_qita_money'");

        // One local reference is reused for every click target, because each view is only needed
        // long enough to attach its listener.
        View view;
        // Click targets go through the same required-view check. Their description names myClick,
        // so a missing id points to the handler that expects it.
        view = finder.findRequiredView(source, R.id.sjzx_his_print, "method 'myClick'");
        // DebouncingOnClickListener drops a click that arrives before ButterKnife re-enables
        // clicks after the previous one, and all such listeners share that guard. A fast double
        // tap on print therefore does not post two print events.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                // target is final in bind so these anonymous listeners can capture it. Each
                // listener hands the clicked view to myClick, which switches on its id.
                target.myClick(v);
            }
        });

        // In myClick this close button sets the layout to GONE.
        view = finder.findRequiredView(source, R.id.sjzx_his_close, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        // The containers from here on open a fragment or a dialog through myClick, rather than
        // changing this view.
        view = finder.findRequiredView(source, R.id.sjzx_dbkd_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.sjzx_dbsk_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        // For this container and the xg, zf, lkhdd and xkhdd containers, myClick first fetches an
        // order list by type code from the server. The dialog therefore appears only after the
        // response arrives.
        view = finder.findRequiredView(source, R.id.sjzx_dbsq_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.sjzx_dbhk_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.sjzx_dbzc_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.sjzx_dbxg_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.sjzx_dbzf_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        // For the hkjs container, myClick opens its dialog directly with the selected record and
        // sends no request.
        view = finder.findRequiredView(source, R.id.sjzx_hkjs_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.sjzx_lkhdd_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.sjzx_xkhdd_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        // This total container and the five after it all open the same fragment class in myClick.
        // They differ only in the PaymentMode type they pass.
        view = finder.findRequiredView(source, R.id.sjzx_heji_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.sjzx_xianjin_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.sjzx_weixin_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.sjzx_zhifubao_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.sjzx_yinlian_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.sjzx_qita_layout, "method 'myClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.myClick(v);
            }
        });

    }

    /**
     * unbind clears only the 29 view fields, so the layout stops holding those views through them.
     * The click listeners attached in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.sjzx_his_accountbook_time = null;
        target.sjzx_dbss_tv = null;
        target.sjzx_dbss_money = null;
        target.sjzx_recyclerview = null;
        target.sjzx_dbsj_money = null;
        target.sjzx_dbkd_num = null;
        target.sjzx_dbkd_money = null;
        target.sjzx_dbsk_num = null;
        target.sjzx_dbsk_money = null;
        target.sjzx_dbsq_num = null;
        target.sjzx_dbsq_money = null;
        target.sjzx_dbhk_num = null;
        target.sjzx_dbhk_money = null;
        target.sjzx_dbzc_num = null;
        target.sjzx_dbzc_money = null;
        target.sjzx_dbxg_num = null;
        target.sjzx_dbzf_num = null;
        target.sjzx_hkjs_num = null;
        target.sjzx_hkjs_money = null;
        target.sjzx_lkhdd_renshu = null;
        target.sjzx_lkhdd_money = null;
        target.sjzx_xkhdd_renshu = null;
        target.sjzx_xkhdd_money = null;
        target.sjzx_heji_money = null;
        target.sjzx_xianjin_money = null;
        target.sjzx_weixin_money = null;
        target.sjzx_zhifubao_money = null;
        target.sjzx_yinlian_money = null;
        target.sjzx_qita_money = null;
    }
}
