/*
 * Shows the fixed list from TypeModel.gettypedata(), passed to the base adapter as its initial
 * data. Each item_tab1 row sets R.id.iv to the item's icon resource.
 */
package magic.lkopiq.dashi.adapter;

import com.azsmuzp.iohnida.huishe.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import magic.lkopiq.dashi.entity.TypeModel;

public class TypeAdapter extends BaseQuickAdapter<TypeModel, BaseViewHolder> {


    public TypeAdapter() {
        super(R.layout.item_tab1, TypeModel.gettypedata());
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeModel item) {
        helper.setImageResource(R.id.iv, item.icon);
    }


}
