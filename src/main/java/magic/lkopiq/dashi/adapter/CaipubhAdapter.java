/*
 * Binds each CAipubhModel to an item_tab3 row. Its image goes to R.id.iv through Glide, with ic_qs
 * shown while loading and on error, and its title, time and content go to three text views.
 */
package magic.lkopiq.dashi.adapter;

import android.widget.ImageView;

import com.azsmuzp.iohnida.huishe.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import magic.lkopiq.dashi.entity.CAipubhModel;
import magic.lkopiq.dashi.startup.AssetUtils;

public class CaipubhAdapter extends BaseQuickAdapter<CAipubhModel, BaseViewHolder> {


    public CaipubhAdapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(BaseViewHolder helper, CAipubhModel item) {
        // Only index 0 of AssetUtils.splitByComma(item.image) is loaded, so when the field holds
        // several comma-separated entries just the first is shown.
        Glide.with(getContext())
                .load(AssetUtils.splitByComma(item.image).get(0))
                .error(R.mipmap.ic_qs)
                .placeholder(R.mipmap.ic_qs)
                .into(((ImageView)helper.getView(R.id.iv)));
        helper.setText(R.id.tv2, item.content);
        helper.setText(R.id.time,item.timel);
        helper.setText(R.id.tv1,item.title);
    }


}
