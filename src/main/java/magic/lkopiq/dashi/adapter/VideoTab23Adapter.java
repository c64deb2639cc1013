/*
 * Binds each VideoEntity to an item_tab23 row. Its image goes into R.id.iv through Glide, with
 * ic_qs shown while loading and on failure, and its title goes to R.id.tv.
 */
package magic.lkopiq.dashi.adapter;

import android.widget.ImageView;

import com.azsmuzp.iohnida.huishe.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import magic.lkopiq.dashi.entity.VideoEntity;

public class VideoTab23Adapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {


    /**
     * Passes only the row layout, so the list starts empty.
     */
    public VideoTab23Adapter() {
        super(R.layout.item_tab23);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        Glide.with(getContext())
                .load(item.image)
                .error(R.mipmap.ic_qs)
                .placeholder(R.mipmap.ic_qs)
                .into(((ImageView)helper.getView(R.id.iv)));
        helper.setText(R.id.tv,item.title);

    }


}
