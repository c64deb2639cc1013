package magic.lkopiq.dashi.adapter;

import android.widget.ImageView;

import com.azsmuzp.iohnida.huishe.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Binds String items to image rows. The item's string is used only when its position is not 0.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ImageAdapter() {
        super(R.layout.item_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // At position 0 the item string is ignored and the local addimg icon is shown. Any other item
        // is loaded through Glide.
        if (getItemPosition(item)==0){
            helper.setImageResource(R.id.iv,R.mipmap.addimg);
        }else {
            Glide.with(getContext())
                    .load(item)
                    .error(R.mipmap.ic_qs)
                    .placeholder(R.mipmap.ic_qs)
                    .into(((ImageView)helper.getView(R.id.iv)));
        }
    }


}
