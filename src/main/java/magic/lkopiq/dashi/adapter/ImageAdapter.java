package magic.lkopiq.dashi.adapter;

import android.widget.ImageView;

import com.azsmuzp.iohnida.huishe.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Binds String items to image rows. The item's string is used only when z(item) is not 0.
 */
public class ImageAdapter extends g.a.a.a.a.a<String, BaseViewHolder> {


    public ImageAdapter() {
        super(R.layout.item_img);
    }

    @Override
    protected void i(BaseViewHolder helper, String item) {
        // When z(item) is 0, the item string is ignored and the local addimg icon is shown. Any
        // other item is loaded through Glide.
        if (z(item)==0){
            helper.setImageResource(R.id.iv,R.mipmap.addimg);
        }else {
            com.bumptech.glide.Glide.with(p())
                    .load(item)
                    .error(R.mipmap.ic_qs)
                    .placeholder(R.mipmap.ic_qs)
                    .into(((ImageView)helper.getView(R.id.iv)));
        }
    }


}
