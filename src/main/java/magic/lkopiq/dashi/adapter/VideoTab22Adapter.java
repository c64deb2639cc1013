/*
 * Binds each VideoEntity to an item_tab22 row. The row shows the Glide-loaded image, the title in
 * R.id.tv, and a rank badge in R.id.iv1 that is picked from the item's position in the list.
 */
package magic.lkopiq.dashi.adapter;

import android.widget.ImageView;

import com.azsmuzp.iohnida.huishe.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import magic.lkopiq.dashi.entity.VideoEntity;

public class VideoTab22Adapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {


    public VideoTab22Adapter() {
        // Passes only the row layout, so the list starts empty.
        super(R.layout.item_tab22);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        Glide.with(getContext())
                .load(item.image)
                .error(R.mipmap.ic_qs)
                .placeholder(R.mipmap.ic_qs)
                .into(((ImageView)helper.getView(R.id.iv)));
        helper.setText(R.id.tv,item.title);
        // Badge choice: position 1 gives tab2_top and 2 gives tab2_top2. Every other position, 0
        // included, gives tab2_top3.
        helper.setImageResource(R.id.iv1,getItemPosition(item)==1?R.mipmap.tab2_top:(getItemPosition(item)==2?R.mipmap.tab2_top2:R.mipmap.tab2_top3));

    }


}
