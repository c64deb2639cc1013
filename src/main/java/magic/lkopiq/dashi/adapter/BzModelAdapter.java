/*
 * Binds each Bzmodel item to an item_bz row that shows only the item's image.
 */
package magic.lkopiq.dashi.adapter;

import android.widget.ImageView;

import com.azsmuzp.iohnida.huishe.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import magic.lkopiq.dashi.entity.Bzmodel;

public class BzModelAdapter extends BaseQuickAdapter<Bzmodel, BaseViewHolder> {


    /**
     * Passes only the row layout, so the item list starts empty until data is supplied to the
     * adapter.
     */
    public BzModelAdapter() {
        super(R.layout.item_bz);
    }

    /**
     * Loads item.getImg() into R.id.iv through Glide, with R.mipmap.ic_qs as its error and placeholder image.
     */
    @Override
    protected void convert(BaseViewHolder helper, Bzmodel item) {
        Glide.with(getContext())
                .load(item.getImg())
                .error(R.mipmap.ic_qs)
                .placeholder(R.mipmap.ic_qs)
                .into(((ImageView) helper.getView(R.id.iv)));
    }


}
