/*
 * Shows advertised apps as a RecyclerView list with one advert_package_item row per PackageInfo,
 * holding its name, description and icon. Tapping a row starts that app's download through
 * Tools.downLoadFile.
 */
package ej.easyfone.advert;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView name;
        public ImageView icon;
        public TextView desc;

        public ViewHolder(View v) {
            super(v);
            root = v.findViewById(R.id.root);
            name = v.findViewById(R.id.name);
            icon = v.findViewById(R.id.icon);
            desc = v.findViewById(R.id.desc);
        }
    }

    private List<AdvertManager.PackageInfo> mData;
    private Context mContext;

    /**
     * Keeps the caller's list reference rather than a copy, so changes to that list appear once
     * the adapter is notified.
     */
    public PackageAdapter(Context context, List<AdvertManager.PackageInfo> list) {
        mContext = context;
        mData = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.advert_package_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        Log.i("easySender", "onCreateViewHolder : " + viewType);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // info is final so the click listener created below can capture this position's entry.
        final AdvertManager.PackageInfo info = mData.get(position);
        holder.name.setText(info.name);
        holder.desc.setText(info.desc);
        holder.icon.setImageResource(info.drawable);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.downLoadFile(mContext, info, mUpdateHandler);
            }
        });

    }

    /**
     * Given to every download started from a row. It adds nothing to the base handling and,
     * because it is created with the no-argument constructor, runs on the looper of the thread
     * that builds the adapter.
     */
    Handler mUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }


}
