// Stand-in for BRVAH 3's BaseQuickAdapter (short names as the app calls them), which no public
// registry serves: a RecyclerView adapter that inflates one layout, binds with i(holder, item)
// and reports item and child clicks.
package g.a.a.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import g.a.a.a.a.c.b;
import g.a.a.a.a.c.d_2;

public abstract class a<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private List<T> data;
    private Context context;
    private d_2 onItemClickListener;
    private b onItemChildClickListener;
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();

    public a(int layoutResId) {
        this(layoutResId, null);
    }

    public a(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    /** convert: binds one item to its row. */
    protected abstract void i(VH holder, T item);

    /** getContext: the context of the RecyclerView this adapter is attached to. */
    public Context p() {
        return context;
    }

    /** getData: the adapter's own list (the one handed to L). */
    public List<T> q() {
        return data;
    }

    /** getItem */
    public T y(int position) {
        return data.get(position);
    }

    /** getItemPosition: the index of the item in the data, or -1. */
    public int z(T item) {
        return data.indexOf(item);
    }

    /** setNewInstance: shows the given list itself, so later changes to it show after a notify. */
    public void L(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /** setOnItemClickListener */
    public void Q(d_2 listener) {
        onItemClickListener = listener;
    }

    /** setOnItemChildClickListener */
    public void N(b listener) {
        onItemChildClickListener = listener;
    }

    /** addChildClickViewIds: the views in a row whose clicks go to the child click listener. */
    public void f(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        VH holder = (VH) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.c(this, v, position);
            }
        });
        for (int id : childClickViewIds) {
            View child = view.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemChildClickListener.a(this, v, position);
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        i(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
