/*
 * Adapts a list of LeftMenuItem values to RecyclerView rows that each show the item's image and
 * title from menu_fun_list_item. The adapter keeps a reference to the caller's list rather than a
 * copy, so getItemCount and binding read its current contents. Any change made through getmRes or
 * by the caller needs a notify call to redraw.
 */
package ej.easyjoy.easymirror.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.menu.LeftMenuItem;

import java.util.List;

public class FunAdapter extends RecyclerView.Adapter<FunAdapter.FunViewHolder> {

    private Context mContext;

    /**
     * Must not be null, since getItemCount calls size on it directly.
     */
    private List<LeftMenuItem> mRes;

    public FunAdapter(Context context, List<LeftMenuItem> res) {
        mContext = context;
        mRes = res;
    }

    @Override
    public int getItemCount() {
        return mRes.size();
    }

    @Override
    public long getItemId(int position) {
        // The superclass returns RecyclerView.NO_ID because stable ids are not enabled.
        return super.getItemId(position);
    }

    public List<LeftMenuItem> getmRes() {
        return mRes;
    }

    @Override
    public FunViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.menu_fun_list_item, parent, false);
        FunViewHolder viewHolder = new FunViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final FunViewHolder holder, final int position) {
        // Position is the adapter position at bind time; the image and title are read from the
        // list entry there.
        holder.tv.setImageResource(mRes.get(position).imageRes);
        holder.funName.setText(mRes.get(position).title);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    /**
     * Looks up the row's views once on creation, so each bind only sets values.
     */
    class FunViewHolder extends RecyclerView.ViewHolder {

        ImageView tv;
        TextView funName;
        LinearLayout layout;

        public FunViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.fun_item_image);
            funName = itemView.findViewById(R.id.fun_name);
            layout = itemView.findViewById(R.id.fun_item_layout);
        }
    }

    public interface ClickListener {
        void onClick(int position, int id);
    }
}
