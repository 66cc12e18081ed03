package com.selvonix.yysc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvonix.yysc.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages that each show one action label (取消, 批量分拣, 打印分拣单 …); the caller reacts
 * through setOnBannerListener by position.
 */
public class BannerPrintAdapter extends BannerAdapter<String, BannerPrintAdapter.BannerPrintHolder> {

    /**
     * The position given to the banner listener is the index in this list, so the order of the
     * labels fixes what each position means.
     */
    public BannerPrintAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public BannerPrintHolder onCreateHolder(ViewGroup parent, int viewType) {
        // ViewPager2 pages must fill the pager, so the item is inflated with the parent's
        // match_parent params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_print, parent, false);
        return new BannerPrintHolder(view);
    }

    @Override
    public void onBindView(BannerPrintHolder holder, String data, int position, int size) {
        // Only the label changes per page, because holders are reused across positions.
        holder.textView.setText(data);
    }

    public static class BannerPrintHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public BannerPrintHolder(View view) {
            super(view);
            // The view is looked up once per holder, not on every bind.
            textView = view.findViewById(R.id.item_banner_print_tv);
        }
    }
}
