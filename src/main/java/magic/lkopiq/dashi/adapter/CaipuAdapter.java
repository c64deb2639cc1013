package magic.lkopiq.dashi.adapter;

import android.widget.ImageView;

import com.azsmuzp.iohnida.huishe.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import magic.lkopiq.dashi.entity.CaipuEntity;

public class CaipuAdapter extends BaseQuickAdapter<CaipuEntity, BaseViewHolder> {


    public CaipuAdapter() {
        super(R.layout.item_cp);
    }

    /**
     * Binds each CaipuEntity's image into R.id.iv through Glide, with ic_qs as error and placeholder, and
     * its title into R.id.tv.
     */
    @Override
    protected void convert(BaseViewHolder helper, CaipuEntity item) {
        Glide.with(getContext())
                .load(item.image)
                .error(R.mipmap.ic_qs)
                .placeholder(R.mipmap.ic_qs)
                .into(((ImageView)helper.getView(R.id.iv)));
        helper.setText(R.id.tv,item.title);

    }


}
