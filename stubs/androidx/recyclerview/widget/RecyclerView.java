package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX RecyclerView: a vertical LinearLayout with one row per adapter item.
 * Setting the adapter, and every notify call of the adapter, (re)binds all rows; a row whose
 * view type did not change keeps its view holder.
 */
public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    private Adapter<?> adapter;
    private List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Nothing to do: the rows are always a vertical list. */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /** Nothing to do: the rows are laid out as a LinearLayout's children. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.recyclerView = null;
        }
        adapter = newAdapter;
        holders = new ArrayList<>();
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        Adapter<ViewHolder> rows = (Adapter<ViewHolder>) adapter;
        List<ViewHolder> old = holders;
        holders = new ArrayList<>();
        removeAllViews();
        int count = rows == null ? 0 : rows.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = rows.getItemViewType(position);
            ViewHolder holder = position < old.size() && old.get(position).viewType == type
                    ? old.get(position) : rows.onCreateViewHolder(this, type);
            holder.viewType = type;
            holder.position = position;
            rows.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    /** Stand-in for RecyclerView.LayoutManager. */
    public abstract static class LayoutManager {
    }

    /** Stand-in for RecyclerView.Adapter. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    /** Stand-in for RecyclerView.ViewHolder: one row's view. */
    public abstract static class ViewHolder {
        public final View itemView;
        private int viewType;
        private int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return viewType;
        }

        /** The row's position in the adapter, NO_POSITION before it is bound. */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
