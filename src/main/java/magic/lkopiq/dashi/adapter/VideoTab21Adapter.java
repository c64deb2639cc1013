/*
 * Binds each VideoEntity to an item_tab21 row. Its image is loaded into R.id.iv through Glide,
 * with ic_qs as placeholder and error image, its title goes to R.id.name and its playcount goes to
 * R.id.num.
 */
package magic.lkopiq.dashi.adapter;

import android.widget.ImageView;

import com.azsmuzp.iohnida.huishe.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import magic.lkopiq.dashi.entity.VideoEntity;

public class VideoTab21Adapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {


    public VideoTab21Adapter() {
        super(R.layout.item_tab21);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        Glide.with(getContext())
                .load(item.image)
                .error(R.mipmap.ic_qs)
                .placeholder(R.mipmap.ic_qs)
                .into(((ImageView)helper.getView(R.id.iv)));
        helper.setText(R.id.name,item.title);
        helper.setText(R.id.num,item.playcount);

    }


}
