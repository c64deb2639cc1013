/*
 * Shows a list of strings as item_texttype rows with one highlighted row. setSelectedPosition
 * stores the chosen index and redraws every row, so convert restyles each row against the new
 * index.
 */
package magic.lkopiq.dashi.adapter;

import android.widget.TextView;

import com.azsmuzp.iohnida.huishe.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TextTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelectedPosition is called.
     */
    int selectedPosition = 0;


    public TextTypeAdapter() {
        super(R.layout.item_texttype);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        TextView view = helper.getView(R.id.tv);
        // Only the row whose position equals selectedPosition shows R.id.iv at size 16. All others
        // hide it and use 14.
        if (getItemPosition(item) == selectedPosition) {
            helper.setGone(R.id.iv, false);
            view.setTextSize(16);
        } else {
            helper.setGone(R.id.iv, true);
            view.setTextSize(14);
        }

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }


}
